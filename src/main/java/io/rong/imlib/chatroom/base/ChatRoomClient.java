/*
 * Manages joining chat rooms on the client side and the sync of chat room key/value data. init
 * registers two stubs with ChatRoomManager. One gathers key/value set and remove batches and
 * flushes them through an optional provider to a listener. The other turns room events into
 * DestroyReason values. joinChatRoom and joinExistingChatRoom check the room id and the current
 * user id, then post the join to the ImEngine handler with a JoinChatRoomCallback, which records
 * the room in mMultiTaskMap and, on a retryable error, schedules a ChatRoomCacheRunnable 2 seconds
 * later through mRetryMap; rejoinCachedChatRooms cancels pending retries and reposts every
 * recorded room, and clearRetryCache empties both maps.
 */
package io.rong.imlib.chatroom.base;

import android.os.RemoteException;
import android.text.TextUtils;

import io.rong.common.stats.StatisticsReporter;
import io.rong.common.logging.RongLogger;
import io.rong.imlib.BaseSendHandler;
import io.rong.imlib.DestroyReason;
import io.rong.imlib.ErrorCode;
import io.rong.imlib.ImCallback;
import io.rong.imlib.ImEngine;
import io.rong.imlib.KvStatusListener;
import io.rong.imlib.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.ipc.IpcCallbackHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

// 聊天室（包含kv和增强功能）
public class ChatRoomClient {
    private static final String TAG = "RongChatRoomClient";

    /**
     * Static listeners are read with a null check at the moment of each callback, so a path with
     * no listener set just skips it.
     */
    private static ChatRoomKvListener mChatRoomKvListener;
    private static ChatRoomEventListener mChatRoomEventListener;
    /**
     * Held in an AtomicReference and read with get() at each use; a join runnable reads it once,
     * so the same listener gets onJoining and any onJoinError from that run.
     */
    private static AtomicReference<ChatRoomJoinListener> mChatRoomJoinListener;

    static {
        mChatRoomJoinListener = new AtomicReference<>();
    }

    /**
     * Optional provider: when set, it is told of status syncs and filters each flushed key/value
     * batch before the listener sees it.
     */
    private ChatRoomKvProvider mKvProvider;
    // 记录加入房间失败并在稍后重新加入的房间
    private HashMap<String, ChatRoomCacheRunnable> mRetryMap;
    // 已发起加入的房间，网络恢复后重新加入
    private HashMap<String, ChatRoomCacheRunnable> mMultiTaskMap;

    private ChatRoomClient() {
        // Both maps are keyed by room id, so a room has at most one pending retry entry and one
        // recorded join task; a later put for the same id replaces the entry.
        mRetryMap = new HashMap<>();
        mMultiTaskMap = new HashMap<>();
    }

    /**
     * Holder idiom: the JVM creates the instance once, thread-safely, when SingletonHolder is
     * first loaded by this call.
     */
    public static ChatRoomClient getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Must run before key/value or room event callbacks can reach this client, since only
     * registerCallbacks hands the stubs to ChatRoomManager.
     */
    public void init() {
        registerCallbacks();
    }

