package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine and the device camera (no native library is in the
 * project): it keeps the values handed to it and does no media work.
 */
/** Video frame: buffer, rotation, timestamp. */
public class j1 {
    private final b buffer;
    private final int rotation;
    private final long timestampNs;
    private int refs = 1;

    public j1(b buffer, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    /** The buffer. */
    public b c() {
        return buffer;
    }

    /** Rotation. */
    public int f() {
        return rotation;
    }

    /** Timestamp in nanoseconds. */
    public long g() {
        return timestampNs;
    }

    /** Retains (true) or releases (false) the frame. */
    public void j(boolean retain) {
        refs += retain ? 1 : -1;
    }

    /** Frame buffer. */
    public interface b {
        int h();

        int d();
    }

    /** Texture buffer. */
    public interface c_2 extends b {
        enum a {
            OES, RGB
        }
    }
}
