/*
 * Camera-backed video output stream that turns caller requests into CameraManager calls and passes
 * captured frames on. Each request logs a trace and calls the camera handler, then logs success or
 * reports CAMERA_IS_RELEASED once release has dropped the handler; listener results go through
 * RtcEngineImpl. Frames arrive in onFrame, are optionally run through an Interceptor by
 * deliverFrame, and are then passed to the parent and to an optional sub-stream. Preview mirroring
 * is derived from two stored flags, the user preference and the last reported camera facing, and
 * is reapplied whenever either changes or a view is attached.
 */
package app.rtc.outstream;

import android.opengl.Matrix;

import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.NV21Buffer;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.core.e1;
import cn.rongcloud.rtc.core.j1;
import cn.rongcloud.rtc.core.o0;
import cn.rongcloud.rtc.core.s0;

import app.camera.CameraManager;
import app.listener.Interceptor;
import app.listener.TypedListener;
import app.rtc.session.RtcEngineControl;
import app.rtc.session.VideoEncoderConfig;
import app.rtc.session.VideoEncoderConfig.VideoEncoderConfigBuilder;
import app.rtc.session.VideoView;
import app.rtc.support.RtcLog;
import app.rtc.support.RtcLogUtil;
import app.rtc.support.RtcLogUtil.RtcEvent;
import app.room.state.RtcEngineImpl;
import rtc.model.DenoiseState;
import rtc.model.FrameRate;
import rtc.model.RTCErrorCode;
import rtc.model.Resolution;
import rtc.model.VideoFrame;

/**
 * The overrides map onto camera actions as follows: setVolume sets capture orientation, setMode
 * sets display rotation, setMuted and setMuteWithCallback start capture, setCallback switches
 * camera, and setEnabled toggles the engine's auto-subscribe.
 */
public class CameraOutputStream extends VideoOutStreamImpl implements RtcEngineControl {

    /**
     * Built in the constructor with resolution RESOLUTION_180_240 at Fps_15; createConfig returns
     * it whenever it is non-null, so the sub-stream resolution comes from here.
     */
    protected VideoEncoderConfig defaultConfig;

    /**
     * The frame last handed to the sink; on texture frames its rotation is passed back to the
     * buffer.
     */
    private VideoFrame lastFrame;

    /**
     * User preference for mirroring the preview; it only takes effect while the front camera is
     * active.
     */
    private boolean mirror = true;

    /**
     * Last facing reported by a capture start or a camera switch; starts as front.
     */
    private boolean frontCamera = true;

    /**
     * Passed to frame.j() at the start of each onFrame.
     */
    private boolean flipFrame = false;

    public CameraOutputStream(final String label, final CameraManager cameraHandler) {
        super("RongCloudRTC", label);

        final VideoEncoderConfigBuilder configBuilder = VideoEncoderConfigBuilder.create();
        configBuilder.setHeight(120).setWidth(240)
                .setFrameRate(FrameRate.Fps_15).setResolution(Resolution.RESOLUTION_180_240);
        this.defaultConfig = configBuilder.build();
        this.cameraHandler = cameraHandler;
        this.cameraHandler.setEventListener(this);
        this.setResourceState(DenoiseState.DISABLED);
    }

    private NV21Buffer nv21Buffer;

    private e1 textureBuffer;

    /**
     * Created lazily on the first texture frame and freed through a() in release.
     */
    private o0 converter;

    /**
     * Receives the same frames and pause state as this stream; cleared by releaseResources.
     */
    private TinyVideoStreamImpl subStream;

    /**
     * One VideoFrame is reused for every frame, so the sink always receives the same object with
     * fresh field values.
     */
    private VideoFrame videoFrame;

    private CameraManager cameraHandler;

    /**
     * Optional frame transformer set through setCallbackOptions; while it is null, deliverFrame
     * does nothing.
     */
    private Interceptor sink;

