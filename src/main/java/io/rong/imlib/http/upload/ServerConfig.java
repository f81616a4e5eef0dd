/*
 * Mutable holder for a server's token, host and port; until the setters run these are null, null
 * and 0.
 */
package io.rong.imlib.http.upload;

public class ServerConfig {

    private String token;
    private int port;
    private String host;

    public String getToken() {
        return token;
    }

    public int getPort() {
        return port;
    }

    public String getHost() {
        return host;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
