package io.rong.imlib.model;

/** How a video is compressed before its upload: the target frame size and bitrate. */
public class CompressOptions {

    private final VideoSize size;
    private final int bitrate;

    public CompressOptions(VideoSize size, int bitrate) {
        this.size = size;
        this.bitrate = bitrate;
    }

    public VideoSize getSize() {
        return size;
    }

    public int getBitrate() {
        return bitrate;
    }
}
