/*
 * Relays session callbacks to another SessionListener on the thread of an Android Handler. Each
 * override wraps its call in a Runnable and hands it to post, which queues it only while both the
 * handler and the target listener are set. When the Runnable runs, it checks the listener again,
 * since setListener or release may have changed it after queuing. onOpen and onNotify first run
 * the superclass version on the calling thread and then queue the relay. After release, new events
 * are dropped, and queued ones find a null listener and do nothing.
 */
package room.impl;

import android.os.Handler;

import app.listener.SessionListener;
import app.rtc.session.SessionInfo;
import io.rong.imlib.model.Message2;
import rtc.api.RtcSession;
import rtc.api.RtcStreamManager;

import java.util.List;

public class HandlerListener extends SessionListener {

    private Handler handler;
    /**
     * Target of every relayed callback. It can be replaced at any time through setListener, and
     * each queued Runnable uses whichever listener is set when it actually runs.
     */
    private SessionListener listener;

    public HandlerListener(Handler handler) {
        this.handler = handler;
    }

    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    private void post(Runnable r) {
        // Read into a local once so the null check and the post call use the same reference, even
        // if release clears the field between them.
        Handler tempHandler = handler;
        // With no listener set, the event is dropped here rather than queued, so events that
        // arrive before setListener are never delivered later.
        if (tempHandler != null && listener != null) {
            tempHandler.post(r);
        }
    }

    @Override
    public void onOpen(final RtcSession session, final Message2 context) {
        // Superclass handling runs synchronously on the calling thread before the relay is queued,
        // so it still happens when post drops the event.
        super.onOpen(session, context);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onOpen(session, context);
                }
            }
        });
    }

    @Override
    public void onMessageAdded(final RtcSession session, final RtcStreamManager source, final SessionInfo info, final boolean isLocal) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onMessageAdded(session, source, info, isLocal);
                }

            }
        });
    }

    @Override
    public void onMessageRemoved(final RtcSession session, final RtcStreamManager source, final SessionInfo info, final boolean isLocal) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onMessageRemoved(session, source, info, isLocal);
                }
            }
        });
    }

    @Override
    public void onMessagesAdded(final RtcSession session, final RtcStreamManager source, final List<SessionInfo> infos) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onMessagesAdded(session, source, infos);
                }
            }
        });
    }

    @Override
    public void onMessagesRemoved(final RtcSession session, final RtcStreamManager source, final List<SessionInfo> infos) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onMessagesRemoved(session, source, infos);
                }
            }
        });
    }

    @Override
    public void onStateChanged(final RtcSession session, final RtcStreamManager user) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStateChanged(session, user);
                }
            }
        });
    }


    @Override
    public void onSynced(final RtcSession session, final RtcStreamManager user) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSynced(session, user);
                }
            }
        });
    }

    @Override
    public void onClosed(final RtcSession session, final RtcStreamManager user) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onClosed(session, user);
                }
            }
        });
    }

    @Override
    public void onNotify(final RtcSession session, final String method, final String data) {
        super.onNotify(session, method, data);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNotify(session, method, data);
                }
            }
        });
    }

    @Override
    public void onOtherRoomVideoAdded(final rtc.api.RtcRoom room, final String userId, final String tag) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onOtherRoomVideoAdded(room, userId, tag);
                }
            }
        });
    }

    /**
     * Clears both references so post drops later events. Runnables already in the Handler queue
     * still run but skip the call because listener is now null.
     */
    public void release() {
        handler = null;
        listener = null;
    }
}
