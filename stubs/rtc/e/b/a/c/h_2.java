package e.b.a.c;

/*
 * Stand-in for the media engine the call engine drives (rooms, users, camera, microphone,
 * renderer): no native library is in the project, so it keeps the values handed to it, joins a
 * room of one (no remote users) and does no media work.
 */
import java.util.List;

/** A remote member of a room: f() user id, a() its streams. */
public interface h_2 {
    String f();

    List<e.b.a.c.n.e_2> a();
}
