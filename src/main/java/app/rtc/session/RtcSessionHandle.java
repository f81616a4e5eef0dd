package app.rtc.session;

/**
 *
 * 会话
 *
 *
 */

public interface RtcSessionHandle extends SessionInfo {

}
