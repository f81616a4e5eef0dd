/*
 * Relays every ConversationListener callback it receives to a listener set later through
 * setListener, by posting a Runnable to the Handler given at construction. Nothing is posted while
 * no listener is set, and after release clears both fields new events are dropped. Most runnables
 * read the listener field when they run. onSync and onMessageReceived instead capture it when
 * called. onSystemEvent, onNotice, onTyping and onCallInvited first run the superclass version on
 * the calling thread.
 */
package room.impl;

import android.os.Handler;

import io.rong.imlib.model.Message2;
import rtc.api.RtcStreamManager;
import app.listener.ConversationListener;
import app.rtc.session.SessionInfo;

import java.util.List;

/**
 * 所有回调均由线程handler 发送出去
 */
public class MainThreadRoomListener extends ConversationListener {
    /**
     * Set only by the constructor and cleared by release. When it is null, post discards the
     * event.
     */
    private Handler handler;
    /**
     * Target of every relayed call. It may be replaced or cleared while events are still queued on
     * the handler.
     */
    private ConversationListener listener;

    public MainThreadRoomListener(Handler handler) {
        // No listener is given here, so every event is dropped until setListener is called.
        this.handler=handler;

    }

    private void post(Runnable runnable) {
        // Reads the handler once, so the null check and the post use the same reference even if
        // release runs concurrently.
        Handler h = this.handler;
        if (h!=null && listener!=null) {
            h.post(runnable);
        }
    }

    @Override
    public void onSystemEvent(final String roomId, final String userId, final String content) {
        // The superclass handling runs synchronously on the caller's thread, even when no listener
        // is set and nothing is posted.
        super.onSystemEvent(roomId, userId, content);
        post(new Runnable() {
            @Override
            public void run() {
                // Checked again at run time because release or setListener(null) may have run
                // after the post. In that case the event is silently dropped.
                if (listener != null) {
                    listener.onSystemEvent(roomId, userId, content);
                }
            }
        });
    }

    @Override
    public void onNotice(final String type, final String message) {
        super.onNotice(type, message);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNotice(type, message);
                }
            }
        });
    }

    @Override
    public void onKicked(final String roomName, final String message) {
        // Unlike onSystemEvent, no superclass version is called here, so the only effect is the
        // posted delivery.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onKicked(roomName, message);
                }
            }
        });
    }

    @Override
    public void onSync(final List<SessionInfo> rcMessages) {
        // Captured at call time, so once queued the event reaches the listener that was set when
        // it arrived, even if release or setListener runs before the Runnable executes.
        final ConversationListener current = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.onSync(rcMessages);
                }
            }
        });
    }

    @Override
    public void onProfile(final Message2 rcProfile) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProfile(rcProfile);
                }
            }
        });
    }

    @Override
    public void onJoined(final RtcStreamManager user, final SessionInfo streamInfo, final boolean customType) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onJoined(user,streamInfo,customType);
                }
            }
        });
    }

    @Override
    public void onLeft(final RtcStreamManager user, final SessionInfo streamInfo, final boolean customType) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLeft(user,streamInfo,customType);
                }
            }
        });
    }

    @Override
    public void onMembersAdded(final RtcStreamManager rcRoom, final List<SessionInfo> userList) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onMembersAdded(rcRoom,userList);
                }
            }
        });
    }

    @Override
    public void onMembersRemoved(final RtcStreamManager rcRoom, final List<SessionInfo> userList) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onMembersRemoved(rcRoom,userList);
                }
            }
        });
    }

    @Override
    public void onTyping(final String roomId, final String userId, final String message) {
        super.onTyping(roomId, userId, message);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTyping(roomId, userId, message);
                }
            }
        });
    }

    @Override
    public void onCallInvited(final String roomId, final String userId,final  String key, final String value,final boolean flag,final String extra) {
        super.onCallInvited(roomId, userId, key, value, flag, extra);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCallInvited(roomId, userId, key, value, flag, extra);
                }
            }
        });
    }

    @Override
    public void onMessageReceived(final List<SessionInfo> messages) {
        // Same capture as onSync. A later release does not stop delivery of messages that are
        // already queued.
        final ConversationListener current = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.onMessageReceived(messages);
                }
            }
        });
    }

    @Override
    public void onChatOpened(final RtcStreamManager rcRoom) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onChatOpened(rcRoom);
                }
            }
        });
    }

    @Override
    public void onChatClosed(final RtcStreamManager rcRoom) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onChatClosed(rcRoom);
                }
            }
        });
    }

    @Override
    public void onChatCleared(final RtcStreamManager rcRoom) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onChatCleared(rcRoom);
                }
            }
        });
    }

    @Override
    public void onLegacyNotice(final String type, final String message) {
        // Like onKicked, only posts to the listener and skips the superclass version.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLegacyNotice(type, message);
                }
            }
        });
    }

    @Override
    public void onVideoTrackAdded(final String userId, final String tag) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoTrackAdded(userId, tag);
                }
            }
        });
    }

    @Override
    public void onTrackChanged(final String userId, final String tag) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTrackChanged(userId, tag);
                }
            }
        });
    }

    /**
     * After this call, queued runnables that read the field skip delivery, while those queued by
     * onSync or onMessageReceived still deliver to their captured listener.
     */
    public void release() {
        this.handler=null;
        this.listener=null;
    }

    public void setListener(ConversationListener listener) {

        // Swapping listeners redirects runnables that are already queued and read the field at run
        // time, except those from onSync and onMessageReceived.
        this.listener = listener;
    }

}
