/*
 * Drives one audio/video call through the shared rtc.api.RtcEngine instance. init builds the
 * stream configs and applies them to the engine. joinChannel asks the engine to join a room; in
 * the join callback it sets the local role, starts the preview, hands local streams to the engine,
 * attaches waiting remote views and reports each member. leaveChannel tears the room down. Setters
 * such as setUserType, setSpeakerphoneEnabled, setLocalView and setupRemoteVideo mostly record
 * state that the next joinChannel reads, and the three config setters are read only by init, so
 * call order matters.
 */
package app.call;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements CallEngine on top of the shared instance from rtc.api.RtcEngine.getInstance(). It keeps configs,
 * views, role flags and the current room from one call to the next.
 */
public class CallEngine2 extends app.listener.ChatContext implements CallEngine{

    /**
     * Local view kept by setLocalView; it only ever holds a VideoView or null, and the join
     * callback binds it to the local camera tracks after starting the preview.
     */
    private SurfaceView localView = null;
    /**
     * A value of 2 makes joinChannel skip the preview and local publishing. It is set through
     * setUserType.
     */
    private int role = 1;
    /**
     * Video encoder settings from setVideoConfig; initConfigs creates a builder when this is null,
     * and applyStreamOptions builds it for the video engine during init.
     */
    private app.rtc.session.VideoEncoderConfig.VideoEncoderConfigBuilder videoConfig = null;
    /**
     * Audio settings from setAudioConfig; initConfigs creates one when this is null, and its local
     * part is given to the audio engine during init.
     */
    private app.rtc.session.ConfigSource.Provider audioConfig = null;
    /**
     * Posts the startDefaultCapture task to the main looper; release sets it to null, so
     * runOnMainThread cannot post after release.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy of callback taken at the end of init; the connection listener built in init and the
     * room event handler built in joinChannel are both built around it.
     */
    private CallStatsListener eventListener;
    /**
     * Set to 1 for a member with streams and 2 for one without, then passed twice to
     * onUserJoined.
     */
    private  int joinStatus = 1;
    /**
     * Set by setSpeakerphoneEnabled. When true, joinChannel starts no preview, binds no local view
     * and leaves the d() stream out of the publish list. The c() stream is always published.
     */
    private boolean skipLocalPublish = false;

    /**
     * Reusable app-side frame; the interceptor allocates it on the first camera frame and
     * overwrites its fields on every later frame.
     */
    private VideoFrame localFrame;
    /**
     * Last result returned by the frame processor; when it is not null, its values are written
     * back into the engine frame.
     */
    private VideoFrame processedFrame;
    private FrameProcessor frameProcessor;

    /**
     * Listener stored by init for join, member, mute, error and leave reports; reports other than
     * onUserJoined are skipped while it is null.
     */
    CallStatsListener callback;

    /**
     * Engine-wide builder from setEncodeConfig; initConfigs creates one when this is null and then
     * forces the CBR profile and setEnabled(false) on whichever builder is present, before init
     * builds it.
     */
    private rtc.api.RtcConfig.Builder streamConfig = null;

    /**
     * Lets leaveChannel issue its leave request once. joinChannel, startCapture and the task posted
     * by startDefaultCapture clear it again.
     */
    boolean quitting = false;
    /**
     * Room controller handed over by the joinRoom callback, which is the only place it is
     * assigned; leaveChannel calls release on the engine whenever it is non-null.
     */
    private rtc.api.RtcRoomController room;
    /**
     * Views waiting for a stream. joinChannel consumes entries whose key equals a member id, and
     * leaveChannel clears them all.
     */
    private HashMap<String, SurfaceView> remoteViews = new HashMap<>();

    /**
     * Only logs; nothing touches the engine until init.
     */
    public CallEngine2() {
        app.rtc.support.RtcLog.logDebug("RongCallEngine","RongCallEngine int ");
    }

