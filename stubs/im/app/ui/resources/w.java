/*
 * Stand-in for the RongCloud IM kit's entry point (a messaging service, not served and not rebuilt), under the
 * name the app calls it by. It keeps what init is given so the app starts; it talks to no server.
 */
package app.ui.resources;

import android.content.Context;

public class w {

    private static Context context;
    private static String appKey;

    /** Init: keeps the application context and the app key. */
    public static void f(Context context, String appKey) {
        w.context = context.getApplicationContext();
        w.appKey = appKey;
    }
}
