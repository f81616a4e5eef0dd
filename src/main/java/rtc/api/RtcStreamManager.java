package rtc.api;

import app.rtc.session.SessionInfo;

import rtc.model.StreamKind;

import java.util.List;

/**
 * Gives access to a member's streams, plus the user id from RtcIdentity; getStream finds a
 * stream by tag and StreamKind.
 */
public interface RtcStreamManager extends RtcIdentity{
    /**
     * 获取资源
     */
    List<SessionInfo> getStreams();

    /**
     * 按标签和类型查找资源
     */
    SessionInfo getStream(String tag, StreamKind mediaType);
}
