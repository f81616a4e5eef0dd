/*
 * Handles push events from the Rong push SDK: it logs the channel and returns a boolean to the
 * PushMessageReceiver base that depends only on which PushType carried the message. Arrival is
 * claimed for the Rong channel alone, while clicks are claimed for five channels.
 */
package xa.telecom.revitalizationt.service;

import android.content.Context;
import android.util.Log;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class CustomPushMessageReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        Log.e("pushType11111","===="+pushType);
        // Returns true only for PushType.RONG; every other channel returns false.
        if(pushType== PushType.RONG){
            return true;
        }
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        Log.e("pushType","===="+pushType);
        if(pushType== PushType.XIAOMI){
            return true;
        }
        if(pushType== PushType.MEIZU){
            return true;
        }
        if(pushType== PushType.VIVO){
            return true;
        }
        if(pushType== PushType.GOOGLE_FCM){
            return true;
        }
        if(pushType== PushType.RONG){
            return true;
        }

        return false;
    }
}
