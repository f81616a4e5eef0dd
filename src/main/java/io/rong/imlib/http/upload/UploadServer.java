/*
 * Describes one upload endpoint as a host, the provider that serves it and a priority string.
 */
package io.rong.imlib.http.upload;

import io.rong.imlib.http.RtcEngine;

public class UploadServer implements Comparable<UploadServer> {
    private String host;
    private RtcEngine provider;
    private String priority;

    public UploadServer(String host, String priority, RtcEngine provider) {
        this.provider = provider;
        this.host = host;
        this.priority = priority;
    }

    @Override
    public int compareTo(UploadServer other) {
        // Priorities compare as strings, so "10" sorts before "9", and a null priority throws.
        return this.priority.compareTo(other.priority);
    }

    public String getHost() {
        return this.host;
    }

    public RtcEngine getProvider() {
        return provider;
    }
}
