/*
 * Runs one audio/video call as a state machine with eight states: UnInit, Idle, CheckPermission,
 * Incoming, Outgoing, Connecting, Connected and Disconnecting. Each state's d(Message) switches on
 * message.what. Some codes carry an l_2 whose content is signalling such as InviteMessage or
 * HangupMessage, and others are posted by send callbacks, by the 60-second timer tasks or by the
 * EngineMessageListener built on h(). A state moves on by passing the next state object to x. All
 * states read and change the one callSession field, which IdleState clears on entry. Signalling is
 * sent either through voipProxy or through imClient.forwardMessage, and app callbacks are posted
 * to the main-looper handler that init creates.
 */
package app.call;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import app.call.message.AcceptMessage;
import app.call.message.ChangeMediaMessage;
import app.call.message.HangupMessage;
import app.call.message.InviteMessage;
import app.call.message.ModifyMemberMessage;
import app.call.message.RingingMessage;
import app.push.PushTypes;
import app.push.message.CallInviteMessage;

import io.rong.common.h_2;
import io.rong.imlib.c2;
import io.rong.imlib.model.l_2;
import io.rong.imlib.ImEngine;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Created only by getInstance through the private constructor and kept in the static instance
 * field, which the static listener wrappers and notifyBusyLine post through.
 */
class CallStateMachine extends io.rong.imlib.m3.c_2 {

    /**
     * Used as the log tag and also passed by getInstance as the name for the superclass
     * constructor.
     */
    private static final String TAG = "x";
    /**
     * Created on first getInstance. The received-call wrapper and notifyBusyLine test it for null
     * and drop the event when it is unset.
     */
    private static CallStateMachine instance;

    /**
     * Holds the wrapper built by setReceivedCallListener. CheckPermissionState calls onCallStarted
     * on it when entered, and IdleState calls onCallEnded on it after an invite or member change
     * has moved the local user on.
     */
    private static CallLifecycleListener receivedCallListener;
    /**
     * When this is non-null and the session's isCaller is true, each send method hands its message
     * to this object instead of imClient.forwardMessage, and getMediaId reads the media id from
     * the message content.
     */
    private static CallRequestHandler voipProxy;
    /**
     * Reached only through notifyBusyLine, which calls onEvent on the main thread with a CallInfo
     * built from the second call's message and HangupReason.BUSY_LINE.
     */
    private static CallListener busyLineListener; //当会话中再收到其他人的邀请时触发该事件

    /**
     * Read at send time by buildRemotePreConfig for invite and member-change messages. When it is
     * null those messages get a null push config.
     */
    private static io.rong.imlib.model.MessagePushConfig inviteMessageConfig;//邀请及增加人员时的消息推送配置
    /**
     * Read at send time by buildLocalPreConfig for hangup messages. When it is null hangups get a
     * null push config.
     */
    private static io.rong.imlib.model.MessagePushConfig hangupMessageConfig;//挂断时的消息推送配置

    /**
     * Holds the wrapper built by setCallListener. The code reads it only through getCallListener,
     * which substitutes a logging proxy while it is null.
     */
    private CallEventHandler callListener;//音视频响应
    /**
     * Null outside a call. initCallInfoFromInvite, initCallInfoFromModifyMember or IdleState's 101
     * branch fills it, and IdleState's entry, CheckPermissionState's 109 branch and UnInitState's
     * strategy-off branch set it back to null.
     */
    private CallSession callSession;//主要音视频信息载体
    private Context context;
    /**
     * resetTimer replaces this with a new Timer, because a cancelled java.util.Timer throws
     * IllegalStateException on any later schedule.
     */
    private Timer timer; //用来处理超过60s后对端没响应
    private io.rong.imlib.IHandler imClient;//im 客户端
    /**
     * Keyed by user id. setupTimerTask adds at most one entry per id, and the entry stays after
     * its task has run until cancelTimerTask or resetTimer removes it.
     */
    private Map<String, TimerTask> timerTasks; //用来处理超过60s后对端没响应
    /**
     * startEngine creates this only while it is null, and stopEngine releases it and sets it to
     * null. DisconnectingState's entry chooses between leaveChannel and an immediate
     * disconnectCall depending on whether it is set.
     */
    private CallEngine voIPEngine;//音视频引擎
    /**
     * ConnectedState's 203 branch adds an obj value here when its user id is empty. Its 106 branch
     * looks up p() of the incoming message here and removes the entry once handled.
     */
    private List<String> cachedMediaIds; // 缓存暂时找不到对应用户的 id
    /**
     * registerCallReceiver creates and registers this when ConnectingState sees code 201. The
     * onCallDisconnected wrapper unregisters it.
     */
    private CallStateReceiver callReceiver;
    /**
     * Created on the main looper in init. postToHandler uses it, so the listener wrappers cannot
     * post before init has run.
     */
    private Handler handler;

    /**
     * Passed to startCapture together with cameraId and cameraCallback once startCameraCapture has
     * set a camera id other than -1. releaseCamera resets it to false.
     */
    private boolean mirrorEnabled;
    /**
     * encodeConfig, videoConfig and audioConfig are handed to a new engine in startEngine before
     * init. startEngine returns early while an engine exists, so a later change reaches only the
     * next engine it creates.
     */
    private rtc.api.RtcConfig.Builder encodeConfig = null;
    /**
     * The constructor sets a 480x640, 15 fps default, and setVideoConfig replaces it.
     */
    private app.rtc.session.VideoEncoderConfig.VideoEncoderConfigBuilder videoConfig = null;//视频编码参数
    private app.rtc.session.ConfigSource.Provider audioConfig = null;
    /**
     * When this is non-null, startEngine installs a FrameProcessor whose process returns
     * cameraEventListener.filter(frame) for each frame.
     */
    private FrameFilter cameraEventListener = null;
    /**
     * -1 selects startDefaultCapture(). Any other value makes setupLocalVideo use startCapture
     * with mirrorEnabled and cameraCallback.
     */
    private int cameraId = -1;//摄像头id
    /**
     * Passed to startCapture with cameraId. releaseCamera sets it back to null.
     */
    private CallStateCallback cameraCallback = null;

    /**
     * init registers each of these eight state objects with addState, and the states move between
     * one another by passing one of them to x.
     */
    private io.rong.imlib.m3.b checkPermissionState = new CheckPermissionState();//等待权限检查
    private io.rong.imlib.m3.b unInitState = new UnInitState();
    private io.rong.imlib.m3.b idleState = new IdleState();//待机状态
    private io.rong.imlib.m3.b incomingState = new IncomingState();//被动接收
    private io.rong.imlib.m3.b outgoingState = new OutgoingState();//主动拨出状态
    private io.rong.imlib.m3.b connectingState = new ConnectingState();//通话连接中
    private io.rong.imlib.m3.b connectedState = new ConnectedState();//通话已连接
    private io.rong.imlib.m3.b disconnectingState = new DisconnectingState();//通话挂断

    /**
     * When non-null, startEngine passes this to setVoipListener on a newly created engine.
     */
    private app.listener.BaseListener videoEffect = null;
    /**
     * startEngine passes rotationSetting and orientationSetting to setResolution right after
     * engine init.
     */
    private int rotationSetting = 0;
    private int orientationSetting = -1;
    /**
     * Appended to a user id to form the stream id for remote video. For example, user "u1" gives
     * "u1_RongCloudRTC", which setupRemoteVideo and setupOrReuseVideo bind.
     */
    private String remoteVideoSuffix = "_RongCloudRTC";

    /**
     * IdleState sets this when a HangupMessage whose p() is the local user arrives while idle. A
     * later invite with the same call id then goes straight to DisconnectingState with
     * OTHER_DEVICE_HAD_ACCEPTED instead of ringing.
     */
    private String hangupBeforeInviteCallId = "";
    /**
     * Set by DisconnectingState's entry and by CheckPermissionState's 109 branch, and cleared in
     * DisconnectingState for codes 202, 404 and 405. canCallContinued answers false for this call
     * id.
     */
    private String alreadyHangupCallId = "";

    /**
     * Reached only through getInstance. It passes the tag to the superclass and starts from a
     * 480x640, 15 fps encoder config that setVideoConfig can replace before the engine is created.
     */
    private CallStateMachine(String tag) {
        super(tag);
        app.rtc.session.VideoEncoderConfig.VideoEncoderConfigBuilder builder = app.rtc.session.VideoEncoderConfig.VideoEncoderConfigBuilder.create();
        builder.setResolution(rtc.model.Resolution.RESOLUTION_480_640);
        builder.setFrameRate(rtc.model.FrameRate.Fps_15);
        videoConfig = builder;
    }

    /**
     * 发送挂断信令
     */
    private void sendHangupMessage(io.rong.imlib.model.Conversation.ConversationType targetType, String targetId, String callId, HangupReason reason, CallResultCallback callback) {
        // Builds the hangup for callId and reason. Recipients and the call-id extra always come
        // from callSession, so callSession must be non-null even though targetType and targetId
        // are passed in. Those two are used only to build the l_2 through l_2.x.
        HangupMessage message = new HangupMessage();
        message.setCallId(callId);
        message.setReason(reason);
        final l_2 msg = l_2.x(targetId, targetType, message);
        // For a PRIVATE conversation the session's call id becomes the push collapse id. Any other
        // type passes "".
        msg.J(buildLocalPreConfig(callSession.getConversationType().equals(io.rong.imlib.model.Conversation.ConversationType.PRIVATE) ? callSession.getCallId() : ""));
        // With voipProxy set on the caller's side the hangup goes to cancelRequest with the
        // session's user ids and a call-id-only extra. Otherwise it is forwarded through imClient.
        if (voipProxy != null && callSession.isCaller()) {
            msg.K("RC:VCHangup");
            voipProxy.cancelRequest(callSession.getUserIds(), msg, null,
                    buildCallExtra(null, null, callSession.getCallId()), new CallRequestHandler.RequestCallback() {
                    });
        } else {
            try {
                List<String> targetIds = callSession.getUserIds();
                String[] userIdArray = targetIds.toArray(new String[targetIds.size()]);
                io.rong.imlib.h3.y messageOptions = new io.rong.imlib.h3.y();
                messageOptions.b(true);
                // Success and failure are only logged, so a failed hangup send does not change
                // state. The extra built here is JSON holding just the call id.
                imClient.forwardMessage(msg, null, buildCallExtra(null, null, callSession.getCallId()), userIdArray, messageOptions, new c2.a() {
                    @Override
                    public void z(final l_2 message2, final int i) {
                        h_2.b(TAG, "sendHangupMessage()->sendDirectionalMessageOption()->onError() code :" + i);
                        CallLogger.logLocalErrorWithCode(CallLogger.LogEvent.HANGUP_CALL, 2, "code|callId|desc",
                                i, getCallId(), "send im hangup message error");
                    }

                    @Override
                    public void g(l_2 message2) {
                        h_2.d(TAG, "sendHangupMessage()->sendDirectionalMessageOption()->onSuccess()");
                        CallLogger.logRequest(CallLogger.LogEvent.HANGUP_CALL, "code|callId", 0, getCallId());
                    }

                    @Override
                    public void k(l_2 message2) {
                        h_2.d(TAG, "sendHangupMessage()->sendDirectionalMessageOption()->onAttached()");
                    }
                });
            } catch (RemoteException e) {
                h_2.b(TAG, "sendHangupMessage exception");
                e.printStackTrace();
            }
        }
    }

