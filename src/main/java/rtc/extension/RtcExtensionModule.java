/*
 * Implements b0 to connect the RTC engine to the messaging library. For a MediaType it reports
 * whether audio recording or the camera is active. It passes a context and string, a login pair
 * and connection status changes on to the RtcEngineImpl singleton, and it lists the eleven
 * rtc.call.message classes.
 */
package rtc.extension;

import android.content.Context;

import app.rtc.outstream.AudioInputStreamImpl;
import app.rtc.outstream.CameraOutputStream;
import app.rtc.session.RtcEngineControl;
import app.rtc.session.ScenarioSession;
import app.rtc.support.RtcLog;
import app.rtc.support.RtcSettings;
import app.room.state.RtcEngineImpl;

import rtc.call.message.AnswerInviteMessage;
import rtc.call.message.CancelInviteMessage;
import rtc.call.message.EndInviteMessage;
import rtc.call.message.InviteMessage;
import rtc.call.message.InviteTimeoutMessage;
import rtc.call.message.KickMessage;
import rtc.call.message.ModifyResourceMessage;
import rtc.call.message.PublishResourceMessage;
import rtc.call.message.StateMessage;
import rtc.call.message.TotalContentResourcesMessage;
import rtc.call.message.UnpublishResourceMessage;

import io.rong.imlib.b0;
import io.rong.imlib.model.MediaType;
import io.rong.imlib.model.Message2;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.ConnectionStatusListener;
import io.rong.imlib.s1;
import io.rong.imlib.IHandler;

import java.util.ArrayList;
import java.util.List;

public class RtcExtensionModule implements b0 {

    @Override
    public boolean D(MediaType type) {
        // Each media type queries its own engine from the singleton; any other MediaType gives
        // false.
        if (type == MediaType.AUDIO) {
            ScenarioSession session = RtcEngineImpl.getInstance().getAudioEngine();
            // No audio engine yet means nothing is recording.
            if (session == null) {
                return false;
            }
            // Requires the audio engine to be an AudioInputStreamImpl; any other ScenarioSession
            // makes this cast throw ClassCastException.
            return ((AudioInputStreamImpl) session).isAudioRecording();
        } else if (type == MediaType.VIDEO) {
            RtcEngineControl control = RtcEngineImpl.getInstance().getVideoEngine();
            if (control == null) {
                return false;
            }
            // Likewise requires a CameraOutputStream as the video engine.
            return ((CameraOutputStream) control).isCameraOpen();
        }
        return false;
    }

    @Override
    public boolean C(Message2 message, int i2, boolean b, int i1) {
        return false;
    }

    @Override
    public void z(Context context, IHandler iHandler, s1 messageFilter) {

    }

    @Override
    public void K(Context context, String s) {
        RtcLog.logDebug("RongRTCExtensionModule", "onCreate: ");
        // Initializes the settings singleton with the context, then stores the string on the
        // engine as its session tag.
        RtcSettings.getInstance().init(context);
        RtcEngineImpl.getInstance().setSessionTag(s);
    }

    @Override
    public void r(String s, String s1) {
        RtcLog.logDebug("RongRTCExtensionModule", "onLogin: ");
        // Both strings go to onImLogin unchanged and in the same order.
        RtcEngineImpl.getInstance().onImLogin(s, s1);
    }

    @Override
    public void e() {

    }

    @Override
    public void q(ConnectionStatusListener.ConnectionStatus a) {
        RtcLog.logDebugLegacy("RongRTCExtensionModule", "onChanged() connectionStatus = " + a);
        // The status is converted through ConnectionStatus.valueOf on its getValue() before the engine sees it.
        RtcEngineImpl.getInstance().onConnectionStatus(ConnectionStatusListener.ConnectionStatus.valueOf(a.getValue()));
    }

    @Override
    public List<Class<? extends MessageContent>> u() {
        return null;
    }

    @Override
    public List<Class<? extends MessageContent>> h() {
        // Each call builds a new list of the eleven message classes.
        List<Class<? extends MessageContent>> list = new ArrayList<>();
        list.add(PublishResourceMessage.class);
        list.add(UnpublishResourceMessage.class);
        list.add(ModifyResourceMessage.class);
        list.add(StateMessage.class);
        list.add(KickMessage.class);
        list.add(TotalContentResourcesMessage.class);
        list.add(InviteMessage.class);
        list.add(InviteTimeoutMessage.class);
        list.add(CancelInviteMessage.class);
        list.add(AnswerInviteMessage.class);
        list.add(EndInviteMessage.class);

        return list;
    }
}
