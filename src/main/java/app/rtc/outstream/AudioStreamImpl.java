/*
 * Audio-kind stream built from a user id plus either an explicit tag, stream id and uri or a
 * MediaResourceInfo; the three-argument form uses an empty uri, and only the resource-info form
 * also copies the resource state.
 */
package app.rtc.outstream;

import app.rtc.media.info.MediaResourceInfo;
import app.rtc.session.RtcSessionHandle;
import rtc.model.StreamKind;

public class AudioStreamImpl extends StatefulOutputStream implements RtcSessionHandle {

    public AudioStreamImpl(String userid, String tag, String streamId, String uri) {
        super(userid, tag, StreamKind.AUDIO, streamId, uri);
    }

    public AudioStreamImpl(String userid, String tag, String streamId) {
        super(userid, tag, StreamKind.AUDIO, streamId, "");
    }

    public AudioStreamImpl(String userid, MediaResourceInfo streamInfo) {
        super(userid, streamInfo.getTag(), StreamKind.AUDIO, streamInfo.getStreamId(), streamInfo.getUri());
        setResourceState(streamInfo.getResourceState());
    }
}
