/*
 * Immutable settings of one upload, made through the nested Builder: its setters chain, and
 * build() copies the builder's values into final fields, so changing the builder afterwards leaves
 * built configs unchanged.
 */
package io.rong.imlib.media;

/** Settings of one upload: timeouts in seconds, and the MIME type and Uri of the file. */
public class UploadConfig {

    private final int connectTimeout;
    private final int readTimeout;
    private final String mimeType;
    private final String uri;

    private UploadConfig(Builder builder) {
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        mimeType = builder.mimeType;
        uri = builder.uri;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getUri() {
        return uri;
    }

    public static class Builder {
        /**
         * Defaults when a setter is not called, 30 s connect and 60 s read; mimeType and uri stay
         * null unless set.
         */
        private int connectTimeout = 30;
        private int readTimeout = 60;
        private String mimeType;
        private String uri;

        /**
         * Seconds, not milliseconds: HttpURLConnection's setters would need 30 * 1000 for the
         * default 30.
         */
        public Builder setConnectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder setReadTimeout(int seconds) {
            readTimeout = seconds;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public UploadConfig build() {
            return new UploadConfig(this);
        }
    }
}