    /**
     * Turns a subscribed member's stream states into mute reports. A video stream whose noise mode
     * is DISABLED gives onUserMuteVideo(id, false), and an audio stream with that mode gives
     * onUserMuteAudio(id, true). Streams with a null kind or noise mode are skipped, and the
     * method does nothing for a null member or an empty user id.
     */
    private void applyMuteMessages(rtc.api.RtcStreamManager rtcUser, List<app.rtc.session.SessionInfo> streamInfoList) {
        if(rtcUser==null || TextUtils.isEmpty( rtcUser.getUserId())){
            io.rong.common.h_2.b("RongCallEngine","joinRoom. Replacement message. error ."  );
            return;
        }
        for (app.rtc.session.SessionInfo rtcStreamInfo : streamInfoList) {
            // A null callback skips every entry, so nothing is reported before init has stored a
            // listener.
            if(rtcStreamInfo==null || rtcStreamInfo.getNoiseMode()==null || rtcStreamInfo.getKind()==null||callback==null){
                continue;
            }else if(rtcStreamInfo.getKind()== rtc.model.StreamKind.VIDEO&&rtcStreamInfo.getNoiseMode()== rtc.model.DenoiseState.DISABLED){
                ///远端视频禁用
                io.rong.common.h_2.d("RongCallEngine","joinRoom Replacement message.onUserMuteVideo .. userid :" + rtcUser.getUserId() );
                callback.onUserMuteVideo( rtcUser.getUserId(), false  );
            }else if(rtcStreamInfo.getKind()== rtc.model.StreamKind.AUDIO&&rtcStreamInfo.getNoiseMode()== rtc.model.DenoiseState.DISABLED){
                ///远端流禁音
                io.rong.common.h_2.d("RongCallEngine","joinRoom Replacement message.onUserMuteAudio .. userid :" + rtcUser.getUserId() );
                callback.onUserMuteAudio( rtcUser.getUserId() , true );
            }
        }
    }

    /**
     * Installs or removes the camera interceptor, depending on whether frameProcessor is set. It
     * is called from init and setFrameProcessor. While the video engine is missing it only logs,
     * and init installs the interceptor later when a processor is present.
     */
    private void setupFrameListener() {
        app.rtc.session.RtcEngineControl cameraOutputStream = rtc.api.RtcEngine.getInstance().getVideoEngine();
        if (cameraOutputStream == null) {
            app.rtc.support.RtcLog.logWarning("RongCallEngine", "onSetVideoFrameListener RCRTCCameraOutputStream is null");
            return;
        }
        if (frameProcessor == null) {
            // A null processor removes any earlier interceptor, so frames go through unchanged.
            cameraOutputStream.setCallbackOptions(null);
        } else {
            app.rtc.support.RtcLog.logDebug("RongCallEngine", "setVideoFrameListener");
            cameraOutputStream.setCallbackOptions(new app.listener.Interceptor() {
                @Override
                public rtc.model.VideoFrame transform(rtc.model.VideoFrame videoFrame) {
                    if (localFrame == null) {
                        localFrame = new VideoFrame();
                    }
                    // For texture frames no data buffer is copied; the engine rotation is stored
                    // in the stream index field instead. Other formats copy the data.
                    if (videoFrame.getFormat() ==
                            rtc.model.VideoFrame.FrameFormat.TEXTURE) {
                        localFrame.setStreamIndex(videoFrame.getRotation());
                    } else {
                        localFrame.setData(videoFrame.getData());
                    }
                    localFrame.setTimestamp(videoFrame.getTimestamp());
                    localFrame.setStride(videoFrame.getStride());
                    localFrame.setHeight(videoFrame.getHeight());
                    localFrame.setWidth(videoFrame.getWidth());
                    localFrame.setTransform(videoFrame.getMatrix());
                    // Read into a local so that the null check and the call both see the same
                    // processor, even if the field is cleared meanwhile.
                    FrameProcessor p = frameProcessor;
                    if (p != null) {
                        processedFrame = p.process(localFrame);
                    }
                    if (processedFrame != null) {
                        // A result with a stream index writes it back as the rotation, mirroring
                        // the texture branch above; otherwise its data replaces the frame's
                        // buffer. The matrix is copied only into localFrame, never back.
                        if (processedFrame.hasStreamIndex()) {
                            videoFrame.setRotation(processedFrame.getStreamIndex());
                        } else {
                            videoFrame.setData(processedFrame.getData());
                        }
                        videoFrame.setTimestamp(processedFrame.getTimestamp());
                        videoFrame.setStride(processedFrame.getStride());
                        videoFrame.setHeight(processedFrame.getHeight());
                        videoFrame.setWidth(processedFrame.getWidth());
                    }
                    return videoFrame;
                }
            });
        }
    }

