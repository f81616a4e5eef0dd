/*
 * Holds one probed host string; the elapsed time passed in is not stored.
 */
package app.sniffer;

public class HostEntry {
    String host;

    public HostEntry(String host, long usedTime) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

}
