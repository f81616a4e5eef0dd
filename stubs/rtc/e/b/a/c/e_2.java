package e.b.a.c;

/*
 * Stand-in for the media engine the call engine drives (rooms, users, camera, microphone,
 * renderer): no native library is in the project, so it keeps the values handed to it, joins a
 * room of one (no remote users) and does no media work.
 */
import java.util.List;

/** The local member of a room: a() its tracks; d publish, e subscribe, c unsubscribe. */
public interface e_2 {
    List<e.b.a.c.n.h_2> a();

    void d(List streams, e.b.a.c.l.e_2 callback);

    void e(List<e.b.a.c.n.e_2> streams, e.b.a.c.l.e_2 callback);

    void c(List<e.b.a.c.n.e_2> streams, e.b.a.c.l.e_2 callback);
}
