package xa.telecom.revitalizationt.service;

import android.content.Context;
import android.util.Log;

import g.b.e.d_2;
import g.b.e.h.a;
import g.b.e.h.b;

public class CustomPushMessageReceiver extends a {

    /**
     * Only RONG yields true here; every other push type, null included, yields false.
     */
    @Override
    public boolean c(Context context, d_2 pushType, b message) {
        Log.e("pushType11111","===="+pushType);
        if(pushType== d_2.RONG){
            return true;
        }
        return false;
    }

    /**
     * True for XIAOMI, MEIZU, VIVO, GOOGLE_FCM and RONG, false for any other value.
     */
    @Override
    public boolean d(Context context, d_2 pushType, b message) {
        Log.e("pushType","===="+pushType);
        if(pushType== d_2.XIAOMI){
            return true;
        }
        if(pushType== d_2.MEIZU){
            return true;
        }
        if(pushType== d_2.VIVO){
            return true;
        }
        if(pushType== d_2.GOOGLE_FCM){
            return true;
        }
        if(pushType== d_2.RONG){
            return true;
        }

        return false;
    }
}
