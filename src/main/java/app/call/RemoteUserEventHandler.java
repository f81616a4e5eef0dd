package app.call;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Relays remote user events to the CallStatsListener, and subscribes or unsubscribes their streams
 * in the current room.
 */
public class RemoteUserEventHandler extends e.b.a.c.l.g_2 {
    private CallStatsListener listener;

    public RemoteUserEventHandler(CallStatsListener listener) {
        this.listener = listener;
    }

    @Override
    public void c(String roomId, String reason) {
        if (listener != null) {
            // The room id is passed in the user-id slot, with all frame statistics zero.
            listener.onFrameStatsChanged(roomId, 0, 0, 0);
        }

    }

    @Override
    public void d(List<e.b.a.c.n.e_2> sessions) {
    }

    @Override
    public void e(io.rong.imlib.model.l_2 info) {
    }

    @Override
    public void f(e.b.a.c.h_2 user, e.b.a.c.n.e_2 session, boolean mute) {
        io.rong.common.h_2.d("RongRTCEventHandler", "onRemoteUserAudioStreamMute()-> userid :" + user.f() + ", mute :" + mute);

        if (listener != null) {
            listener.onVideoMuted(user.f(), mute);
        }
    }

    @Override
    public void g(e.b.a.c.h_2 user, e.b.a.c.n.e_2 session, boolean enabled) {
        io.rong.common.h_2.d("RongRTCEventHandler", "onRemoteUserVideoStreamEnabled()-> userid :" + user.f() + ", enable :" + enabled);
        if (listener != null) {
            listener.onAudioMuted(user.f(), enabled);
        }
    }

    @Override
    public void l(List<e.b.a.c.n.e_2> streams) {
    }

    @Override
    public void h(final e.b.a.c.h_2 user, final List<e.b.a.c.n.e_2> sessions) {
        io.rong.common.h_2.d("RongRTCEventHandler", "onRemoteUserPublishResource()->publishResource size \uff1b" + sessions.size());
        boolean screenZoom = false;

        e.b.a.d.r stream;
        // The loop stops at the first k_2 stream. A tagged stream after it does not set
        // screenZoom, and later k_2 streams are not forwarded.
        for (int i = 0; i < sessions.size(); ++i) {
            stream = sessions.get(i);
            if (TextUtils.equals(stream.a(), "RongCloudRTC")) {
                screenZoom = true;
            }

            // With a null listener no stream is set to NORMAL and the loop never breaks early.
            if (stream instanceof e.b.a.c.n.k_2 && this.listener != null) {
                ((e.b.a.c.n.k_2) stream).v(e.b.a.d.s.NORMAL);
                if (!TextUtils.equals(stream.a(), "RongCloudRTC")) {
                    this.listener.onUserLeft(user.f(), stream.f(), stream.a());
                }
                break;
            }
        }

        if (screenZoom && this.listener != null) {
            // Sent once per call, not once per tagged stream.
            this.listener.onNetworkStatsChanged(user.f(), 1, 1);
        }

        // Without a current room or local user, the streams stay unsubscribed and no mute states
        // are replayed; only a log line remains.
        e.b.a.c.i_2 room = e.b.a.c.d_2.e().f();
        if (room == null) {
            e.b.a.r.c_2.b("RongRTCEventHandler", "onRemoteUserPublishResource RCRTCRoom is Null");
        } else {
            e.b.a.c.e_2 localUser = room.a();
            if (localUser == null) {
                e.b.a.r.c_2.b("RongRTCEventHandler", "onRemoteUserPublishResource RCRTCLocalUser is Null");
            } else {

                localUser.e(sessions, new e.b.a.c.l.e_2() {
                    @Override
                    public void a() {
                        io.rong.common.h_2.d("RongRTCEventHandler", "onRemoteUserPublishResource()->subscribeResources\uff1a " + user.f() + "  success");
                        // States are replayed only after a successful subscribe; a failure is just
                        // logged.
                        RemoteUserEventHandler.this.replayMediaStates(user, sessions);
                    }

                    @Override
                    public void b(e.b.a.d.v code) {
                        io.rong.common.h_2.d("RongRTCEventHandler", "onRemoteUserPublishResource()->subscribeResources\uff1a " + user.f() + "   failed\uff0cerrorCode \uff1a" + code);
                    }
                });

            }
        }
    }

