/*
 * Declares the calls that client code makes on the messaging service, from sending and downloading
 * messages to many query, setting and listener calls, along with Stub, the Binder base class that
 * a service implementation extends. The Stub constructor registers the object under DESCRIPTOR,
 * and Stub.asInterface looks up that registration, so a caller holding the service's binder gets
 * the implementation itself and calls it as ordinary Java methods. There is no proxy class, so a
 * binder from another process yields null and no call here can cross a process boundary. Four
 * methods have default bodies that fail their callback or ignore their listener, so
 * implementations may leave those four out.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationTarget;
import io.rong.imlib.model.GroupInfo;
import io.rong.imlib.model.GroupMember;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.Message2;
import io.rong.imlib.model.MessageOptions;
import io.rong.imlib.model.PushOption;
import io.rong.imlib.model.PushPayload;
import io.rong.imlib.model.SearchResult;
import io.rong.imlib.model.TagInfo;

/**
 * The messaging service as the client side calls it. The service and the client run in one
 * process: {@link Stub#asInterface} hands back the service object itself, so calls are direct.
 */
public interface IHandler extends IInterface {

    /**
     * As an interface field it is implicitly public static final. The Stub constructor registers
     * under this string and asInterface queries with it, so a Stub is found only by this exact
     * value.
     */
    String DESCRIPTOR = "io.rong.imlib.IHandler";

    /**
     * Every method in this interface that takes a parameter whose type ends in Callback returns
     * void, so its outcome can arrive only through that object. Methods without one answer through
     * their return value or not at all.
     */
    void sendMessage(Message2 message, String pushContent, String pushData, MessageOptions options, ISendMessageCallback callback) throws RemoteException;

    void sendMediaMessage(Message2 message, String pushContent, String pushData, ISendMediaMessageCallback callback) throws RemoteException;

    /**
     * The callback is the Binder interface from IDownloadMediaMessageCallback: progress arrives as
     * an int, failure as an int error code, completion as a whole Message2, and onCancel carries
     * no argument.
     */
    void downloadMediaMessage(Message2 message, IDownloadMediaMessageCallback callback) throws RemoteException;

    /**
     * Uses IDownloadMediaFileCallback, a different type from downloadMediaMessage's callback, so
     * one callback object can serve both calls only if it implements both interfaces.
     */
    void downloadMediaFile(String mediaType, String mediaId, String mediaName, String mediaPath, IDownloadMediaFileCallback callback) throws RemoteException;

    /** RTC signaling: sends data under a method name for a room and answers with the reply bytes. */
    void sendRtcSignaling(String roomId, String method, boolean isQuery, byte[] data, RtcSignalingCallback callback) throws RemoteException;

    /** RTC heartbeat for the given rooms; the result of each goes to the ChannelListener. */
    void sendRtcHeartbeat(String[] roomIds) throws RemoteException;

    void setRtcHeartbeatListener(ChannelListener listener) throws RemoteException;

    void setRtcRoomEventListener(RtcRoomEventListener listener) throws RemoteException;

    /**
     * Every abstract method declares RemoteException, as IInterface methods do. An object obtained
     * from Stub.asInterface is called directly with no binder transport, so any such exception can
     * only come from the implementation itself.
     */
    String getVersionName() throws RemoteException;

    /** Whether host resolution through the service is on. */
    boolean isDnsEnabled() throws RemoteException;

    void solveServerHosts(String host, SolveServerHostsCallback callback) throws RemoteException;

    /** The group read-receipt version. */
    int getGroupReadReceiptVersion() throws RemoteException;

    Message2 getMessageByUid(String uid) throws RemoteException;

    /** Stores the read-receipt JSON of the message with this uid. */
    boolean updateReadReceiptRequestInfo(String uid, String receiptJson) throws RemoteException;

    // The service (LibHandlerStub) has no counterpart of the read-receipt and chat-room calls below: they answer
    // that the operation is not supported, and the listeners are not kept.

    /** Marks the message with this UId as read; the result goes to the callback. */
    default void updateMessageReceiptStatus(int conversationType, String targetId, String channelId, String messageUId, OperationCallback callback) throws RemoteException {
        // Reports failure on the calling thread before returning, and no argument is read, so no
        // success path exists. A null callback makes this default throw NullPointerException
        // instead.
        callback.onError(ErrorCode.RC_OPERATION_NOT_SUPPORT.getCode());
    }

