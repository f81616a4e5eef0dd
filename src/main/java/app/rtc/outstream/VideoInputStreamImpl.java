/*
 * Remote video stream that renders its track into either a VideoView or a texture-backed session.
 * Whenever the view or the track changes, unbindView first detaches the old pairing and bindView
 * then attaches the new one. Work that touches the views is posted to the main thread, while sink
 * removal runs on the caller's thread. The requested stream size is only stored for the resource
 * query and is not applied to the track here.
 */
package app.rtc.outstream;

import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.core.l1;
import cn.rongcloud.rtc.core.s0;

import app.rtc.media.info.MediaResourceInfo;
import app.rtc.session.StubAudioSession;
import app.rtc.session.VideoSession;
import app.rtc.session.VideoView;
import app.rtc.support.RtcLog;
import app.rtc.support.RtcLogUtil;
import app.rtc.support.RtcUtils;
import app.room.state.RtcEngineImpl;
import rtc.model.RTCErrorCode;
import rtc.model.StreamKind;
import rtc.model.StreamSize;
import rtc.pubsub.ResourceProvider;

/**
 * RCRTCInputStream Impl
 * <p>
 *
 */
public class VideoInputStreamImpl extends StatefulOutputStream implements VideoSession, ResourceProvider {
    /**
     * Stays at the tiny size until setStreamSize changes it.
     */
    private StreamSize streamType = StreamSize.TINY;
    private VideoView videoView;
    /**
     * Used by bindView only when videoView is null, whereas unbindView and release handle both
     * views independently.
     */
    private StubAudioSession textureView;

    public VideoInputStreamImpl(String publisher, MediaResourceInfo streamInfo) {
        super(publisher, streamInfo.getTag(), StreamKind.VIDEO, streamInfo.getStreamId(), streamInfo.getUri());
        setResourceState(streamInfo.getResourceState());
    }

    public VideoInputStreamImpl(String publisher, String tag, String streamId) {
        super(publisher, tag, StreamKind.VIDEO, streamId, "");
    }

    public VideoInputStreamImpl(String publisher, String tag, String streamId, String uri) {
        super(publisher, tag, StreamKind.VIDEO, streamId, uri);
    }