    /**
     * Wraps a caller's switch callback. Both outcomes are logged, and the caller's methods run
     * later through postToCallback instead of inline. On success the mirror is updated directly,
     * after the callback has only been queued. A null callback still gets the logging and, on
     * success, the mirror update.
     */
    private cn.rongcloud.rtc.core.l_2.c_2 wrapSwitchCallback(
            final cn.rongcloud.rtc.core.l_2.c_2 callback) {
        return new cn.rongcloud.rtc.core.l_2.c_2() {

            @Override
            public void a(final String errorDesc) {
                // Switch errors are logged with UnknownError's code plus the reported description.
                RtcLogUtil.logErrorArgs(RtcEvent.SWITCHCAMERA, "code|desc", RTCErrorCode.UnknownError.getCode(), errorDesc);
                if (callback != null) {
                    RtcEngineImpl.getInstance().postToCallback(new Runnable() {
                        @Override
                        public void run() {
                            callback.a(errorDesc);
                        }
                    });
                }
            }

            @Override
            public void b(final boolean isFrontCamera) {
                RtcLogUtil.logRemote(RtcEvent.SWITCHCAMERA, "code|isFront", 0, isFrontCamera);
                if (callback != null) {
                    RtcEngineImpl.getInstance().postToCallback(new Runnable() {
                        @Override
                        public void run() {
                            callback.b(isFrontCamera);
                        }
                    });
                }
                updateMirror(isFrontCamera);
            }
        };
    }

    /**
     * Gives the encoder config for the sub-stream. It returns defaultConfig when that is set;
     * otherwise it builds one on the current videoConfig resolution, mapped through
     * toSupportedResolution.
     */
    private VideoEncoderConfig createConfig() {
        VideoEncoderConfig config = this.defaultConfig;
        if (config == null) {
            Resolution resolution =
                    this.toSupportedResolution(this.videoConfig.getResolution());
            VideoEncoderConfigBuilder builder = VideoEncoderConfigBuilder.create();
            builder.setResolution(resolution).setWidth(resolution.getMaxBitrate()).setHeight(resolution.getMinBitrate());
            config = builder.build();
        }
        return config;
    }

    // Maps a resolution to the smallest one of the same aspect ratio.
    private Resolution toSupportedResolution(final Resolution resolution) {
        Resolution res;
        // For example, RESOLUTION_720_1280 maps to RESOLUTION_144_256 and RESOLUTION_360_360 maps
        // to RESOLUTION_180_180; a null resolution throws NullPointerException at this switch.
        switch (resolution) {
            case RESOLUTION_144_256:
            case RESOLUTION_180_320:
            case RESOLUTION_360_640:
            case RESOLUTION_480_848:
            case RESOLUTION_720_1280:
            case RESOLUTION_1080_1920:
                res = Resolution.RESOLUTION_144_256;
                break;
            case RESOLUTION_180_180:
            case RESOLUTION_240_240:
            case RESOLUTION_360_360:
            case RESOLUTION_480_480:
                res = Resolution.RESOLUTION_180_180;
                break;
            case RESOLUTION_180_240:
            case RESOLUTION_240_320:
            case RESOLUTION_360_480:
            case RESOLUTION_480_640:
            case RESOLUTION_480_720:
            case RESOLUTION_720_960:
                res = Resolution.RESOLUTION_180_240;
                break;
            // Anything unlisted, RESOLUTION_144_176 included, falls back to RESOLUTION_144_176.
            default:
                res = Resolution.RESOLUTION_144_176;
                break;
        }
        return res;
    }

    /**
     * Only records the camera facing without a view. The preference stays stored, so setVideoView
     * applies it again later.
     */
    private void updateMirror(final boolean isFrontCamera) {
        this.frontCamera = isFrontCamera;
        if (this.videoView != null) {
            // The view is mirrored only with the front camera and the preference on; for example,
            // mirror=true with isFrontCamera=false gives false.
            final boolean mirrored = isFrontCamera && this.mirror;
            this.videoView.setMirror(mirrored);
        }
    }

