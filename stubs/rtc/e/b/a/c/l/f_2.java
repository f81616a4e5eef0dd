package e.b.a.c.l;

/*
 * Stand-in for the media engine the call engine drives (rooms, users, camera, microphone,
 * renderer): no native library is in the project, so it keeps the values handed to it, joins a
 * room of one (no remote users) and does no media work.
 */

/** Result of an engine task with a value: e(value) success, b(error) failure. */
public abstract class f_2<T> {
    public abstract void e(T value);

    public abstract void b(e.b.a.d.v error);
}
