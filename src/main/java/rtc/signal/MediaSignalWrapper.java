package rtc.signal;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.listener.TaskListener;
import app.listener.TypedListener;
import app.rtc.media.info.MediaResourceInfo;
import app.rtc.media.info.StreamBundle;
import app.rtc.media.info.StreamSnapshot;
import app.rtc.outstream.AudioInputStreamImpl;
import app.rtc.support.CpuInfo;
import app.rtc.support.RtcLog;
import app.rtc.support.RtcLogUtil;
import app.rtc.support.RtcLogUtil.RtcEvent;
import app.rtc.support.RtcUtils;
import app.room.state.RtcEngineImpl;
import app.sniffer.SnifferCallback;
import app.sniffer.SnifferInfo;
import app.sniffer.SnifferManager;
import rtc.http.HttpClient;
import rtc.http.HttpClient.HttpCallback;
import rtc.http.HttpRequest;
import rtc.model.AudioScenario;
import rtc.model.ChannelProfile;
import rtc.model.RTCErrorCode;
import rtc.model.Result;
import rtc.model.StreamProfile;
import rtc.pubsub.PublishedStream;
import rtc.pubsub.ResourceProvider;
import rtc.pubsub.VideoStreamInfo;

import cn.rongcloud.rtc.core.w0;

