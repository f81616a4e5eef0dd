package io.rong.imlib.http;

import java.net.URLConnection;

/** MIME types of files by their names. */
public class MimeTypeUtils {

    /** The MIME type a file name's extension stands for, e.g. "image/png" for "a.png"; null when unknown. */
    public static String getMediaType(String fileName) {
        return fileName == null ? null : URLConnection.guessContentTypeFromName(fileName.toLowerCase());
    }
}
