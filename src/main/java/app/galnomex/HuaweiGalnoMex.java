/*
 * Ear monitoring through the HwAudioKit karaoke feature. initialize() creates and initializes the
 * kit once; enable() sets the audio mode to normal and turns the karaoke feature on; disable() and
 * destroy() undo it. While the feature is on, a SilentPlayer keeps an audio track playing silence.
 * karaokeEnabled makes enabling and disabling each take effect once. initialize() must come before
 * enable(), because it sets the context and the player that enable() dereferences.
 */
package app.galnomex;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.huawei.multimedia.audiokit.interfaces.HwAudioKaraokeFeatureKit;
import com.huawei.multimedia.audiokit.interfaces.HwAudioKit;
import com.huawei.multimedia.audiokit.interfaces.IAudioKitCallback;

public class HuaweiGalnoMex implements GalnoMex {
    private Context context;
    private HwAudioKaraokeFeatureKit karaokeKit;
    private boolean karaokeEnabled;
    private HwAudioKit audioKit;
    private SilentPlayer silentPlayer;

    public HuaweiGalnoMex() {
        super();
        this.karaokeEnabled = false;
    }

    /**
     * Disables first, so the silent player stops and the feature is switched off before the kits
     * are destroyed.
     */
    @Override
    public synchronized void destroy() {
        this.disable();
        if(this.karaokeKit != null) {
            this.karaokeKit.destroy();
            this.karaokeKit = null;
        }

        if(this.audioKit != null) {
            this.audioKit.destroy();
            this.audioKit = null;
        }

        this.silentPlayer = null;
    }

    @Override
    public boolean isSupported() {
        HwAudioKaraokeFeatureKit kit = this.karaokeKit;
        return kit != null && kit.isKaraokeFeatureSupport();
    }

    @Override
    public int enable() {
        HwAudioKaraokeFeatureKit kit = this.karaokeKit;
        String error;
        // Returns -1 when the karaoke kit is absent or the feature is already on, and 0 only after
        // enableKaraokeFeature(true) returns 0.
        if(kit != null && !this.karaokeEnabled) {
            if(!kit.isKaraokeFeatureSupport()) {
                error = "enable: not support.";
            }
            else {
                ((AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_NORMAL);
                if(this.karaokeKit.enableKaraokeFeature(true) == 0) {
                    this.karaokeEnabled = true;
                    this.silentPlayer.start();
                    return 0;
                }
                error = "enable: failed.";
            }
        }
        else {
            error = "enable: feature is null.";
        }

        Log.e("HWGalnoMex", error);
        return -1;
    }

    @Override
    public synchronized void initialize(Context context) {
        // A non-null audioKit marks initialization as done, so repeated calls keep the first
        // context.
        if(this.audioKit != null) {
            Log.d("HWGalnoMex", "Already initialized.");
        }
        else {
            this.context = context;
            this.silentPlayer = new SilentPlayer();
            this.audioKit = new HwAudioKit(context, new IAudioKitCallback() {});
            this.audioKit.initialize();
        }
    }

    @Override
    public void disable() {
        // The flag is cleared first, so a second call does nothing.
        if(this.karaokeEnabled) {
            this.karaokeEnabled = false;
            this.silentPlayer.stop();
            if(this.karaokeKit != null) {
                this.karaokeKit.enableKaraokeFeature(false);
                this.silentPlayer.stop();
            }
        }
    }

    @Override
    public String toString() {
        return "HuaweiGalnoMex";
    }
}
