/*
 * Runs two helpers under Robolectric and checks their results. The first test expects a_2.a, given
 * a Kotlin class made from each primitive Java class, to return the boxed wrapper. The second
 * expects c_2.a to be true only for an installed package whose application flags carry the tested
 * bit.
 */
package c.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.google.android.gms.common.util.c_2;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void primitiveClassesGiveTheirBoxedWrappersAndOthersStay() {
        // Each row is (input, expected); the String row checks that a class that is not primitive
        // comes back unchanged.
        Class<?>[][] pairs = {{int.class, Integer.class}, {long.class, Long.class}, {double.class, Double.class},
                {float.class, Float.class}, {boolean.class, Boolean.class}, {char.class, Character.class},
                {byte.class, Byte.class}, {short.class, Short.class}, {String.class, String.class}};
        for (Class<?>[] pair : pairs) {
            assertEquals(pair[1], a_2.a(JvmClassMappingKt.getKotlinClass(pair[0])));
        }
    }

    @Test
    public void packageFlagCheckReadsTheApplicationFlagsAndRefusesUnknownPackages() {
        Context context = RuntimeEnvironment.getApplication();
        // Only the first package gets the bit; test.unknown is never installed, so its check must
        // give false instead of failing.
        install(context, "test.flagged", 0x200000);
        install(context, "test.plain", 0);
        assertTrue(c_2.a(context, "test.flagged"));
        assertFalse(c_2.a(context, "test.plain"));
        assertFalse(c_2.a(context, "test.unknown"));
    }

    /**
     * Sets the name on both PackageInfo and its ApplicationInfo and registers it with the shadow
     * package manager, so later lookups by name find these flags.
     */
    private static void install(Context context, String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(info);
    }
}
