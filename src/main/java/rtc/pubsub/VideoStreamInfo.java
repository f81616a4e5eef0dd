/*
 * Extends PublishedStream with video details. RtcPubSubManager checks isVideo to choose how a
 * track is passed to its stream.
 */
package rtc.pubsub;

import rtc.model.StreamSize;

/**
 * 定义了视频流信息
 */
public interface VideoStreamInfo extends PublishedStream {
    boolean isVideo();
    boolean isAudioOnly();
    StreamSize getResource();
    int getWidth();
    int getHeight();
    int getFrameRate();
    int getBitrate();
}