    /**
     * Queues r on the main thread and returns at once.
     */
    private void runOnMainThread(Runnable r) {
        mainHandler.post(r);
    }

    /**
     * Registers this object as the engine's state listener only once a room exists; joinChannel
     * calls it right after storing the room.
     */
    private void attachRoomListener() {
        if (room != null) {
            rtc.api.RtcEngine.getInstance().setStateListener(this);
        }
    }

    /**
     * Makes sure all three builders exist before init uses them. The CBR profile and
     * setEnabled(false) are applied on every call, also to a builder passed to setEncodeConfig, so
     * those two settings always end up like this.
     */
    private void initConfigs() {
        if (streamConfig == null) {
            streamConfig = rtc.api.RtcConfig.Builder.create();
        }
        streamConfig.setProfile(rtc.model.RateControlMode.CBR);
        streamConfig.setEnabled(false);
        if (videoConfig == null) {
            videoConfig = app.rtc.session.VideoEncoderConfig.VideoEncoderConfigBuilder.create();
        }
        if (audioConfig == null) {
            audioConfig = app.rtc.session.ConfigSource.Provider.create();
        }
    }

    /**
     * Pushes the video and audio configs into the engine's streams and skips a stream that is
     * null. initConfigs must run first, because videoConfig and audioConfig are used here without
     * a null check.
     */
    private void applyStreamOptions() {
        app.rtc.session.RtcEngineControl outputStream = rtc.api.RtcEngine.getInstance().getVideoEngine();
        if (outputStream != null) {
            outputStream.setStreamConfig(videoConfig.build());
        }

        app.rtc.session.ScenarioSession inputStream = rtc.api.RtcEngine.getInstance().getAudioEngine();
        if (inputStream != null) {
            inputStream.setConfig(audioConfig.getLocal());
        }
    }


    @Override
    public void release() {
        // After this, runOnMainThread can no longer post, because mainHandler is null, and the
        // frame processor is dropped.
        rtc.api.RtcEngine.getInstance().unInit();
        mainHandler = null;
        frameProcessor = null;
    }

    @Override
    public void init(Context context, String appId, CallStatsListener listener) {
        // Order matters: the configs must exist before the engine is built from streamConfig, and
        // the engine must exist before its streams can take the video and audio configs or the
        // interceptor.
        callback = listener;

        initConfigs();
        rtc.api.RtcEngine.getInstance().init(context, streamConfig.build());

        applyStreamOptions();
        rtc.api.RtcEngine.getInstance().getVideoEngine().setEnabled(false);

        // A processor set before init could not be installed while the engine was missing, so it
        // is installed here.
        if (frameProcessor != null) {
            setupFrameListener();
        }

        eventListener = callback;

        // Engine-level connection events reach the listener through ConnectionStateListener.
        rtc.api.RtcEngine.getInstance().setRoomListener(new ConnectionStateListener(eventListener));
    }

