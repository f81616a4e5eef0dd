/*
 * Declares the engine operations: setup with a Context and RtcConfig, teardown through release and
 * unInit, joining a room by id, leaving through a TaskListener, listener registration, audio
 * toggling, and access to the room controller and the video and audio engines.
 */
package rtc.api;

import android.content.Context;

import app.listener.ChatContext;
import app.listener.MessageListener;
import app.listener.TaskListener;
import app.listener.TypedListener;
import app.room.state.RtcEngineImpl;
import app.rtc.session.RtcEngineControl;
import app.rtc.session.ScenarioSession;

/**
 * Entry point for RTC. getInstance returns whatever RtcEngineImpl.getInstance() gives, the same
 * call the extension module uses.
 */
public abstract class RtcEngine {

    public static RtcEngine getInstance() {
        return RtcEngineImpl.getInstance();
    }

    public abstract void init(Context context, RtcConfig config);

    public abstract void release();

    /**
     * The controller for the joined room arrives through the TypedListener rather than as a return
     * value.
     */
    public abstract void joinRoom(String roomId, final TypedListener<RtcRoomController> listener);

    public abstract void unInit();

    public abstract void setRoomListener(final MessageListener listener);

    public abstract void leaveRoom(TaskListener listener);

    public abstract void setStateListener(final ChatContext listener);

    public abstract void setAudioEnabled(boolean enabled);

    public abstract RtcRoomController getRoomController();

    public abstract RtcEngineControl getVideoEngine();

    public abstract ScenarioSession getAudioEngine();

}
