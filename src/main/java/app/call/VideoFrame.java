/*
 * A mutable holder for one video frame: raw bytes, width, height, stride, timestamp and an
 * optional stream index. All of them are read and written through plain getters and setters, with
 * no validation.
 */
package app.call;

public class VideoFrame {
    private int height;
    private byte[] data = null;
    private int stride;
    private long timestamp;
    /**
     * -1 means no stream index. hasStreamIndex tests for it, so setStreamIndex(-1) makes the frame
     * unindexed again.
     */
    private int streamIndex = -1;
    private int width;

    public boolean hasStreamIndex() {
        return this.streamIndex != -1;
    }

    public byte[] getData() {
        return this.data;
    }

    public int getHeight() {
        return this.height;
    }

    public int getStreamIndex() {
        return this.streamIndex;
    }

    public int getStride() {
        return this.stride;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getWidth() {
        return this.width;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setStreamIndex(int streamIndex) {
        this.streamIndex = streamIndex;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTransform(float[] matrix) {
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
