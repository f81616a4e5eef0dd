package io.rong.imlib;

import android.content.Context;

import java.net.InetAddress;
import java.util.ArrayList;

import io.rong.imlib.dns.HostResolveCallback;
import io.rong.imlib.dns.HostResolver;
import io.rong.imlib.dns.ResolveResult;
import io.rong.imlib.executor.ExecutorManager;

/** Resolves server host names to addresses for the service, off the caller's thread. */
public class DnsManager {

    private static final DnsManager INSTANCE = new DnsManager();

    public static DnsManager getInstance() {
        return INSTANCE;
    }

    /** The addresses go to the listener; a name that does not resolve goes to the callback's onError. */
    public void resolve(Context context, final String host, final HostResolver.ResolveListener listener, final HostResolveCallback callback) {
        ExecutorManager.getInstance().getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> hosts = new ArrayList<>();
                try {
                    for (InetAddress address : InetAddress.getAllByName(host)) {
                        hosts.add(address.getHostAddress());
                    }
                } catch (Exception e) {
                    callback.onResult(null, ErrorCode.RC_NET_CHANNEL_INVALID.getCode());
                    return;
                }
                listener.onResolved(new ResolveResult(ResolveResult.Status.BDHttpDnsResolveOK, hosts));
            }
        });
    }
}
