/*
 * Stand-in for io.rong.callkit.RongCallKit (RongCloud audio/video call kit, not served; its call screens are not
 * rebuilt). As a module of the IM library (the IM kit loads it) it sets up calls through app.call.CallManager once the
 * IM client has connected, and listens to the calls as its screens would: it keeps what they would show (the call's
 * state, the local and remote views, the hang-up reason). startSingleCall places the call; accept and hangUp are the
 * screens' buttons.
 */
package io.rong.callkit;

import android.content.Context;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.List;

import app.call.CallError;
import app.call.CallEventHandler;
import app.call.CallInfo;
import app.call.CallLifecycleListener;
import app.call.CallManager;
import app.call.CallMode;
import app.call.HangupReason;
import io.rong.imlib.ConnectionStatusListener;
import io.rong.imlib.IHandler;
import io.rong.imlib.b0;
import io.rong.imlib.s1;
import io.rong.imlib.model.MediaType;
import io.rong.imlib.model.Message2;
import io.rong.imlib.model.MessageContent;

public class RongCallKit implements b0 {

    public enum CallMediaType {
        CALL_MEDIA_TYPE_VIDEO
    }

    /** What the call screen shows. */
    public enum CallState {
        IDLE, OUTGOING, RINGING, INCOMING, CONNECTED, ENDED
    }

    private static Context context;
    private static IHandler imClient;

    private static volatile CallState state = CallState.IDLE;
    private static volatile CallInfo callInfo;
    private static volatile SurfaceView localView;
    private static volatile SurfaceView remoteView;
    private static volatile HangupReason hangupReason;

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        CallManager.getInstance().startCall(targetId, CallMode.VIDEO);
    }

    /** The incoming-call screen's accept button. */
    public static void accept() {
        CallManager.getInstance().acceptCall();
    }

    /** The hang-up button, also decline on the incoming-call screen. */
    public static void hangUp() {
        CallManager.getInstance().hangUpCall();
    }

    public static CallState getState() {
        return state;
    }

    public static CallInfo getCallInfo() {
        return callInfo;
    }

    public static SurfaceView getLocalView() {
        return localView;
    }

    public static SurfaceView getRemoteView() {
        return remoteView;
    }

    public static HangupReason getHangupReason() {
        return hangupReason;
    }

    private static void show(CallState newState, CallInfo info) {
        state = newState;
        if (info != null) {
            callInfo = info;
        }
    }

    private static final CallLifecycleListener RECEIVED = new CallLifecycleListener() {
        /** The call machine's "received call". */
        @Override
        public void onCallEnded(CallInfo info) {
            localView = null;
            remoteView = null;
            hangupReason = null;
            show(CallState.INCOMING, info);
        }

        /** The call machine's "check permission": the screen would ask for the camera and microphone. */
        @Override
        public void onCallStarted(CallInfo info) {
        }
    };

    private static final CallEventHandler SCREEN = new CallEventHandler() {
        @Override
        public void onCallOutgoing(CallInfo info, SurfaceView view) {
            localView = view;
            remoteView = null;
            hangupReason = null;
            show(CallState.OUTGOING, info);
        }

        @Override
        public void onRemoteUserRinging(String userId) {
            show(CallState.RINGING, null);
        }

        @Override
        public void onCallConnected(CallInfo info, SurfaceView view) {
            localView = view;
            show(CallState.CONNECTED, info);
        }

        @Override
        public void onRemoteUserJoined(String userId, CallMode mode, int type, SurfaceView view) {
            remoteView = view;
        }

        @Override
        public void onCallDisconnected(CallInfo info, HangupReason reason) {
            hangupReason = reason;
            localView = null;
            remoteView = null;
            show(CallState.ENDED, info);
        }

        @Override public void onRemoteUserInvited(String userId, CallMode mode) {}
        @Override public void onError(CallError error) {}
        @Override public void onNetworkSendLost(int lossRate, int delay) {}
        @Override public void onRemoteUserLeft(String userId, HangupReason reason) {}
        @Override public void onRemoteCameraDisabled(String userId, boolean disabled) {}
        @Override public void onFirstRemoteVideoFrame(String userId, int width, int height) {}
        @Override public void onNetworkReceiveLost(String userId, int lossRate) {}
        @Override public void onRemoteUserUnpublishVideoStream(String userId, String streamId, String tag) {}
        @Override public void onMediaTypeChanged(String userId, CallMode mode, SurfaceView view) {}
        @Override public void onRemoteUserPublishVideoStream(String userId, String streamId, String tag, SurfaceView view) {}
        @Override public void onRemoteMicrophoneDisabled(String userId, boolean disabled) {}
        @Override public void onAudioLevelSend(String audioLevel) {}
        @Override public void onAudioLevelReceive(HashMap<String, String> audioLevel) {}
    };

    // The IM module: the context and the IM link are kept; calls are set up once the user has logged in.
    @Override
    public void K(Context context, String appKey) {
        RongCallKit.context = context;
    }

    @Override
    public void z(Context context, IHandler handler, s1 filter) {
        imClient = handler;
    }

    @Override
    public void r(String userId, String token) {
        CallManager.getInstance().init(context, imClient);
        CallManager.getInstance().setCallListener(SCREEN);
        CallManager.getInstance().setReceivedCallListener(RECEIVED);
    }

    @Override public void q(ConnectionStatusListener.ConnectionStatus status) {}
    @Override public void e() {}
    @Override public boolean C(Message2 message, int left, boolean offline, int cmdLeft) { return false; }
    @Override public boolean D(MediaType type) { return false; }
    @Override public List<Class<? extends MessageContent>> u() { return null; }
    @Override public List<Class<? extends MessageContent>> h() { return null; }
}
