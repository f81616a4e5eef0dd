package rtc.api;

import app.rtc.session.SessionInfo;

import rtc.model.StreamKind;

import java.util.List;

/**
 * Gives access to a member's streams, plus the token from RtcIdentity; addStream builds a
 * SessionInfo from a uri and StreamKind.
 */
public interface RtcStreamManager extends RtcIdentity{
    /**
     * 获取资源
     */
    List<SessionInfo> getStreams();

    /**
     * 添加轨道
     */
    SessionInfo addStream(String uri, StreamKind mediaType);
}
