/*
 * Stand-in for the outside video-composer library (not served here). It converts nothing: start
 * copies the input to the output path unchanged and reports completion (or the failure) to the
 * listener. The size and codec settings are kept but not applied.
 */
package f.c.a.f;

import android.content.Context;
import android.net.Uri;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class g_2 {

    /** Composer events: a failed, f canceled, g progress (0..1), h written time, i completed. */
    public interface c_2 {
        void a(Exception e);

        void f();

        void g(double progress);

        void h(long writtenTime);

        void i();
    }

    private final String inputPath;
    private final Uri inputUri;
    private final Context context;
    private final String outputPath;
    private int width;
    private int height;
    private f.c.a.e_2 codec;
    private c_2 listener;

    public g_2(String inputPath, String outputPath) {
        this.inputPath = inputPath;
        this.inputUri = null;
        this.context = null;
        this.outputPath = outputPath;
    }

    public g_2(Uri inputUri, String outputPath, Context context) {
        this.inputPath = null;
        this.inputUri = inputUri;
        this.context = context;
        this.outputPath = outputPath;
    }

    /** The output size (not applied by this stand-in). */
    public g_2 h(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** The output codec (not applied by this stand-in). */
    public g_2 j(f.c.a.e_2 codec) {
        this.codec = codec;
        return this;
    }

    public g_2 f(c_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Runs on the calling thread: copies the input to the output path. */
    public g_2 i() {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = inputPath != null
                    ? new java.io.FileInputStream(inputPath)
                    : context.getContentResolver().openInputStream(inputUri);
            if (in == null) {
                throw new IOException("cannot open " + inputUri);
            }
            out = new FileOutputStream(outputPath);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.flush();
            if (listener != null) {
                listener.g(1.0);
                listener.i();
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.a(e);
            }
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        return this;
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
