package e.b.a.d;

/*
 * Stand-in for the media engine the call engine drives (rooms, users, camera, microphone,
 * renderer): no native library is in the project, so it keeps the values handed to it, joins a
 * room of one (no remote users) and does no media work.
 */

/** Kind of a stream. */
public enum e_2 {
    AUDIO, VIDEO
}
