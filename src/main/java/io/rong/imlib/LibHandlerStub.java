package io.rong.imlib;

import android.content.Context;
import android.os.RemoteException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.rong.common.RongTrace;
import io.rong.common.logging.RongLogger;
import io.rong.common.report.StatisticsReporter;
import io.rong.imlib.dns.HostResolveCallback;
import io.rong.imlib.dns.HostResolver;
import io.rong.imlib.dns.ResolveResult;
import io.rong.imlib.env.EnvHelper;
import io.rong.imlib.executor.ExecutorManager;
import io.rong.imlib.http.MessageData;
import io.rong.imlib.http.upload.UploadManager;
import io.rong.imlib.media.download.DownloadTaskManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Conversation.NotificationLevel;
import io.rong.imlib.model.ConversationTarget;
import io.rong.imlib.model.GroupInfo;
import io.rong.imlib.model.GroupMember;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.Message2;
import io.rong.imlib.model.MessageOptions;
import io.rong.imlib.model.MessageResult;
import io.rong.imlib.model.ParcelConverter;
import io.rong.imlib.model.PushOption;
import io.rong.imlib.model.PushPayload;
import io.rong.imlib.model.RtcUserData;
import io.rong.imlib.model.SearchResult;
import io.rong.imlib.model.TagInfo;
import io.rong.imlib.navigation.NavigationClient;
import io.rong.imlib.navigation.NavigationManager;
import io.rong.rtlog.core.RtLogManager;

/**
 * Each public method overrides a member of IHandler.Stub. Beyond the four fields below the stub
 * keeps no per-call state, so calls arriving on different Binder threads share the same engine,
 * context, flag and token.
 */
public class LibHandlerStub extends IHandler.Stub {

    /**
     * Application context captured once at construction and passed to HeartbeatManager, DnsManager
     * and EnvHelper.envInfo whenever a heartbeat action or a statistics report needs one.
     */
    private Context mContext;
    /**
     * volatile because the connection status callback reads it without taking the lock that
     * connect and disconnect hold while writing it. It is true from a disconnect call until the
     * next connect call and starts out false.
     */
    private volatile boolean disconnected;
    /**
     * The process-wide engine returned by RtcEngine.getInstance(); every other method assumes init
     * has already run on it in the constructor.
     */
    private RtcEngine engine;
    /**
     * Holds the token most recently handed to connect's success callback; each successful connect
     * overwrites it and nothing here clears it.
     */
    private String cmdToken;

    /**
     * Calls init with the app key and secret on the shared engine every time a stub is built, so
     * constructing a second stub calls init again on the same instance rather than on a fresh one.
     */
    public LibHandlerStub(Context context, String appKey, String appSecret) {
        mContext = context;
        engine = RtcEngine.getInstance();
        engine.init(mContext, appKey, appSecret);
    }