    /**
     * The two registrations sit in separate try blocks, so a failure setting the key/value
     * listener still lets the event listener be set; the first catches any Exception, the second
     * only RemoteException.
     */
    private void registerCallbacks() {
        try {
            ChatRoomManager.getInstance().setKvStatusListener(new KvStatusListener.KvStatusListenerStub() {
                // Pending batches live in the stub, so each registration starts empty; they are
                // not keyed by room, so a flush delivers everything gathered since the previous
                // flush under the room id of the completion call.
                Map<String, String> mSetKvMap = new HashMap<>();
                Map<String, String> mRemoveKvMap = new HashMap<>();

                @Override
                public void onKvStatusSync(String chatRoomId) {
                    RongLogger.i(TAG, "onChatRoomKVStatusSync roomId =" + chatRoomId);
                    if (mChatRoomKvListener != null) {
                        mChatRoomKvListener.onKvStatusSync(chatRoomId);
                    }
                    if (null != mKvProvider) {
                        mKvProvider.onStatusSync(chatRoomId);
                    }
                }

                @Override
                public void onCompleteDataChange(String chatRoomId) {
                    // Example: after onDataChanged({a:1}) and onDataChanged({b:2}) the map holds
                    // {a:1, b:2}; if the provider returns {a:1} the listener gets {a:1}, if it
                    // returns null the batch is dropped and the listener is not called, and with
                    // no provider the listener gets both entries.
                    RongLogger.i(TAG, "onCompleteDataChange roomId =" + chatRoomId + " size" + mSetKvMap.size());
                    if (null != mKvProvider) {
                        Map<String, String> mergeData = mKvProvider.mergeData(chatRoomId, mSetKvMap);
                        if (mergeData != null) {
                            // Copying before clear keeps the result intact even when the provider
                            // returns mSetKvMap itself or a view backed by it.
                            HashMap<String, String> cacheMap = new HashMap<>(mergeData);
                            mSetKvMap.clear();
                            mSetKvMap.putAll(cacheMap);
                        } else {
                            mSetKvMap.clear();
                        }
                    }
                    if (mChatRoomKvListener != null && mSetKvMap != null && mSetKvMap.size() > 0) {
                        // The listener receives the pending map itself, which is cleared as soon
                        // as the call returns, so it must copy any entries it keeps.
                        mChatRoomKvListener.onDataChanged(chatRoomId, mSetKvMap);
                    }
                    if (mSetKvMap != null && mSetKvMap.size() > 0) {
                        mSetKvMap.clear();
                    }
                }

                @Override
                public void onCompleteDataRemove(String chatRoomId) {
                    // Same flush as onCompleteDataChange, for removed keys, with the provider's
                    // removeData as the filter.
                    RongLogger.i(TAG, "onCompleteDataRemove roomId =" + chatRoomId + " size" + mRemoveKvMap.size());
                    if (null != mKvProvider) {
                        Map<String, String> removeData = mKvProvider.removeData(chatRoomId, mRemoveKvMap);
                        if (removeData != null) {
                            HashMap<String, String> cacheMap = new HashMap<>(removeData);
                            mRemoveKvMap.clear();
                            mRemoveKvMap.putAll(cacheMap);
                        } else {
                            mRemoveKvMap.clear();
                        }
                    }
                    if (mChatRoomKvListener != null && mRemoveKvMap != null && mRemoveKvMap.size() > 0) {
                        mChatRoomKvListener.onDataRemoved(chatRoomId, mRemoveKvMap);
                    }
                    if (mRemoveKvMap != null && mRemoveKvMap.size() > 0) {
                        mRemoveKvMap.clear();
                    }
                }

                @Override
                public void onDataChanged(Map data) {
                    // Batches arrive here before the matching completion call; a later value for a
                    // key overwrites an earlier one until the flush.
                    mSetKvMap.putAll(data);
                }

                @Override
                public void onDataRemoved(Map data) {
                    mRemoveKvMap.putAll(data);
                }
            });
        } catch (Exception e) {
            RongLogger.w(TAG, "set setKvStatusListener exception:" + e.toString());
        }

        try {
            // callback for chat room event
            ChatRoomManager.getInstance().setChatRoomEventListener(new io.rong.imlib.ChatRoomEventListener.ChatRoomEventListenerStub() {
                @Override
                public void onChatRoomEvent(String roomId, int type) {
                    // The raw int type is converted with DestroyReason.fromCode before reaching
                    // the listener; with no listener the event is only logged.
                    RongLogger.i(TAG, "setChatRoomEventListener：roomId=" + roomId + " type=" + type);
                    if (mChatRoomEventListener != null) {
                        mChatRoomEventListener.onEvent(roomId, DestroyReason.fromCode(type));
                    }
                }
            });
        } catch (RemoteException e) {
            RongLogger.e(TAG, "setChatRoomEventListener", e);
        }
    }

