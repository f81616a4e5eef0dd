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
 * Implements CallEngine on top of the shared instance from e.b.a.c.d_2.e(). It keeps configs,
 * views, role flags and the current room from one call to the next.
 */
public class CallEngine2 extends e.b.a.c.l.h_2 implements CallEngine{

    private SurfaceView localView = null;
    /**
     * A value of 2 makes joinChannel skip the preview and local publishing. It is set through
     * setUserType.
     */
    private int role = 1;
    private app.rtc.session.VideoEncoderConfig.VideoEncoderConfigBuilder audioConfig = null;
    private app.rtc.session.ConfigSource.Provider videoConfig = null;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private CallStatsListener eventListener;
    /**
     * Set to 1 for a member with streams and 2 for one without, then passed twice to
     * onNetworkStatsChanged.
     */
    private  int joinStatus = 1;
    /**
     * Set by setSpeakerphoneEnabled. When true, joinChannel starts no preview, binds no local view
     * and leaves the d() stream out of the publish list. The c() stream is always published.
     */
    private boolean skipLocalPublish = false;

    private VideoFrame localFrame;
    private VideoFrame processedFrame;
    private FrameProcessor frameProcessor;

    CallStatsListener callback;

    private rtc.api.RtcConfig.Builder streamConfig = null;

    /**
     * Lets leaveChannel issue its leave request once. joinChannel, startCapture and the task posted
     * by startDefaultCapture clear it again.
     */
    boolean quitting = false;
    private e.b.a.c.i_2 room;
    /**
     * Views waiting for a stream. joinChannel consumes entries whose key equals a member id, and
     * leaveChannel clears them all.
     */
    private HashMap<String, SurfaceView> remoteViews = new HashMap<>();

    public CallEngine2() {
        e.b.a.r.c_2.a("RongCallEngine","RongCallEngine int ");
    }

    /**
     * A null member or an empty member id stops the whole batch. Null entries, or a null callback,
     * skip only that entry. Only DISABLED streams produce a callback.
     */
    private void applyMuteMessages(e.b.a.c.h_2 rtcUser, List<e.b.a.c.n.e_2> streamInfoList) {
        if(rtcUser==null || TextUtils.isEmpty( rtcUser.f())){
            io.rong.common.h_2.b("RongCallEngine","joinRoom. Replacement message. error ."  );
            return;
        }
        for (e.b.a.c.n.e_2 rtcStreamInfo : streamInfoList) {
            if(rtcStreamInfo==null || rtcStreamInfo.i()==null || rtcStreamInfo.e()==null||callback==null){
                continue;
            }else if(rtcStreamInfo.e()== e.b.a.d.e_2.VIDEO&&rtcStreamInfo.i()== e.b.a.d.p.DISABLED){
                ///远端视频禁用
                io.rong.common.h_2.d("RongCallEngine","joinRoom Replacement message.onUserMuteVideo .. userid :" + rtcUser.f() );
                callback.onAudioMuted( rtcUser.f(), false  );
            }else if(rtcStreamInfo.e()== e.b.a.d.e_2.AUDIO&&rtcStreamInfo.i()== e.b.a.d.p.DISABLED){
                ///远端流禁音
                io.rong.common.h_2.d("RongCallEngine","joinRoom Replacement message.onUserMuteAudio .. userid :" + rtcUser.f() );
                callback.onVideoMuted( rtcUser.f() , true );
            }
        }
    }

