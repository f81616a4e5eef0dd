package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine and the device camera (no native library is in the
 * project): it keeps the values handed to it and does no media work.
 */
/** NV21 frame buffer. */
public class NV21Buffer implements j1.b {
    private byte[] data;
    private final int width;
    private final int height;

    public NV21Buffer(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public byte[] p() {
        return data;
    }

    public int h() {
        return width;
    }

    public int d() {
        return height;
    }

    public void q(byte[] data) {
        if (data != null) {
            this.data = data;
        }
    }
}