    /**
     * Returns 0 at once. The room setup below runs later, in the callback. roomId is the id
     * passed to h().
     */
    @Override
    public int joinChannel(String token, String roomId, String targetId, String userId, CallRole callRole) {
        // Everything below runs in the join callback, so role, skipLocalPublish, localView and
        // remoteViews are read with the values they hold when the callback fires, not when
        // joinChannel was called.
        rtc.api.RtcEngine.getInstance().joinRoom(roomId, new app.listener.TypedListener<rtc.api.RtcRoomController>() {
            @Override
            public void process(rtc.api.RtcRoomController room) {
                CallEngine2.this.room = room;
                // A missing room or track manager ends the callback early, and
                // onJoinChannelSuccess is then never sent.
                if(CallEngine2.this.room == null || CallEngine2.this.room.getTrackManager() == null) {
                    return;
                }

                // Remote member events for this room go to a RemoteUserEventHandler built around
                // eventListener.
                room.setEventListener(new RemoteUserEventHandler(eventListener));
                attachRoomListener();
                // The track manager is cast to LocalUserImpl to set callRole's value; the result
                // is only logged, and the steps below run without waiting for it.
                final rtc.api.RtcTrackManager localUser = CallEngine2.this.room.getTrackManager();
                ((room.impl.LocalUserImpl)localUser).setRole(callRole.getValue(), new app.listener.TaskListener() {
                    @Override
                    public void execute() {
                        app.rtc.support.RtcLog.logDebug("RongCallEngine", "setRole Success ");
                    }

                    @Override
                    public void deliver(rtc.model.RTCErrorCode error) {
                        app.rtc.support.RtcLog.logError("RongCallEngine", "setRole Failed: " + error.getCode());
                    }
                });

                // role 2 only watches and publishes no local streams
                if(CallEngine2.this.role != 2) {
                    // The preview and the binding of the local view happen only when
                    // skipLocalPublish is false.
                    if(!skipLocalPublish) {

                        startPreview();

                        if (localView != null) {
                            // The view is bound to every local track that is an RtcEngineControl,
                            // not only the first one.
                            for (app.rtc.session.BaseSessionInfo track : localUser.getTracks()) {
                                if (track instanceof app.rtc.session.RtcEngineControl) {
                                    ((app.rtc.session.RtcEngineControl) track).setVideoView((app.rtc.session.VideoView) localView);
                                }
                            }
                        }
                    }

                    // The audio engine always goes in this list and the video engine only when
                    // skipLocalPublish is false; for example, with skipLocalPublish true the list
                    // holds a single entry.
                    List publishStreams = new ArrayList<>();
                    publishStreams.add(rtc.api.RtcEngine.getInstance().getAudioEngine());
                    if(!skipLocalPublish) {
                        publishStreams.add(rtc.api.RtcEngine.getInstance().getVideoEngine());
                    }

                    localUser.unsubscribeStreams(publishStreams, new app.listener.TaskListener() {
                        @Override
                        public void execute() {
                            io.rong.common.h_2.a("RongCallEngine", "publishDefaultAVStream  onUiSuccess");
                        }

                        @Override
                        public void deliver(rtc.model.RTCErrorCode error) {
                            io.rong.common.h_2.a("RongCallEngine", "publishDefaultAVStream  onUiFailed errorCode ：" + error);
                        }
                    });
                }

                // Goes through the members already in the room: it attaches waiting views, reports
                // tagged streams, requests each member's streams and reports the member.
                for (final rtc.api.RtcStreamManager member : room.getMembers()) {
                    List<app.rtc.session.SessionInfo> streams = member.getStreams();

                    for (app.rtc.session.SessionInfo stream : streams) {
                        // The waiting view is looked up by member id and given to that member's
                        // first video stream. Its entry is then removed, so later video streams of
                        // the same member get no view.
                        SurfaceView view = remoteViews.get(member.getUserId());
                        if(stream instanceof app.rtc.session.VideoSession) {
                            if(view != null) {
                                ((app.rtc.session.VideoSession)stream).setResolution((app.rtc.session.VideoView)view);
                                remoteViews.remove(member.getUserId());
                            }

                            ((app.rtc.session.VideoSession)stream).setStreamSize(rtc.model.StreamSize.NORMAL);
                        }
                        // Streams whose tag equals this literal are not reported through
                        // onRemoteUserPublishStream.
                        if(!TextUtils.equals("RongCloudRTC", stream.getAppId()) && callback != null) {
                            callback.onRemoteUserPublishStream(member.getUserId(), stream.getUserId(), stream.getAppId());
                        }
                    }

                    // Members with at least one stream have their streams passed to
                    // unpublishTracks; their mute states are applied only after that request
                    // succeeds.
                    if(streams.size() > 0) {
                        joinStatus = 1;
                        localUser.unpublishTracks(member.getStreams(), new app.listener.TaskListener() {
                            @Override
                            public void execute() {
                                io.rong.common.h_2.a("RongCallEngine", "joinRoom Subscribe onUiSuccess!");
                                //设置远端流禁音状态
                                applyMuteMessages(member, member.getStreams());
                            }

                            @Override
                            public void deliver(rtc.model.RTCErrorCode error) {
                                io.rong.common.h_2.a("RongCallEngine", "joinRoom Subscribe onUiFailed errorCode ：" + error);
                            }
                        });
                    } else {
                        joinStatus = 2;
                    }
                    // Called for every member, with or without streams, and before the stream
                    // request above has finished.
                    callback.onUserJoined(member.getUserId(), joinStatus, joinStatus);
                }
                // Reported last, after all members; the elapsed argument is always 0.
                if(callback != null && CallEngine2.this.room != null) {
                    callback.onJoinChannelSuccess(roomId, CallEngine2.this.room.getRoomName(), 0);
                }

            }

            @Override
            public void deliver(rtc.model.RTCErrorCode error) {
                if (callback != null) {
                    // Error 40010 maps to code 3 and every other error to 0.
                    callback.onError(error.getCode() == 40010 ? 3 : 0);
                }
            }
        });
        // Cleared as soon as the join request is sent, before its result arrives, so a later
        // leaveChannel sends a leave request again.
        quitting = false;
        return 0;
    }