    /**
     * 对已禁用的视频流和音频流补发对应的静音通知
     */
    private void replayMediaStates(
            e.b.a.c.h_2 user, List<e.b.a.c.n.e_2> streams) {

        // A null user or an empty id stops the replay for all streams.
        if (user == null || TextUtils.isEmpty(user.f())) {
            io.rong.common.h_2.b("RongRTCEventHandler", "publish Replacement message. error .");
            return;
        }

        for (e.b.a.d.r stream : streams) {
            if (stream == null ||
                    stream.i() == null ||
                    stream.e() == null ||
                    listener == null) {
                continue;
            }

            // Only DISABLED streams trigger a notification; other states send nothing.
            if (stream.e() == e.b.a.d.e_2.VIDEO &&
                    stream.i() == e.b.a.d.p.DISABLED) {
                io.rong.common.h_2.d("RongRTCEventHandler", "publish Replacement message.onUserMuteVideo .. userid :" + user.f());
                listener.onAudioMuted(user.f(), false);
            } else if (stream.e() == e.b.a.d.e_2.AUDIO &&
                    stream.i() == e.b.a.d.p.DISABLED) {
                io.rong.common.h_2.d("RongRTCEventHandler", "publish Replacement message.onUserMuteAudio .. userid :" + user.f());
                listener.onVideoMuted(user.f(), true);
            }
        }
    }

    @Override
    public void i(e.b.a.c.h_2 user, List<e.b.a.c.n.e_2> sessions) {
        Iterator iterator = sessions.iterator();
        while (iterator.hasNext()) {
            e.b.a.d.r stream = (e.b.a.c.n.e_2) iterator.next();
            // Only untagged video streams are forwarded, yet every stream in the list is
            // unsubscribed below.
            if (stream.e() == e.b.a.d.e_2.VIDEO && !TextUtils.equals("RongCloudRTC", stream.a())) {
                this.listener.onUserJoined(user.f(), stream.f(), stream.a());
            }
        }

        e.b.a.c.i_2 room = e.b.a.c.d_2.e().f();
        if (room == null) {
            e.b.a.r.c_2.b("RongRTCEventHandler", "onRemoteUserUnpublishResource RCRTCRoom is Null");
        } else {
            e.b.a.c.e_2 localUser = room.a();
            if (localUser == null) {
                e.b.a.r.c_2.b("RongRTCEventHandler", "onRemoteUserUnpublishResource RCRTCLocalUser is Null");
            } else {
                localUser.c(sessions, new e.b.a.c.l.e_2() {
                    @Override
                    public void a() {
                        io.rong.common.h_2.d("RongRTCEventHandler", "onRemoteUserUnPublishResource()->onUiSuccess");
                    }

                    @Override
                    public void b(e.b.a.d.v code) {
                        io.rong.common.h_2.b("RongRTCEventHandler", "onRemoteUserUnPublishResource()->onUiFailed : " + code.d());
                    }
                });
            }
        }
    }

    @Override
    public void p(String userId, String type) {

    }

    @Override
    public void m(e.b.a.c.h_2 user) {
        if (listener != null) {
            io.rong.common.h_2.d("RongRTCEventHandler", "remote user: " + user.f() + " join (signal)");
            // This sends stats 1 and 2, while h sends 1 and 1; the pair is all that separates the
            // two events.
            listener.onNetworkStatsChanged(user.f(), 1, 2);
        }
    }

    @Override
    public void n(e.b.a.c.h_2 user) {
        if (listener != null) {
            // n and o behave the same way. They report level 0, then re-announce each untagged
            // stream; a null stream list stops after the level report.
            listener.onAudioLevelChanged(user.f(), 0);
            List<e.b.a.c.n.e_2> streams = user.a();
            if (streams == null) {
                return;
            }

            Iterator iterator = streams.iterator();

            while (iterator.hasNext()) {
                e.b.a.d.r stream = (e.b.a.c.n.e_2) iterator.next();
                if (!TextUtils.equals("RongCloudRTC", stream.a())) {
                    listener.onUserJoined(user.f(), stream.f(), stream.a());
                }
            }
        }
    }

    @Override
    public void o(e.b.a.c.h_2 user) {
        if (listener != null) {
            listener.onAudioLevelChanged(user.f(), 0);
            List<e.b.a.c.n.e_2> streams = user.a();
            if (streams == null) {
                return;
            }

            Iterator iterator = streams.iterator();

            while (iterator.hasNext()) {
                e.b.a.d.r stream = (e.b.a.c.n.e_2) iterator.next();
                if (!TextUtils.equals("RongCloudRTC", stream.a())) {
                    listener.onUserJoined(user.f(), stream.f(), stream.a());
                }
            }
        }

    }
}
