/*
 * Drives a single camera capturer through a Handler obtained from a helper built in the
 * constructor. The start, restart, stop, switch and release calls post their work to that handler,
 * while the setters and isCameraOpened act directly on fields. Start requests queue their result
 * callbacks in pendingCallbacks. These are later answered with whether the active camera faces
 * front once the capturer reports started, or with an error code when creation or opening fails.
 * createCameraCapture picks a device by index or by preferring front-facing ones, and createCamera
 * wires the capturer so its frames and events reach whatever eventListener is set.
 */
package app.camera;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.rongcloud.rtc.core.d1;
import cn.rongcloud.rtc.core.d_2;
import cn.rongcloud.rtc.core.e_2;
import cn.rongcloud.rtc.core.g1;
import cn.rongcloud.rtc.core.j1;
import cn.rongcloud.rtc.core.j_2;
import cn.rongcloud.rtc.core.l_2;
import cn.rongcloud.rtc.core.m_2;
import cn.rongcloud.rtc.core.s;

import app.listener.PacketHandler;
import app.listener.TypedListener;
import rtc.model.RTCErrorCode;
import app.rtc.support.RtcLog;

import java.util.ArrayList;
import java.util.List;

public class CameraManagerImpl implements CameraManager {
    /**
     * Set to null by release; each start path checks it and reports CAMERA_IS_RELEASED once it is
     * gone.
     */
    private j_2 cameraEnumerator;
    private l_2 currentCamera;
    private d1 captureThread;
    private Handler handler;
    /**
     * Number of devices listed the last time createCameraCapture ran; it stays 0 until then, which
     * makes switchCameraInternal refuse to switch.
     */
    private int cameraCount;
    /**
     * Set true only by the capturer's started event and cleared by close, error, disconnect or
     * stop; startCaptureInternal uses it to skip reopening.
     */
    private boolean cameraOpened;

    /**
     * Stored as given, like displayRotation, and handed to the capturer only when capture starts,
     * so a change applies from the next start or restart.
     */
    private int captureOrientation = -1;
    private int displayRotation = 0;

    /**
     * Result callbacks of start requests still waiting for an outcome; each is answered once and
     * the list is then cleared, with either the facing result or an error code.
     */
    private List<TypedListener<Boolean>> pendingCallbacks;

    private m_2 eventListener;

    private Context context;

    public CameraManagerImpl(boolean blocktexture, s.a handler, Context context2) {
        RtcLog.logDebug("CameraManagerImpl","videoConfig: isCaptureToTextureAvailable :" + blocktexture);
        this.cameraEnumerator = new e_2(blocktexture);
        // Tasks posted to the Handler taken from this helper run one after another in posting
        // order, which is how the posted operations below are kept in sequence.
        this.captureThread = d1.p("CaptureThread",handler);
        this.handler = this.captureThread.s();
        this.pendingCallbacks = new ArrayList<>();
        this.context = context2;
    }

    private void post(Runnable task) {
        this.handler.post(task);
    }

    /**
     * Runs the flush as a posted task, so the list is read and cleared on the handler alongside
     * the tasks that add to it; each callback gets the facing state at the moment the task runs.
     */
    private void notifyPendingCallbacks() {
        post(new Runnable() {
            @Override
            public void run() {
                for (TypedListener<Boolean> cb : pendingCallbacks) {
                    if (cb != null) {
                        cb.process(isCurrentCameraFrontFacing());
                    }
                }
                pendingCallbacks.clear();
            }
        });
    }

    private l_2 createCamera(String deviceName) {
        l_2 cap = cameraEnumerator.a(deviceName, new l_2.a() {
            @Override
            public void a() {
                RtcLog.logDebugLegacy("CameraManagerImpl" ,"onCameraClosed");
                cameraOpened = false;
            }

            @Override
            public void b(String deviceName) {
                RtcLog.logDebugLegacy("CameraManagerImpl" ,"onCameraFreezed: " + deviceName);
            }

            @Override
            public void c(String deviceName) {
                RtcLog.logDebugLegacy("CameraManagerImpl" ,"onCameraError: " + deviceName);
                cameraOpened = false;
                // An open error fails every queued start request with OPEN_CAMERA_FAILED instead
                // of answering it with the facing result.
                notifyStartFailed(RTCErrorCode.OPEN_CAMERA_FAILED);
            }

            @Override
            public void d(String s) {
                RtcLog.logDebugLegacy("CameraManagerImpl" ,"onCameraOpening: " + s);
            }

            @Override
            public void e() {
                RtcLog.logDebugLegacy("CameraManagerImpl" ,"onCameraStarted");
                // Only this event sets cameraOpened, so start callbacks are answered once the
                // camera has actually started, not when the start call returns.
                cameraOpened = true;
                notifyPendingCallbacks();
            }

            @Override
            public void f() {
                RtcLog.logDebugLegacy("CameraManagerImpl" ,"onCameraDisconnected");
                cameraOpened = false;
            }

            @Override
            public void g() {
                RtcLog.logDebugLegacy("CameraManagerImpl" ,"onFirstFrameAvailable");
            }
        });

        cap.b(captureThread, context, new m_2() {
            @Override
            public void A() {
                // Reading the field once into a local means a setEventListener(null) between the
                // check and the call cannot cause a null dereference; the two relays below do the
                // same.
                m_2 listener = eventListener;
                if (listener != null) {
                    listener.A();
                }
            }

            @Override
            public void B(boolean result) {
                m_2 listener = eventListener;
                if (listener != null) {
                    listener.B(result);
                }
            }

            @Override
            public void onFrame(j1 frame) {
                m_2 listener = eventListener;
                if (listener != null) {
                    listener.onFrame(frame);
                }
            }
        });
        return cap;
    }