    @Override
    public int setAudioEnabled(boolean enable) {
        // enable is passed to r() unchanged.
        rtc.api.RtcEngine.getInstance().getAudioEngine().setPublishing(enable);
        return 0;
    }

    @Override
    public int setVideoEnabled(boolean enable) {
        app.rtc.session.RtcEngineControl outputStream = rtc.api.RtcEngine.getInstance().getVideoEngine();
        if (outputStream != null) {
            // true calls stop on the video engine and false calls setMuted(null); changeToAudio
            // and changeToVideo pass true and false here. 0 is returned even when the engine is
            // missing.
            if (enable) {
                outputStream.stop();
            } else {
                outputStream.setMuted(null);
            }
        } else {
            app.rtc.support.RtcLog.logWarning("RongCallEngine", "muteLocalVideoStream RCRTCCameraOutputStream is null");
        }
        return 0;
    }

    @Override
    public void setSpeakerphoneEnabled(boolean isSpeaker) {
        // Only stored. It takes effect at the next joinChannel.
        skipLocalPublish = isSpeaker;
    }

    @Override
    public int switchCamera() {
        app.rtc.session.RtcEngineControl outputStream = rtc.api.RtcEngine.getInstance().getVideoEngine();
        if (outputStream != null) {
            // Only installs a callback: failures are logged, and the isFront result is ignored.
            outputStream.setCallback(new cn.rongcloud.rtc.core.l_2.c_2() {
                @Override
                public void a(String err) {
                    io.rong.common.h_2.b("RongCallEngine", "switchCamera Failed: " + err);
                }

                @Override
                public void b(boolean isFront) {

                }
            });
        } else {
            app.rtc.support.RtcLog.logWarning("RongCallEngine", "switchCamera RCRTCCameraOutputStream is null");
        }
        return 0;
    }

    @Override
    public void setLocalView(SurfaceView localView) {
        // Only a view accepted below is stored, so joinChannel never binds a rejected one.
        this.localView = localView instanceof app.rtc.session.VideoView ? localView : null;
        // Besides being stored, a valid view is bound to the video engine right away if that
        // engine exists.
        if (localView == null || !(localView instanceof app.rtc.session.VideoView)) {
            io.rong.common.h_2.b("RongCallEngine", "setupLocalVideo localView isNull or Not RCRTCVideoView");
            return;
        }
        app.rtc.session.RtcEngineControl outputStream = rtc.api.RtcEngine.getInstance().getVideoEngine();
        if (outputStream != null) {
            outputStream.setVideoView((app.rtc.session.VideoView) localView);
        } else {
            app.rtc.support.RtcLog.logWarning("RongCallEngine", "setupLocalVideo RCRTCCameraOutputStream is null");
        }

    }

