/*
 * Engine state for a live-stream subscription made in IdleState. IdleState.finishSubscribe calls
 * setLiveParams before the transition, so the URL, stream profile and handler are in place when
 * the first message arrives; exit clears all three. A repeat subscribe (5000) must name the same
 * URL and posts 5001 back here. 8000 re-subscribes with the stored URL and profile, and 2060 turns
 * each received track into a stream object for the handler. 5010 and 10000 both leave for
 * disconnectingState.
 */
package app.room.state;

import android.os.Message;
import android.text.TextUtils;

import app.listener.ExtendedHandler;
import app.listener.TaskListener;

import app.rtc.outstream.AudioStreamImpl;
import app.rtc.outstream.BaseStreamImpl;
import app.rtc.outstream.VideoInputStreamImpl;
import app.rtc.session.RtcSessionHandle;
import app.rtc.session.SessionInfo;
import app.rtc.session.VideoSession;
import app.rtc.support.NetworkUtils;
import app.rtc.support.RtcLog;
import app.rtc.support.RtcLogUtil;

import cn.rongcloud.rtc.core.MediaStreamTrack;

import rtc.model.RTCErrorCode;
import rtc.model.StreamKind;
import rtc.model.StreamProfile;
import rtc.signal.RtcManager;

@Deprecated
public class ObserverState extends BaseState {
    /**
     * Handler given at subscribe; while it is null, track and ready events are not delivered.
     */
    private ExtendedHandler subscribeCallback;
    /**
     * URL of the current subscription; a later 5000 naming another URL is refused.
     */
    private String subscribedUrl;
    /**
     * Profile used for reconnects and for the channel profile value sent when leaving.
     */
    private StreamProfile liveConfig;

    public ObserverState(RtcEngineImpl engine) {
        super(engine);
    }

    /**
     * Builds the stream id from user id and mcuTag and wraps the track in an audio or video stream
     * object. The track is attached even when no handler is set. On the posted runnable, audio
     * goes to onUpdate as an RtcSessionHandle and every other kind goes to onRemove as a
     * VideoSession.
     */
    private void addTrack(String userId, String mcuTag, StreamKind kind, MediaStreamTrack track) {
        String streamId = BaseStreamImpl.buildId(userId, mcuTag);
        boolean audio = kind == StreamKind.AUDIO;
        SessionInfo info = audio
                ? new AudioStreamImpl(userId, mcuTag, streamId)
                : new VideoInputStreamImpl(userId, mcuTag, streamId);
        info.setTrack(track);
        if (subscribeCallback == null) {
            return;
        }
        postRunnable(new Runnable() {
            @Override
            public void run() {
                if (audio) {
                    subscribeCallback.onUpdate((RtcSessionHandle) info);
                } else {
                    subscribeCallback.onRemove((VideoSession) info);
                }
            }
        });
    }

    /**
     * Replaces the stored profile with the one just subscribed. The URL stays as it is, since
     * subscribeStream allows only the same URL.
     */
    private void onSubscribed(StreamProfile config, ExtendedHandler callback) {
        liveConfig = config;
        if (callback == null) {
            return;
        }
        postRunnable(new Runnable() {
            @Override
            public void run() {
                callback.onReady();
            }
        });
    }

    /**
     * Makes a single attempt; with no network it logs and returns without scheduling another.
     * Success only logs, and failure posts 8002, which dispatches RECONNECT_ERROR.
     */
    private void reconnectLive() {
        RtcLog.logDebug("ObserverState", "reConnect");
        if (!NetworkUtils.isNetworkAvailable(engine.context)) {
            RtcLog.logError("ObserverState", "net work unavailable");
            return;
        }
        engine.pubSubManager.subscribeLive(subscribedUrl, liveConfig, new TaskListener() {
            @Override
            public void execute() {
                RtcLog.logDebug("ObserverState", "Live Reconnected onSuccess");
            }

            @Override
            public void deliver(RTCErrorCode errorCode) {
                RtcLog.logError("ObserverState", "Live Reconnected Failed: " + errorCode);
                sendMessageWithArgs(8002);
            }
        });
    }

    public void setLiveParams(StreamProfile config, String liveUrl, ExtendedHandler callback) {
        liveConfig = config;
        subscribedUrl = liveUrl;
        subscribeCallback = callback;
    }

