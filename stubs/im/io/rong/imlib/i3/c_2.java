package io.rong.imlib.i3;

import android.content.Context;

/**
 * Deployment checks. C(context) tells whether the IM library runs against a private deployment.
 * Stand-in: the deployment kind would come from the server's navigation data, which is not
 * rebuilt, so the public service is assumed.
 */
public class c_2 {

    public static boolean C(Context context) {
        return false;
    }
}
