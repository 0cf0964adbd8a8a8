/*
 * Reads a whole InputStream into a String as UTF-8 through the shared companion instance, and
 * closes the stream once reading ends.
 */
package io.jalriria.unblock.audio;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;

public final class StreamReader {

    public static final class Companion {
        private Companion() {}

        public final String readText(InputStream inputStream) {
            try {
                StringWriter writer  = new StringWriter();
                // Reads in chunks of up to 2048 chars; read() returns -1 at end of stream, which
                // ends the loop.
                char[] buffer = new char[2 * 1024];
                String string;
                try {
                    Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    int n = reader.read(buffer);
                    while (n != -1) {
                        writer.write(buffer, 0, n);
                        n = reader.read(buffer);
                    }
                    string = writer.toString();
                } catch (Exception exception) {
                    return "";
                } finally {
                    inputStream.close();
                }
                return string;
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Rethrows a checked exception (such as one from close()) without declaring it.
        static private <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
            throw (T) exception;
        }

    }
    static public final Companion companion = new Companion();
}
