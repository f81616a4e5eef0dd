/*
 * A process-wide on/off switch for the runtime log, held by one eagerly created instance. The flag
 * is volatile, so a change made on one thread is seen by reads on any other.
 */
package io.rong.rtlog.core;

/** The runtime log: on or off. */
public class RtLogManager {

    private static final RtLogManager INSTANCE = new RtLogManager();

    private volatile boolean enabled;

    public static RtLogManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
