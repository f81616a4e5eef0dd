package rtc.model;

/**
 * 视频帧数据。
 *
 *
 */

public class VideoFrame {

    private byte[] data = null;
    private int width;
    private int height;
    /**
     * rotation starts at -1, so a frame with no setRotation call reports -1 rather than 0.
     */
    private int rotation = -1;
    private long timestamp;
    private float[] matrix;
    /**
     * width, height, stride and timestamp stay 0 until set.
     */
    private int stride;

    /**
     * 获取数据格式
     *
     * @return {@link FrameFormat} 数据格式
     */
    public FrameFormat getFormat() {
        // Format is inferred only from data: null means a texture frame, and any array, even an
        // empty one, means NV21.
        if (data == null) {
            return FrameFormat.TEXTURE;
        }
        return FrameFormat.NV21;
    }

    /**
     * 获取数据。
     *
     * @return {@code byte[]} 数据
     */
    public byte[] getData() {
        return data;
    }

    /**
     * 获取宽度。
     *
     * @return {@code int} 宽度
     */
    public int getWidth() {
        return width;
    }

    /**
     * 高。
     *
     * @return {@code int} 高度
     */
    public int getHeight() {
        return height;
    }

    /**
     * 角度。
     *
     * @return {@code int} 角度
     */
    public int getRotation() {
        return rotation;
    }

    /**
     * 时间戳。
     *
     * @return {@code long} 时间戳
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 获取纹理矩阵。
     *
     * @return {@code float[]}
     */
    public float[] getMatrix() {
        return matrix;
    }

    /**
     * 获取内存间距。
     *
     * @return {@code int}
     */
    public int getStride() {
        return stride;
    }

    /**
     * 设置数据。
     *
     * @param data {@code byte[]} 数据
     */
    public void setData(byte[] data) {
        // Keeps the caller's array without copying; later changes to it show through getData, and
        // passing null switches the format to TEXTURE.
        this.data = data;
    }

    /**
     * 设置纹理类型。
     *
     * @param textureType {@link TextureType}
     */
    public void setTextureType(TextureType textureType) {

    }

    /**
     * 设置宽度。
     *
     * @param width {@code int} 宽度
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * 设置高度。
     *
     * @param height {@code int} 高度
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 设置角度。
     *
     * @param rotation {@code int} 旋转角度
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * 设置时间戳。
     *
     * @param timestamp {@code long} 时间戳
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 设置矩阵。
     *
     * @param matrix {@code float[]}
     */
    public void setMatrix(float[] matrix) {
        // Stored as given too; null until set.
        this.matrix = matrix;
    }

    /**
     * 设置内存间距。
     *
     * @param stride {@code int}
     */
    public void setStride(int stride) {
        this.stride = stride;
    }

    /**
     * 纹理类型。
     *
     */
    public enum TextureType {
        /**
         * OES 纹理
         */
        OES,

        /**
         * RGB 纹理
         */
        RGB,
    }

    /**
     * 帧数据类型。
     *
     */
    public enum FrameFormat {

        /**
         * 纹理
         */
        TEXTURE,

        /**
         * NV 21格式
         */
        NV21,
    }
}
