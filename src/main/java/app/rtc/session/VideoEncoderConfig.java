package app.rtc.session;

import rtc.model.FrameRate;
import rtc.model.Resolution;
import room.impl.config.StreamConfigImpl;

/**
 * 视频编码配置。
 *
 *
 */

public interface VideoEncoderConfig {


    /**
     * 获取编码器配置宽度。
     *
     * @return {@code int} 宽度
     */
     int getWidth();

    /**
     * 获取编码器配置高度。
     *
     * @return {@code int} 高度
     */
     int getHeight();

    /**
     * 获取编码器配置分辨率。
     *
     * @return {@link Resolution} 分辨率
     */
     Resolution getResolution();

    /**
     * 获取编码器配置帧率。
     *
     * @return {@link FrameRate} 帧率
     */
     FrameRate getFrameRate();




    /**
     * Abstract builder: each setter returns the builder for chaining, and build() yields the
     * finished VideoEncoderConfig.
     */
    abstract class VideoEncoderConfigBuilder {
        /**
         * 构造器
         * @return {@link VideoEncoderConfigBuilder}
         */
        public static VideoEncoderConfigBuilder create() {
            // The return type makes StreamConfigImpl.Builder a subtype of this abstract class;
            // each call hands out a new builder, so settings are never shared between calls.
            return new StreamConfigImpl.Builder();
        }

        /**
         * 设置视频宽度
         * @param width {@code Int} 宽度
         * @return {@link  VideoEncoderConfigBuilder}
         */
        public abstract VideoEncoderConfigBuilder setWidth(int width);

        /**
         * 设置视频高度
         * @param height {@code Int} 高度
         * @return {@link  VideoEncoderConfigBuilder}
         */
        public abstract VideoEncoderConfigBuilder setHeight(int height);

        /**
         * 设置视频帧率
         * @param frameRate {@link  FrameRate} 帧率
         * @return {@link  VideoEncoderConfigBuilder}
         */
        public abstract VideoEncoderConfigBuilder setFrameRate(FrameRate frameRate);

        /**
         * 设置视频分辨率
         * @param resolution {@link  Resolution} 分辨率
         * @return {@link  VideoEncoderConfigBuilder}
         */
        public abstract VideoEncoderConfigBuilder setResolution(Resolution resolution);
        /**
         * 创建编码器配置{@link VideoEncoderConfigBuilder}
         *
         * @return {@link   VideoEncoderConfig} 编码器配置
         */
        public abstract VideoEncoderConfig build();
    }
}
