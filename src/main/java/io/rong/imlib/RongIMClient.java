package io.rong.imlib;

import android.content.Context;
import android.os.RemoteException;

import io.rong.common.logging.RongLogger;

/**
 * The IM client as the kit calls it: init binds the messaging service (LibHandlerStub, in this process) to the
 * client ImEngine and loads the RTC module (the modules are told, d0); connect and logout go through the service;
 * results come back on the main thread.
 */
public class RongIMClient {

    private static final String TAG = "RongIMClient";
    private static final RongIMClient INSTANCE = new RongIMClient();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public enum DatabaseOpenStatus {
    }

    public abstract static class ConnectCallback {

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);

        public abstract void onError(ConnectionErrorCode code);

        public abstract void onSuccess(String userId);
    }

    /** Starts the client and binds a new service created in this process with the app key. */
    public static void init(Context context, String appKey) {
        ImEngine.getInstance().init(context);
        d0.c().init(context.getApplicationContext(), appKey);
        IHandler service = new LibHandlerStub(context.getApplicationContext(), appKey, "");
        ImEngine.getInstance().setRemoteService(service);
        d0.c().setHandler(service);
        d0.c().s(java.util.Collections.singletonList("rtc.extension.RtcExtensionModule"));
    }

    /** The callback gets the user id, or the error code (RC_CONN_TOKEN_INCORRECT for a token the server refuses). */
    public static void connect(final String token, final ConnectCallback callback) {
        ImEngine.getInstance().connect(token, new TokenCallback() {
            @Override
            public void onSuccess(final String userId) {
                d0.c().onLogin(userId, token);
                ImEngine.getInstance().getCallbackHandler().post(() -> callback.onSuccess(userId));
            }

            @Override
            public void onError(final int errorCode) {
                ImEngine.getInstance().getCallbackHandler().post(() -> callback.onError(ConnectionErrorCode.fromCode(errorCode)));
            }
        });
    }

    /** Disconnects: the service stops its heartbeat and drops the session, and the client forgets the user. */
    public void logout() {
        IHandler service = ImEngine.getInstance().remoteService;
        if (service != null) {
            try {
                service.disconnect();
                service.reset();
            } catch (RemoteException e) {
                RongLogger.e(TAG, "logout: " + e);
            }
        }
        ImEngine.getInstance().reset();
    }
}
