package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine (no native library is in the project): it keeps the
 * values handed to it and does no media work, so that the library code around it can run.
 */
/** Graphics context holder. */
public class s {
    private static s instance;
    private final a context = new a() {
    };

    public static synchronized s a() {
        if (instance == null) {
            instance = new s();
        }
        return instance;
    }

    /** The shared context. */
    public a g() {
        return context;
    }

    /** Releases the context. */
    public void f() {
        synchronized (s.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** Detaches the current surface. */
    public void j() {
    }

    public interface a {
    }
}
