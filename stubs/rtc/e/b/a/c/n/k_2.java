package e.b.a.c.n;

/*
 * Stand-in for the media engine the call engine drives (rooms, users, camera, microphone,
 * renderer): no native library is in the project, so it keeps the values handed to it, joins a
 * room of one (no remote users) and does no media work.
 */

/** A remote video stream: j(view) renders it, v(quality) picks its quality. */
public interface k_2 extends e_2 {
    void j(n_2 view);

    void v(e.b.a.d.s quality);
}
