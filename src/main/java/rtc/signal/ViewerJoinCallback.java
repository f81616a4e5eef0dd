/*
 * Handles the reply to a viewerJoinR request: parses the token and, when it is present, pulls the
 * room's key/value data before anything reaches the caller's listener. An empty token quits the
 * viewer room and reports a parameter error, a malformed reply goes through reportInvalidProtocol,
 * and send errors are logged and mapped by code. The fields are package-visible so
 * ViewerTokenCallback can reach the wrapper, room id and listener.
 */
package rtc.signal;

import android.text.TextUtils;

import app.data.RoomProto;

import app.listener.PacketHandler;
import app.listener.TypedListener;

import app.rtc.support.RtcLogUtil;
import app.rtc.support.RtcLogUtil.RtcEvent;

import com.google.protobuf.InvalidProtocolBufferException;
import rtc.model.RTCErrorCode;

import io.rong.imlib.RequestCallback;
import io.rong.imlib.ErrorCode;

class ViewerJoinCallback extends RequestCallback<byte[]> {

    final IMSignalWrapper wrapper;
    final String roomId;
    final TypedListener listener;

    ViewerJoinCallback(IMSignalWrapper wrapper, String roomId, TypedListener listener) {
        this.wrapper = wrapper;
        this.roomId = roomId;
        this.listener = listener;
    }

    @Override
    public void onSuccess(byte[] data) {
        RtcLogUtil.logLocalRemote(RtcEvent.VIEWERJOINROOM,
                "roomId|code", roomId, 0);
        try {
            // mergeFrom on a fresh builder; malformed bytes throw InvalidProtocolBufferException
            // to the catch below.
            String token = RoomProto.Token.newBuilder().mergeFrom(data).build().getToken();

            if (TextUtils.isEmpty(token)) {
                // The quit is sent with no listener, before the error is logged and delivered.
                wrapper.viewerQuitRoom(roomId, null);
                RtcLogUtil.logLocalError(RtcEvent.VIEWERJOINROOM,
                        "roomId|code|desc", roomId,
                        RTCErrorCode.RongRTCCodeParameterError.getCode(), "The token received is empty.");
                if (listener != null) {
                    listener.deliver(RTCErrorCode.RongRTCCodeParameterError);
                }
            } else {
                // The room data is fetched before reporting the token to the listener.
                wrapper.pullRoomKv(roomId, new ViewerTokenCallback(this, token));
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            wrapper.reportInvalidProtocol(roomId, "viewerJoinR", e.getMessage(), listener);
        }
    }

    @Override
    public void onError(ErrorCode error) {
        RtcLogUtil.logLocalError(RtcEvent.VIEWERJOINROOM,
                "roomId|code|desc", roomId, error.getCode(), error.name());
        PacketHandler listener2 = listener;
        if (listener2 != null) {
            listener2.deliver(RTCErrorCode.fromCode(error.getCode()));
        }
    }
}
