/*
 * Holds one remote user's streams, added one at a time through addStream or built from a JSON
 * array by fromJson. Lookups iterate a copy of the list. removeStream and clearStreams release
 * each stream before dropping it. Methods that change the list call the engine's isOnEngineThread
 * first.
 */
package room.impl;

import android.text.TextUtils;

import rtc.api.RtcStreamManager;
import app.rtc.session.SessionInfo;
import app.room.state.RtcEngineImpl;
import rtc.model.DenoiseState;
import rtc.model.StreamKind;
import app.rtc.outstream.AudioStreamImpl;
import app.rtc.outstream.BaseStreamImpl;
import app.rtc.outstream.StatefulOutputStream;
import app.rtc.outstream.VideoInputStreamImpl;
import app.rtc.support.RtcLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class RemoteUserImpl extends UserBase implements RtcStreamManager {

    private List<SessionInfo> streams = new ArrayList<>();

    public RemoteUserImpl(String userId, String userName) {
        super(userId, userName);
    }

    /**
     * Empty or null text gives a user with no streams. Each element needs msid, mediaType, uri and
     * state, while tag is optional and defaults to "". On a JSONException, parsing stops, streams
     * added so far stay, and the user is still returned.
     */
    public static RemoteUserImpl fromJson(String userId, String text) {
        RemoteUserImpl user = new RemoteUserImpl(userId, null);
        if (!TextUtils.isEmpty(text)) {
            try {
                JSONArray array = new JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    // An element that is not a JSON object throws ClassCastException, which the
                    // catch below does not handle.
                    JSONObject data = (JSONObject) array.get(i);
                    String streamId = data.getString("msid");
                    int kind = data.getInt("mediaType");
                    String cndUrl = data.getString("uri");
                    String tag = "";
                    if (data.has("tag")) {
                        tag = data.getString("tag");
                    }
                    DenoiseState denoiseState = DenoiseState.fromValue(data.getInt("state"));
                    final StreamKind mediaKind = StreamKind.fromValue(kind);
                    // APPLICATION entries produce no stream and are skipped.
                    if(mediaKind==StreamKind.APPLICATION){
                        continue;
                    }
                    StatefulOutputStream impl;
                    // VIDEO builds a VideoInputStreamImpl. Every other kind that gets this far
                    // builds an AudioStreamImpl.
                    if (mediaKind == StreamKind.VIDEO) {
                        impl = new VideoInputStreamImpl(userId, tag, streamId, cndUrl);
                    } else {
                        impl = new AudioStreamImpl(userId, tag, streamId, cndUrl);
                    }
                    impl.setResourceState(denoiseState);
                    user.addStream(impl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return user;
    }

    @Override
    public List<SessionInfo> getStreams() {
        return new ArrayList<>(streams);
    }

    @Override
    public SessionInfo getStream(String tag, final StreamKind kind) {
        // Iterates a copy, so changes to the list during the scan do not affect it.
        Iterator<SessionInfo> iterator = (Iterator) getStreams().iterator();
        SessionInfo aStream = null;
        while (iterator.hasNext()) {
            aStream = iterator.next();
            // Returns the first stream whose app id equals the tag and whose kind matches, or null
            // if none does. TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(aStream.getAppId(), tag) && ((StatefulOutputStream) aStream).getKind() == kind) {
                return aStream;
            }
        }
        return null;
    }

    public boolean addStream(SessionInfo user) {
        //兼容2.0版本单流无法根据流的字段判断用户
        if(TextUtils.isEmpty(user.getAppId())){
            // Stores the user id with an empty value in the engine's pendingCallbacks. This
            // happens before the thread check below.
            RtcEngineImpl.getInstance().pendingCallbacks.put(getUserId(),"");
            RtcLog.logDebug("RCRemoteUserImpl", "2.0 version's user :: " + getUserId());
        }
        RtcEngineImpl.getInstance().isOnEngineThread();
        // No duplicate check is made, and the result is true in every case.
        streams.add(user);
        return true;
    }

    public void clearStreams() {
        RtcEngineImpl.getInstance().isOnEngineThread();
        // Every stream must be a StatefulOutputStream, or the cast throws ClassCastException.
        for (SessionInfo stream : streams) {
            ((StatefulOutputStream) stream).release();
        }
        streams.clear();
    }

    public void release() {
        RtcEngineImpl.getInstance().isOnEngineThread();
        clearStreams();
    }

    public void removeStream(String tag, StreamKind kind) {
        RtcEngineImpl.getInstance().isOnEngineThread();
        Iterator<SessionInfo> iterator = streams.iterator();
        while (iterator.hasNext()) {
            // Releases and removes only the first stream matching both tag and kind. Later matches
            // stay.
            BaseStreamImpl stream = (StatefulOutputStream) iterator.next();
            if (TextUtils.equals(tag, ((SessionInfo) stream).getAppId())
                    && kind == stream.getKind()) {
                stream.release();
                iterator.remove();
                break;
            }
        }
    }
}
