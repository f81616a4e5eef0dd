/*
 * Base for streams that also carry session information, plus a static parser that turns a JSON
 * array of stream descriptors into stream objects. For each entry, parseStreams reads the msid,
 * mediaType, uri, an optional tag and the state, and skips application-kind entries. Every other
 * entry becomes a video or audio stream carrying the uri and resource state. Subclasses must
 * supply reset, while clearUri and applyStreamInfo only change the uri held in the base class.
 */
package app.rtc.outstream;

import android.text.TextUtils;

import app.rtc.media.info.MediaResourceInfo;
import app.rtc.session.BaseSessionInfo;
import rtc.model.DenoiseState;
import rtc.model.StreamKind;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract Stream Impl
 *
 */
public abstract class AbstractStreamImpl extends BaseStreamImpl implements BaseSessionInfo {

    public AbstractStreamImpl(String tag, StreamKind type, String streamId) {
        super(tag, type, streamId);
    }

    /**
     * Returns an empty list when streams is null or empty. A JSONException on any entry stops
     * parsing, is printed, and the list built so far is returned. That happens on a missing msid,
     * mediaType, uri or state key, or on a non-object element. The msid is read, so its absence
     * raises that exception, but its value is not stored.
     */
    public static List<AbstractStreamImpl> parseStreams(String userId, String streams) {
        ArrayList streamList = new ArrayList<>();
        JSONArray streamArray = null;
        if (!TextUtils.isEmpty(streams)) {
            try {
                streamArray = new JSONArray(streams);
                for (int i = 0; i < streamArray.length(); i++) {
                    JSONObject s = (JSONObject) streamArray.get(i);
                    String msid = s.getString("msid");
                    int mediaType = s.getInt("mediaType");
                    String uri = s.getString("uri");
                    // Entries without a tag key keep this default tag.
                    String tag = "RongCloudRTC";
                    if (s.has("tag")) {
                        tag = s.getString("tag");
                    }
                    DenoiseState state = DenoiseState.fromValue(s.getInt("state"));
                    StreamKind type = StreamKind.fromValue(mediaType);
                    if(type == StreamKind.APPLICATION) {
                        // application streams are skipped
                        continue;
                    }
                    BaseStreamImpl impl;
                    if(type == StreamKind.VIDEO) {
                        impl = new VideoOutStreamImpl(tag, userId);
                    }
                    else {
                        impl = new AudioOutputStream(tag, userId);
                    }
                    impl.setUri(uri);
                    impl.setResourceState(state);
                    streamList.add(impl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return streamList;
    }

    @Override
    public void release() {
        super.release();
    }

    public abstract void reset();
    public void clearUri() {
        setUri(null);
    }

    public void applyStreamInfo(MediaResourceInfo streamInfo) {
        setUri(streamInfo.getUri());
    }

}
