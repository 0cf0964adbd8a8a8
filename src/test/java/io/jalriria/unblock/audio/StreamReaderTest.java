/*
 * Feeds StreamReader.companion.readText the app's level resource and Tracked streams, which wrap a
 * byte array and can be set to fail on array reads or on close. The tests expect the whole stream
 * back as UTF-8 text, an empty string when reading fails, the stream closed in both cases, and a
 * failure in close passed on to the caller.
 */
package io.jalriria.unblock.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import io.jalriria.unblock.R;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamReaderTest {

    /** Records whether it was closed; optionally fails on read or on close. */
    private static final class Tracked extends FilterInputStream {
        /**
         * Set by close before any failure is thrown, so a test can see that close was tried even
         * when it fails.
         */
        boolean closed;
        final boolean failRead, failClose;

        Tracked(byte[] bytes, boolean failRead, boolean failClose) {
            super(new ByteArrayInputStream(bytes));
            this.failRead = failRead;
            this.failClose = failClose;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            // Only the array read is overridden; FilterInputStream's read(byte[]) also lands here,
            // but the single-byte read does not.
            if (failRead) throw new IOException("read failed");
            return super.read(b, off, len);
        }

        @Override
        public void close() throws IOException {
            closed = true;
            if (failClose) throw new IOException("close failed");
        }
    }

    @Test
    public void readsTheWholeStreamAsUtf8AndClosesIt() throws Exception {
        // The level file the database is filled from: far longer than one 2048-char chunk.
        Context context = RuntimeEnvironment.getApplication();
        String levels = StreamReader.companion.readText(context.getResources().openRawResource(R.raw.unblock_v1_0_1000_levels));
        assertEquals(new String(Files.readAllBytes(Paths.get("src/main/res/raw/unblock_v1_0_1000_levels")),
                StandardCharsets.UTF_8), levels);

        // Multi-byte characters across a chunk border.
        StringBuilder text = new StringBuilder();
        // Each repeat is 3 characters in 7 UTF-8 bytes (2 + 2 + 3), so 1500 repeats give 4500
        // characters in 10500 bytes, more than two 2048-character chunks.
        for (int i = 0; i < 1500; i++) text.append("äß€");
        Tracked in = new Tracked(text.toString().getBytes(StandardCharsets.UTF_8), false, false);
        assertEquals(text.toString(), StreamReader.companion.readText(in));
        assertTrue(in.closed);
    }

    @Test
    public void aReadFailureGivesEmptyTextAndACloseFailureIsThrown() {
        Tracked broken = new Tracked("Unblock".getBytes(StandardCharsets.UTF_8), true, false);
        assertEquals("", StreamReader.companion.readText(broken));
        assertTrue(broken.closed);

        // readText does not declare IOException, as this method throws nothing checked, so the
        // close failure is caught as Exception and its type checked.
        try {
            StreamReader.companion.readText(new Tracked("Unblock".getBytes(StandardCharsets.UTF_8), false, true));
            fail("close failure swallowed");
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
            assertEquals("close failed", e.getMessage());
        }
    }
}
