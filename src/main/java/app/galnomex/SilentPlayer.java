/*
 * Plays silence on a background thread. start() launches one PlayerThread, which writes a
 * zero-filled buffer to an AudioTrack until stop() flags it or the thread is interrupted. The
 * thread field is the only state, and start() and stop() are synchronized. stop() signals without
 * waiting, so the track is paused and released later on the old thread.
 */
package app.galnomex;

import android.media.AudioTrack;

import app.rtc.support.AudioTrackUtil;
import app.rtc.support.RtcLog;

class SilentPlayer {
    private PlayerThread thread;

    public SilentPlayer() {
        super();
    }

    public synchronized void start() {
        if(this.thread == null) {
            this.thread = new PlayerThread();
            this.thread.start();
        }
    }

    public synchronized void stop() {
        if(this.thread != null) {
            this.thread.requestStop();
            this.thread = null;
        }
    }

    private static class PlayerThread extends Thread {
        /**
         * Volatile, so the flag cleared by stop() on another thread is seen by the write loop.
         */
        private volatile boolean running;

        private PlayerThread() {
            super();
            this.running = true;
        }

        void requestStop() {
            this.running = false;
        }

        @Override
        public void run() {
            byte[] buf = new byte[960];
            AudioTrack audioTrack = AudioTrackUtil.createAudioTrack(48000, 2, 2, 3);
            // If no track can be created the thread just ends; the field in SilentPlayer stays
            // set, so start() will not retry until stop() is called.
            if(audioTrack == null) {
                RtcLog.logError("SilentPlayer", "SilentPlayer: failed to create audio track.");
            }
            else {
                audioTrack.play();
                while(this.running && !this.isInterrupted()) {
                    audioTrack.write(buf, 0, buf.length);
                }

                audioTrack.pause();
                audioTrack.release();
            }
        }
    }
}
