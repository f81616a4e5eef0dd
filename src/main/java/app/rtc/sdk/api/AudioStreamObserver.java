package app.rtc.sdk.api;

import app.rtc.outstream.AudioInputStreamImpl;

/** Told about events of the local microphone stream. */
public abstract class AudioStreamObserver {
    public abstract void onEvent(AudioInputStreamImpl source);
}
