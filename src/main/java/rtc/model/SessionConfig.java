package rtc.model;

/**
 * <p>会话自身信息</p>
 *
 *
 */
public interface SessionConfig {

    /**
     * 应用ID。
     */
    String getAppId();

    /**
     * 用户ID。
     */
    String getUserId();

    /**
     * 流类型。
     *
     * @see  StreamKind
     */
    StreamKind getKind();

    /**
     * Returns a DenoiseState, not a NoiseSuppressionMode or level value.
     */
    DenoiseState getNoiseMode();}
