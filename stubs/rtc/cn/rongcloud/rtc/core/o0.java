package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine and the device camera (no native library is in the
 * project): it keeps the values handed to it and does no media work.
 */
/** Texture converter. */
public class o0 {
    private int width;
    private int height;

    /** Prepares the converter. */
    public void d() {
    }

    public void e(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Converts a texture; returns the output texture id. */
    public int c(int textureId, float[] transform) {
        return textureId;
    }

    /** Releases the converter. */
    public void a() {
    }
}
