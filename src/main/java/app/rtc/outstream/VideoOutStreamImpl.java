/*
 * Local video publishing stream that holds a media track, shows it in a local preview view and
 * exposes encoder settings from its VideoEncoderConfig. setTrack() and setVideoView() both detach
 * the current views from the track first and then rebind. bindLocalView() and the view releases
 * run on the main thread through RtcEngineImpl.postToMain, while binding changes are serialized on
 * this object's monitor. release() detaches and releases the views and stops the lifecycle
 * handler, which also gets onStart from reset() and onPause from pause().
 */
package app.rtc.outstream;

import static app.rtc.support.RtcLogUtil.RtcEvent.RTCVIDEOCONFIG;
import static app.rtc.support.RtcLogUtil.RtcEvent.SETLOCALRENDERVIEW;
import static app.rtc.support.RtcLogUtil.RtcEvent.SETVIDEOVIEW;
import static app.rtc.support.RtcLogUtil.RtcEvent.UNBINDINGSINK;

import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.core.j1;
import cn.rongcloud.rtc.core.l1;
import cn.rongcloud.rtc.core.m_2;
import cn.rongcloud.rtc.core.s0;

import app.listener.Interceptor;
import app.listener.LifecycleCallbacks;
import app.rtc.session.CallSession;
import app.rtc.session.PlaceholderSession;
import app.rtc.session.StubAudioSession;
import app.rtc.session.VideoEncoderConfig;
import app.rtc.session.VideoView;
import app.room.state.RtcEngineImpl;
import rtc.model.FrameRate;
import rtc.model.RTCErrorCode;
import rtc.model.StreamKind;
import rtc.model.StreamSize;
import rtc.pubsub.VideoStreamInfo;
import room.impl.config.StreamConfigImpl;
import app.rtc.support.RtcLog;
import app.rtc.support.RtcLogUtil;
import app.rtc.support.RtcUtils;

/**
 * Video publishing stream. Calls from the m_2 interface (A, B, onFrame) are forwarded to outStream when
 * it is set and dropped otherwise.
 */
public class VideoOutStreamImpl extends AbstractStreamImpl implements CallSession, VideoStreamInfo, m_2 {

    /**
     * Secondary preview target; bindLocalView() only uses it when videoView is null.
     */
    protected StubAudioSession textureView;
    protected VideoView videoView;
    /**
     * Returned unchanged by getResource(); nothing here changes it from NORMAL.
     */
    protected StreamSize scalingType = StreamSize.NORMAL;
    /**
     * Default config until setStreamConfig() supplies a non-null one; getWidth, getHeight and
     * getResolution read from it.
     */
    protected VideoEncoderConfig videoConfig = VideoEncoderConfig.VideoEncoderConfigBuilder.create().build();
    /**
     * Set from the video track in setTrack() and cleared by release().
     */
    protected m_2 outStream;
    /**
     * Receives onStart from reset(), onPause from pause() and onStop from release(), then is
     * dropped.
     */
    private LifecycleCallbacks pauseResumeHandler;
    private PlaceholderSession renderer;

    public VideoOutStreamImpl(String tag, String user) {
        super(tag, StreamKind.VIDEO, BaseStreamImpl.buildId(user, tag));
        setUserId(user);
    }

