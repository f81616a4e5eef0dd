package rtc.pubsub;

/** Told by RtcPubSubManager about local streams it is about to publish. */
public interface TrackListener {
    /** No media stream exists for streamId on the connection. */
    void onMissingStream(String streamId);

    /** track is about to be added to the connection; it must carry its native track by then. */
    void onStreamAdded(PublishedStream track);
}
