package app.rtc.session;

import rtc.model.StreamSize;

/**
 * 视频会话
 *
 *
 */



public interface VideoSession extends SessionInfo {
    /**
     * 设置分辨率
     *
     * @param resolution {@link VideoView}
     */
     void setResolution(VideoView resolution);

    /**
     * 设置流的尺寸
     *
     * @param streamSize {@link StreamSize} 流的尺寸
     */
     void setStreamSize(StreamSize streamSize);
}