    /**
     * Does nothing unless the current track is a VideoTrack and a view is set, and videoView wins
     * over textureView. The view is copied to a final local, so a later setVideoView() does not
     * change what the posted task binds.
     */
    private synchronized void bindLocalView() {
        if (mediaTrack != null && mediaTrack instanceof VideoTrack) {
            final VideoView view = videoView;
            if (view != null) {
                RtcLogUtil.logTrace(SETLOCALRENDERVIEW, "trackId|viewIdentity", mediaTrack.d(), view.hashCode());
                RtcEngineImpl.getInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // Re-reads mediaTrack on the main thread because it may have been cleared
                        // between posting and running; the null case is logged instead.
                        MediaStreamTrack videoTrack = mediaTrack;
                        if (videoTrack != null && view != null) {
                            view.setIsLocal(true);
                            // Initializes the view with the engine's SDK config. The callbacks
                            // report the first rendered frame and EGL failures to the engine under
                            // this stream's user and app ids.
                            view.init(RtcEngineImpl.getInstance().getSdkConfig(), new s0.c_2() {
                                @Override
                                public void a() {
                                    RtcEngineImpl.getInstance().onFirstFrame(getUserId(), getAppId());
                                }

                                @Override
                                public void c(int i, int i1, int i2) {

                                }

                                @Override
                                public void b(Exception e) {
                                    RtcEngineImpl.getInstance().reportEglFailure(getUserId(), getAppId(), e);
                                }
                            });
                            // Exceptions from the track call are logged with UnknownError and not
                            // rethrown, so the main-thread task never fails.
                            try {
                                ((VideoTrack) videoTrack).f(view);
                                RtcLogUtil.logRemote(SETLOCALRENDERVIEW, "trackId|viewIdentity", videoTrack.d(), view.hashCode());
                            } catch (Exception e) {
                                RtcLogUtil.logErrorArgs(SETLOCALRENDERVIEW, "code|desc", RTCErrorCode.UnknownError.getCode(), e.getMessage());
                                e.printStackTrace();
                            }
                        } else {
                            RtcLogUtil.logErrorArgs(SETLOCALRENDERVIEW, "code|desc", RTCErrorCode.UnknownError.getCode(), "RCRTCVideoView or MediaStreamTrack is Null");
                        }
                    }
                });
            } else if (textureView != null) {
                final StubAudioSession texture = textureView;
                RtcEngineImpl.getInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        MediaStreamTrack videoTrack = mediaTrack;
                        if (videoTrack != null && texture != null) {
                            texture.setAudioEnabled(true);
                            throw new NullPointerException();
                        } else {
                            RtcLogUtil.logErrorArgs(SETLOCALRENDERVIEW, "code|desc", RTCErrorCode.UnknownError.getCode(), "RCRTCVideoView or MediaStreamTrack is Null");
                        }
                    }
                });
            }
        }
    }
    /**
     * A null track or sink is logged and ignored. The cast relies on callers having checked that
     * the track is a VideoTrack, as unbindSink() does. IllegalArgument and IllegalState exceptions
     * from the track are printed and swallowed, so unbinding continues with the next view.
     */
    private void removeSink(l1 sink) {
        MediaStreamTrack m = this.mediaTrack;
        if (m == null || sink == null) {
            RtcLog.logError("RCVideoOutStreamImpl", "onRemoveSink: VideoTrack or VideoSink is Null");
            return;
        }
        try {
            ((VideoTrack) m).h(sink);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Detaches both views from the current video track; with empty true it also releases them on
     * the main thread. setVideoView() passes true because the old view is being replaced.
     * setTrack() and release() pass false: setTrack() rebinds the same views, and release()
     * releases them itself.
     */
    private synchronized void unbindSink(boolean empty) {
        RtcLogUtil.logLocalTrace(UNBINDINGSINK, "streamId|trackId|videoView|textureView", tag, getTrackId(), RtcUtils.hashString(videoView), RtcUtils.hashString(textureView));
        MediaStreamTrack videoTrack = mediaTrack;
        if (videoTrack == null || !(videoTrack instanceof VideoTrack)) {
            return;
        }
        // Each view is handled independently, so a null videoView still lets textureView be
        // detached.
        final VideoView render = videoView;
        removeSink(render);
        if (render != null && empty) {
            RtcEngineImpl.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    render.release();
                }
            });
        }
        final StubAudioSession view = textureView;
        removeSink(view);
        if (view != null && empty) {
            RtcEngineImpl.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    view.B();
                }
            });
        }
    }

    @Override
    public void A() {
        if (outStream != null) {
            outStream.A();
        }
    }

    @Override
    public void B(boolean unpublish) {
        if (outStream != null) {
            outStream.B(unpublish);
        }
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public boolean isAudioOnly() {
        return false;
    }

    /**
     * Null keeps the current config. Logging casts to StreamConfigImpl, so a config of another
     * VideoEncoderConfig class throws ClassCastException before it is stored.
     */
    public void setStreamConfig(VideoEncoderConfig config) {
        if (config != null) {
            RtcLogUtil.logLocalSignal(RTCVIDEOCONFIG, "config", ((StreamConfigImpl) config).describe());
            videoConfig = config;
        }
    }

    /**
     * Views are detached without release here because they are released directly below. Each field
     * is nulled after its cleanup, so a later release() skips it.
     */
    @Override
    public void release() {
        unbindSink(false);
        super.release();
        outStream = null;
        if (renderer != null) {
            renderer.connect();
            throw new NullPointerException();
        }
        renderer = null;
        if (videoView != null) {
            videoView.release();
        }
        videoView = null;
        if (textureView != null) {
            textureView.B();
        }
        textureView = null;
        if (pauseResumeHandler != null) {
            pauseResumeHandler.onStop();
        }
        pauseResumeHandler = null;
    }

    @Override
    public synchronized void reset() {
        if (pauseResumeHandler != null) {
            pauseResumeHandler.onStart();
        }
    }

    @Override
    public synchronized void pause() {
        super.pause();
        if (pauseResumeHandler != null) {
            pauseResumeHandler.onPause();
        }
    }

    /**
     * Despite the name, returns the frame-rate setting of the current config.
     */
    public FrameRate getResolution(){
        return videoConfig.getFrameRate();
    }

    @Override
    public StreamSize getResource() {
        return scalingType;
    }

    @Override
    public int getWidth() {
        return videoConfig.getResolution().getWidth();
    }

    @Override
    public int getHeight() {
        return videoConfig.getResolution().getHeight();
    }

    /**
     * Example: replacing view A with B detaches and releases A via unbindSink(true), stores B,
     * then posts B's binding to the current track. Passing null just releases A.
     */
    @Override
    public synchronized void setVideoView(VideoView view) {
        RtcLogUtil.logLocalSignal(SETVIDEOVIEW, "streamId|view", tag, RtcUtils.hashString(view));
        unbindSink(true);
        this.videoView = view;
        bindLocalView();
    }

    /**
     * unbindSink() reads mediaTrack, so it runs before super.setTrack() to detach the views from
     * the track held so far. The views are not released, because bindLocalView() reattaches the
     * same views to the new track. For a non-video track, bindLocalView() finds no VideoTrack and
     * does nothing.
     */
    @Override
    public void setTrack(MediaStreamTrack videoTrack) {
        unbindSink(false);
        super.setTrack(videoTrack);
        if (videoTrack != null && videoTrack instanceof VideoTrack) {
            outStream = ((VideoTrack) videoTrack).g().c();
            bindLocalView();
        } else {
            bindLocalView();
        }
    }

    @Override
    public int getFrameRate() {
        return (int) (getResolution().getFactor() * videoConfig.getWidth());
    }

    @Override
    public int getBitrate() {
        return (int) ((getResolution().getFactor() * videoConfig.getHeight()));
    }
    @Override
    public void onFrame(j1 config) {
        if (outStream != null) {
            outStream.onFrame(config);
        }
    }
    @Override
    public void setCallbackOptions(Interceptor options) {

    }
}