    /**
     * With no processor this clears the hook. With one, it installs a hook that copies each frame
     * into localFrame, runs the processor and writes the result back. If d() returns null, nothing
     * is installed until this runs again.
     */
    private void setupFrameListener() {
        e.b.a.c.n.l_2 cameraOutputStream = e.b.a.c.d_2.e().d();
        if (cameraOutputStream == null) {
            e.b.a.r.c_2.f("RongCallEngine", "onSetVideoFrameListener RCRTCCameraOutputStream is null");
            return;
        }
        if (frameProcessor == null) {
            cameraOutputStream.u(null);
        } else {
            e.b.a.r.c_2.a("RongCallEngine", "setVideoFrameListener");
            cameraOutputStream.u(new e.b.a.c.l.i_2() {
                @Override
                public e.b.a.d.u a(e.b.a.d.u videoFrame) {
                    // One VideoFrame is reused for every frame, so any field not written below
                    // keeps the previous frame's value.
                    if (localFrame == null) {
                        localFrame = new VideoFrame();
                    }
                    // A texture frame carries only a stream index and any other frame only a data
                    // buffer. The field not set keeps its old value.
                    if (videoFrame.a() ==
                            e.b.a.d.u.a.TEXTURE) {
                        localFrame.setStreamIndex(videoFrame.e());
                    } else {
                        localFrame.setData(videoFrame.b());
                    }
                    localFrame.setTimestamp(videoFrame.f());
                    localFrame.setStride(videoFrame.d());
                    localFrame.setHeight(videoFrame.c());
                    localFrame.setWidth(videoFrame.h());
                    localFrame.setTransform(videoFrame.g());
                    // The processor is read once into a local, so a concurrent reset to null
                    // between the check and the call cannot throw.
                    FrameProcessor p = frameProcessor;
                    if (p != null) {
                        processedFrame = p.process(localFrame);
                    }
                    // A null result leaves the incoming frame as it arrived. The transform is read
                    // but never copied back.
                    if (processedFrame != null) {
                        if (processedFrame.hasStreamIndex()) {
                            videoFrame.l(processedFrame.getStreamIndex());
                        } else {
                            videoFrame.i(processedFrame.getData());
                        }
                        videoFrame.n(processedFrame.getTimestamp());
                        videoFrame.k(processedFrame.getStride());
                        videoFrame.j(processedFrame.getHeight());
                        videoFrame.p(processedFrame.getWidth());
                    }
                    return videoFrame;
                }
            });
        }
    }

    /**
     * Must not run after release(), which sets mainHandler to null.
     */
    private void runOnMainThread(Runnable r) {
        mainHandler.post(r);
    }

    /**
     * The instance is registered with the shared object only once a room exists.
     */
    private void attachRoomListener() {
        if (room != null) {
            e.b.a.c.d_2.e().k(this);
        }
    }

    /**
     * Defaults are created only where no config was supplied through the setters. The d(CBR) and
     * c(false) settings are applied on every call and override the caller's values for those two.
     */
    private void initConfigs() {
        if (streamConfig == null) {
            streamConfig = rtc.api.RtcConfig.Builder.create();
        }
        streamConfig.setProfile(rtc.model.RateControlMode.CBR);
        streamConfig.setEnabled(false);
        if (audioConfig == null) {
            audioConfig = app.rtc.session.VideoEncoderConfig.VideoEncoderConfigBuilder.create();
        }
        if (videoConfig == null) {
            videoConfig = app.rtc.session.ConfigSource.Provider.create();
        }
    }

    /**
     * Needs initConfigs first, because audioConfig and videoConfig are dereferenced without a
     * check. A null stream is skipped.
     */
    private void applyStreamOptions() {
        e.b.a.c.n.d_2 outputStream = e.b.a.c.d_2.e().d();
        if (outputStream != null) {
            outputStream.E(audioConfig.build());
        }

        e.b.a.c.n.g_2 inputStream = e.b.a.c.d_2.e().c();
        if (inputStream != null) {
            inputStream.n(videoConfig.getLocal());
        }
    }


    @Override
    public void release() {
        // callback, room and remoteViews are left as they are.
        e.b.a.c.d_2.e().l();
        mainHandler = null;
        frameProcessor = null;
    }

    @Override
    public void init(Context context, String token, CallStatsListener listener) {
        callback = listener;

        // Configs must exist before g(), which receives streamConfig.a(). Stream options come
        // after g() because the streams are obtained from the instance.
        initConfigs();
        e.b.a.c.d_2.e().g(context, streamConfig.build());

        applyStreamOptions();
        // d() is not null-checked here, so it must return a stream once g() has run.
        e.b.a.c.d_2.e().d().w(false);

        // A processor set before a stream existed is installed here.
        if (frameProcessor != null) {
            setupFrameListener();
        }

        eventListener = callback;

        e.b.a.c.d_2.e().j(new ConnectionStateListener(eventListener));
    }