    /**
     * Runs one captured frame through the sink. It copies buffer fields into the reused
     * videoFrame, then hands the sink's result back to the frame's own buffer. Without a sink it
     * returns at once, and buffers that are neither e1 nor NV21Buffer are passed over untouched.
     */
    private void deliverFrame(final Interceptor sink, final j1 frame) {
        if (sink == null) {
            return;
        }
        if (frame.c() instanceof e1) {
            this.textureBuffer = (e1) frame.c();
            if (this.textureBuffer != null) {
                // The converter is set up with d() once, on first use; later frames reuse it.
                if (this.converter == null) {
                    this.converter = new o0();
                    this.converter.d();
                }
                this.converter.e(this.textureBuffer.h(),
                        this.textureBuffer.d());
                // The int returned by converter.c() becomes the frame's rotation, and texture
                // frames always carry TextureType.RGB.
                int rotation = this.converter.c(
                        this.textureBuffer.b(), this.textureBuffer.r());
                if (this.videoFrame == null) {
                    this.videoFrame = new VideoFrame();
                }
                this.videoFrame.setRotation(rotation);
                this.videoFrame.setStride(this.textureBuffer.h());
                this.videoFrame.setWidth(this.textureBuffer.d());
                this.videoFrame.setHeight(frame.f());
                this.videoFrame.setTimestamp(frame.g());
                this.videoFrame.setTextureType(VideoFrame.TextureType.RGB);
                this.videoFrame.setMatrix(this.textureBuffer.r());

                VideoFrame resultFrame = this.videoFrame;
                // transform may change videoFrame in place; whatever it holds afterwards is taken
                // as the result.
                sink.transform(resultFrame);
                this.lastFrame = resultFrame;
                if (resultFrame != null) {
                    // After the sink runs, the buffer's matrix array is reset to identity in
                    // place, and the transformed frame's rotation is handed to textureBuffer.s().
                    Matrix.setIdentityM(this.textureBuffer.r(), 0);
                    this.textureBuffer.t(s0.b(
                            this.textureBuffer.r()));
                    this.textureBuffer.u(j1.c_2.a.RGB);
                    this.textureBuffer.s(this.lastFrame.getRotation());
                }
            } else {
                RtcLog.logError("RCCameraOutputStreamImpl", "TextureBufferImpl is empty !");
            }
        } else if (frame.c() instanceof NV21Buffer) {
            this.nv21Buffer = (NV21Buffer) frame.c();
            if (this.nv21Buffer != null) {
                if (this.videoFrame == null) {
                    this.videoFrame = new VideoFrame();
                }
                // NV21 frames get rotation -1 and their byte data from p(); once the sink returns,
                // its output data is handed back to the buffer through q().
                this.videoFrame.setRotation(-1);
                this.videoFrame.setData(this.nv21Buffer.p());
                this.videoFrame.setStride(this.nv21Buffer.h());
                this.videoFrame.setWidth(this.nv21Buffer.d());
                this.videoFrame.setHeight(frame.f());
                this.videoFrame.setTimestamp(frame.g());

                VideoFrame resultFrame = this.videoFrame;
                sink.transform(resultFrame);
                this.lastFrame = resultFrame;
                if (resultFrame != null) {
                    this.nv21Buffer.q(resultFrame.getData());
                }
            } else {
                RtcLog.logError("RCCameraOutputStreamImpl", "NV21Buffer is empty !");
            }
        }
    }

    /**
     * Pausing is passed on to the sub-stream when one is attached; setPaused does the same.
     */
    @Override
    public void pause() {
        super.pause();
        if (this.subStream != null) {
            this.subStream.pause();
        }
    }

