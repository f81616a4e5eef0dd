package io.rong.imlib.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** Resolves a host name to one IP address, for the upload statistics. */
public class DnsResolver {

    /** The first address of host, or "" when it does not resolve. Blocks: call off the main thread. */
    public static String resolveIp(String host) {
        if (host == null || host.isEmpty()) {
            return "";
        }
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException | SecurityException e) {
            return "";
        }
    }
}
