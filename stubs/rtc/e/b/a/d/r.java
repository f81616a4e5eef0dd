package e.b.a.d;

/*
 * Stand-in for the media engine the call engine drives (rooms, users, camera, microphone,
 * renderer): no native library is in the project, so it keeps the values handed to it, joins a
 * room of one (no remote users) and does no media work.
 */

/** A stream: a() tag, f() stream id, e() kind, i() state. */
public interface r {
    String a();

    String f();

    e_2 e();

    p i();
}
