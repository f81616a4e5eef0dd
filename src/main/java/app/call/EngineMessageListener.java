/*
 * Turns each CallStatsListener callback into an android.os.Message posted to the handler given at
 * construction, so the work runs on that handler's looper thread. Each event gets its own what
 * code. The user id goes in obj or a Bundle, and extra ints go in arg1, arg2 or the bundle.
 * Messages come from Message.obtain's pool, and the handler must be non-null before any callback
 * arrives.
 */
package app.call;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class EngineMessageListener implements CallStatsListener {

    private Handler handler;

    public EngineMessageListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onError(int hangUpKey) {
        // Maps error keys one to one: 16 to 404, 100 to 601, 0 to 403, 2 to 405 and 3 to 406; any
        // other key is only logged. Through ConnectionStateListener, a SERVER kick arrives as 2
        // and so posts 405.
        io.rong.common.RLog.e("RongRTCCallEngineListener", "onError, err = " + hangUpKey);
        if (hangUpKey == 16) {
            handler.sendEmptyMessage(404);
        } else if (hangUpKey == 100) {
            handler.sendEmptyMessage(601);
        } else if (hangUpKey == 0) {
            handler.sendEmptyMessage(403);
        } else if (hangUpKey == 2) {
            handler.sendEmptyMessage(405);
        } else if (hangUpKey == 3) {
            handler.sendEmptyMessage(406);
        }
    }

    @Override
    public void onLeaveChannel(int state) {
        io.rong.common.RLog.d("RongRTCCallEngineListener", "onLeaveChannel");
        // The CallInfo carries no data here; the leave state travels in the bundle under
        // hang_up_key.
        CallInfo callInfo = new CallInfo();
        Message msg = Message.obtain();
        msg.what = 202;
        msg.obj = callInfo;
        Bundle data = new Bundle();
        data.putInt("hang_up_key", state);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    @Override
    public void onRemoteUserUnpublishStream(String userId, String streamId, String tag) {
        io.rong.common.RLog.d("RongRTCCallEngineListener", "onRemoteUserUnpublishStream, userId = " + userId + ", tag = " + tag);
        Message msg = Message.obtain();
        // Posts 214 with userId, streamId and tag in the bundle; onRemoteUserPublishStream posts
        // 213 with the same keys.
        msg.what = 214;
        Bundle data = new Bundle();
        data.putString("userId", userId);
        data.putString("streamId", streamId);
        data.putString("tag", tag);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    @Override
    public void onRemoteUserPublishStream(String userId, String streamId, String tag) {
        io.rong.common.RLog.d("RongRTCCallEngineListener", "onRemoteUserPublishStream, userId = " + userId + ", tag = " + tag);
        Message msg = Message.obtain();
        msg.what = 213;
        Bundle data = new Bundle();
        data.putString("userId", userId);
        data.putString("streamId", streamId);
        data.putString("tag", tag);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    @Override
    public void onUserJoined(String userId, int userType, int joinType) {
        io.rong.common.RLog.d("RongRTCCallEngineListener", "onUserJoined, mediaId = " + userId);
        Message msg = Message.obtain();
        msg.what = 203;
        msg.obj = userId;
        // arg1 carries userType and arg2 carries joinType, so the receiver can tell a 1/1 join
        // from a 1/2 join.
        msg.arg1 = userType;
        msg.arg2 = joinType;
        this.handler.sendMessage(msg);
    }

    @Override
    public void onFirstRemoteVideoFrame(String userId, int sumDuration, int sumFrozenTime, int sumFps) {
        io.rong.common.RLog.d("RongRTCCallEngineListener", "onFirstRemoteVideoFrame, userId = " + userId);
        Message msg = Message.obtain();
        // Only the user id reaches 209; the duration, frozen-time and fps values are dropped.
        msg.what = 209;
        msg.obj = userId;
        this.handler.sendMessage(msg);
    }

    @Override
    public void onUserOffline(String userId, int audioLevel) {
        io.rong.common.RLog.d("RongRTCCallEngineListener", "onUserOffline, mediaId = " + userId);
        Message msg = Message.obtain();
        // audioLevel is dropped; 204 carries just the user id.
        msg.what = 204;
        msg.obj = userId;
        this.handler.sendMessage(msg);
    }

    @Override
    public void onJoinChannelSuccess(String sessionId, String userId, int onlineState) {
        io.rong.common.RLog.d("RongRTCCallEngineListener", "onJoinChannelSuccess, sessionId = " + userId + ", channelId = " + sessionId);
        Message msg = Message.obtain();
        msg.what = 201;
        // obj is userId; sessionId appears only in the log line.
        msg.obj = userId;
        this.handler.sendMessage(msg);
    }

    @Override
    public void onUserMuteVideo(String userId, boolean mute) {
        io.rong.common.RLog.d("RongRTCCallEngineListener", "onUserMuteVideo, mediaId = " + userId);
        Message msg = Message.obtain();
        msg.what = 208;
        msg.obj = userId;
        // arg1 is 1 when muted and 0 otherwise; onUserMuteAudio does the same under 210.
        msg.arg1 = mute ? 1 : 0;
        this.handler.sendMessage(msg);
    }

    @Override
    public void onUserMuteAudio(String userId, boolean mute) {
        io.rong.common.RLog.d("RongRTCCallEngineListener", "onUserMuteAudio, mediaId = " + userId);
        Message msg = Message.obtain();
        msg.what = 210;
        msg.obj = userId;
        msg.arg1 = mute ? 1 : 0;
        this.handler.sendMessage(msg);
    }
}
