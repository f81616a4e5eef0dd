/*
 * Tracks audio effect players by integer id, each wrapping an AudioTrack and the PCM bytes it
 * plays. The map doubles as the lock, so bulk operations walk it while holding that monitor. The
 * constructor starts a dedicated handler thread. release() quits that thread's looper and then
 * closes every player. Stopping and unloading both tear down each player's track and rewind its
 * buffer, and both always report 0.
 */
package cn.rongcloud.rtc.core.audio;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;

import app.rtc.support.RtcLogUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AudioEffectManager implements AudioEffect {

    /**
     * state 1 means unloaded; length is the count of valid bytes in buffer and is restored as its
     * limit on reset.
     */
    private class EffectPlayer {
        private int state;
        private AudioTrack track;
        private ByteBuffer buffer;
        private int length;

        /**
         * Rewinds so the next playback reads from byte 0 through exactly length bytes.
         */
        private void resetBuffer() {
            ((Buffer) buffer).position(0);
            ((Buffer) buffer).limit(length);
        }

        // Stops and releases the track; returns -1 if already stopped (state 1)
        int unload() {
            // An already unloaded player is left untouched and reports -1.
            if (state == 1) {
                return -1;
            } else {
                if (track != null) {
                    // Playback is halted and queued data flushed before the native track is freed;
                    // nulling the field keeps later calls off the released object.
                    track.pause();
                    track.stop();
                    track.flush();
                    track.release();
                    track = null;
                }
                resetBuffer();
                // Marking state 1 makes any repeated unload return -1.
                state = 1;
                return 0;
            }
        }

        int close() {
            // unload's -1 for an already unloaded player is ignored, so close always returns 0.
            unload();
            return 0;
        }

    }

    private final Map<Integer, EffectPlayer> effects = new HashMap<>();
    /**
     * The lock is the map itself, so holding lock also excludes any code synchronized on effects.
     */
    private final Object lock = effects;
    private Handler handler;

    public AudioEffectManager(Context context, int sampleRate, int channelCount, int audioFormat) {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        // Loader work runs on this thread's looper rather than the caller's.
        HandlerThread thread = new HandlerThread("AudioEffectLoader");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void release() {
        // The loader looper stops first, and its pending messages are dropped; players are closed
        // afterwards.
        handler.getLooper().quit();
        unloadAllEffects();
    }

    public int stopAllEffects() {
        RtcLogUtil.RtcEvent methodName = RtcLogUtil.RtcEvent.STOPALLEFFECTS;
        // The size is read outside the lock, so the logged count can differ from the players
        // actually walked.
        RtcLogUtil.logTrace(methodName, "effectSize", effects.size());
        synchronized (lock) {
            for (EffectPlayer player : effects.values()) {
                player.unload();
            }
        }
        RtcLogUtil.logRemote(methodName, "code", 0);
        return 0;
    }


    public int unloadAllEffects() {
        RtcLogUtil.RtcEvent methodName = RtcLogUtil.RtcEvent.UNLOADALLEFFECTS;
        RtcLogUtil.logTrace(methodName, "effectSize", effects.size());
        synchronized (lock) {
            for (EffectPlayer player : effects.values()) {
                player.close();
            }
        }
        RtcLogUtil.logRemote(methodName, "code", 0);
        return 0;
    }
}
