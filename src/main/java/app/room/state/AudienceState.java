/*
 * Runs the viewer side of a live room as one state of the engine's state machine. handleMessage
 * maps message codes to work: it queues subscribe, unsubscribe and tiny/normal switch requests in
 * a TaskQueue and handles the rest at once. Each request builds the full desired stream list and
 * passes it to pubSubManager.onSubscribeLive. The callbacks post result messages back through the
 * machine, where onSubscribeSuccess, onUnsubscribeSuccess and onSwitchStreamResult update stream
 * states and answer the listener. enter() binds roomInfo and the KV handler, so it must run before
 * any message, and releaseRoom tears the room down and moves to disconnectingState.
 */
package app.room.state;

import android.os.Message;
import android.text.TextUtils;

import chatroom.kv.ChatRoomKVHandler;
import app.listener.ChatContext;
import app.listener.ExtendedHandler;
import app.listener.TaskListener;
import app.listener.TypedListener;
import app.rtc.media.info.MediaResourceInfo;
import app.rtc.outstream.AudioStreamImpl;
import app.rtc.outstream.StatefulOutputStream;
import app.rtc.outstream.VideoInputStreamImpl;
import app.rtc.outstream.BaseStreamImpl;
import app.rtc.session.RtcSessionHandle;
import app.rtc.session.SessionInfo;
import app.rtc.session.VideoSession;
import app.rtc.support.NetworkUtils;
import app.rtc.support.RtcLog;
import app.rtc.support.RtcLogUtil;
import app.rtc.support.RtcUtils;
import app.state.queue.QueueTask;
import app.state.queue.TaskQueue;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import rtc.api.RtcStreamManager;
import rtc.model.ChannelProfile;
import rtc.model.RTCErrorCode;
import rtc.model.StreamKind;
import rtc.model.StreamProfile;
import rtc.model.StreamSize;
import rtc.model.SubscribeState;
import rtc.pubsub.PublishedStream;
import rtc.signal.RtcManager;
import rtc.stats.StatManager;
import room.impl.LocalUserImpl;
import room.impl.RemoteUserImpl;
import room.impl.RoomImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AudienceState extends BaseState {

    /**
     * Holds tracks that addTrack received before their owner or stream was known.
     * subscribeLiveUrlSuccess hands them to the virtual user and clears the list, and enter and
     * exit also clear it. It is not roomInfo.getSubscribedStreams(), which the subscribe methods
     * use, and a local of the same name in subscribeRemoteStreams hides it.
     */
    private List<SessionInfo> subscribedStreams = new ArrayList<>();
    /**
     * Takes the QueueTasks offered by handleMessage. Each task's execute() calls
     * subscribeRemoteStreams, unsubscribeStreams or switchStreamTinyOrNormal with the task's
     * stored list and callback. cancelAll is called on enter, exit and releaseRoom.
     */
    private TaskQueue requestQueue = new TaskQueue();
    private ChatRoomKVHandler kvHandler;
    /**
     * Taken from engine.room in enter(); releaseRoom sets it to null, and it stays null until the
     * next enter().
     */
    private RoomImpl roomInfo;

    public AudienceState(RtcEngineImpl engine) {
        super(engine);
    }

    @Override
    public String getStateName() {
        return "AudienceState";
    }

    @Override
    public void enter() {
        super.enter();
        // Clearing pending tracks and queued tasks here and again in exit keeps one room's
        // leftovers out of the next.
        subscribedStreams.clear();
        requestQueue.cancelAll();
        roomInfo = engine.room;
        // roomInfo is read first because the KV handler is built with it.
        kvHandler = new ChatRoomKVHandler(roomInfo, this);
    }

    @Override
    public void exit() {
        super.exit();
        subscribedStreams.clear();
        requestQueue.cancelAll();
        // kvHandler is created only in enter(), so this relies on enter() having run; the field is
        // not cleared after release.
        kvHandler.release();
    }

    @Override
    protected boolean handleMessage(Message msg, StateArgs args) {
        // Queueing cases set task and break; every other listed case returns true directly. Codes
        // not listed fall through with task still null, and the method returns false to report the
        // message unhandled.
        QueueTask task = null;
        switch (msg.what) {
            case 2010:
                engine.pubSubManager.setConnectionListener((ChatContext) args.getPayload());
                return true;

            case 2011:
                // Passing null detaches the listener installed by 2010.
                engine.pubSubManager.setConnectionListener(null);
                return true;

            case 9000:
                releaseRoom((TaskListener) args.getPayload());
                return true;

            case 4000:
                // The task keeps the stream list and listener; execute() reads them back through
                // getDataList and getResponseCallback when the queue runs it.
                task = new QueueTask(3, (List<SessionInfo>) args.getArg(0), (TaskListener) args.getArg(1)) {
                    @Override
                    protected void execute() {
                        subscribeRemoteStreams(getDataList(), getResponseCallback());
                    }
                };
                break;

            // 3091 is posted by a successful switchStreamTinyOrNormal, so a finished switch is
            // completed like a subscribe: streams set to SUBSCRIBED and listener.process(null).
            case 3091:
            case 4001:
                onSubscribeSuccess((List<SessionInfo>) args.getArg(0), (TypedListener) args.getArg(1));
                return true;

            case 4002:
                ((TypedListener)args.getArg(1)).deliver((RTCErrorCode) args.getArg(0));
                return true;

            case 4040:
                task = new QueueTask(5, (List<SessionInfo>) args.getArg(0), (TaskListener) args.getArg(1)) {
                    @Override
                    protected void execute() {
                        unsubscribeStreams(getDataList(), getResponseCallback());
                    }
                };
                break;

            case 4041:
                onUnsubscribeSuccess((List<SessionInfo>) args.getArg(0), (TypedListener) args.getArg(1));
                return true;

            case 4042:
                ((TypedListener)args.getArg(1)).deliver((RTCErrorCode) args.getArg(0));
                return true;

            case 3090:
                // Arg 0 is the tiny flag, kept as the task's extra; arg 1 is one stream, wrapped
                // in a one-element list; arg 2 is the listener.
                task = new QueueTask(6, Collections.singletonList((SessionInfo) args.getArg(1)), args.getArg(0), (TaskListener) args.getArg(2)) {
                    @Override
                    protected void execute() {
                        switchStreamTinyOrNormal((Boolean) getExtra(), getDataList(), getResponseCallback());
                    }
                };
                break;

            case 3092:
                // Posted by switchStreamTinyOrNormal on failure, with the flag, streams, error
                // code and listener in that order.
                onSwitchStreamResult((Boolean) args.getArg(0), (List<SessionInfo>) args.getArg(1), (RTCErrorCode) args.getArg(2), (TypedListener)args.getArg(3));
                return true;

            case 2060:
                addTrack((String) args.getArg(0), (String) args.getArg(1), (StreamKind) args.getArg(2), (MediaStreamTrack) args.getArg(3));
                return true;

            case 3301:
                roomInfo.getDispatcher().onTrackChanged((String) args.getArg(0), (String) args.getArg(1));
                return true;

            case 5030:
                // 5030 starts the URL request, and its success comes back as 5031 below.
                subscribeLiveUrl((String) args.getArg(0), (StreamProfile) args.getArg(1), (ExtendedHandler) args.getArg(2));
                return true;

            case 5031:
                subscribeLiveUrlSuccess((List<MediaResourceInfo>) args.getArg(0), (StreamProfile) args.getArg(1), (ExtendedHandler) args.getArg(2));
                return true;

            case 2086: // to query room info
                // The result returns as message 2087, so the KV update runs later inside this
                // state's handleMessage.
                queryChatRoomKv((String) args.getPayload());
                return true;

            case 2087: // process room info callback
                // kvHandler is null only if enter() has not run yet, since nothing in this class
                // clears it.
                if (null != kvHandler) {
                    kvHandler.onKVUpdate((String) args.getArg(0), (Map<String, String>) args.getArg(1));
                } else {
                    RtcLogUtil.logLocalError(RtcLogUtil.RtcEvent.PULL_KV, "roomId|desc", "", "HandleChatRoomKVTools is empty");
                }
                return true;

            // The engine is started and this message deferred before releaseRoom. releaseRoom then
            // moves the machine to disconnectingState.
            case 10000:
                engine.start();
                engine.deferMessage(msg);
                releaseRoom(null);
                return true;

            case 1012:
            case 8000:
                // Both codes lead to the same resubscribe; its outcome comes back as 8001 or 8002.
                reconnect();
                return true;
            case 8001:
                RtcLog.logDebug(getStateName(), "Live Reconnected onSuccess");
                return true;
            case 8002:
                // Arg 0 is the error code posted by subscribeStreamsInternal's failure callback.
                RtcLog.logError(getStateName(), "Live Reconnected Failed: " + args.getArg(0));
                RtcEngineImpl.getInstance().dispatchEvent(RTCErrorCode.RECONNECT_ERROR);
                return true;
        }
        if (task != null) {
            // The queue runs the task later; the message itself counts as handled now.
            requestQueue.offer(task);
            return true;
        }
        return false;
    }

    /**
     * Resets each stream to INIT, then answers the listener with process(null). The cast needs
     * every element to be a StatefulOutputStream, or a ClassCastException is thrown.
     */
    private void onUnsubscribeSuccess(List<SessionInfo> streams, TypedListener listener) {
        for (SessionInfo stream : streams) {
            ((StatefulOutputStream) stream).setState(SubscribeState.INIT);
        }
        listener.process(null);
    }

    /**
     * With isTiny true, a failed request sets each stream back to NORMAL; with false, it sets them
     * back to TINY.
     */
    private void onSwitchStreamResult(boolean isTiny, List<SessionInfo> streams, RTCErrorCode code, TypedListener listener) {
        // switching failed, restore the previous stream size
        for (SessionInfo stream : streams) {
            ((VideoInputStreamImpl) stream).setStreamSize(!isTiny ? StreamSize.TINY : StreamSize.NORMAL);
        }
        listener.deliver(code);
    }

    /**
     * Reached through both 4001 and 3091; the cast has the same requirement as in
     * onUnsubscribeSuccess.
     */
    private void onSubscribeSuccess(List<SessionInfo> streams, TypedListener listener) {
        for (SessionInfo stream : streams) {
            ((StatefulOutputStream)stream).setState(SubscribeState.SUBSCRIBED);
        }
        listener.process(null);
    }

    /**
     * Only a successful result is posted back, as 2087 carrying the room id and the map.
     */
    private void queryChatRoomKv(String roomId) {
        RtcManager.getInstance().getRoomInfo(roomId, new TypedListener<Map<String, String>>() {
            @Override
            public void deliver(RTCErrorCode errorCode) {

            }

            @Override
            public void process(Map<String, String> kvMap) {
                sendMessageWithArgs(2087, roomId, kvMap);
            }
        });
    }

    /**
     * Builds a standalone stream whose track id comes from BaseStreamImpl.buildId(userId, tag).
     * AUDIO gets an audio stream and any other kind gets a video input stream. The stream is then
     * parked in subscribedStreams.
     */
    private void addPendingTrack(String userId, String tag, StreamKind mediaType, MediaStreamTrack track) {
        String trackId = BaseStreamImpl.buildId(userId, tag);
        PublishedStream stream;
        if (mediaType == StreamKind.AUDIO) {
            stream = new AudioStreamImpl(userId, tag, trackId);
        } else {
            stream = new VideoInputStreamImpl(userId, tag, trackId);
        }
        stream.setTrack(track);
        ((List) subscribedStreams).add(stream);
    }

    /**
     * The owner is the virtual user when its id equals userId, otherwise the room member with that
     * id. If the owner or its stream for (tag, kind) is missing, the track is parked through
     * addPendingTrack and an error is logged. Video tracks also notify the dispatcher.
     */
    private void addTrack(String userId, String tag, StreamKind mediaType, MediaStreamTrack track) {
        RtcStreamManager remoteUser;
        // The virtual user is checked for null before its id is compared.
        if (roomInfo.getVirtualUser() != null && TextUtils.equals(roomInfo.getVirtualUser().getUserId(), userId)) {
            remoteUser = roomInfo.getVirtualUser();
        } else {
            remoteUser = roomInfo.getMember(userId);
        }

        if (remoteUser == null) {
            addPendingTrack(userId, tag, mediaType, track);
            RtcLog.logError(getStateName(), "addTrack Failed: not find remoteUser, userId=" + userId);
            return;
        }
        PublishedStream stream = remoteUser.getStream(tag, mediaType);
        if (stream == null) {
            addPendingTrack(userId, tag, mediaType, track);
            RtcLog.logError(getStateName(), "addTrack Failed: not find InputStream, tag=" + tag + ", mediaType=" + mediaType);
            return;
        }
        RtcLog.logDebug(getStateName(), "addTrack : " + stream.getTrackId());
        stream.setTrack(track);
        if (mediaType == StreamKind.VIDEO) {
            roomInfo.getDispatcher().onVideoTrackAdded(userId, tag);
        }
    }

    private String getRoomId() {
        return engine.getRoomId();
    }

    /**
     * LIVE_AUDIO rooms subscribe to audio only; every other room type asks for audio and video.
     */
    private StreamProfile getSubscribeMode() {
        return roomInfo.getRoomType() == ChannelProfile.LIVE_AUDIO ? StreamProfile.AUDIO : StreamProfile.AUDIO_VIDEO;
    }

    /**
     * Sends roomInfo's whole subscribed list again with no listener and no log event, and does
     * nothing when no network is available.
     */
    private void reconnect() {
        RtcLog.logDebug(getStateName(), "reConnect");
        if (!NetworkUtils.isNetworkAvailable(engine.context)) {
            RtcLog.logError(getStateName(), "net work unavailable");
            return;
        }
        subscribeStreams(roomInfo.getSubscribedStreams(), null, 8001, 8002,
                null, getSubscribeMode());
    }

    /**
     * Drops queued requests and stats, stops local capture and releases local streams before the
     * room itself. The room type, name and session id are copied to locals before
     * roomInfo.release() and used afterwards. viewerQuitRoom is always sent, and its callback
     * forwards the listener on both success and error. The state switches to disconnectingState at
     * once, without waiting for that callback.
     */
    public void releaseRoom(final TaskListener listener) {
        RtcLogUtil.logLocalTrace(RtcLogUtil.RtcEvent.RELEASEROOM, "roomId", getRoomId());

        requestQueue.cancelAll();
        StatManager.instance.release();
        engine.pendingCallbacks.clear();
        engine.audioStream.stopCapture();
        engine.cameraStream.stop();
        ((LocalUserImpl) roomInfo.getTrackManager()).releaseStreams();
        ChannelProfile roomType = roomInfo.getRoomType();
        final String roomName = roomInfo.getRoomName();
        String sessionId = roomInfo.getSessionId();
        roomInfo.release();
        final String roomId = roomInfo.getRoomId();
        // leaveLive is skipped when the room name is null or empty.
        if (!TextUtils.isEmpty(roomName)) {
            RtcManager.getInstance().leaveLive(null, roomType.getProfileValue(), roomName, sessionId, null);
        } else {
            RtcLog.logWarning(getStateName(), "releaseRoom: sessionId is null ");
        }
        RtcManager.getInstance().viewerQuitRoom(roomId, new TaskListener() {
            @Override
            public void execute() {
                RtcLogUtil.logLocalRoom(RtcLogUtil.RtcEvent.RELEASEROOM, roomId);
                // listener is null when the call comes from message 10000; forwardCallback passes
                // it on unchanged.
                forwardCallback(listener);
            }

            @Override
            public void deliver(RTCErrorCode errorCode) {
                RtcLogUtil.logLocalCodeResult(RtcLogUtil.RtcEvent.RELEASEROOM, errorCode, "roomId", roomId);
                forwardCallback(listener);
            }
        });
        // The quit callback uses the roomId local, so clearing the fields here does not affect it.
        roomInfo = null;
        engine.room = null;
        transitionTo(engine.disconnectingState);
        RtcLog.logInfo(getStateName(), "releaseAll end");
    }

    /**
     * Sends roomInfo's full subscribed list with the room's subscribe mode, no listener and no log
     * event, reporting through 4003 or 4004.
     */
    public void resubscribeStreams() {
        RtcLog.logDebug(getStateName(), "resubscribeStreams");
        subscribeStreams(roomInfo.getSubscribedStreams(), null, 4003,
                4004, null, getSubscribeMode());
    }

    /**
     * The same list serves as both the desired set and the changed set that the success message
     * reports.
     */
    private void subscribeStreams(List<? extends PublishedStream> streamsToSubscribe,
            TypedListener listener, int successEvent, int failureEvent, RtcLogUtil.RtcEvent rtcEvent, StreamProfile subscribeMode) {
        subscribeStreamsInternal(streamsToSubscribe, streamsToSubscribe, listener, successEvent, failureEvent, rtcEvent, subscribeMode);
    }

    /**
     * @param streamsToSubscribe full streams to be subscribed.
     * @param changedStreams streams changed and need update
     */
    private void subscribeStreamsInternal(List<? extends PublishedStream> streamsToSubscribe,
            final List<? extends PublishedStream> changedStreams,
            final TypedListener listener, final int successEvent, final int failureEvent, final RtcLogUtil.RtcEvent rtcEvent, StreamProfile subscribeMode) {
        // pubSubManager receives the complete desired set, not a delta. Success posts successEvent with
        // the changed streams and the listener. Failure posts the code as arg 0 and the listener
        // as arg 1, the order 4002 and 4042 read.
        engine.pubSubManager.onSubscribeLive(streamsToSubscribe, roomInfo.getRoomName(), roomInfo.getSessionId(), subscribeMode, new TaskListener() {

            @Override
            public void execute() {
                // rtcEvent is null for reconnect and resubscribe, which skip the room log.
                if (rtcEvent!=null) {
                    RtcLogUtil.logLocalRoom(rtcEvent, getRoomId());
                }
                sendMessageWithArgs(successEvent, changedStreams, listener);
            }

            @Override
            public void deliver(RTCErrorCode errorCode) {
                if (rtcEvent!=null) {
                    RtcLogUtil.logLocalCodeResult(rtcEvent, errorCode, "roomId", getRoomId());
                }
                sendMessageWithArgs(failureEvent, errorCode, listener);
            }

        });
    }

    /**
     * Removes the given streams from roomInfo's subscribed list and subscribes what remains; the
     * given streams are the changed set that 4041 resets to INIT. Example: subscribed [a, b, c]
     * and unsubscribe [b] sends [a, c], and on success marks b INIT.
     */
    public void unsubscribeStreams(List<? extends SessionInfo> streams, TypedListener listener) {
        RtcLogUtil.logLocalTrace(RtcLogUtil.RtcEvent.UNSUBSCRIBEAVSTREAM, "roomId|streams", getRoomId(), RtcLogUtil.joinStreams(streams));
        List<PublishedStream> streamsToSubscribe = roomInfo.getSubscribedStreams();
        streamsToSubscribe.removeAll(streams);
        subscribeStreamsInternal(streamsToSubscribe, streams, listener, 4041, 4042,
                RtcLogUtil.RtcEvent.UNSUBSCRIBEAVSTREAM, getSubscribeMode());
    }

    /**
     * Sets the requested size on each stream before sending, and adds any stream not already in
     * the subscribed list (by equals). It then sends the whole list. Success posts 3091 and
     * failure posts 3092 with the flag, so onSwitchStreamResult can set the opposite size.
     */
    public void switchStreamTinyOrNormal(final boolean isTiny, final List<SessionInfo> streams, final TypedListener listener) {
        RtcLogUtil.logLocalTrace(RtcLogUtil.RtcEvent.SWITCHSTREAMTINYORNORMAL, "roomId|isTiny", getRoomId(), isTiny);
        // The cast needs every stream to be a VideoInputStreamImpl.
        for (SessionInfo stream : streams) {
            ((VideoInputStreamImpl) stream).setStreamSize(isTiny ? StreamSize.TINY : StreamSize.NORMAL);
        }
        List<PublishedStream> streamsToSubscribe = roomInfo.getSubscribedStreams();
        for (SessionInfo stream : streams) {
            if (!streamsToSubscribe.contains(stream)) {
                streamsToSubscribe.add(stream);
            }
        }
        engine.pubSubManager.onSubscribeLive(streamsToSubscribe, roomInfo.getRoomName(), roomInfo.getSessionId(), getSubscribeMode(), new TaskListener() {

            @Override
            public void execute() {
                RtcLogUtil.logLocalRemote(RtcLogUtil.RtcEvent.SWITCHSTREAMTINYORNORMAL, "code", 0);
                sendMessageWithArgs(3091, streams, listener);
            }

            @Override
            public void deliver(RTCErrorCode errorCode) {
                RtcLogUtil.logLocalError(RtcLogUtil.RtcEvent.SWITCHSTREAMTINYORNORMAL, "code|desc", errorCode.getCode(), errorCode.getReason());
                sendMessageWithArgs(3092, isTiny, streams, errorCode, listener);
            }

        });
    }

    /**
     * Collects every member's streams plus the virtual user's members and checks the request
     * against them with RtcUtils.noDuplicateStreams. A true result answers
     * RongRTCCodeSubscribeNotExistResources and sends nothing. Otherwise it replaces same-user,
     * same-kind entries and subscribes the whole list through 4001 or 4002.
     */
    public void subscribeRemoteStreams(List<SessionInfo> streams, TypedListener listener) {
        RtcLogUtil.logLocalTrace(RtcLogUtil.RtcEvent.ENGINESUBSCRIBESTREAMS, "roomId|streams", roomInfo.getRoomId(), RtcLogUtil.joinStreams(streams));

        // A raw list lets member streams and SessionInfo entries be added together.
        List availableStreams = new ArrayList<>();
        for (RtcStreamManager remoteUser : roomInfo.getMembers()) {
            availableStreams.addAll(remoteUser.getStreams());
        }
        List<SessionInfo> members = roomInfo.getVirtualUserMembers();
        if (members != null) {
            availableStreams.addAll(members);
        }
        if (RtcUtils.noDuplicateStreams(availableStreams, streams)) {
            RtcLogUtil.logLocalCodeResult(RtcLogUtil.RtcEvent.ENGINESUBSCRIBESTREAMS, RTCErrorCode.RongRTCCodeSubscribeNotExistResources, "roomId", roomInfo.getRoomId());
            listener.deliver(RTCErrorCode.RongRTCCodeSubscribeNotExistResources);
            return;
        }

        // Reading roomInfo's subscribed list here; this local hides the field of the same name.
        List<PublishedStream> subscribedStreams = roomInfo.getSubscribedStreams();
        Iterator<PublishedStream> iterator;
        PublishedStream sameStream;
        // Example: the list holds (u1, VIDEO, tagA) and the request is (u1, VIDEO, tagB); tagA is
        // removed, and tagB is appended below.
        for (SessionInfo rtcStream : streams) {
            iterator = subscribedStreams.iterator();
            while (iterator.hasNext()) {
                sameStream = iterator.next();
                StreamKind mediaType = rtcStream.getKind();
                if (TextUtils.equals(sameStream.getUserId(), rtcStream.getUserId()) && mediaType == sameStream.getKind()) {
                    RtcLog.logDebug(getStateName(),"subscribedStreams.Delete duplicate.Uri : " + sameStream.getTrackId()+" , new :"+rtcStream.getTrackId());
                    iterator.remove();
                }
            }
        }
        subscribedStreams.addAll(streams);
        subscribeStreams(subscribedStreams, listener, 4001, 4002,
                RtcLogUtil.RtcEvent.ENGINESUBSCRIBESTREAMS, getSubscribeMode());
    }

    /**
     * Acts only on video streams: marks them SUBSCRIBED and sets their size from
     * StreamSize.fromValue(mode.getSubKind()). The handler is called, on the callback side, only
     * when it is not null and the stream was not already SUBSCRIBED before this update.
     */
    private void notifyVideoSubscribed(final ExtendedHandler handler, SubscribeState originState, final SessionInfo stream, StreamProfile mode) {
        if (stream.getKind() != StreamKind.VIDEO) {
            return;
        }
        ((StatefulOutputStream) stream).setState(SubscribeState.SUBSCRIBED);
        ((VideoSession)stream).setStreamSize(StreamSize.fromValue(mode.getSubKind()));
        if (handler ==null || originState == SubscribeState.SUBSCRIBED) {
            return;
        }
        postRunnable(new Runnable() {
            @Override
            public void run() {
                handler.onRemove((VideoSession) stream);
            }
        });
    }

    /**
     * The audio counterpart of notifyVideoSubscribed: no size is set, and handler.onUpdate is
     * posted under the same conditions.
     */
    private void notifyAudioSubscribed(final ExtendedHandler handler, SubscribeState originState, final SessionInfo stream) {
        if (stream.getKind() != StreamKind.AUDIO) {
            return;
        }
        ((StatefulOutputStream) stream).setState(SubscribeState.SUBSCRIBED);
        if (handler ==null || originState == SubscribeState.SUBSCRIBED) {
            return;
        }
        postRunnable(new Runnable() {
            @Override
            public void run() {
                handler.onUpdate((RtcSessionHandle) stream);
            }
        });
    }

    public void subscribeLiveUrl(String liveUrl, final StreamProfile mode, final ExtendedHandler handler) {
        RtcLogUtil.logLocalTrace(RtcLogUtil.RtcEvent.SUBSCRIBELIVEURL, "roomId|liveUrl|liveType|simulcast", getRoomId(), liveUrl, mode.getKind(),
                mode.getSubKind());
        // A null or empty URL fails at once with RongRTCCodeParameterError, and no request is
        // sent.
        if (TextUtils.isEmpty(liveUrl)) {
            RtcLogUtil.logLocalCode(RtcLogUtil.RtcEvent.SUBSCRIBELIVEURL, 2, "code|desc",
                    RTCErrorCode.RongRTCCodeParameterError.getCode(), "liveUrl is null !");
            forwardRequest(RTCErrorCode.RongRTCCodeParameterError, handler);
            return;
        }

        final String roomId = getRoomId();
        engine.pubSubManager.onSubscribeLiveUrl(liveUrl, mode, roomId, new TypedListener<List<MediaResourceInfo>>() {
            @Override public void deliver(RTCErrorCode errorCode) {
                RtcLogUtil.logLocalError(RtcLogUtil.RtcEvent.SUBSCRIBELIVEURL, "code|desc", errorCode.getCode(), errorCode.getReason());
                forwardRequest(errorCode, handler);
            }

            // handler.onReady is posted first, and the resource list then goes through 5031 so the
            // streams are set up inside this state.
            @Override public void process(List<MediaResourceInfo> mediaResourceInfos) {
                RtcLogUtil.logLocalRemote(RtcLogUtil.RtcEvent.SUBSCRIBELIVEURL, "code", 0);
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        handler.onReady();
                    }
                });
                sendMessageWithArgs(5031, mediaResourceInfos, mode, handler);
            }
        } );
    }

    /**
     * If the room has no virtual user, one is built from the first resource and stored on the
     * room; an empty uriList then throws IndexOutOfBoundsException. Parked tracks from addTrack
     * are handed to that user and the parked list is cleared. Each resource's stream is then found
     * or created and passed to the notify helpers according to mode.getKind(). Kind 0 uses the
     * audio helper, kind 1 the video helper, kind 2 the helper for the stream's own kind, and any
     * other value notifies nothing.
     */
    public void subscribeLiveUrlSuccess(List<MediaResourceInfo> uriList, StreamProfile mode, ExtendedHandler handler) {
        RtcLog.logDebug(getStateName(), "subscribeLiveUrlSuccess: MediaResourceInfo Size is " + uriList.size());

        RemoteUserImpl virtualUser = (RemoteUserImpl) roomInfo.getVirtualUser();
        if (virtualUser == null) {
            virtualUser = (RemoteUserImpl) ChatRoomKVHandler.remoteUserFromUri(uriList.get(0));
            roomInfo.setVirtualUser(virtualUser);
        }
        for (SessionInfo rcRtcStream : subscribedStreams) {
            virtualUser.addStream(rcRtcStream);
        }
        subscribedStreams.clear();
        SessionInfo session;
        for (MediaResourceInfo uri : uriList) {
            session = virtualUser.getStream(uri.getTag(), uri.getMediaType());
            if (session == null) {
                if (uri.getMediaType() == StreamKind.AUDIO) {
                    session = new AudioStreamImpl(virtualUser.getUserId(), uri);
                } else {
                    session = new VideoInputStreamImpl(virtualUser.getUserId(), uri);
                }
                virtualUser.addStream(session);
            }
            StatefulOutputStream statefulSession = (StatefulOutputStream) session;
            // The prior state is saved so the helpers can tell a new subscription from an existing
            // one.
            SubscribeState originState = statefulSession.getState();
            // The helpers set SUBSCRIBED only for the kinds they handle, so a skipped stream stays
            // INIT. Example: kind 0 with one audio and one video resource leaves the video stream
            // INIT.
            statefulSession.setState(SubscribeState.INIT);
            switch (mode.getKind()) {
                case 0:
                    notifyAudioSubscribed(handler, originState, session);
                    break;
                case 1:
                    notifyVideoSubscribed(handler, originState, session, mode);
                    break;
                case 2:
                    if (session.getKind() == StreamKind.VIDEO) {
                        notifyVideoSubscribed(handler, originState, session, mode);
                    } else {
                        notifyAudioSubscribed(handler, originState, session);
                    }
                    break;
            }
        }
    }
}
