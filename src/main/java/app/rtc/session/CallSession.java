package app.rtc.session;

import app.listener.Interceptor;

/**
 * <p>会话协议</p>
 *
 *
 */
public interface CallSession extends BaseSessionInfo {

    /**
     * 设置视频编码配置。
     *
     * @param videoResolution {@link VideoView}
     */
     void setVideoView(VideoView videoResolution);


    /**
     * 设置拦截器
     *
     * @param options {@link Interceptor} 拦截器
     */
     void setCallbackOptions(Interceptor options);

}
