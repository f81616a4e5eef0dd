package io.rong.imlib.dns;

import java.util.List;

/** The result of resolving a host: its status and the addresses found. */
public class ResolveResult {

    public enum Status {
        BDHttpDnsResolveOK,
        BDHttpDnsResolveErrorCacheMiss
    }

    private final Status status;
    private final List<String> hosts;

    public ResolveResult(Status status, List<String> hosts) {
        this.status = status;
        this.hosts = hosts;
    }

    public Status getStatus() {
        return status;
    }

    public List<String> getHosts() {
        return hosts;
    }
}
