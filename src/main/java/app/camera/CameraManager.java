/*
 * Declares the operations for one camera capture session: starting capture at a given size and
 * frame rate, either by default or by device index, with a boolean result callback, plus
 * restarting, stopping, switching, releasing and orientation settings.
 */
package app.camera;

import cn.rongcloud.rtc.core.l_2;
import cn.rongcloud.rtc.core.m_2;

import app.listener.TypedListener;

public interface CameraManager {

    void release();

    void startCapture(int width, int height, int fps, TypedListener<Boolean> result);

    void setCaptureOrientation(int orientation);

    boolean isCameraOpened();

    void restartCapture(int width, int height, int fps);

    void startCaptureByIndex(int index, int width, int height, int fps, TypedListener<Boolean> result);

    void stopCapture();

    void setEventListener(m_2 listener);

    void switchCamera(l_2.c_2 callback);

    void setDisplayRotation(int screenRotation);
}
