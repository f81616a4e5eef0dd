/*
 * Ear monitoring through a MessageData instance created from the context in initialize(), with a
 * SilentPlayer running while monitoring is active. enable() sets the audio manager to normal mode,
 * configures and activates that instance, then starts the player. disable() stops the player,
 * resets the route and releases the instance. The enabled flag makes each direction act once.
 */
package app.galnomex;

import android.content.Context;
import android.media.AudioManager;

public class VivoGalnoMex implements GalnoMex {
    private boolean enabled;
    private SilentPlayer silentPlayer;
    private AudioManager audioManager;
    private MessageData earKit;

    public VivoGalnoMex() {
        super();
        this.enabled = false;
    }

    @Override
    public void destroy() {
        this.disable();
        if(this.earKit != null) {
            this.earKit.release();
            this.earKit = null;
        }
    }

    @Override
    public boolean isSupported() {
        return this.earKit != null && this.earKit.isSupported();
    }

    @Override
    public int enable() {
        int result = -1;
        // -1 covers three cases: already enabled, not initialized (earKit null), or unsupported.
        // No state changes in any of them.
        if(this.enabled || this.earKit == null || !this.earKit.isSupported()) {
            return result;
        }

        this.audioManager.setMode(AudioManager.MODE_NORMAL);
        this.earKit.setAudioMode(7);
        this.earKit.activate();
        this.earKit.setRoute(1);
        this.silentPlayer.start();
        this.enabled = true;
        result = 0;

        return result;
    }

    @Override
    public void initialize(Context context) {
        // Only the first call sets up the audio manager, earKit and player that enable()
        // dereferences.
        if(this.earKit == null) {
            this.audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
            this.earKit = MessageData.create(context);
            this.silentPlayer = new SilentPlayer();
        }
    }

    @Override
    public void disable() {
        if(this.enabled) {
            this.enabled = false;
            this.silentPlayer.stop();
            if(this.earKit != null) {
                this.earKit.setRoute(0);
                this.earKit.release();
            }
        }
    }

    @Override
    public String toString() {
        return "VivoGalnoMex";
    }
}