    @Override
    public void setPaused(final boolean stop) {
        super.setPaused(stop);
        if (this.subStream != null) {
            this.subStream.setPaused(stop);
        }
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public void setStreamConfig(VideoEncoderConfig config) {

        // Captures the current resolution and frame rate before the parent applies the new config,
        // so the change can be detected afterwards.
        final Resolution fromResolution = this.videoConfig.getResolution();
        final FrameRate fromFps = this.videoConfig.getFrameRate();
        // A null config, or one matching both the current resolution and frame rate, is rejected
        // with a log; a config that differs only in width or height is rejected as well.
        final boolean illegal = (config == null
                || ((config.getResolution() == fromResolution
                && config.getFrameRate() == fromFps)));
        if (illegal) {
            RtcLog.logError("RCCameraOutputStreamImpl",
                    "RCRTCVideoStreamConfig is null or is the same with previous settings");
            return;
        }

        super.setStreamConfig(config);

        // Values are read back from videoConfig rather than from config, so the comparison uses
        // whatever the parent stored.
        final Resolution toResolution = this.videoConfig.getResolution();
        final FrameRate toFps = this.videoConfig.getFrameRate();

        final MediaStreamTrack track = this.mediaTrack;
        // A changed resolution or frame rate is pushed to a video track through g().a() with the
        // current width, height and resolution value.
        if ((fromResolution != toResolution || fromFps != toFps)
                && track != null && track instanceof VideoTrack) {
            ((VideoTrack) track).g().a(this.getWidth(),
                    this.getHeight(), this.getResolution().getValue());
        }
        // Capture restarts if the camera is open and the new resolution is taller or wider, or
        // whenever the frame rate changed, even with the camera closed. Shrinking at the same
        // frame rate keeps the camera running.
        final boolean bigger = this.isCameraOpen()
                && ((fromResolution.getHeight() < toResolution.getHeight())
                || (fromResolution.getWidth() < toResolution.getWidth()));
        if ((bigger || (fromFps != toFps)) && this.cameraHandler != null) {
            this.cameraHandler.restartCapture(
                    this.getWidth(), this.getHeight(),
                    this.getResolution().getValue());
        }
        // The engine is told about a media reset after every accepted config, whether or not
        // capture restarted.
        RtcEngineImpl.getInstance().notifyMediaReset();
    }

    @Override
    public void release() {
        // Order matters: releaseResources needs the camera handler to stop capture, so it runs
        // before the handler is released and nulled. Afterwards every camera request reports
        // CAMERA_IS_RELEASED.
        super.release();
        this.releaseResources();
        if (this.cameraHandler != null) {
            this.cameraHandler.release();
            this.cameraHandler = null;
        }
        if (this.converter != null) {
            this.converter.a();
            this.converter = null;
        }
        this.mediaTrack = null;
    }

    public TinyVideoStreamImpl getSubStream() {
        return this.subStream;
    }

    /**
     * Forwards the value as capture orientation; once the camera is released it only logs
     * CAMERA_IS_RELEASED.
     */
    @Override
    public void setVolume(final int rotation) {
        RtcLogUtil.logTrace(RtcEvent.SETFRAMEORIENTATION, "orientation", rotation);
        if (this.cameraHandler != null) {
            this.cameraHandler.setCaptureOrientation(rotation);
            RtcLogUtil.logRemote(RtcEvent.SETFRAMEORIENTATION, "code", 0);
        } else {
            RtcLogUtil.logErrorResult(RtcEvent.SETFRAMEORIENTATION, RTCErrorCode.CAMERA_IS_RELEASED);
        }
    }

    public boolean isCameraOpen() {
        if (this.cameraHandler != null) {
            return this.cameraHandler.isCameraOpened();
        }
        return false;
    }

    /**
     * Stops capture; after release() there is no camera left to stop.
     */
    public void releaseResources() {
        RtcEngineImpl.getInstance().isOnEngineThread();
        // Clearing sink and subStream stops later frames from being intercepted or forwarded.
        this.sink = null;
        this.subStream = null;
        if (this.cameraHandler != null) {
            this.cameraHandler.stopCapture();
        }
    }

    /**
     * Stops capture and updates the engine's media state for this stream; with no handler, only an
     * error is logged and the engine state is left as is.
     */
    @Override
    public void stop() {
        RtcLogUtil.logTrace(RtcEvent.STOPCAPTURE, "disable", true);
        if (this.cameraHandler != null) {
            this.cameraHandler.stopCapture();
            RtcEngineImpl.getInstance().setMediaState(this, true);
            RtcLogUtil.logRemote(RtcEvent.STOPCAPTURE, "code", 0);
        } else {
            RtcLogUtil.logErrorArgs(RtcEvent.STOPCAPTURE, "code|desc",
                    RTCErrorCode.CAMERA_IS_RELEASED.getCode(),
                    RTCErrorCode.CAMERA_IS_RELEASED.getReason());
        }
    }

    /**
     * Stores the preference and reapplies it with the last known facing, so a back camera stays
     * unmirrored.
     */
    public void setPreviewMirror(final boolean localMirror) {
        RtcLogUtil.logSignal(RtcEvent.SETCAMERAPREVIEWMIRROR, "mirror", localMirror);
        this.mirror = localMirror;
        this.updateMirror(this.frontCamera);
    }

    public void setSubStream(TinyVideoStreamImpl subStream) {
        RtcEngineImpl.getInstance().isOnEngineThread();
        this.subStream = subStream;
        // The sub-stream is configured with createConfig's resolution, which is RESOLUTION_180_240
        // while defaultConfig keeps its constructor value; passing null just detaches it.
        if (subStream != null) {
            subStream.applyConfig(this.createConfig().getResolution());

        }
    }

    @Override
    public synchronized void setVideoView(VideoView videoView) {
        super.setVideoView(videoView);
        this.updateMirror(this.frontCamera);
    }

    /**
     * Switches camera through the handler with the wrapped callback. Once the camera is released,
     * a non-null callback instead gets CAMERA_IS_RELEASED's reason through a(), queued with
     * postToCallback.
     */
    @Override
    public void setCallback(
            final cn.rongcloud.rtc.core.l_2.c_2 callback) {
        RtcLogUtil.logTrace(RtcEvent.SWITCHCAMERA, "cameraId", -1);
        if (this.cameraHandler != null) {
            this.cameraHandler.switchCamera(this.wrapSwitchCallback(callback));
        } else {
            RtcLogUtil.logErrorResult(RtcEvent.SWITCHCAMERA, RTCErrorCode.CAMERA_IS_RELEASED);
            if (callback != null) {
                RtcEngineImpl.getInstance().postToCallback(new Runnable() {
                    @Override
                    public void run() {
                        callback.a(RTCErrorCode.CAMERA_IS_RELEASED.getReason());
                    }
                });
            }
        }
    }

    /**
     * Forwards the display rotation to the handler; after release only an error is logged.
     */
    @Override
    public void setMode(final int displayRotation) {
        RtcLogUtil.logTrace(RtcEvent.SETCAMERADISPLAYORIENTATION, "orientation", displayRotation);
        if (this.cameraHandler != null) {
            this.cameraHandler.setDisplayRotation(displayRotation);
            RtcLogUtil.logRemote(RtcEvent.SETCAMERADISPLAYORIENTATION, "code", 0);
        } else {
            RtcLogUtil.logErrorResult(RtcEvent.SETCAMERADISPLAYORIENTATION, RTCErrorCode.CAMERA_IS_RELEASED);
        }
    }

    /**
     * Starts capture at the current width, height and resolution value. On success it updates
     * mirroring from the reported facing, calls setMediaState(this, false) and then notifies the
     * listener. Failures, including a released camera, go to notifyError.
     */
    @Override
    public void setMuted(final TypedListener<Boolean> listener) {
        RtcLogUtil.logTrace(RtcEvent.STARTCAPTURE, "cameraId", -1);
        if (this.cameraHandler != null) {
            this.cameraHandler.startCapture(this.getWidth(),
                    this.getHeight(), this.getResolution().getValue(), new TypedListener<Boolean>() {
                        @Override
                        public void deliver(RTCErrorCode errorCode) {
                            RtcLogUtil.logErrorResult(RtcEvent.STARTCAPTURE, errorCode);
                            RtcEngineImpl.getInstance().notifyError(errorCode, listener);
                        }

                        @Override
                        public void process(Boolean aBoolean) {
                            RtcLogUtil.logRemote(RtcEvent.STARTCAPTURE, "isFront", aBoolean);
                            CameraOutputStream.this.updateMirror(aBoolean);
                            RtcEngineImpl.getInstance().setMediaState(CameraOutputStream.this, false);
                            RtcEngineImpl.getInstance().notifySuccessWithResult(aBoolean, listener);
                        }
                    });
        } else {
            RtcLogUtil.logErrorResult(RtcEvent.STARTCAPTURE, RTCErrorCode.CAMERA_IS_RELEASED);
            RtcEngineImpl.getInstance().notifyError(RTCErrorCode.CAMERA_IS_RELEASED, listener);
        }
    }

    /**
     * Works like setMuted, but it picks the camera by index and stores previewMirror first, so the
     * preference is in place when the facing arrives. Here the listener is notified before the
     * mirror and media state are updated.
     */
    @Override
    public void setMuteWithCallback(final int cameraId, final boolean previewMirror,
                                    final TypedListener<Boolean> listener) {
        RtcLogUtil.logTrace(RtcEvent.STARTCAPTURE, "cameraId|mirror", cameraId, previewMirror);
        if (this.cameraHandler != null) {
            this.setPreviewMirror(previewMirror);
            this.cameraHandler.startCaptureByIndex(cameraId,
                    this.getWidth(), this.getHeight(),
                    this.getResolution().getValue(), new TypedListener<Boolean>() {
                        @Override
                        public void deliver(RTCErrorCode errorCode) {
                            RtcLogUtil.logErrorResult(RtcEvent.STARTCAPTURE, errorCode);
                            RtcEngineImpl.getInstance().notifyError(errorCode, listener);
                        }

                        @Override
                        public void process(Boolean aBoolean) {
                            RtcLogUtil.logRemote(RtcEvent.STARTCAPTURE, "isFront", aBoolean);
                            RtcEngineImpl.getInstance().notifySuccessWithResult(aBoolean, listener);
                            CameraOutputStream.this.updateMirror(aBoolean);
                            RtcEngineImpl.getInstance().setMediaState(CameraOutputStream.this, false);
                        }
                    });
        } else {
            RtcLogUtil.logErrorResult(RtcEvent.STARTCAPTURE, RTCErrorCode.CAMERA_IS_RELEASED);
            RtcEngineImpl.getInstance().notifyError(RTCErrorCode.CAMERA_IS_RELEASED, listener);
        }
    }

    @Override
    public void onFrame(final j1 frame) {
        // Order matters: the sink runs before super.onFrame and the sub-stream, so any write-back
        // deliverFrame makes to the frame's buffer happens before they receive the same frame.
        frame.j(this.flipFrame);
        this.deliverFrame(this.sink, frame);

        super.onFrame(frame);

        if (this.subStream != null) {
            this.subStream.onFrame(frame);
        }

    }

    /**
     * Passing null turns frame interception off.
     */
    @Override
    public void setCallbackOptions(final Interceptor transformers) {
        this.sink = transformers;
    }

    /**
     * Leaves the stream untouched and only switches the engine's auto-subscribe setting.
     */
    @Override
    public void setEnabled(boolean enabled) {
        RtcLogUtil.logOperation(RtcEvent.ENABLETINYSTREAM, "enbale", enabled);
        RtcEngineImpl.getInstance().setAutoSubscribe(enabled);
    }
}