    /**
     * Installs a logger listener that relays level changes, log lines and flush requests to the
     * remote notifier. Each relay catches its own exceptions and only prints them, so a dead
     * notifier cannot break logging; only a runtime failure while installing the listener is
     * reported and rethrown.
     */
    @Override
    public void setCustomInfo(final LogNotifier notifier) throws RemoteException {
        try {
            RongLogger.setLogListener(new RongLogger.LogListener() {
                @Override
                public void onLevel(int level) {
                    try {
                        notifier.onLevel(level);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLog(String message, int level) {
                    try {
                        notifier.onLog(message, level);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFlush() {
                    try {
                        notifier.onFlush();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Hands the merge request and both option arrays to the engine with a CallbackAdapter for the
     * result. Every exception, checked or not, is printed and logged but not rethrown, so the
     * Binder caller returns normally and gets no error from this method itself.
     */
    @Override
    public void mergeRecords(String groupId, PushOption[] options, String pushContent, PushOption[] extraOptions, final OperationCallback callback) throws RemoteException {
        try {
            engine.mergeRecords(groupId, options, pushContent, extraOptions, new CallbackAdapter(callback));
        } catch (Exception e) {
            e.printStackTrace();
            RongLogger.e("LibHandlerStub", "RTCSetUserResource - " + e.toString());
        }
    }

    /**
     * Looks up a stored message by its unique id. logAndRethrow always throws, so the return null
     * after the catch exists only because Java requires a value-returning method to end in a
     * return; every later method with this shape works the same way.
     */
    @Override
    public Message2 getMessageByUid(String messageUid) throws RemoteException {
        try {
            return engine.getMessageByUid(messageUid);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * Counts for one target across several conversation types given as numeric codes. A null or
     * empty array skips the engine entirely and the method returns the initial 0.
     */
    @Override
    public int getCountFor(String targetId, int[] types) throws RemoteException {
        int result = 0;
        if (types != null && types.length != 0) {
            try {
                ConversationType[] conversationTypes = new ConversationType[types.length];
                for (int i = 0; i < types.length; i++) {
                    // Each code is converted separately, so for types {1, 3} the engine receives a
                    // two-element ConversationType array in the same order; whatever fromValue
                    // returns for a code is passed on unchecked.
                    conversationTypes[i] = ConversationType.fromValue(types[i]);
                }
                result = engine.getCountFor(targetId, conversationTypes);
            } catch (RuntimeException e) {
                logAndRethrow(e);
            }
        }

        return result;
    }

    /**
     * No try here, so a runtime exception from the engine propagates to the caller without a
     * statistics report.
     */
    @Override
    public int getPendingCount() throws RemoteException {
        return engine.getPendingCount();
    }

    /**
     * Forwards straight to the engine; a runtime failure is reported as an IPC crash event and
     * then rethrown to the caller.
     */
    @Override
    public void resetSession() throws RemoteException {
        try {
            engine.resetSession();
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Answers with the engine's initialization state, read directly with no exception handling.
     */
    @Override
    public boolean isDnsEnabled() throws RemoteException {
        return engine.isInitialized();
    }

    /**
     * Reads readiness from the engine; like getPendingCount it has no try, so failures propagate
     * unreported.
     */
    @Override
    public boolean isReady() throws RemoteException {
        return engine.isReady();
    }

    /**
     * Used for exceptions thrown by remote callbacks. It files the L_CRASH_IPC_RMT_E event with
     * two values, a stack trace and environment info, matching the two keys in "stacks|env", then
     * prints the trace. It never rethrows, so the engine callback that caught the exception
     * carries on normally.
     */
    private void logException(Exception e) {
        StatisticsReporter.report(1, 1, StatisticsReporter.StatisticsEvent.L_CRASH_IPC_RMT_E.getValue(), "stacks|env", StatisticsReporter.getStackTraceString(e), EnvHelper.envInfo(mContext, e.toString()));
        e.printStackTrace();
    }

    /**
     * Used around direct engine calls. It files the L_CRASH_IPC_RTM_F event with the same stack
     * and environment values, then throws the very same exception so it leaves the stub method
     * unchanged; because it never returns normally, code after a call to it never runs.
     */
    private void logAndRethrow(RuntimeException e) {
        StatisticsReporter.report(1, 1, StatisticsReporter.StatisticsEvent.L_CRASH_IPC_RTM_F.getValue(), "stacks|env", StatisticsReporter.getStackTraceString(e), EnvHelper.envInfo(mContext, e.toString()));
        throw e;
    }

    /**
     * Registers a navigation update hook that notifies the remote listener with no arguments.
     * Nothing catches a failure during registration; failures thrown by the listener go to
     * logException.
     */
    @Override
    public void setConnectionListener(final NaviContentListener listener) throws RemoteException {
        engine.setNaviListener(new NavigationManager.OnNaviUpdateListener() {
            @Override
            public void onNaviUpdated() {
                try {
                    listener.onNaviContentUpdated();
                } catch (Exception e) {
                    logException(e);
                }
            }
        });
    }

    /**
     * Returns the engine's user name; the empty string after the catch is never returned, since
     * logAndRethrow throws.
     */
    @Override
    public String getUsername() throws RemoteException {
        try {
            return engine.getUsername();
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return "";
    }

    /**
     * Returns the engine's user id with the same report-and-rethrow handling as getUsername.
     */
    @Override
    public String getUserId() throws RemoteException {
        try {
            return engine.getUserId();
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return "";
    }

    /**
     * Every exception is caught and only logged, so the caller cannot tell a failed call from a
     * successful one except through whatever reaches the callback.
     */
    @Override
    public void setLanguage(String language, String region, final OperationCallback listener) throws RemoteException {
        try {
            engine.setLanguage(language, region, new CallbackAdapter(listener));
        } catch (Exception e) {
            RongLogger.e("LibHandlerStub", "setRTCUserData - " + e.toString());
        }
    }

    /**
     * Calls engine.joinChatRoom with the token and extra and maps its five listener events onto
     * the remote download callback: progress, error and cancel pass through, success with a
     * Boolean becomes onStart, and completion forwards the user id. A null listener silences every
     * event but does not stop the engine call.
     */
    @Override
    public void downloadMediaFile(String appKey, String deviceId, final String token, String extra, final IDownloadMediaFileCallback listener) throws RemoteException {
        try {
            engine.joinChatRoom(appKey, deviceId, token, extra, new RtcEngine.JoinListener<Boolean>() {
                @Override
                public void onProgress(int progress) {
                    if (listener != null) {
                        try {
                            listener.onProgress(progress);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(final int errorCode) {
                    if (listener != null) {
                        try {
                            listener.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onSuccess(Boolean aBoolean) {
                    if (listener != null) {
                        try {
                            listener.onStart();
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onCancel() {
                    if (listener != null) {
                        try {
                            listener.onCancel();
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                // Unlike the other four events, a failure in the remote onComplete is only printed
                // and not reported through logException.
                @Override
                public void onComplete(String userId) {
                    if (null == listener) {
                        return;
                    }
                    try {
                        listener.onComplete(userId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Returns the engine's token, reporting and rethrowing any runtime failure.
     */
    @Override
    public String getToken() throws RemoteException {
        try {
            return engine.getToken();
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return "";
    }

    /**
     * Marks the client as disconnected and cancels the SDK heartbeat inside one lock on this stub,
     * the same lock connect takes, so a concurrent connect cannot clear the flag between the flag
     * write and the cancel.
     */
    @Override
    public void disconnect() throws RemoteException {

        synchronized (this) {
            // connect() sets the flag back to false, so status changes reach HeartbeatManager
            // again once the client connects anew.
            disconnected = true;

            try {
                // The cancel runs while the lock is still held; if it throws, the flag has already
                // been set to true and stays set while the failure is reported and rethrown.
                HeartbeatManager.getInstance().cancelSdkHeartbeat(mContext);
            } catch (RuntimeException e) {
                logAndRethrow(e);
            }
        }
    }

    /**
     * Only schedules a heartbeat through HeartbeatManager for the stored context; the engine is
     * not called.
     */
    @Override
    public void clearCache() throws RemoteException {
        try {
            HeartbeatManager.getInstance().scheduleHeartbeat(mContext);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Forwards to engine.reset with no exception handling, so a failure propagates unreported.
     */
    @Override
    public void reset() throws RemoteException {
        engine.reset();
    }

    /**
     * Registers one engine connection callback that feeds each status code to two consumers in
     * order: first the heartbeat manager, unless disconnected is set, then the remote listener if
     * one was given. A null listener is accepted, so heartbeat tracking still receives codes.
     */
    @Override
    public void setConnectionStatusListener(final ConnectionStatusListener listener) throws RemoteException {
        try {
            engine.setConnectionStatusListener(new RtcEngine.ConnectionCallback() {
                @Override
                public void onStatusChanged(int code) {
                    // Every status code is logged at debug level before either consumer sees it,
                    // including codes arriving after disconnect.
                    RongLogger.d("LibHandlerStub", "[connect] onChanged status:" + code);
                    // The heartbeat manager ignores status changes between disconnect() and the
                    // next connect(). The client listener below receives every status regardless.
                    if (!disconnected) {
                        HeartbeatManager.getInstance().onStatusChanged(mContext, code);
                    }
                    if (listener != null) {
                        try {
                            listener.onStatusChanged(code);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Reads engine.getVersion(); the local starts at 0, but a failure never returns that 0 because
     * logAndRethrow throws first.
     */
    @Override
    public int getGroupReadReceiptVersion() throws RemoteException {
        int version = 0;
        try {
            version = engine.getVersion();
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return version;
    }

    /**
     * Returns the engine's version name; the empty string after the catch is never reached.
     */
    @Override
    public String getVersionName() throws RemoteException {
        try {
            return engine.getVersionName();
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return "";
    }

    /**
     * Cancels the heartbeat before the engine's notification flag changes, for both true and
     * false. If the cancel throws, the flag is left untouched and the failure is reported and
     * rethrown.
     */
    @Override
    public void setNotificationEnabled(boolean enabled) throws RemoteException {
        try {
            HeartbeatManager.getInstance().cancelHeartbeat(mContext);
            engine.setNotificationEnabled(enabled);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Returns at once and does the work on the shared executor: the download info for
     * transactionId is looked up, wrapped in a MessageResult and handed to callback.onSuccess. The
     * trace mark before submitting and the two inside the task bracket both the wait in the queue
     * and the lookup itself.
     */
    @Override
    public void setCallback(final String transactionId, final MessageResultCallback callback) throws RemoteException {
        RongTrace.i("getDownloadInfo", "ipc getDownloadInfo");
        ExecutorManager.getInstance().getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    RongTrace.i("getDownloadInfo", "ipc getDownloadInfo start");
                    callback.onSuccess(new MessageResult(DownloadTaskManager.getInstance().getDownloadInfo(transactionId)));
                    RongTrace.i("getDownloadInfo", "ipc getDownloadInfo end");
                } catch (RemoteException e) {
                    logException(e);
                }
            }
        });
    }

    /**
     * Arguments are passed by position, so pushTitle and pushContent arrive in sendMessage as
     * toUserId and forwardUid.
     */
    @Override
    public void sendWithOptions(Message2 message, String pushTitle, String pushContent, ISendMessageCallback callback) throws RemoteException {
        try {
            // Delegates to sendMessage with null MessageOptions. A RemoteException from that path
            // is logged instead of thrown to the caller.
            sendMessage(message, pushTitle, pushContent, null, callback);
        } catch (RemoteException e) {
            logException(e);
        }
    }

    /**
     * Sends through engine.forwardMessage with a null recipient array, the same engine call
     * forwardMessage makes with explicit user ids. Success and error both hand the message object
     * to the remote callback, and a failing callback is reported without stopping the engine.
     */
    @Override
    public void sendMessage(final Message2 message, String toUserId, String forwardUid, MessageOptions options, final ISendMessageCallback callback) throws RemoteException {

        try {
            engine.forwardMessage(message, toUserId, forwardUid, options, null, new RtcEngine.MessageCallback<Message2>() {
                @Override
                public void onSuccess(Message2 message) {
                    if (callback != null) {
                        try {
                            callback.onSuccess(message);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(Message2 message, int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(message, errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Passes the list to the engine unchanged; the false after the catch is never returned.
     */
    @Override
    public boolean containsMessages(List<Message2> messages) throws RemoteException {
        try {
            return engine.containsMessages(messages);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return false;
    }

    /**
     * Returns the engine's result for the insert rather than the argument, so callers should use
     * the returned message.
     */
    @Override
    public Message2 insertMessage(Message2 message) throws RemoteException {
        try {
            return engine.insertMessage(message);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * Converts the numeric type with ConversationType.fromValue before the top-status lookup; a
     * runtime failure in either the conversion or the lookup is reported and rethrown.
     */
    @Override
    public boolean isTop(int targetTypeValue, String targetId, String channelId) throws RemoteException {
        try {
            ConversationType type = ConversationType.fromValue(targetTypeValue);
            return engine.isTop(type, targetId, channelId);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return false;
    }

    /**
     * Passes five fields pulled from the message rather than the message itself. A null message
     * throws NullPointerException inside the try, which is reported and rethrown.
     */
    @Override
    public Message2 saveMessage(Message2 message) throws RemoteException {
        try {
            return engine.saveMessage(message.getConversationType(), message.getSenderId(), message.getTargetId(), message.getExtra(), message.getMessageId());
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * Unpacks type, target id and channel id from the conversation; a null conversation fails
     * inside the try and is reported and rethrown.
     */
    @Override
    public int getUnreadCount(Conversation conversation) throws RemoteException {
        try {
            return engine.getUnreadCount(conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId());
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return 0;
    }

    /**
     * The remote CommandCallback goes to the engine unwrapped, so exceptions it throws are not
     * caught by this stub's callback handling.
     */
    @Override
    public void sendCommand(String channelId, String targetId, String[] config, CommandCallback callback) throws RemoteException {
        try {
            engine.sendCommand(channelId, targetId, config, callback);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Answers from DownloadTaskManager rather than the engine, with no exception handling around
     * the lookup.
     */
    @Override
    public boolean isUserBlocked(String userId) throws RemoteException {
        return DownloadTaskManager.getInstance().isBlocked(userId);
    }

    /**
     * A null option returns before the engine is touched; otherwise a fresh engine ConfigCallback
     * is installed through setOption.
     */
    @Override
    public void setPushConfig(PushConfigListener option) throws RemoteException {
        if (option == null) {
            return;
        }
        try {
            final RtcEngine.ConfigCallback configCallback = new RtcEngine.ConfigCallback() {

            };
            engine.setOption(configCallback);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }

    }

    /**
     * Fetches messages for the conversation around timestamp in the given direction and replies
     * asynchronously; errors go to the remote onFailure.
     */
    @Override
    public void setExpiry(Conversation conversation, long timestamp, int direction, final MessageResultCallback callback) throws RemoteException {
        try {
            engine.setExpiry(conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId(), timestamp, direction, new RtcEngine.ValueCallback<List<Message2>>() {
                @Override
                public void onSuccess(List<Message2> messages) {
                    if (callback != null) {
                        MessageResult msgResult = null;
                        try {
                            // A null or empty list reaches the remote side as a null
                            // MessageResult, while three messages, for example, are converted with
                            // ParcelConverter into a MessageResult holding three Message2 entries.
                            if (messages == null || messages.size() == 0) {
                                msgResult = null;
                            } else {
                                msgResult = new MessageResult(ParcelConverter.convert(messages, Message2.class));
                            }
                            callback.onSuccess(msgResult);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onFailure(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Synchronous history read through getHistoryMessagesSince with timestamp and count. The
     * engine's list is returned as is, so an empty list stays empty, unlike the list methods here
     * that turn empty into null.
     */
    @Override
    public List<Message2> getGroupMessages(Conversation conversation, long timestamp, int count) throws RemoteException {
        try {
            return engine.getHistoryMessagesSince(conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId(), timestamp, count);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * Writes straight to StatisticsReporter.writeLog with no engine involvement and no exception
     * handling.
     */
    @Override
    public void writeLog(int level, String tag, String message, String extra, long time) throws RemoteException {
        StatisticsReporter.writeLog(level, tag, message, extra, time);
    }

    /**
     * Null and empty member lists both come back as null, so callers must test for null rather
     * than for size zero.
     */
    @Override
    public List<GroupMember> getMembers(ConversationTarget conversationTarget) throws RemoteException {
        try {
            List<GroupMember> members = engine.getMembers(conversationTarget);
            if (members == null || members.size() == 0) {
                return null;
            }
            return members;
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * Clears disconnected under the lock before the engine call so status codes from the new
     * attempt reach the heartbeat manager. The lock is released before setReadStatus runs, so the
     * engine call itself is not serialized against disconnect.
     */
    @Override
    public void connect(String targetId, boolean clearNum, boolean clearTop, final TokenCallback callback) throws RemoteException {
        synchronized (this) {
            disconnected = false;
        }
        try {
            engine.setReadStatus(targetId, clearNum, clearTop, new RtcEngine.TokenResultCallback<String>() {
                @Override
                public void onSuccess(String token) {
                    // The token is stored and a ping is enqueued whether or not a callback was
                    // supplied.
                    cmdToken = token;
                    HeartbeatManager.getInstance().ping(mContext);
                    if (callback != null) {
                        try {
                            callback.onSuccess(token);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                // A failed attempt cancels the heartbeat before the remote error callback runs,
                // and the cancel happens even when no callback was given.
                @Override
                public void onError(int errorCode) {
                    HeartbeatManager.getInstance().cancelHeartbeat(mContext);
                    if (callback != null) {
                        try {
                            callback.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Unpacks the conversation and hands time and a CallbackAdapter to the engine; a null
     * conversation fails inside the try and is rethrown.
     */
    @Override
    public void setMessageStatus(final Conversation conversation, long time, final OperationCallback callback) throws RemoteException {
        try {
            engine.setMessageStatus(conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId(), time, new CallbackAdapter(callback));
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * A null or empty blacklist is returned as null.
     */
    @Override
    public List<Conversation> getBlacklist() throws RemoteException {
        try {
            List<Conversation> conversations = engine.getBlacklist("");
            if (conversations == null || conversations.size() == 0) {
                return null;
            }
            return conversations;
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * Uploads through engine.updateMessage; the attached id event is ignored, while error,
     * progress and completion with the uid reach the remote upload callback when one is set.
     */
    @Override
    public void updateMessage(Message2 message, final UploadCallback callback) throws RemoteException {

        try {
            engine.updateMessage(message, new RtcEngine.SendProgressCallback<String>() {
                @Override
                public void onAttached(int id) {

                }

                @Override
                public void onError(int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onProgress(int progress) {
                    if (callback != null) {
                        try {
                            callback.onProgress(progress);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onComplete(String uid) {
                    if (callback != null) {
                        try {
                            callback.onComplete(uid);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }

    }

    /**
     * Reads history synchronously, then calls back within the same Binder call instead of
     * returning the list. The return after logAndRethrow keeps messageList definitely assigned for
     * the second block under Java's rules.
     */
    @Override
    public void scheduleMessage(Conversation conversation, long timestamp, int count, final HistoryCallback callback) throws RemoteException {
        List<Message2> messageList;
        try {
            messageList = engine.getHistoryMessagesSince(conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId(), timestamp, count);
        } catch (RuntimeException e) {
            logAndRethrow(e);
            return;
        }
        // A failure while converting or delivering the result, including a null callback, is only
        // logged; a runtime error thrown by that logging call itself is reported and rethrown.
        try {
            callback.onHistory(new MessageResult(ParcelConverter.convert(messageList, Message2.class)));
        } catch (Exception e) {
            try {
                RongLogger.exception("LibHandlerStub", "getOlderMessages", e);
            } catch (RuntimeException ex) {
                logAndRethrow(ex);
            }
        }

    }

    /**
     * A null or empty result is returned as null.
     */
    @Override
    public List<Conversation> getConversations(String channelType, long timestamp, int count) throws RemoteException {
        try {
            List<Conversation> conversationList = engine.getConversations(channelType, timestamp, count);
            if (conversationList == null || conversationList.size() == 0) {
                return null;
            }
            return conversationList;
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * A null listener returns before anything runs, so no onComplete is sent. Otherwise the
     * statuses for the given type codes and extra are streamed through sendInBatches in batches of
     * level entries.
     */
    @Override
    public void setPriority(String extra, int[] conversationTypes, int level, final ConversationListCallback listener) throws RemoteException {
        if (listener == null) {
            return;
        }

        try {
            sendInBatches(engine.getStatuses(conversationTypes, extra), level, listener);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Forwards the flag with no exception handling.
     */
    @Override
    public void setLogEnabled(boolean enabled) throws RemoteException {
        engine.setLogEnabled(enabled);
    }

    /**
     * Unpacks the conversation and forwards the timestamp with a CallbackAdapter.
     */
    @Override
    public void setMessageExpire(Conversation conversation, long timestamp, final OperationCallback callback) throws RemoteException {
        try {
            engine.setMessageExpire(conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId(), timestamp, new CallbackAdapter(callback));
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Streams the blacklist for channelId in batches of quota entries; with quota 2 and five
     * entries the listener gets batches of 2, 2 and 1 before onComplete. A null listener returns
     * early with no call at all.
     */
    @Override
    public void setQuota(String channelId, int quota, final ConversationListCallback listener) throws RemoteException {
        if (listener == null) {
            return;
        }
        try {
            sendInBatches(engine.getBlacklist(channelId), quota, listener);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Every exception is caught and only logged; nothing is rethrown to the caller.
     */
    @Override
    public void sendReadReceipt(String channelId, int userTypeValue, String[] uuids, String messageType, String params, final OperationCallback callback) throws RemoteException {

        try {
            engine.sendReadReceipt(channelId, userTypeValue, uuids, messageType, params, new CallbackAdapter(callback));
        } catch (Exception e) {
            RongLogger.e("LibHandlerStub", "rtcDeleteOuterData - " + e.toString());
        }
    }

    /**
     * Returns the cached time held by NavigationClient's static state, not a value from the
     * engine.
     */
    @Override
    public long getTimestamp() throws RemoteException {
        try {
            return NavigationClient.getCachedTime();
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return 0;
    }

    /**
     * Exceptions are only printed, without a log entry or a statistics report.
     */
    @Override
    public void sendSystemMessage(String channelId, String extra, String messageType, String nickname, String portrait, final OperationCallback callback) throws RemoteException {
        try {
            engine.sendSystemMessage(channelId, extra, messageType, nickname, portrait, new CallbackAdapter(callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same handling as sendSystemMessage, with numberOfTimes passed through unchanged.
     */
    @Override
    public void sendCustomMessage(String channelId, String extra, String messageType, String nickname, String portrait, int numberOfTimes, final OperationCallback callback) throws RemoteException {

        try {
            engine.sendCustomMessage(channelId, extra, messageType, nickname, portrait, numberOfTimes, new CallbackAdapter(callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the type code with ConversationType.fromValue and maxItems with
     * NotificationLevel.fromValue, then forwards the engine's Integer result unboxed; a null
     * Integer would fail inside the try and be reported through logException.
     */
    @Override
    public void setSyncPolicy(int targetTypeValue, String targetId, final String channelId, int maxItems, final LongCallback listener) throws RemoteException {

        try {
            engine.setSyncPolicy(ConversationType.fromValue(targetTypeValue), targetId, channelId, NotificationLevel.fromValue(maxItems), new RtcEngine.ValueCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    if (listener != null) {
                        try {
                            listener.onSuccess(integer.intValue());
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (listener != null) {
                        try {
                            listener.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });

        } catch (RuntimeException e) {
            logAndRethrow(e);
        }

    }

    /**
     * Unpacks the conversation and returns the engine's sender id, or propagates a reported
     * runtime failure.
     */
    @Override
    public String getSenderId(Conversation conversation) throws RemoteException {
        try {
            return engine.getSenderId(conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId());
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * Goes through UploadManager.requestById keyed by the message id rather than through the
     * engine. The success payload is discarded and only onSuccess is sent; a null message fails
     * inside the try and is rethrown.
     */
    @Override
    public void markAsRead(Message2 message, final OperationCallback callback) throws RemoteException {

        try {
            UploadManager.getInstance().requestById(message.getMessageId(), new MessageData() {
                @Override
                public void onSuccess(Object result) {
                    if (callback != null) {
                        try {
                            callback.onSuccess();
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });

        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Answers from DownloadTaskManager with no exception handling.
     */
    @Override
    public boolean hasMediaTask(String transactionId) throws RemoteException {
        return DownloadTaskManager.getInstance().hasMediaTask(transactionId);
    }

    @Override
    public void requestChannelInfo(String transactionId, OperationCallback callback) throws RemoteException {
        // The callback is required; this method has no try and no null check. PARAMETER_ERROR is the error code
        // sent when no download is in progress for the id.
        if (DownloadTaskManager.getInstance().isMediaDownloading(transactionId)) {
            callback.onSuccess();
        } else {
            callback.onError(ErrorCode.PARAMETER_ERROR.getCode());
        }
    }

    /**
     * On success the Long result is dropped and onComplete is sent; on error the code goes to
     * onResult. The error path has no null check, so a null callback raises NullPointerException
     * inside its try and ends in logException.
     */
    @Override
    public void getGroupInfo(int conversationTypeValue, String token, final CompletionCallback callback) throws RemoteException {
        try {
            engine.getGroupInfo(conversationTypeValue, token, new RtcEngine.ValueCallback<Long>() {
                @Override
                public void onSuccess(Long aLong) {
                    if (callback != null) {
                        try {
                            callback.onComplete();
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    try {
                        callback.onResult(errorCode);
                    } catch (Exception e) {
                        logException(e);
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Passes type, target id, message type and uuid to the engine; the attached event is ignored
     * and error, progress and completion reach the remote callback.
     */
    @Override
    public void sendRawMessage(Conversation conversation, int messageType, String uuid, final RawMessageCallback callback) throws RemoteException {

        try {
            engine.sendRawMessage(conversation.getConversationType(), conversation.getTargetId(), messageType, uuid, new RtcEngine.SendProgressCallback<String>() {
                @Override
                public void onAttached(int id) {

                }

                @Override
                public void onError(int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onProgress(int progress) {
                    if (callback != null) {
                        try {
                            callback.onProgress(progress);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onComplete(String uid) {
                    if (callback != null) {
                        try {
                            callback.onComplete(uid);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Every failure, from the engine call or from either callback, is printed and logged but
     * neither reported to statistics nor rethrown. The callback is used without a null check, so a
     * null one fails inside those catches.
     */
    @Override
    public void setTimeout(final String roomId, final int i, final RtcUserDataCallback callback) throws RemoteException {

        try {
            engine.setTimeout(roomId, i, new RtcEngine.ValueCallback<List<RtcUserData>>() {
                @Override
                public void onSuccess(List<RtcUserData> rtcUserDatas) {
                    try {
                        callback.onReceived(rtcUserDatas);
                    } catch (Exception e) {
                        e.printStackTrace();
                        RongLogger.e("LibHandlerStub", e.toString());
                    }
                }

                @Override
                public void onError(int errorCode) {
                    try {
                        callback.onFailed(errorCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        RongLogger.e("LibHandlerStub", e.toString());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            RongLogger.e("LibHandlerStub", e.toString());
        }
    }

    /**
     * A null listener returns early. Room events arrive as raw bytes and are passed through
     * unchanged; only RemoteException from the listener is caught, and nothing around the
     * registration catches a runtime failure.
     */
    @Override
    public void setRtcRoomEventListener(RtcRoomEventListener statusListener) throws RemoteException {
        if (statusListener == null) {
            return;
        }
        final NativeObject.RoomListener roomListener = new NativeObject.RoomListener() {
            @Override
            public void onRoomEvent(byte[] event) {
                try {
                    statusListener.onRoomEvent(event);
                } catch (RemoteException e) {
                    logException(e);
                }
            }
        };
        engine.setRoomListener(roomListener);
    }

    /**
     * Forwards the channel id with a CallbackAdapter.
     */
    @Override
    public void sendNotification(String channelId, final OperationCallback callback) throws RemoteException {
        try {
            engine.sendNotification(channelId, new CallbackAdapter(callback));
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * On success the Integer is dropped and onComplete is called; on error the code goes to
     * onResult.
     */
    @Override
    public void setConfig(int config, final SettingCallback configListener) throws RemoteException {
        try {
            engine.setConfig(config, new RtcEngine.ValueCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    if (configListener != null) {
                        try {
                            configListener.onComplete();
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int error) {
                    if (configListener != null) {
                        try {
                            configListener.onResult(error);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Logs the draft text at info level before storing it, then returns the engine's boolean;
     * setDraft below makes the same engine call without logging.
     */
    @Override
    public boolean saveConversationDraft(Conversation conversation, String draft) throws RemoteException {
        try {
            RongLogger.i("LibHandlerStub", "saveConversationDraft " + draft);
            return engine.setDraft(conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId(), draft);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return false;
    }

    /**
     * Converts the type code and returns the engine's conversation, which may be null.
     */
    @Override
    public Conversation getConversation(int conversationTypeValue, String targetId, String channelId) throws RemoteException {
        try {
            return engine.getConversation(ConversationType.fromValue(conversationTypeValue), targetId, channelId);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    @Override
    public int getState(int stateValue, String targetId, String channelId) throws RemoteException {
        try {
            ConversationType type = ConversationType.fromValue(stateValue);
            // A null type from fromValue or a null targetId returns 0 without asking the engine.
            if (type == null || targetId == null) {
                return 0;
            }
            return engine.getState(type, targetId, channelId);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return 0;
    }

    /**
     * Applies the same guards as getState with ts in place of targetId, then reads the engine's
     * unread count; a null result from fromValue or a null ts yields 0.
     */
    @Override
    public int getStatusCode(int type, String ts, String channelId) throws RemoteException {
        try {

            ConversationType conversationType = ConversationType.fromValue(type);
            if (conversationType == null || ts == null) {
                return 0;
            }
            return engine.getUnreadCount(conversationType, ts, channelId);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return 0;
    }

    /**
     * Converts the type code and passes the paging values to the engine unchanged.
     */
    @Override
    public List<Message2> getChatRooms(String channelId, int conversationTypeValue, String messageId, long timestamp, int count, int direction) throws RemoteException {

        try {
            return engine.getChatRooms(channelId, ConversationType.fromValue(conversationTypeValue), messageId, timestamp, count, direction);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * Applies one flag to two places in order: first RtLogManager's enabled state, then
     * HeartbeatManager's background state. No exception handling surrounds either call.
     */
    @Override
    public void setAutoConnect(boolean enabled) throws RemoteException {
        RtLogManager.getInstance().setEnabled(enabled);
        HeartbeatManager.getInstance().onBackgroundChanged(mContext, enabled);
    }

    /**
     * A null listener returns early; otherwise a fresh engine SignalingCallback is installed.
     */
    @Override
    public void setOnReceiveListener(SignalingListener receiveListener) throws RemoteException {
        if (receiveListener == null) {
            return;
        }
        try {
            final RtcEngine.SignalingCallback signalingCallback = new RtcEngine.SignalingCallback() {
            };
            engine.setSignalingCallback(signalingCallback);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Installs a fresh engine Interceptor; a runtime failure is reported and rethrown.
     */
    @Override
    public void setInterceptor(MessageInterceptor interceptor) throws RemoteException {
        try {
            RtcEngine.Interceptor rtcInterceptor = new RtcEngine.Interceptor() {

            };
            engine.setInterceptor(rtcInterceptor);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Passes the raw int codes to the engine without converting them.
     */
    @Override
    public List<Conversation> getRawMessagesForUser(int[] conversationType, String extra) throws RemoteException {

        try {
            return engine.getMessagesForUsers(conversationType, extra);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * Shares engine.forwardMessage with sendMessage and sendFile; here the user id array and
     * options are passed on, and both outcomes deliver the message object to the remote callback.
     */
    @Override
    public void forwardMessage(final Message2 message, String pushContent, String pushData, String[] userIds, MessageOptions options, final ISendMessageCallback callback) throws RemoteException {

        try {
            engine.forwardMessage(message, pushContent, pushData, options, userIds, new RtcEngine.MessageCallback<Message2>() {
                @Override
                public void onSuccess(Message2 message) {
                    if (callback != null) {
                        try {
                            callback.onSuccess(message);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(Message2 message, int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(message, errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Forwards both values and returns the engine's answer.
     */
    @Override
    public boolean checkVersion(int versionCode, String channelType) throws RemoteException {
        try {
            return engine.checkVersion(versionCode, channelType);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return false;
    }

    /**
     * Every exception is caught and only logged, so nothing reaches the caller.
     */
    @Override
    public void updateProfile(String channelId, int conversationTypeValue, Map extra, String messageType, String params, final OperationCallback callback) throws RemoteException {

        try {
            engine.updateProfile(channelId, conversationTypeValue, extra, messageType, params, new CallbackAdapter(callback));
        } catch (Exception e) {
            RongLogger.e("LibHandlerStub", "setRTCUserDatas - " + e.toString());
        }
    }

    /**
     * Loads every named class first and registers the whole list in one engine call, so a single
     * unloadable name means none of the list is registered. Class.forName uses this class's loader
     * and runs static initializers, so names must be fully qualified and visible to that loader.
     */
    @Override
    public void registerMessageTypes(List<String> typeNames) throws RemoteException {

        try {
            // A null or empty list returns before any work, which also keeps the catch block's
            // loop from running over a null list.
            if (typeNames == null || typeNames.size() == 0) return;


            final List clazzs = new ArrayList<>();
            for (String className : typeNames) {
                clazzs.add(Class.forName(className));
            }

            //regist type
            engine.registerMessageTypes(clazzs);
        } catch (Exception e) {
            // The reported type list joins every requested name with a trailing comma, for example
            // "a.A,b.B," for two names, whichever one failed.
            StringBuilder typeList = new StringBuilder();
            for (String className : typeNames) {
                typeList.append(className).append(",");
            }

            // Files L_REGTYPE_E with the joined names and the stack frames in the order of the
            // "msg_type|stacks" keys, then writes the full stack trace to the log.
            StatisticsReporter.report(1, 1, StatisticsReporter.StatisticsEvent.L_REGTYPE_E.getValue(), "msg_type|stacks", typeList.toString(), Arrays.toString(e.getStackTrace()));
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            RongLogger.e("LibHandlerStub", "registerMessageTypeList Exception :\n" + writer.toString());

        }
    }

    /**
     * Returns the engine's app key; the empty string after the catch is never returned.
     */
    @Override
    public String getAppKey() throws RemoteException {
        try {
            return engine.getAppKey();
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return "";
    }

    /**
     * A null listener returns early. The engine listener delivers four values and the remote
     * listener receives them with false inserted as its fourth argument.
     */
    @Override
    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) throws RemoteException {

        if (listener == null) {
            return;
        }
        try {
            NativeObject.MessageReceiveListener messageReceiveListener = new NativeObject.MessageReceiveListener() {
                @Override
                public void onReceived(Message2 message, int left, boolean offline, int cmdLeft) {
                    try {
                        listener.onReceive(message, left, offline, false, cmdLeft);
                    } catch (Exception e) {
                        logException(e);
                    }
                }
            };
            engine.setConversationListener(messageReceiveListener);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }

    }

    /**
     * Exceptions are only printed; nothing is logged, reported or rethrown.
     */
    @Override
    public void sendMultiple(String targetId, int conversationTypeValue, String toUserId, String forwardUid, String uuidList, String title, String summary, String options, final OperationCallback callback) throws RemoteException {

        try {
            engine.sendMultiple(targetId, conversationTypeValue, toUserId, forwardUid, uuidList, title, summary, options, new CallbackAdapter(callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same loading and failure reporting as registerMessageTypes for a single name; the report
     * carries the name itself.
     */
    @Override
    public void registerMessageType(String className) throws RemoteException {
        //regist type
        try {
            Class aClass = Class.forName(className);
            engine.registerMessageType(aClass);
        } catch (Exception e) {
            StatisticsReporter.report(1, 1, StatisticsReporter.StatisticsEvent.L_REGTYPE_E.getValue(), "msg_type|stacks", className, Arrays.toString(e.getStackTrace()));
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            RongLogger.e("LibHandlerStub", "registerMessageType Exception :\n" + writer.toString());

        }

    }

    /**
     * Forwards to engine.flush with no exception handling.
     */
    @Override
    public void flush() throws RemoteException {
        engine.flush();
    }

    /**
     * This overload takes a parameter, so it does not override Object.toString(); it returns the
     * same engine.getSenderId result as getSenderId.
     */
    @Override
    public String toString(Conversation conversation) throws RemoteException {
        try {
            return engine.getSenderId(conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId());
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * On success the value carried by the engine's Result is delivered; errors pass through as
     * codes.
     */
    @Override
    public void subscribe(String channelId, final SubscribeCallback callback) throws RemoteException {

        try {
            engine.subscribe(channelId, new RtcEngine.ValueCallback<RtcEngine.Result>() {
                @Override
                public void onSuccess(RtcEngine.Result result) {
                    if (callback != null) {
                        try {
                            callback.onSuccess(result.getValue());
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Returns the engine's session id with report-and-rethrow handling.
     */
    @Override
    public String getSessionId() throws RemoteException {
        try {
            return engine.getSessionId();
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return "";
    }

    /**
     * Passes all eight search values to the engine unchanged.
     */
    @Override
    public List<Message2> searchHistory(String keyword, int type, String channelId, String extra, long before, long after, int index, int direction) throws RemoteException {
        try {
            return engine.searchHistory(keyword, type, channelId, extra, before, after, index, direction);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * Forwards both values and returns the engine's status.
     */
    @Override
    public int getStatus(String channelId, boolean isGroup) throws RemoteException {
        try {
            return engine.getStatus(channelId, isGroup);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return 0;
    }

    /**
     * Converts the second int with Message2.SentStatus.fromValue and passes the first unchanged.
     */
    @Override
    public boolean isRunning(int status, int tx) throws RemoteException {
        try {
            return engine.isRunning(status, Message2.SentStatus.fromValue(tx));
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return false;
    }

    /**
     * The engine reports two Integers on success; only the first reaches the remote onSuccess.
     */
    @Override
    public void setAdmins(List<String> userIds, final SubscribeCallback callback) throws RemoteException {
        try {
            engine.setAdmins(userIds, new RtcEngine.PairCallback<Integer, Integer>() {
                @Override
                public void onSuccess(Integer t, Integer l) {
                    if (callback != null) {
                        try {
                            callback.onSuccess(t);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Forwards both strings; a runtime failure is reported and rethrown.
     */
    @Override
    public void setTag(String channelId, String key) throws RemoteException {
        try {
            engine.setTag(channelId, key);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Forwards all four values and returns the engine's answer.
     */
    @Override
    public boolean isValid(int code, String name, String extra, long timestamp) throws RemoteException {
        try {
            return engine.isValid(code, name, extra, timestamp);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return false;
    }

    /**
     * Relays the engine's token string or error code to the remote callback when it is set.
     */
    @Override
    public void setPushToken(final StringCallback pushListener) throws RemoteException {
        try {
            engine.setPushToken(new RtcEngine.ValueCallback<String>() {
                @Override
                public void onSuccess(String value) {
                    if (pushListener != null) {
                        try {
                            pushListener.onSuccess(value);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (pushListener != null) {
                        try {
                            pushListener.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Wraps directionValue in a new Message2.MessageDirection before calling the engine.
     */
    @Override
    public boolean hasAccess(int conversationTypeValue, int directionValue) throws RemoteException {
        try {
            return engine.hasAccess(conversationTypeValue, new Message2.MessageDirection(directionValue));
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return false;
    }

    /**
     * Passes the index, bytes and string through and returns the engine's answer.
     */
    @Override
    public boolean verifyChecksum(int index, byte[] checksum, String secret) throws RemoteException {
        try {
            return engine.verifyChecksum(index, checksum, secret);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return false;
    }

    /**
     * Forwards with no exception handling.
     */
    @Override
    public void setUnread(String channelId, int count) throws RemoteException {
        engine.setUnread(channelId, count);
    }

    /**
     * Returns the engine's message directly with no exception handling.
     */
    @Override
    public Message2 getLatestMessage(int index, String channelId, String key) throws RemoteException {
        return engine.getLatestMessage(index, channelId, key);
    }

    @Override
    public void setDeviceInfo(final DeviceInfoCallback callback) throws RemoteException {
        try {
            engine.setDeviceInfo(new RtcEngine.PairCallback<String, String>() {
                @Override
                public void onSuccess(String first, String second) {

                }

                @Override
                public void onError(int errorCode) {

                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Sends to the given user ids and relays four media events, success, cancel, error and
     * progress, each carrying the message object.
     */
    @Override
    public void sendImage(Message2 message, String[] toUserIds, String forwardUid, String uuidList, final ISendMediaMessageCallback callback) throws RemoteException {
        try {

            engine.sendImage(message, toUserIds, forwardUid, uuidList, new RtcEngine.MediaCallback<Message2>() {
                @Override
                public void onSuccess(Message2 message2) {
                    if (callback != null) {
                        try {
                            callback.onSuccess(message2);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onCancel(Message2 message2) {
                    if (callback != null) {
                        try {
                            callback.onCancel(message2);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(Message2 message2, int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(message2, errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onProgress(Message2 message2, int progress) {
                    if (callback != null) {
                        try {
                            callback.onProgress(message2, progress);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }

    }

    /**
     * Only when both uid and receiptJson are non-null does it ask engine.isDuplicate and return
     * that answer. A missing argument logs a parameter error at debug level and returns false.
     */
    @Override
    public boolean updateReadReceiptRequestInfo(String uid, String receiptJson) throws RemoteException {
        if (uid != null && receiptJson != null) {
            try {
                return engine.isDuplicate(uid, receiptJson);
            } catch (RuntimeException e) {
                logAndRethrow(e);
            }
        }
        RongLogger.d("LibHandlerStub", "updateReadReceiptRequestInfo parameter error");

        return false;
    }

    /**
     * Converts the type code and passes the search values on unchanged.
     */
    @Override
    public List<Message2> searchMessages(String keyword, int type, String sessionId, String extra, int count, long newerThan) throws RemoteException {
        try {
            return engine.searchMessages(keyword, ConversationType.fromValue(type), sessionId, extra, count, newerThan);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * The callback is used without a null check; any exception from the engine call or from the
     * callback is logged but not reported or rethrown.
     */
    @Override
    public void sendBatchCustom(final String userId, int groupId, final String[] userIdList, final MapCallback callback) throws RemoteException {
        try {
            engine.sendBatchCustom(userId, groupId, userIdList, new RtcEngine.ValueCallback<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> map) {
                    try {
                        callback.onSuccess(map);
                    } catch (Exception e) {
                        e.printStackTrace();
                        RongLogger.e("LibHandlerStub", e.toString());
                    }
                }

                @Override
                public void onError(int errorCode) {
                    try {
                        callback.onError(errorCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        RongLogger.e("LibHandlerStub", e.toString());
                    }
                }
            });
        } catch (Exception e) {
            RongLogger.e("LibHandlerStub", "rtcGetInnerData - " + e.toString());
        }
    }

    /**
     * Runs engine.syncHistory and relays the plain success or error code to the remote callback.
     */
    @Override
    public void queryAll(final OperationCallback callback) throws RemoteException {
        try {
            engine.syncHistory(new RtcEngine.ActionCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        try {
                            callback.onSuccess();
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Forwards the group list with a CallbackAdapter.
     */
    @Override
    public void fetchUsers(final List<GroupInfo> groupInfoList, final OperationCallback callback) throws RemoteException {
        try {
            engine.fetchUsers(groupInfoList, new CallbackAdapter(callback));
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Resolves host through DnsManager with two receivers. The ResolveListener forwards hosts only
     * when the result status equals ResolveResult.Status.BDHttpDnsResolveOK and otherwise does
     * nothing, while the HostResolveCallback forwards either an error code or a host list. No try
     * surrounds the resolve call, so a runtime failure there propagates unreported.
     */
    @Override
    public void solveServerHosts(final String host, final SolveServerHostsCallback callback) throws RemoteException {
        DnsManager.getInstance().resolve(mContext, host, new HostResolver.ResolveListener() {
            @Override
            public void onResolved(ResolveResult resolveResult) {

                if (resolveResult.getStatus() == ResolveResult.Status.BDHttpDnsResolveOK) {
                    try {
                        if (callback != null) {
                            callback.onHostsSolved(resolveResult.getHosts());
                        }
                    } catch (Exception e) {
                        RongLogger.e("LibHandlerStub", "solveServerHosts:" + e);
                    }
                }
            }
        }, new HostResolveCallback(mContext) {
            @Override
            protected void onError(int errorCode) {
                try {
                    if (callback != null) {
                        callback.onError(errorCode);
                    }
                } catch (Exception e) {
                    RongLogger.e("LibHandlerStub", "solveServerHosts:" + e);
                }
            }

            @Override
            protected void onHostsResolved(final ArrayList<String> hosts) {
                try {
                    if (callback != null) {
                        callback.onHostsSolved(hosts);
                    }
                } catch (Exception e) {
                    RongLogger.e("LibHandlerStub", "solveServerHosts:" + e);
                }
            }
        });
    }


    /**
     * Calls engine.fetchTag with the topic and a CallbackAdapter.
     */
    @Override
    public void setTopic(final String topic, final OperationCallback callback) throws RemoteException {
        try {
            engine.fetchTag(topic, new CallbackAdapter(callback));
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Forwards user id and name with a CallbackAdapter.
     */
    @Override
    public void setUserAlias(String userId, String name, final OperationCallback callback) throws RemoteException {
        try {
            engine.setUserAlias(userId, name, new CallbackAdapter(callback));
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }

    }

    /**
     * Unpacks the conversation and returns null for a null or empty result.
     */
    @Override
    public List<Message2> getMessagesFiltered(Conversation mConversationId, List<String> eventTypes, long offset, int count, boolean ascending) throws RemoteException {
        try {
            List<Message2> messages = engine.getMessagesFiltered(mConversationId.getConversationType(), mConversationId.getTargetId(), mConversationId.getChannelId(), eventTypes, offset, count, ascending);
            if (messages == null || messages.size() == 0) {
                return null;
            }
            return messages;
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * Forwards both strings with report-and-rethrow handling.
     */
    @Override
    public void setAlias(String name, String channelId) throws RemoteException {
        try {
            engine.setAlias(name, channelId);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Forwards the uuid list and type with a CallbackAdapter.
     */
    @Override
    public void updateGroupInfo(List<String> uuidList, String type, final OperationCallback callback) throws RemoteException {
        try {
            engine.updateGroupInfo(uuidList, type, new CallbackAdapter(callback));
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Relays the engine's plain success or error code for the channel's history load.
     */
    @Override
    public void loadHistory(String channelId, final OperationCallback callback) throws RemoteException {
        try {
            engine.loadHistory(channelId, new RtcEngine.ActionCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        try {
                            callback.onSuccess();
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Forwards the string with report-and-rethrow handling.
     */
    @Override
    public void removeCache(String cmd) throws RemoteException {
        try {
            engine.removeCache(cmd);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Every exception is caught and only logged.
     */
    @Override
    public void sendGroupMessage(String topic, int conversationTypeValue, String[] recipients, String message, String payload, final OperationCallback callback) throws RemoteException {
        try {
            engine.sendGroupMessage(topic, conversationTypeValue, recipients, message, payload, new CallbackAdapter(callback));
        } catch (Exception e) {
            RongLogger.e("LibHandlerStub", "rtcDeleteInnerData - " + e.toString());
        }
    }

    /**
     * Forwards the user id list with report-and-rethrow handling.
     */
    @Override
    public void removeFriends(List<String> userIds) throws RemoteException {
        try {
            engine.removeFriends(userIds);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Same engine call as saveConversationDraft, without logging the draft text.
     */
    @Override
    public boolean setDraft(Conversation conversation, String draft) throws RemoteException {
        try {
            return engine.setDraft(conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId(), draft);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }

        return false;
    }

    /**
     * Calls engine.setRecordStatus with cmd and relays the Long result or error code.
     */
    @Override
    public void getRecordStatus(final String cmd, final LongCallback callback) throws RemoteException {
        try {
            engine.setRecordStatus(cmd, new RtcEngine.ValueCallback<Long>() {
                @Override
                public void onSuccess(Long aLong) {
                    if (callback != null) {
                        try {
                            callback.onSuccess(aLong);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    @Override
    public boolean checkStatus(String channelId, int[] types) throws RemoteException {

        // A null or empty array returns false before any conversion.
        if (types == null || types.length == 0) {
            return false;
        }

        try {
            ConversationType[] conversationTypes = new ConversationType[types.length];
            for (int i = 0; i < types.length; i++) {
                conversationTypes[i] = ConversationType.fromValue(types[i]);
            }
            return engine.checkStatus(channelId, conversationTypes);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        } catch (IllegalAccessException e) {
            RongLogger.exception("LibHandlerStub", "clearConversations", e);
        }
        return false;
    }

    @Override
    public boolean isBlocked(int conversationType, String targetId, String channelId) throws RemoteException {

        try {
            ConversationType type = ConversationType.fromValue(conversationType);
            // A null type from fromValue is logged at info level and answered with false without
            // asking the engine.
            if (type == null) {
                RongLogger.i("LibHandlerStub", "removeConversation the conversation type is null");
                return false;
            }

            return engine.isBlocked(type, targetId, channelId);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return false;
    }

    /**
     * A null filter returns early; otherwise a fresh engine ConversationStatusListener is
     * installed.
     */
    @Override
    public void setFilter(final ConversationStatusFilter filter) throws RemoteException {
        if (filter == null) {
            return;
        }
        try {
            final NativeObject.ConversationStatusListener conversationStatusListener = new NativeObject.ConversationStatusListener() {

            };
            engine.setConversationStatusListener(conversationStatusListener);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Relays the engine's plain success or error code.
     */
    @Override
    public void setRetry(String channelId, int types, final OperationCallback callback) throws RemoteException {
        try {
            engine.setRetry(channelId, types, new RtcEngine.ActionCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        try {
                            callback.onSuccess();
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Runs on the calling thread: cancelAll, then onSuccess if a callback is set. Because
     * onSuccess sits in the same try, a failure it throws also triggers onError(-1) on the same
     * callback after logging.
     */
    @Override
    public void cancelAllDownloadMediaMessage(OperationCallback callback) throws RemoteException {
        try {
            DownloadTaskManager.getInstance().cancelAll();
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (Exception e) {
            RongLogger.exception("LibHandlerStub", "cancelAllDownloadMediaMessage", e);
            if (callback != null) {
                try {
                    callback.onError(-1);
                } catch (Exception ex) {
                    logException(ex);
                }
            }
        }
    }

    /**
     * Forwards the message and both strings to engine.updateDraft and relays four media events
     * carrying the message object.
     */
    @Override
    public void sendMediaMessage(Message2 message, String isTop, String groupId, final ISendMediaMessageCallback callback) throws RemoteException {
        try {
            engine.updateDraft(message, isTop, groupId, new RtcEngine.MediaCallback<Message2>() {
                @Override
                public void onSuccess(Message2 message) {
                    if (callback != null) {
                        try {
                            callback.onSuccess(message);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onCancel(Message2 message) {
                    if (callback != null) {
                        try {
                            callback.onCancel(message);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(Message2 message, int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(message, errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onProgress(Message2 message, int progress) {
                    if (callback != null) {
                        try {
                            callback.onProgress(message, progress);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    @Override
    public void sendMessages(int conversationTypeValue, String targetId, String channelId, final Message2[] messages, final OperationCallback callback) throws RemoteException {
        try {
            ConversationType conversationType = ConversationType.fromValue(conversationTypeValue);
            // The type is checked before the messages, so a chatroom call returns quietly even
            // with an empty array, and the callback hears nothing. A null type from fromValue
            // fails at equals and is reported and rethrown.
            if (conversationType.equals(ConversationType.CHATROOM)) {
                RongLogger.e("LibHandlerStub", "this conversationType isn't supported!");
                return;
            }

            // A null or empty array throws IllegalArgumentException inside the try, which the
            // catch reports and rethrows.
            if (messages == null || messages.length == 0) {
                throw new IllegalArgumentException("Messages parameter exception\u3002");
            }

            engine.sendMessages(conversationType, targetId, channelId, messages, new CallbackAdapter(callback));
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }

    }

    /**
     * Forwards with no exception handling.
     */
    @Override
    public void leaveGroup(String channelId) throws RemoteException {
        engine.leaveGroup(channelId);
    }

    /**
     * A null or empty result is returned as null.
     */
    @Override
    public List<Conversation> getMessagesByIds(int[] messageIds) throws RemoteException {
        try {
            List<Conversation> conversations = engine.getMessagesByIds(messageIds);
            if (conversations == null || conversations.size() == 0) {
                return null;
            }
            return conversations;
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * The lookup uses the message's UId, not its numeric message id.
     */
    @Override
    public void setPreview(Message2 message, OperationCallback callback) throws RemoteException {
        // Both message and callback must be non-null; nothing here catches a failure. PARAMETER_ERROR is
        // the error code sent when the message is not ready.
        if (DownloadTaskManager.getInstance().isMessageReady(message.getUId())) {
            callback.onSuccess();
        } else {
            callback.onError(ErrorCode.PARAMETER_ERROR.getCode());
        }
    }

    /**
     * Relays the engine's plain success or error code for the payload upload.
     */
    @Override
    public void uploadLog(PushPayload pushPayload, final OperationCallback callback) throws RemoteException {
        try {
            engine.uploadLog(pushPayload, new RtcEngine.ActionCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        try {
                            callback.onSuccess();
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Stores the map, then applies it; the two engine calls run in that order with no exception
     * handling.
     */
    @Override
    public void setExtras(Map extraData) throws RemoteException {
        engine.setExtras(extraData);
        engine.applyExtras();
    }

    /**
     * Delegates to forwardMessage with null MessageOptions, so friendId and topId arrive there as
     * pushContent and pushData.
     */
    @Override
    public void sendFile(Message2 fileMessage, String friendId, String topId, String[] userIds, final ISendMessageCallback callback) throws RemoteException {

        forwardMessage(fileMessage, friendId, topId, userIds, null, callback);
    }

    /**
     * Relays the engine's plain success or error code for the byte payload.
     */
    @Override
    public void sendBinary(String channelId, byte[] message, String events, Message2 info, final OperationCallback callback) throws RemoteException {
        try {
            engine.sendBinary(channelId, message, events, info, new RtcEngine.ActionCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        try {
                            callback.onSuccess();
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    @Override
    public boolean setConversationTopStatus(int conversationType, String targetId, String channelId, boolean clearNum, boolean clearTop) throws RemoteException {
        try {
            ConversationType type = ConversationType.fromValue(conversationType);
            // A null type from fromValue is logged as an error and answered with false; otherwise
            // both flags go to engine.setTop.
            if (type == null) {
                RongLogger.e("LibHandlerStub", "setConversationTopStatus ConversationType is null");
                return false;
            }
            return engine.setTop(type, targetId, channelId, clearNum, clearTop);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return false;
    }

    /**
     * The return false in the catch is never reached since logAndRethrow throws; checkGroupMember
     * performs the same engine call.
     */
    @Override
    public boolean isGroupMember(Conversation conversation) throws RemoteException {
        try {
            return engine.isGroupMember(conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId());
        } catch (RuntimeException e) {
            logAndRethrow(e);
            return false;
        }
    }

    /**
     * Returns the engine's map directly with no exception handling.
     */
    @Override
    public Map exchangeData(String method, String communication, Map extra) throws RemoteException {
        return engine.exchangeData(method, communication, extra);
    }

    /**
     * Registers a value listener that relays strings or error codes to the remote listener when it
     * is set.
     */
    @Override
    public void setProgressListener(final StringCallback dataListener) throws RemoteException {

        try {
            engine.setProgressListener(new RtcEngine.ValueCallback<String>() {
                @Override
                public void onSuccess(String value) {

                    if (dataListener != null) {
                        try {
                            dataListener.onSuccess(value);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (dataListener != null) {
                        try {
                            dataListener.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }


    /**
     * No try around the engine call; inside the callbacks only RemoteException is caught, and it
     * is printed rather than reported.
     */
    @Override
    public void sendRtcSignaling(String roomId, String method, boolean isQuery, byte[] data, final RtcSignalingCallback callback) throws RemoteException {
        engine.uploadData(roomId, method, isQuery, data, new RtcEngine.ValueCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                try {
                    if (callback != null) {
                        callback.onSignalingData(bytes);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode) {
                try {
                    if (callback != null) {
                        callback.onSignalingError(errorCode);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Exceptions are only printed.
     */
    @Override
    public void setMessageAttrs(String userId, String targetId, String channelId, String messageId, String[] productValues, OperationCallback callback) throws RemoteException {

        try {
            engine.setMessageAttrs(userId, targetId, channelId, messageId, productValues, new CallbackAdapter(callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The engine receives messageOptions before the options array, the reverse of this method's
     * parameter order, followed by notificationFirst.
     */
    @Override
    public void sendWithFlags(Message2 message, String channelId, String extra, String[] options, MessageOptions messageOptions, boolean notificationFirst, final ISendMessageCallback callback) throws RemoteException {
        try {
            engine.sendWithFlags(message, channelId, extra, messageOptions, options, notificationFirst, new RtcEngine.MessageCallback<Message2>() {
                @Override
                public void onSuccess(Message2 message2) {
                    if (callback != null) {
                        try {
                            callback.onSuccess(message2);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(Message2 message2, int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(message2, errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Every exception is caught and only logged.
     */
    @Override
    public void sendMediaMessage(String targetId, int status, String ts, String uuid, String executionId, String type, final OperationCallback callback) throws RemoteException {

        try {
            engine.sendMediaMessage(targetId, status, ts, uuid, executionId, type, new CallbackAdapter(callback));
        } catch (Exception e) {
            RongLogger.e("LibHandlerStub", "rtcPutOuterDatum - " + e.toString());
        }
    }

    /**
     * A null listener returns early; otherwise it goes to the engine unwrapped, so its own
     * exceptions are not caught here.
     */
    @Override
    public void registerListener(final ExpansionListener listener) throws RemoteException {

        if (null == listener) return;

        try {
            engine.registerExpansionListener(listener);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Calls engine.sendRecall. On success the user data list is converted with ParcelConverter
     * only when both the list and the listener are non-null; a null list produces no call at all,
     * and the second success value is dropped.
     */
    @Override
    public void setRecallStatusOfconversationType(String cmdName, int conversationTypeValue, int limit, String content, String extras, final RtcUserListCallback listener) throws RemoteException {
        try {
            engine.sendRecall(cmdName, conversationTypeValue, limit, content, extras, new RtcEngine.PairCallback<List<RtcUserData>, Object[]>() {
                @Override
                public void onSuccess(List<RtcUserData> rtcUserDatas, Object[] objects) {
                    try {
                        if (rtcUserDatas != null && listener != null) {
                            listener.onSuccess(ParcelConverter.convert(rtcUserDatas, RtcUserData.class));
                        }
                    } catch (Exception e) {
                        RongLogger.e("LibHandlerStub", e.toString());
                    }
                }

                @Override
                public void onError(int errorCode) {
                    try {
                        if (listener != null) {
                            listener.onError(errorCode);
                        }
                    } catch (Exception e) {
                        RongLogger.e("LibHandlerStub", e.toString());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            RongLogger.e("LibHandlerStub", e.toString());
        }
    }

    /**
     * Converts the type code and forwards the remaining strings unchanged.
     */
    @Override
    public boolean hasPermission(int type, String channel, String event, String targetId, String extra) throws RemoteException {
        try {
            return engine.hasPermission(ConversationType.fromValue(type), channel, event, targetId, extra);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return false;
    }

    /**
     * Exceptions are only printed.
     */
    @Override
    public void setServerAddresses(String[] addresses) throws RemoteException {
        try {
            engine.setServerAddresses(addresses);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unpacks the conversation and returns null for a null or empty result.
     */
    @Override
    public List<Message2> getMessagesByObjectName(Conversation conversation, String objectName, long timestamp, int count, boolean ascending) throws RemoteException {
        try {
            List<Message2> messages = engine.getMessagesByObjectName(conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId(), objectName, timestamp, count, ascending);
            if (messages == null || messages.size() == 0) {
                return null;
            }
            return messages;
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * Returns the engine's time; the 0 after the catch is never returned.
     */
    @Override
    public long getSendTime(int messageId) throws RemoteException {
        try {
            return engine.getSendTime(messageId);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return 0;
    }

    @Override
    public void requestRemoteData(String first, String second, String third, RemoteDataCallback callback) throws RemoteException {
        try {
            engine.requestRemoteData(first, second, third, new RtcEngine.PairCallback<Integer, NativeObject.RemoteData[]>() {});
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    @Override
    public void setStatusChangeListener(StatusListener listener) throws RemoteException {
        if (listener != null) {
            NativeObject.StatusChangeListener statusChangeListener = new NativeObject.StatusChangeListener() {};
            engine.setStatusChangeListener(statusChangeListener);
        }
    }

    /**
     * A null or empty array returns false; otherwise the raw int codes go to the engine without
     * conversion, unlike getCountFor.
     */
    @Override
    public boolean clearConversationsByTypes(int[] types) throws RemoteException {
        if (types != null && types.length != 0) {
            try {
                return engine.clearConversationsByTypes(types);
            } catch (RuntimeException e) {
                logAndRethrow(e);
            }
        }
        return false;
    }

    /**
     * Forwards target and user ids with a CallbackAdapter.
     */
    @Override
    public void addMembers(ConversationTarget target, List<String> userIds, final OperationCallback callback) throws RemoteException {
        try {
            engine.addMembers(target, userIds, new CallbackAdapter(callback));
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * The listener is not checked for null here, unlike setPriority and getConversationsByChannel;
     * a null listener fails inside sendInBatches and the NullPointerException is reported and
     * rethrown. batchSize sets the chunk size.
     */
    @Override
    public void getConversationListByPage(int[] conversationTypes, long timestamp, int count, String channelId, int batchSize, final ConversationListCallback listener) throws RemoteException {
        try {
            sendInBatches(engine.getConversationListByPage(conversationTypes, timestamp, count, channelId), batchSize, listener);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Every exception is caught and only logged.
     */
    @Override
    public void sendRtcPing(String roomId, final OperationCallback callback) throws RemoteException {
        try {
            engine.sendRtcPing(roomId, new CallbackAdapter(callback));
        } catch (Exception e) {
            RongLogger.e("LibHandlerStub", "SendRTCPing - " + e.toString());
        }
    }

    /**
     * A null or empty tag list is returned as null.
     */
    @Override
    public List<TagInfo> getTags() throws RemoteException {
        try {
            List<TagInfo> tags = engine.getTags();
            if (tags == null || tags.size() == 0) {
                return null;
            }
            return tags;
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * Relays the engine's token string or error code to the remote callback when it is set.
     */
    @Override
    public void getUploadToken(String key, int type, int flags, final StringCallback callback) throws RemoteException {
        try {
            engine.getUploadToken(key, type, flags, new RtcEngine.ValueCallback<String>() {
                @Override
                public void onSuccess(String value) {
                    if (callback != null) {
                        try {
                            callback.onSuccess(value);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Returns the engine's message for the numeric id, which may be null.
     */
    @Override
    public Message2 getMessage(int messageId) throws RemoteException {
        try {
            return engine.getMessage(messageId);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * Forwards the map and key with a CallbackAdapter.
     */
    @Override
    public void updateAttributes(Map attributes, String key, final OperationCallback callback) throws RemoteException {
        try {
            engine.updateAttributes(attributes, key, new CallbackAdapter(callback));
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Every exception is caught and only logged.
     */
    @Override
    public void putInnerDatum(String roomId, int type, String key, String value, String messageType, String content, final OperationCallback callback) throws RemoteException {
        try {
            engine.putInnerDatum(roomId, type, key, value, messageType, content, new CallbackAdapter(callback));
        } catch (Exception e) {
            RongLogger.e("LibHandlerStub", "rtcPutInnerDatum - " + e.toString());
        }
    }

    /**
     * Any exception yields false after logging, so a failure and a genuine false look the same to
     * the caller.
     */
    @Override
    public boolean useRtcOnly() throws RemoteException {
        try {
            return engine.useRtcOnly();
        } catch (Exception e) {
            RongLogger.e("LibHandlerStub", "UseRTCOnly - " + e.toString());
            return false;
        }
    }

    /**
     * Every exception is caught and only logged.
     */
    @Override
    public void sendSignal(String roomId, final OperationCallback callback) throws RemoteException {
        try {
            engine.sendSignal(roomId, new CallbackAdapter(callback));
        } catch (Exception e) {
            RongLogger.e("LibHandlerStub", e.toString());
        }
    }

    /**
     * Forwards key and targets with a CallbackAdapter.
     */
    @Override
    public void addTargets(String key, List<ConversationTarget> targets, final OperationCallback callback) throws RemoteException {
        try {
            engine.addTargets(key, targets, new CallbackAdapter(callback));
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Same engine call as isGroupMember.
     */
    @Override
    public boolean checkGroupMember(Conversation conversation) throws RemoteException {
        try {
            return engine.isGroupMember(conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId());
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return false;
    }

    /**
     * Converts the type code and passes the search values on unchanged.
     */
    @Override
    public List<Message2> searchMessagesByUser(String userId, int type, String targetId, String channelId, int count, long timestamp) throws RemoteException {
        try {
            return engine.searchMessagesByUser(userId, ConversationType.fromValue(type), targetId, channelId, count, timestamp);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * Converts the type code and forwards the engine's Integer unboxed; a null Integer would fail
     * inside the try and go to logException.
     */
    @Override
    public void queryUnreadCount(int conversationTypeValue, String targetId, String channelId, final LongCallback listener) throws RemoteException {
        try {
            engine.queryUnreadCount(ConversationType.fromValue(conversationTypeValue), targetId, channelId, new RtcEngine.ValueCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    if (listener != null) {
                        try {
                            listener.onSuccess(integer.intValue());
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (listener != null) {
                        try {
                            listener.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * A null listener returns early; count is used as the batch size for sendInBatches.
     */
    @Override
    public void getConversationsByChannel(int[] conversationTypes, String channelId, int count, final ConversationListCallback listener) throws RemoteException {
        if (listener == null) {
            return;
        }
        try {
            sendInBatches(engine.getConversationsByChannel(conversationTypes, channelId), count, listener);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Unpacks the conversation and returns the engine's boolean.
     */
    @Override
    public boolean clearMessages(Conversation conversation) throws RemoteException {
        try {
            return engine.clearMessages(conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId());
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return false;
    }

    /**
     * Unpacks the conversation and returns the engine's boolean.
     */
    @Override
    public boolean deleteMessages(Conversation conversation) throws RemoteException {
        try {
            return engine.deleteMessages(conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId());
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return false;
    }

    /**
     * Forwards the user id list with report-and-rethrow handling.
     */
    @Override
    public void addFriends(List<String> userIds) throws RemoteException {
        try {
            engine.addFriends(userIds);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Forwards the tag with a CallbackAdapter.
     */
    @Override
    public void updateTag(TagInfo tagInfo, final OperationCallback callback) throws RemoteException {
        try {
            engine.updateTag(tagInfo, new CallbackAdapter(callback));
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Forwards target and user id and returns the engine's answer.
     */
    @Override
    public boolean containsUser(ConversationTarget target, String userId) throws RemoteException {
        try {
            return engine.containsUser(target, userId);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return false;
    }

    /**
     * Returns the engine's string for the key, which may be null.
     */
    @Override
    public String getConfigValue(int key) throws RemoteException {
        try {
            return engine.getConfigValue(key);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * Same conversion as getCountFor; the engine call places containBlocked between the channel id
     * and the types, and a null or empty array yields 0.
     */
    @Override
    public int getUnreadCountByTypes(String channelId, int[] types, boolean containBlocked) throws RemoteException {
        int result = 0;
        if (types != null && types.length != 0) {
            try {
                ConversationType[] conversationTypes = new ConversationType[types.length];
                for (int i = 0; i < types.length; i++) {
                    conversationTypes[i] = ConversationType.fromValue(types[i]);
                }
                result = engine.getUnreadCountByTypes(channelId, containBlocked, conversationTypes);
            } catch (RuntimeException e) {
                logAndRethrow(e);
            }
        }

        return result;
    }

    /**
     * Forwards the four values and returns the engine's boolean.
     */
    @Override
    public boolean updateReadTime(String targetId, int conversationTypeValue, String channelId, long timestamp) throws RemoteException {
        try {
            return engine.updateReadTime(targetId, conversationTypeValue, channelId, timestamp);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return false;
    }

    /**
     * Forwards to the engine with no exception handling.
     */
    @Override
    public void getRemoteHistory(String targetId, String channelId, long timestamp, String key, RemoteHistoryCallback callback) throws RemoteException {
        engine.getRemoteHistory(targetId, channelId, timestamp, key, new NativeObject.HistoryCallback() {});
    }

    /**
     * The callback is used without a null check; failures in the engine call or the callback are
     * logged but not reported or rethrown.
     */
    @Override
    public void getOuterData(final String roomId, int type, final String[] keys, final MapCallback callback) throws RemoteException {
        try {
            engine.getOuterData(roomId, type, keys, new RtcEngine.ValueCallback<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> map) {
                    try {
                        callback.onSuccess(map);
                    } catch (Exception e) {
                        e.printStackTrace();
                        RongLogger.e("LibHandlerStub", e.toString());
                    }
                }

                @Override
                public void onError(int errorCode) {
                    try {
                        callback.onError(errorCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        RongLogger.e("LibHandlerStub", e.toString());
                    }
                }
            });
        } catch (Exception e) {
            RongLogger.e("LibHandlerStub", "rtcGetOuterData - " + e.toString());
        }
    }

    /**
     * Returns the engine's count; the 0 after the catch is never returned.
     */
    @Override
    public int getMessageCount(String channelId) throws RemoteException {
        try {
            return engine.getMessageCount(channelId);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return 0;
    }

    /**
     * Changes NavigationClient's static cache setting, not engine state.
     */
    @Override
    public void setNaviCacheEnabled(boolean enabled) throws RemoteException {
        try {
            NavigationClient.setCacheEnabled(enabled);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Relays the engine's token string or error code to the remote callback when it is set.
     */
    @Override
    public void fetchToken(int type, String key, String extra, final StringCallback callback) throws RemoteException {
        try {
            engine.fetchToken(type, key, extra, new RtcEngine.ValueCallback<String>() {
                @Override
                public void onSuccess(String value) {
                    if (callback != null) {
                        try {
                            callback.onSuccess(value);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Unpacks the conversation and returns the engine's list as is, without turning empty into
     * null.
     */
    @Override
    public List<Message2> getLatestMessages(Conversation conversation, int count) throws RemoteException {
        try {
            return engine.getLatestMessages(conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId(), count);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * Returns the engine's offset; the 0 after the catch is never returned.
     */
    @Override
    public long getTimeOffset() throws RemoteException {
        try {
            return engine.getTimeOffset();
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return 0;
    }

    /**
     * Same result shaping as setExpiry: a null or empty list becomes a null MessageResult,
     * otherwise the messages are converted with ParcelConverter.
     */
    @Override
    public void getRemoteMessages(Conversation conversation, HistoryMessageOption option, final MessageResultCallback callback) throws RemoteException {
        try {
            engine.getRemoteMessages(conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId(), option, new RtcEngine.ValueCallback<List<Message2>>() {
                @Override
                public void onSuccess(List<Message2> messages) {
                    if (callback != null) {
                        MessageResult msgResult = null;
                        try {
                            if (messages == null || messages.size() == 0) {
                                msgResult = null;
                            } else {
                                msgResult = new MessageResult(ParcelConverter.convert(messages, Message2.class));
                            }
                            callback.onSuccess(msgResult);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onFailure(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Forwards the keyword, type codes, object names and channel id unchanged.
     */
    @Override
    public List<SearchResult> searchConversations(String keyword, int[] conversationTypes, String[] objectNames, String channelId) throws RemoteException {
        try {
            return engine.searchConversations(keyword, conversationTypes, objectNames, channelId);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    @Override
    public void cancelMediaDownload(Message2 message, OperationCallback callback) throws RemoteException {
        try {
            // PARAMETER_ERROR is the error code sent when the cancel request returns false. A null message or
            // callback throws and is reported and rethrown.
            if (DownloadTaskManager.getInstance().cancel(message.getUId())) {
                callback.onSuccess();
            } else {
                callback.onError(ErrorCode.PARAMETER_ERROR.getCode());
            }
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * The callback is used without a null check; every failure is printed and logged but not
     * reported or rethrown.
     */
    @Override
    public void getRtcUsers(final String roomId, final int i, final RtcUserDataCallback callback) throws RemoteException {

        try {
            engine.getRtcUsers(roomId, i, new RtcEngine.ValueCallback<List<RtcUserData>>() {
                @Override
                public void onSuccess(List<RtcUserData> rtcUserDatas) {
                    try {
                        callback.onReceived(rtcUserDatas);
                    } catch (Exception e) {
                        e.printStackTrace();
                        RongLogger.e("LibHandlerStub", e.toString());
                    }
                }

                @Override
                public void onError(int errorCode) {
                    try {
                        callback.onFailed(errorCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        RongLogger.e("LibHandlerStub", e.toString());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            RongLogger.e("LibHandlerStub", e.toString());
        }
    }

    /**
     * Forwards the status string with report-and-rethrow handling.
     */
    @Override
    public void setUserStatus(String status) throws RemoteException {
        try {
            engine.setUserStatus(status);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Returns the engine's status with no exception handling.
     */
    @Override
    public int getConnectionStatus() throws RemoteException {
        return engine.getConnectionStatus();
    }

    /**
     * Forwards the tag with a CallbackAdapter.
     */
    @Override
    public void addTag(TagInfo tagInfo, final OperationCallback callback) throws RemoteException {
        try {
            engine.addTag(tagInfo, new CallbackAdapter(callback));
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Forwards key, target and the flag with a CallbackAdapter.
     */
    @Override
    public void setTargetEnabled(String key, ConversationTarget target, boolean enabled, final OperationCallback callback) throws RemoteException {
        try {
            engine.setTargetEnabled(key, target, "", enabled, new CallbackAdapter(callback));
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Forwards key and targets with a CallbackAdapter.
     */
    @Override
    public void removeTargets(String key, List<ConversationTarget> targets, final OperationCallback callback) throws RemoteException {
        try {
            engine.removeTargets(key, targets, new CallbackAdapter(callback));
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Engine success becomes the remote onComplete with the downloaded message; progress, error
     * and cancel pass through unchanged.
     */
    @Override
    public void downloadMediaMessage(Message2 message, final IDownloadMediaMessageCallback callback) throws RemoteException {
        try {
            engine.downloadMediaMessage(message, new RtcEngine.DownloadCallback<Message2>() {
                @Override
                public void onProgress(int progress) {
                    if (callback != null) {
                        try {
                            callback.onProgress(progress);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onSuccess(Message2 message2) {
                    if (callback != null) {
                        try {
                            callback.onComplete(message2);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        try {
                            callback.onCancel();
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Converts the type code and returns null for a null or empty result.
     */
    @Override
    public List<Message2> getUnreadMentionedMessages(int conversationTypeValue, String targetId, String channelId) throws RemoteException {
        try {
            List<Message2> messages = engine.getUnreadMentionedMessages(ConversationType.fromValue(conversationTypeValue), targetId, channelId);
            if (messages == null || messages.size() == 0) {
                return null;
            }
            return messages;
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return null;
    }

    /**
     * Forwards both bounds and returns the engine's boolean.
     */
    @Override
    public boolean setOfflineRange(long start, long end) throws RemoteException {
        try {
            return engine.setOfflineRange(start, end);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return false;
    }

    /**
     * Forwards the array and returns the engine's total; the 0 after the catch is never returned.
     */
    @Override
    public int getTotalUnreadCount(Conversation[] conversations) throws RemoteException {
        try {
            return engine.getTotalUnreadCount(conversations);
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
        return 0;
    }

    /**
     * Forwards the key with a CallbackAdapter.
     */
    @Override
    public void deleteRemoteData(String key, final OperationCallback callback) throws RemoteException {
        try {
            engine.deleteRemoteData(key, new CallbackAdapter(callback));
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * A failure in the remote onReceived is logged through the trace logger, while a failure in
     * onFailed is printed and logged; neither is reported or rethrown.
     */
    @Override
    public void getRtcUserDatas(final String roomId, final String[] userIds, final RtcUserDataCallback callback) throws RemoteException {

        try {
            engine.getRtcUserDatas(roomId, userIds, new RtcEngine.ValueCallback<List<RtcUserData>>() {
                @Override
                public void onSuccess(List<RtcUserData> rtcUserDatas) {
                    try {
                        callback.onReceived(rtcUserDatas);
                    } catch (Exception e) {
                        RongTrace.e("LibHandlerStub", "getRTCUserDatas onSuccess", e);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    try {
                        callback.onFailed(errorCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        RongLogger.e("LibHandlerStub", e.toString());
                    }
                }
            });
        } catch (Exception e) {
            RongLogger.e("LibHandlerStub", "getRTCUserDatas - " + e.toString());
        }
    }

    /**
     * Forwards the user id to the engine with an engine PairCallback; a runtime failure is
     * reported and rethrown.
     */
    @Override
    public void getUserInfo(String userId, UserInfoCallback callback) throws RemoteException {
        try {
            engine.getUserInfo(userId, new RtcEngine.PairCallback<String, Integer>() {});
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Relays the engine's plain success or error code for the key.
     */
    @Override
    public void syncData(String key, final OperationCallback callback) throws RemoteException {
        try {
            engine.syncData(key, new RtcEngine.ActionCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        try {
                            callback.onSuccess();
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (callback != null) {
                        try {
                            callback.onError(errorCode);
                        } catch (Exception e) {
                            logException(e);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            logAndRethrow(e);
        }
    }

    /**
     * Forwards the room ids with no exception handling.
     */
    @Override
    public void sendRtcHeartbeat(String[] roomIds) throws RemoteException {
        engine.sendRtcHeartbeat(roomIds);
    }

    /**
     * Passes the listener to the engine unwrapped and without exception handling.
     */
    @Override
    public void setRtcHeartbeatListener(ChannelListener listener) throws RemoteException {
        engine.setRtcHeartbeatListener(listener);
    }

    /**
     * Adapts the engine's two-outcome ActionCallback to the remote OperationCallback for every
     * method that needs only success or an error code. It is an inner class so it can call the
     * stub's logException, and a null callback turns both outcomes into no-ops.
     */
    private class CallbackAdapter implements RtcEngine.ActionCallback {
        OperationCallback callback;

        public CallbackAdapter(OperationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess() {
            if (callback != null) {
                try {
                    callback.onSuccess();
                } catch (Exception e) {
                    logException(e);
                }
            }
        }

        @Override
        public void onError(int errorCode) {
            if (callback != null) {
                try {
                    callback.onError(errorCode);
                } catch (Exception e) {
                    logException(e);
                }
            }
        }
    }

    // Delivers the conversations to the listener in chunks of at most n entries, then signals completion.
    private void sendInBatches(List<Conversation> conversations, int n, final ConversationListCallback listener) throws RemoteException {

        // A null list skips batching but still sends onComplete, so a normal run ends with exactly
        // one completion call.
        if (null != conversations) {
            // One list is reused for every batch and cleared after each send, so the listener must
            // copy or marshal the entries during onConversationList rather than keep the
            // reference.
            List<Conversation> subList = new ArrayList<>();
            int i = 0;
            for (Conversation conversation : conversations) {
                subList.add(conversation);
                i++;
                // With n of 2 and five entries this fires after entries two and four, sending two
                // batches of 2; for n of zero or below it fires after every entry, so each batch
                // holds one item.
                if (i >= n) {
                    listener.onConversationList(subList);
                    subList.clear();
                    i = 0;
                }
            }
            // Sends the leftover entries, such as the fifth entry in that example; when the count
            // divides evenly by n, i is 0 here and no empty batch is sent.
            if (i > 0) {
                listener.onConversationList(subList);
                subList.clear();
            }
        }
        // A RemoteException from any listener call propagates to the caller, since this method
        // catches nothing.
        listener.onComplete();
    }
}
