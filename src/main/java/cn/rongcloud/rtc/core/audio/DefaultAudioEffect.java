/*
 * Eagerly created singleton stream observer that also counts as an AudioEffect and ignores every
 * event it gets.
 */
package cn.rongcloud.rtc.core.audio;

import app.rtc.sdk.api.AudioStreamObserver;
import app.rtc.outstream.AudioInputStreamImpl;

public class DefaultAudioEffect extends AudioStreamObserver implements AudioEffect {

    private static final DefaultAudioEffect INSTANCE = new DefaultAudioEffect();

    @Deprecated
    public static DefaultAudioEffect getInstance() {
        return INSTANCE;
    }

    @Override
    public void onEvent(AudioInputStreamImpl source) {

    }
}