    @Override
    public void setupRemoteVideo(SurfaceView remoteView, String streamId) {
        rtc.api.RtcRoom room = rtc.api.RtcEngine.getInstance().getRoomController();
        if (room != null ) {

            // The stream id is split into a user id part and a tag part; the user part is also the
            // key used for remoteViews, here and in joinChannel.
            String rUserId = CallUtils.getPrefixBeforeUnderscore(streamId);
            String streamTag = CallUtils.getSuffixAfterUnderscore(streamId);

            rtc.api.RtcStreamManager rtcUser = room.getMember(rUserId);
            if (rtcUser != null) {
                List<app.rtc.session.SessionInfo> streamInfoList = rtcUser.getStreams();
                // Only the first video stream whose tag equals the tag part gets the view.
                for (app.rtc.session.SessionInfo rtcStreamInfo : streamInfoList) {
                    if ((rtcStreamInfo instanceof app.rtc.session.VideoSession) && TextUtils.equals(rtcStreamInfo.getAppId(), streamTag)) {
                        ((app.rtc.session.VideoSession) rtcStreamInfo).setResolution((app.rtc.session.VideoView) remoteView);
                        break;
                    }
                }
                // Once the member is found, the method ends even when no stream matched, and the
                // view is then not kept for later.
                return;

            }
        }

        // With no room yet, or with the member not in the room, the view waits under the user id
        // until joinChannel finds that member. A second view for the same user replaces the first.
        remoteViews.put(CallUtils.getPrefixBeforeUnderscore(streamId), remoteView);
    }

    @Override
    public void setUserType(int userType) {
        // Stored as role. A value of 2 disables local publishing in joinChannel.
        role = userType;
    }

    @Override
    public void startCapture(int cameraId, boolean mirror, final CallStateCallback callback) {
        // Clearing quitting lets a later leaveChannel send its leave request again.
        quitting = false;
        app.rtc.session.RtcEngineControl defaultVideoStream = rtc.api.RtcEngine.getInstance().getVideoEngine();
        if (defaultVideoStream != null) {
            // cameraId and mirror go to the engine. Success reports the mute flag through
            // onMuteChanged, and failure reports the error code through onStateChanged.
            defaultVideoStream.setMuteWithCallback(cameraId, mirror, new app.listener.TypedListener<Boolean>() {
                @Override
                public void process(Boolean mute) {
                    if (callback != null) {
                        callback.onMuteChanged(mute);
                    }
                }

                @Override
                public void deliver(rtc.model.RTCErrorCode error) {
                    if (callback != null) {
                        callback.onStateChanged(error.getCode());
                    }
                }

            });
        } else {
            app.rtc.support.RtcLog.logWarning("RongCallEngine", "startPreview defaultVideoStream is null");
        }
    }

    @Override
    public void setEncodeConfig(rtc.api.RtcConfig.Builder builder) {
        // Stored only; it is used at the next init, where initConfigs still overrides its profile
        // and enabled flag.
        this.streamConfig = builder;
    }

    @Override
    public void setVideoConfig(app.rtc.session.VideoEncoderConfig.VideoEncoderConfigBuilder config) {
        // Stored only; it is applied to the video engine at the next init.
        this.videoConfig = config;
    }

    @Override
    public void setAudioConfig(app.rtc.session.ConfigSource.Provider config) {
        // Stored only; its local part is applied to the audio engine at the next init.
        this.audioConfig = config;
    }

    @Override
    public int setAudioMuted(boolean muted) {
        // muted is passed to setAudioEnabled unchanged.
        rtc.api.RtcEngine.getInstance().setAudioEnabled(muted);
        return 0;
    }

    @Override
    public SurfaceView createVideoView(Context context) {
        // setLocalView ignores other view types, and setupRemoteVideo casts to this type, so views
        // for both should come from here.
        return new app.rtc.session.VideoView(context);
    }

