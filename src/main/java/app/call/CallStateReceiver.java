/*
 * Reacts to phone-state changes from PhoneStateReceiver: an incoming ring and a missed call both
 * reset the CallManager singleton, while answered, ended and outgoing events are ignored.
 */
package app.call;

import android.content.Context;

public class CallStateReceiver extends PhoneStateReceiver {

    @Override
    protected void onIncomingRinging(Context context) {
        CallManager.getInstance().reset();
    }

    @Override
    protected void onIncomingAnswered(Context context) {

    }

    @Override
    protected void onIncomingEnded(Context context) {

    }

    @Override
    protected void onOutgoingStarted(Context context) {

    }

    @Override
    protected void onOutgoingEnded(Context context) {

    }

    @Override
    protected void onMissedCall(Context context) {
        CallManager.getInstance().reset();
    }
}
