/*
 * Holds what an upload needs to know about one file: its path, name, source, content type and part
 * size. The constructor fills a missing name from the path's last segment. FileUploadRequest adds
 * a builder that starts from a Uri and stores the Uri's string form as the path.
 */
package io.rong.imlib.media;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class UploadRequest {
    private String name;
    private String path;
    private int partSize;
    private UploadSource source;
    private String contentType;

    public UploadRequest(String path, String name, UploadSource source, String type, int part, UploadCallback cb) {
        this.path = path;
        this.source = source;
        this.contentType = type;
        this.partSize = part;
        // A name is derived only when none is given and the path is non-empty: the path
        // /sdcard/a/photo.jpg with a null name gives photo.jpg, while an empty path keeps the
        // given name, even a null one.
        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(path)) {
            this.name = new File(path).getName();
        }
        else {
            this.name = name;
        }
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    /** The name, path and part size under the names the other uploaders read them by. */
    public String getFileName() {
        return this.name;
    }

    public String getUri() {
        return this.path;
    }

    public int getId() {
        return this.partSize;
    }

    /** The path's extension without its dot, e.g. "jpg"; empty when there is none. */
    public String getExtension() {
        String suffix = io.rong.imlib.http.UploadUtils.getSuffix(this.path);
        return suffix.isEmpty() ? suffix : suffix.substring(1);
    }

    public int getPartSize() {
        return this.partSize;
    }

    public UploadSource getSource() {
        return this.source;
    }

    public String getContentType() {
        return this.contentType;
    }

    public static class FileUploadRequest extends UploadRequest {

        public FileUploadRequest(Builder builder) {
            // A null Uri is stored as an empty path rather than null.
            super(builder.uri == null ? "" : builder.uri.toString(), builder.name, builder.source, builder.contentType, builder.partSize, builder.callback);
        }

        /**
         * The only way to get a Builder, since its constructor is private; the callback is
         * optional and is set separately.
         */
        public static Builder create(Uri uri, String name, UploadSource source, int partSize, String type) {
            return new Builder(uri, name, source, partSize, type);
        }

        public static final class Builder {
            private Uri uri;
            private String name;
            private UploadSource source;
            private String contentType;
            private int partSize;
            private UploadCallback callback;

            private Builder(Uri uri, String name, UploadSource source, int partSize, String type) {
                this.uri = uri;
                this.name = name;
                this.source = source;
                this.partSize = partSize;
                this.contentType = type;
            }

            /**
             * Returns the same builder so that calls can be chained before build().
             */
            public Builder setCallback(UploadCallback callback) {
                this.callback = callback;
                return this;
            }

            public FileUploadRequest build() {
                return new FileUploadRequest(this);
            }
        }
    }
}
