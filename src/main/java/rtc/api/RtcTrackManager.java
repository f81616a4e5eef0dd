/*
 * Track operations for the user from RtcIdentity: list tracks, publish and unpublish SessionInfo
 * lists, unsubscribe BaseSessionInfo lists; each change reports through a TaskListener callback.
 */
package rtc.api;

import app.listener.TaskListener;
import app.rtc.session.BaseSessionInfo;
import app.rtc.session.SessionInfo;

import java.util.List;

public interface RtcTrackManager extends RtcIdentity {
    /**
     * 获取轨道信息
     */
    List<BaseSessionInfo> getTracks();

    /**
     * 取消订阅轨道
     */
    void unsubscribeStreams(List<? extends BaseSessionInfo> infoList, TaskListener callback);

    /**
     * 取消发布自己的轨道
     */
    void unpublishTracks(final List<? extends SessionInfo> trackInfos, final TaskListener callback);

    /**
     * 发布自己的轨道
     */
    void publishTracks(final List<? extends SessionInfo> trackInfos,
                       final TaskListener callback);
}
