/*
 * Fallback ear monitoring that turns the local audio source's ear monitoring on or off through the
 * given controller; it always reports support, needs no setup or teardown, and enable() always
 * returns 0.
 */
package app.galnomex;

import android.content.Context;

import rtc.media.LocalAudioController;

public class DefaultGalnoMex implements GalnoMex {
    private LocalAudioController audioController;

    /**
     * The controller must be non-null by the time enable() or disable() runs, since both
     * dereference it.
     */
    public DefaultGalnoMex(LocalAudioController controller) {
        super();
        this.audioController = controller;
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public int enable() {
        this.audioController.getAudioSource().setEarMonitoring(true);
        return 0;
    }

    @Override
    public void initialize(Context context) {
    }

    @Override
    public void disable() {
        this.audioController.getAudioSource().setEarMonitoring(false);
    }

    @Override
    public String toString() {
        return "DefaultGalnoMex";
    }
}
