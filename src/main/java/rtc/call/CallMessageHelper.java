package rtc.call;

import android.text.TextUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import app.rtc.media.info.MediaResourceInfo;
import app.rtc.support.ResourceTools;
import io.rong.imlib.model.r;
import rtc.model.Result;
import rtc.pubsub.PublishedStream;
import rtc.signal.RtcManager;

/** Signals a publish to the room's other members. */
public class CallMessageHelper {

    /**
     * After a renegotiation: without needSync the published list is returned as is. With it, the
     * full list goes out as the user's "uris" and the entries of localTracks (matched by kind and
     * tag) as a PublishResource message, and the signal's result is returned.
     */
    public static Result checkPublish(String roomId, boolean needSync, List<MediaResourceInfo> publishedInfos,
                                      List<? extends PublishedStream> localTracks) {
        if (!needSync || publishedInfos == null) {
            return Result.success(publishedInfos).toResult();
        }
        JSONArray array = new JSONArray();
        List<MediaResourceInfo> published = new ArrayList<>();
        for (MediaResourceInfo info : publishedInfos) {
            array.put(info.toJson());
            if (localTracks == null) {
                continue;
            }
            for (PublishedStream track : localTracks) {
                if (track.getKind() == info.getMediaType() && TextUtils.equals(track.getAppId(), info.getTag())) {
                    published.add(info);
                    break;
                }
            }
        }
        r[] uris = {ResourceTools.createResource("uris", array.toString())};
        r[] messages = {ResourceTools.createResource("RCRTC:PublishResource", ResourceTools.buildUrisJson(published, true, ""))};
        return RtcManager.getInstance().publishStreams(roomId, uris, "RCRTC:TotalContentResources", messages);
    }
}
