package app.listener;

import rtc.model.VideoFrame;

/**
 * Holds no state; transform is the only method subclasses must supply.
 */
public abstract class Interceptor {
    /**
     * @param videoFrame input frame
     * @return the frame to use instead
     */
    public abstract VideoFrame transform(VideoFrame videoFrame);
}
