/*
 * Lists the two media kinds, audio and video; the constructor keeps no field for its int argument.
 */
package io.rong.imlib.model;

/**
 * 媒体文件类型。
 */
public enum MediaType {
    /**
     * 音频类型
     */
    AUDIO(0x01),
    /**
     * 视频类型
     */
    VIDEO(0x02);

    private MediaType(int value) {
    }
}
