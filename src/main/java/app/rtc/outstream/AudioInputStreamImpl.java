/*
 * Local microphone stream that ties an audio controller, an effect manager and an optional
 * low-latency recorder to the audio track it is given. setConfig marks a config as pending, and
 * updateAudio pushes it to the controller once both the controller and an AudioTrack exist. That
 * lets setConfig and setTrack arrive in either order. setPublishing mutes the controller and
 * reports the state to the engine. stopCapture undoes capture-side state, and release tears down
 * every helper and resets the profile and scenario to their defaults.
 */
package app.rtc.outstream;

import cn.rongcloud.rtc.core.AudioTrack;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.audio.AudioEffectManager;

import app.galnomex.GalnoMexManager;
import app.listener.BaseListener;
import rtc.media.LocalAudioController;
import app.rtc.session.ConfigSource;
import app.rtc.session.ScenarioSession;
import app.rtc.support.RtcLog;
import app.rtc.support.RtcLogUtil;
import app.room.state.RtcEngineImpl;
import rtc.model.AudioProfile;
import rtc.model.AudioScenario;
import room.impl.config.MediaConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public class AudioInputStreamImpl extends AudioOutputStream implements ScenarioSession {

    private static final String TAG = "e";
    private LocalAudioController audioManager;
    private AudioEffectManager audioSource;
    private ConfigSource audioConfig;
    /**
     * Set by setConfig and cleared only after updateAudio applies the config; the object also
     * serves as the lock that serialises updateAudio calls.
     */
    private AtomicBoolean configPending = new AtomicBoolean(false);
    private AudioProfile audioScene = AudioProfile.SPEECH;
    private AudioScenario audioQuality = AudioScenario.DEFAULT;
    /**
     * Created only when the engine's media config enables low-latency recording, and null
     * otherwise, so each use checks it first.
     */
    private GalnoMexManager pcmRecorder;


    /**
     * Registers the effect manager as a listener on the controller first. A null media config from
     * the engine simply skips creating the recorder.
     */
    public AudioInputStreamImpl(String tag, LocalAudioController audioManager, AudioEffectManager audioSource) {
        super("RongCloudRTC", tag);
        this.audioSource = audioSource;
        this.audioManager = audioManager;
        this.audioManager.addListener(audioSource);
        audioManager.onRoomEvent(new BaseListener() {});
        MediaConfig mediaConfig = RtcEngineImpl.getInstance().getMediaConfig();
        if(mediaConfig != null && mediaConfig.isLowLatencyRecordingEnabled()) {
            pcmRecorder = new GalnoMexManager();
            pcmRecorder.start(RtcEngineImpl.getInstance().getContext(), audioManager);
        }
    }

    /**
     * Runs from both setConfig and setTrack. If the track is still missing, the flag stays set and
     * the next setTrack retries the same config. Example: setConfig before any track logs a
     * warning and keeps the flag, then a later setTrack with an AudioTrack applies it and clears
     * the flag.
     */
    private void updateAudio() {
        synchronized (configPending) {
            if(configPending.get()) {
                LocalAudioController audioManager = this.audioManager;
                AudioTrack track = (AudioTrack)getTrack();
                boolean ready = audioManager != null && track != null;
                if(ready) {
                    audioManager.updateConfig(audioConfig, track);
                    configPending.set(false);
                }
                else {
                    RtcLog.logWarning(TAG,
                            "onUpdateAudio Failed: AudioDeviceManager or AudioTrack is Null");
                }
            }
        }
    }

    /**
     * Calls stopCapture while the controller is still held, because stopCapture unmutes and clears
     * the PCM listener through it. Each helper is read into a local, released and then nulled, so
     * a second release finds nothing to do.
     */
    @Override
    public void release() {
        super.release();
        stopCapture();
        LocalAudioController audioManager = this.audioManager;
        if(audioManager != null) {
            audioManager.onRoomEvent(null);
            audioManager.release();
            this.audioManager = null;
        }

        AudioEffectManager audioSource = this.audioSource;
        if(audioSource != null) {
            audioSource.release();
            this.audioSource = null;
        }

        GalnoMexManager pcmRecorder = this.pcmRecorder;
        if (pcmRecorder != null) {
            pcmRecorder.release();
            this.pcmRecorder = null;
        }
        audioScene = AudioProfile.SPEECH;
        audioQuality = AudioScenario.DEFAULT;
    }

    public AudioScenario getAudioQuality() {
        return audioQuality;
    }

    public boolean isMicrophoneDisabled() {
        LocalAudioController audioManager = this.audioManager;
        return (audioManager != null ? audioManager.isMuted() : false);
    }

    public boolean isAudioRecording() {
        LocalAudioController audioManager = this.audioManager;
        return (audioManager != null ? audioManager.isSpeakerphoneOn() : false);
    }

    /**
     * Unmutes a muted controller, removes the PCM buffer listener, drops the track, stops all
     * effects and turns off the recorder's feature. The controller, effect manager and recorder
     * themselves are kept.
     */
    public void stopCapture() {
        RtcEngineImpl.getInstance().isOnEngineThread();
        LocalAudioController audioManager = this.audioManager;
        if(audioManager != null) {
            if(isMicrophoneDisabled()) {
                audioManager.setMuted(false);
            }
        }
        setPcmBufferListener(null);
        this.mediaTrack = null;
        AudioEffectManager audioSource = this.audioSource;
        if (audioSource != null) {
            audioSource.stopAllEffects();
        }
        GalnoMexManager pcmRecorder = this.pcmRecorder;
        if (pcmRecorder != null) {
            pcmRecorder.enableGalnoMex(false);
        }
    }

    public void setPcmBufferListener(BaseListener listener) {
        RtcLog.logInfo(TAG, "setRemoteAudioPCMBufferListener listener = " + listener);
        LocalAudioController audioManager = this.audioManager;
        if(audioManager != null) {
            audioManager.notifyRoomEvent(listener);
        }
    }

    @Override
    public void setTrack(MediaStreamTrack track) {
        super.setTrack(track);
        updateAudio();
    }

    /**
     * A null config is logged and ignored, leaving any earlier config in place. The config must be
     * an AudioConfigImpl or the cast throws. Its defaults are filled in before it is marked
     * pending.
     */
    @Override
    public void setConfig(ConfigSource config) {
        if (config == null) {
            RtcLog.logError(TAG,
                    "setAudioConfig: RCRTCAudioStreamConfig is Null");
            return;
        }
        audioConfig = config;
        AudioConfigImpl mconfig = (AudioConfigImpl) config;
        mconfig.applyDefaults();

        configPending.set(true);
        RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.RTCAUDIOCONFIG,
                "config", mconfig.describe());
        updateAudio();
    }

    /**
     * The parameter is the wanted mute state, with true meaning muted. The method returns early
     * when the controller already has that state, so the engine is told only about changes. With
     * no controller nothing changes and an error is logged.
     */
    @Override
    public void setPublishing(boolean disable) {
        RtcLogUtil.logSignal(RtcLogUtil.RtcEvent.SETMICROPHONEDISABLE,
                "disable", disable);
        if(isMicrophoneDisabled() == disable) return;
        LocalAudioController audioManager = this.audioManager;
        boolean isReady = audioManager != null;
        if(isReady) {
            audioManager.setMuted(disable);
            RtcEngineImpl.getInstance().setMediaState(this, disable);
        }
        else {
            RtcLog.logError(TAG,
                    "setMicrophoneDisable Failed: AudioDeviceManager is Null");
        }
    }

    @Override
    public AudioProfile getAudioProfile() {
        return audioScene;
    }
}
