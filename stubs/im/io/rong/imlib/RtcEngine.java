/*
 * Stand-in for io.rong.imlib.RtcEngine, the native IM engine (JNI, a messaging client library, not served and not
 * rebuilt) that the IM service LibHandlerStub forwards to. The members on the app's jobs do the work against the IM
 * server stand-in imserver.ImServer: init, connect (setReadStatus) by token, the user id and connection status with
 * their listener, message types, sending to listed users (forwardMessage) with received messages handed to the
 * receive listener, the navi info (getVersionName), and reset (the session dropped). Its RTC signalling goes to
 * the RTC signalling stand-in beside the IM server (ImServer.RTC): requests (uploadData), the room events and
 * RTC_ROOM messages pushed to the user, and the RTC heartbeat. The rest are plain: they change nothing, return
 * nothing and call no callback.
 */
package io.rong.imlib;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import imserver.ImServer;
import imserver.RtcSignalServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationTarget;
import io.rong.imlib.model.GroupInfo;
import io.rong.imlib.model.GroupMember;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.Message2;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageOptions;
import io.rong.imlib.model.PushOption;
import io.rong.imlib.model.PushPayload;
import io.rong.imlib.model.RtcUserData;
import io.rong.imlib.model.SearchResult;
import io.rong.imlib.model.TagInfo;
import io.rong.imlib.model.UnknownMessage;
import io.rong.imlib.navigation.NavigationManager;

public class RtcEngine {

    private static final RtcEngine INSTANCE = new RtcEngine();

    /** The engine's own thread: connects, sends and received messages run on it, as on the native thread. */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final NativeObject nativeObject = new NativeObject();
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private final AtomicInteger nextMessageId = new AtomicInteger(1);
    private final ImServer.Receiver receiver = envelope -> worker.execute(() -> onReceived(envelope));

    private boolean initialized;
    private volatile String userId;
    private volatile int status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED.getValue();
    private volatile ConnectionCallback connectionCallback;
    private volatile NativeObject.MessageReceiveListener receiveListener;

    public static RtcEngine getInstance() {
        return INSTANCE;
    }

    /** Starts the heartbeat on the engine's link once. */
    public synchronized void init(Context context, String appKey, String appSecret) {
        if (!initialized) {
            initialized = true;
            HeartbeatManager.getInstance().init(context, nativeObject);
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Connects with the token; the callback gets the user id, or the token error when the server refuses it. */
    public void setReadStatus(String token, boolean clearNum, boolean clearTop, TokenResultCallback<String> callback) {
        worker.execute(() -> {
            String user = ImServer.connect(token, receiver);
            if (user == null) {
                setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT.getValue());
                callback.onError(ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR.getCode());
                return;
            }
            userId = user;
            nativeObject.setConnected(true);
            // The login is reported before the status, so the modules know the user when they hear CONNECTED.
            callback.onSuccess(user);
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED.getValue());
        });
    }