    /**
     * Does nothing unless the current track is a VideoTrack. It prefers the VideoView and falls
     * back to the texture session. The view is captured in a final local so the posted task uses
     * the view chosen now even if the field changes first. The track, however, is re-read on the
     * main thread, so a track cleared in between makes the task log an error and stop.
     */
    private synchronized void bindView() {
        if (mediaTrack == null || !(mediaTrack instanceof VideoTrack))
            return;
        if(videoView != null) {
            final VideoView view = videoView;
            RtcLogUtil.logTrace(RtcLogUtil.RtcEvent.SETREMOTERENDERVIEW,
                    "trackId|viewIdentity", mediaTrack.d(), view.hashCode());
            RtcEngineImpl.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    MediaStreamTrack track = getTrack();
                    if (track == null || view == null) {
                        RtcLogUtil.logErrorArgs(RtcLogUtil.RtcEvent.SETREMOTERENDERVIEW,
                                "code|desc", RTCErrorCode.UnknownError.getCode(),
                                "RCRTCVideoView or MediaStreamTrack is Null");
                        return;
                    }
                    view.setIsLocal(false);
                    // The render callback reports the first decoded frame to the engine as a
                    // first-frame event and render errors as an EGL failure, both keyed by this
                    // stream's user and tag.
                    view.init(RtcEngineImpl.getInstance().getSdkConfig(), new s0
                            .c_2() {
                        @Override
                        public void a() {
                            // first frame
                            RtcEngineImpl.getInstance().onFirstFrame(getUserId2(), getAppId());
                        }

                        @Override
                        public void b(Exception e) {
                            // render error
                            RtcEngineImpl.getInstance().reportEglFailure(getUserId2(), getAppId(), e);
                        }

                        @Override
                        public void c(int i, int i1, int i2) {
                        }
                    });
                    // Attaching the view as a sink may throw; the error is logged with the
                    // unknown-error code and swallowed, leaving the view unattached.
                    try {
                        ((VideoTrack)track).f(view);
                        RtcLogUtil.logRemote(RtcLogUtil.RtcEvent.SETREMOTERENDERVIEW,
                                "trackId|viewIdentity", track.d(), view.hashCode());
                    } catch (Exception e) {
                        RtcLogUtil.logErrorArgs(RtcLogUtil.RtcEvent.SETREMOTERENDERVIEW,
                                "code|desc", RTCErrorCode.UnknownError.getCode(), e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        }
        else if(textureView != null){
            final StubAudioSession view = textureView;
            RtcLogUtil.logTrace(RtcLogUtil.RtcEvent.SETREMOTERENDERVIEW,
                    "trackId|textureIdentity",
                    mediaTrack.d(), textureView.hashCode());
            RtcEngineImpl.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    MediaStreamTrack track = getTrack();
                    if (track == null || view == null) {
                        RtcLogUtil.logErrorArgs(RtcLogUtil.RtcEvent.SETREMOTERENDERVIEW,
                                "code|desc", RTCErrorCode.UnknownError.getCode(),
                                "RCRTCTextureView or MediaStreamTrack is Null");
                        return;
                    }
                    view.setAudioEnabled(false);
                    // the texture path always ends in a NullPointerException
                    throw null;
                }
            });
        }
    }

    /**
     * Detaches one sink from the current track. A missing track or sink is only logged, and
     * IllegalArgumentException or IllegalStateException from the track is printed and swallowed,
     * so the caller carries on.
     */
    private void removeSink(l1 sink) {
        MediaStreamTrack track = getTrack();
        if(track == null || sink == null) {
            RtcLog.logError("RCVideoInputStreamImpl", "onRemoveSink track or sink is Null");
            return;
        }

        try {
            ((VideoTrack) track).h(sink);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * The recycler flag decides whether the detached views are also released on the main thread.
     * setResolution passes true because its old view is being replaced, while setTrack and release
     * pass false. Unlike bindView, this detaches both views when both are set, and it leaves the
     * view fields unchanged.
     */
    private synchronized void unbindView(boolean recycler) {
        RtcLogUtil.logLocalTrace(RtcLogUtil.RtcEvent.UNBINDINGSINK,
                "streamId|trackId|videoView|textureView",
                streamId, getMediaTrackId(), RtcUtils.hashString(videoView), RtcUtils.hashString(textureView));
        if (mediaTrack == null || !(mediaTrack instanceof VideoTrack))
            return;
        if(videoView != null) {
            final VideoView view = videoView;
            removeSink(view);
            if(recycler) {
                RtcEngineImpl.getInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.release();
                        }
                    }
                });
            }
        }
        if(textureView != null) {
            final StubAudioSession view = textureView;
            removeSink(view);
            if(recycler) {
                RtcEngineImpl.getInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.B();
                        }
                    }
                });
            }
        }
    }

    /**
     * Detaches first while the track is still held, because super.release clears it and unbindView
     * then returns early for lack of a VideoTrack. The views are afterwards released on the
     * calling thread and cleared, so a later bindView has nothing to attach.
     */
    @Override
    public void release() {
        unbindView(false);
        super.release();
        if(videoView != null) {
            videoView.release();
        }
        videoView = null;
        if(textureView != null) {
            textureView.B();
        }
        textureView = null;
    }

    @Override
    public StreamSize getResource() {
        return streamType;
    }

    /**
     * Replaces the render view: the old view is detached and released, then the new one is stored
     * and bound. Passing null only unbinds, after which bindView falls back to the texture session
     * or does nothing.
     */
    @Override
    public synchronized void setResolution(VideoView view) {
        RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.SETVIDEOVIEW,
                "streamId|view", streamId, RtcUtils.hashString(view));
        unbindView(true);
        videoView = view;
        bindView();
    }

    /**
     * Detaches views from the outgoing track without releasing them, then reattaches the current
     * view to the incoming track. A null track is ignored by the base class, so the view ends up
     * detached and then bound again to the same old track.
     */
    @Override
    public void setTrack(MediaStreamTrack track) {
        unbindView(false);
        super.setTrack(track);
        bindView();
    }

    @Override
    public void setStreamSize(StreamSize type) {
        streamType = type;
    }
}
