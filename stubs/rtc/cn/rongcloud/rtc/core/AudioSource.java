package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine (no native library is in the project): it keeps the
 * values handed to it and does no media work, so that the library code around it can run.
 */
public class AudioSource {
    private k0 constraints;

    /** Applies audio constraints. */
    public void a(k0 constraints) {
        this.constraints = constraints;
    }

    public k0 getConstraints() {
        return constraints;
    }
}
