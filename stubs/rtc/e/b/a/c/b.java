package e.b.a.c;

/*
 * Stand-in for the media engine the call engine drives (rooms, users, camera, microphone,
 * renderer): no native library is in the project, so it keeps the values handed to it, joins a
 * room of one (no remote users) and does no media work.
 */

/** A room: c(userId) gives a remote member or null. */
public interface b {
    h_2 c(String userId);
}