    void clearRetryCache() {
        // Posted to the engine handler, where the join runnables and retries also run; retries
        // queued at that point are cancelled before being dropped, and every recorded join is
        // forgotten, so rejoinCachedChatRooms has nothing to repost.
        ImEngine.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                mMultiTaskMap.clear();
                for (ChatRoomCacheRunnable r : mRetryMap.values()) {
                    ImEngine.getInstance().getHandler().removeCallbacks(r);
                }
                mRetryMap.clear();
            }
        });
    }

    void rejoinCachedChatRooms() {
        // Delayed retries are cancelled because reposting every room in mMultiTaskMap supersedes
        // them; that map is not cleared, so the same tasks can be reposted on a later call.
        // Example: with A in mRetryMap and A and B in mMultiTaskMap, A's 2 s retry is removed and
        // A and B are each posted to run at once.
        ImEngine.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                int cachedCount = mRetryMap.size();
                if (cachedCount > 0) {
                    RongLogger.d(TAG, "clear retry chatroom cache after connectivity available, cached size = " + cachedCount);
                    for (ChatRoomCacheRunnable r : mRetryMap.values()) {
                        ImEngine.getInstance().getHandler().removeCallbacks(r);
                    }
                    mRetryMap.clear();
                }

                cachedCount = mMultiTaskMap.size();
                if (cachedCount > 0) {
                    RongLogger.d(TAG, "re-join chatroom after connectivity available, cached size = " + cachedCount);
                    for (ChatRoomCacheRunnable r : mMultiTaskMap.values()) {
                        // Each runnable checks the connection state again when it runs and only
                        // joins when the state is CONNECTED.
                        ImEngine.getInstance().getHandler().post(r);
                    }
                }
            }
        });
    }

    public void joinChatRoom(final String chatRoomId, final int count, final BaseSendHandler callback) {
        StatisticsReporter.report(3, 1, StatisticsReporter.StatisticsEvent.A_JOIN_CHATROOM_T.getValue(), "room_id|existed|count", chatRoomId, Boolean.FALSE, count);

        // The parameter and connection checks run on the caller's thread and fail through
        // callback.onError without posting anything; only a valid request reaches the engine
        // handler.
        if (TextUtils.isEmpty(chatRoomId)) {
            StatisticsReporter.report(1, 1, StatisticsReporter.StatisticsEvent.A_JOIN_CHATROOM_R.getValue(), "code|room_id", ErrorCode.PARAMETER_ERROR.code, chatRoomId);
            if (callback != null) {
                callback.onError(ErrorCode.PARAMETER_ERROR);
            }
        } else if (TextUtils.isEmpty(ImEngine.getInstance().getCurrentUserId())) {
            RongLogger.w(TAG, "joinChatRoom without connect!");
            StatisticsReporter.report(1, 1, StatisticsReporter.StatisticsEvent.A_JOIN_CHATROOM_R.getValue(), "code|room_id", ErrorCode.APP_NOT_CONNECT.code, chatRoomId);
            if (callback != null) {
                callback.onError(ErrorCode.APP_NOT_CONNECT);
            }
        } else {
            // The holder wraps the callback for the IPC join; the catch below still calls the raw
            // callback directly.
            final IpcCallbackHolder<BaseSendHandler> cbHolder = new IpcCallbackHolder<>(callback);
            ImEngine.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    final ChatRoomJoinListener listener = mChatRoomJoinListener.get();
                    if (null != listener) {
                        listener.onJoining(chatRoomId);
                    }
                    if (null != mChatRoomEventListener) {
                        mChatRoomEventListener.onJoining(chatRoomId);
                    }
                    try {
                        boolean isConnect = ChatRoomManager.getInstance().isConnected();
                        // Passing isConnect as the multi flag means a join made while the manager
                        // reports not connected first clears mMultiTaskMap, leaving only this room
                        // to repost; chatRoomExisted false makes its retries use rejoinChatRoom.
                        JoinChatRoomCallback joinCallback = new JoinChatRoomCallback(cbHolder, chatRoomId, count, isConnect, false, false, ChatRoomMode.COMMON.getValue());
                        ChatRoomManager.getInstance().joinChatRoom(chatRoomId, count, joinCallback, ChatRoomMode.COMMON.getValue());
                    } catch (Exception exception) {
                        // An exception here, including one from isConnected, ends the attempt: it
                        // is reported as IPC_DISCONNECT and no retry is scheduled, whereas
                        // joinExistingChatRoom's catch goes through onError.
                        StatisticsReporter.report(1, 1, StatisticsReporter.StatisticsEvent.A_JOIN_CHATROOM_R.getValue(), "code|room_id|stacks", ErrorCode.IPC_DISCONNECT.getCode(), chatRoomId, StatisticsReporter.stackTraceOf(exception));
                        if (callback != null) {
                            callback.onFailure(ErrorCode.IPC_DISCONNECT);
                        }
                        if (null != listener) {
                            listener.onJoinError(chatRoomId, ErrorCode.IPC_DISCONNECT);
                        }
                        if (null != mChatRoomEventListener) {
                            mChatRoomEventListener.onJoinError(chatRoomId, ErrorCode.IPC_DISCONNECT);
                        }
                    }
                }
            });
        }
    }

    /**
     * Same checks and posting as joinChatRoom, but the recorded task is marked as an existing
     * room, so its retries call joinExistingChatRoom rather than rejoinChatRoom.
     */
    public void joinExistingChatRoom(final String chatRoomId, final int count, final BaseSendHandler callback) {
        StatisticsReporter.report(3, 1, StatisticsReporter.StatisticsEvent.A_JOIN_CHATROOM_T.getValue(), "room_id|existed|count", chatRoomId, Boolean.TRUE, count);
        if (TextUtils.isEmpty(chatRoomId)) {
            StatisticsReporter.report(1, 1, StatisticsReporter.StatisticsEvent.A_JOIN_CHATROOM_R.getValue(), "code|room_id", ErrorCode.PARAMETER_ERROR.code, chatRoomId);
            RongLogger.w(TAG, "id is null");
            if (null != callback) {
                callback.onError(ErrorCode.PARAMETER_ERROR);
            }
        } else if (TextUtils.isEmpty(ImEngine.getInstance().getCurrentUserId())) {
            RongLogger.w(TAG, "joinExitChatRoom without connect!");
            StatisticsReporter.report(1, 1, StatisticsReporter.StatisticsEvent.A_JOIN_CHATROOM_R.getValue(), "code|room_id", ErrorCode.APP_NOT_CONNECT.code, chatRoomId);
            if (callback != null) {
                callback.onError(ErrorCode.APP_NOT_CONNECT);
            }
        } else {
            final IpcCallbackHolder<BaseSendHandler> cbHolder = new IpcCallbackHolder<>(callback);
            ImEngine.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Constructing this callback already updates mMultiTaskMap, before
                    // and apart from the callback passed to the join call below. It is used only
                    // to report an IPC failure from the catch.
                    final JoinChatRoomCallback joinCallback = new JoinChatRoomCallback(cbHolder, chatRoomId, count, true, true, false, ChatRoomMode.COMMON.getValue());
                    final ChatRoomJoinListener listener = mChatRoomJoinListener.get();
                    if (null != listener) {
                        listener.onJoining(chatRoomId);
                    }
                    if (null != mChatRoomEventListener) {
                        mChatRoomEventListener.onJoining(chatRoomId);
                    }
                    try {
                        boolean isConnect = ChatRoomManager.getInstance().isConnected();
                        // The boolean before the mode is false for this first join and true when
                        // ChatRoomCacheRunnable retries an existing room.
                        ChatRoomManager.getInstance().joinExistingChatRoom(chatRoomId, count,
                                new JoinChatRoomCallback(cbHolder, chatRoomId, count, isConnect, true, false, ChatRoomMode.COMMON.getValue()), false, ChatRoomMode.COMMON.getValue());
                    } catch (Exception exception) {
                        StatisticsReporter.report(1, 1, StatisticsReporter.StatisticsEvent.A_JOIN_CHATROOM_R.getValue(), "code|room_id|stacks", ErrorCode.IPC_DISCONNECT.getCode(), chatRoomId, StatisticsReporter.stackTraceOf(exception));
                        RongLogger.e(TAG, "joinExistChatRoom", exception);
                        // Going through onError gives an IPC failure the same statistics, retry
                        // decision and listener callbacks as a failed join reported by the
                        // manager.
                        joinCallback.onError(ErrorCode.IPC_DISCONNECT.getCode());
                    }
                }
            });
        }
    }

    /**
     * A join goes onJoining, then onJoined or onJoinError; onReset comes just before onJoined when
     * the join completes with RC_CHATROOM_RESET, and onEvent carries room events from the manager.
     */
    public interface ChatRoomEventListener {
        void onJoined(String chatRoomId);

        void onJoining(String chatRoomId);

        void onJoinError(String chatRoomId, ErrorCode errorCode);

        void onReset(String chatRoomId);

        void onEvent(String chatRoomId, DestroyReason destroyReason);
    }

    /**
     * mergeData and removeData return the entries to pass on; a null return drops the whole batch,
     * and the returned map is copied before the pending map is refilled.
     */
    public interface ChatRoomKvProvider {
        void onStatusSync(String chatRoomId);

        Map<String, String> mergeData(String chatRoomId, Map<String, String> data);

        Map<String, String> removeData(String chatRoomId, Map<String, String> data);
    }

    public interface ChatRoomKvListener {
        void onDataChanged(String chatRoomId, Map<String, String> data);

        void onKvStatusSync(String chatRoomId);

        void onDataRemoved(String chatRoomId, Map<String, String> data);
    }

    /**
     * Receives the join lifecycle only, with no reset or room events.
     */
    public interface ChatRoomJoinListener {
        void onJoined(String chatRoomId);

        void onJoining(String chatRoomId);

        void onJoinError(String chatRoomId, ErrorCode errorCode);
    }

    /**
     * The int value is what the join calls take as their mode and what callbacks and retry
     * runnables carry, so a retry keeps the mode of its first join; the public join methods here
     * pass COMMON.
     */
    public enum ChatRoomMode {
        /**
         * Common chatroom
         */
        COMMON(0),
        /**
         * Chatroom related RTC usage
         */
        RTC(1);
        private int value;

        ChatRoomMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Carries one join attempt's result back to this client: building it records the room in
     * mMultiTaskMap, and the outcome either schedules a 2 s retry or marks the recorded task as
     * joined.
     */
    private class JoinChatRoomCallback extends ImCallback {
        private boolean chatRoomIdExist;
        private String chatRoomId;
        private int count;
        private boolean isRejoin;
        private int type;

        /**
         * multi false clears mMultiTaskMap first. Example: with A and B recorded, a new C with
         * multi false leaves {C} and with multi true leaves {A, B, C}; either way a fresh task
         * with onceSuccess false replaces any earlier entry for the same id.
         */
        JoinChatRoomCallback(IpcCallbackHolder<BaseSendHandler> cbHolder, String id, int count, boolean multi, boolean chatRoomExisted, boolean rejoin, int type) {
            super(cbHolder);
            chatRoomId = id;
            this.count = count;
            chatRoomIdExist = chatRoomExisted;
            isRejoin = rejoin;
            this.type = type;
            if (multi == false) {
                mMultiTaskMap.clear();
            }
            mMultiTaskMap.put(id, new ChatRoomCacheRunnable(id, count, chatRoomIdExist, type));
            RongLogger.d(TAG, this + "; " + "joinMultiCR = " + multi);
        }

        @Override
        public void onError(int code) {
            super.onError(code);
            // Reported under the rejoin event when this callback was built by a
            // ChatRoomCacheRunnable.
            StatisticsReporter.report(1, 1, (isRejoin ? StatisticsReporter.StatisticsEvent.A_REJOIN_CHATROOM_R : StatisticsReporter.StatisticsEvent.A_JOIN_CHATROOM_R).getValue(), "code|room_id", code, chatRoomId);
            ErrorCode err = ErrorCode.fromCode(code);
            // These four codes end the attempt with only a log; any other code schedules one
            // retry.
            if (err.equals(ErrorCode.RC_CHATROOM_NOT_EXIST)
                    || err.equals(ErrorCode.RC_CHATROOM_IS_FULL)
                    || err.equals(ErrorCode.RC_OPERATION_BLOCKED)
                    || err.equals(ErrorCode.KICKED_FROM_CHATROOM)) {
                RongLogger.w(TAG, "join chatroom " + chatRoomId + " error : " + err);
            } else {
                RongLogger.w(TAG, "join chatroom " + chatRoomId + " error: " + code + ", re-join after 2s");
                // The retry reuses the original count, existing-room flag and mode; a new
                // retryable failure in that run schedules the next one, so retries repeat every 2
                // s while each run finds the state CONNECTED.
                ChatRoomCacheRunnable cache = new ChatRoomCacheRunnable(chatRoomId, count, chatRoomIdExist, type);
                mRetryMap.put(chatRoomId, cache);
                StatisticsReporter.report(4, 1, StatisticsReporter.StatisticsEvent.A_REJOIN_CHATROOM_S.getValue(), "retry_after", 2000L);
                ImEngine.getInstance().getHandler().postDelayed(cache, 2000L);
            }
            ChatRoomJoinListener listener = mChatRoomJoinListener.get();
            if (null != listener) {
                // Listeners hear of every error, including ones that will be retried.
                listener.onJoinError(chatRoomId, ErrorCode.fromCode(code));
            }
            if (null != mChatRoomEventListener) {
                mChatRoomEventListener.onJoinError(chatRoomId, ErrorCode.fromCode(code));
            }
        }

        @Override
        public void onComplete(int code) {
            super.onComplete(code);
            // The code reported is 0 whatever code arrived, RC_CHATROOM_RESET included.
            StatisticsReporter.report(3, 1, (isRejoin ? StatisticsReporter.StatisticsEvent.A_REJOIN_CHATROOM_R : StatisticsReporter.StatisticsEvent.A_JOIN_CHATROOM_R).getValue(), "code|room_id", 0, chatRoomId);
            RongLogger.d(TAG, "onComplete: " + this);
            final ChatRoomJoinListener listener = mChatRoomJoinListener.get();
            // RC_CHATROOM_RESET still counts as joined; the event listener gets onReset before
            // onJoined.
            if (code == ErrorCode.RC_CHATROOM_RESET.code) {
                RongLogger.i(TAG, "Chat room reset,chatRoomId=" + chatRoomId);
                if (null != mChatRoomEventListener) {
                    mChatRoomEventListener.onReset(chatRoomId);
                }
            }
            // Marks the recorded task, so later reposts of it from rejoinCachedChatRooms send -1
            // instead of the original count; retries built by onError use new, unmarked tasks.
            ChatRoomCacheRunnable r = mMultiTaskMap.get(chatRoomId);
            if (null != r) {
                r.onceSuccess = true;
            }
            if (null != listener) {
                listener.onJoined(chatRoomId);
            }
            if (null != mChatRoomEventListener) {
                mChatRoomEventListener.onJoined(chatRoomId);
            }
        }

        @Override
        public String toString() {
            return "JoinChatRoomCallback{" +
                    "chatRoomId='" + chatRoomId + '\'' +
                    ", count=" + count +
                    ", chatRoomIdExist=" + chatRoomIdExist +
                    '}';
        }
    }

    /**
     * A join request that can run later, either as a 2 s retry from mRetryMap or as a repost from
     * mMultiTaskMap; it joins only when the engine reports CONNECTED.
     */
    private class ChatRoomCacheRunnable implements Runnable {
        int count;
        String chatRoomId;
        boolean chatRoomIdExist;

        /**
         * Set by onComplete on the task recorded in mMultiTaskMap; when true, the count sent is
         * -1.
         */
        boolean onceSuccess;
        int type;

        ChatRoomCacheRunnable(String id, int count, boolean chatRoomExisted, int type) {
            this.count = count;
            chatRoomId = id;
            chatRoomIdExist = chatRoomExisted;
            this.type = type;
        }

        @Override
        public void run() {
            RongLogger.d(TAG, "re-join chatroom " + this);
            // Taken out of the retry map first, since this run is the attempt; a retry for a new
            // failure is added back by onError.
            mRetryMap.remove(chatRoomId);
            String errMsg = null;
            if (ImEngine.getInstance().getConnectionState().equals(ConnectionStatus.CONNECTED)) {
                try {
                    // A retry has no caller callback, so its result reaches only the listeners and
                    // statistics.
                    final IpcCallbackHolder<BaseSendHandler> cbHolder = new IpcCallbackHolder<>(null);
                    final ChatRoomJoinListener listener = mChatRoomJoinListener.get();
                    if (null != listener) {
                        listener.onJoining(chatRoomId);
                    }
                    if (null != mChatRoomEventListener) {
                        mChatRoomEventListener.onJoining(chatRoomId);
                    }
                    // Example: with count 50, 50 is sent until a join of this task has completed,
                    // then -1; the new callback still gets 50, so any retry built from it starts
                    // again from the full count.
                    StatisticsReporter.report(3, 1, StatisticsReporter.StatisticsEvent.A_REJOIN_CHATROOM_T.getValue(), "room_id|existed|count", chatRoomId, chatRoomIdExist, onceSuccess ? -1 : count);
                    // The new callback is built as a rejoin, so its results are reported under the
                    // rejoin event, and it replaces this room's entry in mMultiTaskMap with an
                    // unmarked task.
                    if (chatRoomIdExist) {
                        ChatRoomManager.getInstance().joinExistingChatRoom(chatRoomId, onceSuccess ? -1 : count,
                                new JoinChatRoomCallback(cbHolder, chatRoomId, count, ChatRoomManager.getInstance().isConnected(), chatRoomIdExist, true, type), true, type);
                    } else {
                        ChatRoomManager.getInstance().rejoinChatRoom(chatRoomId, onceSuccess ? -1 : count,
                                new JoinChatRoomCallback(cbHolder, chatRoomId, count, ChatRoomManager.getInstance().isConnected(), chatRoomIdExist, true, type), type);
                    }
                } catch (Exception exception) {
                    StatisticsReporter.report(1, 1, StatisticsReporter.StatisticsEvent.A_REJOIN_CHATROOM_R.getValue(), "code|room_id|stacks", -1, chatRoomId, StatisticsReporter.stackTraceOf(exception));
                    errMsg = "re-join chatroom exception";
                    RongLogger.e(TAG, "ChatRoomCacheRunnable", exception);
                }
            } else {
                // When not connected, nothing is sent and this run schedules no further retry.
                errMsg = "re-join chatroom error : " + ImEngine.getInstance().getConnectionState();
            }
            if (null != errMsg) {
                RongLogger.w(TAG, errMsg);
            }
        }

        @Override
        public String toString() {
            // Shows the connection state read when the string is built, not when the task was
            // made.
            return "ChatRoomCacheRunnable{" +
                    "chatRoomId='" + chatRoomId + '\'' +
                    ", count=" + count +
                    ", onceSuccess=" + onceSuccess +
                    ", chatRoomIdExist=" + chatRoomIdExist +
                    ", state='" + ImEngine.getInstance().getConnectionState() + '\'' +
                    '}';
        }
    }

    /**
     * Loaded, and the instance created, only on the first getInstance call.
     */
    private static class SingletonHolder {
        static ChatRoomClient instance = new ChatRoomClient();
    }
}