import io.rong.imlib.LibRtcClient;
import io.rong.imlib.ConnectionStatusListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaSignalWrapper {

    /**
     * Supplies the current user id for headers and parsed resources, and fresh RTC tokens when an
     * SDP exchange reports a token error.
     */
    private IMSignalWrapper userInfoProvider;
    private MessageListener obfuscationListener;

    /**
     * mediaServer, configuredServer, mediaServerOverride and the three paths are static, so every
     * instance sees the same values. A non-empty mediaServer left by one instance makes
     * initMediaServers in another skip the navigation data. The remaining fields belong to each
     * instance.
     */
    private static String mediaServer;
    /**
     * Read only by initMediaServers, which uses it as the server only when the string contains
     * "http".
     */
    private static String configuredServer = "MESERVER";
    private static String mediaServerOverride = "";
    /**
     * Set by updateClusterServer after each successful exchange or subscribe reply; while
     * non-empty it wins over every other source in getMediaServer, and reset clears it.
     */
    private String clusterServer;
    /**
     * Filled from the navigation entry's maxStreamCount; stays 0 until then, which
     * getMaxStreamCount turns into 30.
     */
    private int maxStreamCount;
    /**
     * Index 0 is the primary address and later entries are fallbacks; the retry paths pass an
     * index into this array. It can grow at the front when a clusterId is prepended or sniffed
     * hosts are inserted, and selectMediaServer rewrites entries in place.
     */
    private String[] orderedMediaServers;
    /**
     * Number of sniffed hosts currently at the front of orderedMediaServers, so the next sniff
     * result can replace them without dropping the entries behind.
     */
    private int sniffStart;
    private boolean sniffing;
    private String rtcToken;
    private static String exchangePath = "/exchange";
    private static String exitPath = "/exit";
    private static String resolutionChangePath = "/server/resolution/change";
    /**
     * Starts at 0, so the first qualifying connect event always sniffs.
     */
    private long lastSniffTime = 0;
    /**
     * Limits the token refresh in sendSdpOffer to one attempt per failing exchange; a success, a
     * failed refresh and a second token error all set it back to 0.
     */
    private int retryCount = 0;

    public MediaSignalWrapper(IMSignalWrapper userInfoProvider, MessageListener obfuscationListener) {
        this.obfuscationListener = obfuscationListener;
        this.userInfoProvider = userInfoProvider;
    }

    /**
     * Returns the cluster server if known, then the override, then the first non-empty entry of
     * orderedMediaServers, filling the list lazily. It yields null when the list is still empty
     * after initMediaServers, and an empty string when every entry is empty.
     */
    private String getMediaServer() {
        if (!TextUtils.isEmpty(clusterServer)) return clusterServer;
        if (!TextUtils.isEmpty(mediaServerOverride)) return mediaServerOverride;
        if (orderedMediaServers == null || orderedMediaServers.length == 0) {
            RtcLog.logInfo("MediaSignalWrapper", "getMediaServer() return null !");
            initMediaServers();
            if (orderedMediaServers == null || orderedMediaServers.length == 0) {
                return null;
            }
        }
        String mediaServer = "";
        for (int i = 0; i < orderedMediaServers.length; i++) {
            if (!TextUtils.isEmpty(orderedMediaServers[i])){
                mediaServer = orderedMediaServers[i];
                break;
            }
        }
        RtcLog.logInfo("MediaSignalWrapper", "Valid media server address :" + mediaServer);
        return mediaServer;
    }

    private HttpRequest createRequest(String roomId, int roomType, String sessionTag,
        String path, String mediaServer, JSONObject jsonBody) {
        return createRequestWithBody(roomId, roomType, sessionTag, path, mediaServer, jsonBody, false);
    }

    private HttpRequest createRequestWithBody(String roomId, int roomType, String sessionTag,
        String path, String mediaServer, JSONObject jsonBody, boolean isRetry) {
        HttpRequest.Builder builder = newRequestBuilder(roomId, roomType, sessionTag, path, mediaServer, isRetry);
        builder.body(jsonBody.toString());
        return builder.build();
    }

    /**
     * Every request built here is a POST to mediaServer plus pathSegment; callers add any extra
     * header such as Session-Id and the body before build().
     */
    private HttpRequest.Builder newRequestBuilder(String roomId, int roomType, String sessionTag,
        String pathSegment, String mediaServer, boolean needSign) {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        String url = mediaServer + pathSegment;
        builder.url(url);
        builder.method("POST");
        builder.addHeader("clientVersion", "5.1.3");
        builder.addHeader("App-Key", getAppKey());
        builder.addHeader("Token", getRtcToken());
        builder.addHeader("RoomId", roomId);
        // Takes the form Android|<device name>|<OS release> from CpuInfo and Build.VERSION.
        String deviceType = "Android|" + CpuInfo.getDeviceName() + "|" + Build.VERSION.RELEASE;
        builder.addHeader("clientType", deviceType);
        builder.addHeader("RoomType", String.valueOf(roomType));
        builder.addHeader("UserId", getUserId());
        builder.addHeader("Udp-Obfuscation", "XOR");
        builder.addHeader("Client-Session-Id", sessionTag);
        // The current time in milliseconds, so two requests built within the same millisecond
        // share an id.
        builder.addHeader("Request-Id", String.valueOf(System.currentTimeMillis()));

        return builder;
    }

    /**
     * Maps each video stream's user id to a one-element array of {simulcast, resolution}.
     * Non-video streams are skipped, a null or empty list gives {}, and a later stream from the
     * same user replaces the earlier one's array.
     */
    private JSONObject buildResolutionInfo(List<? extends PublishedStream> resources) {
        JSONObject result = new JSONObject();
        if (RtcUtils.isEmptyCollection(resources)) return result;
        try {
            for (PublishedStream res : resources) {
                if (!(res instanceof VideoStreamInfo)) {
                    continue;
                }
                VideoStreamInfo video = (VideoStreamInfo) res;
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                jsonObject.put("simulcast", video.getResource().getValue());
                // Height comes first: a stream 1280 wide and 720 high is sent as "720X1280".
                jsonObject.put("resolution", video.getHeight() + "X" + video.getWidth());
                jsonArray.put(jsonObject);
                result.put(res.getUserId(), jsonArray);
            }

        } catch (JSONException e) {
            // A failed put ends the loop and the map built so far is returned.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the provider on every call, so headers and parsed resources follow any change of the
     * current user.
     */
    private String getUserId() {
        String userId = userInfoProvider.getCurrentUserId();
        RtcLog.logInfo("MediaSignalWrapper", "userId = " + userId);
        return userId;
    }

    /**
     * True when an entry exists after currentIndex; with currentIndex -1 it only needs a non-empty
     * array. It reads the field at call time, so list changes made since the first attempt are
     * seen.
     */
    private boolean hasNextServer(int currentIndex) {
        return orderedMediaServers != null && orderedMediaServers.length > currentIndex + 1;
    }

    /**
     * Returns null for a null array, otherwise one MediaResourceInfo per entry built with the
     * current user id. Entries whose read or construction throws JSONException are logged and
     * skipped, so the list can be shorter than the array.
     */
    private List<MediaResourceInfo> parsePublishList(JSONArray jsonArray) {
        List<MediaResourceInfo> resourceInfo = jsonArray != null ? new ArrayList<MediaResourceInfo>() : null;
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject publishObj = (JSONObject) jsonArray.get(i);
                    resourceInfo.add(new MediaResourceInfo(publishObj, getUserId()));
                } catch (JSONException e) {
                    RtcLog.logDebugLegacy("MediaSignalWrapper", "e.getMessage() = " + e.getMessage());
                }
            }
            RtcLog.logDebugLegacy("MediaSignalWrapper", "parsePublishList size: " + resourceInfo.size());
        }
        return resourceInfo;
    }

    /**
     * Turns each stream into {uri: trackId}, adding simulcast only for ResourceProvider streams.
     * An entry whose put throws is dropped, which is why the log reports both the input size and
     * the array length.
     */
    private JSONArray buildSubscribeList(List<? extends PublishedStream> resources) {
        JSONArray jsonArray = new JSONArray();
        for (PublishedStream info : resources) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uri", info.getTrackId());
                if (info instanceof ResourceProvider) {
                    jsonObject.put("simulcast", ((ResourceProvider) info).getResource().getValue());
                }
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                //ignore
            }
        }
        RtcLog.logInfo("MediaSignalWrapper", "subscribe stream total:" + resources.size() + " / subscribed:" + jsonArray.length());
        Log.i("MediaSignalWrapper", "parseSubscribeList () SubscribeList : " + jsonArray.toString());
        return jsonArray;
    }


    private void handleUdpKey(JSONObject jsonObject) {
        try {
            if (obfuscationListener != null && jsonObject != null && jsonObject.has("udpObfuscationKey")) {
                String xorKey = jsonObject.getString("udpObfuscationKey");
                obfuscationListener.onMessage(xorKey);
            }
        } catch (JSONException e) {
            //ignore
        }
    }

    /**
     * Builds orderedMediaServers from the override, configuredServer or any mediaServer already
     * held, in that order of precedence, otherwise from the LibRtcClient navigation data. Errors
     * are only logged, leaving the list as it was.
     */
    private void initMediaServers() {
        if (configuredServer.contains("http")) {
            mediaServer = configuredServer;
            RtcLog.logInfo("MediaSignalWrapper", "Change mediaServer as configured: " + mediaServer);
        }
        // Runs after the configured check, so a non-empty override replaces a configured address.
        if (!TextUtils.isEmpty(mediaServerOverride)) {
            mediaServer = mediaServerOverride;
            RtcLog.logInfo("MediaSignalWrapper", "Change mediaServer as set: " + mediaServer);
        }
        if (!TextUtils.isEmpty(mediaServer)) {
            orderedMediaServers = new String[1];
            orderedMediaServers[0] = mediaServer;
            mediaServer = selectMediaServer();
            return;
        }
        try {
            String libInfo = LibRtcClient.getInstance().getLibInfo();
            // Without navigation data nothing changes, and getMediaServer can then return null.
            if (TextUtils.isEmpty(libInfo)) {
                RtcLog.logError("MediaSignalWrapper", "Can't get VoIP info: please check whether is VoIP service available!!");
                return;
            }
            RtcLogUtil.logLocalSignal(RtcEvent.RTCNAVIDATA, "navi", libInfo);
            JSONObject voIPObj = new JSONObject(libInfo);
            boolean isSet = false;
            JSONArray array = voIPObj.getJSONArray("callEngine");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = (JSONObject) array.get(i);
                // Only entries with engineType 4 are used; if several match, each rebuilds the
                // list, so the last one wins.
                if (object.getInt("engineType") == 4) {
                    isSet = true;
                    mediaServer = object.getString("mediaServer");
                    orderedMediaServers = new String[1];
                    orderedMediaServers[0] = mediaServer;
                    maxStreamCount = object.getInt("maxStreamCount");
                    // Backups are appended after the primary, e.g. primary A with backups [B, C]
                    // gives [A, B, C].
                    JSONArray backupMediaServers = object.optJSONArray("backupMediaServer");
                    RtcLog.logInfo("MediaSignalWrapper", "backupMediaServers::" + backupMediaServers);
                    if (backupMediaServers != null) {
                        int backMediaLength = backupMediaServers.length();
                        int currentLength = orderedMediaServers.length;
                        String[] serverList = new String[currentLength + backMediaLength];
                        for (int j = 0; j < currentLength; j++) {
                            serverList[j] = orderedMediaServers[j];
                        }
                        for (int j = 0; j < backMediaLength; j++) {
                            serverList[currentLength + j] = backupMediaServers.optString(j);
                        }
                        orderedMediaServers = serverList;
                    }
                    if (object.has("timeOut")) {
                        // timeOut is multiplied by 1000 before being stored in HttpClient's shared
                        // timeout, e.g. 8 becomes 8000; zero or negative values leave it
                        // unchanged.
                        int timeOut = object.optInt("timeOut");
                        if (timeOut > 0) {
                            RtcLog.logDebug("MediaSignalWrapper", "change timeOut as nav config : " + timeOut);
                            HttpClient.getInstance().timeout = timeOut * 1000;
                        }
                    }
                    mediaServer = selectMediaServer();
                    printOrderedServers("nav parseVoIPInfo end ", orderedMediaServers);
                }
            }
            // With no matching entry the list stays as it was, so a later getMediaServer call on
            // an empty list tries this method again.
            if (!isSet) {
                RtcLog.logError("MediaSignalWrapper", "Current selection is not RTC Engine. Please check navigation settings:: " + libInfo);
            }
        } catch (Exception e) {
            RtcLog.logError("MediaSignalWrapper", "parseVoIPInfo error: " + e.getMessage());
        }
    }

    // Print log
    private void printOrderedServers(String header, String[] orderedServers) {
        String value = "";
        if (orderedServers == null) {
            value = "printOrderedServer orderedServer is null!";
        } else {
            StringBuilder sb = new StringBuilder();
            for (String server : orderedServers) {
                sb.append(server).append(", ");
            }
            // Joins the entries with ", " and trims the final separator, e.g. [A, B] logs "A, B"
            // after the header.
            value = header + "printOrderedServer: " + sb.substring(0, sb.length() - 2);
        }
        RtcLog.logInfo("MediaSignalWrapper", value);
    }

    /**
     * Posts the stored token to the exit path and tries later servers on transport failure; an
     * empty roomId is rejected with the not-in-room code before any request.
     */
    private void leaveRoomRequest(final String roomId, int roomType, final String sessionTag, final String mediaServer, final TaskListener listener) {
        if (TextUtils.isEmpty(roomId)) {
            if (listener != null) listener.deliver(RTCErrorCode.RongRTCCodeNotInRoom);
            return;
        }
        RtcLogUtil.logLocalTrace(RtcEvent.LEAVEROOM, "roomId|mediaUrl ", roomId, mediaServer);
        JSONObject body = new JSONObject();
        try {
            body.put("token", getRtcToken());
        } catch (JSONException e) {
            e.printStackTrace();
            RtcLogUtil.logLocalResult(RtcEvent.LEAVEROOM, RTCErrorCode.RongRTCCodeParameterError, "roomId", roomId);
            if (listener != null) listener.deliver(RTCErrorCode.RongRTCCodeParameterError);
        }
        // getDefaultRetry returns 0, so the first fallback is orderedMediaServers[1]; with a
        // one-entry list a failure is reported at once.
        postWithRetry(roomId, roomType, sessionTag, exitPath, mediaServer, body, false, getDefaultRetry(), new HttpCallback() {
            @Override
            public void onFailure(int errorCode) {
                RtcLogUtil.logLocalError(RtcEvent.LEAVEROOM, "roomId|code|desc", roomId, errorCode, "Http Request Failed");
                // The token is dropped on transport failure and on every reply that has a
                // resultCode, whatever its value, so a new one is needed before the next exchange;
                // a reply that is not JSON or lacks resultCode keeps it.
                setRtcToken(null);
                if (listener != null) listener.deliver(RTCErrorCode.fromCode(errorCode));
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject res = new JSONObject(result);
                    String resultCode = res.getString("resultCode");
                    setRtcToken(null);
                    // Only "10000" counts as success, here and in the other resultCode checks of
                    // this class.
                    if (resultCode.equals("10000")) {
                        RtcLogUtil.logLocalRoom(RtcEvent.LEAVEROOM, roomId);
                        if (listener != null) listener.execute();
                    } else {
                        RtcLogUtil.logLocalError(RtcEvent.LEAVEROOM, "roomId|code|desc", roomId, resultCode, "Server Result: " + result);
                        if (listener == null) return;
                        // A non-numeric resultCode leaves -1, which is passed to
                        // RTCErrorCode.fromCode as is.
                        int error = -1;
                        try {
                            error = Integer.valueOf(resultCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        listener.deliver(RTCErrorCode.fromCode(error));
                    }
                } catch (JSONException e) {
                    RtcLogUtil.logLocalError(RtcEvent.LEAVEROOM, "roomId|code|desc", roomId, RTCErrorCode.JsonParseError.getCode(), "JSONException:" + e.getMessage());
                    if (listener != null)
                        listener.deliver(RTCErrorCode.JsonParseError);
                }
            }
        });
    }

    /**
     * Sends one POST and, on transport failure, re-sends the same body to
     * orderedMediaServers[retryIndex + 1] until hasNextServer is false. Only the last failure code
     * reaches the callback, and onSuccess is forwarded untouched, leaving resultCode checks to the
     * caller.
     */
    private void postWithRetry(final String roomId, final int roomType, final String sessionTag, final String path,
        final String mediaServer, final JSONObject body, final boolean isRetry, final int retryIndex, final HttpCallback callback) {
        HttpRequest request = createRequestWithBody(roomId, roomType, sessionTag, path, mediaServer, body, isRetry);
        HttpClient.getInstance().request(request, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (hasNextServer(retryIndex)) {
                    postWithRetry(roomId, roomType, sessionTag, path, orderedMediaServers[retryIndex + 1], body, isRetry, retryIndex + 1, callback);
                } else {
                    if (callback != null) {
                        callback.onFailure(errorCode);
                    }
                }
            }
        });
    }

    private String selectMediaServer() {
        if (orderedMediaServers != null) {
            for (int i = 0; i < orderedMediaServers.length; i++) {
                String server = orderedMediaServers[i];
                if (!server.contains("http")) {
                    server = "https://" + server;
                    orderedMediaServers[i] = server;
                }
            }
            RtcLog.logDebug("MediaSignalWrapper", "mOrderedMediaServer = " + Arrays.toString(orderedMediaServers));
            return orderedMediaServers[0];
        } else {
            return mediaServer;
        }
    }

    /**
     * Re-sends the same offer to orderedMediaServers[retryIndex + 1], marked as a retry, or
     * delivers the given error when no entry is left. roomType, maxBitrate and both lists are
     * passed on unchanged.
     */
    private void retrySdpOffer(final String roomId, final w0 sdp,
        final String sessionTag, final int retryIndex,
        final RTCErrorCode error,
        final List<? extends PublishedStream> publishList,
        final List<? extends PublishedStream> subscribeList, int roomType, final int maxBitrate, String autoMixRooms,
        String extendRole, final TypedListener<StreamSnapshot> listener) {
        if (hasNextServer(retryIndex)) {
            String currentServer = orderedMediaServers[retryIndex + 1];
            RtcLog.logInfo("MediaSignalWrapper", "sendSDPOffer retry with mOrderedMediaServer: " + currentServer);
            sendSdpOffer(roomId, sdp, currentServer, true, sessionTag, retryIndex + 1, publishList, subscribeList, roomType, maxBitrate, autoMixRooms, extendRole, listener);

        } else {
            if (listener != null) {
                listener.deliver(error);
            }
        }
    }

    /**
     * Validates the room and the token, builds the exchange body, posts it to mediaServer and
     * turns the reply into a StreamSnapshot. Token errors trigger one token refresh on the same
     * server, parse errors and transport failures move to the next server, and other failures go
     * straight to the listener.
     */
    private void sendSdpOffer(final String roomId, final w0 sdp,
        final String mediaServer, final boolean isRetry, final String sessionTag, final int retryIndex,
        final List<? extends PublishedStream> publishList,
        final List<? extends PublishedStream> subscribeList, final int roomType, final int maxBitrate,
        String autoMixRooms, String extendRole, final TypedListener<StreamSnapshot> listener) {
        if (TextUtils.isEmpty(roomId)) {
            if (listener != null) listener.deliver(RTCErrorCode.RongRTCCodeNotInRoom);
            return;
        }
        // The check uses the field directly, so calling exchangeSdp before setRtcToken, or after a
        // leave cleared the token, fails here without a request.
        if (TextUtils.isEmpty(rtcToken)) {
            String reason = RTCErrorCode.RongRTCCodeRTCTokenIsNull.getReason();
            int code = RTCErrorCode.RongRTCCodeRTCTokenIsNull.getCode();
            RtcLogUtil.logLocalError(RtcEvent.SDPEXCHANGE,
                "roomId|code|desc",
                roomId, code, reason);
            if (listener != null) {
                listener.deliver(RTCErrorCode.RongRTCCodeRTCTokenIsNull);
            }
            return;
        }

        JSONObject jsonBody = new JSONObject();
        try {
            JSONObject jsonSdp = new JSONObject();
            JSONObject extend = buildExtend(publishList, extendRole);
            JSONArray subList = buildSubscribeList(subscribeList);
            RtcLogUtil.logLocalTrace(RtcEvent.SDPEXCHANGE,
                "roomId|mediaUrl|isRetry|subList|sdp",
                roomId, mediaServer, isRetry, subList.toString(), sdp.a());
            // The type's enum name in lower case, e.g. OFFER is sent as "offer".
            jsonSdp.put("type", sdp.type.name().toLowerCase());
            jsonSdp.put("sdp", sdp.description);
            jsonBody.put("sdp", jsonSdp);
            jsonBody.put("subscribeList", subList);
            JSONObject resolutionInfo = buildResolutionInfo(publishList);
            jsonBody.put("resolutionInfo", resolutionInfo);
            jsonBody.put("token", rtcToken);
            jsonBody.put("extend", extend);
            // pushOtherRooms is added only for LIVE_AUDIO and LIVE_AUDIO_VIDEO profiles with a
            // non-empty autoMixRooms, which must be JSON array text; anything else throws
            // JSONException and ends in the parameter-error code.
            if ((roomType == ChannelProfile.LIVE_AUDIO.getProfileValue() || roomType == ChannelProfile.LIVE_AUDIO_VIDEO.getProfileValue()) && !TextUtils.isEmpty(autoMixRooms)) {
                JSONArray jsonArray = new JSONArray(autoMixRooms);
                jsonBody.put("pushOtherRooms", jsonArray);
                RtcLog.logInfo("MediaSignalWrapper", "sendSDPOffer autoMixJSON: " + autoMixRooms);
                RtcLogUtil.logLocalSignal(RtcEvent.SDPEXCHANGE,
                    "pushOtherRooms", autoMixRooms);
            }
            RtcLog.logInfo("MediaSignalWrapper", "sendSDPOffer extend: " + extend);
        } catch (JSONException e) {
            e.printStackTrace();
            RtcLogUtil.logLocalError(RtcEvent.SDPEXCHANGE,
                "roomId|code|desc",
                roomId, RTCErrorCode.RongRTCCodeParameterError.getCode(), e.getMessage());
            if (listener != null) listener.deliver(RTCErrorCode.RongRTCCodeParameterError);
            return;
        }
        HttpRequest request = createRequest(roomId, roomType, sessionTag, exchangePath, mediaServer, jsonBody);
        HttpClient.getInstance().request(request, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int resultCode = Integer.parseInt(json.getString("resultCode"));
                    // Any code other than 10000 ends this attempt here; only the token-expired and
                    // token-not-in-room codes get special treatment.
                    if (resultCode != 10000) {
                        RTCErrorCode error = RTCErrorCode.fromCode(resultCode);
                        if (error == RTCErrorCode.RongRTCCodeTokenExpired || error == RTCErrorCode.RongRTCCodeTokenNotInRoom) {
                            RtcLogUtil.logLocalError(RtcEvent.SDPEXCHANGE,
                                "roomId|code|desc",
                                roomId, error.getCode(), result);
                            // On the first token failure retryCount goes from 0 to 1, a new token
                            // is fetched and the same offer is re-sent to the same server and
                            // index. If that attempt also fails with a token error, retryCount is
                            // 1, so the counter is reset and the error is delivered.
                            if (retryCount <= 0) {
                                retryCount++;
                                // requestRtcToken returns its Result directly inside this
                                // callback; the value passed as maxBitrate is what exchangeSdp
                                // took from roomType.getSubValue().
                                Result<String> rs = userInfoProvider.requestRtcToken(roomId, roomType, maxBitrate);
                                if (rs.hasError()) {
                                    retryCount = 0;
                                    if (listener != null) listener.deliver(rs.getError());
                                    return;
                                }
                                rtcToken = rs.getData();
                                sendSdpOffer(roomId, sdp, mediaServer, isRetry, sessionTag, retryIndex, publishList, subscribeList, roomType, maxBitrate, autoMixRooms, extendRole, listener);
                            } else {
                                retryCount = 0;
                                if (listener != null) listener.deliver(error);
                            }
                        } else {
                            RtcLogUtil.logLocalError(RtcEvent.SDPEXCHANGE,
                                "roomId|code|desc",
                                roomId, error.getCode(), result);
                            if (listener != null) listener.deliver(error);
                        }
                        return;
                    }
                    // Success clears the refresh guard, so the next exchange may refresh again.
                    retryCount = 0;
                    // Runs before the rest of the reply is read, so clusterServer is updated even
                    // if parsing below then fails.
                    updateClusterServer(mediaServer, json);
                    JSONObject remoteSdp = json.getJSONObject("sdp");
                    String remoteSdpStr = remoteSdp.getString("sdp");
                    String sdpType = remoteSdp.getString("type");
                    // ANSWER is the default; only the exact string "offer" changes it, so an empty
                    // or unknown type is treated as an answer.
                    w0.a type = w0.a.ANSWER;
                    if (!TextUtils.isEmpty(sdpType)) {
                        if (sdpType.equals("answer")) {
                            type = w0.a.ANSWER;

                        } else if (sdpType.equals("offer")) {
                            type = w0.a.OFFER;
                        }
                    }
                    // 保存的是 offer 过来的sdp
                    w0 remoteSessionDescription = new w0(type, remoteSdpStr);
                    // This local array shadows the publishList parameter and is reassigned to
                    // mcuPublishList when present, so the log below shows whichever array was
                    // parsed last.
                    JSONArray publishList = json.getJSONArray("publishList");
                    RtcLog.logDebug("MediaSignalWrapper", "sendSDPOffer success res = \n" + publishList.toString());
                    String liveInfo = "";
                    List<MediaResourceInfo> mediaResourceInfos;
                    List<MediaResourceInfo> tinyResourceInfos = null;
                    // Always 0 here; it only fills the log entry.
                    int code = 0;
                    JSONObject urls = null;
                    if (json.has("urls")) {
                        urls = json.optJSONObject("urls");
                        if (urls != null) {
                            liveInfo = urls.toString();
                        }
                    }
                    handleUdpKey(json);
                    mediaResourceInfos = parsePublishList(publishList);
                    // tinyResourceInfos stays null when the reply has no mcuPublishList.
                    if (json.has("mcuPublishList")) {
                        publishList = json.getJSONArray("mcuPublishList");
                        tinyResourceInfos = parsePublishList(publishList);
                    }
                    RtcLogUtil.logLocalRemote(RtcEvent.SDPEXCHANGE,
                        "roomId|liveInfo|clusterId|code|pubList|sdp", roomId,
                        liveInfo, clusterServer, code, publishList.toString(), remoteSessionDescription.a());
                    if (listener != null) {
                        listener.process(new StreamSnapshot(remoteSessionDescription, mediaResourceInfos, urls, tinyResourceInfos));
                    }
                } catch (JSONException e) {
                    // A JSONException, from a missing resultCode, sdp or publishList or a body
                    // that is not JSON, moves the same request to the next server. This catch sees
                    // the method parameter publishList, not the local array.
                    RtcLogUtil.logLocalError(RtcEvent.SDPEXCHANGE,
                        "roomId|code|desc",
                        roomId, RTCErrorCode.JsonParseError.getCode(), "Exception: " + e.getMessage() + " , result: " + result);
                    retrySdpOffer(roomId, sdp, sessionTag, retryIndex, RTCErrorCode.JsonParseError, publishList, subscribeList, roomType, maxBitrate, autoMixRooms, extendRole, listener);
                } catch (Exception e) {
                    // Other exceptions, such as a non-numeric resultCode throwing
                    // NumberFormatException, end with UnknownError and no retry.
                    RtcLogUtil.logLocalError(RtcEvent.SDPEXCHANGE,
                        "roomId|code|desc",
                        roomId, RTCErrorCode.UnknownError.getCode(), "Exception: " + e.getMessage() + " , result: " + result);
                    if (listener != null)
                        listener.deliver(RTCErrorCode.UnknownError);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                RtcLogUtil.logLocalCode(RtcEvent.SDPEXCHANGE, 2, "roomId|code|desc", roomId, errorCode, "sendSDPOffer onFailure");
                // Transport failures also move to the next server; when none is left the HTTP code
                // is reported as an RTCErrorCode.
                retrySdpOffer(roomId, sdp, sessionTag, retryIndex, RTCErrorCode.fromCode(errorCode), publishList, subscribeList, roomType, maxBitrate, autoMixRooms, extendRole, listener);
            }
        });
    }

    /**
     * Subscribes to a live stream by URL or by track list on the broadcast subscribe path. The SDP
     * and MCU publish list in the reply become a StreamBundle, and a parse error or transport
     * failure retries on orderedMediaServers[retryIndex + 1].
     */
    private void subscribeLiveStream(final w0 sdp, final String url, final StreamProfile profile,
        List<? extends PublishedStream> subscribeList, final boolean isRetry,
        final String mediaServer, final String sessionId, final String sessionTag, final int retryIndex,
        final TypedListener<StreamBundle> listener) {
        RtcLogUtil.logLocalTrace(RtcEvent.SUBSCRIBELIVESTREAM,
            "liveUrl|mediaUrl|userId|isRetry|sdp",
            url, mediaServer, getUserId(), isRetry, sdp.a());
        JSONObject jsonBody = new JSONObject();
        try {
            JSONObject jsonSdp = new JSONObject();
            jsonSdp.put("type", sdp.type.name().toLowerCase());
            jsonSdp.put("sdp", sdp.description);
            jsonBody.put("sdp", jsonSdp);
            // With a liveUrl the body names the URL, the media kind and, unless subKind is -1, the
            // simulcast value; without one it carries newVersionFlag and a subscribe list built as
            // for the exchange.
            if (!TextUtils.isEmpty(url)) {
                jsonBody.put("liveUrl", url);
                if (profile.getSubKind() != -1) {
                    jsonBody.put("simulcast", profile.getSubKind());
                }
                jsonBody.put("mediaType", profile.getKind());
            } else {
                jsonBody.put("newVersionFlag", true);
                jsonBody.put("subscribeList", buildSubscribeList(subscribeList));
            }
            RtcLog.logInfo("MediaSignalWrapper", "subscribeLive sdpInfo: " + jsonBody + "   \nuserId:" + getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
            RtcLogUtil.logLocalError(RtcEvent.SUBSCRIBELIVESTREAM,
                "liveUrl|code|desc",
                url, RTCErrorCode.RongRTCCodeParameterError.getCode(), "JSONException: " + e.getMessage());
            if (listener != null) listener.deliver(RTCErrorCode.RongRTCCodeParameterError);
            return;
        }

        // The RoomId header carries the user id and the room type is fixed at 2 for this path;
        // Session-Id is added only when given.
        HttpRequest.Builder httpBuilder = newRequestBuilder(getUserId(), 2, sessionTag, "/broadcast/subscribe ", mediaServer, true);
        if (!TextUtils.isEmpty(sessionId)) {
            httpBuilder.addHeader("Session-Id", sessionId);
        }
        httpBuilder.body(jsonBody.toString());
        HttpRequest request = httpBuilder.build();

        HttpClient.getInstance().request(request, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int resultCode = Integer.parseInt(json.getString("resultCode"));
                    if (resultCode != 10000) {
                        RTCErrorCode error = RTCErrorCode.fromCode(resultCode);
                        RtcLogUtil.logLocalError(RtcEvent.SUBSCRIBELIVESTREAM,
                            "liveUrl|code|desc",
                            url, error.getCode(), result);
                        if (listener != null) listener.deliver(error);
                        return;
                    }
                    RtcLog.logDebug("MediaSignalWrapper", "subscribeLive SDP success");
                    updateClusterServer(mediaServer, json);
                    List<MediaResourceInfo> mcuStreamList = null;
                    // A missing mcuPublishList is logged and leaves mcuStreamList null in the
                    // bundle.
                    if (json.has("mcuPublishList")) {
                        JSONArray array = json.optJSONArray("mcuPublishList");
                        mcuStreamList = parsePublishList(array);

                    } else {
                        RtcLog.logError("MediaSignalWrapper", "subscribeLive: not have <mcuPublishList> Field");
                    }

                    // optString gives "" when roomId is absent; this is only logged, and the empty
                    // id still goes into the bundle.
                    String rongRoomId = json.optString("roomId");
                    RtcLog.logDebug("MediaSignalWrapper", "subscribeLive: roomId =" + rongRoomId);
                    if (TextUtils.isEmpty(rongRoomId)) {
                        RtcLog.logError("MediaSignalWrapper", "subscribeLive response roomId is Null");
                    }
                    JSONObject remoteSdp = json.getJSONObject("sdp");
                    String remoteSdpStr = remoteSdp.getString("sdp");
                    String sdpType = remoteSdp.getString("type");
                    w0.a type = w0.a.ANSWER;
                    if (!TextUtils.isEmpty(sdpType)) {
                        if (sdpType.equals("answer")) {
                            type = w0.a.ANSWER;
                        } else if (sdpType.equals("offer")) {
                            type = w0.a.OFFER;
                        }
                    }
                    w0 remoteSessionDescription = new w0(type, remoteSdpStr);
                    RtcLogUtil.logLocalRemote(RtcEvent.SUBSCRIBELIVESTREAM, "code|roomId|sdp", 0, rongRoomId, remoteSessionDescription.a());
                    handleUdpKey(json);
                    if (listener != null) {

                        listener.process(new StreamBundle(remoteSessionDescription, mcuStreamList, rongRoomId));
                    }

                } catch (JSONException e) {
                    RtcLogUtil.logLocalError(RtcEvent.SUBSCRIBELIVESTREAM,
                        "liveUrl|code|desc",
                        url, RTCErrorCode.JsonParseError.getCode(), "JSONException: " + e.getMessage() + " , result: " + result);
                    // Parse errors retry on the next server with isRetry true, keeping sessionId
                    // and sessionTag.
                    if (hasNextServer(retryIndex)) {
                        String currentServer = orderedMediaServers[retryIndex + 1];
                        RtcLog.logInfo("MediaSignalWrapper", "subscribeLive retry with mOrderedMediaServer: " + currentServer);
                        subscribeLiveStream(sdp, url, profile, subscribeList, true, currentServer, sessionId, sessionTag, retryIndex + 1, listener);
                    } else {
                        if (listener != null)
                            listener.deliver(RTCErrorCode.JsonParseError);
                    }
                } catch (Exception e) {
                    RtcLogUtil.logLocalError(RtcEvent.SUBSCRIBELIVESTREAM,
                        "liveUrl|code|desc",
                        url, RTCErrorCode.UnknownError.getCode(), "Exception: " + e.getMessage() + " , result: " + result);
                    if (listener != null)
                        listener.deliver(RTCErrorCode.UnknownError);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                RtcLogUtil.logLocalCode(RtcEvent.SUBSCRIBELIVESTREAM, 2, "liveUrl|code|desc", url, errorCode, "HttpRequest Failed");
                // Starting from retryIndex -1, as subscribeLive does, a list [A, B] is tried as
                // getMediaServer(), then A, then B, and then the error is delivered.
                if (hasNextServer(retryIndex)) {
                    String currentServer = orderedMediaServers[retryIndex + 1];
                    RtcLog.logInfo("MediaSignalWrapper", "subscribeLive retry with mOrderedMediaServer: " + currentServer);
                    subscribeLiveStream(sdp, url, profile, subscribeList, true, currentServer, sessionId, sessionTag, retryIndex + 1, listener);
                } else {
                    if (listener != null) {
                        listener.deliver(RTCErrorCode.fromCode(errorCode));
                    }
                }
            }
        });
    }

    /**
     * Makes the cluster named in a reply the preferred server. The first clusterId is prepended to
     * orderedMediaServers, a different later one replaces entry 0, and a reply without a clusterId
     * pins clusterServer to the server that just answered.
     */
    private void updateClusterServer(String mediaServer, JSONObject json) {
        String clusterId = json.optString("clusterId");
        if (!TextUtils.isEmpty(clusterId)) {
            if (TextUtils.isEmpty(clusterServer)) {
                String[] serverList = new String[orderedMediaServers.length + 1];
                System.arraycopy(orderedMediaServers, 0, serverList, 1, serverList.length - 1);
                serverList[0] = clusterId;
                orderedMediaServers = serverList;
            } else {
                if (clusterServer.contains(clusterId)) return;
                orderedMediaServers[0] = clusterId;
            }
            clusterServer = selectMediaServer();
            RtcLog.logInfo("MediaSignalWrapper", "Change media server to clusterId: " + clusterServer);
        } else {
            clusterServer = mediaServer;
            RtcLog.logInfo("MediaSignalWrapper", "Change media server to clusterId: " + clusterServer);
        }
    }

    /**
     * Posts the current resolution map to the resolution-change path and hands the raw reply body
     * to listener.process. Only transport failures move on to the next server, and resultCode
     * checks are left to the listener.
     */
    private void changeResolution(final String roomId, final int roomType, final String sessionTag,
        final String mediaServer, List<? extends PublishedStream> publishList, final int retryIndex,
        final TypedListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("resolutionInfo", buildResolutionInfo(publishList));
            RtcLog.logInfo("MediaSignalWrapper", "changeResolution:: " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            if (listener != null) listener.deliver(RTCErrorCode.RongRTCCodeParameterError);
            return;
        }
        HttpRequest request = createRequestWithBody(roomId, roomType, sessionTag, resolutionChangePath, mediaServer, jsonObject, false);
        HttpClient.getInstance().request(request, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (listener != null) listener.process(result);
            }

            @Override
            public void onFailure(int errorCode) {
                if (hasNextServer(retryIndex)) {
                    String currentServer = orderedMediaServers[retryIndex + 1];
                    changeResolution(roomId, roomType, sessionTag, currentServer, publishList, retryIndex + 1, listener);
                } else {
                    if (listener != null) {
                        listener.deliver(RTCErrorCode.fromCode(errorCode));
                    }
                }
            }
        });
    }

    /**
     * The App-Key header value is taken from the engine singleton's getSessionTag().
     */
    private String getAppKey() {
        return RtcEngineImpl.getInstance().getSessionTag();
    }

    /**
     * Starting retry index for SDP exchange and room exit. With 0 the first fallback is entry 1,
     * whereas subscribeLive and notifyResolutionChanged start at -1 and so also try entry 0.
     */
    private int getDefaultRetry() {
        return 0;
    }

    /**
     * Builds the extend object: a resolutionInfo array of {trackId, simulcast, resolution} for
     * video streams, the audioScenario value and an optional role. An empty or null list returns
     * {} with no audioScenario, and any exception returns what was built so far.
     */
    private JSONObject buildExtend(List<? extends PublishedStream> publishList, String role) {
        JSONObject extend = new JSONObject();
        JSONArray resolution = new JSONArray();
        try {
            if (RtcUtils.isEmptyCollection(publishList)) return extend;
            int audioQuality = AudioScenario.DEFAULT.getValue();
            for (PublishedStream stream : publishList) {
                // The last AudioInputStreamImpl in the list sets the audio value; without one,
                // AudioScenario.DEFAULT is sent.
                if (stream instanceof AudioInputStreamImpl) {
                    audioQuality = ((AudioInputStreamImpl) stream).getAudioQuality().getValue();
                }
                if (!(stream instanceof VideoStreamInfo)) {
                    continue;
                }
                VideoStreamInfo videoStream = (VideoStreamInfo) stream;
                JSONObject resolutionDetail = new JSONObject();
                // trackId is filled from the stream's user id.
                resolutionDetail.put("trackId", videoStream.getUserId());
                resolutionDetail.put("simulcast", videoStream.getResource().getValue());
                resolutionDetail.put("resolution", videoStream.getHeight() + "X" + videoStream.getWidth());
                resolution.put(resolutionDetail);
            }
            extend.put("resolutionInfo", resolution);
            extend.put("audioScenario", audioQuality);
            if (!TextUtils.isEmpty(role)) {
                extend.put("role", role);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return extend;
    }

    /**
     * 30 is used until navigation data has supplied a non-zero maxStreamCount.
     */
    public int getMaxStreamCount() {
       return maxStreamCount == 0 ? 30 : maxStreamCount;
    }

    public String getRtcToken() {
        return rtcToken;
    }

    /**
     * On each IM connection change the server list is loaded on a CONNECTED event while it is
     * still null. At most every two hours, while the engine itself is not connected,
     * SnifferManager is asked for hosts to put at the front of orderedMediaServers.
     */
    public void onIMConnectChanged(ConnectionStatusListener.ConnectionStatus status) {
        io.rong.common.RLog.d("MediaSignalWrapper", "onIMConnectChanged status " + status);

        if (orderedMediaServers == null && status == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            initMediaServers();
        }

        // 2 * 60 * 60 * 1000 = 7,200,000 ms, measured from the start of the last sniff.
        boolean needSniffer = (System.currentTimeMillis() - lastSniffTime) >= 2 * 60 * 60 * 1000;
        if (needSniffer && status == ConnectionStatusListener.ConnectionStatus.CONNECTED && !RtcEngineImpl.getInstance().isConnected() && !TextUtils.isEmpty(mediaServer)) {
            io.rong.common.RLog.d("MediaSignalWrapper", "onIMConnectChanged sniff ");
            // Stamped before the sniff runs, so a failed sniff also waits the full interval.
            lastSniffTime = System.currentTimeMillis();
            // The sniff target is the static mediaServer, which reset clears, so no sniff runs
            // after reset until initMediaServers sets it again.
            SnifferManager.getInstance().sniff(mediaServer, new SnifferCallback() {
                @Override
                public void onFailure() {
                    sniffing = false;
                    io.rong.common.RLog.d("MediaSignalWrapper", "sniff failed()");
                }

                @Override
                public void onSuccess(SnifferInfo info) {
                    io.rong.common.RLog.d("MediaSignalWrapper", "sniff success() :");
                    printOrderedServers("before sniff host add ", orderedMediaServers);
                    try {
                        // Sniffed hosts replace the previous ones. With sniffStart 0, list [A, B]
                        // and hosts [H1, H2] give [H1, H2, A, B] and sniffStart 2. A later result
                        // [H3] keeps the 2 entries after the old hosts, giving [H3, A, B] with
                        // sniffStart 1.
                        int beforeSnifferSize = orderedMediaServers.length - sniffStart;
                        String[] sniffServers = new String[info.getHosts().size() + beforeSnifferSize];
                        String[] snifferHosts = info.getHosts().toArray(new String[0]);
                        System.arraycopy(snifferHosts, 0, sniffServers, 0, snifferHosts.length);
                        System.arraycopy(orderedMediaServers, sniffStart, sniffServers, snifferHosts.length, beforeSnifferSize);
                        sniffStart = snifferHosts.length;
                        orderedMediaServers = sniffServers;
                    } catch (Exception e) {
                        RtcLog.logError("MediaSignalWrapper", "handle sniffer result error: " + e.getMessage());
                    }
                    printOrderedServers("after sniff host add ", orderedMediaServers);
                    sniffing = false;
                }
            });
        }
    }

    /**
     * Logs the resolution map, then posts it starting at retryIndex -1 and maps the raw reply.
     * resultCode 10000 calls execute, any other number is delivered as its RTCErrorCode, and an
     * unreadable reply becomes the parameter-error code.
     */
    public void notifyResolutionChanged(final String roomId, ChannelProfile roomType, final String sessionTag, List<? extends PublishedStream> publishList, final TaskListener listener) {
        RtcLogUtil.logLocalTrace(RtcEvent.RESOLUTIONCHANGED, "roomId|roomType|resolutionInfo", roomId, roomType, buildResolutionInfo(publishList).toString());
        changeResolution(roomId, roomType.getProfileValue(), sessionTag, getMediaServer(), publishList, -1, new TypedListener<String>() {
            @Override
            public void process(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int code = Integer.parseInt(json.getString("resultCode"));
                    if (code == 10000) {
                        RtcLog.logDebugLegacy("MediaSignalWrapper", "onResolutionChanged() success");
                        RtcLogUtil.logLocalRemote(RtcEvent.RESOLUTIONCHANGED, "code", 0);
                        if (listener != null) listener.execute();
                    } else {
                        RTCErrorCode error = RTCErrorCode.fromCode(code);
                        RtcLogUtil.logLocalError(RtcEvent.RESOLUTIONCHANGED, "code|msg", error.getCode(), result);
                        if (listener != null) listener.deliver(error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    RtcLogUtil.logLocalError(RtcEvent.RESOLUTIONCHANGED, "code|msg", RTCErrorCode.RongRTCCodeParameterError.getReason(), result);
                    if (listener != null) listener.deliver(RTCErrorCode.RongRTCCodeParameterError);
                }
            }

            @Override
            public void deliver(RTCErrorCode rtcErrorCode) {
                RtcLogUtil.logLocalError(RtcEvent.RESOLUTIONCHANGED, "code|msg", rtcErrorCode.getCode(), rtcErrorCode.getReason());
                if (listener != null) listener.deliver(rtcErrorCode);
            }
        });
    }

    /**
     * Leaves the room through the server chosen by getMediaServer, converting the profile to its
     * numeric value.
     */
    public void leaveRoom(String roomId, ChannelProfile roomType, String sessionTag, TaskListener listener) {
        leaveRoomRequest(roomId, roomType.getProfileValue(), sessionTag, getMediaServer(), listener);
    }

    /**
     * Posts an exit for a live stream to the broadcast exit path once, with no fallback server;
     * the RoomId header is the user id, and Session-Id is added only when given.
     */
    public void leaveLive(final String liveUrl, int roomType, String sessionId, String sessionTag, final TaskListener listener) {
        final String mediaServer = getMediaServer();
        RtcLogUtil.logLocalTrace(RtcEvent.LEAVELIVE, "liveUrl|mediaUrl|userId", liveUrl, mediaServer, getUserId());
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(liveUrl)) {
                body.put("liveUrl", liveUrl);
            }
        } catch (JSONException e) {
            RtcLogUtil.logLocalError(RtcEvent.LEAVELIVE, "liveUrl|code|desc", liveUrl, RTCErrorCode.RongRTCCodeParameterError.getCode(), e.getMessage());
            e.printStackTrace();
            if (listener != null) listener.deliver(RTCErrorCode.RongRTCCodeParameterError);
        }
        HttpRequest.Builder httpBuilder = newRequestBuilder(getUserId(), roomType, sessionTag, "/broadcast/exit ", mediaServer, true);
        if (!TextUtils.isEmpty(sessionId)) {
            httpBuilder.addHeader("Session-Id", sessionId);
        }
        httpBuilder.body(body.toString());
        HttpRequest request = httpBuilder.build();
        HttpClient.getInstance().request(request, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String resultCode = new JSONObject(result).getString("resultCode");
                    if (resultCode.equals("10000")) {
                        RtcLogUtil.logLocalRemote(RtcEvent.LEAVELIVE, "code", 0);
                        if (listener != null) listener.execute();
                    } else {
                        RtcLogUtil.logLocalError(RtcEvent.LEAVELIVE, "code|mediaUrl|liveUrl|desc", resultCode, mediaServer, liveUrl, result);
                        if (listener == null) return;
                        int error = -1;
                        try {
                            error = Integer.valueOf(resultCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        listener.deliver(RTCErrorCode.fromCode(error));
                    }
                } catch (JSONException e) {
                    RtcLogUtil.logLocalError(RtcEvent.LEAVELIVE, "liveUrl|code|desc", liveUrl, RTCErrorCode.JsonParseError.getCode(), "JSONException: " + e.getMessage() + " , result: " + result);
                    if (listener != null)
                        listener.deliver(RTCErrorCode.JsonParseError);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                RtcLogUtil.logLocalError(RtcEvent.LEAVELIVE, "code|mediaUrl|liveUrl|desc", errorCode, mediaServer, liveUrl, "HttpRequest Failed");
                if (listener != null) listener.deliver(RTCErrorCode.fromCode(errorCode));
            }
        });
    }

    /**
     * Clears the static mediaServer and the cluster choice but keeps orderedMediaServers.
     * getMediaServer then falls back to the list, and the next initMediaServers call reads
     * navigation data again unless an address is configured.
     */
    public void reset() {
        mediaServer = null;
        clusterServer = null;
    }

    /**
     * Entry point for joining: sends the offer to getMediaServer() with retry index 0, passing the
     * profile's value as roomType and its sub value as maxBitrate.
     */
    public void exchangeSdp(String roomId, w0 sdp, String sessionTag, List<? extends PublishedStream> publishList,
        List<? extends PublishedStream> subscribeList, ChannelProfile roomType, String autoMixRooms, String extendRole,
        TypedListener<StreamSnapshot> listener) {
        sendSdpOffer(roomId, sdp, getMediaServer(), false, sessionTag, getDefaultRetry(), publishList, subscribeList, roomType.getProfileValue(), roomType.getSubValue(), autoMixRooms, extendRole, listener);
    }

    /**
     * Posts configJson as given to serverUrl plus /server/mcu/config, using its own header names
     * (AppKey, SessionId). There is no server fallback, and a 10000 reply is handed to the
     * listener as raw text.
     */
    public void requestMcuConfig(final String serverUrl, String roomId, String sessionId, String configJson, final TypedListener<String> listener) {
        RtcLogUtil.logLocalTrace(RtcEvent.MCUCONFIGREQUEST, "serverUrl|roomId|sessionId|configJson", serverUrl, roomId, sessionId, configJson);
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url(serverUrl + "/server/mcu/config");
        builder.method("POST");
        builder.header("RoomId", roomId);
        builder.header("UserId", getUserId());
        builder.header("AppKey", getAppKey());
        builder.header("SessionId", sessionId);
        builder.header("Token", getRtcToken());
        builder.body(configJson);
        HttpRequest request = builder.build();
        HttpClient.getInstance().request(request, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String resultCode = new JSONObject(result).getString("resultCode");
                    if (resultCode.equals("10000")) {
                        RtcLogUtil.logLocalRemote(RtcEvent.MCUCONFIGREQUEST, "code", 0);
                        if (listener != null) listener.process(result);
                        return;
                    }
                    int code = -1;
                    try {
                        code = Integer.valueOf(resultCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    RTCErrorCode error = RTCErrorCode.fromCode(code);
                    RtcLogUtil.logLocalError(RtcEvent.MCUCONFIGREQUEST, "serverUrl|code|msg", serverUrl, code, result);
                    if (listener != null) listener.deliver(error);
                } catch (JSONException e) {
                    RtcLogUtil.logLocalError(RtcEvent.MCUCONFIGREQUEST, "serverUrl|code|msg", serverUrl, RTCErrorCode.JsonParseError.getCode(), result);
                    if (listener != null)
                        listener.deliver(RTCErrorCode.JsonParseError);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                RTCErrorCode error = RTCErrorCode.fromCode(errorCode);
                RtcLogUtil.logLocalError(RtcEvent.MCUCONFIGREQUEST, "serverUrl|code|msg", serverUrl, error.getCode(), error.getReason());
                if (listener != null) listener.deliver(error);
            }
        });
    }

    /**
     * Storing null makes the next exchangeSdp fail before any request is sent.
     */
    public void setRtcToken(String token) {
        // Non-empty tokens are logged as "***"; only an empty or null value appears as is.
        RtcLog.logInfo("MediaSignalWrapper", "setRtcToken :: " + (TextUtils.isEmpty(token) ? token : "***"));
        this.rtcToken = token;
    }

    /**
     * Starts at retryIndex -1, so after the first target fails, orderedMediaServers[0] is tried
     * next.
     */
    public void subscribeLive(w0 sdp, String liveUrl, StreamProfile profile, List<? extends PublishedStream> subscribeList,
        String sessionId, String sessionTag, TypedListener<StreamBundle> listener) {
        subscribeLiveStream(sdp, liveUrl, profile, subscribeList, false, getMediaServer(), sessionId, sessionTag, -1, listener);
    }
}
