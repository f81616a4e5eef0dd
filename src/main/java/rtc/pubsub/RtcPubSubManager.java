/*
 * Publishes and unpublishes local tracks and subscribes to live streams over one connection,
 * renegotiating each change with the server through RtcManager and then sending resource lists.
 * Each async method wraps a synchronous method in a PubSubTask built with the request's handler or
 * a listener, and queues it. publishStreams is the shared step: create local SDP with summed
 * minimum bitrates, exchange it, apply the remote SDP, then copy noise modes into the returned
 * resources. Publishing adds tracks to per-user streams first and removes them again if
 * renegotiation or the signal fails. release clears the queue and connection, so later tasks are
 * dropped or fail.
 */
package rtc.pubsub;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import cn.rongcloud.rtc.core.MediaStream;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.core.w0;

import app.cache.HeartbeatScheduler;
import app.listener.TaskListener;
import app.listener.TypedListener;
import app.rtc.media.info.MediaResourceInfo;
import app.rtc.media.info.StreamBundle;
import app.rtc.media.info.StreamSnapshot;
import app.rtc.outstream.StreamServer;
import app.rtc.session.SessionCallback;
import rtc.signal.RtcManager;
import rtc.stats.StatManager;
import app.rtc.support.ResourceTools;
import app.rtc.support.RtcLog;
import app.rtc.support.RtcUtils;
import app.rtc.support.SdpUtils;

import rtc.call.CallMessageHelper;
import rtc.model.ChannelProfile;
import rtc.model.RTCErrorCode;
import rtc.model.Result;
import rtc.model.StreamProfile;
import rtc.pubsub.task.PubSubTask;
import rtc.pubsub.task.TaskQueue;

import io.rong.imlib.model.r;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发布订阅管理器。
 * 此类负责发布、订阅流。
 */
public class RtcPubSubManager {

    /**
     * Read only when a non-meeting publish builds its StreamServer callback.
     */
    private String appKey;
    /**
     * Told when a stream is added or missing; isConnected also requires it to be non-null.
     */
    private TrackListener trackListener;
    /**
     * Compared with the connection's published count before each new track is added.
     */
    private int maxPublishCount;
    /**
     * Shared by every task; release sets it to null, after which isConnected returns false.
     */
    private ConnectionWatchdog connection;
    /**
     * Null after release, so enqueueTask then drops tasks.
     */
    private TaskQueue taskQueue;
    /**
     * Holds an entry for each raw track; removeTracks deletes that entry when the track is
     * removed.
     */
    private HeartbeatScheduler sdkConfig;

    /**
     * Each manager starts with its own fresh TaskQueue.
     */
    protected RtcPubSubManager(ConnectionWatchdog connection, String appKey, TrackListener trackListener, int maxPublishCount, HeartbeatScheduler sdkConfig) {
        this.connection = connection;
        this.appKey = appKey;
        this.trackListener = trackListener;
        this.maxPublishCount = maxPublishCount;
        this.taskQueue = new TaskQueue();
        this.sdkConfig = sdkConfig;
    }