    /**
     * 通话中收到邀请时，给邀请中的所有人发送忙线挂断
     */
    private void sendGroupHangupMessage(final InviteMessage message, String targetId, io.rong.imlib.model.Conversation.ConversationType targetType, String senderId) {
        // Collects the sender, then each invitee and each observer of the other call, skipping the
        // local user, and sends each of them a BUSY_LINE hangup. For example, sender A, invitees
        // [me, B] and observers [C] give [A, B, C]. Duplicates are kept, and the sender is added
        // without the local-user check.
        List<String> list = new ArrayList<>();
        list.add(senderId);
        for (String id : message.getInvitees()) {
            if (TextUtils.equals(callSession.getLocalUserId(), id)) {
                continue;
            }
            list.add(id);
        }
        for (String id : message.getObservers()) {
            if (TextUtils.equals(callSession.getLocalUserId(), id)) {
                continue;
            }
            list.add(id);
        }
        String[] userIdArray = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            userIdArray[i] = list.get(i);
        }
        // The call id sent is the other call's id from the message. The current session still
        // supplies the routing choice and the extra JSON, so callSession must be set.
        sendHangupToTargets(targetId, userIdArray, message.getCallId(), targetType);
    }

    /**
     * 给所有挂断
     */
    private void sendHangupMessageToEveryone(ModifyMemberMessage message, String targetId, io.rong.imlib.model.Conversation.ConversationType targetType, String senderId) {
        // Like sendGroupHangupMessage, but drawn from a ModifyMemberMessage: the sender, the added
        // ids, the observer ids and the participants' user ids, each skipping the local user. For
        // example, sender A, added [me, B] and participants [A, D] give [A, B, A, D].
        List<String> list = new ArrayList<>();
        list.add(senderId);
        for (String id : message.getAddedIds()) {
            if (TextUtils.equals(callSession.getLocalUserId(), id)) {
                continue;
            }
            list.add(id);
        }
        for (String id : message.getObserverIds()) {
            if (TextUtils.equals(callSession.getLocalUserId(), id)) {
                continue;
            }
            list.add(id);
        }
        for (CallUserProfile participant : message.getParticipants()) {
            if (TextUtils.equals(callSession.getLocalUserId(), participant.getUserId())) {
                continue;
            }
            list.add(participant.getUserId());
        }
        String[] userIdArray = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            userIdArray[i] = list.get(i);
        }
        sendHangupToTargets(targetId, userIdArray, message.getCallId(), targetType);
    }

    /**
     * 以忙线原因向指定用户发送挂断
     */
    private void sendHangupToTargets(final String targetId, String[] userIdArray, String callId, final io.rong.imlib.model.Conversation.ConversationType conversationType) {
        // The reason is fixed to BUSY_LINE. The message's call id is the other call's, while the
        // extra JSON carries the current session's call id.
        HangupMessage message = new HangupMessage();
        message.setCallId(callId);
        message.setReason(HangupReason.BUSY_LINE);
        CallLogger.logLocalTrace(CallLogger.LogEvent.HANGUP_CALL_IN_CALL, "targetId|conversationType|callId",
                targetId, conversationType.getName(), callId);
        final l_2 msg = l_2.x(targetId, conversationType, message);
        // Routing matches sendHangupMessage, but the recipients are the explicit userIdArray, not
        // the session's users.
        if (voipProxy != null && callSession.isCaller()) {
            msg.K("RC:VCHangup");
            voipProxy.cancelRequest(Arrays.asList(userIdArray), msg, "[结束通话]",
                    buildCallExtra(null, null, callSession.getCallId()), new CallRequestHandler.RequestCallback() {
                    });
        } else {
            try {
                io.rong.imlib.h3.y extra = new io.rong.imlib.h3.y();
                extra.b(true);
                // The second argument "[结束通话]" is passed with the message on both paths.
                imClient.forwardMessage(msg, "[结束通话]", buildCallExtra(null, null, callSession.getCallId()), userIdArray, extra, new c2.a() {
                    @Override
                    public void z(final l_2 message, final int i) {
                        CallLogger.logErrorWithCode(CallLogger.LogEvent.HANGUP_CALL_IN_CALL, 2, "code|targetId|conversationType|callId|desc",
                                i, targetId, conversationType.getName(), getCallId(), "sendHangupMessageWhenInCall im  message error");
                        h_2.b(TAG, "send hungup error: " + i);
                    }

                    @Override
                    public void g(l_2 message) {
                        CallLogger.logResponse(CallLogger.LogEvent.HANGUP_CALL_IN_CALL, "code|callId", 0, getCallId());
                    }

                    @Override
                    public void k(l_2 message) {

                    }
                });
            } catch (RemoteException e) {
                h_2.b(TAG, "sendHangupMessage exception");
                e.printStackTrace();
            }
        }
    }

    /**
     * 给被叫发送通知
     */
    private void sendInviteMessage(final List<String> userIds, final CallResultCallback callback) {
        // Builds the InviteMessage from session fields and sends it only to userIds. On a
        // forwardMessage success the callback gets p() of the sent message and getMediaId, and on
        // failure it gets the error code, which IdleState turns into code 407 for
        // REJECTED_BY_BLACKLIST and 401 otherwise.
        InviteMessage message = new InviteMessage();
        message.setMediaType(callSession.getMediaType());
        message.setEngineType(callSession.getEngineType());
        message.setInvitees(userIds);
        // Observers are set only when the session has a subscribed list. Otherwise the message
        // keeps InviteMessage's own default.
        if (callSession.getSubscribedUserIds() != null)
            message.setObservers(callSession.getSubscribedUserIds());
        message.setExtra(callSession.getExtra());
        message.setCallId(callSession.getCallId());

        final l_2 msg = l_2.x(callSession.getTargetId(), callSession.getConversationType(), message);
        // Push config comes from inviteMessageConfig, with the call id as collapse id for PRIVATE
        // conversations.
        msg.J(buildRemotePreConfig(callSession.getConversationType().equals(io.rong.imlib.model.Conversation.ConversationType.PRIVATE) ? callSession.getCallId() : ""));
        if (voipProxy != null && callSession.isCaller()) {
            voipProxy.sendRequest(new CallRequestHandler.InviteCallback() {
            });
        } else {
            try {
                String[] userIdArray = userIds.toArray(new String[userIds.size()]);
                io.rong.imlib.h3.y messageOptions = new io.rong.imlib.h3.y();
                messageOptions.b(true);
                // The extra is JSON with the media type, the invitee list and the call id, as
                // built by buildCallExtra.
                imClient.forwardMessage(msg, null, buildCallExtra(callSession.getMediaType(), userIds, callSession.getCallId()), userIdArray, messageOptions, new c2.a() {
                    @Override
                    public void z(final l_2 message, final int i) {
                        Log.i(TAG, "sendInviteMessage->libStub.sendDirectionalMessageOption errorCode=" + i);
                        CallLogger.logErrorWithCode(CallLogger.LogEvent.START_CALL, 2, "code|targetId|conversationType|callId|desc",
                                i, callSession.getTargetId(), callSession.getConversationType(), getCallId(), "send im invite message error");
                        if (callback != null) {
                            callback.onError(i);
                        }
                    }

                    @Override
                    public void g(l_2 message2) {
                        if (callback != null) {
                            // The media id comes from getMediaId on the sent message, and
                            // onSuccess receives it with p() of that message.
                            String mediaId = getMediaId(message2);
                            callback.onSuccess(message2.p(), mediaId);
                        }
                    }

                    @Override
                    public void k(l_2 message2) {

                    }
                });
            } catch (RemoteException e) {
                h_2.b(TAG, "sendInviteMessage exception");
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送增加成员的信令
     */
    private void sendModifyMemberMessage(final List<String> addedIds, final List<String> observerIds,
                                         final CallResultCallback callback) {
        // Builds an ADD ModifyMemberMessage from the session's call id, caller, inviter, engine,
        // media type and extra. The invitees and observers come from the arguments.
        ModifyMemberMessage message = new ModifyMemberMessage();
        message.setCallId(callSession.getCallId());
        message.setCallerUserId(callSession.getCallerUserId());
        message.setInviterUserId(callSession.getInviterUserId());
        message.setAddedIds(addedIds);
        message.setObserverIds(observerIds);
        message.setEngineType(callSession.getEngineType());
        message.setMediaType(callSession.getMediaType());
        message.setModifyType(ModifyMemberType.MODIFY_MEM_TYPE_ADD);
        message.setExtra(callSession.getExtra());
        //所有参与人
        List<String> userIdList = new ArrayList<>();
        List<CallUserProfile> participantList = callSession.getRemoteUsers();
        // The message is given this copy, taken before the added ids are appended below, so it
        // lists only members present before this request.
        List<CallUserProfile> participants = new ArrayList<>(participantList);
        List<String> list = new ArrayList<>();
        for (CallUserProfile participant : participants) {
            userIdList.add(participant.getUserId());
            if (!participant.getUserId().equals(callSession.getLocalUserId())) {
                list.add(participant.getUserId());
            }
        }
        // Each added id gets a new IDLE profile appended to the list returned by getRemoteUsers,
        // not to the copy sent in the message.
        for (String id : addedIds) {
            CallUserProfile profile = new CallUserProfile();
            profile.setUserId(id);
            profile.setMediaType(callSession.getMediaType());
            profile.setCallStatus(ParticipantState.IDLE);
            // The user type is set only when observerIds is non-null. Otherwise the new profile
            // keeps CallUserProfile's default.
            if (message.getObserverIds() != null) {
                profile.setUserType(message.getObserverIds().contains(id) ? MediaSettings.OBSERVER : MediaSettings.NORMAL);
            }
            participantList.add(profile);
            if (!id.equals(callSession.getLocalUserId())) {
                list.add(id);
            }
        }
        message.setParticipants(participants);

        final l_2 msg = l_2.x(callSession.getTargetId(), callSession.getConversationType(), message);
        msg.J(buildRemotePreConfig(callSession.getConversationType().equals(io.rong.imlib.model.Conversation.ConversationType.PRIVATE) ? callSession.getCallId() : ""));
        if (voipProxy != null && callSession.isCaller()) {
            voipProxy.sendRequest(new CallRequestHandler.InviteCallback() {
            });
        } else {
            try {
                // Recipients are whatever callSession.getUserIds() returns at this point, read
                // after the new profiles were appended.
                List<String> targetIds = callSession.getUserIds();
                String[] userIdArray = targetIds.toArray(new String[targetIds.size()]);
                io.rong.imlib.h3.y options = new io.rong.imlib.h3.y();
                options.b(true);
                imClient.forwardMessage(msg, null, buildCallExtra(callSession.getMediaType(), userIdList, callSession.getCallId()), userIdArray, options, new c2.a() {
                    @Override
                    public void z(final l_2 message2, final int i) {
                        h_2.b(TAG, "sendModifyMemberMessage->libStub.sendDirectionalMessageOption errorCode=" + i);
                        CallLogger.logErrorWithCode(CallLogger.LogEvent.MODIFY_MEMBER, 2, "code|callId|desc",
                                i, getCallId(), "send im  message error");
                        if (callback != null) {
                            callback.onError(i);
                        }
                    }

                    @Override
                    public void g(l_2 message2) {
                        h_2.d(TAG, "sendModifyMemberMessage->sendDirectionalMessageOption->onSuccess");
                        CallLogger.logRequest(CallLogger.LogEvent.MODIFY_MEMBER, "code|callId", 0, getCallId());
                        if (callback != null) {
                            // As with invites, success reports p() of the sent message and its
                            // media id, and OutgoingState, ConnectingState and ConnectedState use
                            // that to mark the added ids INCOMING and start their timers.
                            String mediaId = getMediaId(message2);
                            callback.onSuccess(message2.p(), mediaId);
                        }
                    }

                    @Override
                    public void k(l_2 message2) {
                        h_2.b(TAG, "sendModifyMemberMessage->sendDirectionalMessageOption->onAttached");
                    }
                });
            } catch (RemoteException e) {
                h_2.b(TAG, "sendModifyMemberMessage exception");
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送响铃响应
     */
    private void sendRingingMessage(String callId) {
        // Sends a RingingMessage for callId to the session's user ids with no extra JSON and no
        // push config. Results are only logged.
        RingingMessage message = new RingingMessage();
        message.setCallId(callId);
        final l_2 msg = l_2.x(callSession.getTargetId(), callSession.getConversationType(), message);
        CallLogger.logLocalTrace(CallLogger.LogEvent.CALL_RINGING, "targetId|conversationType|callId",
                callSession.getTargetId(), callSession.getConversationType().getName(), callId);
        // On the caller side with voipProxy set, the message goes to cancelRequest rather than
        // being forwarded.
        if (voipProxy != null && callSession.isCaller()) {
            msg.K("RC:VCRinging");
            voipProxy.cancelRequest(callSession.getUserIds(), msg, null,
                    null, new CallRequestHandler.RequestCallback() {
                    });
        } else {
            try {
                List<String> targetIds = callSession.getUserIds();
                String[] userIdArray = targetIds.toArray(new String[targetIds.size()]);
                io.rong.imlib.h3.y options = new io.rong.imlib.h3.y();
                options.b(true);
                imClient.forwardMessage(msg, null, null, userIdArray, options, new c2.a() {

                    @Override
                    public void z(final l_2 message, final int i) {
                        h_2.b(TAG, "sendRingingMessage->libStub.sendDirectionalMessageOption errorCode=" + i);
                        CallLogger.logErrorWithCode(CallLogger.LogEvent.CALL_RINGING, 2, "code|callId|desc",
                                i, getCallId(), "send im  message error");
                    }

                    @Override
                    public void g(l_2 message2) {
                        h_2.d(TAG, "sendRingingMessage->sendDirectionalMessageOption->onSuccess");
                        CallLogger.logRequest(CallLogger.LogEvent.CALL_RINGING, "code|callId",
                                0, getCallId());
                    }

                    @Override
                    public void k(l_2 message2) {
                        h_2.b(TAG, "sendRingingMessage->sendDirectionalMessageOption->onAttached");
                    }

                });
            } catch (RemoteException e) {
                h_2.b(TAG, "sendRingingMessage exception");
                e.printStackTrace();
            }
        }
    }

    /**
     * ---------------------
     * 主要逻辑外接的监听器
     * -------------
     */
    static void setBusyLineListener(CallListener listener) {
        // Static, so it can be set before getInstance or init. notifyBusyLine reads it at the time
        // a busy call is detected.
        busyLineListener = listener;
    }

    /**
     * Only the references are stored. buildRemotePreConfig and buildLocalPreConfig read them each
     * time a message is sent.
     */
    static void setMessageConfigs(io.rong.imlib.model.MessagePushConfig inviteConfig, io.rong.imlib.model.MessagePushConfig hangupConfig) {
        inviteMessageConfig = inviteConfig;
        hangupMessageConfig = hangupConfig;
    }

    /**
     * Wraps listener so that each callback logs the CallInfo, then runs the real callback on the
     * main looper through instance.postToHandler. When instance is null the event is logged as an
     * error and dropped, and the listener null check happens on the main thread.
     */
    static void setReceivedCallListener(final CallLifecycleListener listener) {
        h_2.d(TAG, "setReceivedCallListener, listener = " + listener);
        receivedCallListener = new CallLifecycleListener() {
            @Override
            public void onCallStarted(final CallInfo callInfo) {
                CallLogger.logLocalState(CallLogger.LogEvent.CHECK_PERMISSION,
                        "callSession", CallUtils.toJsonString(callInfo));
                if (instance == null) {
                    h_2.b(TAG, "RongVoIPManager does not init.");
                    CallLogger.logLocalError(CallLogger.LogEvent.RECEIVE_CALL_LISTENER, "code|state|desc",
                            rtc.model.RTCErrorCode.ILLEGALSTATE.getCode(), "onCheckPermission", "RongCallManager is null");
                    return;
                }
                // Posting through the main-looper handler makes the app's onCallStarted run on the
                // main thread, whatever thread the state machine calls from.
                instance.postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        h_2.d(TAG, "onCheckPermission.");
                        if (listener != null) {
                            listener.onCallStarted(callInfo);
                        } else {
                            CallLogger.logLocalState(CallLogger.LogEvent.RECEIVE_CALL_LISTENER, "state|desc",
                                    "onCheckPermission", "no callListener set");
                        }
                    }
                });
            }

            @Override
            public void onCallEnded(final CallInfo callInfo) {
                CallLogger.logLocalState(CallLogger.LogEvent.RECEIVED_CALL,
                        "callSession", CallUtils.toJsonString(callInfo));
                if (instance == null) {
                    h_2.b(TAG, "RongVoIPManager does not init.");
                    CallLogger.logLocalError(CallLogger.LogEvent.RECEIVE_CALL_LISTENER, "code|state|desc",
                            rtc.model.RTCErrorCode.ILLEGALSTATE.getCode(), "onReceivedCall", "RongCallManager is null");
                    return;
                }
                // The same pattern applies to onCallEnded: it is logged first, dropped when
                // instance is null, and otherwise posted.
                instance.postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        h_2.b(TAG, "onReceivedCall.");
                        if (listener != null) {
                            listener.onCallEnded(callInfo);
                        } else {
                            CallLogger.logLocalState(CallLogger.LogEvent.RECEIVE_CALL_LISTENER, "state|desc",
                                    "onReceivedCall", "no callListener set");
                        }
                    }
                });
            }
        };
    }

    /**
     * Creates a video view, sets it as the local view, and starts capture. voIPEngine is used
     * without a null check, so callers reach this only after startEngine has returned 0.
     */
    private SurfaceView setupLocalVideo() {
        h_2.d(TAG, "setupLocalVideo");
        SurfaceView surfaceView = voIPEngine.createVideoView(context);
        voIPEngine.setLocalView(surfaceView);
        h_2.d(TAG, "setupLocalVideo()-> cameraId :" + cameraId);
        // cameraId -1, the default and the value releaseCamera restores, selects
        // startDefaultCapture. An id set by startCameraCapture selects startCapture with
        // mirrorEnabled and cameraCallback.
        if (cameraId == -1) {
            voIPEngine.startDefaultCapture();
        } else {
            voIPEngine.startCapture(cameraId, mirrorEnabled, cameraCallback);
        }
        return surfaceView;
    }

    /**
     * Returns null when there is no engine. Otherwise the view is raised with setZOrderOnTop and
     * setZOrderMediaOverlay, and it is bound to the stream only when userId is non-empty.
     * ConnectedState passes the user id plus remoteVideoSuffix here, and a 213 message passes the
     * stream id.
     */
    private SurfaceView setupRemoteVideo(String userId) {
        h_2.d(TAG, "setupRemoteVideo, userId = " + userId);
        SurfaceView surfaceView = null;
        if (voIPEngine != null) {
            surfaceView = voIPEngine.createVideoView(context);
            surfaceView.setZOrderOnTop(true);
            surfaceView.setZOrderMediaOverlay(true);
            if (!TextUtils.isEmpty(userId))
                voIPEngine.setupRemoteVideo(surfaceView, userId);
        }
        return surfaceView;
    }

    /**
     * Schedules one task that, after timerInterval ms, sends a Message with what = event and obj =
     * targetId through h(). For example, ("B", 402, 60000) delivers code 402 with obj "B" after 60
     * s. Nothing is scheduled before init, when timerTasks is null, or while an entry for targetId
     * exists.
     */
    private void setupTimerTask(final String targetId, final int event, int timerInterval) {
        h_2.d(TAG, "setupTimerTask start : " + targetId + ", event : " + event + " , interval : " + timerInterval);
        if (timerTasks != null && !timerTasks.containsKey(targetId)) {
            h_2.d(TAG, "setupTimerTask success : " + targetId);
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's thread. Only this Message crosses back to the
                    // state machine, and it is built with Message.obtain from the shared pool.
                    Message message = Message.obtain();
                    message.what = event;
                    message.obj = targetId;
                    CallStateMachine.this.h().sendMessage(message);
                }
            };
            // The map entry is added before scheduling, so a second setup for the same id is
            // refused until cancelTimerTask or resetTimer removes it, even after this task has
            // run.
            timerTasks.put(targetId, timerTask);
            timer.schedule(timerTask, timerInterval);
        } else {
            h_2.d(TAG, "setupTimerTask error : " + targetId);
        }
    }

    /**
     * 取消计时任务，任务创建后调用有效
     */
    private void cancelTimerTask(String targetId) {
        // TimerTask.cancel stops a task that has not run yet, and the entry is removed so the id
        // can be scheduled again. The size check skips the lookup on an empty map, but timerTasks
        // must already exist from init.
        if (timerTasks.size() > 0) {
            TimerTask task = timerTasks.get(targetId);
            if (task != null) {
                task.cancel();
                timerTasks.remove(targetId);
                h_2.d(TAG, "cancelTimerTask success : " + targetId);
            }
        }
    }

    /**
     * True when userId is the local user, when the remote list is null or empty, or when its only
     * entry is the local user. Callers set the leaving user to IDLE first, which removes it. For
     * example, [me, B] becomes [me] after B leaves and gives true, while [me, C] gives false.
     */
    private boolean isNoOtherParticipant(String userId) {
        List<CallUserProfile> users = callSession.getRemoteUsers();
        return userId.equals(getLocalUserId()) || users == null
                || users.size() == 0 || users.size() == 1 && users.get(0).getUserId().equals(getLocalUserId());
    }

    /**
     * 媒体类型切换
     */
    private void switchMediaType(String userId, CallMode mediaType) {
        // Without an engine it returns before anything changes, including the session's media
        // type.
        if (voIPEngine == null)
            return;

        switch (mediaType) {
            // Switching to audio turns the speaker on, drops the local view, and for each
            // CONNECTED participant clears the video view and marks the camera disabled. One
            // notification then goes out for userId with a null view.
            case AUDIO:
                setSpeakerphoneEnabled(true);
                voIPEngine.changeToAudio();
                callSession.setLocalVideoView(null);
                for (CallUserProfile participant : callSession.getRemoteUsers()) {
                    if (participant.getCallStatus().equals(ParticipantState.CONNECTED)) {
                        participant.setVideoView(null);
                        participant.setCameraDisabled(true);
                    }
                }
                getCallListener().onMediaTypeChanged(userId, CallMode.AUDIO, null);
                break;
            // Switching to video turns the speaker off and re-enables the camera and microphone
            // flags of CONNECTED participants, before any view is created.
            case VIDEO:
                setSpeakerphoneEnabled(false);
                voIPEngine.changeToVideo();
                for (CallUserProfile participant : callSession.getRemoteUsers()) {
                    if (participant.getCallStatus().equals(ParticipantState.CONNECTED)) {
                        participant.setCameraDisabled(false);
                        participant.setMicrophoneDisabled(false);
                    }
                }
                // The local view is built, and its notification sent under the userId argument,
                // only when no local view exists yet.
                if (callSession.getLocalVideoView() == null) {
                    SurfaceView localVideoView = setupLocalVideo();
                    callSession.setLocalVideoView(localVideoView);
                    getCallListener().onMediaTypeChanged(userId, CallMode.VIDEO, localVideoView);
                }
                // Each CONNECTED participant's old view is rebound to its stream, or a new view is
                // created through setupOrReuseVideo, and a separate onMediaTypeChanged goes out
                // per participant.
                for (CallUserProfile participant : callSession.getRemoteUsers()) {
                    if (participant.getCallStatus().equals(ParticipantState.CONNECTED)) {
                        SurfaceView videoView = participant.getVideoView();
                        SurfaceView newVideoView = setupOrReuseVideo(participant.getUserId() + remoteVideoSuffix, videoView);
                        participant.setVideoView(newVideoView);
                        getCallListener().onMediaTypeChanged(participant.getUserId(), CallMode.VIDEO, newVideoView);
                    }
                }
                break;
            default:
                break;
        }
        // Stored after the switch, including for a CallMode value that neither case handles.
        callSession.setMediaType(mediaType);
    }

    /**
     * 检查“音、视频权限”，权限不足时返回 true
     */
    private boolean checkMediaPermissions(CallMode mediaType) {
        // For example, VIDEO with the camera granted and the microphone denied returns true, as
        // does AUDIO with the microphone denied. A CallMode other than AUDIO or VIDEO returns
        // false whatever the permissions are.
        boolean videoPermissionGranted = context.checkCallingOrSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean audioPermissionGranted = context.checkCallingOrSelfPermission(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        h_2.a(TAG, "camera permission : " + videoPermissionGranted + ", audio permission : " + audioPermissionGranted);
        return mediaType.equals(CallMode.AUDIO) && !audioPermissionGranted || mediaType.equals(CallMode.VIDEO) && (!videoPermissionGranted || !audioPermissionGranted);
    }

    /**
     * Maps the engine type to a class name and reports whether Class.forName can load it.
     * ENGINE_TYPE_BLINK and ENGINE_TYPE_RTC share the same class, and a failed load is printed and
     * gives false.
     */
    private boolean isEngineSupported(CallEngineType engineType) {
        String classPath = null;
        if (engineType == CallEngineType.ENGINE_TYPE_AGORA) {
            classPath = "io.rong.agora.AgoraEngine";
        } else if (engineType == CallEngineType.ENGINE_TYPE_RONG) {
            classPath = "io.rong.webrtc.RongCallEngine";
        } else if (engineType == CallEngineType.ENGINE_TYPE_BLINK
                || engineType == CallEngineType.ENGINE_TYPE_RTC) {
            classPath = "app.call.CallEngine2";
        }
        Class c = null;
        try {
            c = Class.forName(classPath);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        h_2.b(TAG, engineType + " engine support " + (c != null));
        return c != null;
    }

    /**
     * 启动音视频引擎
     */
    private int startEngine() {
        // Returns 0 when an engine already exists or an RTC engine has just been built. It returns
        // 1 when the string from getVersionName is empty or no vendor key is found for a non-RTC
        // type, and 2 for any other outcome. IdleState, IncomingState and OutgoingState map 1 to
        // SERVICE_NOT_OPENED and other non-zero values to NETWORK_ERROR.
        h_2.d(TAG, "startEngine");
        try {
            String voipKey;
            // The string from imClient.getVersionName() is parsed as JSON. When it is empty, the
            // app gets ENGINE_NOT_FOUND through onError and the method returns 1 before any engine
            // is touched.
            String naviInfo = imClient.getVersionName();
            if (TextUtils.isEmpty(naviInfo)) {
                getCallListener().onError(CallError.ENGINE_NOT_FOUND);
                h_2.b(TAG, "The opened audio and video service did not take effect in time or the audio and video service was closed. \n Please wait 3-5 hours to reinstall the application or open the audio and video service before testing.");
                return 1;
            }
            // An existing engine is returned as-is, so configs changed since it was built are not
            // reapplied here.
            if (voIPEngine != null)
                return 0;

            CallEngineType type = callSession.getEngineType();
            JSONObject voipJson = new JSONObject(naviInfo);
            // The first "callEngine" entry whose engineType equals the session type supplies
            // vendorKey. For example, an entry {"engineType": X, "vendorKey": "k"} with session
            // type X gives "k".
            JSONArray voipArray = voipJson.getJSONArray("callEngine");
            int length = voipArray.length();
            voipKey = null;
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = voipArray.getJSONObject(i);
                if (jsonObject.optInt("engineType") == type.getValue()) {
                    voipKey = jsonObject.optString("vendorKey");
                    break;
                }
            }
            // RTC proceeds even without a key, and null then reaches init. A non-RTC type that did
            // find a key skips the inner block and reaches return 2 below.
            if (voipKey != null || type == CallEngineType.ENGINE_TYPE_RTC) {
                if (type == CallEngineType.ENGINE_TYPE_RTC) {
                    // The engine is built by reflection. A missing class or constructor failure
                    // lands in the catch, which resets voIPEngine and returns 2.
                    Class engineClass = Class.forName("app.call.CallEngine2");
                    voIPEngine = (CallEngine) engineClass
                            .getConstructor()
                            .newInstance();
                    // Engine events reach the state machine through this listener, which is built
                    // on h().
                    EngineMessageListener listener = new EngineMessageListener(h());
                    // Configs are applied before init, while resolution, the voip listener and the
                    // frame processor are applied after it.
                    voIPEngine.setAudioConfig(audioConfig);
                    voIPEngine.setVideoConfig(videoConfig);
                    voIPEngine.setEncodeConfig(encodeConfig);
                    voIPEngine.init(context, voipKey, listener);
                    voIPEngine.setResolution(rotationSetting, orientationSetting);
                    if (videoEffect != null)
                        voIPEngine.setVoipListener(videoEffect);
                    if (cameraEventListener != null) {
                        voIPEngine.setFrameProcessor(new FrameProcessor() {
                            @Override
                            public VideoFrame process(VideoFrame frame) {
                                return cameraEventListener.filter(frame);
                            }
                        });
                    }
                    // The speaker starts on for an AUDIO session and off for any other media type
                    // or when the session or its media type is null.
                    if (callSession != null && callSession.getMediaType() != null &&
                            callSession.getMediaType() == CallMode.AUDIO)
                        voIPEngine.setSpeakerphoneEnabled(true);
                    else
                        voIPEngine.setSpeakerphoneEnabled(false);
                    return 0;
                }
            } else {
                h_2.b(TAG, "the vendor key get from navi data is null.");
                return 1;
            }
            return 2;
        } catch (Exception e) {
            voIPEngine = null;
            h_2.b(TAG, "VOIP Init Error!" + e.getMessage());
            e.printStackTrace();
        }
        return 2;
    }

    /**
     * False when the string from getVersionName is empty, is not valid JSON, lacks "strategy", or
     * has "strategy" 0. Any other strategy value gives true.
     */
    private boolean isVoipStrategyEnabled() {
        try {
            String naviInfo = imClient.getVersionName();
            if (TextUtils.isEmpty(naviInfo)) {
                return false;
            }
            JSONObject voipJson = new JSONObject(naviInfo);
            int strategy = voipJson.getInt("strategy");
            if (strategy == 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 终止音视频引擎
     */
    private void stopEngine() {
        // A second call does nothing, because the field is null after the first.
        h_2.d(TAG, "stopEngine");
        if (voIPEngine != null) {
            voIPEngine.release();
            voIPEngine = null;
        }
    }

    /**
     * Flag 1 sets the microphone-disabled flag and flag 2 the camera-disabled flag of the first
     * remote profile whose id equals userId. Other flags find the user but change nothing, and an
     * empty userId or empty remote list is logged and ignored.
     */
    private void updateDeviceStatus(int flag, String userId, boolean disabled) {
        if (TextUtils.isEmpty(userId)) {
            h_2.b(TAG, "deviceStatusChange.userId is empty.");
            return;
        }

        if (callSession == null || callSession.getRemoteUsers() == null || callSession.getRemoteUsers().size() == 0) {
            h_2.b(TAG, "deviceStatusChange. callSessionImp is empty.");
            return;
        }
        for (int i = 0; i < callSession.getRemoteUsers().size(); i++) {
            CallUserProfile participant = callSession.getRemoteUsers().get(i);
            if (participant == null || TextUtils.isEmpty(participant.getUserId()))
                continue;
            if (userId.equals(participant.getUserId())) {
                if (flag == 1) {
                    participant.setMicrophoneDisabled(disabled);
                } else if (flag == 2) {
                    participant.setCameraDisabled(disabled);
                }
                break;
            }
        }
    }

    /**
     * Stops the engine, then notifies the app only when a bundle is present, and passes idleState
     * to x in every case. For example, a bundle holding NETWORK_ERROR's value reports
     * NETWORK_ERROR, while a value fromValue cannot map is reported as HANGUP.
     */
    private void disconnectCall(Bundle bundle) {
        stopEngine();
        if (bundle != null) {
            HangupReason hangupReason = HangupReason.fromValue(bundle.getInt("hang_up_key"));
            if (hangupReason == null) {
                h_2.b(TAG, "default--EVENT_CALLSESSION_FREE , reason ==null !");
                hangupReason = HangupReason.HANGUP;
            }
            h_2.a(TAG, "default--onCallDisconnected :" + hangupReason);
            getCallListener().onCallDisconnected(getCallSession(), hangupReason);
        }
        CallStateMachine.this.x(idleState);
    }

    /**
     * 复制挂断信令的推送配置，并把 id 写入 Android 与 iOS 推送配置
     */
    private io.rong.imlib.model.MessagePushConfig buildLocalPreConfig(String id) {
        // Returns null when no hangup config was set. Otherwise it stores the config on the
        // session, writes id as the FCM collapse key and APNs collapse id on the AndroidConfig and
        // IosPushConfig returned by the stored config, and builds a new MessagePushConfig from its
        // fields. For example, a PRIVATE call "c1" gives collapse ids "c1".
        io.rong.imlib.model.MessagePushConfig config = hangupMessageConfig;
        if (config == null) {
            return null;
        }
        callSession.setPushConfig(config);
        io.rong.imlib.model.AndroidConfig androidConfig = config.getAndroidConfig();
        if (androidConfig != null)
            androidConfig.setFcmCollapseKey(id);
        io.rong.imlib.model.IosPushConfig iosConfig = config.getIOSConfig();
        if (iosConfig != null)
            iosConfig.setApnsCollapseId(id);
        io.rong.imlib.model.MessagePushConfig.MessagePushConfigBuilder builder = new io.rong.imlib.model.MessagePushConfig.MessagePushConfigBuilder();
        builder.setPushTitle(config.getPushTitle());
        builder.setPushContent(config.getPushContent());
        builder.setPushData(config.getPushData());
        builder.setForceShowDetailContent(config.isForceShowDetailContent());
        builder.setAndroidConfig(config.getAndroidConfig());
        builder.setIOSConfig(config.getIOSConfig());
        builder.setTemplateId(config.getTemplateId());
        return builder.build();
    }

    /**
     * 复制邀请信令的推送配置，并把 id 写入 Android 与 iOS 推送配置
     */
    private io.rong.imlib.model.MessagePushConfig buildRemotePreConfig(String id) {
        // Same steps as buildLocalPreConfig, but reads inviteMessageConfig for invite and
        // member-change messages.
        io.rong.imlib.model.MessagePushConfig config = inviteMessageConfig;
        if (config == null) {
            return null;
        }
        callSession.setPushConfig(config);
        io.rong.imlib.model.AndroidConfig androidConfig = config.getAndroidConfig();
        if (androidConfig != null)
            androidConfig.setFcmCollapseKey(id);
        io.rong.imlib.model.IosPushConfig iosConfig = config.getIOSConfig();
        if (iosConfig != null)
            iosConfig.setApnsCollapseId(id);
        io.rong.imlib.model.MessagePushConfig.MessagePushConfigBuilder builder = new io.rong.imlib.model.MessagePushConfig.MessagePushConfigBuilder();
        builder.setPushTitle(config.getPushTitle());
        builder.setPushContent(config.getPushContent());
        builder.setPushData(config.getPushData());
        builder.setForceShowDetailContent(config.isForceShowDetailContent());
        builder.setAndroidConfig(config.getAndroidConfig());
        builder.setIOSConfig(config.getIOSConfig());
        builder.setTemplateId(config.getTemplateId());
        return builder.build();
    }

    /**
     * Maps a local reason to its REMOTE_ form. SERVICE_NOT_OPENED stays as it is, and any other
     * value becomes NETWORK_ERROR, so REMOTE_HANGUP, for example, maps to NETWORK_ERROR.
     * OutgoingState, ConnectingState and ConnectedState use it for code 109.
     */
    private HangupReason toRemoteReason(HangupReason reason) {
        if (reason.equals(HangupReason.CANCEL)) {
            return HangupReason.REMOTE_CANCEL;
        }
        if (reason.equals(HangupReason.REJECT)) {
            return HangupReason.REMOTE_REJECT;
        }
        if (reason.equals(HangupReason.HANGUP)) {
            return HangupReason.REMOTE_HANGUP;
        }
        if (reason.equals(HangupReason.BUSY_LINE)) {
            return HangupReason.REMOTE_BUSY_LINE;
        }
        if (reason.equals(HangupReason.NO_RESPONSE)) {
            return HangupReason.REMOTE_NO_RESPONSE;
        }
        if (reason.equals(HangupReason.ENGINE_UNSUPPORTED)) {
            return HangupReason.REMOTE_ENGINE_UNSUPPORTED;
        }
        if (reason.equals(HangupReason.SERVICE_NOT_OPENED)) {
            return HangupReason.SERVICE_NOT_OPENED;
        }
        return HangupReason.NETWORK_ERROR;
    }

    /**
     * 获取全局的监听器
     * 保证他不为null
     */
    private CallEventHandler getCallListener() {
        // While callListener is null, a new proxy is built on each call. Every method invoked on
        // it logs the method name and returns null, so callers can invoke callbacks without
        // checking for a listener.
        CallEventHandler listener = callListener;
        if (listener == null) {
            return (CallEventHandler) Proxy.newProxyInstance(CallEventHandler.class.getClassLoader(), new Class[]{
                    CallEventHandler.class
            }, new InvocationHandler() {
                @Override//只要调用了listener中的方法，就输出log
                public Object invoke(Object proxy, Method method, Object[] args) {
                    CallLogger.logLocalState(CallLogger.LogEvent.CALL_PROXY_LISTENER,
                            "name", method.getName());
                    h_2.b(TAG, "callListener is null method: " + method.getName());
                    return null;
                }
            });
        }
        return listener;
    }

    /**
     * 通知BusyLine
     */
    private void notifyBusyLine(l_2 msg) {
        // Does nothing when no busy-line listener is set, when the message content is neither
        // InviteMessage nor ModifyMemberMessage (buildCallSession returns null), or when instance
        // is null. The CallInfo is built on the calling thread and delivered on the main thread.
        if (busyLineListener != null) {//监听器不为空
            final CallInfo callInfo = buildCallSession(msg);
            if (callInfo == null)
                return;
            if (instance == null) {
                h_2.b(TAG, "RongVoIPManager does not init.");
                return;
            }
            instance.postToHandler(new Runnable() {
                @Override
                public void run() {
                    h_2.a(TAG, "BUSY LINE when receive new Call.");
                    busyLineListener.onEvent(callInfo, HangupReason.BUSY_LINE);
                }
            });
        }
    }

    /**
     * Empty ids are ignored. Only the first remote profile with a matching id is updated, and
     * callSession must be non-null.
     */
    private void updateParticipantMediaId(String userId, String mediaId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(mediaId)) {
            return;
        }
        for (CallUserProfile participant : callSession.getRemoteUsers()) {
            if (userId.equals(participant.getUserId())) {
                participant.setMediaId(mediaId);
                break;
            }
        }
    }

    /**
     * Returns the id cached in the "Statistics" preferences under "IMEI". On the first call it
     * asks TelephonyManager.getDeviceId, which throws SecurityException without the phone
     * permission. When that fails, or yields an empty or all-zero string, a random 64-bit number
     * in hex of up to 16 digits replaces it. commit writes the value synchronously.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        SharedPreferences pref = context.getSharedPreferences("Statistics", Context.MODE_PRIVATE);
        String imei = pref.getString("IMEI", "");
        if (TextUtils.isEmpty(imei)) {
            try {
                TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imei = TelephonyMgr.getDeviceId();
            } catch (SecurityException e) {
                Log.e("DeviceUtils", "SecurityException!!!");
            }
            if (TextUtils.isEmpty(imei) || "000000000000000".equals(imei) || "000000000000".equals(imei)) {
                SecureRandom sr = new SecureRandom();
                imei = new BigInteger(64, sr).toString(16);
            }
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("IMEI", imei);
            editor.commit();
        }
        return imei;
    }

    /**
     * Returns true when a remote profile with userId exists. IDLE removes that profile, and the
     * user's id from the subscribed list; any other state only sets the profile's status. For
     * example, IDLE for B removes B, while CONNECTED for B changes B's status and keeps the
     * profile.
     */
    private boolean updateParticipantState(String userId, ParticipantState state) {
        List<CallUserProfile> participants = callSession.getRemoteUsers();
        if (state.equals(ParticipantState.IDLE) && callSession.getSubscribedUserIds() != null
                && callSession.getSubscribedUserIds().contains(userId)) {
            callSession.getSubscribedUserIds().remove(userId);
        }
        for (CallUserProfile participant : participants) {
            if (userId.equals(participant.getUserId())) {
                if (state.equals(ParticipantState.IDLE)) {
                    // Returning right after the removal stops the for-each loop before its
                    // iterator advances past the changed list, which would otherwise throw
                    // ConcurrentModificationException.
                    participants.remove(participant);
                    return true;
                }
                participant.setCallStatus(state);
                return true;
            }
        }
        // This second removal runs only when no profile matched. It repeats the earlier check and
        // finds nothing left to remove.
        if (state.equals(ParticipantState.IDLE) && callSession.getSubscribedUserIds() != null
                && callSession.getSubscribedUserIds().contains(userId)) {
            callSession.getSubscribedUserIds().remove(userId);
        }
        return false;
    }

    /**
     * 获取 rongVOIP的单例
     */
    static CallStateMachine getInstance() {
        // Creates the instance lazily with TAG, and init must run on it before any state handles
        // messages.
        if (instance == null) {
            instance = new CallStateMachine(TAG);
        }
        return instance;
    }

    /**
     * Prepares the machine once: the app context, the messaging link, the main-thread handler for
     * the app's callbacks, the timers, and the eight states, starting in UnInit. Later calls change
     * nothing.
     */
    synchronized void init(Context context, io.rong.imlib.IHandler imClient) {
        // A non-null context marks init as done, so a second call with a different context or
        // client is ignored.
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext();
        this.imClient = imClient;
        // The main-looper handler is where every app callback from the listener wrappers is
        // posted.
        handler = new Handler(android.os.Looper.getMainLooper());
        timerTasks = new HashMap<>();
        cachedMediaIds = new ArrayList<>();
        timer = new Timer();
        // All eight states are added before setInitialState and start, and UnInit is the starting
        // state.
        addState(checkPermissionState);
        addState(unInitState);
        addState(idleState);
        addState(incomingState);
        addState(outgoingState);
        addState(connectingState);
        addState(connectedState);
        addState(disconnectingState);
        setInitialState(unInitState);
        start();
    }

    /**
     * Sets the view on the first remote profile whose id matches. Unknown ids are ignored.
     */
    private void setParticipantVideoView(String userId, SurfaceView videoView) {
        for (CallUserProfile participant : callSession.getRemoteUsers()) {
            if (userId.equals(participant.getUserId())) {
                participant.setVideoView(videoView);
                break;
            }
        }
    }

    /**
     * On the caller side with voipProxy set, the media id is read from InviteMessage or
     * AcceptMessage content. Otherwise it is r() of the message masked to 31 bits, as decimal
     * text. For example, r() of -1 gives "2147483647" and 42 gives "42".
     */
    private String getMediaId(l_2 message2) {
        if (voipProxy != null && callSession.isCaller()) {
            io.rong.imlib.model.MessageContent messageContent = message2.b();
            if (messageContent instanceof InviteMessage) {
                return ((InviteMessage) messageContent).getMediaId();
            }
            if (messageContent instanceof AcceptMessage) {
                return ((AcceptMessage) messageContent).getMediaId();
            }
        }
        return "" + (message2.r() & 0x7fffffffL);
    }

    /**
     * 获取本地的UserId
     */
    private String getLocalUserId() {
        // Falls back to the "userId" entry of the default preferences when ImEngine has no current
        // user, and to "" when neither is set.
        String userId = ImEngine.getInstance().getCurrentUserId();
        return TextUtils.isEmpty(userId) ? PreferenceManager.getDefaultSharedPreferences(context).getString("userId", "") : userId;
    }

    /**
     * 拼接json
     */
    private String buildCallExtra(CallMode mediaType, List<String> userIds, String callId) {
        // Builds the extra JSON. For example, (mediaType, ["a", "b"], "c1") gives {"mediaType":
        // <value>, "callId": "c1", "userIdList": ["a", "b"]}. A null mediaType or null userIds
        // omits that key, and a JSONException is printed while whatever was added so far is still
        // returned.
        JSONObject object = new JSONObject();
        try {
            if (mediaType != null)
                object.put("mediaType", mediaType.getValue());
            object.put("callId", callId);
            JSONArray array = new JSONArray();
            if (userIds != null) {
                for (String id : userIds)
                    array.put(id);
                object.put("userIdList", array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * True when any remote profile is CONNECTED or ACCEPTED. A null list gives false.
     * IncomingState uses it to decide whether the caller leaving ends the call.
     */
    private boolean hasConnectedParticipant() {
        List<CallUserProfile> list = callSession.getRemoteUsers();
        if (list != null) {
            for (CallUserProfile participant : list) {
                if (participant.getCallStatus().equals(ParticipantState.CONNECTED)
                        || participant.getCallStatus().equals(ParticipantState.ACCEPTED)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a fresh callSession from a member-change message that added the local user to a call
     * in progress, so this device joins as an invitee.
     */
    private void initCallInfoFromModifyMember(l_2 msg) {
        ModifyMemberMessage message = (ModifyMemberMessage) msg.b();
        callSession = new CallSession();
        callSession.setCallId(message.getCallId());
        io.rong.imlib.model.Conversation.ConversationType conversationType;
        // When the message reports isCaller, the conversation type is NONE and no target id is
        // set. Otherwise the target comes from s() of msg and the type from c().
        if (message.isCaller()) {
            callSession.setCaller(true);
            conversationType = io.rong.imlib.model.Conversation.ConversationType.NONE;
        } else {
            callSession.setTargetId(msg.s());
            conversationType = msg.c();
        }
        callSession.setConversationType(conversationType);
        // Both the caller and the inviter are taken from p() of msg.
        callSession.setCallerUserId(msg.p());
        callSession.setInviterUserId(msg.p());
        callSession.setSubscribedUserIds(message.getObserverIds());
        callSession.setLocalUserId(getLocalUserId());
        callSession.setMediaType(message.getMediaType());
        callSession.setEngineType(message.getEngineType());
        callSession.setExtra(message.getExtra());
        // The local user becomes OBSERVER when listed in the observer ids and NORMAL otherwise.
        callSession.setUserType(message.getObserverIds().contains(getLocalUserId()) ? MediaSettings.OBSERVER : MediaSettings.NORMAL);

        // Existing participants come from the message. Observers get OBSERVER with the microphone
        // and camera disabled, and everyone else gets NORMAL with both enabled.
        List<CallUserProfile> participantList = message.getParticipants();
        h_2.a(TAG, "initializeCallInfoFromModifyMember()->  ParticipantList size :" + message.getParticipants().size());
        for (int i = 0; i < participantList.size(); i++) {
            CallUserProfile participant = participantList.get(i);
            if (participant != null && message.getObserverIds() != null && message.getObserverIds().contains(participant.getUserId())) {
                participantList.get(i).setUserType(MediaSettings.OBSERVER);
                participantList.get(i).setMicrophoneDisabled(true);
                participantList.get(i).setCameraDisabled(true);
            } else {
                participantList.get(i).setUserType(MediaSettings.NORMAL);
                participantList.get(i).setMicrophoneDisabled(false);
                participantList.get(i).setCameraDisabled(false);
            }
        }
        h_2.d(TAG, "initializeCallInfoFromModifyMember");
        // Each added id is appended to that same list as a new IDLE profile, with flags chosen the
        // same way, before the list becomes the session's remote users.
        for (String id : message.getAddedIds()) {
            CallUserProfile profile = new CallUserProfile();
            profile.setUserId(id);
            profile.setMediaType(callSession.getMediaType());
            profile.setCallStatus(ParticipantState.IDLE);
            if (message.getObserverIds() != null && message.getObserverIds().contains(id)) {
                profile.setUserType(MediaSettings.OBSERVER);
                profile.setMicrophoneDisabled(true);
                profile.setCameraDisabled(true);
            } else {
                profile.setUserType(MediaSettings.NORMAL);
                profile.setMicrophoneDisabled(false);
                profile.setCameraDisabled(false);
            }
            participantList.add(profile);
        }
        callSession.setRemoteUsers(participantList);
        // The push config comes from j() of msg.
        callSession.setPushConfig(msg.j());
    }

    /**
     * Builds a fresh callSession from an invite. The sender goes first as IDLE with the media id
     * from getMediaId, followed by each invitee as IDLE. For example, an invite from A to [me, B]
     * with observers [B] gives [A NORMAL, me NORMAL, B OBSERVER] and a local type of NORMAL.
     */
    private void initCallInfoFromInvite(final l_2 msg) {
        InviteMessage message = (InviteMessage) msg.b();
        callSession = new CallSession();
        callSession.setCallId(message.getCallId());
        callSession.setMediaType(message.getMediaType());
        callSession.setEngineType(message.getEngineType());
        callSession.setSubscribedUserIds(message.getObservers());
        io.rong.imlib.model.Conversation.ConversationType conversationType;
        if (message.isCaller()) {
            callSession.setCaller(true);
            conversationType = io.rong.imlib.model.Conversation.ConversationType.NONE;
        } else {
            callSession.setTargetId(msg.s());
            conversationType = msg.c();
        }
        callSession.setConversationType(conversationType);
        callSession.setCallerUserId(msg.p());
        callSession.setInviterUserId(msg.p());
        callSession.setLocalUserId(getLocalUserId());
        callSession.setExtra(message.getExtra());

        List<CallUserProfile> participants = new ArrayList<>();
        CallUserProfile sender = new CallUserProfile();
        sender.setUserId(msg.p());
        sender.setCallStatus(ParticipantState.IDLE);
        sender.setMediaId(getMediaId(msg));
        sender.setMediaType(message.getMediaType());
        // The sender's type is set only when an observer list exists, and only an observer sender
        // gets its microphone and camera disabled here.
        if (message.getObservers() != null && message.getObservers() != null) {
            MediaSettings userType;
            if (message.getObservers().contains(msg.p())) {
                userType = MediaSettings.OBSERVER;
                sender.setMicrophoneDisabled(true);
                sender.setCameraDisabled(true);
            } else {
                userType = MediaSettings.NORMAL;
            }
            sender.setUserType(userType);
        }
        participants.add(sender);
        h_2.d(TAG, "initializeCallSessionFromInvite");
        for (String id : message.getInvitees()) {
            CallUserProfile profile = new CallUserProfile();
            profile.setUserId(id);
            profile.setMediaType(message.getMediaType());
            profile.setCallStatus(ParticipantState.IDLE);
            profile.setMicrophoneDisabled(false);
            // For AUDIO invites each invitee starts with the camera disabled. An observer invitee
            // then has both microphone and camera disabled.
            if (message.getMediaType() == CallMode.AUDIO) {
                profile.setCameraDisabled(true);
            } else {
                profile.setCameraDisabled(false);
            }
            if (message.getObservers() != null) {
                MediaSettings userType;
                if (message.getObservers().contains(id)) {
                    userType = MediaSettings.OBSERVER;
                    profile.setMicrophoneDisabled(true);
                    profile.setCameraDisabled(true);
                } else {
                    userType = MediaSettings.NORMAL;
                }
                profile.setUserType(userType);
            }
            participants.add(profile);
        }
        callSession.setRemoteUsers(participants);
        // The local type starts as NORMAL and becomes OBSERVER only if the local id appears in the
        // subscribed list.
        callSession.setUserType(MediaSettings.NORMAL);
        if (callSession.getSubscribedUserIds() != null && callSession.getSubscribedUserIds().size() > 0) {
            for (String observeId : callSession.getSubscribedUserIds()) {
                if (observeId.equals(callSession.getLocalUserId())) {
                    callSession.setUserType(MediaSettings.OBSERVER);
                    break;
                }
            }
        }
        callSession.setPushConfig(msg.j());
    }

    /**
     * The userId argument is not read. An empty 206 message is sent through h(), and
     * ConnectingState's 206 branch then calls joinChannel.
     */
    private void onPublishSuccess(String userId) {
        Message.obtain(h(), 206).sendToTarget();
    }

    /**
     * Builds a CallInfo snapshot for listeners from an InviteMessage or ModifyMemberMessage
     * without touching callSession. It returns null for null input or other content, and unlike
     * the initCallInfo methods it sets no microphone or camera flags.
     */
    private CallInfo buildCallSession(l_2 msg) {
        if (msg == null || msg.b() == null) {
            return null;
        }
        // The invite case mirrors initCallInfoFromInvite's participant order: the sender first,
        // then the invitees, all IDLE.
        if (msg.b() instanceof InviteMessage) {
            InviteMessage message = (InviteMessage) msg.b();
            CallInfo callInfo = new CallInfo();
            callInfo.setCallId(message.getCallId());
            callInfo.setMediaType(message.getMediaType());
            callInfo.setEngineType(message.getEngineType());
            callInfo.setObserverUserList(message.getObservers());
            io.rong.imlib.model.Conversation.ConversationType conversationType;
            if (message.isCaller()) {
                conversationType = io.rong.imlib.model.Conversation.ConversationType.NONE;
            } else {
                callInfo.setTargetId(msg.s());
                conversationType = msg.c();
            }
            callInfo.setConversationType(conversationType);
            callInfo.setCallerUserId(msg.p());//主叫者
            callInfo.setInviterUserId(msg.p());
            callInfo.setSelfUserId(getLocalUserId());
            callInfo.setExtra(message.getExtra());

            List<CallUserProfile> participants = new ArrayList<>();
            CallUserProfile sender = new CallUserProfile();
            sender.setUserId(msg.p());
            sender.setCallStatus(ParticipantState.IDLE);
            sender.setMediaId(getMediaId(msg));
            sender.setMediaType(message.getMediaType());
            if (message.getObservers() != null) {
                sender.setUserType(message.getObservers().contains(msg.p()) ? MediaSettings.OBSERVER : MediaSettings.NORMAL);
            }
            participants.add(sender);
            for (String id : message.getInvitees()) {
                CallUserProfile profile = new CallUserProfile();
                profile.setUserId(id);
                profile.setMediaType(message.getMediaType());
                profile.setCallStatus(ParticipantState.IDLE);
                if (message.getObservers() != null) {
                    profile.setUserType(message.getObservers().contains(id) ? MediaSettings.OBSERVER : MediaSettings.NORMAL);
                }
                participants.add(profile);
            }
            callInfo.setParticipants(participants);
            callInfo.setUserType(MediaSettings.NORMAL);
            if (callInfo.getObserverUserList() != null && callInfo.getObserverUserList().size() > 0) {
                for (String observeId : callInfo.getObserverUserList()) {
                    if (observeId.equals(callInfo.getSelfUserId())) {
                        callInfo.setUserType(MediaSettings.OBSERVER);
                        break;
                    }
                }
            }
            return callInfo;
        }
        // The member-change case puts the message's participants first and appends the added ids
        // as IDLE profiles.
        if (msg.b() instanceof ModifyMemberMessage) {
            ModifyMemberMessage message = (ModifyMemberMessage) msg.b();
            CallInfo callInfo = new CallInfo();
            callInfo.setCallId(message.getCallId());
            io.rong.imlib.model.Conversation.ConversationType conversationType;
            if (message.isCaller()) {
                conversationType = io.rong.imlib.model.Conversation.ConversationType.NONE;
            } else {
                callInfo.setTargetId(msg.s());
                conversationType = msg.c();
            }
            callInfo.setConversationType(conversationType);
            callInfo.setCallerUserId(msg.p());//主叫者
            callInfo.setInviterUserId(msg.p());
            callInfo.setObserverUserList(message.getObserverIds());
            callInfo.setSelfUserId(getLocalUserId());
            callInfo.setMediaType(message.getMediaType());
            callInfo.setEngineType(message.getEngineType());
            callInfo.setExtra(message.getExtra());
            callInfo.setUserType(message.getObserverIds().contains(getLocalUserId()) ? MediaSettings.OBSERVER : MediaSettings.NORMAL);

            List<CallUserProfile> participantList = message.getParticipants();
            // This sets the user type on the CallUserProfile objects returned by getParticipants().
            // The microphone and camera flags are left as they are.
            for (int i = 0; i < participantList.size(); i++) {
                CallUserProfile participant = participantList.get(i);
                if (participant != null && message.getObserverIds() != null && message.getObserverIds().contains(participant.getUserId())) {
                    participantList.get(i).setUserType(MediaSettings.OBSERVER);
                } else {
                    participantList.get(i).setUserType(MediaSettings.NORMAL);
                }
            }
            // Added ids become IDLE profiles typed by observer membership, with a null observer
            // list counting as NORMAL.
            for (String id : message.getAddedIds()) {
                CallUserProfile profile = new CallUserProfile();
                profile.setUserId(id);
                profile.setMediaType(callInfo.getMediaType());
                profile.setCallStatus(ParticipantState.IDLE);
                profile.setUserType(message.getObserverIds() != null && message.getObserverIds().contains(id) ? MediaSettings.OBSERVER : MediaSettings.NORMAL);
                participantList.add(profile);
            }
            callInfo.setParticipants(participantList);
            return callInfo;
        }
        return null;
    }

    /**
     * Turns the live session into a CallInfo for listeners and the hangup broadcast. Each
     * participant passes through clone(), while observer ids and the push config are passed as the
     * session holds them.
     */
    private CallInfo toCallSession(CallSession callSession) {
        if (callSession == null)
            return null;
        CallInfo newCallSession = new CallInfo();
        newCallSession.setExtra(callSession.getExtra());
        newCallSession.setMediaType(callSession.getMediaType());
        newCallSession.setEngineType(callSession.getEngineType());
        // A null user type is reported as NORMAL.
        newCallSession.setUserType(callSession.getUserType() != null ? callSession.getUserType() : MediaSettings.NORMAL);
        newCallSession.setConversationType(callSession.getConversationType());
        newCallSession.setTargetId(callSession.getTargetId());
        newCallSession.setInviterUserId(callSession.getInviterUserId());
        if (callSession.getSubscribedUserIds() != null)
            newCallSession.setObserverUserList(callSession.getSubscribedUserIds());
        newCallSession.setSelfUserId(getLocalUserId());
        newCallSession.setCallId(callSession.getCallId());
        newCallSession.setCallerUserId(callSession.getCallerUserId());
        newCallSession.setActiveTime(callSession.getActiveTime());
        newCallSession.setEndTime(callSession.getEndTime());
        newCallSession.setStartTime(callSession.getStartTime());
        newCallSession.setSessionId(callSession.getSessionId());

        ArrayList<CallUserProfile> sessionList = new ArrayList<>();
        for (CallUserProfile participant : callSession.getRemoteUsers()) {
            CallUserProfile copy = participant.clone();
            // Duplicates under CallUserProfile.equals are logged and kept once, so the list may be
            // shorter than getRemoteUsers().
            if (!sessionList.contains(copy)) {
                sessionList.add(copy);
                continue;
            }
            h_2.b(TAG, "----------getCallSession already exist.userid :" + copy.getUserId());
        }
        newCallSession.setParticipants(sessionList);
        newCallSession.setPushConfig(callSession.getPushConfig());
        return newCallSession;
    }

    /**
     * Called when an observer joins with join type 1. It drops the user from the subscribed list
     * and makes the first matching profile NORMAL. Without a session it only logs.
     */
    private void publishMediaResourceSuccess(String userId) {
        h_2.b(TAG, "publishMediaResourceSuccess userId :" + userId);
        if (callSession != null) {
            if (callSession.getSubscribedUserIds() != null && callSession.getSubscribedUserIds().size() > 0) {
                callSession.getSubscribedUserIds().remove(userId);
            }
            if (callSession.getRemoteUsers() != null && callSession.getRemoteUsers().size() > 0) {
                for (int i = 0; i < callSession.getRemoteUsers().size(); i++) {
                    if (callSession.getRemoteUsers().get(i).getUserId().equals(userId)) {
                        callSession.getRemoteUsers().get(i).setUserType(MediaSettings.NORMAL);
                        return;
                    }
                }
            }
        } else {
            h_2.b(TAG, "publishSuccess callSessionImp error.");
        }
    }

    /**
     * Reuses the given view or creates one, raises it with setZOrderOnTop and
     * setZOrderMediaOverlay, and binds it to streamId. voIPEngine must be non-null.
     */
    private SurfaceView setupOrReuseVideo(final String streamId, SurfaceView surfaceView) {
        if (surfaceView == null)
            surfaceView = voIPEngine.createVideoView(context);
        surfaceView.setZOrderOnTop(true);
        surfaceView.setZOrderMediaOverlay(true);
        voIPEngine.setupRemoteVideo(surfaceView, streamId);
        return surfaceView;
    }

    /**
     * Registers a new receiver for NEW_OUTGOING_CALL and PHONE_STATE broadcasts. It is called from
     * ConnectingState on code 201 and undone in the onCallDisconnected wrapper.
     */
    private void registerCallReceiver() {
        callReceiver = new CallStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        intentFilter.addAction("android.intent.action.PHONE_STATE");
        context.registerReceiver(callReceiver, intentFilter);
    }

    /**
     * Cancelling the old Timer discards all its pending tasks, and clearing the map lets every id
     * be scheduled again on the new Timer.
     */
    private void resetTimer() {
        if (timer != null) {
            h_2.d(TAG, "resetTimer localTimer.");
            timer.cancel();
        }
        if (timerTasks != null && timerTasks.size() > 0) {
            h_2.d(TAG, "timerTasks clear ...");
            timerTasks.clear();
        }
        timer = new Timer();
    }

    /**
     * handler is null until init runs, so this needs init first.
     */
    private void postToHandler(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Sends an AcceptMessage for callId to callSession.getParticipantIds(), with no extra and no
     * push config. IncomingState's callback turns success into a 205 message carrying userId and
     * mediaId, and failure into code 401.
     */
    private void sendAcceptMessage(String callId, CallMode mediaType, final CallResultCallback callback) {
        AcceptMessage message = new AcceptMessage();
        message.setCallId(callId);
        message.setMediaType(mediaType);
        final l_2 msg = l_2.x(callSession.getTargetId(), callSession.getConversationType(), message);
        if (voipProxy != null && callSession.isCaller()) {
            voipProxy.sendRequest(new CallRequestHandler.InviteCallback() {
            });
        } else {
            try {
                List<String> targetIds = callSession.getParticipantIds();
                String[] userIdArray = targetIds.toArray(new String[targetIds.size()]);
                io.rong.imlib.h3.y options = new io.rong.imlib.h3.y();
                options.b(true);
                imClient.forwardMessage(msg, null, null, userIdArray, options, new c2.a() {
                    @Override
                    public void k(l_2 message2) {

                    }

                    // A RuntimeException during onTransact is logged with its stack and rethrown,
                    // so the failure still propagates.
                    @Override
                    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                        try {
                            return super.onTransact(code, data, reply, flags);
                        } catch (RuntimeException e) {
                            h_2.c(TAG, "sendMessage Unexpected remote exception", e);
                            throw e;
                        }
                    }

                    @Override
                    public void z(final l_2 message, final int i) {
                        Log.i(TAG, "sendAcceptMessage->libStub.sendDirectionalMessageOption(message errorCode=" + i);
                        CallLogger.logErrorWithCode(CallLogger.LogEvent.ACCEPT_CALL, 2, "code|callId|desc",
                                i, getCallId(), "send im accept message error");
                        if (callback != null) {
                            callback.onError(i);
                        }
                    }

                    @Override
                    public void g(l_2 message2) {
                        if (callback != null) {
                            String mediaId = getMediaId(message2);
                            callback.onSuccess(message2.p(), mediaId);
                        }
                    }
                });
            } catch (RemoteException e) {
                h_2.b(TAG, "sendAcceptMessage exception");
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the session's call id with the new media type to the session's user ids, with no
     * extra. ConnectedState calls it on code 207 after switching locally, and results are only
     * logged.
     */
    private void sendChangeMediaTypeMessage(CallMode mediaType) {
        ChangeMediaMessage message = new ChangeMediaMessage();
        message.setCallId(callSession.getCallId());
        message.setMediaType(mediaType);
        final l_2 msg = l_2.x(callSession.getTargetId(), callSession.getConversationType(), message);

        if (voipProxy != null && callSession.isCaller()) {
            msg.K("RC:VCModifyMedia");
            voipProxy.cancelRequest(callSession.getUserIds(), msg, null,
                    null, new CallRequestHandler.RequestCallback() {
                    });
        } else {
            try {
                List<String> targetIds = callSession.getUserIds();
                String[] userIdArray = targetIds.toArray(new String[targetIds.size()]);
                io.rong.imlib.h3.y options = new io.rong.imlib.h3.y();
                options.b(true);
                imClient.forwardMessage(msg, null, null, userIdArray, options, new c2.a() {
                    @Override
                    public void z(final l_2 message2, final int i) {
                        Log.i(TAG, "sendChangeMediaTypeMessage->libStub.sendDirectionalMessageOption errorCode=" + i);
                        CallLogger.logErrorWithCode(CallLogger.LogEvent.CHANGE_MEDIA_TYPE, 2, "code|targetId|conversationType|callId|desc",
                                i, callSession.getTargetId(), callSession.getConversationType().getName(), callSession.getCallId(), "send im  message error");
                    }

                    @Override
                    public void g(l_2 message2) {
                        CallLogger.logResponse(CallLogger.LogEvent.CHANGE_MEDIA_TYPE, "code|callId", 0, getCallId());
                    }

                    @Override
                    public void k(l_2 message2) {

                    }
                });
            } catch (RemoteException e) {
                h_2.b(TAG, "sendChangeMediaTypeMessage exception");
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing below Android Q (API 29) or for a null CallInfo. Otherwise it sends a broadcast
     * limited to this app's package with action "action.push.CallInviteMessage", a
     * CallInviteMessage extra "message" and the CallInfo extra "callsession".
     */
    private void sendHangupBroadcast(CallInfo callInfo) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || callInfo == null) {
            return;
        }
        CallInviteMessage callInviteMessage = new CallInviteMessage();
        // The engine type is carried across by its numeric value, through
        // PushTypes.EngineType.fromValue.
        callInviteMessage.setEngineType(PushTypes.EngineType.fromValue(callInfo.getEngineType().getValue()));
        callInviteMessage.setStartTime(callInfo.getStartTime());
        callInviteMessage.setEndTime(callInfo.getEndTime());
        callInviteMessage.setObjectName("RC:VCHangup");

        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.putExtra("message", callInviteMessage);
        intent.putExtra("callsession", callInfo);
        intent.setAction("action.push.CallInviteMessage");
        context.sendBroadcast(intent);
    }

    /**
     * Does nothing without an engine, so a value set before the call starts is not kept.
     * startEngine sets its own default from the media type.
     */
    void setSpeakerphoneEnabled(boolean enabled) {
        if (voIPEngine != null) {
            voIPEngine.setSpeakerphoneEnabled(enabled);
        }
    }

    /**
     * 监听通话的状态
     */
    void setCallListener(final CallEventHandler listener) {
        // Wraps listener so that most callbacks log, then run on the main thread through
        // postToHandler, and a null listener is logged. onNetworkReceiveLost and onNetworkSendLost
        // call through directly on the calling thread, and the audio-level callbacks post without
        // logging.
        h_2.d(TAG, "setCallListener, listener = " + listener);
        callListener = new CallEventHandler() {
            @Override
            public void onCallConnected(final CallInfo callInfo, final SurfaceView localVideoView) {
                CallLogger.logLocalState(CallLogger.LogEvent.CALL_LISTENER,
                        "name|localVideoView|callSession", "onCallConnected",
                        CallUtils.describeHash(localVideoView), CallUtils.toJsonString(callInfo));
                postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onCallConnected(callInfo, localVideoView);
                        } else {
                            CallLogger.logLocalState(CallLogger.LogEvent.CALL_NULL_VOIP_LISTENER,
                                    "state|desc", "onCallConnected", "no callListener set");
                        }
                    }
                });
            }

            @Override
            public void onRemoteUserInvited(final String userId, final CallMode mediaType) {
                CallLogger.logLocalState(CallLogger.LogEvent.CALL_LISTENER,
                        "name|userId|mediaType", "onRemoteUserInvited", userId, mediaType.name());
                postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRemoteUserInvited(userId, mediaType);
                        } else {
                            CallLogger.logLocalState(CallLogger.LogEvent.CALL_NULL_VOIP_LISTENER,
                                    "state|desc", "onRemoteUserInvited", "no callListener set");
                        }
                    }
                });
            }

            @Override
            public void onCallDisconnected(final CallInfo callInfo, final HangupReason reason) {
                CallLogger.logLocalState(CallLogger.LogEvent.CALL_LISTENER,
                        "name|callSession|reason", "onCallDisconnected",
                        CallUtils.toJsonString(callInfo), reason.name());
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, as happens when the call ends before ConnectingState registered it.
                // That exception is ignored.
                try {
                    context.unregisterReceiver(callReceiver);
                } catch (Exception ignored) {

                }
                postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onCallDisconnected(callInfo, reason);
                        } else {
                            CallLogger.logLocalState(CallLogger.LogEvent.CALL_NULL_VOIP_LISTENER,
                                    "state|desc", "onCallDisconnected", "no callListener set");
                        }
                    }
                });
                // The broadcast is sent on the calling thread after the app callback has been
                // posted, so it does not wait for that callback to run.
                sendHangupBroadcast(callInfo);
            }

            @Override
            public void onError(final CallError callError) {
                CallLogger.logLocalState(CallLogger.LogEvent.CALL_LISTENER,
                        "name|code|desc", "onError", callError.getCode(), callError.name());
                postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(callError);
                        } else {
                            CallLogger.logLocalState(CallLogger.LogEvent.CALL_NULL_VOIP_LISTENER,
                                    "state|desc", "onError", "no callListener set");
                        }
                    }
                });
            }

            @Override
            public void onRemoteUserUnpublishVideoStream(final String userId, final String streamId, final String tag) {
                CallLogger.logLocalState(CallLogger.LogEvent.CALL_LISTENER,
                        "name|userId|streamId|tag", "onRemoteUserUnpublishVideoStream",
                        userId, streamId, tag);
                postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRemoteUserUnpublishVideoStream(userId, streamId, tag);
                        } else {
                            CallLogger.logLocalState(CallLogger.LogEvent.CALL_NULL_VOIP_LISTENER,
                                    "state|desc", "onRemoteUserUnpublishVideoStream", "no callListener set");
                        }
                    }
                });
            }

            @Override
            public void onMediaTypeChanged(final String userId, final CallMode mediaType, final SurfaceView videoView) {
                CallLogger.logLocalState(CallLogger.LogEvent.CALL_LISTENER,
                        "name|userId|mediaType|videoView", "onMediaTypeChanged",
                        userId, mediaType.name(), CallUtils.describeHash(videoView));
                postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onMediaTypeChanged(userId, mediaType, videoView);
                        } else {
                            CallLogger.logLocalState(CallLogger.LogEvent.CALL_NULL_VOIP_LISTENER,
                                    "state|desc", "onMediaTypeChanged", "no callListener set");
                        }
                    }
                });
            }

            @Override
            public void onRemoteCameraDisabled(final String userId, final boolean disabled) {
                CallLogger.logLocalState(CallLogger.LogEvent.CALL_LISTENER,
                        "name|userId|muted", "onRemoteCameraDisabled", userId, disabled);
                postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRemoteCameraDisabled(userId, disabled);
                        } else {
                            CallLogger.logLocalState(CallLogger.LogEvent.CALL_NULL_VOIP_LISTENER,
                                    "state|desc", "onCallOutgoing", "no callListener set");
                        }
                    }
                });
            }

            // Runs on the calling thread with no logging, unlike the posted callbacks.
            @Override
            public void onNetworkReceiveLost(String userId, int lossRate) {
                if (listener != null) {
                    listener.onNetworkReceiveLost(userId, lossRate);
                } else {
                    CallLogger.logLocalState(CallLogger.LogEvent.CALL_NULL_VOIP_LISTENER,
                            "state|desc", "onNetworkReceiveLost", "no callListener set");
                }
            }

            @Override
            public void onFirstRemoteVideoFrame(final String userId, final int width, final int height) {
                CallLogger.logLocalState(CallLogger.LogEvent.CALL_LISTENER,
                        "name|userId", "onFirstRemoteVideoFrame", userId);
                postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFirstRemoteVideoFrame(userId, width, height);
                        } else {
                            CallLogger.logLocalState(CallLogger.LogEvent.CALL_NULL_VOIP_LISTENER,
                                    "state|desc", "onFirstRemoteVideoFrame", "no callListener set");
                        }
                    }
                });
            }

            @Override
            public void onRemoteUserLeft(final String userId, final HangupReason reason) {
                CallLogger.logLocalState(CallLogger.LogEvent.CALL_LISTENER,
                        "name|userId|reason", "onRemoteUserLeft", userId, reason.getValue());
                postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRemoteUserLeft(userId, reason);
                        } else {
                            CallLogger.logLocalState(CallLogger.LogEvent.CALL_NULL_VOIP_LISTENER,
                                    "state|desc", "onRemoteUserLeft", "no callListener set");
                        }
                    }
                });
            }

            @Override
            public void onRemoteUserPublishVideoStream(final String userId, final String streamId, final String tag, final SurfaceView videoView) {
                CallLogger.logLocalState(CallLogger.LogEvent.CALL_LISTENER,
                        "name|userId|streamId|tag|videoView", "onRemoteUserPublishVideoStream",
                        userId, streamId, tag, CallUtils.describeHash(videoView));
                postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRemoteUserPublishVideoStream(userId, streamId, tag, videoView);
                        } else {
                            CallLogger.logLocalState(CallLogger.LogEvent.CALL_NULL_VOIP_LISTENER,
                                    "state|desc", "onRemoteUserPublishVideoStream", "no callListener set");
                        }
                    }
                });
            }

            @Override
            public void onRemoteMicrophoneDisabled(final String userId, final boolean disabled) {
                CallLogger.logLocalState(CallLogger.LogEvent.CALL_LISTENER,
                        "name|userId|disabled", "onRemoteMicrophoneDisabled", userId, disabled);
                postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRemoteMicrophoneDisabled(userId, disabled);
                        } else {
                            CallLogger.logLocalState(CallLogger.LogEvent.CALL_NULL_VOIP_LISTENER,
                                    "state|desc", "onRemoteMicrophoneDisabled", "no callListener set");
                        }
                    }
                });
            }

            @Override
            public void onRemoteUserJoined(final String userId, final CallMode mediaType, final int userType, final SurfaceView videoView) {
                CallLogger.logLocalState(CallLogger.LogEvent.CALL_LISTENER,
                        "name|userId|mediaType|userType|videoView", "onRemoteUserJoined",
                        userId, mediaType.name(), userType, CallUtils.describeHash(videoView));
                postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRemoteUserJoined(userId, mediaType, userType, videoView);
                        } else {
                            CallLogger.logLocalState(CallLogger.LogEvent.CALL_NULL_VOIP_LISTENER,
                                    "state|desc", "onRemoteUserJoined", "no callListener set");
                        }
                    }
                });
            }

            @Override
            public void onAudioLevelSend(final String audioLevel) {
                postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAudioLevelSend(audioLevel);
                        } else {
                            CallLogger.logLocalState(CallLogger.LogEvent.CALL_NULL_VOIP_LISTENER,
                                    "state|desc", "onAudioLevelSend", "no callListener set");
                        }
                    }
                });
            }

            @Override
            public void onCallOutgoing(final CallInfo callInfo, final SurfaceView localVideoView) {
                CallLogger.logLocalState(CallLogger.LogEvent.CALL_LISTENER,
                        "name|callSession|videoView", "onCallOutgoing",
                        CallUtils.toJsonString(callInfo), CallUtils.describeHash(localVideoView));
                postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onCallOutgoing(callInfo, localVideoView);
                        } else {
                            CallLogger.logLocalState(CallLogger.LogEvent.CALL_NULL_VOIP_LISTENER,
                                    "state|desc", "onCallOutgoing", "no callListener set");
                        }
                    }
                });
            }

            @Override
            public void onRemoteUserRinging(final String userId) {
                CallLogger.logLocalState(CallLogger.LogEvent.CALL_LISTENER,
                        "name|userId", "onRemoteUserRinging", userId);
                postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRemoteUserRinging(userId);
                        } else {
                            CallLogger.logLocalState(CallLogger.LogEvent.CALL_NULL_VOIP_LISTENER,
                                    "state|desc", "onCallOutgoing", "no callListener set");
                        }
                    }
                });
            }

            // Like onNetworkReceiveLost, this calls the listener directly on the calling thread.
            @Override
            public void onNetworkSendLost(int lossRate, int delay) {
                if (listener != null) {
                    listener.onNetworkSendLost(lossRate, delay);
                } else {
                    CallLogger.logLocalState(CallLogger.LogEvent.CALL_NULL_VOIP_LISTENER,
                            "state|desc", "onNetworkSendLost", "no callListener set");
                }
            }

            @Override
            public void onAudioLevelReceive(final HashMap<String, String> audioLevel) {
                postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAudioLevelReceive(audioLevel);
                        } else {
                            CallLogger.logLocalState(CallLogger.LogEvent.CALL_NULL_VOIP_LISTENER,
                                    "state|desc", "onAudioLevelReceive", "no callListener set");
                        }
                    }
                });
            }
        };
    }

    /**
     * Muting writes !muted into the local profile's microphone-disabled flag, which takes effect
     * only if the local user is in the remote list, and passes !muted to setAudioEnabled. For
     * example, muted=true sends setAudioEnabled(false). Without an engine nothing changes.
     */
    void muteMicrophone(boolean muted) {
        if (voIPEngine != null) {
            updateDeviceStatus(1, ImEngine.getInstance().getCurrentUserId(), !muted);
            voIPEngine.setAudioEnabled(!muted);
        } else {
            h_2.b(TAG, "muteMicre error .voIPEngine = null .");
        }
    }

    void setLocalVideoEnabled(boolean enabled) {
        if (voIPEngine != null) {
            // Flag 2 writes !enabled into the camera-disabled flag of the local user's profile,
            // which takes effect only if that user is in the remote list.
            updateDeviceStatus(2, ImEngine.getInstance().getCurrentUserId(), !enabled);
            voIPEngine.setVideoEnabled(!enabled);
        } else {
            h_2.b(TAG, "setEnableLocalVideo error .voIPEngine = null .");
        }
    }

    /**
     * muted is passed straight to setAudioMuted. Without an engine the call is dropped.
     */
    void setVoiceEnabled(boolean muted) {
        if (voIPEngine != null) {
            voIPEngine.setAudioMuted(muted);
        }
    }

    /**
     * The new builder is used only when startEngine next creates an engine.
     */
    public void setVideoConfig(app.rtc.session.VideoEncoderConfig.VideoEncoderConfigBuilder videoConfig) {
        CallLogger.logLocalState(CallLogger.LogEvent.SET_VIDEO_CONFIG, "", "");
        this.videoConfig = videoConfig;
    }

    /**
     * False only when callId equals a non-empty alreadyHangupCallId. For example, with "c1"
     * stored, "c1" gives false and "c2" gives true, and with nothing stored every id gives true.
     */
    public boolean canCallContinued(String callId) {
        app.rtc.support.RtcLog.logDebug(TAG, "canCallContinued callId = " + callId + " , alreadyHangupCallId = " + alreadyHangupCallId);
        CallLogger.logLocalState(CallLogger.LogEvent.CAN_CALL_CONTINUED, "callId", callId);
        return TextUtils.isEmpty(alreadyHangupCallId) || !alreadyHangupCallId.equals(callId);
    }

    /**
     * Only stores the settings. setupLocalVideo reads them the next time it starts capture.
     */
    void startCameraCapture(int id, boolean mirror, CallStateCallback callback) {
        cameraId = id;
        mirrorEnabled = mirror;
        cameraCallback = callback;
        h_2.d(TAG, "startCameraCapture()->  id :" + id + " , mirror :" + mirror);
    }

    /**
     * Calls startPreview when an engine exists and does nothing otherwise.
     */
    void startVideoCapture() {
        if (voIPEngine != null) {
            voIPEngine.startPreview();
        }
    }

    /**
     * Resets to default capture (id -1, no mirror, no callback) before stopping the engine's
     * capture.
     */
    void releaseCamera() {
        startCameraCapture(-1, false, null);
        if (voIPEngine != null) {
            voIPEngine.stopCapture();
        }
    }

    /**
     * 重新确认挂断的原因
     */
    HangupReason resolveHangupReason(HangupReason mediaReason, boolean isSelf) {
        // Turns a received hangup reason into what the app sees, where isSelf means p() of the
        // hangup is the local user. For example, (CANCEL, true) stays CANCEL, (CANCEL, false)
        // gives REMOTE_CANCEL, (HANGUP, either) gives REMOTE_HANGUP, (REMOTE_NO_RESPONSE, false)
        // gives NO_RESPONSE, and an unlisted reason gives NETWORK_ERROR.
        h_2.a(TAG, "reason : " + mediaReason + " ,isSelf = " + isSelf);
        final HangupReason convertReason;
        if (mediaReason.equals(HangupReason.CANCEL)) {
            convertReason = isSelf ? HangupReason.CANCEL : HangupReason.REMOTE_CANCEL;
        } else if (mediaReason.equals(HangupReason.REJECT)) {
            convertReason = isSelf ? HangupReason.REJECT : HangupReason.REMOTE_REJECT;
        } else if (mediaReason.equals(HangupReason.HANGUP)) {
            convertReason = HangupReason.REMOTE_HANGUP;
        } else if (mediaReason.equals(HangupReason.BUSY_LINE)) {
            convertReason = HangupReason.REMOTE_BUSY_LINE;
        } else if (mediaReason.equals(HangupReason.NO_RESPONSE)) {
            convertReason = HangupReason.REMOTE_NO_RESPONSE;
        } else if (mediaReason.equals(HangupReason.ENGINE_UNSUPPORTED)) {
            convertReason = HangupReason.REMOTE_ENGINE_UNSUPPORTED;
        } else if (mediaReason.equals(HangupReason.REMOTE_NO_RESPONSE)) {
            convertReason = isSelf ? HangupReason.REMOTE_NO_RESPONSE : HangupReason.NO_RESPONSE;
        } else if (mediaReason.equals(HangupReason.SERVICE_NOT_OPENED)) {
            convertReason = HangupReason.SERVICE_NOT_OPENED;
        } else {
            convertReason = HangupReason.NETWORK_ERROR;
        }
        return convertReason;
    }

    /**
     * Reads the field once into a local and returns a new snapshot on each call, or null outside a
     * call.
     */
    CallInfo getCallSession() {
        CallSession session = callSession;
        if (session == null) {
            return null;
        }
        return toCallSession(session);
    }

    /**
     * Returns the live session object itself, so changes made through it affect the state machine.
     */
    CallSession getCallSessionImp() {
        return callSession;
    }

    /**
     * 获取引擎类型
     */
    CallEngineType checkEngineType() {
        // Returns null and, for an empty string, reports ENGINE_NOT_FOUND. It also returns null
        // when "strategy" is 0 or the string does not parse. Otherwise it returns ENGINE_TYPE_RTC
        // whatever the "callEngine" list contains.
        try {
            String naviInfo = imClient.getVersionName();
            if (TextUtils.isEmpty(naviInfo)) {
                getCallListener().onError(CallError.ENGINE_NOT_FOUND);
                h_2.b(TAG, "The opened audio and video service did not take effect in time or the audio and video service was closed. \n Please wait 3-5 hours to reinstall the application or open the audio and video service before testing.");
                return null;
            }
            JSONObject voipJson = new JSONObject(naviInfo);
            int strategy = voipJson.getInt("strategy");
            if (strategy == 0) {
                h_2.b(TAG, "VoIP call is not granted by navi data.");
                return null;
            }
            return CallEngineType.ENGINE_TYPE_RTC;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns "" without a session. The send callbacks use it for logging after the session may
     * already have been cleared.
     */
    String getCallId() {
        if (callSession != null) {
            return callSession.getCallId();
        }
        return "";
    }

    /**
     * Runs the same checks as isVoipStrategyEnabled, but also reports ENGINE_NOT_FOUND to the app
     * when the string from getVersionName is empty.
     */
    public boolean checkCallServiceAvailable(Context context) {
        try {
            String naviInfo = imClient.getVersionName();
            if (TextUtils.isEmpty(naviInfo)) {
                getCallListener().onError(CallError.ENGINE_NOT_FOUND);
                h_2.b(TAG, "The opened audio and video service did not take effect in time or the audio and video service was closed. \n Please wait 3-5 hours to reinstall the application or open the audio and video service before testing.");
                return false;
            }
            JSONObject voipJson = new JSONObject(naviInfo);
            int strategy = voipJson.getInt("strategy");
            if (strategy == 0) {
                h_2.b(TAG, "VoIP call is not granted by navi data.");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * onSuccess receives p() of the sent message and the media id from getMediaId, and onError
     * receives the send error code.
     */
    private interface CallResultCallback {
        void onSuccess(String userId, String mediaId);

        void onError(int code);
    }

    /**
     * Entered from UnInitState when an invite or member change finds a media permission missing.
     * It waits here until code 500 replays the stored pending message, or the call is rejected or
     * hung up.
     */
    private class CheckPermissionState extends io.rong.imlib.m3.b {
        @Override
        public void b() {
            // Entering tells receivedCallListener through onCallStarted, with a snapshot of the
            // session just built from the invite.
            super.b();
            h_2.a(TAG, "[" + a() + "] enter");
            CallLogger.logLocalState(CallLogger.LogEvent.STATE_MACHINE,
                    "state", a());
            if (receivedCallListener != null) {
                receivedCallListener.onCallStarted(getCallSession());
            }
        }

        @Override
        public boolean d(Message message) {
            h_2.a(TAG, "[" + a() + "] processMessage : " + message.what);
            CallLogger.logLocalState(CallLogger.LogEvent.STATE_MACHINE_EVENT, "state|event",
                    a(), CallLogger.getEventName(message.what));
            int what = message.what;
            // Code 103 or 501 rejects the call: a REJECT hangup is sent, the app is told, and
            // UnInit is passed to x. The session is left as it is.
            if (what == 103 || what == 501) {
                sendHangupMessage(callSession.getConversationType(), callSession.getTargetId(), callSession.getCallId(), HangupReason.REJECT, null);
                getCallListener().onCallDisconnected(getCallSession(), HangupReason.REJECT);
                CallStateMachine.this.x(unInitState);
            } else if (what == 109) {
                l_2 msg = (l_2) message.obj;
                HangupMessage hangupMessage = (HangupMessage) msg.b();
                if (callSession != null) {
                    callSession.setPushConfig(msg.j());
                    alreadyHangupCallId = callSession.getCallId();
                }
                HangupReason hangupReason = hangupMessage.getReason();
                HangupReason convertReason = resolveHangupReason(hangupReason, getLocalUserId().equals(msg.p()));
                getCallListener().onCallDisconnected(getCallSession(), convertReason);
                if (callSession != null) {
                    callSession = null;
                }
                CallStateMachine.this.x(unInitState);
            } else if (what == 500) {
                CallStateMachine.this.h().sendEmptyMessage(500);
                CallStateMachine.this.x(unInitState);
            } else {
                switch (what) {
                    // A second invite that names the local user gets busy-line handling: the
                    // busy-line listener is told and every other party of that invite gets a
                    // BUSY_LINE hangup.
                    case 105: {
                        l_2 inviteMsg = (l_2) message.obj;
                        InviteMessage inviteMessage = (InviteMessage) inviteMsg.b();
                        boolean contains = false;
                        for (String invitee : inviteMessage.getInvitees()) {
                            if (callSession.getLocalUserId().equals(invitee)) {
                                contains = true;
                                break;
                            }
                        }
                        if (contains) {
                            notifyBusyLine(inviteMsg);
                            sendGroupHangupMessage(inviteMessage, inviteMsg.s(), inviteMsg.c(), inviteMsg.p());
                        }
                        break;
                    }
                    case 106: {
                        l_2 msg = (l_2) message.obj;
                        String mediaId = getMediaId(msg);
                        updateParticipantMediaId(msg.p(), mediaId);
                        String deviceId = "";
                        try {
                            deviceId = getDeviceId(context);
                        } catch (Exception e) {
                            // ignore this ...
                        }
                        // Both sides of the || require p() to equal the local user id, so the
                        // branch is taken exactly when it does. In that case the app gets
                        // OTHER_DEVICE_HAD_ACCEPTED and the local profile is removed.
                        if (voipProxy != null && callSession.isCaller() &&
                                !deviceId.equals(((AcceptMessage) msg.b()).getDeviceId()) &&
                                msg.p().equals(getLocalUserId())
                                || msg.p().equals(getLocalUserId())) {
                            getCallListener().onCallDisconnected(getCallSession(), HangupReason.OTHER_DEVICE_HAD_ACCEPTED);
                            updateParticipantState(callSession.getLocalUserId(), ParticipantState.IDLE);
                            CallStateMachine.this.x(unInitState);
                        }
                        break;
                    }
                    // A member change that adds the local user to another call gets the same
                    // busy-line handling as an invite.
                    case 107: {
                        l_2 modifyMsg = (l_2) message.obj;
                        ModifyMemberMessage modifyMemberMessage = (ModifyMemberMessage) modifyMsg.b();
                        boolean contains = false;
                        for (String invitee : modifyMemberMessage.getAddedIds()) {
                            if (callSession.getLocalUserId().equals(invitee)) {
                                contains = true;
                                break;
                            }
                        }
                        if (contains) {
                            notifyBusyLine(modifyMsg);
                            sendHangupMessageToEveryone(modifyMemberMessage, modifyMsg.s(), modifyMsg.c(), modifyMsg.p());
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
            // The result of the superclass's d is returned for every code.
            return super.d(message);
        }
    }

    /**
     * The starting state, until code 101 or an invite or member change for the local user moves
     * the machine on.
     */
    private class UnInitState extends io.rong.imlib.m3.b {
        @Override
        public void b() {
            super.b();
            CallLogger.logLocalState(CallLogger.LogEvent.STATE_MACHINE,
                    "state", a());
            h_2.a(TAG, "[" + a() + "] enter");
        }

        @Override
        public boolean d(Message message) {
            h_2.a(TAG, "[" + a() + "] processMessage : " + message.what);
            CallLogger.logLocalState(CallLogger.LogEvent.STATE_MACHINE_EVENT, "state|event",
                    a(), CallLogger.getEventName(message.what));
            int what = message.what;
            // The 101 message is passed to f before idleState is passed to x, and IdleState's 101
            // branch is the one that starts the outgoing call.
            if (what == 101) {
                CallStateMachine.this.f(message);
                CallStateMachine.this.x(idleState);
            } else if (what == 105) {
                l_2 msg = (l_2) message.obj;
                InviteMessage inviteMessage = (InviteMessage) msg.b();
                String userId = getLocalUserId();
                boolean isContains = false;
                for (String id : inviteMessage.getInvitees()) {
                    if (userId.equals(id)) {
                        isContains = true;
                        break;
                    }
                }
                if (isContains) {
                    // With the strategy off, the session is built first because sendHangupMessage
                    // reads the user ids and call id from it, and it is cleared right after the
                    // SERVICE_NOT_OPENED hangup.
                    if (!isVoipStrategyEnabled()) {
                        initCallInfoFromInvite(msg);
                        sendHangupMessage(msg.c(), msg.s(), inviteMessage.getCallId(), HangupReason.SERVICE_NOT_OPENED, null);
                        callSession = null;
                    } else if (checkMediaPermissions(inviteMessage.getMediaType())) {
                        initCallInfoFromInvite(msg);
                        // A new Message copies only what and obj into the pending message, so its
                        // Bundle is not carried over, and it does not share the incoming Message
                        // object.
                        Message clone = Message.obtain();
                        clone.what = message.what;
                        clone.obj = message.obj;
                        callSession.setPendingMessage(clone);
                        CallStateMachine.this.x(checkPermissionState);
                    } else {
                        // With permissions in place, the message goes to f and the Idle state's
                        // 105 branch builds the session itself.
                        CallStateMachine.this.f(message);
                        CallStateMachine.this.x(idleState);
                    }
                }
            } else if (what == 107) {
                l_2 msg = (l_2) message.obj;
                ModifyMemberMessage memberMessage = (ModifyMemberMessage) msg.b();
                String userId = getLocalUserId();
                boolean isExist = false;
                for (String id : memberMessage.getAddedIds()) {
                    if (userId.equals(id)) {
                        isExist = true;
                        break;
                    }
                }
                if (isExist) {
                    if (checkMediaPermissions(memberMessage.getMediaType())) {
                        initCallInfoFromModifyMember(msg);
                        Message clone = Message.obtain();
                        clone.what = message.what;
                        clone.obj = message.obj;
                        callSession.setPendingMessage(clone);
                        CallStateMachine.this.x(checkPermissionState);
                    } else {
                        CallStateMachine.this.f(message);
                        CallStateMachine.this.x(idleState);
                    }
                }
            } else if (what == 500 && callSession != null) {
                // A supported engine replays the pending message through f into Idle. An
                // unsupported one sends an ENGINE_UNSUPPORTED hangup, tells the app, and stays in
                // UnInit with the session kept.
                if (isEngineSupported(callSession.getEngineType())) {
                    CallStateMachine.this.f(callSession.getPendingMessage());
                    CallStateMachine.this.x(idleState);
                } else {
                    sendHangupMessage(callSession.getConversationType(), callSession.getTargetId(), callSession.getCallId(), HangupReason.ENGINE_UNSUPPORTED, null);
                    getCallListener().onCallDisconnected(getCallSession(), HangupReason.ENGINE_UNSUPPORTED);
                }
            }
            return super.d(message);
        }
    }

    /**
     * Entering clears the session and resets all timers, and from here code 101 starts an outgoing
     * call while invites and member changes start incoming ones.
     */
    private class IdleState extends io.rong.imlib.m3.b {
        @Override
        public void b() {
            h_2.a(TAG, "[" + a() + "] enter, myUserId = " + getLocalUserId());
            CallLogger.logLocalState(CallLogger.LogEvent.STATE_MACHINE,
                    "state", a());
            callSession = null;
            resetTimer();
        }

        @Override
        public boolean d(Message message) {
            h_2.a(TAG, "[" + a() + "] processMessage : " + message.what);
            CallLogger.logLocalState(CallLogger.LogEvent.STATE_MACHINE_EVENT, "state|event",
                    a(), CallLogger.getEventName(message.what));
            int what = message.what;
            if (what == 101) {
                // 主叫从 idle 进入 outgoing
                final CallEngineType engineType = checkEngineType();
                if (engineType == null) {
                    getCallListener().onCallDisconnected(toCallSession((CallSession) message.obj), HangupReason.SERVICE_NOT_OPENED);
                    return true;
                }
                String myUserId = getLocalUserId();
                // message.obj must be the CallSession for the outgoing call, and it becomes the
                // live session.
                callSession = (CallSession) message.obj;
                callSession.setEngineType(engineType);
                callSession.setLocalUserId(myUserId);
                // Takes effect only if the session's remote users include the local user.
                updateParticipantState(myUserId, ParticipantState.OUTGOING);

                int ret = startEngine();
                if (ret != 0) {
                    Bundle data = new Bundle();
                    // A startEngine result of 1 becomes SERVICE_NOT_OPENED and any other failure
                    // NETWORK_ERROR. The bundle is set on this message, and DisconnectingState's
                    // entry reads it from g().getData().
                    data.putInt("hang_up_key", (ret == 1 ? HangupReason.SERVICE_NOT_OPENED : HangupReason.NETWORK_ERROR).getValue());
                    message.setData(data);
                    CallStateMachine.this.x(disconnectingState);
                    return true;
                }
                final List<String> targetList = new ArrayList<>();
                // Every remote profile gets a 60-second timer that posts 402. Only non-local
                // profiles are set INCOMING and invited. For example, [me, B, C] invites [B, C]
                // and starts timers for me, B and C.
                for (CallUserProfile participant : callSession.getRemoteUsers()) {
                    if (participant.getUserId().equals(getLocalUserId())) {
                        setupTimerTask(getLocalUserId(), 402, 60000);
                        continue;
                    }
                    setupTimerTask(participant.getUserId(), 402, 60000);
                    updateParticipantState(participant.getUserId(), ParticipantState.INCOMING);
                    targetList.add(participant.getUserId());
                }
                // The invite result arrives later: success records the media id, and failure posts
                // 407 for a blacklist rejection or 401 otherwise, both of which OutgoingState
                // turns into a hangup.
                sendInviteMessage(targetList, new CallResultCallback() {
                    @Override
                    public void onSuccess(String userId, String mediaId) {
                        CallLogger.logRequest(CallLogger.LogEvent.START_CALL, "code|callId", 0, getCallId());
                        updateParticipantMediaId(userId, mediaId);
                    }

                    @Override
                    public void onError(int errorCode) {
                        if (errorCode == io.rong.imlib.ErrorCode.REJECTED_BY_BLACKLIST.code) {
                            CallStateMachine.this.h().sendEmptyMessage(407);
                        } else {
                            CallStateMachine.this.h().sendEmptyMessage(401);
                        }
                    }
                });
                // OutgoingState's entry calls startEngine again, which returns 0 because the
                // engine built above already exists.
                CallStateMachine.this.x(outgoingState);
                return true;
            }
            if (what == 105) {
                l_2 msg = (l_2) message.obj;
                InviteMessage inviteMessage = (InviteMessage) msg.b();
                // The session is built before the checks, so the ENGINE_UNSUPPORTED and
                // SERVICE_NOT_OPENED hangups and the app notification have a session to read.
                initCallInfoFromInvite(msg);
                if (!isEngineSupported(inviteMessage.getEngineType())) {
                    sendHangupMessage(msg.c(), msg.s(), inviteMessage.getCallId(), HangupReason.ENGINE_UNSUPPORTED, null);
                    getCallListener().onCallDisconnected(getCallSession(), HangupReason.ENGINE_UNSUPPORTED);
                    return true;
                }
                if (!isVoipStrategyEnabled()) {
                    sendHangupMessage(msg.c(), msg.s(), inviteMessage.getCallId(), HangupReason.SERVICE_NOT_OPENED, null);
                    return true;
                }
                String userId = getLocalUserId();
                boolean isContains = false;
                for (String id : inviteMessage.getInvitees()) {
                    if (userId.equals(id)) {
                        isContains = true;
                        break;
                    }
                }
                // An invite that does not name the local user is ignored here.
                if (!isContains) {
                    return true;
                }
                if (checkMediaPermissions(inviteMessage.getMediaType())) {
                    // The session is rebuilt from the same message before the pending copy is
                    // stored, and CheckPermissionState takes over.
                    initCallInfoFromInvite(msg);
                    Message clone = Message.obtain();
                    clone.what = message.what;
                    clone.obj = message.obj;
                    callSession.setPendingMessage(clone);
                    CallStateMachine.this.x(checkPermissionState);
                    return true;
                }
                // Every participant not yet CONNECTED gets a 60-second timer that posts 402, the
                // local user and the sender included. IncomingState ends the call with NO_RESPONSE
                // on the first one to fire.
                for (CallUserProfile participant : callSession.getRemoteUsers()) {
                    if (!participant.getCallStatus().equals(ParticipantState.CONNECTED)) {
                        setupTimerTask(participant.getUserId(), 402, 60000);
                    }
                }
                // Ringing is sent before the move to IncomingState, even when the call is about to
                // be dropped.
                sendRingingMessage(callSession.getCallId());
                // 邀请到达前已收到本通话自己发出的挂断
                if (inviteMessage.getCallId().equals(hangupBeforeInviteCallId)) {
                    h_2.e(TAG, "Don't handle this message!! Already received hangup message before invite for this call : "
                            + hangupBeforeInviteCallId);
                    Bundle bundle = new Bundle();
                    bundle.putInt("hang_up_key", HangupReason.OTHER_DEVICE_HAD_ACCEPTED.getValue());
                    message.setData(bundle);
                    CallStateMachine.this.x(disconnectingState);
                } else {
                    CallStateMachine.this.x(incomingState);
                }
                // receivedCallListener is told through onCallEnded after the transition, with a
                // session snapshot.
                if (receivedCallListener == null) {
                    return true;
                }
                receivedCallListener.onCallEnded(getCallSession());
                return true;
            }
            if (what == 107) {
                l_2 msg = (l_2) message.obj;
                ModifyMemberMessage memberMessage = (ModifyMemberMessage) msg.b();
                // The session is built from the message before the hangup send, which reads it,
                // and the app receives that session.
                if (!isEngineSupported(memberMessage.getEngineType())) {
                    initCallInfoFromModifyMember(msg);
                    sendHangupMessage(msg.c(), msg.s(), memberMessage.getCallId(), HangupReason.ENGINE_UNSUPPORTED, null);
                    getCallListener().onCallDisconnected(getCallSession(), HangupReason.ENGINE_UNSUPPORTED);
                    return true;
                }
                String userId = getLocalUserId();
                boolean isExist = false;
                // The session is built only once the local user is found among the added ids.
                // Otherwise the message is ignored.
                for (String id : memberMessage.getAddedIds()) {
                    if (userId.equals(id)) {
                        initCallInfoFromModifyMember(msg);
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    return true;
                }
                // Timers, ringing and the move to IncomingState follow the invite path, without
                // the early-hangup check.
                for (CallUserProfile participant : callSession.getRemoteUsers()) {
                    if (!participant.getCallStatus().equals(ParticipantState.CONNECTED)) {
                        setupTimerTask(participant.getUserId(), 402, 60000);
                    }
                }
                sendRingingMessage(callSession.getCallId());
                CallStateMachine.this.x(incomingState);
                if (receivedCallListener == null) {
                    return true;
                }
                receivedCallListener.onCallEnded(getCallSession());
                return true;
            }
            if (what == 109) {
                l_2 msg = (l_2) message.obj;
                HangupMessage hangupMessage = (HangupMessage) msg.b();
                String senderId = msg.p();
                // A hangup sent by the local user, from another device, before any invite arrives
                // is remembered here by its call id.
                if (getLocalUserId().equals(senderId)) {
                    hangupBeforeInviteCallId = hangupMessage.getCallId();
                }
                return true;
            }
            return true;
        }
    }

    /**
     * Waits for the local user to accept (102) or reject (103) while tracking the other
     * participants' ringing, acceptances, leaving and timeouts.
     */
    private class IncomingState extends io.rong.imlib.m3.b {
        @Override
        public void b() {
            h_2.a(TAG, "[" + a() + "] enter");
            CallLogger.logLocalState(CallLogger.LogEvent.STATE_MACHINE,
                    "state", a());
            // The start time is stamped when the incoming call starts to ring.
            callSession.setStartTime(System.currentTimeMillis());
        }

        @Override
        public boolean d(Message message) {
            h_2.a(TAG, "[" + a() + "] processMessage : " + message.what);
            CallLogger.logLocalState(CallLogger.LogEvent.STATE_MACHINE_EVENT, "state|event",
                    a(), CallLogger.getEventName(message.what));
            switch (message.what) {
                // Code 102 accepts. If the engine fails to start, the app is told and a hangup
                // with the same reason is sent before Idle is entered.
                case 102: {
                    int result = startEngine();
                    if (result != 0) {
                        HangupReason hangupReason = result != 1 ? HangupReason.NETWORK_ERROR : HangupReason.SERVICE_NOT_OPENED;
                        getCallListener().onCallDisconnected(getCallSession(), hangupReason);
                        sendHangupMessage(callSession.getConversationType(), callSession.getTargetId(), callSession.getCallId(), hangupReason, null);
                        CallStateMachine.this.x(idleState);
                    } else {
                        CallMode mediaType = callSession.getMediaType();
                        SurfaceView localVideoView = callSession.getLocalVideoView();
                        // A video call gets its local view before the accept is sent, so the
                        // preview exists when the call connects.
                        if (mediaType != null && mediaType.equals(CallMode.VIDEO) && localVideoView == null) {
                            localVideoView = setupLocalVideo();
                            callSession.setLocalVideoView(localVideoView);
                        }
                        sendAcceptMessage(callSession.getCallId(), callSession.getMediaType(), new CallResultCallback() {
                            @Override
                            public void onSuccess(String userId, String mediaId) {
                                CallLogger.logRequest(CallLogger.LogEvent.ACCEPT_CALL, "code|callId",
                                        0, getCallId());
                                // Accept success posts 205 with "userId" and "mediaId", which
                                // ConnectingState handles. Failure posts 401.
                                Message message = Message.obtain(CallStateMachine.this.h(), 205);
                                Bundle data = new Bundle();
                                data.putString("userId", userId);
                                data.putString("mediaId", mediaId);
                                message.setData(data);
                                message.sendToTarget();
                            }

                            @Override
                            public void onError(int code) {
                                CallStateMachine.this.h().sendEmptyMessage(401);
                            }
                        });
                        // Connecting is entered right after the send is issued, without waiting
                        // for the send result.
                        CallStateMachine.this.x(connectingState);
                    }
                    break;
                }
                // Rejecting cancels the local timer, sends a REJECT hangup and tears down through
                // DisconnectingState with REJECT.
                case 103: {
                    cancelTimerTask(callSession.getLocalUserId());
                    sendHangupMessage(callSession.getConversationType(), callSession.getTargetId(), callSession.getCallId(), HangupReason.REJECT, null);
                    h_2.a(TAG, "IncomingState EVENT_HANG_UP callListener = " + String.valueOf(callListener));
                    Bundle bundle = new Bundle();
                    bundle.putInt("hang_up_key", HangupReason.REJECT.getValue());
                    message.setData(bundle);
                    CallStateMachine.this.x(disconnectingState);
                    break;
                }
                // A 401 removes the local profile and goes straight to Idle. The bundle set here
                // is not read on that path.
                case 401: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("hang_up_key", HangupReason.NETWORK_ERROR.getValue());
                    message.setData(bundle);
                    updateParticipantState(callSession.getLocalUserId(), ParticipantState.IDLE);
                    CallStateMachine.this.x(idleState);
                    break;
                }
                // The first 60-second timer to fire, whoever it belongs to, ends the incoming call
                // with NO_RESPONSE, and the hangup is sent to the others.
                case 402: {
                    callSession.setEndTime(System.currentTimeMillis());
                    sendHangupMessage(callSession.getConversationType(), callSession.getTargetId(), callSession.getCallId(), HangupReason.NO_RESPONSE, null);
                    getCallListener().onCallDisconnected(getCallSession(), HangupReason.NO_RESPONSE);
                    CallStateMachine.this.x(idleState);
                    break;
                }
                // Code 600 ends the call as HANGUP through DisconnectingState, without sending a
                // hangup message.
                case 600: {
                    cancelTimerTask(callSession.getLocalUserId());
                    updateParticipantState(callSession.getLocalUserId(), ParticipantState.IDLE);
                    Bundle bundle = new Bundle();
                    bundle.putInt("hang_up_key", HangupReason.HANGUP.getValue());
                    message.setData(bundle);
                    CallStateMachine.this.x(disconnectingState);
                    break;
                }
                case 105: {
                    l_2 inviteMsg = (l_2) message.obj;
                    InviteMessage inviteMessage = (InviteMessage) inviteMsg.b();
                    boolean identify = false;
                    for (String id : inviteMessage.getInvitees()) {
                        if (callSession.getLocalUserId().equals(id)) {
                            identify = true;
                            break;
                        }
                    }
                    if (identify) {
                        notifyBusyLine(inviteMsg);
                        sendGroupHangupMessage(inviteMessage, inviteMsg.s(), inviteMsg.c(), inviteMsg.p());
                    }
                    break;
                }
                // The sender is marked ACCEPTED before the check. When p() is the local user, this
                // device stops with OTHER_DEVICE_HAD_ACCEPTED.
                case 106: {
                    l_2 msg = (l_2) message.obj;
                    String mediaId = getMediaId(msg);
                    updateParticipantMediaId(msg.p(), mediaId);
                    String deviceId = "";
                    try {
                        deviceId = getDeviceId(context);
                    } catch (Exception e) {
                        // ignore this ...
                    }
                    updateParticipantState(msg.p(), ParticipantState.ACCEPTED);
                    if (voipProxy != null && callSession.isCaller() &&
                            !deviceId.equals(((AcceptMessage) msg.b()).getDeviceId()) &&
                            msg.p().equals(getLocalUserId())
                            || msg.p().equals(getLocalUserId())) {
                        updateParticipantState(callSession.getLocalUserId(), ParticipantState.IDLE);
                        Bundle data = new Bundle();
                        data.putInt("hang_up_key", HangupReason.OTHER_DEVICE_HAD_ACCEPTED.getValue());
                        message.setData(data);
                        CallStateMachine.this.x(disconnectingState);
                    }
                    break;
                }
                case 107: {
                    l_2 modifyObj = (l_2) message.obj;
                    ModifyMemberMessage modifyMemberMessage = (ModifyMemberMessage) modifyObj.b();
                    // A member change for this same call adds each new id not already present as
                    // an INCOMING profile, and subscribes observers. A change for a different call
                    // is handled as busy line.
                    if (modifyMemberMessage.getCallId().equals(callSession.getCallId())) {
                        for (String id : modifyMemberMessage.getAddedIds()) {
                            if (callSession.getParticipantIds().contains(id)) {
                                h_2.b(TAG, "The list of participants already exists. userid :" + id);
                                continue;
                            }
                            CallUserProfile profile = new CallUserProfile();
                            profile.setUserId(id);
                            profile.setMediaType(modifyMemberMessage.getMediaType());
                            profile.setCallStatus(ParticipantState.INCOMING);
                            if (modifyMemberMessage.getObserverIds() != null && modifyMemberMessage.getObserverIds().contains(id)) {
                                profile.setUserType(MediaSettings.OBSERVER);
                                if (callSession.getSubscribedUserIds() != null) {
                                    if (!callSession.getSubscribedUserIds().contains(id))
                                        callSession.getSubscribedUserIds().add(id);
                                } else {
                                    List<String> list = new ArrayList<>();
                                    list.add(id);
                                    callSession.setSubscribedUserIds(list);
                                }
                            } else {
                                profile.setUserType(MediaSettings.NORMAL);
                            }
                            callSession.getRemoteUsers().add(profile);
                            getCallListener().onRemoteUserInvited(id, modifyMemberMessage.getMediaType());
                        }
                        break;
                    }
                    notifyBusyLine(modifyObj);
                    sendHangupMessageToEveryone(modifyMemberMessage, modifyObj.s(), modifyObj.c(), modifyObj.p());
                    break;
                }
                // obj is the ringing user's id. That user is marked RINGING and the app is told.
                case 108: {
                    String userId = (String) message.obj;
                    updateParticipantState(userId, ParticipantState.RINGING);
                    getCallListener().onRemoteUserRinging(userId);
                    break;
                }
                case 109: {
                    l_2 leaveMsg = (l_2) message.obj;
                    HangupMessage hangupMessage = (HangupMessage) leaveMsg.b();
                    HangupReason hangupReason = hangupMessage.getReason();
                    // isSelf is true when p() is the local user, so the reason keeps the local
                    // form in that case.
                    HangupReason convertReason = resolveHangupReason(hangupReason, getLocalUserId().equals(leaveMsg.p()));
                    String senderId = leaveMsg.p();
                    if (hangupMessage.getCallId().equals(callSession.getCallId())) {
                        // 自己在其他设备上挂断
                        if (TextUtils.equals(leaveMsg.p(), getLocalUserId())) {
                            if (callSession != null) {
                                updateParticipantState(callSession.getLocalUserId(), ParticipantState.IDLE);
                                callSession.setPushConfig(leaveMsg.j());
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("hang_up_key", HangupReason.OTHER_DEVICE_HAD_ACCEPTED.getValue());
                            message.setData(bundle);
                            CallStateMachine.this.x(disconnectingState);
                            break;
                        }
                        if (updateParticipantState(senderId, ParticipantState.IDLE)) {
                            // The call ends when the caller leaves before anyone is CONNECTED or
                            // ACCEPTED, or when nobody else remains, since && binds tighter than
                            // ||. For example, caller A leaving [A, me, B] with B still INCOMING
                            // ends the call.
                            if (senderId.equals(callSession.getCallerUserId()) && !hasConnectedParticipant() || isNoOtherParticipant(senderId)) {
                                callSession.setEndTime(System.currentTimeMillis());
                                callSession.setPushConfig(leaveMsg.j());
                                Bundle bundle = new Bundle();
                                bundle.putInt("hang_up_key", convertReason.getValue());
                                message.setData(bundle);
                                CallStateMachine.this.x(disconnectingState);
                                break;
                            }
                            cancelTimerTask(senderId);
                            h_2.d(TAG, "onRemoteUserLeft userid : " + senderId);
                            // When others remain, the app gets the sender's original reason, not
                            // the converted one.
                            getCallListener().onRemoteUserLeft(senderId, hangupMessage.getReason());
                            break;
                        }
                        h_2.b(TAG, "user : " + senderId + " had been deleted when RECEIVED_LEAVE_CHANNEL_ACTION");
                    }
                    break;
                }
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Handles the caller's side from the invite until someone accepts (106), including adding
     * members, busy lines, timeouts and signalling failures.
     */
    private class OutgoingState extends io.rong.imlib.m3.b {
        @Override
        public void b() {
            h_2.a(TAG, "[" + a() + "] enter");
            CallLogger.logLocalState(CallLogger.LogEvent.STATE_MACHINE,
                    "state", a());
            // The engine normally exists already from IdleState, so this returns 0. A failure
            // tells the app, sends the hangup and moves straight to Idle.
            int result = startEngine();
            if (result != 0) {
                HangupReason hangupReason = result != 1 ? HangupReason.NETWORK_ERROR : HangupReason.SERVICE_NOT_OPENED;
                getCallListener().onCallDisconnected(getCallSession(), hangupReason);
                sendHangupMessage(callSession.getConversationType(), callSession.getTargetId(), callSession.getCallId(), hangupReason, null);
                CallStateMachine.this.x(idleState);
                return;
            }

            SurfaceView localView = callSession.getLocalVideoView();
            if (callSession.getMediaType().equals(CallMode.VIDEO) && localView == null) {
                localView = setupLocalVideo();
                callSession.setLocalVideoView(localView);
            }
            // onCallOutgoing receives the local view, which is null for audio calls.
            getCallListener().onCallOutgoing(getCallSession(), localView);
            callSession.setStartTime(System.currentTimeMillis());
        }

        @Override
        public boolean d(Message message) {
            int what = message.what;
            // Codes 302, 303, 211 and 212 are handled without logging.
            if (what != 302 && what != 303 && what != 212 && what != 211) {
                CallLogger.logLocalState(CallLogger.LogEvent.STATE_MACHINE_EVENT, "state|event",
                        a(), CallLogger.getEventName(message.what));
                h_2.a(TAG, "[" + a() + "] processMessage : " + what);
            }
            switch (what) {
                // Code 600 removes the local profile and ends as HANGUP without sending a hangup
                // message.
                case 600: {
                    updateParticipantState(callSession.getLocalUserId(), ParticipantState.IDLE);
                    Bundle bundle = new Bundle();
                    bundle.putInt("hang_up_key", HangupReason.HANGUP.getValue());
                    message.setData(bundle);
                    CallStateMachine.this.x(disconnectingState);
                    return true;
                }
                case 103: {
                    // A failure while sending the CANCEL hangup is caught, so the teardown still
                    // happens.
                    try {
                        sendHangupMessage(callSession.getConversationType(), callSession.getTargetId(), callSession.getCallId(), HangupReason.CANCEL, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    h_2.a(TAG, "OutgoingState EVENT_HANG_UP callListener = " + String.valueOf(callListener));
                    Bundle bundle = new Bundle();
                    bundle.putInt("hang_up_key", HangupReason.CANCEL.getValue());
                    message.setData(bundle);
                    CallStateMachine.this.x(disconnectingState);
                    return true;
                }
                case 104: {
                    // The added ids come from "userIds" and the observers from "observerUserIds"
                    // in the message's Bundle.
                    Bundle data = message.getData();
                    final List<String> userIds = data.getStringArrayList("userIds");
                    ArrayList<String> observerIds = data.getStringArrayList("observerUserIds");
                    // The session in place when the request started is captured, so a success that
                    // arrives after that call has ended changes nothing.
                    final CallSession session = callSession;
                    sendModifyMemberMessage(userIds, observerIds, new CallResultCallback() {
                        @Override
                        public void onSuccess(String userId, String mediaId) {
                            // Success is posted back through h() so the state changes run on the
                            // same handler as d. Each added id becomes INCOMING with a 60-second
                            // timer.
                            CallStateMachine.this.h().post(new Runnable() {
                                @Override
                                public void run() {
                                    // The call may have ended (session cleared) before this runs.
                                    if (callSession != session) {
                                        return;
                                    }
                                    for (String id : userIds) {
                                        updateParticipantState(id, ParticipantState.INCOMING);
                                        setupTimerTask(id, 402, 60000);
                                    }
                                }
                            });
                        }

                        // On failure each added id is removed, its timer cancelled, and the app
                        // told it left with NETWORK_ERROR.
                        @Override
                        public void onError(int code) {
                            for (String id : userIds) {
                                updateParticipantState(id, ParticipantState.IDLE);
                                cancelTimerTask(id);
                                getCallListener().onRemoteUserLeft(id, HangupReason.NETWORK_ERROR);
                            }
                        }
                    });
                    return true;
                }
                case 105: {
                    l_2 inviteMsg = (l_2) message.obj;
                    InviteMessage inviteMessage = (InviteMessage) inviteMsg.b();
                    boolean contains = false;
                    for (String invitee : inviteMessage.getInvitees()) {
                        if (callSession.getLocalUserId().equals(invitee)) {
                            contains = true;
                            break;
                        }
                    }
                    if (contains) {
                        notifyBusyLine(inviteMsg);
                        sendGroupHangupMessage(inviteMessage, inviteMsg.s(), inviteMsg.c(), inviteMsg.p());
                    }
                    return true;
                }
                case 106: {
                    l_2 msg = (l_2) message.obj;
                    String mediaId = getMediaId(msg);
                    updateParticipantMediaId(msg.p(), mediaId);
                    // The first accept records the sender's media id, posts 206 through
                    // onPublishSuccess, and moves to Connecting, where 206 joins the channel.
                    onPublishSuccess(callSession.getLocalUserId());
                    CallStateMachine.this.x(connectingState);
                    return true;
                }
                case 107: {
                    l_2 modifyObj = (l_2) message.obj;
                    ModifyMemberMessage modifyMemberMessage = (ModifyMemberMessage) modifyObj.b();
                    if (modifyMemberMessage.getCallId().equals(callSession.getCallId())) {
                        for (String id : modifyMemberMessage.getAddedIds()) {
                            if (callSession.getParticipantIds().contains(id)) {
                                h_2.b(TAG, "The list of participants already exists. userid :" + id);
                                continue;
                            }
                            CallUserProfile profile = new CallUserProfile();
                            profile.setUserId(id);
                            profile.setMediaType(modifyMemberMessage.getMediaType());
                            profile.setCallStatus(ParticipantState.INCOMING);
                            if (modifyMemberMessage.getObserverIds() != null && modifyMemberMessage.getObserverIds().contains(id)) {
                                profile.setUserType(MediaSettings.OBSERVER);
                                if (callSession.getSubscribedUserIds() != null) {
                                    if (!callSession.getSubscribedUserIds().contains(id))
                                        callSession.getSubscribedUserIds().add(id);
                                } else {
                                    List<String> list = new ArrayList<>();
                                    list.add(id);
                                    callSession.setSubscribedUserIds(list);
                                }
                            } else {
                                profile.setUserType(MediaSettings.NORMAL);
                            }
                            callSession.getRemoteUsers().add(profile);
                            getCallListener().onRemoteUserInvited(id, modifyMemberMessage.getMediaType());
                        }
                        return true;
                    }
                    notifyBusyLine(modifyObj);
                    sendHangupMessageToEveryone(modifyMemberMessage, modifyObj.s(), modifyObj.c(), modifyObj.p());
                    return true;
                }
                case 108: {
                    String userId = (String) message.obj;
                    updateParticipantState(userId, ParticipantState.RINGING);
                    getCallListener().onRemoteUserRinging(userId);
                    return true;
                }
                case 109: {
                    l_2 leaveMsg = (l_2) message.obj;
                    HangupMessage hangupMessage = (HangupMessage) leaveMsg.b();
                    String senderId = leaveMsg.p();
                    HangupReason hangupReason = hangupMessage.getReason();
                    // The reason is converted with toRemoteReason, whatever the sender.
                    HangupReason convertReason = toRemoteReason(hangupReason);
                    if (hangupMessage.getCallId().equals(callSession.getCallId())) {
                        updateParticipantState(senderId, ParticipantState.IDLE);
                        cancelTimerTask(senderId);
                        // When nobody else remains, the call ends with the converted reason. A
                        // SERVICE_NOT_OPENED reason also reports ENGINE_NOT_FOUND to the app
                        // first.
                        if (isNoOtherParticipant(senderId)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("hang_up_key", convertReason.getValue());
                            callSession.setPushConfig(leaveMsg.j());
                            if (HangupReason.SERVICE_NOT_OPENED.equals(convertReason)) {
                                getCallListener().onError(CallError.ENGINE_NOT_FOUND);
                            }
                            message.setData(bundle);
                            CallStateMachine.this.x(disconnectingState);
                            return true;
                        }
                        // With others left, the app gets the sender's original reason.
                        getCallListener().onRemoteUserLeft(senderId, hangupMessage.getReason());
                    }
                    return true;
                }
                case 402: {
                    // A fired timer removes that user. If nobody else remains, the caller sends
                    // REMOTE_NO_RESPONSE and ends with it. Otherwise only that user is reported as
                    // NO_RESPONSE.
                    String userId = (String) message.obj;
                    updateParticipantState(userId, ParticipantState.IDLE);
                    if (isNoOtherParticipant(userId)) {
                        try {
                            sendHangupMessage(callSession.getConversationType(), callSession.getTargetId(), callSession.getCallId(),
                                    HangupReason.REMOTE_NO_RESPONSE, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("hang_up_key", HangupReason.REMOTE_NO_RESPONSE.getValue());
                        message.setData(bundle);
                        CallStateMachine.this.x(disconnectingState);
                        return true;
                    }
                    cancelTimerTask(userId);
                    getCallListener().onRemoteUserLeft(userId, HangupReason.NO_RESPONSE);
                    return true;
                }
                // Codes 401, 403, 404, 405 and 407 fall through to the shared teardown below, and
                // every other unhandled code is consumed silently.
                case 401:
                case 403:
                case 404:
                case 405:
                case 407:
                    break;
                default:
                    return true;
            }
            // 信令失败、初始化失败、被踢或被拉黑时挂断
            sendHangupMessage(callSession.getConversationType(), callSession.getTargetId(), callSession.getCallId(), HangupReason.HANGUP, null);
            updateParticipantState(callSession.getLocalUserId(), ParticipantState.IDLE);
            Bundle bundle = new Bundle();
            HangupReason hangupReason;
            if (message.what == 404) {
                hangupReason = HangupReason.INIT_VIDEO_ERROR;
            } else if (message.what == 405) {
                hangupReason = HangupReason.KICKED_BY_SERVER;
            } else if (message.what == 407) {
                hangupReason = HangupReason.REJECTED_BY_BLACKLIST;
            } else {
                hangupReason = HangupReason.NETWORK_ERROR;
            }
            bundle.putInt("hang_up_key", hangupReason.getValue());
            message.setData(bundle);
            CallStateMachine.this.x(disconnectingState);
            return true;
        }
    }

    /**
     * Waits for the channel join to complete (201) after an accept, handling media ids, the join
     * request and failures in the meantime.
     */
    private class ConnectingState extends io.rong.imlib.m3.b {
        @Override
        public void b() {
            h_2.a(TAG, "[" + a() + "] enter");
            CallLogger.logLocalState(CallLogger.LogEvent.STATE_MACHINE,
                    "state", a());
        }

        @Override
        public boolean d(Message message) {
            h_2.a(TAG, "[" + a() + "] processMessage : " + message.what);
            CallLogger.logLocalState(CallLogger.LogEvent.STATE_MACHINE_EVENT, "state|event",
                    a(), CallLogger.getEventName(message.what));
            switch (message.what) {
                // Code 201 carries the session id in obj. The local user becomes CONNECTED, a
                // video call gets its local view, the phone-state receiver is registered, and the
                // app is told before Connected is entered.
                case 201: {
                    cancelTimerTask(callSession.getLocalUserId());
                    String sessionId = (String) message.obj;
                    callSession.setSessionId(sessionId);
                    updateParticipantState(callSession.getLocalUserId(), ParticipantState.CONNECTED);
                    CallMode mediaType = callSession.getMediaType();
                    SurfaceView surfaceView = callSession.getLocalVideoView();
                    if (mediaType != null && mediaType.equals(CallMode.VIDEO) && surfaceView == null) {
                        surfaceView = setupLocalVideo();
                        callSession.setLocalVideoView(surfaceView);
                    }
                    registerCallReceiver();
                    getCallListener().onCallConnected(getCallSession(), surfaceView);
                    CallStateMachine.this.x(connectedState);
                    return true;
                }
                // An early remote join, code 203, is passed to f, and ConnectedState's 203 branch
                // handles it.
                case 203:
                    h_2.b(TAG, "Invitee joined room before inviter ! ");
                    CallStateMachine.this.f(message);
                    return true;
                // The 205 bundle from the accept success supplies "userId" and "mediaId", and
                // onPublishSuccess then posts 206 to start the join.
                case 205: {
                    Bundle data = message.getData();
                    if (callSession != null) {
                        updateParticipantMediaId(data.getString("userId"), data.getString("mediaId"));
                        onPublishSuccess(data.getString("userId"));
                        return true;
                    }
                    h_2.b(TAG, "EVENT_GET_VOIP_KEY_ACTION callSessionImp == null !");
                    return true;
                }
                case 206: {
                    Bundle data = message.getData();
                    if (callSession != null && data != null) {
                        // The token is read from "result". The session's user type is preferred
                        // over the bundle's "userType" (default 1), and the local user joins as
                        // INVITER when it is the caller and as INVITEE otherwise.
                        callSession.setToken(data.getString("result"));
                        if (callSession.getUserType() != null) {
                            voIPEngine.setUserType(callSession.getUserType().getValue());
                        } else {
                            voIPEngine.setUserType(data.getInt("userType", 1));
                        }
                        CallRole role = TextUtils.equals(callSession.getCallerUserId(), getLocalUserId()) ? CallRole.INVITER : CallRole.INVITEE;
                        voIPEngine.joinChannel(data.getString("result"), callSession.getCallId(), data.getString("userId"), data.getString("userId"), role);
                        return true;
                    }
                    h_2.b(TAG, "EVENT_JOIN_CHANNEL_ACTION callSessionImp == null !");
                    return true;
                }
                // Stream publish and unpublish codes are passed to f, and ConnectedState handles
                // them.
                case 213:
                case 214:
                    CallStateMachine.this.f(message);
                    return true;
                // Being kicked before connecting sends the hangup and then tears down through
                // DisconnectingState.
                case 405: {
                    updateParticipantState(callSession.getLocalUserId(), ParticipantState.IDLE);
                    Bundle bundle = new Bundle();
                    bundle.putInt("hang_up_key", HangupReason.KICKED_BY_SERVER.getValue());
                    message.setData(bundle);
                    sendHangupMessage(callSession.getConversationType(), callSession.getTargetId(), callSession.getCallId(), HangupReason.HANGUP, null);
                    CallStateMachine.this.x(disconnectingState);
                    return true;
                }
                // Code 406 reports ENGINE_NOT_FOUND, sends SERVICE_NOT_OPENED to the others, and
                // ends with that reason.
                case 406: {
                    updateParticipantState(callSession.getLocalUserId(), ParticipantState.IDLE);
                    Bundle bundle = new Bundle();
                    bundle.putInt("hang_up_key", HangupReason.SERVICE_NOT_OPENED.getValue());
                    message.setData(bundle);
                    getCallListener().onError(CallError.ENGINE_NOT_FOUND);
                    sendHangupMessage(callSession.getConversationType(), callSession.getTargetId(), callSession.getCallId(), HangupReason.SERVICE_NOT_OPENED, null);
                    CallStateMachine.this.x(disconnectingState);
                    return true;
                }
                // Hanging up here removes the local profile, sends HANGUP and tears down with
                // HANGUP.
                case 103: {
                    h_2.a(TAG, "ConnectingState EVENT_HANG_UP callListener = " + String.valueOf(callListener));
                    updateParticipantState(callSession.getLocalUserId(), ParticipantState.IDLE);
                    sendHangupMessage(callSession.getConversationType(), callSession.getTargetId(), callSession.getCallId(), HangupReason.HANGUP, null);
                    Bundle bundle = new Bundle();
                    bundle.putInt("hang_up_key", HangupReason.HANGUP.getValue());
                    message.setData(bundle);
                    CallStateMachine.this.x(disconnectingState);
                    return true;
                }
                case 104: {
                    Bundle data = message.getData();
                    final List<String> userIds = data.getStringArrayList("userIds");
                    ArrayList<String> observerIds = data.getStringArrayList("observerUserIds");
                    // Unlike OutgoingState, the success callback runs directly on the callback
                    // thread, with no session check.
                    sendModifyMemberMessage(userIds, observerIds, new CallResultCallback() {
                        @Override
                        public void onSuccess(String userId, String mediaId) {
                            for (String id : userIds) {
                                updateParticipantState(id, ParticipantState.INCOMING);
                                setupTimerTask(id, 402, 60000);
                            }
                        }

                        @Override
                        public void onError(int code) {
                            for (String id : userIds) {
                                updateParticipantState(id, ParticipantState.IDLE);
                                h_2.d(TAG, "ConnectingState->EVENT_MODIFY_MEMBER->>userId :" + id);
                                cancelTimerTask(id);
                                getCallListener().onRemoteUserLeft(id, HangupReason.NETWORK_ERROR);
                            }
                        }
                    });
                    return true;
                }
                // Any invite arriving while connecting is treated as busy line, whether or not it
                // names the local user.
                case 105: {
                    l_2 inviteMsg = (l_2) message.obj;
                    InviteMessage inviteMessage = (InviteMessage) inviteMsg.b();
                    notifyBusyLine(inviteMsg);
                    sendGroupHangupMessage(inviteMessage, inviteMsg.s(), inviteMsg.c(), inviteMsg.p());
                    return true;
                }
                // An accept only records the sender's media id while connecting.
                case 106: {
                    l_2 subscribeMsg = (l_2) message.obj;
                    String mediaId = getMediaId(subscribeMsg);
                    updateParticipantMediaId(subscribeMsg.p(), mediaId);
                    return true;
                }
                case 107: {
                    l_2 modifyObj = (l_2) message.obj;
                    ModifyMemberMessage modifyMemberMessage = (ModifyMemberMessage) modifyObj.b();
                    if (modifyMemberMessage.getCallId().equals(callSession.getCallId())) {
                        for (String id : modifyMemberMessage.getAddedIds()) {
                            if (callSession.getParticipantIds().contains(id)) {
                                h_2.b(TAG, "The list of participants already exists. userid :" + id);
                                continue;
                            }
                            CallUserProfile profile = new CallUserProfile();
                            profile.setUserId(id);
                            profile.setMediaType(modifyMemberMessage.getMediaType());
                            profile.setCallStatus(ParticipantState.INCOMING);
                            if (modifyMemberMessage.getObserverIds() != null && modifyMemberMessage.getObserverIds().contains(id)) {
                                profile.setUserType(MediaSettings.OBSERVER);
                                if (callSession.getSubscribedUserIds() != null) {
                                    if (!callSession.getSubscribedUserIds().contains(id))
                                        callSession.getSubscribedUserIds().add(id);
                                } else {
                                    List<String> list = new ArrayList<>();
                                    list.add(id);
                                    callSession.setSubscribedUserIds(list);
                                }
                            } else {
                                profile.setUserType(MediaSettings.NORMAL);
                            }
                            callSession.getRemoteUsers().add(profile);
                            getCallListener().onRemoteUserInvited(id, modifyMemberMessage.getMediaType());
                        }
                        return true;
                    }
                    notifyBusyLine(modifyObj);
                    sendHangupMessageToEveryone(modifyMemberMessage, modifyObj.s(), modifyObj.c(), modifyObj.p());
                    return true;
                }
                case 108: {
                    String userId = (String) message.obj;
                    updateParticipantState(userId, ParticipantState.RINGING);
                    getCallListener().onRemoteUserRinging(userId);
                    return true;
                }
                case 109: {
                    l_2 leaveMsg = (l_2) message.obj;
                    HangupMessage hangupMessage = (HangupMessage) leaveMsg.b();
                    String senderId = leaveMsg.p();
                    HangupReason hangupReason = hangupMessage.getReason();
                    // Leaving is handled as in OutgoingState, except that the app gets the
                    // converted reason when others remain.
                    HangupReason convertReason = toRemoteReason(hangupReason);
                    if (hangupMessage.getCallId().equals(callSession.getCallId())) {
                        updateParticipantState(senderId, ParticipantState.IDLE);
                        cancelTimerTask(senderId);
                        if (isNoOtherParticipant(senderId)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("hang_up_key", convertReason.getValue());
                            message.setData(bundle);
                            callSession.setPushConfig(leaveMsg.j());
                            CallStateMachine.this.x(disconnectingState);
                            return true;
                        }
                        getCallListener().onRemoteUserLeft(senderId, convertReason);
                    }
                    return true;
                }
                case 401: {
                    updateParticipantState(callSession.getLocalUserId(), ParticipantState.IDLE);
                    Bundle bundle = new Bundle();
                    bundle.putInt("hang_up_key", HangupReason.NETWORK_ERROR.getValue());
                    message.setData(bundle);
                    CallStateMachine.this.x(disconnectingState);
                    return true;
                }
                // A fired timer ends the call with NO_RESPONSE, and the hangup is sent, when
                // nobody else remains. Otherwise only that user is reported as gone.
                case 402: {
                    String userId = (String) message.obj;
                    updateParticipantState(userId, ParticipantState.IDLE);
                    if (isNoOtherParticipant(userId)) { // 最后一个参与者
                        sendHangupMessage(callSession.getConversationType(), callSession.getTargetId(), callSession.getCallId(),
                                HangupReason.NO_RESPONSE, null);
                        Bundle bundle = new Bundle();
                        bundle.putInt("hang_up_key", HangupReason.NO_RESPONSE.getValue());
                        message.setData(bundle);
                        CallStateMachine.this.x(disconnectingState);
                        return true;
                    }
                    if (timerTasks != null) {
                        h_2.b(TAG, "ConnectingState onRemoteUserLeft->>>timerTasks size:" + timerTasks.size() + " ,userId :" + userId);
                    }
                    cancelTimerTask(userId);
                    getCallListener().onRemoteUserLeft(userId, HangupReason.NO_RESPONSE);
                    return true;
                }
                // Signalling failure while connecting tells the others NETWORK_ERROR and tears
                // down through DisconnectingState.
                case 403: {
                    updateParticipantState(callSession.getLocalUserId(), ParticipantState.IDLE);
                    Bundle bundle = new Bundle();
                    bundle.putInt("hang_up_key", HangupReason.NETWORK_ERROR.getValue());
                    message.setData(bundle);
                    sendHangupMessage(callSession.getConversationType(), callSession.getTargetId(), callSession.getCallId(),
                            HangupReason.NETWORK_ERROR, null);
                    CallStateMachine.this.x(disconnectingState);
                    return true;
                }
                default:
                    return true;
            }
        }
    }

    /**
     * Handles an established call: joins, leaves, stream publish and unpublish, media and device
     * changes, audio levels and failures.
     */
    private class ConnectedState extends io.rong.imlib.m3.b {
        @Override
        public void b() {
            h_2.a(TAG, "[" + a() + "] enter");
            CallLogger.logLocalState(CallLogger.LogEvent.STATE_MACHINE,
                    "state", a());
            // The active time is stamped when the call becomes connected.
            callSession.setActiveTime(System.currentTimeMillis());
        }

        @Override
        public boolean d(Message message) {
            int what = message.what;
            // userType starts at 2 and stays 2 for an observer joining with join type 2. Otherwise
            // it is taken from arg1.
            int userType = 2;
            boolean flag = false;
            if (what != 302 && what != 303 && what != 212 && what != 211) {
                CallLogger.logLocalState(CallLogger.LogEvent.STATE_MACHINE_EVENT, "state|event",
                        a(), CallLogger.getEventName(message.what));
                h_2.a(TAG, "[" + a() + "] processMessage : " + what);
            }
            SurfaceView videoView = null;
            switch (what) {
                case 203: {
                    //中途加入会走这里
                    String remoteUserId = (String) message.obj;
                    // arg1 carries a media-type value and arg2 a join type, and both are read as
                    // they arrive.
                    int mediaType = message.arg1;
                    int joinType = message.arg2;
                    CallInfo callInfo = getCallSession();
                    if (callInfo != null) {
                        List<String> observers = callInfo.getObserverUserList();
                        // With join type 2, a listed observer is accepted with userType 2. A
                        // non-observer is accepted only in an AUDIO call, taking arg1 as userType,
                        // and is otherwise ignored.
                        if (joinType == 2) {
                            if (observers != null && observers.contains(remoteUserId)) {
                                h_2.b(TAG, "observer signaling join room.");
                            } else {
                                if (callInfo.getMediaType() != CallMode.AUDIO) {
                                    h_2.b(TAG, "normal person signaling join room.");
                                    return true;
                                }
                                userType = mediaType;
                            }
                        } else {
                            // Join type 1 for a listed observer upgrades it through
                            // publishMediaResourceSuccess before userType is taken from arg1.
                            if (joinType == 1 && observers != null && observers.contains(remoteUserId)) {
                                h_2.b(TAG, "onRemoteUserJoined observer upgrade. userType ：" + mediaType);
                                publishMediaResourceSuccess(remoteUserId);
                            }
                            userType = mediaType;
                        }
                    } else {
                        userType = mediaType;
                    }
                    if (!TextUtils.isEmpty(remoteUserId)) {
                        // The joined user becomes CONNECTED, its timer is cancelled, and in a
                        // video call its view is bound to user id plus remoteVideoSuffix.
                        updateParticipantState(remoteUserId, ParticipantState.CONNECTED);
                        cancelTimerTask(remoteUserId);
                        CallMode streamType = callSession.getMediaType();
                        if (streamType != null && streamType.equals(CallMode.VIDEO)) {
                            videoView = setupRemoteVideo(remoteUserId + remoteVideoSuffix);
                            setParticipantVideoView(remoteUserId, videoView);
                        }
                        List<CallUserProfile> participants = callSession.getRemoteUsers();
                        for (CallUserProfile participant : participants) {
                            if (TextUtils.equals(remoteUserId, participant.getUserId()))
                                flag = true;
                        }
                        // A user not yet listed is added as a CONNECTED profile with
                        // MediaSettings.fromValue(userType).
                        if (!flag) {
                            CallUserProfile profile = new CallUserProfile();
                            profile.setUserId(remoteUserId);
                            profile.setMediaType(streamType);
                            profile.setUserType(MediaSettings.fromValue(userType));
                            profile.setCallStatus(ParticipantState.CONNECTED);
                            participants.add(profile);
                        }
                        h_2.b(TAG, "ConnectedState.onRemoteUserJoined()");
                        getCallListener().onRemoteUserJoined(remoteUserId, streamType, userType, videoView);
                        return true;
                    }
                    // With an empty user id, obj is cached so a later 106 whose p() matches can
                    // finish the join.
                    h_2.b(TAG, "can not find userId as " + message.obj + ", cache it.");
                    cachedMediaIds.add((String) message.obj);
                    return true;
                }
                case 204: {
                    String userId = (String) message.obj;
                    if (userId == null) {
                        h_2.b(TAG, "media : " + message.obj + " had been deleted when RECEIVED_HANG_UP_MSG");
                        return true;
                    }
                    // The user is removed first. If nobody else remains the call ends as
                    // REMOTE_HANGUP, even when that user was not listed.
                    boolean isExist = updateParticipantState(userId, ParticipantState.IDLE);
                    if (isNoOtherParticipant(userId)) {
                        callSession.setEndTime(System.currentTimeMillis());
                        Bundle bundle = new Bundle();
                        bundle.putInt("hang_up_key", HangupReason.REMOTE_HANGUP.getValue());
                        message.setData(bundle);
                        CallStateMachine.this.x(disconnectingState);
                        return true;
                    }
                    // An unknown user with others still present is ignored without a callback.
                    if (!isExist) {
                        return true;
                    }
                    cancelTimerTask(userId);
                    getCallListener().onRemoteUserLeft(userId, HangupReason.HANGUP);
                    return true;
                }
                // Code 302 passes arg1 and arg2 to onNetworkSendLost, and 303 passes obj's text
                // and arg1 to onNetworkReceiveLost.
                case 302:
                    getCallListener().onNetworkSendLost(message.arg1, message.arg2);
                    return true;
                case 303:
                    getCallListener().onNetworkReceiveLost(String.valueOf(message.obj), message.arg1);
                    return true;
                // Code 405 ends the call as KICKED_BY_SERVER through DisconnectingState, without
                // sending a hangup message.
                case 405: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("hang_up_key", HangupReason.KICKED_BY_SERVER.getValue());
                    message.setData(bundle);
                    CallStateMachine.this.x(disconnectingState);
                    return true;
                }
                case 600: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("hang_up_key", HangupReason.HANGUP.getValue());
                    message.setData(bundle);
                    CallStateMachine.this.x(disconnectingState);
                    return true;
                }
                // Local hangup sends HANGUP, stamps the end time and tears down with HANGUP.
                case 103: {
                    sendHangupMessage(callSession.getConversationType(), callSession.getTargetId(), callSession.getCallId(), HangupReason.HANGUP, null);
                    h_2.a(TAG, "ConnectedState EVENT_HANG_UP callListener = " + String.valueOf(callListener));
                    callSession.setEndTime(System.currentTimeMillis());
                    Bundle bundle = new Bundle();
                    bundle.putInt("hang_up_key", HangupReason.HANGUP.getValue());
                    message.setData(bundle);
                    CallStateMachine.this.x(disconnectingState);
                    return true;
                }
                case 104: {
                    Bundle data = message.getData();
                    final List<String> userIds = data.getStringArrayList("userIds");
                    final List<String> observerIds = data.getStringArrayList("observerUserIds");
                    // On success each added id becomes INCOMING with a 60-second timer, observers
                    // join the subscribed list, and the app is told of each invite. On failure the
                    // added ids are only removed.
                    sendModifyMemberMessage(userIds, observerIds, new CallResultCallback() {
                        @Override
                        public void onSuccess(String userId, String mediaId) {
                            for (String id : userIds) {
                                updateParticipantState(id, ParticipantState.INCOMING);
                                setupTimerTask(id, 402, 60000);
                                if (observerIds != null && observerIds.contains(id)) {
                                    if (callSession.getSubscribedUserIds() != null) {
                                        if (!callSession.getSubscribedUserIds().contains(id))
                                            callSession.getSubscribedUserIds().add(id);
                                    } else {
                                        List<String> list = new ArrayList<>();
                                        list.add(id);
                                        callSession.setSubscribedUserIds(list);
                                    }
                                }
                                getCallListener().onRemoteUserInvited(id, callSession.getMediaType());
                            }
                        }

                        @Override
                        public void onError(int code) {
                            for (String id : userIds) {
                                updateParticipantState(id, ParticipantState.IDLE);
                            }
                        }
                    });
                    return true;
                }
                // A second invite that names the local user gets busy-line handling, and flag is
                // used here as the found marker.
                case 105: {
                    l_2 busyLineMsg = (l_2) message.obj;
                    InviteMessage inviteMessage = (InviteMessage) busyLineMsg.b();
                    for (String invitee : inviteMessage.getInvitees()) {
                        if (callSession.getLocalUserId().equals(invitee)) {
                            flag = true;
                            break;
                        }
                    }
                    if (flag) {
                        notifyBusyLine(busyLineMsg);
                        sendGroupHangupMessage(inviteMessage, busyLineMsg.s(), busyLineMsg.c(), busyLineMsg.p());
                    }
                    return true;
                }
                case 106: {
                    l_2 subscribeMsg = (l_2) message.obj;
                    // msg.p() itself is used for the cache lookup; the stored media id comes from
                    // getMediaId.
                    String mediaId = subscribeMsg.p();
                    updateParticipantMediaId(subscribeMsg.p(), getMediaId(subscribeMsg));
                    if (cachedMediaIds.size() > 0 && cachedMediaIds.contains(mediaId)) {
                        h_2.b(TAG, "handle cached mediaId : " + mediaId);
                        updateParticipantState(subscribeMsg.p(), ParticipantState.CONNECTED);
                        cancelTimerTask(subscribeMsg.p());
                        CallMode streamType = callSession.getMediaType();
                        if (streamType != null && streamType.equals(CallMode.VIDEO)) {
                            videoView = setupRemoteVideo(subscribeMsg.p() + remoteVideoSuffix);
                            setParticipantVideoView(subscribeMsg.p(), videoView);
                        }
                        // A cached join is completed with user type 1 and removed from the cache.
                        getCallListener().onRemoteUserJoined(subscribeMsg.p(), streamType, 1, videoView);
                        cachedMediaIds.remove(mediaId);
                    }
                    return true;
                }
                case 107: {
                    l_2 modifyObj = (l_2) message.obj;
                    ModifyMemberMessage modifyMemberMessage = (ModifyMemberMessage) modifyObj.b();
                    if (modifyMemberMessage.getCallId().equals(callSession.getCallId())) {
                        for (String id : modifyMemberMessage.getAddedIds()) {
                            if (callSession.getParticipantIds().contains(id)) {
                                h_2.b(TAG, "The list of participants already exists. userid :" + id);
                                continue;
                            }
                            CallUserProfile profile = new CallUserProfile();
                            profile.setUserId(id);
                            profile.setMediaType(modifyMemberMessage.getMediaType());
                            profile.setCallStatus(ParticipantState.INCOMING);
                            // Unlike the other states, added ids get their 60-second timer here,
                            // as soon as the member change arrives.
                            setupTimerTask(id, 402, 60000);
                            if (modifyMemberMessage.getObserverIds() != null && modifyMemberMessage.getObserverIds().contains(id)) {
                                profile.setUserType(MediaSettings.OBSERVER);
                                if (callSession.getSubscribedUserIds() != null) {
                                    if (!callSession.getSubscribedUserIds().contains(id))
                                        callSession.getSubscribedUserIds().add(id);
                                } else {
                                    List<String> list = new ArrayList<>();
                                    list.add(id);
                                    callSession.setSubscribedUserIds(list);
                                }
                            } else {
                                profile.setUserType(MediaSettings.NORMAL);
                            }
                            callSession.getRemoteUsers().add(profile);
                            getCallListener().onRemoteUserInvited(id, modifyMemberMessage.getMediaType());
                        }
                        return true;
                    }
                    notifyBusyLine(modifyObj);
                    sendHangupMessageToEveryone(modifyMemberMessage, modifyObj.s(), modifyObj.c(), modifyObj.p());
                    return true;
                }
                case 108: {
                    String userId = (String) message.obj;
                    updateParticipantState(userId, ParticipantState.RINGING);
                    getCallListener().onRemoteUserRinging(userId);
                    return true;
                }
                case 109: {
                    l_2 leaveMsg = (l_2) message.obj;
                    HangupMessage hangupMessage = (HangupMessage) leaveMsg.b();
                    HangupReason hangupReason = hangupMessage.getReason();
                    HangupReason convertReason = toRemoteReason(hangupReason);
                    if (hangupMessage.getCallId().equals(callSession.getCallId())) {
                        String senderId = leaveMsg.p();
                        // The sender's timer is cancelled before the removal. The call ends with
                        // the converted reason only when the sender was listed and nobody else
                        // remains.
                        cancelTimerTask(senderId);
                        if (updateParticipantState(senderId, ParticipantState.IDLE)) {
                            if (isNoOtherParticipant(senderId)) {
                                callSession.setEndTime(System.currentTimeMillis());
                                callSession.setPushConfig(leaveMsg.j());
                                Bundle bundle = new Bundle();
                                bundle.putInt("hang_up_key", convertReason.getValue());
                                message.setData(bundle);
                                CallStateMachine.this.x(disconnectingState);
                                return true;
                            }
                            getCallListener().onRemoteUserLeft(senderId, convertReason);
                            return true;
                        }
                        h_2.b(TAG, "user : " + senderId + " had been deleted when RECEIVED_LEAVE_CHANNEL_ACTION");
                        return true;
                    }
                    return true;
                }
                case 110: {
                    l_2 changeMsg = (l_2) message.obj;
                    ChangeMediaMessage changeMediaMessage = (ChangeMediaMessage) changeMsg.b();
                    // A media-type change from the other side is applied only outside GROUP
                    // conversations and only for this call.
                    if (!io.rong.imlib.model.Conversation.ConversationType.GROUP.equals(callSession.getConversationType())
                            && changeMediaMessage.getCallId().equals(callSession.getCallId())) {
                        CallMode mediaType = changeMediaMessage.getMediaType();
                        switchMediaType(changeMsg.p(), mediaType);
                    }
                    return true;
                }
                // A local media change, with obj holding the CallMode, switches and notifies the
                // others only when it differs from the current type.
                case 207: {
                    CallMode callMode = (CallMode) message.obj;
                    if (!callMode.equals(callSession.getMediaType())) {
                        switchMediaType(callSession.getLocalUserId(), callMode);
                        sendChangeMediaTypeMessage(callMode);
                    }
                    return true;
                }
                // For code 208, arg1 of 0 means camera disabled. Any other value means enabled.
                case 208: {
                    String userId = (String) message.obj;
                    if (message.arg1 == 0) {
                        flag = true;
                    }
                    updateDeviceStatus(2, userId, flag);
                    getCallListener().onRemoteCameraDisabled(userId, flag);
                    return true;
                }
                case 209: {
                    String remoteUserId = String.valueOf(message.obj);
                    h_2.d(TAG, "onFirstRemoteVideoFrame : userid: " + remoteUserId);
                    for (CallUserProfile participant : callSession.getRemoteUsers()) {
                        if (TextUtils.equals(participant.getUserId(), remoteUserId)) {
                            participant.setFirstFrameReceived(true);
                            break;
                        }
                    }
                    // First-frame notifications always report width and height as 0.
                    getCallListener().onFirstRemoteVideoFrame(remoteUserId, 0, 0);
                    return true;
                }
                // For code 210, arg1 of 1 means microphone disabled, the opposite convention to
                // the camera code.
                case 210: {
                    String userId = (String) message.obj;
                    if (message.arg1 == 1) {
                        flag = true;
                    }
                    updateDeviceStatus(1, userId, flag);
                    getCallListener().onRemoteMicrophoneDisabled(userId, flag);
                    return true;
                }
                case 211: {
                    String audioLevel = (String) message.obj;
                    getCallListener().onAudioLevelSend(audioLevel);
                    return true;
                }
                case 212: {
                    HashMap<String, String> audioLevel = (HashMap<String, String>) message.obj;
                    getCallListener().onAudioLevelReceive(audioLevel);
                    return true;
                }
                // A published stream gets a view bound to its stream id and is recorded as a
                // CallMember on the matching participant. The app is told even if no participant
                // matches.
                case 213: {
                    Bundle bundle = message.getData();
                    String remoteUserId = bundle.getString("userId");
                    String remoteUserTag = bundle.getString("tag");
                    String remoteStreamId = bundle.getString("streamId");
                    SurfaceView streamView = setupRemoteVideo(remoteStreamId);
                    CallSession session = callSession;
                    if (session != null) {
                        for (CallUserProfile participant : session.getRemoteUsers()) {
                            if (TextUtils.equals(remoteUserId, participant.getUserId())) {
                                CallMember callMember = new CallMember(remoteUserId, remoteStreamId, remoteUserTag, streamView);
                                participant.participants.add(callMember);
                                break;
                            }
                        }
                    }
                    getCallListener().onRemoteUserPublishVideoStream(remoteUserId, remoteStreamId, remoteUserTag, streamView);
                    return true;
                }
                // Only the first CallMember with the same stream id is removed from the matching
                // participant.
                case 214: {
                    Bundle bundle = message.getData();
                    String remoteUserId = bundle.getString("userId");
                    String remoteUserTag = bundle.getString("tag");
                    String remoteStreamId = bundle.getString("streamId");
                    CallSession session = callSession;
                    if (session != null) {
                        for (CallUserProfile participant : session.getRemoteUsers()) {
                            if (TextUtils.equals(remoteUserId, participant.getUserId())) {
                                Iterator<CallMember> iterator = participant.participants.iterator();
                                while (iterator.hasNext()) {
                                    if (TextUtils.equals(remoteStreamId, iterator.next().streamId)) {
                                        iterator.remove();
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                    getCallListener().onRemoteUserUnpublishVideoStream(remoteUserId, remoteStreamId, remoteUserTag);
                    return true;
                }
                // Codes 401 and 403 end the call as NETWORK_ERROR without sending a hangup
                // message.
                case 401:
                case 403: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("hang_up_key", HangupReason.NETWORK_ERROR.getValue());
                    message.setData(bundle);
                    CallStateMachine.this.x(disconnectingState);
                    return true;
                }
                // A fired timer removes that user. If nobody else remains, REMOTE_NO_RESPONSE is
                // sent and used as the reason. Otherwise the user is reported as NO_RESPONSE.
                case 402: {
                    String userId = (String) message.obj;
                    updateParticipantState(userId, ParticipantState.IDLE);
                    if (isNoOtherParticipant(userId)) {
                        sendHangupMessage(callSession.getConversationType(), callSession.getTargetId(), callSession.getCallId(),
                                HangupReason.REMOTE_NO_RESPONSE, null);
                        Bundle bundle = new Bundle();
                        bundle.putInt("hang_up_key", HangupReason.REMOTE_NO_RESPONSE.getValue());
                        message.setData(bundle);
                        CallStateMachine.this.x(disconnectingState);
                        return true;
                    }
                    if (timerTasks != null) {
                        h_2.b(TAG, "onRemoteUserLeft->>>timerTasks size:" + timerTasks.size() + " ,userId :" + userId);
                    }
                    cancelTimerTask(userId);
                    getCallListener().onRemoteUserLeft(userId, HangupReason.NO_RESPONSE);
                    return true;
                }
                default:
                    return true;
            }
        }
    }

    /**
     * Tears a call down. Entering reads the reason from the triggering message, and the state then
     * waits for the engine's result to report it and return to Idle.
     */
    private class DisconnectingState extends io.rong.imlib.m3.b {
        @Override
        public void b() {
            h_2.a(TAG, "[" + a() + "] enter");
            CallLogger.logLocalState(CallLogger.LogEvent.STATE_MACHINE,
                    "state", a());
            Bundle bundle;
            // The reason bundle is whatever the triggering state set with setData on the message,
            // read here through g().getData().
            if (CallStateMachine.this.g() != null) {
                bundle = CallStateMachine.this.g().getData();
            } else {
                bundle = null;
            }

            // The call id is recorded so canCallContinued refuses this call while it is being torn
            // down.
            if (callSession != null)
                alreadyHangupCallId = callSession.getCallId();

            // With an engine, the teardown finishes later through d. Without one, disconnectCall
            // reports the reason and moves to Idle at once.
            if (voIPEngine != null) {
                // Without a bundle the engine receives hang-up status 0.
                int hangupStatus = 0;
                if (bundle != null) {
                    hangupStatus = bundle.getInt("hang_up_key");
                } else {
                    h_2.b(TAG, "DisconnectingState->enter bundle ==null.");
                }
                voIPEngine.leaveChannel(hangupStatus);
                if (callSession != null && callSession.getMediaType().equals(CallMode.VIDEO)) {
                    voIPEngine.releaseLocalVideo();
                }
            } else {
                h_2.b(TAG, "DisconnectingState->enter()->voIPEngine = null.");
                disconnectCall(bundle);
            }
            // All pending 402 timers are cancelled on every entry.
            resetTimer();
        }

        @Override
        public boolean d(Message message) {
            int what = message.what;
            if (what != 302 && what != 303 && what != 212 && what != 211) {
                CallLogger.logLocalState(CallLogger.LogEvent.STATE_MACHINE_EVENT, "state|event",
                        a(), CallLogger.getEventName(message.what));
                h_2.a(TAG, "[" + a() + "] processMessage : " + what);
            }

            Bundle bundle = message.getData();
            switch (what) {
                // Late leaves, joins, tokens, timeouts, audio levels and network stats are
                // consumed without effect while tearing down.
                case 109:
                case 204:
                case 206:
                case 402:
                case 211:
                case 212:
                case 302:
                case 303:
                    // ignore...do nothing.
                    return true;
                // Code 406 stops the engine and reports SERVICE_NOT_OPENED instead of the reason
                // given on entry.
                case 406:
                    stopEngine();
                    getCallListener().onCallDisconnected(getCallSession(), HangupReason.SERVICE_NOT_OPENED);
                    CallStateMachine.this.x(idleState);
                    return true;
                // For 202, 404 and 405 the recorded call id is cleared and the engine stopped. The
                // reason comes from this message's bundle, defaulting to HANGUP when its value
                // does not map, and the app is not told when there is no bundle.
                case 202:
                case 404:
                case 405:
                    alreadyHangupCallId = ""; // 重置挂断的消息
                    stopEngine();
                    if (bundle != null) {
                        HangupReason reason = HangupReason.fromValue(bundle.getInt("hang_up_key"));
                        if (reason == null) {
                            h_2.b(TAG, "EVENT_CALLSESSION_FREE , reason ==null !");
                            reason = HangupReason.HANGUP;
                        }
                        h_2.a(TAG, "onCallDisconnected :" + reason);
                        getCallListener().onCallDisconnected(getCallSession(), reason);
                    }
                    CallStateMachine.this.x(idleState);
                    return true;
                // Any other code is passed to f, then disconnectCall uses this message's bundle
                // and moves to Idle.
                default:
                    CallStateMachine.this.f(message);
                    disconnectCall(bundle);
                    return true;
            }
        }
    }
}