    /**
     * Index -1 means no specific device. Example: index 1 while the capturer is on another device
     * disposes it and creates one for device 1, while index -1, or an index whose name lookup is
     * empty, keeps the current capturer. Width, height and fps are ignored if the camera is
     * already open.
     */
    private void startCaptureInternal(int index, int width, int height, int fps) {
        if (this.cameraEnumerator == null) {
            notifyStartFailed(RTCErrorCode.CAMERA_IS_RELEASED);
            return;
        }
        if (isCameraOpened()) {
            notifyPendingCallbacks();
            return;
        }
        l_2 camera = currentCamera;
        if (camera != null) {
            String cameraName = null;
            if (index != -1) {
                cameraName = e_2.h(index);
            }
            if (!TextUtils.isEmpty(cameraName)) {
                String name = ((d_2) camera).P();
                if (!TextUtils.equals(name, cameraName)) {
                    camera.a();
                    camera = createCameraCapture(index);
                }
            }
        } else {
            camera = createCameraCapture(index);
        }
        currentCamera = camera;
        // createCameraCapture has already reported the failure to the pending callbacks when it
        // returns null.
        if (currentCamera == null) {
            return;
        }
        // The rotation and orientation fields are read here, at start time.
        currentCamera.d(width, height, fps, displayRotation, captureOrientation);
    }

    /**
     * Runs on the calling thread, not posted. Every non-null queued callback must also be a
     * PacketHandler, because it is cast to one to receive the error code.
     */
    private void notifyStartFailed(RTCErrorCode errorCode) {
        RtcLog.logError("CameraManagerImpl","onStartCameraFailed: " + errorCode);
        for (TypedListener<Boolean> cb : pendingCallbacks) {
            if (cb != null) {
                ((PacketHandler)cb).deliver(errorCode);
            }
        }
        pendingCallbacks.clear();
    }

    private void stopCaptureInternal() {
        // Cleared first so a following startCaptureInternal does not take the already-open
        // shortcut; the capturer itself is kept for reuse.
        cameraOpened = false;
        g1 camera = currentCamera;
        if (camera != null) {
            try {
                camera.c();
            } catch (InterruptedException e1) {
                // Restores the interrupt flag that catching the exception cleared, so code further
                // up this thread can still see it.
                Thread.currentThread().interrupt();
                e1.printStackTrace();
            }
        }
    }

    private void switchCameraInternal(int index, l_2.c_2 handler) {
        // The capturer is read when this method runs, but the count and open checks happen later
        // inside the posted task.
        l_2 camera = currentCamera;
        post(new Runnable() {
            @Override
            public void run() {
                // Switching needs at least two listed devices, an existing capturer and an open
                // camera; otherwise the handler gets an error message and nothing changes.
                if (cameraCount < 2 || camera == null || !isCameraOpened()) {
                    if (handler != null) {
                        handler.a("No video is sent or only one camera is available or error happened.");
                    }
                    return;
                }
                RtcLog.logDebugLegacy("CameraManagerImpl" ,"Switch camera");
                String cameraName = index == -1 ? null : e_2.h(index);
                camera.e(cameraName, handler);
            }
        });
    }

