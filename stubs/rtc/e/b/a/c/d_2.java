package e.b.a.c;

/*
 * Stand-in for the media engine the call engine drives (rooms, users, camera, microphone,
 * renderer): no native library is in the project, so it keeps the values handed to it, joins a
 * room of one (no remote users) and does no media work.
 */
import android.content.Context;

import app.listener.MessageListener;

/**
 * The engine: e() the instance; g init; d() camera, c() microphone; h join, i leave, f() the room;
 * j status listener, k engine listener; l release; m() before leaving; b(on) speaker.
 */
public class d_2 {
    private static d_2 instance;

    private Context context;
    private Object config;
    private e.b.a.c.n.l_2 camera;
    private e.b.a.c.n.g_2 microphone;
    private i_2 room;
    private MessageListener statusListener;
    private e.b.a.c.l.h_2 engineListener;
    private boolean speakerOn;

    public static synchronized d_2 e() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    public void g(Context context, Object config) {
        this.context = context;
        this.config = config;
        camera = new e.b.a.c.n.l_2();
        microphone = new e.b.a.c.n.g_2();
    }

    public e.b.a.c.n.l_2 d() {
        return camera;
    }

    public e.b.a.c.n.g_2 c() {
        return microphone;
    }

    public void h(String roomId, e.b.a.c.l.f_2<i_2> callback) {
        room = new i_2(roomId);
        if (callback != null) {
            callback.e(room);
        }
    }

    public void i(e.b.a.c.l.e_2 callback) {
        room = null;
        if (callback != null) {
            callback.a();
        }
    }

    public i_2 f() {
        return room;
    }

    public void j(MessageListener listener) {
        statusListener = listener;
    }

    public void k(e.b.a.c.l.h_2 listener) {
        engineListener = listener;
    }

    public void l() {
        camera = null;
        microphone = null;
        room = null;
        engineListener = null;
    }

    public void m() {
    }

    public void b(boolean on) {
        speakerOn = on;
    }
}
