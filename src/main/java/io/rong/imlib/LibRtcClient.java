/*
 * Forwards RTC work (signaling, heartbeats, listener registration, version lookup and host
 * resolution) from one process-wide instance to the IHandler that setLibHandler installs and
 * clearLibHandler removes. Signaling, heartbeat and listener calls are posted as Runnables to the
 * Handler given by setHandler. They read libHandler only when they run on that Handler's thread.
 * getLibInfo and resolveServerHosts call through on the caller's thread instead. A missing
 * IHandler or a RemoteException becomes ErrorCode.IPC_DISCONNECT for callers with a
 * RequestCallback, and only a log line for the rest.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import io.rong.common.Logger;
import io.rong.common.report.StatisticsReporter;
import io.rong.imlib.ipc.IpcCallbackHolder;

import java.util.List;

public class LibRtcClient {
    /**
     * Target of every posted task; it stays null until setHandler is called, and posting before
     * then throws NullPointerException.
     */
    private Handler handler;
    /**
     * Null means disconnected: each method checks it and reports or logs instead of calling
     * through.
     */
    private IHandler libHandler;

    // Lazily created singleton
    private static class InstanceHolder {
        static LibRtcClient instance = new LibRtcClient();
    }

    public static LibRtcClient getInstance() {
        return InstanceHolder.instance;
    }

    private LibRtcClient() {
        new Handler(Looper.getMainLooper());
    }

    public void setLibHandler(IHandler libHandler) {
        this.libHandler = libHandler;
    }

    public void clearLibHandler() {
        this.libHandler = null;
    }

    /**
     * The callback is wrapped in an IpcCallbackHolder whose callback field is nulled after each
     * delivery, so any one holder passes an outcome to requestCallback at most once.
     */
    public void sendSignaling(final String roomId, final String method, final boolean isQuery, final byte[] data, RequestCallback<byte[]> requestCallback) {
        final IpcCallbackHolder ipcCallbackHolder = new IpcCallbackHolder(requestCallback);
        Runnable signalingTask = new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked inside the task, so a clearLibHandler that happens after
                    // sendSignaling but before the task runs still yields IPC_DISCONNECT.
                    if (LibRtcClient.this.libHandler == null) {
                        // The statistics report is sent even when the caller passed no callback.
                        StatisticsReporter.report(1, 2, "L-RTCSignaling-E", "code|desc", ErrorCode.IPC_DISCONNECT.getCode(), "IM LibHandler is Null");
                        if (ipcCallbackHolder.callback != null) {
                            ((RequestCallback) ipcCallbackHolder.callback).postError(ErrorCode.IPC_DISCONNECT);
                            ipcCallbackHolder.callback = null;
                            return;
                        }
                        return;
                    }
                    // Each stub method checks and then clears the holder, so whichever of error or
                    // data arrives first is the only one passed on.
                    LibRtcClient.this.libHandler.sendRtcSignaling(roomId, method, isQuery, data, new RtcSignalingCallback.RtcSignalingCallbackStub() {
                        @Override
                        public void onSignalingError(int errorCode) {
                            if (ipcCallbackHolder.callback != null) {
                                ((RequestCallback) ipcCallbackHolder.callback).postError(ErrorCode.fromCode(errorCode));
                                ipcCallbackHolder.callback = null;
                            }
                        }

                        @Override
                        public void onSignalingData(byte[] result) {
                            // onSuccess is called directly rather than through postSuccess, so it
                            // runs on the thread that invokes onSignalingData, unlike the posted
                            // error paths.
                            if (ipcCallbackHolder.callback != null) {
                                ((RequestCallback) ipcCallbackHolder.callback).onSuccess(result);
                                ipcCallbackHolder.callback = null;
                            }
                        }
                    });
                } catch (RemoteException e) {
                    Logger.exception("IMLibRTCClient", "RTCSignaling", e);
                    if (ipcCallbackHolder.callback != null) {
                        ((RequestCallback) ipcCallbackHolder.callback).postError(ErrorCode.IPC_DISCONNECT);
                        ipcCallbackHolder.callback = null;
                    }
                }
            }
        };
        this.handler.post(signalingTask);
    }

    /**
     * Fire-and-forget: with no IHandler or on a RemoteException, the heartbeat is only logged and
     * dropped, and the caller is never told.
     */
    public void sendHeartbeat(final String[] roomIds) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (LibRtcClient.this.libHandler == null) {
                        Logger.info("IMLibRTCClient", "SendRTCHeartbeat. mLibHandler == null");
                    } else {
                        LibRtcClient.this.libHandler.sendRtcHeartbeat(roomIds);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The listener reaches the IHandler only if one is present when the task runs; otherwise
     * nothing keeps it for a later setLibHandler.
     */
    public void setHeartbeatListener(final ChannelListener.Stub listener) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (LibRtcClient.this.libHandler == null) {
                        Logger.info("IMLibRTCClient", "SetRTCHeartbeatListener. mLibHandler == null");
                    } else {
                        LibRtcClient.this.libHandler.setRtcHeartbeatListener(listener);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern as setHeartbeatListener: a missing IHandler drops the listener after an info
     * log.
     */
    public void setRoomEventListener(final RtcRoomEventListener.RtcRoomEventListenerStub listener) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (LibRtcClient.this.libHandler == null) {
                        Logger.info("IMLibRTCClient", "SetRTCRoomEventListener. mLibHandler == null");
                    } else {
                        LibRtcClient.this.libHandler.setRtcRoomEventListener(listener);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns an empty string when no IHandler is set, the IHandler's version name otherwise, and
     * null if that call throws any Exception.
     */
    public String getLibInfo() {
        try {
            if (this.libHandler == null) {
                Logger.error("IMLibRTCClient", "IPC disconnected.");
            }
            return this.libHandler == null ? "" : this.libHandler.getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void resolveServerHosts(String host, final RequestCallback<List<String>> requestCallback) {
        boolean dnsEnabled = false;
        // Read once into a local so that a concurrent clearLibHandler cannot null it between the
        // check and the two remote calls.
        IHandler currentHandler = this.libHandler;
        if (currentHandler == null) {
            if (requestCallback != null) {
                requestCallback.postError(ErrorCode.IPC_DISCONNECT);
            }
            return;
        }
        // If isDnsEnabled throws, dnsEnabled stays false and the caller gets
        // RC_OPERATION_NOT_SUPPORT.
        try {
            dnsEnabled = currentHandler.isDnsEnabled();
        } catch (RemoteException e) {
            Logger.exception("IMLibRTCClient", "isDnsEnabled", e);
        }
        if (!dnsEnabled) {
            if (requestCallback != null) {
                requestCallback.postError(ErrorCode.RC_OPERATION_NOT_SUPPORT);
            }
            return;
        }
        try {
            currentHandler.solveServerHosts(host, new SolveServerHostsCallback.Stub() {
                @Override
                public void onError(int errorCode) {
                    if (requestCallback != null) {
                        // Passes the raw int on; postErrorCode maps it with ErrorCode.fromCode on
                        // the callback handler.
                        requestCallback.postErrorCode(errorCode);
                    }
                }

                @Override
                public void onHostsSolved(List<String> hosts) {
                    // Success is delivered directly, not posted, unlike every error path in this
                    // method.
                    if (requestCallback != null) {
                        requestCallback.onSuccess(hosts);
                    }
                }
            });
        } catch (RemoteException e) {
            Logger.exception("IMLibRTCClient", "sloveServerHosts", e);
            if (requestCallback != null) {
                requestCallback.postError(ErrorCode.IPC_DISCONNECT);
            }
        }
    }
}
