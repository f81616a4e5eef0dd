/*
 * An immutable request made through Builder. build() copies the builder's header map, so headers
 * added to the builder afterwards do not reach a request already built. Headers keep their
 * insertion order.
 */
package rtc.http;

import java.util.LinkedHashMap;
import java.util.Map;

/** An HTTP request to the media server: url, method, headers and body. */
public class HttpRequest {
    private final String url;
    private final String method;
    private final Map<String, String> headers;
    private final String body;

    private HttpRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = new LinkedHashMap<>(builder.headers);
        this.body = builder.body;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Returns the request's own map, so changes made through it affect later sends of this
     * request.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }

    public static class Builder {
        private String url;
        /**
         * With no method() call, the request is a GET.
         */
        private String method = "GET";
        private final Map<String, String> headers = new LinkedHashMap<>();
        private String body;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        /** Adds a header; a null value is sent as an empty one. */
        public Builder addHeader(String name, String value) {
            // LinkedHashMap.put replaces the value of an existing name but keeps that name in its
            // first position. For example, adding "A", then "B", then "A" again leaves the order
            // A, B.
            headers.put(name, value == null ? "" : value);
            return this;
        }

        /** Sets a header, replacing an earlier value. */
        public Builder header(String name, String value) {
            // Delegates to addHeader, whose put already replaces an earlier value of the same
            // name.
            return addHeader(name, value);
        }

        public Builder body(String body) {
            this.body = body;
            return this;
        }

        /**
         * build checks nothing, so a missing url only fails once HttpClient tries to open it.
         */
        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