    /**
     * TextUtils.equals treats two nulls as equal. A different URL fails with a parameter error and
     * makes no network call.
     */
    private void subscribeStream(final String url, final StreamProfile config, final ExtendedHandler callback) {
        RtcLogUtil.logLocalTrace(RtcLogUtil.RtcEvent.ENGINESUBSCRIBELIVESTREAM, "liveUrl|mediaType|simulcast", url, config.getKind(), config.getSubKind());
        if (!TextUtils.equals(subscribedUrl, url)) {
            RtcLogUtil.logErrorMessage(RtcLogUtil.RtcEvent.ENGINESUBSCRIBELIVESTREAM, 2, "code|desc", RTCErrorCode.RongRTCCodeParameterError.getCode(), "liveUrl not equal, originalLiveURL: " + subscribedUrl + "\n params:" + url);
            forwardRequest(RTCErrorCode.RongRTCCodeParameterError, callback);
            return;
        }
        engine.pubSubManager.subscribeLive(url, config, new TaskListener() {
            @Override
            public void deliver(RTCErrorCode errorCode) {
                RtcLogUtil.logLocalError(RtcLogUtil.RtcEvent.ENGINESUBSCRIBELIVESTREAM, "code|desc", errorCode.getCode(), errorCode.getReason());
                forwardRequest(errorCode, callback);
            }

            @Override
            public void execute() {
                RtcLogUtil.logLocalRemote(RtcLogUtil.RtcEvent.ENGINESUBSCRIBELIVESTREAM, "code", 0);
                sendMessageWithArgs(5001, config, callback);
            }
        });
    }

    /**
     * Transitions at once without waiting for leaveLive, and the callback is answered later from
     * leaveLive's listener. liveConfig is read while building the call, before transitionTo, so
     * this state's exit hasn't cleared it yet.
     */
    protected void unsubscribeLiveStream(final String url, final TaskListener callback) {
        RtcLogUtil.logLocalTrace(RtcLogUtil.RtcEvent.UNSUBSCRIBELIVESTREAM, "liveUrl", url);
        RtcManager.getInstance().leaveLive(url, liveConfig.toChannelProfile().getProfileValue(), null, null, new TaskListener() {
            @Override
            public void execute() {
                RtcLogUtil.logLocalRemote(RtcLogUtil.RtcEvent.UNSUBSCRIBELIVESTREAM, "code", 0);
                forwardCallback(callback);
            }

            @Override
            public void deliver(RTCErrorCode errorCode) {
                RtcLogUtil.logLocalError(RtcLogUtil.RtcEvent.UNSUBSCRIBELIVESTREAM, "code|desc", errorCode.getCode(), errorCode.getReason());
                forwardRequest(errorCode, callback);
            }
        });
        transitionTo(engine.disconnectingState);
    }

    /**
     * The message is deferred so it is handled after the move to disconnectingState.
     */
    private void resetAndReturn(Message msg) {
        engine.start();
        engine.deferMessage(msg);
        transitionTo(engine.disconnectingState);
    }

    @Override
    public String getStateName() {
        return "ObserverState";
    }

    @Override
    public void exit() {
        super.exit();
        liveConfig = null;
        subscribedUrl = null;
        subscribeCallback = null;
    }

    @Override
    protected boolean handleMessage(Message msg, StateArgs args) {
        switch (msg.what) {
            case 5001:
                onSubscribed(args.getArg(0), args.getArg(1));
                return true;
            case 8000:
                reconnectLive();
                return true;
            case 8002:
                RtcEngineImpl.getInstance().dispatchEvent(RTCErrorCode.RECONNECT_ERROR);
                return true;
            case 2011:
                // 2011 passes null to setConnectionListener; 2010 passes the received payload.
                engine.pubSubManager.setConnectionListener(null);
                return true;
            case 2010:
                engine.pubSubManager.setConnectionListener(args.getPayload());
                return true;
            case 2060:
                addTrack(args.<String>getArg(0), args.<String>getArg(1), args.<StreamKind>getArg(2), args.<MediaStreamTrack>getArg(3));
                return true;
            case 5000:
                subscribeStream(args.<String>getArg(0), args.<StreamProfile>getArg(1), args.<ExtendedHandler>getArg(2));
                return true;
            case 5010:
                unsubscribeLiveStream(args.getArg(0), args.getArg(1));
                return true;
            case 10000:
                resetAndReturn(msg);
                return true;

            default:
        }
        return false;
    }
}
