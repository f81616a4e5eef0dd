package e.b.a.c.n;

/*
 * Stand-in for the media engine the call engine drives (rooms, users, camera, microphone,
 * renderer): no native library is in the project, so it keeps the values handed to it, joins a
 * room of one (no remote users) and does no media work.
 */

/** The default camera stream, publishable as a track. */
public class l_2 extends d_2 implements h_2 {
}