    /**
     * Returns null after reporting a failure to the pending callbacks. Without an index it takes
     * the first front-facing device, else the first other one, so with devices [back, front] the
     * front one is chosen. Any non-empty list yields a device from one of the two loops, so
     * NO_CAMERA_DEVICE is reported only for an empty list.
     */
    private l_2 createCameraCapture(int index) {
        RTCErrorCode errorCode = null;
        if (cameraEnumerator == null) {
            errorCode = RTCErrorCode.CAMERA_IS_RELEASED;
        } else {
            String[] deviceNames = cameraEnumerator.b();
            cameraCount = deviceNames.length;
            RtcLog.logDebugLegacy("CameraManagerImpl" ,"Looking for front facing cameras. numberOfCameras = " + cameraCount);

            String cameraName = null;
            if (index != -1) {
                cameraName = e_2.h(index);
                // An index that maps to no name fails at once rather than falling back to the
                // default choice.
                if (TextUtils.isEmpty(cameraName)) {
                    RtcLog.logDebug("CameraManagerImpl", "createCameraCapture: cameraId not available, cameraId is " + index);
                    errorCode = RTCErrorCode.CAMERA_ID_NOT_AVAILABLE;
                    notifyStartFailed(errorCode);
                    return null;
                }
            }

            if (!TextUtils.isEmpty(cameraName)) {
                return createCamera(cameraName);
            }

            // First, try to find front facing camera
            for (String deviceName : deviceNames) {
                if (cameraEnumerator.c(deviceName)) {
                    RtcLog.logDebugLegacy("CameraManagerImpl" ,"Creating front facing camera capturer. deviceName : " + deviceName);
                    return createCamera(deviceName);
                }
            }
            // Front facing camera not found, try something else
            RtcLog.logDebugLegacy("CameraManagerImpl" ,"Looking for other cameras.");
            for (String deviceName : deviceNames) {
                if (!cameraEnumerator.c(deviceName)) {
                    RtcLog.logDebugLegacy("CameraManagerImpl" ,"Creating other camera capturer.");
                    return createCamera(deviceName);
                }
            }

            RtcLog.logError("CameraManagerImpl", "No camera found for this device!");

            errorCode = RTCErrorCode.NO_CAMERA_DEVICE;
        }

        notifyStartFailed(errorCode);
        return null;
    }

    /**
     * Snapshots both fields so a release running at the same time cannot null them between check
     * and use; returns false when there is no capturer or after release.
     */
    public boolean isCurrentCameraFrontFacing() {
        l_2 camera = currentCamera;
        j_2 enumerator = cameraEnumerator;
        if (camera != null && enumerator != null) {
            return enumerator.c(((d_2)camera).P());
        }
        return false;
    }

    @Override
    public void release() {
        // Capture is stopped before the capturer's a() and the helper's r() are called, and
        // nulling the enumerator makes any later start report CAMERA_IS_RELEASED.
        post(new Runnable() {
            @Override
            public void run() {
                stopCaptureInternal();
                eventListener = null;
                cameraEnumerator = null;
                if (currentCamera != null) {
                    currentCamera.a();
                }
                currentCamera = null;
                if (captureThread != null) {
                    captureThread.r();
                }
                captureThread = null;
                cameraOpened = false;
            }
        });
    }

    @Override
    public void startCapture(int width, int height, int fps, TypedListener<Boolean> result) {
        post(new Runnable() {
            @Override
            public void run() {
                // The callback is queued before starting so that a failure reported inside
                // startCaptureInternal still reaches it.
                if (result != null) {
                    pendingCallbacks.add(result);
                }
                startCaptureInternal(-1, width,height,fps);
            }
        });
    }

    @Override
    public void setCaptureOrientation(int orientation) {
        this.captureOrientation = orientation;
    }

    @Override
    public boolean isCameraOpened() {
        return this.cameraOpened;
    }

    @Override
    public void restartCapture(int width, int height, int fps) {
        // Checked on the calling thread: with no capturer yet, a restart does nothing rather than
        // opening a camera.
        if (this.currentCamera == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                stopCaptureInternal();
                // Index -1 keeps the current capturer, so the restart reopens the same device with
                // the new size and frame rate.
                startCaptureInternal(-1, width, height, fps);
            }
        });
    }

    @Override
    public void startCaptureByIndex(int index, int width, int height, int fps, TypedListener<Boolean> result) {
        post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    pendingCallbacks.add(result);
                }
                startCaptureInternal(index, width,height,fps);
            }
        });
    }

    @Override
    public void stopCapture() {
        if (currentCamera == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                stopCaptureInternal();
            }
        });
    }

    @Override
    public void setEventListener(m_2 listener) {
        // The relay built in createCamera reads this field on every call, so a change takes effect
        // with the next frame or event.
        this.eventListener = listener;
    }

    @Override
    public void switchCamera(l_2.c_2 handler) {
        post(new Runnable() {
            @Override
            public void run() {
                // Together with the post inside switchCameraInternal, the switch runs two handler
                // hops later, behind any work queued in between.
                switchCameraInternal(-1, handler);
            }
        });
    }

    @Override
    public void setDisplayRotation(int rotation) {
        this.displayRotation = rotation;
    }
}
