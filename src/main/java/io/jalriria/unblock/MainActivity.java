/*
 * A single activity that hosts game screens in one fragment container. It starts with the splash
 * fragment, which is not put on the back stack. openFragment replaces the current screen and
 * records the change on the back stack. Back is first offered to the current GameFragment; if it
 * does not consume it, the back stack is popped or the activity finishes.
 */
package io.jalriria.unblock;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import io.jalriria.unblock.dialog.GameFragment;
import io.jalriria.unblock.dialog.splash.SplashFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_main);
        MobileAds.initialize((Context) this, "ca-app-pub-0000000000000000~0000000000");
        showFragment((GameFragment) SplashFragment.factory.newInstance(), false);
    }

    private final void showFragment(GameFragment gameFragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace((int) R.id.fragment_container, (Fragment) gameFragment);
        if (addToBackStack) {
            transaction.addToBackStack((String) null);
        }
        // commit() schedules the replacement; it does not run it at once.
        transaction.commit();
    }

    public final void openFragment(GameFragment gameFragment) {
        Intrinsics.checkParameterIsNotNull(gameFragment, "fragment");
        showFragment(gameFragment, true);
    }

    // The current fragment may handle back itself; otherwise pop the back stack or close.
    @Override
    public void onBackPressed() {
        GameFragment gameFragment = (GameFragment) getSupportFragmentManager().findFragmentById((int) R.id.fragment_container);
        if (gameFragment == null || !gameFragment.handleBack()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
            // Example: splash, then A (one entry), then B (two entries). Back on B pops to A, but
            // back on A finishes the activity instead of returning to the splash screen.
            if (fragmentManager.getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                finish();
            }
        }
    }
}