    @Override
    public int startDefaultCapture() {
        // Returns 0 before the posted task runs. The task clears quitting and calls setMuted on
        // the video engine, logging only failures.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                quitting = false;
                app.rtc.session.RtcEngineControl defaultVideoStream = rtc.api.RtcEngine.getInstance().getVideoEngine();
                if (defaultVideoStream != null) {
                    defaultVideoStream.setMuted(new app.listener.TypedListener<Boolean>() {
                        @Override
                        public void process(Boolean mute) {
                        }

                        @Override
                        public void deliver(rtc.model.RTCErrorCode error) {
                            io.rong.common.h_2.b("RongCallEngine", "startPreview Failed: " + error.getReason());
                        }

                    });
                } else {
                    io.rong.common.h_2.e("RongCallEngine", "startPreview. RCRTCCameraOutputStream is null .");
                }
            }
        });
        return 0;
    }

    @Override
    public void startPreview() {

        // The STARTCAPTURE event is logged even when the video engine is missing.
        CallLogger.logLocalState(CallLogger.LogEvent.STARTCAPTURE, "", "");
        app.rtc.session.RtcEngineControl outputStream = rtc.api.RtcEngine.getInstance().getVideoEngine();
        if (outputStream != null) {
            // Success is ignored and failures are only logged; joinChannel calls this before
            // binding the local view.
            outputStream.setMuted(new app.listener.TypedListener<Boolean>() {
                @Override
                public void process(Boolean mute) {
                }

                @Override
                public void deliver(rtc.model.RTCErrorCode error) {
                    io.rong.common.h_2.b("RongCallEngine", "startCapture Failed: " + error.getReason());
                }
            });
        } else {
            io.rong.common.h_2.e("RongCallEngine", "startCapture. getDefaultVideoStream = null .");
        }
    }

    @Override
    public int stopCapture() {
        app.rtc.session.RtcEngineControl outputStream = rtc.api.RtcEngine.getInstance().getVideoEngine();
        if (outputStream != null) {
            // A missing engine is skipped, and 0 is still returned.
            outputStream.stop();
        }
        return 0;
    }

    @Override
    public void releaseLocalVideo() {
        // The local view stays bound to the camera stream; releasing it stops the capture.
        stopCapture();
    }

    @Override
    public int leaveChannel(int code) {
        // Leave sequence: drop pending views, call m() if a room exists, then request i() once
        // until quitting is cleared. code is reported through onLeaveChannel on success and on failure
        // alike.
        HashMap<String, SurfaceView> hashMap = remoteViews;
        if(hashMap != null) {
            hashMap.clear();
        }

        if(room != null) {
            // release on the engine runs before the leave request whenever a room has been stored.
            rtc.api.RtcEngine.getInstance().release();
        }

        // Repeated calls send one leave request: quitting is set as soon as the request is sent,
        // and joinChannel, startCapture or the startDefaultCapture task must clear it before
        // another can go out.
        if (!quitting) {
            rtc.api.RtcEngine.getInstance().leaveRoom(new app.listener.TaskListener() {
                @Override
                public void execute() {
                    app.rtc.support.RtcLog.logInfo("RongCallManager", "quitRoom onUiSuccess.");
                    if (callback != null) {
                        callback.onLeaveChannel(code);
                    }
                }

                @Override
                public void deliver(rtc.model.RTCErrorCode error) {
                    app.rtc.support.RtcLog.logError("RongCallManager", "quitRoom onUiFailed : " + error.getCode());
                    if (callback != null) {
                        callback.onLeaveChannel(code);
                    }
                }
            });
            quitting = true;
        }
        return 0;
    }

    @Override
    public int changeToAudio() {
        // Goes through setVideoEnabled(true), which stops the video engine.
        setVideoEnabled(true);
        return 0;
    }

    @Override
    public int changeToVideo() {
        // Goes through setVideoEnabled(false), which calls setMuted(null) on the video engine.
        setVideoEnabled(false);
        return 0;
    }

    @Override
    public void setResolution(int orientation, int zoom) {
        app.rtc.session.RtcEngineControl outputStream = rtc.api.RtcEngine.getInstance().getVideoEngine();
        if (outputStream != null) {
            // zoom goes to setVolume and orientation to setMode, in that order.
            outputStream.setVolume(zoom);
            outputStream.setMode(orientation);
        } else {
            app.rtc.support.RtcLog.logWarning("RongCallEngine", "setCameraOrientation RCRTCCameraOutputStream is null");
        }
    }

    @Override
    public void setVoipListener(final app.listener.BaseListener callback) {
        // The listener is handed straight to the audio engine's onEvent.
        rtc.api.RtcEngine.getInstance().getAudioEngine().onEvent(callback);
    }

    @Override
    public void setFrameProcessor(FrameProcessor processor) {
        // Takes effect at once: a non-null processor installs the interceptor and null removes it.
        // If the engine is not yet there, init installs the interceptor later.
        this.frameProcessor = processor;
        this.setupFrameListener();
    }

}