    /**
     * Returns 0 at once. The room setup below runs later, in the callback. calleeName is the id
     * passed to h().
     */
    @Override
    public int joinChannel(String callerName, String calleeName, String appKey, String token, CallRole remoteView) {
        e.b.a.c.d_2.e().h(calleeName, new e.b.a.c.l.f_2<e.b.a.c.i_2>() {
            @Override
            public void e(e.b.a.c.i_2 room) {
                // The room is stored before the check, so a null result replaces any previous
                // room.
                CallEngine2.this.room = room;
                if(CallEngine2.this.room == null || CallEngine2.this.room.a() == null) {
                    return;
                }

                room.e(new RemoteUserEventHandler(eventListener));
                attachRoomListener();
                final e.b.a.c.e_2 localUser = CallEngine2.this.room.a();
                ((e.b.a.e.b)localUser).n(remoteView.getValue(), new e.b.a.c.l.e_2() {
                    @Override
                    public void a() {
                        e.b.a.r.c_2.a("RongCallEngine", "setRole Success ");
                    }

                    @Override
                    public void b(e.b.a.d.v error) {
                        e.b.a.r.c_2.b("RongCallEngine", "setRole Failed: " + error.d());
                    }
                });

                // role 2 only watches and publishes no local streams
                if(CallEngine2.this.role != 2) {
                    if(!skipLocalPublish) {

                        startPreview();

                        if (localView != null) {
                            for (e.b.a.c.n.h_2 track : localUser.a()) {
                                if (track instanceof e.b.a.c.n.l_2) {
                                    ((e.b.a.c.n.l_2) track).j((e.b.a.c.n.n_2) localView);
                                }
                            }
                        }
                    }

                    // c() is always published. d() is added only when skipLocalPublish is false.
                    List publishStreams = new ArrayList<>();
                    publishStreams.add(e.b.a.c.d_2.e().c());
                    if(!skipLocalPublish) {
                        publishStreams.add(e.b.a.c.d_2.e().d());
                    }

                    localUser.d(publishStreams, new e.b.a.c.l.e_2() {
                        @Override
                        public void a() {
                            io.rong.common.h_2.a("RongCallEngine", "publishDefaultAVStream  onUiSuccess");
                        }

                        @Override
                        public void b(e.b.a.d.v error) {
                            io.rong.common.h_2.a("RongCallEngine", "publishDefaultAVStream  onUiFailed errorCode ：" + error);
                        }
                    });
                }

                for (final e.b.a.c.h_2 member : room.b()) {
                    List<e.b.a.c.n.e_2> streams = member.a();

                    for (e.b.a.c.n.e_2 stream : streams) {
                        // A pending view is removed once bound, so it is applied to one stream
                        // only.
                        SurfaceView view = remoteViews.get(member.f());
                        if(stream instanceof e.b.a.c.n.k_2) {
                            if(view != null) {
                                ((e.b.a.c.n.k_2)stream).j((e.b.a.c.n.n_2)view);
                                remoteViews.remove(member.f());
                            }

                            ((e.b.a.c.n.k_2)stream).v(e.b.a.d.s.NORMAL);
                        }
                        // Streams whose tag equals this literal are not reported through
                        // onUserLeft.
                        if(!TextUtils.equals("RongCloudRTC", stream.a()) && callback != null) {
                            callback.onUserLeft(member.f(), stream.f(), stream.a());
                        }
                    }

                    // A member with no streams gets status 2 and no subscription.
                    if(streams.size() > 0) {
                        joinStatus = 1;
                        localUser.e(member.a(), new e.b.a.c.l.e_2() {
                            @Override
                            public void a() {
                                io.rong.common.h_2.a("RongCallEngine", "joinRoom Subscribe onUiSuccess!");
                                //设置远端流禁音状态
                                applyMuteMessages(member, member.a());
                            }

                            @Override
                            public void b(e.b.a.d.v error) {
                                io.rong.common.h_2.a("RongCallEngine", "joinRoom Subscribe onUiFailed errorCode ：" + error);
                            }
                        });
                    } else {
                        joinStatus = 2;
                    }
                    callback.onNetworkStatsChanged(member.f(), joinStatus, joinStatus);
                }
                if(callback != null && CallEngine2.this.room != null) {
                    callback.onUserStatusChanged(calleeName, CallEngine2.this.room.f(), 0);
                }

            }

            @Override
            public void b(e.b.a.d.v error) {
                if (callback != null) {
                    // Error 40010 maps to code 3 and every other error to 0.
                    callback.onError(error.d() == 40010 ? 3 : 0);
                }
            }
        });
        // Cleared synchronously, before the room callback runs.
        quitting = false;
        return 0;
    }

