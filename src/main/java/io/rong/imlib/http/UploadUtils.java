package io.rong.imlib.http;

import io.rong.imlib.media.UploadSource;

import java.util.UUID;

/** Names and kinds of uploaded files: the upload source of a file and the storage key it gets. */
public class UploadUtils {

    /** IMAGE, AUDIO or VIDEO by the file's MIME type, FILE_HTML for a page, FILE for the rest. */
    public static UploadSource getSource(String fileName) {
        String type = MimeTypeUtils.getMediaType(fileName);
        if (type == null) {
            return UploadSource.FILE;
        }
        if (type.startsWith("image/")) {
            return UploadSource.IMAGE;
        }
        if (type.startsWith("audio/")) {
            return UploadSource.AUDIO;
        }
        if (type.startsWith("video/")) {
            return UploadSource.VIDEO;
        }
        return type.equals(UploadSource.FILE_HTML.getMimeType()) ? UploadSource.FILE_HTML : UploadSource.FILE;
    }

    /** The extension with its dot, e.g. ".jpg" for "a/b.jpg"; empty when there is none. */
    public static String getSuffix(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 || fileName.indexOf('/', dot) >= 0 ? "" : fileName.substring(dot);
    }

    /** A storage key unique to one upload, under the app key (token) and the kind of upload (tag). */
    public static String buildKeyPrefix(String tag, String token) {
        return token + "_" + tag + "_" + UUID.randomUUID().toString().replace("-", "");
    }
}
