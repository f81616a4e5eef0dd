/*
 * Resolves a config URL's server host to addresses, remembers which server each address belongs
 * to, then probes every address with a TCP connect and reports through a SnifferCallback. sniff
 * drives the chain: resolveServerHosts, then saveHosts and setIps, then probe, whose result goes
 * straight to the caller's callback. serverByHost is shared state that each resolution replaces,
 * and getServer reads it back.
 */
package app.sniffer;

import app.rtc.support.RtcLog;

import io.rong.imlib.LibRtcClient;
import io.rong.imlib.RequestCallback;
import io.rong.imlib.ErrorCode;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class SnifferManager {

    public static SnifferManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private SnifferManager() {
        new ArrayList<>();
        serverByHost = new HashMap<>();
    }

    private static class InstanceHolder {
        // 直接隐式初始化就是线程安全的
        private static final SnifferManager INSTANCE = new SnifferManager();
    }

    /**
     * Maps each resolved address to the server host it came from; only the latest resolution is
     * kept.
     */
    private Map<String, String> serverByHost;

    /**
     * The map is cleared on every call, so a null or empty list leaves it empty, and duplicate
     * addresses collapse to one key.
     */
    private void saveHosts(String serverHost, List<String> hosts) {
        if (hosts == null || hosts.isEmpty()) {
            RtcLog.logInfo("SnifferManager", "hosts is empty!");
            this.serverByHost.clear();
            return;
        }
        this.serverByHost.clear();
        StringBuilder builder = new StringBuilder();
        for (String host : hosts) {
            this.serverByHost.put(host, serverHost);
            builder.append(host)
                    .append(", ");
        }
        if (builder.length() > 0) {
            RtcLog.logInfo("SnifferManager", builder.substring(0, builder.length() - 1));
        }
    }

    public String getServer(String host) {
        return serverByHost.get(host);
    }

    public void init() {
        RtcLog.logDebug("SnifferManager", "init()");
    }

    public void sniff(String configUrl, SnifferCallback callback) {
        SnifferInfo info = new SnifferInfo(configUrl);
        // Runs asynchronously; the caller's callback fires later, either from this error path or
        // from the last probe thread to finish.
        LibRtcClient.getInstance().resolveServerHosts(info.getServerHost(), new RequestCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> hosts) {
                RtcLog.logInfo("SnifferManager", "Sniffer onSuccess");
                // The map is filled before probing, so getServer answers even for addresses that
                // then fail to connect.
                saveHosts(info.getServerHost(), hosts);
                info.setIps(hosts);
                probe(info, new SnifferCallback() {
                    @Override
                    public void onSuccess(SnifferInfo info) {
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onFailure() {
                        callback.onFailure();
                    }
                });
            }

            @Override
            public void onError(ErrorCode error) {
                RtcLog.logInfo("SnifferManager", "Sniffer onError :: " + error);
                callback.onFailure();
            }
        });
    }

    public void probe(SnifferInfo info, SnifferCallback callback) {
        // Nothing to probe: fail at once, since a zero-count latch would start no threads and the
        // callback would never fire.
        if (info.getIps() == null || info.getIps().isEmpty()) {
            callback.onFailure();
            return;
        }
        CountDownLatch latch = new CountDownLatch(info.getIps().size());
        for (String host : info.getIps()) {
            // One thread per address, so connects run in parallel, each bounded by a 1000 ms
            // timeout on the URL's port.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Socket socket = null;
                    try {
                        socket = new Socket();
                        long start = System.currentTimeMillis();
                        socket.connect(new InetSocketAddress(host, info.getPort()), 1000);
                        RtcLog.logInfo("SnifferManager", "connect success() SnifferInfo: " + info);
                        long end = System.currentTimeMillis();
                        // Only a completed connect is recorded; a failed or timed-out one just
                        // prints its stack trace.
                        info.addRecord(host, end - start);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (socket != null) {
                            try {
                                socket.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        boolean last;
                        // Counting down and reading the count under one lock means exactly one
                        // thread sees zero, so the callback fires once, after every probe has
                        // finished, successful or not.
                        synchronized (latch) {
                            latch.countDown();
                            last = latch.getCount() == 0;
                        }
                        if (last) {
                            // Success needs at least one reachable address: with 3 addresses and 2
                            // connects, onSuccess gets an info holding 2 hosts; with 0 connects,
                            // onFailure runs.
                            if (info.getHosts().isEmpty()) {
                                callback.onFailure();
                            } else {
                                callback.onSuccess(info);
                            }
                        }
                    }
                }
            });
            thread.start();
        }
    }

}