    @Override
    public int setAudioEnabled(boolean isMute) {
        // isMute is passed to r() unchanged.
        e.b.a.c.d_2.e().c().r(isMute);
        return 0;
    }

    @Override
    public int setVideoEnabled(boolean enable) {
        e.b.a.c.n.d_2 outputStream = e.b.a.c.d_2.e().d();
        if (outputStream != null) {
            // true calls g() and false calls p(null).
            if (enable) {
                outputStream.g();
            } else {
                outputStream.p(null);
            }
        } else {
            e.b.a.r.c_2.f("RongCallEngine", "muteLocalVideoStream RCRTCCameraOutputStream is null");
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
        e.b.a.c.n.d_2 outputStream = e.b.a.c.d_2.e().d();
        if (outputStream != null) {
            outputStream.k(new cn.rongcloud.rtc.core.l_2.c_2() {
                @Override
                public void a(String err) {
                    io.rong.common.h_2.b("RongCallEngine", "switchCamera Failed: " + err);
                }

                @Override
                public void b(boolean isFront) {

                }
            });
        } else {
            e.b.a.r.c_2.f("RongCallEngine", "switchCamera RCRTCCameraOutputStream is null");
        }
        return 0;
    }

    @Override
    public void setLocalView(SurfaceView localView) {
        // The view is stored even when rejected below, so joinChannel still uses it.
        this.localView = localView;
        if (localView == null || !(localView instanceof e.b.a.c.n.n_2)) {
            io.rong.common.h_2.b("RongCallEngine", "setupLocalVideo localView isNull or Not RCRTCVideoView");
            return;
        }
        e.b.a.c.n.l_2 outputStream = e.b.a.c.d_2.e().d();
        if (outputStream != null) {
            outputStream.j((e.b.a.c.n.n_2) localView);
        } else {
            e.b.a.r.c_2.f("RongCallEngine", "setupLocalVideo RCRTCCameraOutputStream is null");
        }

    }

    @Override
    public void setupRemoteVideo(SurfaceView remoteView, String roomId) {
        e.b.a.c.b room = e.b.a.c.d_2.e().f();
        if (room != null ) {

            String rUserId = CallUtils.getPrefixBeforeUnderscore(roomId);
            String rRoomId = CallUtils.getSuffixAfterUnderscore(roomId);

            e.b.a.c.h_2 rtcUser = room.c(rUserId);
            if (rtcUser != null) {
                List<e.b.a.c.n.e_2> streamInfoList = rtcUser.a();
                for (e.b.a.c.n.e_2 rtcStreamInfo : streamInfoList) {
                    if ((rtcStreamInfo instanceof e.b.a.c.n.k_2) && TextUtils.equals(rtcStreamInfo.a(), rRoomId)) {
                        ((e.b.a.c.n.k_2) rtcStreamInfo).j((e.b.a.c.n.n_2) remoteView);
                        break;
                    }
                }
                // Returns even when no stream matched, so the view is not queued.
                return;

            }
        }

        remoteViews.put(roomId, remoteView);
    }

    @Override
    public void setUserType(int profile) {
        // Stored as role. A value of 2 disables local publishing in joinChannel.
        role = profile;
    }

    @Override
    public void startCapture(int channelId, boolean callWaiting, final CallStateCallback callback) {
        quitting = false;
        e.b.a.c.n.d_2 defaultVideoStream = e.b.a.c.d_2.e().d();
        if (defaultVideoStream != null) {
            defaultVideoStream.t(channelId, callWaiting, new e.b.a.c.l.f_2<Boolean>() {
                @Override
                public void e(Boolean mute) {
                    if (callback != null) {
                        callback.onMuteChanged(mute);
                    }
                }

                @Override
                public void b(e.b.a.d.v error) {
                    if (callback != null) {
                        callback.onStateChanged(error.d());
                    }
                }

            });
        } else {
            e.b.a.r.c_2.f("RongCallEngine", "startPreview defaultVideoStream is null");
        }
    }

    @Override
    public void setEncodeConfig(rtc.api.RtcConfig.Builder builder) {
        // Used by the next init via initConfigs.
        this.streamConfig = builder;
    }

    @Override
    public void setVideoConfig(app.rtc.session.VideoEncoderConfig.VideoEncoderConfigBuilder config) {
        // Used by the next init. A null value is replaced by a default there.
        this.audioConfig = config;
    }

    @Override
    public void setAudioConfig(app.rtc.session.ConfigSource.Provider local) {
        // Used by the next init. A null value is replaced by a default there.
        this.videoConfig = local;
    }

    @Override
    public int setAudioMuted(boolean muted) {
        e.b.a.c.d_2.e().b(muted);
        return 0;
    }

    @Override
    public SurfaceView createVideoView(Context context) {
        return new e.b.a.c.n.n_2(context);
    }

    @Override
    public int startDefaultCapture() {
        // Returns 0 before the posted task has run.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                quitting = false;
                e.b.a.c.n.d_2 defaultVideoStream = e.b.a.c.d_2.e().d();
                if (defaultVideoStream != null) {
                    defaultVideoStream.p(new e.b.a.c.l.f_2<Boolean>() {
                        @Override
                        public void e(Boolean mute) {
                        }

                        @Override
                        public void b(e.b.a.d.v error) {
                            io.rong.common.h_2.b("RongCallEngine", "startPreview Failed: " + error.c());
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

        CallLogger.logLocalState(CallLogger.LogEvent.STARTCAPTURE, "", "");
        e.b.a.c.n.d_2 outputStream = e.b.a.c.d_2.e().d();
        if (outputStream != null) {
            outputStream.p(new e.b.a.c.l.f_2<Boolean>() {
                @Override
                public void e(Boolean mute) {
                }

                @Override
                public void b(e.b.a.d.v error) {
                    io.rong.common.h_2.b("RongCallEngine", "startCapture Failed: " + error.c());
                }
            });
        } else {
            io.rong.common.h_2.e("RongCallEngine", "startCapture. getDefaultVideoStream = null .");
        }
    }

    @Override
    public int stopCapture() {
        e.b.a.c.n.d_2 outputStream = e.b.a.c.d_2.e().d();
        if (outputStream != null) {
            outputStream.g();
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
        // until quitting is cleared. code is reported through onStateChanged on success and on failure
        // alike.
        HashMap<String, SurfaceView> hashMap = remoteViews;
        if(hashMap != null) {
            hashMap.clear();
        }

        if(room != null) {
            e.b.a.c.d_2.e().m();
        }

        if (!quitting) {
            e.b.a.c.d_2.e().i(new e.b.a.c.l.e_2() {
                @Override
                public void a() {
                    e.b.a.r.c_2.c("RongCallManager", "quitRoom onUiSuccess.");
                    if (callback != null) {
                        callback.onStateChanged(code);
                    }
                }

                @Override
                public void b(e.b.a.d.v error) {
                    e.b.a.r.c_2.b("RongCallManager", "quitRoom onUiFailed : " + error.d());
                    if (callback != null) {
                        callback.onStateChanged(code);
                    }
                }
            });
            // Set right after the request, so repeated calls before the result arrive send nothing
            // more.
            quitting = true;
        }
        return 0;
    }

    @Override
    public int changeToAudio() {
        // Always returns 0 and enables video through setVideoEnabled.
        setVideoEnabled(true);
        return 0;
    }

    @Override
    public int changeToVideo() {
        // Always returns 0 and disables video through setVideoEnabled.
        setVideoEnabled(false);
        return 0;
    }

    @Override
    public void setResolution(int orientation, int zoom) {
        e.b.a.c.n.d_2 outputStream = e.b.a.c.d_2.e().d();
        if (outputStream != null) {
            // Zoom is applied before orientation.
            outputStream.c(zoom);
            outputStream.l(orientation);
        } else {
            e.b.a.r.c_2.f("RongCallEngine", "setCameraOrientation RCRTCCameraOutputStream is null");
        }
    }

    @Override
    public void setVoipListener(final app.listener.BaseListener callback) {
        e.b.a.c.d_2.e().c().F(callback);
    }

    @Override
    public void setFrameProcessor(FrameProcessor processor) {
        // null clears the hook at once. A processor is installed now only if d() returns a stream,
        // otherwise at the next init.
        this.frameProcessor = processor;
        this.setupFrameListener();
    }

}
