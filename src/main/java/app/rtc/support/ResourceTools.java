/*
 * Builds JSON payloads that describe published media resources, and works out which published
 * resources must be replaced by newer tracks. buildResourceJson turns one stream's fields into a
 * resource object, and buildUrisJson wraps a list of resources with "extra", "ignore" and "uris"
 * keys. buildUnpublishInfo matches incoming streams against the current resource list by media
 * type and user id. For each match whose track id has changed, it adds a resource object to a
 * payload of the same shape and pairs the old resource with its replacement in an UnpublishResult.
 */
package app.rtc.support;

import android.text.TextUtils;

import app.rtc.media.info.MediaResourceInfo;
import app.rtc.outstream.AbstractStreamImpl;

import rtc.model.DenoiseState;
import rtc.pubsub.PublishedStream;

import io.rong.common.RLog;
import io.rong.imlib.model.r;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResourceTools {

    /**
     * Output of buildUnpublishInfo: the payload text plus the replaced and the replacing
     * resources. Both lists are filled together, so index i of the stale list is replaced by index
     * i of the new list. The defaults are an empty string and empty lists.
     */
    public static class UnpublishResult {
        private String json = "";
        private List<MediaResourceInfo> staleResources = new ArrayList<>();
        private List<MediaResourceInfo> newResources = new ArrayList<>();

        public List<MediaResourceInfo> getNewResources() {
            return newResources;
        }

        public List<MediaResourceInfo> getStaleResources() {
            return staleResources;
        }

        public String getJson() {
            return this.json;
        }

        public void setNewResources(List<MediaResourceInfo> newResources) {
            this.newResources = newResources;
        }

        public void setStaleResources(List<MediaResourceInfo> staleResources) {
            this.staleResources = staleResources;
        }

        public void setJson(String json) {
            this.json = json;
        }
    }

    /**
     * putOpt skips a null value, so a null tag, streamId, url or feature leaves that key out. A
     * null state throws inside the try; the exception is logged and the object comes back without
     * "state".
     */
    public static JSONObject buildResourceJson(String tag, String streamId, int mediaType, String url, String feature, DenoiseState state) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("tag", tag);
            json.putOpt("msid", streamId);
            json.putOpt("mediaType", mediaType);
            json.putOpt("uri", url);
            json.putOpt("features", feature);
            json.putOpt("state", state.getValue());
        } catch (Exception e) {
            RLog.e("ResourceTools", "Exception, " + e.getMessage());
        }
        return json;
    }

    public static r createResource(String k, String v) {
        r kv = new r();
        kv.e(k);
        kv.f(v);
        return kv;
    }

    /**
     * replace is written under the key "ignore". For example, replace true and extra "x" give
     * {"extra":"x","ignore":true,"uris":[...]}, and a null extra omits "extra". A null list throws
     * in the loop, is logged, and yields "{}".
     */
    public static String buildUrisJson(List<MediaResourceInfo> resources, boolean replace, String extra) {
        JSONObject res = new JSONObject();
        try {
            JSONArray uris = new JSONArray();
            for (MediaResourceInfo resourceInfo : resources) {
                JSONObject mediaResource = resourceInfo.toJson();
                uris.put(mediaResource);
            }
            res.putOpt("extra", extra);
            res.putOpt("ignore", replace);
            res.putOpt("uris", uris);
        } catch (Exception e) {
            RLog.e("ResourceTools", "JSONException, " + e.getMessage());
        }
        return res.toString();
    }

    /**
     * Returns null when newStreams is null or empty, when nothing needs replacing, or on
     * JSONException. Streams with an empty user id or track id are skipped. For example, an old
     * audio resource with stream id "u1" and uri "t1", met by a new audio stream for user "u1"
     * with track "t2", gives one entry; with track "t1" there is nothing to replace, so the result
     * is null.
     */
    public static UnpublishResult buildUnpublishInfo(List<MediaResourceInfo> oldStreamList, List<? extends PublishedStream> newStreams) {
        if (newStreams == null || newStreams.size() == 0) {
            return null;
        }
        UnpublishResult result = new UnpublishResult();
        JSONArray uris = new JSONArray();
        JSONObject res = new JSONObject();
        List<MediaResourceInfo> oldResources = new ArrayList<>();
        List<MediaResourceInfo> newResources = new ArrayList<>();
        boolean needUpdate = false;
        try {
            for (PublishedStream newStream : newStreams) {
                if (!TextUtils.isEmpty(newStream.getUserId()) && !TextUtils.isEmpty(newStream.getTrackId())) {
                    for (MediaResourceInfo resourceInfo : oldStreamList) {
                        // Each stream is checked against every old resource, so several old
                        // resources with the same type and stream id each add their own entry.
                        if (newStream.getKind().getValue() == resourceInfo.getMediaType().getValue() && newStream.getUserId().equals(resourceInfo.getStreamId())) {
                            if (!newStream.getTrackId().equals(resourceInfo.getUri())) {
                                needUpdate = true;
                                JSONObject resource = buildResourceJson(newStream.getAppId(), newStream.getUserId(), newStream.getKind().getValue(), newStream.getTrackId(), "", newStream.getNoiseMode());
                                uris.put(resource);
                                oldResources.add(resourceInfo);
                                // Every stream reaching this point must be an AbstractStreamImpl,
                                // or the cast throws ClassCastException, which the JSONException
                                // handler does not catch.
                                newResources.add(new MediaResourceInfo((AbstractStreamImpl) newStream));
                            }
                        }
                    }
                }
            }
            if (needUpdate) {
                // Same shape as buildUrisJson with replace true and an empty extra; putOpt keeps
                // the empty string because it is not null.
                res.putOpt("extra", "");
                res.putOpt("ignore", true);
                res.putOpt("uris", uris);
                RtcLog.logDebug("ResourceTools", "getUnpubJSON->" + uris.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        if (needUpdate) {
            result.setJson(res.toString());
            result.setStaleResources(oldResources);
            result.setNewResources(newResources);
            return result;
        } else {
            return null;
        }
    }
}