    /**
     * Joins a chat room. {@code existing}: only when the room exists; {@code rejoin}: a rejoin after
     * the link came back. count is the number of recent messages to fetch (-1 none).
     */
    default void joinChatRoom(String chatRoomId, int count, boolean existing, boolean rejoin, int mode, OperationCallback callback) throws RemoteException {
        // None of the arguments is read, so a count of -1 or any mode or flag combination gets the
        // same single onError call. As above, a null callback throws NullPointerException.
        callback.onError(ErrorCode.RC_OPERATION_NOT_SUPPORT.getCode());
    }

    /**
     * The empty body neither stores nor calls the listener, so null is accepted and no
     * KvStatusListener event is ever delivered through this default.
     */
    default void setKvStatusListener(KvStatusListener listener) throws RemoteException {
    }

    /**
     * Same empty body as setKvStatusListener: without an override, the ChatRoomEventListener is
     * dropped.
     */
    default void setChatRoomEventListener(ChatRoomEventListener listener) throws RemoteException {
    }

    // The rest of the service's calls, as LibHandlerStub implements them.
    void setCustomInfo(LogNotifier notifier) throws RemoteException;
    void mergeRecords(String groupId, PushOption[] options, String pushContent, PushOption[] extraOptions, OperationCallback callback) throws RemoteException;
    int getCountFor(String targetId, int[] types) throws RemoteException;
    int getPendingCount() throws RemoteException;
    void resetSession() throws RemoteException;
    boolean isReady() throws RemoteException;
    void setConnectionListener(NaviContentListener listener) throws RemoteException;
    String getUsername() throws RemoteException;
    String getUserId() throws RemoteException;
    void setLanguage(String language, String region, OperationCallback listener) throws RemoteException;
    String getToken() throws RemoteException;
    void disconnect() throws RemoteException;
    void clearCache() throws RemoteException;
    void reset() throws RemoteException;
    void setConnectionStatusListener(ConnectionStatusListener listener) throws RemoteException;
    void setNotificationEnabled(boolean enabled) throws RemoteException;
    void setCallback(String transactionId, MessageResultCallback callback) throws RemoteException;
    void sendWithOptions(Message2 message, String pushTitle, String pushContent, ISendMessageCallback callback) throws RemoteException;
    boolean containsMessages(List<Message2> messages) throws RemoteException;
    Message2 insertMessage(Message2 message) throws RemoteException;
    boolean isTop(int targetTypeValue, String targetId, String channelId) throws RemoteException;
    Message2 saveMessage(Message2 message) throws RemoteException;
    int getUnreadCount(Conversation conversation) throws RemoteException;
    void sendCommand(String channelId, String targetId, String[] config, CommandCallback callback) throws RemoteException;
    boolean isUserBlocked(String userId) throws RemoteException;
    void setPushConfig(PushConfigListener option) throws RemoteException;
    void setExpiry(Conversation conversation, long timestamp, int direction, MessageResultCallback callback) throws RemoteException;
    List<Message2> getGroupMessages(Conversation conversation, long timestamp, int count) throws RemoteException;
    void writeLog(int level, String tag, String message, String extra, long time) throws RemoteException;
    List<GroupMember> getMembers(ConversationTarget conversationTarget) throws RemoteException;
    void connect(String targetId, boolean clearNum, boolean clearTop, TokenCallback callback) throws RemoteException;
    void setMessageStatus(Conversation conversation, long time, OperationCallback callback) throws RemoteException;
    List<Conversation> getBlacklist() throws RemoteException;
    void updateMessage(Message2 message, UploadCallback callback) throws RemoteException;
    void scheduleMessage(Conversation conversation, long timestamp, int count, HistoryCallback callback) throws RemoteException;
    List<Conversation> getConversations(String channelType, long timestamp, int count) throws RemoteException;
    void setPriority(String extra, int[] conversationTypes, int level, ConversationListCallback listener) throws RemoteException;
    void setLogEnabled(boolean enabled) throws RemoteException;
    void setMessageExpire(Conversation conversation, long timestamp, OperationCallback callback) throws RemoteException;
    void setQuota(String channelId, int quota, ConversationListCallback listener) throws RemoteException;
    void sendReadReceipt(String channelId, int userTypeValue, String[] uuids, String messageType, String params, OperationCallback callback) throws RemoteException;
    long getTimestamp() throws RemoteException;
    void sendSystemMessage(String channelId, String extra, String messageType, String nickname, String portrait, OperationCallback callback) throws RemoteException;
    void sendCustomMessage(String channelId, String extra, String messageType, String nickname, String portrait, int numberOfTimes, OperationCallback callback) throws RemoteException;
    void setSyncPolicy(int targetTypeValue, String targetId, String channelId, int maxItems, LongCallback listener) throws RemoteException;
    String getSenderId(Conversation conversation) throws RemoteException;
    void markAsRead(Message2 message, OperationCallback callback) throws RemoteException;
    boolean hasMediaTask(String transactionId) throws RemoteException;
    void requestChannelInfo(String transactionId, OperationCallback callback) throws RemoteException;
    void getGroupInfo(int conversationTypeValue, String token, CompletionCallback callback) throws RemoteException;
    void sendRawMessage(Conversation conversation, int messageType, String uuid, RawMessageCallback callback) throws RemoteException;
    void setTimeout(String roomId, int i, RtcUserDataCallback callback) throws RemoteException;
    void sendNotification(String channelId, OperationCallback callback) throws RemoteException;
    void setConfig(int config, SettingCallback configListener) throws RemoteException;
    boolean saveConversationDraft(Conversation conversation, String draft) throws RemoteException;
    Conversation getConversation(int conversationTypeValue, String targetId, String channelId) throws RemoteException;
    int getState(int stateValue, String targetId, String channelId) throws RemoteException;
    int getStatusCode(int type, String ts, String channelId) throws RemoteException;
    List<Message2> getChatRooms(String channelId, int conversationTypeValue, String messageId, long timestamp, int count, int direction) throws RemoteException;
    void setAutoConnect(boolean enabled) throws RemoteException;
    void setOnReceiveListener(SignalingListener receiveListener) throws RemoteException;
    void setInterceptor(MessageInterceptor interceptor) throws RemoteException;
    List<Conversation> getRawMessagesForUser(int[] conversationType, String extra) throws RemoteException;
    void forwardMessage(Message2 message, String pushContent, String pushData, String[] userIds, MessageOptions options, ISendMessageCallback callback) throws RemoteException;
    boolean checkVersion(int versionCode, String channelType) throws RemoteException;
    /**
     * Map is a raw type here and in setExtras, exchangeData and updateAttributes, so the compiler
     * checks neither keys nor values, and callers reading entries need unchecked casts.
     */
    void updateProfile(String channelId, int conversationTypeValue, Map extra, String messageType, String params, OperationCallback callback) throws RemoteException;
    void registerMessageTypes(List<String> typeNames) throws RemoteException;
    String getAppKey() throws RemoteException;
    void setOnReceiveMessageListener(OnReceiveMessageListener listener) throws RemoteException;
    void sendMultiple(String targetId, int conversationTypeValue, String toUserId, String forwardUid, String uuidList, String title, String summary, String options, OperationCallback callback) throws RemoteException;
    void registerMessageType(String className) throws RemoteException;
    void flush() throws RemoteException;
    /**
     * Takes a Conversation, so it overloads rather than overrides Object.toString(); string
     * concatenation and logging of the service object still use the no-argument toString.
     */
    String toString(Conversation conversation) throws RemoteException;
    void subscribe(String channelId, SubscribeCallback callback) throws RemoteException;
    String getSessionId() throws RemoteException;
    List<Message2> searchHistory(String keyword, int type, String channelId, String extra, long before, long after, int index, int direction) throws RemoteException;
    int getStatus(String channelId, boolean isGroup) throws RemoteException;
    boolean isRunning(int status, int tx) throws RemoteException;
    void setAdmins(List<String> userIds, SubscribeCallback callback) throws RemoteException;
    void setTag(String channelId, String key) throws RemoteException;
    boolean isValid(int code, String name, String extra, long timestamp) throws RemoteException;
    void setPushToken(StringCallback pushListener) throws RemoteException;
    boolean hasAccess(int conversationTypeValue, int directionValue) throws RemoteException;
    boolean verifyChecksum(int index, byte[] checksum, String secret) throws RemoteException;
    void setUnread(String channelId, int count) throws RemoteException;
    Message2 getLatestMessage(int index, String channelId, String key) throws RemoteException;
    void setDeviceInfo(DeviceInfoCallback callback) throws RemoteException;
    void sendImage(Message2 message, String[] toUserIds, String forwardUid, String uuidList, ISendMediaMessageCallback callback) throws RemoteException;
    List<Message2> searchMessages(String keyword, int type, String sessionId, String extra, int count, long newerThan) throws RemoteException;
    void sendBatchCustom(String userId, int groupId, String[] userIdList, MapCallback callback) throws RemoteException;
    void queryAll(OperationCallback callback) throws RemoteException;
    void fetchUsers(List<GroupInfo> groupInfoList, OperationCallback callback) throws RemoteException;
    void setTopic(String topic, OperationCallback callback) throws RemoteException;
    void setUserAlias(String userId, String name, OperationCallback callback) throws RemoteException;
    List<Message2> getMessagesFiltered(Conversation mConversationId, List<String> eventTypes, long offset, int count, boolean ascending) throws RemoteException;
    void setAlias(String name, String channelId) throws RemoteException;
    void updateGroupInfo(List<String> uuidList, String type, OperationCallback callback) throws RemoteException;
    void loadHistory(String channelId, OperationCallback callback) throws RemoteException;
    void removeCache(String cmd) throws RemoteException;
    void sendGroupMessage(String topic, int conversationTypeValue, String[] recipients, String message, String payload, OperationCallback callback) throws RemoteException;
    void removeFriends(List<String> userIds) throws RemoteException;
    boolean setDraft(Conversation conversation, String draft) throws RemoteException;
    void getRecordStatus(String cmd, LongCallback callback) throws RemoteException;
    boolean checkStatus(String channelId, int[] types) throws RemoteException;
    boolean isBlocked(int conversationType, String targetId, String channelId) throws RemoteException;
    void setFilter(ConversationStatusFilter filter) throws RemoteException;
    void setRetry(String channelId, int types, OperationCallback callback) throws RemoteException;
    void cancelAllDownloadMediaMessage(OperationCallback callback) throws RemoteException;
    void sendMessages(int conversationTypeValue, String targetId, String channelId, Message2[] messages, OperationCallback callback) throws RemoteException;
    void leaveGroup(String channelId) throws RemoteException;
    List<Conversation> getMessagesByIds(int[] messageIds) throws RemoteException;
    void setPreview(Message2 message, OperationCallback callback) throws RemoteException;
    void uploadLog(PushPayload pushPayload, OperationCallback callback) throws RemoteException;
    void setExtras(Map extraData) throws RemoteException;
    void sendFile(Message2 fileMessage, String friendId, String topId, String[] userIds, ISendMessageCallback callback) throws RemoteException;
    void sendBinary(String channelId, byte[] message, String events, Message2 info, OperationCallback callback) throws RemoteException;
    boolean setConversationTopStatus(int conversationType, String targetId, String channelId, boolean clearNum, boolean clearTop) throws RemoteException;
    boolean isGroupMember(Conversation conversation) throws RemoteException;
    Map exchangeData(String method, String communication, Map extra) throws RemoteException;
    void setProgressListener(StringCallback dataListener) throws RemoteException;
    void setMessageAttrs(String userId, String targetId, String channelId, String messageId, String[] productValues, OperationCallback callback) throws RemoteException;
    void sendWithFlags(Message2 message, String channelId, String extra, String[] options, MessageOptions messageOptions, boolean notificationFirst, ISendMessageCallback callback) throws RemoteException;
    void registerListener(ExpansionListener listener) throws RemoteException;
    void setRecallStatusOfconversationType(String cmdName, int conversationTypeValue, int limit, String content, String extras, RtcUserListCallback listener) throws RemoteException;
    boolean hasPermission(int type, String channel, String event, String targetId, String extra) throws RemoteException;
    void setServerAddresses(String[] addresses) throws RemoteException;
    List<Message2> getMessagesByObjectName(Conversation conversation, String objectName, long timestamp, int count, boolean ascending) throws RemoteException;
    long getSendTime(int messageId) throws RemoteException;
    void requestRemoteData(String first, String second, String third, RemoteDataCallback callback) throws RemoteException;
    void setStatusChangeListener(StatusListener listener) throws RemoteException;
    boolean clearConversationsByTypes(int[] types) throws RemoteException;
    void addMembers(ConversationTarget target, List<String> userIds, OperationCallback callback) throws RemoteException;
    void getConversationListByPage(int[] conversationTypes, long timestamp, int count, String channelId, int batchSize, ConversationListCallback listener) throws RemoteException;
    void sendRtcPing(String roomId, OperationCallback callback) throws RemoteException;
    List<TagInfo> getTags() throws RemoteException;
    void getUploadToken(String key, int type, int flags, StringCallback callback) throws RemoteException;
    Message2 getMessage(int messageId) throws RemoteException;
    void updateAttributes(Map attributes, String key, OperationCallback callback) throws RemoteException;
    void putInnerDatum(String roomId, int type, String key, String value, String messageType, String content, OperationCallback callback) throws RemoteException;
    boolean useRtcOnly() throws RemoteException;
    void sendSignal(String roomId, OperationCallback callback) throws RemoteException;
    void addTargets(String key, List<ConversationTarget> targets, OperationCallback callback) throws RemoteException;
    boolean checkGroupMember(Conversation conversation) throws RemoteException;
    List<Message2> searchMessagesByUser(String userId, int type, String targetId, String channelId, int count, long timestamp) throws RemoteException;
    void queryUnreadCount(int conversationTypeValue, String targetId, String channelId, LongCallback listener) throws RemoteException;
    void getConversationsByChannel(int[] conversationTypes, String channelId, int count, ConversationListCallback listener) throws RemoteException;
    boolean clearMessages(Conversation conversation) throws RemoteException;
    boolean deleteMessages(Conversation conversation) throws RemoteException;
    void addFriends(List<String> userIds) throws RemoteException;
    void updateTag(TagInfo tagInfo, OperationCallback callback) throws RemoteException;
    boolean containsUser(ConversationTarget target, String userId) throws RemoteException;
    String getConfigValue(int key) throws RemoteException;
    int getUnreadCountByTypes(String channelId, int[] types, boolean containBlocked) throws RemoteException;
    boolean updateReadTime(String targetId, int conversationTypeValue, String channelId, long timestamp) throws RemoteException;
    void getRemoteHistory(String targetId, String channelId, long timestamp, String key, RemoteHistoryCallback callback) throws RemoteException;
    void getOuterData(String roomId, int type, String[] keys, MapCallback callback) throws RemoteException;
    int getMessageCount(String channelId) throws RemoteException;
    void setNaviCacheEnabled(boolean enabled) throws RemoteException;
    void fetchToken(int type, String key, String extra, StringCallback callback) throws RemoteException;
    List<Message2> getLatestMessages(Conversation conversation, int count) throws RemoteException;
    long getTimeOffset() throws RemoteException;
    void getRemoteMessages(Conversation conversation, HistoryMessageOption option, MessageResultCallback callback) throws RemoteException;
    List<SearchResult> searchConversations(String keyword, int[] conversationTypes, String[] objectNames, String channelId) throws RemoteException;
    void cancelMediaDownload(Message2 message, OperationCallback callback) throws RemoteException;
    void getRtcUsers(String roomId, int i, RtcUserDataCallback callback) throws RemoteException;
    void setUserStatus(String status) throws RemoteException;
    int getConnectionStatus() throws RemoteException;
    void addTag(TagInfo tagInfo, OperationCallback callback) throws RemoteException;
    void setTargetEnabled(String key, ConversationTarget target, boolean enabled, OperationCallback callback) throws RemoteException;
    void removeTargets(String key, List<ConversationTarget> targets, OperationCallback callback) throws RemoteException;
    List<Message2> getUnreadMentionedMessages(int conversationTypeValue, String targetId, String channelId) throws RemoteException;
    boolean setOfflineRange(long start, long end) throws RemoteException;
    int getTotalUnreadCount(Conversation[] conversations) throws RemoteException;
    void deleteRemoteData(String key, OperationCallback callback) throws RemoteException;
    void getRtcUserDatas(String roomId, String[] userIds, RtcUserDataCallback callback) throws RemoteException;
    void getUserInfo(String userId, UserInfoCallback callback) throws RemoteException;
    void syncData(String key, OperationCallback callback) throws RemoteException;
    /**
     * Overloads the four-argument sendMediaMessage above. The argument counts differ (7 here, 4
     * there), so a call never matches both, and this one reports through an OperationCallback
     * rather than an ISendMediaMessageCallback.
     */
    void sendMediaMessage(String targetId, int status, String ts, String uuid, String executionId, String type, OperationCallback callback) throws RemoteException;

    /**
     * Implementations extend this class and supply every abstract method; the four defaults may be
     * left out. It defines no transaction codes and does not override onTransact, so its methods
     * are reachable only through a direct reference.
     */
    abstract class Stub extends Binder implements IHandler {

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns the
            // object itself; asInterface depends on this to find the service.
            attachInterface(this, DESCRIPTOR);
        }

        /** The service object living in this process, or null when the binder is another process's. */
        public static IHandler asInterface(IBinder binder) {
            // A null binder gives null rather than an exception, so callers must check the result.
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // instanceof is false for a null result, so this returns null both for a binder from
            // another process, where queryLocalInterface finds nothing, and for a local object
            // that is not an IHandler. Example: a binder whose local interface was registered
            // under a different descriptor yields null here.
            return local instanceof IHandler ? (IHandler) local : null;
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the binder, so asInterface(stub.asBinder()) returns the same
            // stub.
            return this;
        }
    }
}
