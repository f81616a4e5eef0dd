/*
 * Splits a config URL into protocol, default port and host, then collects the addresses that a
 * probe reached. SnifferManager fills ips after name resolution and adds records from several
 * probe threads at once, which is why records is a thread-safe queue.
 */
package app.sniffer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class SnifferInfo {

    private String serverHost;
    private String protocol;
    private int port;
    private List<String> ips;

    /**
     * Unbounded, so offer always succeeds even when probe threads add at the same time.
     */
    private BlockingQueue<HostEntry> records = new LinkedBlockingQueue<>();

    public SnifferInfo(String configUrl) {
        String host;
        if (configUrl.startsWith("https")) {
            protocol = "https";
            port = 443;
            host = configUrl.substring("https://".length());
        } else if (configUrl.startsWith("http")) {
            protocol = "http";
            port = 80;
            host = configUrl.substring("http://".length());
        } else {
            return;
        }
        this.serverHost = host;
    }

    public void addRecord(String host, long usedTime) {
        records.offer(new HostEntry(String.format("%s://%s", protocol, host), usedTime));
    }

    public List<String> getIps() {
        return ips;
    }

    public List<String> getHosts() {
        List<String> hosts = new ArrayList<>();
        for (HostEntry record : records) {
            hosts.add(record.getHost());
        }
        return hosts;
    }

    public int getPort() {
        return port;
    }

    public String getServerHost() {
        return serverHost;
    }

    public void setIps(List<String> ips) {
        this.ips = ips;
    }

    @Override
    public String toString() {
        return "SnifferInfo{"
                + "serverHost='" + serverHost + '\''
                + ", protocol='" + protocol + '\''
                + '}';
    }
}
