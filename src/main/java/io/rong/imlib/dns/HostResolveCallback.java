package io.rong.imlib.dns;

import android.content.Context;

import java.util.ArrayList;

/** Told the addresses of a host, or the error code when it does not resolve. */
public abstract class HostResolveCallback {

    protected final Context context;

    public HostResolveCallback(Context context) {
        this.context = context;
    }

    protected void onError(int errorCode) {
    }

    protected void onHostsResolved(ArrayList<String> hosts) {
    }

    /** Hands the outcome on: the addresses found, or the error code when there are none (hosts null). */
    public final void onResult(ArrayList<String> hosts, int errorCode) {
        if (hosts != null) {
            onHostsResolved(hosts);
        } else {
            onError(errorCode);
        }
    }
}
