package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine (no native library is in the project): it keeps the
 * values handed to it and does no media work, so that the library code around it can run.
 */
/** Renderer helpers. */
public class s0 {
    /** Converts a 4x4 matrix; the stand-in returns it unchanged. */
    public static android.graphics.Matrix b(float[] matrix) {
        android.graphics.Matrix m = new android.graphics.Matrix();
        if (matrix != null && matrix.length >= 16) {
            m.setValues(new float[]{matrix[0], matrix[4], matrix[12], matrix[1], matrix[5], matrix[13], matrix[3], matrix[7], matrix[15]});
        }
        return m;
    }

    /** Renderer events. */
    public interface c_2 {
        void a();

        void b(Exception e);

        void c(int width, int height, int rotation);
    }
}
