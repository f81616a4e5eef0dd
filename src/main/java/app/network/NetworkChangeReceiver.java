/*
 * Reacts to connectivity broadcasts by looking up the active network. Only when that network is
 * available and connected does it classify it as Wi-Fi or mobile and pass the result to the
 * RtcEngineImpl singleton's onNetStateChanged.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.room.state.RtcEngineImpl;
import app.rtc.support.RtcLog;
import app.rtc.support.NetworkType;

import io.rong.common.RLog;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private String tag = "NetworkConnectChangedReceiver";
    /**
     * Kept across broadcasts on the same receiver instance; a connected network that is neither
     * Wi-Fi nor mobile reuses the last value, which starts as NONE.
     */
    private NetworkType networkType = NetworkType.NONE;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        // If the lookup throws, the failure is only logged; networkInfo then stays null and the
        // broadcast is ignored below.
        try {
            RLog.d(tag,"intent : " + intent.toString());
            networkInfo = connectivityManager.getActiveNetworkInfo();

            String networkAvailable ;
            if (networkInfo != null) {
                networkAvailable = networkInfo.isAvailable() + " " + networkInfo.isConnected();
            } else {
                networkAvailable = "null";
            }

            RLog.d(tag,"network : " + networkAvailable);
        } catch (Exception e) {
            RLog.e(tag,"getActiveNetworkInfo Exception", e);
        }

        // Loss of connectivity is never forwarded: the engine hears only about networks that are
        // both available and connected.
        if (networkInfo == null || !networkInfo.isAvailable() || !networkInfo.isConnected()) {
            RtcLog.logDebugLegacy(tag,"network unAvailable");
            return;
        }
        RtcLog.logDebugLegacy(tag,"networkInfo = " + networkInfo);
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            networkType = NetworkType.WIFI;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            networkType = NetworkType.MOBILE;
        }

        RtcEngineImpl.getInstance().onNetStateChanged(networkType);

    }

}