    /** Drops the session: the server disconnects the user, and the status becomes signed out. */
    public void reset() {
        worker.execute(() -> {
            String user = userId;
            if (user != null) {
                ImServer.disconnect(user);
            }
            userId = null;
            nativeObject.setConnected(false);
            setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT.getValue());
        });
    }

    private void setStatus(int value) {
        status = value;
        ConnectionCallback callback = connectionCallback;
        if (callback != null) {
            callback.onStatusChanged(value);
        }
    }

    public String getUserId() {
        return userId;
    }

    public int getConnectionStatus() {
        return status;
    }

    public void setConnectionStatusListener(ConnectionCallback callback) {
        connectionCallback = callback;
    }

    public void setConversationListener(NativeObject.MessageReceiveListener listener) {
        receiveListener = listener;
    }

    public void registerMessageTypes(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            registerMessageType(type);
        }
    }

    public synchronized void registerMessageType(Class<? extends MessageContent> type) {
        MessageHandler handler = type.getAnnotation(MessageHandler.class);
        if (handler != null) {
            messageTypes.put(handler.value(), type);
        }
    }

    /**
     * Sends the message through the server to the listed users (to the target when none are listed); the callback
     * gets the message with its id, sender, time and UId, or an error when no user is connected.
     */
    public void forwardMessage(Message2 message, String pushContent, String pushData, MessageOptions options, String[] userIds, MessageCallback<Message2> callback) {
        worker.execute(() -> {
            String user = userId;
            if (user == null) {
                message.setSentStatus(Message2.SentStatus.FAILED);
                callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID.getCode());
                return;
            }
            MessageContent content = message.getContent();
            MessageHandler handler = content == null ? null : content.getClass().getAnnotation(MessageHandler.class);
            if (handler != null) {
                message.setObjectName(handler.value());
            }
            message.setMessageId(nextMessageId.getAndIncrement());
            message.setSenderId(user);
            message.setMessageDirection(Message2.MessageDirection.SEND);
            String[] to = userIds != null ? userIds : new String[]{message.getTargetId()};
            ImServer.Envelope envelope = ImServer.send(user, message.getConversationType().getValue(), message.getTargetId(),
                    message.getObjectName(), content == null ? new byte[0] : content.encode(), to);
            message.setUId(envelope.uid);
            message.setSentTime(envelope.sentTime);
            message.setSentStatus(Message2.SentStatus.SENT);
            callback.onSuccess(message);
        });
    }

    /** A message from the server, decoded by its registered type, for the receive listener. */
    private void onReceived(ImServer.Envelope envelope) {
        MessageContent content;
        try {
            Class<? extends MessageContent> type;
            synchronized (this) {
                type = messageTypes.get(envelope.objectName);
            }
            content = type != null ? type.getConstructor(byte[].class).newInstance((Object) envelope.content) : new UnknownMessage(envelope.content);
        } catch (ReflectiveOperationException e) {
            content = new UnknownMessage(envelope.content);
        }
        Conversation.ConversationType type = Conversation.ConversationType.fromValue(envelope.conversationType);
        // In a private conversation the other side is the sender.
        Message2 message = Message2.obtain(type == Conversation.ConversationType.PRIVATE ? envelope.senderId : envelope.targetId, type, content);
        message.setMessageId(nextMessageId.getAndIncrement());
        message.setSenderId(envelope.senderId);
        message.setObjectName(envelope.objectName);
        message.setMessageDirection(Message2.MessageDirection.RECEIVE);
        message.setUId(envelope.uid);
        message.setSentTime(envelope.sentTime);
        message.setReceivedTime(System.currentTimeMillis());
        NativeObject.MessageReceiveListener listener = receiveListener;
        if (listener != null) {
            listener.onReceived(message, 0, false, 0);
        }
    }

    public String getVersionName() {
        return ImServer.naviInfo();
    }

    /**
     * RTC signalling over the IM link: the request of the connected user goes to the RTC signalling stand-in (the
     * media server it points at is started with it); the callback gets its reply, or the error code it refuses with.
     */
    public void uploadData(String roomId, String method, boolean isQuery, byte[] data, ValueCallback<byte[]> callback) {
        worker.execute(() -> {
            try {
                ImServer.media();
                callback.onSuccess(ImServer.RTC.uploadData(userId, roomId, method, data));
            } catch (RtcSignalServer.SignalException e) {
                callback.onError(e.code);
            } catch (java.io.IOException e) {
                callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID.getCode());
            }
        });
    }

    private volatile NativeObject.RoomListener roomListener;

    /**
     * RTC room events pushed by the server go to the listener; RTC_ROOM messages go, as received messages, to the
     * receive listener.
     */
    public void setRoomListener(NativeObject.RoomListener listener) {
        roomListener = listener;
        String user = userId;
        if (user != null) {
            ImServer.RTC.setListener(user, new RtcSignalServer.Listener() {
                @Override
                public void onRoomEvent(byte[] event) {
                    worker.execute(() -> roomListener.onRoomEvent(event));
                }

                @Override
                public void onRoomMessage(String roomId, String senderId, String objectName, byte[] content) {
                    ImServer.Envelope envelope = new ImServer.Envelope(senderId, Conversation.ConversationType.RTC_ROOM.getValue(), roomId, objectName, content);
                    worker.execute(() -> onReceived(envelope));
                }
            });
        }
    }

    private volatile ChannelListener heartbeatListener;

    /** The RTC heartbeat of these rooms: the listener gets, for each room, 0 while the user is in it. */
    public void sendRtcHeartbeat(String[] roomIds) {
        ChannelListener listener = heartbeatListener;
        if (listener == null || roomIds == null) {
            return;
        }
        for (String roomId : roomIds) {
            try {
                listener.onHeartbeatResult(ImServer.RTC.heartbeat(userId, roomId), roomId);
            } catch (android.os.RemoteException e) {
                return;
            }
        }
    }

    public void setRtcHeartbeatListener(ChannelListener listener) {
        heartbeatListener = listener;
    }

    // Plain members.
    public void setNaviListener(NavigationManager.OnNaviUpdateListener listener) {}
    public void mergeRecords(String groupId, PushOption[] options, String pushContent, PushOption[] extraOptions, ActionCallback callback) {}
    public Message2 getMessageByUid(String messageUid) { return null; }
    public int getCountFor(String targetId, Conversation.ConversationType[] conversationTypes) { return 0; }
    public int getPendingCount() { return 0; }
    public void resetSession() {}
    public boolean isReady() { return false; }
    public String getUsername() { return ""; }
    public void setLanguage(String language, String region, ActionCallback callback) {}
    public void joinChatRoom(String appKey, String deviceId, String token, String extra, JoinListener<Boolean> callback) {}
    public String getToken() { return ""; }
    public int getVersion() { return 0; }
    public void setNotificationEnabled(boolean enabled) {}
    public boolean containsMessages(List<Message2> messages) { return false; }
    public Message2 insertMessage(Message2 message) { return null; }
    public boolean isTop(Conversation.ConversationType type, String targetId, String channelId) { return false; }
    public Message2 saveMessage(Conversation.ConversationType conversationType, String senderId, String targetId, String extra, int messageId) { return null; }
    public int getUnreadCount(Conversation.ConversationType conversationType, String targetId, String channelId) { return 0; }
    public void sendCommand(String channelId, String targetId, String[] config, CommandCallback callback) {}
    public void setOption(ConfigCallback configCallback) {}
    public void setExpiry(Conversation.ConversationType conversationType, String targetId, String channelId, long timestamp, int direction, ValueCallback<List<Message2>> callback) {}
    public List<Message2> getHistoryMessagesSince(Conversation.ConversationType conversationType, String targetId, String channelId, long timestamp, int count) { return null; }
    public List<GroupMember> getMembers(ConversationTarget conversationTarget) { return null; }
    public void setMessageStatus(Conversation.ConversationType conversationType, String targetId, String channelId, long time, ActionCallback callback) {}
    public List<Conversation> getBlacklist(String string) { return null; }
    public void updateMessage(Message2 message, SendProgressCallback<String> callback) {}
    public List<Conversation> getConversations(String channelType, long timestamp, int count) { return null; }
    public List<Conversation> getStatuses(int[] conversationTypes, String extra) { return null; }
    public void setLogEnabled(boolean enabled) {}
    public void setMessageExpire(Conversation.ConversationType conversationType, String targetId, String channelId, long timestamp, ActionCallback callback) {}
    public void sendReadReceipt(String channelId, int userTypeValue, String[] uuids, String messageType, String params, ActionCallback callback) {}
    public void sendSystemMessage(String channelId, String extra, String messageType, String nickname, String portrait, ActionCallback callback) {}
    public void sendCustomMessage(String channelId, String extra, String messageType, String nickname, String portrait, int numberOfTimes, ActionCallback callback) {}
    public void setSyncPolicy(Conversation.ConversationType conversationType, String targetId, String channelId, Conversation.NotificationLevel notificationLevel, ValueCallback<Integer> callback) {}
    public String getSenderId(Conversation.ConversationType conversationType, String targetId, String channelId) { return ""; }
    public void getGroupInfo(int conversationTypeValue, String token, ValueCallback<Long> callback) {}
    public void sendRawMessage(Conversation.ConversationType conversationType, String targetId, int messageType, String uuid, SendProgressCallback<String> callback) {}
    public void setTimeout(String roomId, int i, ValueCallback<List<RtcUserData>> callback) {}
    public void sendNotification(String channelId, ActionCallback callback) {}
    public void setConfig(int config, ValueCallback<Integer> callback) {}
    public boolean setDraft(Conversation.ConversationType conversationType, String targetId, String channelId, String userId) { return false; }
    public Conversation getConversation(Conversation.ConversationType conversationType, String targetId, String channelId) { return null; }
    public int getState(Conversation.ConversationType type, String targetId, String channelId) { return 0; }
    public List<Message2> getChatRooms(String channelId, Conversation.ConversationType conversationType, String messageId, long timestamp, int count, int direction) { return null; }
    public void setSignalingCallback(SignalingCallback signalingCallback) {}
    public void setInterceptor(Interceptor rtcInterceptor) {}
    public List<Conversation> getMessagesForUsers(int[] conversationType, String extra) { return null; }
    public boolean checkVersion(int versionCode, String channelType) { return false; }
    public void updateProfile(String channelId, int conversationTypeValue, Map extra, String messageType, String params, ActionCallback callback) {}
    public String getAppKey() { return ""; }
    public void sendMultiple(String targetId, int conversationTypeValue, String toUserId, String forwardUid, String uuidList, String title, String summary, String options, ActionCallback callback) {}
    public void flush() {}
    public void subscribe(String channelId, ValueCallback<Result> callback) {}
    public String getSessionId() { return ""; }
    public List<Message2> searchHistory(String keyword, int type, String channelId, String extra, long before, long after, int index, int direction) { return null; }
    public int getStatus(String channelId, boolean isGroup) { return 0; }
    public boolean isRunning(int status, Message2.SentStatus sentStatus) { return false; }
    public void setAdmins(List<String> userIds, PairCallback<Integer,Integer> callback) {}
    public void setTag(String channelId, String key) {}
    public boolean isValid(int code, String name, String extra, long timestamp) { return false; }
    public void setPushToken(ValueCallback<String> callback) {}
    public boolean hasAccess(int conversationTypeValue, Message2.MessageDirection messageDirection) { return false; }
    public boolean verifyChecksum(int index, byte[] checksum, String secret) { return false; }
    public void setUnread(String channelId, int count) {}
    public Message2 getLatestMessage(int index, String channelId, String key) { return null; }
    public void setDeviceInfo(PairCallback<String,String> callback) {}
    public void sendImage(Message2 message, String[] toUserIds, String forwardUid, String uuidList, MediaCallback<Message2> callback) {}
    public boolean isDuplicate(String channelId, String uuid) { return false; }
    public List<Message2> searchMessages(String keyword, Conversation.ConversationType conversationType, String sessionId, String extra, int count, long newerThan) { return null; }
    public void sendBatchCustom(String userId, int groupId, String[] userIdList, ValueCallback<Map<String,String>> callback) {}
    public void syncHistory(ActionCallback callback) {}
    public void fetchUsers(List<GroupInfo> groupInfoList, ActionCallback callback) {}
    public void fetchTag(String topic, ActionCallback callback) {}
    public void setUserAlias(String userId, String name, ActionCallback callback) {}
    public List<Message2> getMessagesFiltered(Conversation.ConversationType conversationType, String targetId, String channelId, List<String> eventTypes, long offset, int count, boolean ascending) { return null; }
    public void setAlias(String name, String channelId) {}
    public void updateGroupInfo(List<String> uuidList, String type, ActionCallback callback) {}
    public void loadHistory(String channelId, ActionCallback callback) {}
    public void removeCache(String cmd) {}
    public void sendGroupMessage(String topic, int conversationTypeValue, String[] recipients, String message, String payload, ActionCallback callback) {}
    public void removeFriends(List<String> userIds) {}
    public void setRecordStatus(String cmd, ValueCallback<Long> callback) {}
    public boolean checkStatus(String channelId, Conversation.ConversationType[] conversationTypes) throws IllegalAccessException { return false; }
    public boolean isBlocked(Conversation.ConversationType type, String targetId, String channelId) { return false; }
    public void setConversationStatusListener(NativeObject.ConversationStatusListener conversationStatusListener) {}
    public void setRetry(String channelId, int types, ActionCallback callback) {}
    public void updateDraft(Message2 message, String isTop, String groupId, MediaCallback<Message2> callback) {}
    public void sendMessages(Conversation.ConversationType conversationType, String targetId, String channelId, Message2[] messages, ActionCallback callback) {}
    public void leaveGroup(String channelId) {}
    public List<Conversation> getMessagesByIds(int[] messageIds) { return null; }
    public void uploadLog(PushPayload pushPayload, ActionCallback callback) {}
    public void setExtras(Map extraData) {}
    public void applyExtras() {}
    public void sendBinary(String channelId, byte[] message, String events, Message2 info, ActionCallback callback) {}
    public boolean setTop(Conversation.ConversationType type, String targetId, String channelId, boolean clearNum, boolean clearTop) { return false; }
    public boolean isGroupMember(Conversation.ConversationType conversationType, String targetId, String channelId) { return false; }
    public Map exchangeData(String method, String communication, Map extra) { return null; }
    public void setProgressListener(ValueCallback<String> callback) {}
    public void setMessageAttrs(String userId, String targetId, String channelId, String messageId, String[] productValues, ActionCallback callback) {}
    public void sendWithFlags(Message2 message, String channelId, String extra, MessageOptions messageOptions, String[] options, boolean notificationFirst, MessageCallback<Message2> callback) {}
    public void sendMediaMessage(String targetId, int status, String ts, String uuid, String executionId, String type, ActionCallback callback) {}
    public void registerExpansionListener(ExpansionListener listener) {}
    public void sendRecall(String cmdName, int conversationTypeValue, int limit, String content, String extras, PairCallback<List<RtcUserData>,Object[]> callback) {}
    public boolean hasPermission(Conversation.ConversationType conversationType, String channel, String event, String targetId, String extra) { return false; }
    public void setServerAddresses(String[] addresses) {}
    public List<Message2> getMessagesByObjectName(Conversation.ConversationType conversationType, String targetId, String channelId, String objectName, long timestamp, int count, boolean ascending) { return null; }
    public long getSendTime(int messageId) { return 0; }
    public void requestRemoteData(String first, String second, String third, PairCallback<Integer,NativeObject.RemoteData[]> callback) {}
    public void setStatusChangeListener(NativeObject.StatusChangeListener statusChangeListener) {}
    public boolean clearConversationsByTypes(int[] types) { return false; }
    public void addMembers(ConversationTarget target, List<String> userIds, ActionCallback callback) {}
    public List<Conversation> getConversationListByPage(int[] conversationTypes, long timestamp, int count, String channelId) { return null; }
    public void sendRtcPing(String roomId, ActionCallback callback) {}
    public List<TagInfo> getTags() { return null; }
    public void getUploadToken(String key, int type, int flags, ValueCallback<String> callback) {}
    public Message2 getMessage(int messageId) { return null; }
    public void updateAttributes(Map attributes, String key, ActionCallback callback) {}
    public void putInnerDatum(String roomId, int type, String key, String value, String messageType, String content, ActionCallback callback) {}
    public boolean useRtcOnly() { return false; }
    public void sendSignal(String roomId, ActionCallback callback) {}
    public void addTargets(String key, List<ConversationTarget> targets, ActionCallback callback) {}
    public List<Message2> searchMessagesByUser(String userId, Conversation.ConversationType conversationType, String targetId, String channelId, int count, long timestamp) { return null; }
    public void queryUnreadCount(Conversation.ConversationType conversationType, String targetId, String channelId, ValueCallback<Integer> callback) {}
    public List<Conversation> getConversationsByChannel(int[] conversationTypes, String channelId) { return null; }
    public boolean clearMessages(Conversation.ConversationType conversationType, String targetId, String channelId) { return false; }
    public boolean deleteMessages(Conversation.ConversationType conversationType, String targetId, String channelId) { return false; }
    public void addFriends(List<String> userIds) {}
    public void updateTag(TagInfo tagInfo, ActionCallback callback) {}
    public boolean containsUser(ConversationTarget target, String userId) { return false; }
    public String getConfigValue(int key) { return ""; }
    public int getUnreadCountByTypes(String channelId, boolean containBlocked, Conversation.ConversationType[] conversationTypes) { return 0; }
    public boolean updateReadTime(String targetId, int conversationTypeValue, String channelId, long timestamp) { return false; }
    public void getRemoteHistory(String targetId, String channelId, long timestamp, String key, NativeObject.HistoryCallback callback) {}
    public void getOuterData(String roomId, int type, String[] keys, ValueCallback<Map<String,String>> callback) {}
    public int getMessageCount(String channelId) { return 0; }
    public void fetchToken(int type, String key, String extra, ValueCallback<String> callback) {}
    public List<Message2> getLatestMessages(Conversation.ConversationType conversationType, String targetId, String channelId, int count) { return null; }
    public long getTimeOffset() { return 0; }
    public void getRemoteMessages(Conversation.ConversationType conversationType, String targetId, String channelId, HistoryMessageOption option, ValueCallback<List<Message2>> callback) {}
    public List<SearchResult> searchConversations(String keyword, int[] conversationTypes, String[] objectNames, String channelId) { return null; }
    public void getRtcUsers(String roomId, int i, ValueCallback<List<RtcUserData>> callback) {}
    public void setUserStatus(String status) {}
    public void addTag(TagInfo tagInfo, ActionCallback callback) {}
    public void setTargetEnabled(String key, ConversationTarget target, String string, boolean enabled, ActionCallback callback) {}
    public void removeTargets(String key, List<ConversationTarget> targets, ActionCallback callback) {}
    public void downloadMediaMessage(Message2 message, DownloadCallback<Message2> callback) {}
    public List<Message2> getUnreadMentionedMessages(Conversation.ConversationType conversationType, String targetId, String channelId) { return null; }
    public boolean setOfflineRange(long start, long end) { return false; }
    public int getTotalUnreadCount(Conversation[] conversations) { return 0; }
    public void deleteRemoteData(String key, ActionCallback callback) {}
    public void getRtcUserDatas(String roomId, String[] userIds, ValueCallback<List<RtcUserData>> callback) {}
    public void getUserInfo(String userId, PairCallback<String,Integer> callback) {}
    public void syncData(String key, ActionCallback callback) {}

    public interface JoinListener<T> {
        default void onProgress(int progress) {
        }

        default void onError(int errorCode) {
        }

        default void onSuccess(T result) {
        }

        default void onCancel() {
        }

        default void onComplete(String value) {
        }
    }

    public interface ConnectionCallback {
        default void onStatusChanged(int status) {
        }
    }

    public interface MessageCallback<T> {
        default void onSuccess(T message) {
        }

        default void onError(T message, int errorCode) {
        }
    }

    public interface ConfigCallback {
    }

    public interface ValueCallback<T> {
        default void onSuccess(T value) {
        }

        default void onError(int errorCode) {
        }
    }

    public interface TokenResultCallback<T> {
        default void onSuccess(T value) {
        }

        default void onError(int errorCode) {
        }
    }

    public interface SendProgressCallback<T> {
        default void onAttached(int id) {
        }

        default void onProgress(int progress) {
        }

        default void onComplete(T value) {
        }

        default void onError(int errorCode) {
        }
    }

    public interface SignalingCallback {
    }

    public interface Interceptor {
    }

    public interface PairCallback<A, B> {
        default void onSuccess(A first, B second) {
        }

        default void onError(int errorCode) {
        }
    }

    public interface MediaCallback<T> {
        default void onProgress(T message, int progress) {
        }

        default void onSuccess(T message) {
        }

        default void onError(T message, int errorCode) {
        }

        default void onCancel(T message) {
        }
    }

    public interface ActionCallback {
        default void onSuccess() {
        }

        default void onError(int errorCode) {
        }
    }

    public interface DownloadCallback<T> {
        default void onProgress(int progress) {
        }

        default void onSuccess(T value) {
        }

        default void onError(int errorCode) {
        }

        default void onCancel() {
        }
    }

    /** A subscription result: its value. */
    public static class Result {
        private final int value;

        public Result(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
