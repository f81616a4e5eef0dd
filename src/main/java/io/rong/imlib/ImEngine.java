package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.common.logging.RongLogger;
import io.rong.imlib.ipc.IpcCallbackHolder;
import io.rong.imlib.model.Message2;
import io.rong.imlib.model.MessageOptions;

/**
 * The client side of the messaging library: holds the service ({@link IHandler}), the thread the
 * listeners are called on, the connection state and the current user, and runs the send and
 * download tasks.
 */
public class ImEngine {

    private static final String TAG = "ImEngine";

    private static final ImEngine INSTANCE = new ImEngine();

    private static Context context;

    /** The service; null while none is bound. */
    public volatile IHandler remoteService;

    /** Media-download listeners by message id. */
    public final Map<Integer, List<DownloadMediaListener>> downloadListeners = new HashMap<>();

    private Handler handler;
    private Handler callbackHandler;
    private volatile ConnectionStatusListener.ConnectionStatus connectionState = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private volatile String currentUserId;

    protected ImEngine() {
    }

    public static ImEngine getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return context;
    }

    /** Keeps the application context and starts the worker thread. */
    public synchronized void init(Context ctx) {
        context = ctx.getApplicationContext();
        getHandler();
    }

    /** The handler of the library's worker thread; tasks and listener calls run on it. */
    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("IMLibWorker");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** The handler RequestCallback results are posted on: the main thread. */
    public synchronized Handler getCallbackHandler() {
        if (callbackHandler == null) {
            callbackHandler = new Handler(Looper.getMainLooper());
        }
        return callbackHandler;
    }

    public void runOnHandler(Runnable runnable) {
        getHandler().post(runnable);
    }

    /**
     * Binds the service: the RTC client gets it too, and the connection state follows what the
     * service reports.
     */
    public void setRemoteService(final IHandler service) {
        remoteService = service;
        LibRtcClient.getInstance().setHandler(getHandler());
        LibRtcClient.getInstance().setLibHandler(service);
        try {
            service.setConnectionStatusListener(new ConnectionStatusListener.ConnectionStatusListenerStub() {
                @Override
                public void onStatusChanged(int status) throws RemoteException {
                    onConnectionStatusChanged(status, service.getUserId());
                }
            });
            service.setOnReceiveMessageListener(new OnReceiveMessageListener.OnReceiveMessageListenerStub() {
                @Override
                public boolean onReceive(Message2 message, int left, boolean offline, boolean hasPackage, int total) {
                    return MessageDispatcher.dispatch(message, left, offline, hasPackage ? 1 : 0);
                }
            });
        } catch (RemoteException e) {
            RongLogger.e(TAG, "setRemoteService: " + e);
        }
    }

    /** Connects the service with the token; the callback gets the user id or the error code. */
    public void connect(final String token, final TokenCallback callback) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                try {
                    if (remoteService == null) {
                        callback.onError(ErrorCode.IPC_DISCONNECT.getCode());
                        return;
                    }
                    remoteService.connect(token, false, false, callback);
                } catch (RemoteException e) {
                    RongLogger.e(TAG, "connect: " + e);
                    try {
                        callback.onError(ErrorCode.IPC_DISCONNECT.getCode());
                    } catch (Exception ex) {
                        RongLogger.e(TAG, "connect onError: " + ex);
                    }
                }
            }
        });
    }

    /** Called with what the service reports on its connection-status listener. */
    public void onConnectionStatusChanged(int status, String userId) {
        connectionState = ConnectionStatusListener.ConnectionStatus.valueOf(status);
        if (connectionState == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            currentUserId = userId;
        }
        RongLogger.i(TAG, "connection status " + connectionState);
        d0.c().onStatusChanged(connectionState);
    }

    public ConnectionStatusListener.ConnectionStatus getConnectionState() {
        return connectionState;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /** Drops the session: the user, the state and the pending download listeners. */
    public void reset() {
        currentUserId = null;
        connectionState = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
        synchronized (downloadListeners) {
            downloadListeners.clear();
        }
    }

    public void sendMessage(Message2 message, String pushContent, String pushData, MessageOptions options, MessageListener listener) {
        runOnHandler(new SendMessageTask(this, new IpcCallbackHolder<>(listener), message, pushContent, pushData, options));
    }

    public void sendMediaMessage(Message2 message, String pushContent, String pushData, SendMediaListener listener) {
        runOnHandler(new SendMediaMessageTask(this, new IpcCallbackHolder<>(listener), message, pushContent, pushData));
    }

    /** Listeners of a message already downloading are added to it; the download starts once. */
    public void downloadMediaMessage(Message2 message, DownloadMediaListener listener) {
        boolean running;
        synchronized (downloadListeners) {
            List<DownloadMediaListener> list = downloadListeners.get(message.getMessageId());
            running = list != null;
            if (list == null) {
                list = new ArrayList<>();
                downloadListeners.put(message.getMessageId(), list);
            }
            if (listener != null) {
                list.add(listener);
            }
        }
        if (!running) {
            runOnHandler(new DownloadMediaTask(this, listener, message));
        }
    }

    public void downloadMediaFile(String mediaType, String mediaId, String mediaName, String mediaPath, DownloadFileListener listener) {
        runOnHandler(new DownloadFileTask(this, new IpcCallbackHolder<>(listener), mediaType, mediaId, mediaName, mediaPath, listener));
    }

    private MessageDispatcher.DispatcherListener receiveListener;

    /** Hands every received message to the listener; a later call replaces the earlier listener. */
    public synchronized void setOnReceiveMessageListener(final RongCoreClient.OnReceiveMessageListener listener) {
        if (receiveListener != null) {
            MessageDispatcher.unregister(receiveListener);
            receiveListener = null;
        }
        if (listener == null) {
            return;
        }
        receiveListener = new MessageDispatcher.DispatcherListener() {
            @Override
            public boolean dispatch(Message2 message, int offlineSurplus, boolean isHistory, int packageId) {
                return listener.onReceived(message, offlineSurplus, packageId > 0, isHistory);
            }
        };
        MessageDispatcher.register(receiveListener);
    }

    /** Sends content to a conversation (an RTC room among them); the result goes to the callback. */
    public void j1(io.rong.imlib.model.Conversation.ConversationType type, String targetId, io.rong.imlib.model.MessageContent content,
                   String pushContent, String pushData, c1 callback) {
        sendMessage(io.rong.imlib.model.l_2.x(targetId, type, content), pushContent, pushData, null, callback);
    }

    /** Rewrites a message before its media is uploaded, or drops it by answering null. */
    public interface MessageInterceptor {
        Message2 intercept(Message2 message);
    }

    private volatile MessageInterceptor messageInterceptor;

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        messageInterceptor = interceptor;
    }

    public boolean hasMessageInterceptor() {
        return messageInterceptor != null;
    }

    public MessageInterceptor getMessageInterceptor() {
        return messageInterceptor;
    }

    /** This client keeps no message database: messages are kept by the service's engine. */
    public boolean isDatabaseOpened() {
        return false;
    }

    /** The stored copy of a message; with no database here it is the message itself. */
    public ImEngine getMessageManager() {
        return this;
    }

    public Message2 queryMessage(Message2 message) {
        return message;
    }
}
