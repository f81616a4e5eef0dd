package e.b.a.r;

/*
 * Stand-in for the media engine the call engine drives (rooms, users, camera, microphone,
 * renderer): no native library is in the project, so it keeps the values handed to it, joins a
 * room of one (no remote users) and does no media work.
 */

/** Engine log: a debug, b error, c info, f warning. */
public class c_2 {
    public static void a(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void b(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void c(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void f(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }
}