    /**
     * Unpublishes unpubList. It removes those tracks from the connection, renegotiates with
     * localTracks, then sends the local resources as uris plus an unpublish entry listing
     * unpubList. When buildUnpublishInfo returns data, its new resources are appended and the same
     * list is sent as both the unpublish and the publish entry. On success it returns the
     * renegotiated local resources; an earlier error is returned unchanged.
     */
    private Result<List<MediaResourceInfo>> syncUnpublishedStreams(List<? extends PublishedStream> localTracks, List<? extends PublishedStream> newTracks, List<? extends PublishedStream> unpubList, PubSubRequest<List<MediaResourceInfo>> request) {
        Log.i("RTCPubSubManager", "syncUnpublishedStreams");
        Result.Waiter waiter;
        if (!isConnected()) {
            waiter = Result.error(RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
        } else {
            // Tracks leave the connection first, so the renegotiation below runs without them.
            removeTracks(unpubList, connection);
            Result<StreamSnapshot> infoResult = publishStreams(false, localTracks, newTracks, request);
            if (infoResult.hasError()) {
                Result.of(infoResult);
                // Cast through the raw type, since only the type argument differs.
                return (Result<List<MediaResourceInfo>>) (Result) infoResult;
            }
            StreamSnapshot info = infoResult.getData();
            List<MediaResourceInfo> unPubResList = info.getLocalStreams();
            String uris = toJsonUris(unPubResList);
            RtcLog.logDebug("RTCPubSubManager", "publish = " + uris);
            ResourceTools.UnpublishResult unPubResData = ResourceTools.buildUnpublishInfo(unPubResList, localTracks);
            r[] uriOptions = {ResourceTools.createResource("uris", uris)};
            List<MediaResourceInfo> initRes = new ArrayList<>();
            for (PublishedStream track : unpubList) {
                initRes.add(new MediaResourceInfo(track));
            }
            r[] options;
            // Example: unpubList is [mic] and the unpublish info lists new resource cam; then both
            // entries carry [mic, cam]. With null unpublish info, only the unpublish entry is
            // sent, carrying [mic].
            if (unPubResData != null) {
                options = new r[2];
                initRes.addAll(unPubResData.getNewResources());
                options[0] = ResourceTools.createResource("RCRTC:UnpublishResource", ResourceTools.buildUrisJson(initRes, true, ""));
                options[1] = ResourceTools.createResource("RCRTC:PublishResource", ResourceTools.buildUrisJson(initRes, true, ""));
            } else {
                options = new r[1];
                options[0] = ResourceTools.createResource("RCRTC:UnpublishResource", ResourceTools.buildUrisJson(initRes, true, ""));
            }
            Result result = RtcManager.getInstance().publishStreams(request.roomId, uriOptions, "RCRTC:TotalContentResources", options);
            if (result.hasError()) {
                return result;
            }
            // StatManager is told only after the signal succeeded.
            StatManager.instance.onTracksChanged(false, unpubList);
            waiter = Result.success(unPubResList);
        }
        return waiter.toResult();
    }

    /**
     * Looks up the user's stream on the given connection. A missing stream is reported to
     * trackListener and then ends the call with a NullPointerException, which publishLocalStreams
     * does not catch.
     */
    private MediaStream getMediaStream(ConnectionWatchdog connection, String streamId) {
        MediaStream firstStream = connection.getStream(streamId);
        if (firstStream == null) {
            trackListener.onMissingStream(streamId);
            throw new NullPointerException();
        }
        return firstStream;
    }

    /**
     * Same lookup and failure on the current connection field.
     */
    private MediaStream getMediaStream(String streamId) {
        MediaStream firstStream = connection.getStream(streamId);
        if (firstStream == null) {
            trackListener.onMissingStream(streamId);
            throw new NullPointerException();
        }
        return firstStream;
    }

    /**
     * Meeting rooms need no live info and pair the resources with a null callback. Other rooms
     * need the snapshot's extra JSON: when it is absent the result is LiveInfoIsNull. liveUrl is
     * optional and stays null; configUrl falls back to the empty string through optString. Any
     * exception while reading the JSON or building StreamServer gives JsonParseError.
     */
    private Result<Pair<List<MediaResourceInfo>, SessionCallback>> buildLiveResult(
            String roomId, ChannelProfile roomType, Result<StreamSnapshot> info, List<MediaResourceInfo> initRes
    ) {
        // Each branch below sets exactly one of data or error.
        Result.Waiter place = Result.empty();

        if (roomType != ChannelProfile.MEETING) {
            JSONObject extraMsg = info.getData().getExtra();
            if (extraMsg != null) {
                try {
                    String liveUrl = null;
                    if (extraMsg.has("liveUrl")) {
                        liveUrl = extraMsg.getString("liveUrl");
                    }
                    StreamServer streamService = new StreamServer(roomId, liveUrl, appKey, extraMsg.optString("configUrl"));
                    place.setData(Pair.create(initRes, streamService));
                } catch (Exception exception) {
                    RtcLog.logError("RTCPubSubManager", exception.getMessage());
                    place.setError(RTCErrorCode.JsonParseError);
                }
            } else {
                place.setError(RTCErrorCode.LiveInfoIsNull);
            }
        } else {
            place.setData(Pair.create(initRes, null));
        }

        return place.toResult();
    }

    /**
     * All three conditions must hold; publishStreams checks again after the server exchange.
     */
    private boolean isConnected() {
        return connection != null && connection.isConnected() && trackListener != null;
    }

    private boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * A null list gives "[]", and so does an empty one.
     */
    private String toJsonUris(List<MediaResourceInfo> unPubResList) {
        String uris;
        if (unPubResList != null) {
            JSONArray array = new JSONArray();
            for (MediaResourceInfo tag : unPubResList) {
                array.put(tag.toJson());
            }
            uris = array.toString();
        } else {
            uris = "[]";
        }
        return uris;
    }

    /**
     * Error path after tracks were added: if still connected, the given tracks are removed before
     * the error is returned.
     */
    private Result failPublish(String roomId, RTCErrorCode errorCode, List<? extends PublishedStream> unpubList) {
        if (isConnected()) {
            removeTracks(unpubList, connection);
        }
        return Result.error(errorCode).toResult();
    }

    /**
     * 移除音视频轨道
     */
    private void removeTracks(List<? extends PublishedStream> localTracks, ConnectionWatchdog connection) {
        // Streams are found by each track's user id, and tracks with no stream are skipped. With a
        // raw track, its sdkConfig entry is dropped before the track is passed to the stream;
        // without one, the stream's no-argument call runs instead.
        for (PublishedStream track : localTracks) {
            MediaStream stream = connection.getStream(track.getUserId());
            MediaStreamTrack rawTrack = track.getTrack();
            if (stream != null) {
                if (rawTrack != null) {
                    sdkConfig.removeEntry(rawTrack.d());
                    stream.d(rawTrack);
                } else {
                    stream.c();
                }
            }
        }
    }

    /**
     * 发布一组流
     */
    private Result<StreamSnapshot> publishStreams(boolean forceSync, List<? extends PublishedStream> localTracks, List<? extends PublishedStream> newTracks, PubSubRequest request) {
        // A local copy, so every step after the check uses the same instance even if release
        // clears the field meanwhile.
        ConnectionWatchdog connection = this.connection;
        if (isConnected()) {
            boolean needSync = forceSync;
            // Example: tracks with minimum bitrates 100 and 300 give minRate 400, which is used
            // for the local SDP and again when applying the remote one.
            int minRate = SdpUtils.sumMinBitrates(localTracks);
            Result<w0> sdpResult = connection.createLocalSdp(request.roomId, needSync, minRate);
            if (sdpResult.hasError()) {
                Result.of(sdpResult);
                return (Result) sdpResult;
            }
            // The exchange sends the local tracks, newTracks, and the request's room type,
            // auto-mix rooms and role.
            Result<StreamSnapshot> infoResult = RtcManager.getInstance().exchangeSdp(request.roomId, sdpResult.getData(), request.sessionId, localTracks, newTracks, request.roomType, request.autoMixRooms, request.role);
            if (infoResult.hasError()) {
                Result.of(infoResult);
                return infoResult;
            }
            StreamSnapshot info = infoResult.getData();
            // Checked again because the connection can be released during the exchange; in that
            // case the method falls through to the connection error.
            if (isConnected()) {
                int maxRate = SdpUtils.sumMaxBitrates(localTracks);
                int tinyMin = SdpUtils.getTinyMinBitrate(localTracks);
                int tinyMax = SdpUtils.getTinyMaxBitrate(localTracks);
                // Applies the remote SDP with the summed minimum and maximum and the tiny-stream
                // bounds from SdpUtils.
                Result sdpSetResult = connection.setRemoteSdp(info.getRemoteSdp(), minRate, maxRate, tinyMin, tinyMax);
                if (sdpSetResult.hasError()) {
                    Result.of(sdpSetResult);
                    return sdpSetResult;
                }
                List<MediaResourceInfo> res = info.getLocalStreams();
                // For each local track, the first resource with a tag equal to the app id and the
                // same media type takes the track's noise mode. Example: a video track with app id
                // "cam" skips an audio resource tagged "cam".
                for (PublishedStream track : localTracks) {
                    for (MediaResourceInfo resourceInfo : res) {
                        if (TextUtils.equals(resourceInfo.getTag(), track.getAppId()) &&
                                resourceInfo.getMediaType() == track.getKind()) {
                            resourceInfo.setResourceState(track.getNoiseMode());
                            break;
                        }
                    }
                }
                Result.of(infoResult);
                return infoResult;
            }
        }
        // Reached when the connection is down at the start or after the exchange.
        return Result.error(RTCErrorCode.RongRTCCodeRTCConnectionIsNull).toResult();
    }

    /**
     * notifyResolutionChanged runs only when renegotiation with the remaining tracks has succeeded; otherwise the
     * renegotiation error is returned.
     */
    private Result unpublishStreams(List<? extends PublishedStream> localTracks, List<PublishedStream> newTracks, PubSubRequest request) {
        Result<StreamSnapshot> state = publishStreams(false, localTracks, newTracks, request);

        if (state.hasError()) {
            return state;
        } else {
            // The notification lists localTracks, and its result replaces the snapshot as the task
            // result.
            return RtcManager.getInstance().notifyResolutionChanged(request.roomId, request.roomType, request.sessionId, localTracks);
        }
    }

    /**
     * Renegotiates with sync forced to true whatever needSync says. needSync only reaches
     * CallMessageHelper.checkPublish, together with the published resources and localTracks. An
     * error there stops the call; otherwise the live result for the room type is built.
     */
    private Result<Pair<List<MediaResourceInfo>, SessionCallback>> subscribeLiveStreams(boolean needSync, List<? extends PublishedStream> localTracks, List<? extends PublishedStream> publishingTracks, PubSubRequest<Pair<List<MediaResourceInfo>, SessionCallback>> request) {
        Result<StreamSnapshot> state = publishStreams(true, localTracks, publishingTracks, request);
        if (state.hasError()) {
            Result.of(state);
            return (Result) state;
        }

        StreamSnapshot pubResult = state.getData();

        List<MediaResourceInfo> publishedInfos = pubResult.getLocalStreams();

        Result result = CallMessageHelper.checkPublish(request.roomId, needSync, publishedInfos, localTracks);
        if (result.hasError()) {
            Result.of(result);
            return result;
        }

        return buildLiveResult(request.roomId, request.roomType, state, publishedInfos);
    }


    /**
     * 通过IM信令同步已发布的资源
     */
    private Result sendSignal(String roomId, List<? extends PublishedStream> localTracks, List<? extends PublishedStream> newTracks, List<MediaResourceInfo> lastTracks, List<MediaResourceInfo> unpubList) {
        // lastTracks are the resources the server reports after renegotiation; a null unpublish
        // info selects the publish-only branch below.
        ResourceTools.UnpublishResult unPubResData = ResourceTools.buildUnpublishInfo(lastTracks, localTracks);
        String uris = toJsonUris(lastTracks);
        List<MediaResourceInfo> initRes = new ArrayList<>();
        // For each new track, initRes keeps the first published resource with the same kind and
        // tag. Example: new track cam video against [mic audio, cam video] gives [cam video]. New
        // tracks with no match add nothing.
        if (!isListEmpty(newTracks)) {
            for (PublishedStream info : newTracks) {
                for (MediaResourceInfo resourceInfo : lastTracks) {
                    if (info.getKind() == resourceInfo.getMediaType() &&
                            TextUtils.equals(info.getAppId(), resourceInfo.getTag())
                    ) {
                        initRes.add(resourceInfo);
                        break;
                    }
                }
            }
        }
        // uris lists every published resource; mcu_uris lists the unpubList argument.
        r[] uriOptions = {ResourceTools.createResource("uris", uris), ResourceTools.createResource("mcu_uris", toJsonUris(unpubList))};
        r[] options;
        RtcLog.logDebug("RTCPubSubManager", "syncSendIMSignal: uris=" + uriOptions[0].b() + " , mcu_uris=" + uriOptions[1].b());
        // With unpublish info, its JSON becomes the unpublish entry and its stale resources join
        // initRes in the publish entry.
        if (unPubResData != null) {
            RtcLog.logError("RTCPubSubManager", "publishResource()->needUnpub:" + unPubResData.getJson());
            options = new r[2];
            options[0] = ResourceTools.createResource("RCRTC:UnpublishResource", unPubResData.getJson());
            if (unPubResData.getStaleResources().size() > 0) {
                initRes.addAll(unPubResData.getStaleResources());
            }
            options[1] = ResourceTools.createResource("RCRTC:PublishResource", ResourceTools.buildUrisJson(initRes, true, ""));
        } else {
            options = new r[1];
            options[0] = ResourceTools.createResource("RCRTC:PublishResource", ResourceTools.buildUrisJson(initRes, true, ""));
        }
        return RtcManager.getInstance().publishStreams(roomId, uriOptions, "RCRTC:TotalContentResources", options);
    }

    /**
     * 订阅直播资源
     */
    public Result subscribeLiveResources(String roomId, StreamProfile profile, List<? extends PublishedStream> videoStreamInfos, String sessionStartToken, String sessionId, String liveUrl) {
        // Start time for the cost log on success.
        long st = System.currentTimeMillis();
        RtcLog.logInfo("RTCPubSubManager", "subscribeLiveResources() run -- " + roomId);
        if (isConnected()) {
            // Live subscription uses an empty room id, forced sync and a zero minimum bitrate.
            Result<w0> sdp = connection.createLocalSdp("", true, 0);
            if (sdp.hasError()) {
                return sdp;
            }
            RtcLog.logDebug("RTCPubSubManager", "subscribeLiveSDP onLocalSdpSetSuccess ");
            Result<StreamBundle> bundleResult = RtcManager.getInstance().subscribeLive(sdp.getData(), roomId, profile, videoStreamInfos, sessionStartToken, sessionId);
            if (bundleResult.hasError()) {
                return (bundleResult);
            }
            StreamBundle bundle = bundleResult.getData();
            // Both URL checks apply only when roomId and liveUrl are non-empty, as from
            // asyncSubscribeLiveUrl. The URL must equal the bundle's session id, and the bundle
            // must list streams.
            if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(liveUrl) && !TextUtils.equals(liveUrl, bundle.getSessionId())) {
                return Result.error(RTCErrorCode.LIVEURLNOTINCURRENTROOM).toResult();
            }
            if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(liveUrl) && RtcUtils.isEmptyCollection(bundle.getStreams())) {
                return Result.error(RTCErrorCode.MCU_PUBLISH_LIST_IS_NULL).toResult();
            }
            // Passes zero bitrates, unlike publishStreams, which passes the track sums.
            Result setResult = connection.setRemoteSdp(bundle.getRoom(), 0, 0, 0, 0);
            if (setResult.hasError()) {
                return setResult;
            }
            RtcLog.logInfo("RTCPubSubManager", "subscribeLiveSDP onSuccess() costTime = " + (System.currentTimeMillis() - st));
            // On success the result is the bundle's stream list.
            return Result.success(bundle.getStreams()).toResult();
        } else {
            RtcLog.logInfo("RTCPubSubManager", "subscribeLiveResources() run -- onFailed RongRTCCodeRTCConnectionIsNull");
            return Result.error(RTCErrorCode.RongRTCCodeRTCConnectionIsNull).toResult();
        }
    }

    /**
     * Queues syncUnpublishedStreams in a task built with request.handler.
     */
    public void asyncSyncUnpublished(List<? extends PublishedStream> localTracks, List<? extends PublishedStream> newTracks, List<? extends PublishedStream> unpubList, PubSubRequest<List<MediaResourceInfo>> request) {
        enqueueTask(new PubSubTask<List<MediaResourceInfo>>(request.handler) {
            @Override
            protected Result<List<MediaResourceInfo>> execute() {
                return syncUnpublishedStreams(localTracks, newTracks, unpubList, request);
            }
        });
    }

    /**
     * Queues publishStreams with the caller's forceSync.
     */
    public void asyncPublish(List<? extends PublishedStream> localTracks, List<? extends PublishedStream> newTracks, List<? extends PublishedStream> unpubList, boolean forceSync, PubSubRequest request) {
        enqueueTask(new PubSubTask<StreamSnapshot>(request.handler) {
            @Override
            protected Result<StreamSnapshot> execute() {
                return publishStreams(forceSync, localTracks, newTracks, request);
            }
        });
    }

    /**
     * 发布一组流
     */
    public void asyncExchangeSdp(boolean forceSync, List<? extends PublishedStream> localTracks, List<? extends PublishedStream> newTracks, PubSubRequest<StreamSnapshot> request) {
        // Same task as asyncPublish, for a request typed with StreamSnapshot.
        enqueueTask(new PubSubTask<StreamSnapshot>(request.handler) {
            @Override
            protected Result<StreamSnapshot> execute() {
                return publishStreams(forceSync, localTracks, newTracks, request);
            }
        });
    }

    /**
     * 取消发布一组流
     */
    public void asyncUnpublishStreams(List<? extends PublishedStream> localTracks, List<PublishedStream> newTracks, PubSubRequest request) {
        // Queues unpublishStreams, which renegotiates and then sends the resolution notification.
        enqueueTask(new PubSubTask<Pair<List<MediaResourceInfo>, SessionCallback>>(request.handler) {
            @Override
            protected Result<Pair<List<MediaResourceInfo>, SessionCallback>> execute() {
                return unpublishStreams(localTracks, newTracks, request);
            }
        });
    }

    /**
     * After release the queue is null, and tasks are dropped without running.
     */
    public void enqueueTask(PubSubTask task) {
        if (taskQueue != null) {
            taskQueue.add(task);
        }
    }

    /**
     * 发布一组本地的流
     */
    public void asyncPublishLocalStreams(List<? extends PublishedStream> localTracks, List<? extends PublishedStream> newTracks, List<? extends PublishedStream> lastTracks, PubSubRequest request) {
        // Queues publishLocalStreams with forceSync false.
        enqueueTask(new PubSubTask<Pair<List<MediaResourceInfo>, SessionCallback>>(request.handler) {
            @Override
            protected Result<Pair<List<MediaResourceInfo>, SessionCallback>> execute() {
                return publishLocalStreams(false, request, localTracks, newTracks, lastTracks);
            }
        });
    }

    /**
     * forceSync arrives as needSync, because subscribeLiveStreams forces the renegotiation itself.
     */
    public void asyncSubscribeLiveStreams(boolean forceSync, List<? extends PublishedStream> localTracks, List<? extends PublishedStream> preTracks, PubSubRequest<Pair<List<MediaResourceInfo>, SessionCallback>> request) {
        enqueueTask(new PubSubTask<Pair<List<MediaResourceInfo>, SessionCallback>>(request.handler) {
            @Override
            protected Result<Pair<List<MediaResourceInfo>, SessionCallback>> execute() {
                return subscribeLiveStreams(forceSync, localTracks, preTracks, request);
            }
        });
    }

    /**
     * Posts the RtcManager close to the queue, then drops the queue and releases and clears the
     * connection. Afterwards enqueueTask ignores tasks and isConnected returns false.
     */
    public void release() {
        taskQueue.post(new Runnable() {
            @Override
            public void run() {
                RtcManager.getInstance().close();
            }
        });
        taskQueue = null;
        connection.release();
        connection = null;
    }

    /**
     * Passes only a room id, so the live URL checks in subscribeLiveResources are skipped.
     */
    public void asyncSubscribeLive(String roomId, StreamProfile profile, TaskListener listener) {
        enqueueTask(new PubSubTask(listener) {
            @Override
            protected Result execute() {
                return subscribeLiveResources(roomId, profile, null, null, null, null);
            }
        });
    }

    /**
     * A null room id skips the live URL checks; the stream list, token and session id go to the
     * server subscription.
     */
    public void asyncSubscribeLiveSdp(List<? extends PublishedStream> videoStreamInfos, String sessionStartToken, String sessionId, StreamProfile profile, TaskListener listener) {
        enqueueTask(new PubSubTask(listener) {
            @Override
            protected Result execute() {
                return subscribeLiveResources(null, profile, videoStreamInfos, sessionStartToken, sessionId, null);
            }
        });
    }

    /**
     * Passes both room id and live URL, so subscribeLiveResources checks both against the server's
     * bundle.
     */
    public void asyncSubscribeLiveUrl(String roomId, StreamProfile profile, String liveUrl, TypedListener listener) {
        enqueueTask(new PubSubTask(listener) {
            @Override
            protected Result execute() {
                return subscribeLiveResources(roomId, profile, null, null, null, liveUrl);
            }
        });
    }

    /**
     * Like asyncPublish, but with forceSync always false.
     */
    public void asyncPublishSync(List<? extends PublishedStream> localTracks, List<? extends PublishedStream> newTracks, PubSubRequest request) {
        enqueueTask(new PubSubTask<StreamSnapshot>(request.handler) {
            @Override
            protected Result<StreamSnapshot> execute() {
                return publishStreams(false, localTracks, newTracks, request);
            }
        });
    }

    /**
     * 发布一组本地的流
     */
    public Result<Pair<List<MediaResourceInfo>, SessionCallback>> publishLocalStreams(boolean forceSync, PubSubRequest request, List<? extends PublishedStream> localTracks, List<? extends PublishedStream> newTracks, List<? extends PublishedStream> lastTracks) {
        // A local copy keeps one connection instance for the whole method.
        ConnectionWatchdog connection = this.connection;
        if (!isConnected()) {
            return Result.error(RTCErrorCode.RongRTCCodeRTCConnectionIsNull).toResult();
        }

        // A null or empty newTracks is a parameter error.
        if (isListEmpty(newTracks)) {
            return Result.error(RTCErrorCode.RongRTCCodeParameterError).toResult();
        }

        // For each track: count check, stream lookup by user id (a missing stream throws),
        // onStreamAdded, addStream, then the track is passed to the stream.
        for (PublishedStream track : newTracks) {
            // Checked before each track. Example with a maximum of 2: a count of 2 still proceeds,
            // and only 3 is rejected.
            if (connection.getPublishedCount() > maxPublishCount) {
                return Result.error(RTCErrorCode.RongRTCCodePublishStreamsHasReachedMaxCount).toResult();
            }
            MediaStream publishStream = getMediaStream(connection, track.getUserId());

            // The listener hears of the track before addStream runs, even if addStream then fails.
            trackListener.onStreamAdded(track);

            if (!connection.addStream(publishStream)) {
                return Result.error(RTCErrorCode.ConnectionAddStreamFailed).toResult();
            }
            // VideoStreamInfo tracks with isVideo true go to the stream's VideoTrack method; all
            // other tracks go to the general one.
            if (track instanceof VideoStreamInfo && ((VideoStreamInfo) track).isVideo()) {
                publishStream.a((VideoTrack) track.getTrack());
            } else {
                publishStream.b(track.getTrack());
            }
        }
        // lastTracks fill the newTracks argument of publishStreams. From here on, failures remove
        // newTracks again through failPublish.
        Result<StreamSnapshot> infoResult = publishStreams(forceSync, localTracks, lastTracks, request);
        if (infoResult.hasError()) {
            return failPublish(request.roomId, infoResult.getError(), newTracks);
        }

        StreamSnapshot pubResult = infoResult.getData();
        // Non-meeting rooms must get remote streams back, and sendSignal sends them as mcu_uris.
        if (request.roomType != ChannelProfile.MEETING && RtcUtils.isEmptyCollection(pubResult.getRemoteStreams())) {
            return failPublish(request.roomId, RTCErrorCode.MCU_PUBLISH_LIST_IS_NULL, newTracks);
        }
        List<MediaResourceInfo> publishedInfos = pubResult.getLocalStreams();
        RtcLog.logInfo("RTCPubSubManager", "publish-exchangeRemoteSDP success");

        Result result = sendSignal(request.roomId, localTracks, newTracks, publishedInfos, pubResult.getRemoteStreams());

        if (result.hasError()) {
            return failPublish(request.roomId, result.getError(), newTracks);
        }

        // Stats record the new tracks only after the signal succeeded.
        StatManager.instance.onTracksChanged(true, newTracks);

        // Meeting rooms return a null callback; other rooms need live info from the snapshot.
        return buildLiveResult(request.roomId, request.roomType, infoResult, publishedInfos);
    }
}
