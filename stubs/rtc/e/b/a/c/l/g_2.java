package e.b.a.c.l;

/*
 * Stand-in for the media engine the call engine drives (rooms, users, camera, microphone,
 * renderer): no native library is in the project, so it keeps the values handed to it, joins a
 * room of one (no remote users) and does no media work.
 */
import java.util.List;

/** Listener for the events of a room; every method does nothing unless overridden. */
public abstract class g_2 {
    public void c(String roomId, String reason) {
    }

    public void d(List<e.b.a.c.n.e_2> streams) {
    }

    public void e(io.rong.imlib.model.l_2 message) {
    }

    public void f(e.b.a.c.h_2 user, e.b.a.c.n.e_2 stream, boolean mute) {
    }

    public void g(e.b.a.c.h_2 user, e.b.a.c.n.e_2 stream, boolean enabled) {
    }

    public void h(e.b.a.c.h_2 user, List<e.b.a.c.n.e_2> streams) {
    }

    public void i(e.b.a.c.h_2 user, List<e.b.a.c.n.e_2> streams) {
    }

    public void l(List<e.b.a.c.n.e_2> streams) {
    }

    public void p(String userId, String type) {
    }

    public void m(e.b.a.c.h_2 user) {
    }

    public void n(e.b.a.c.h_2 user) {
    }

    public void o(e.b.a.c.h_2 user) {
    }
}
