package io.rong.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;

/** Local-file helpers for uploads: kind of a Uri and the name and size behind it. */
public class FileUtils {

    public static boolean isFileUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme());
    }

    public static boolean isContentUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme());
    }

    /**
     * Name and size of a file:// or content:// Uri, or of a plain path; null when it cannot be
     * read.
     */
    public static FileInfo getFileInfo(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (isContentUri(uri)) {
            if (context == null) {
                return null;
            }
            Cursor cursor = null;
            try {
                // Only the display-name and size columns are requested, so column 0 is the name
                // and column 1 the size. A provider that reports no size gives 0.
                cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String name = cursor.getString(0);
                    long size = cursor.isNull(1) ? 0 : cursor.getLong(1);
                    return new FileInfo(name, size, uri.toString());
                }
            } catch (RuntimeException e) {
                RLog.error("FileUtils", "getFileInfo " + uri + ": " + e);
            } finally {
                // The finally block closes the cursor on every path, including the return from
                // inside the try.
                if (cursor != null) {
                    cursor.close();
                }
            }
            return null;
        }
        File file = new File(isFileUri(uri) ? uri.getPath() : uri.toString());
        if (!file.isFile()) {
            return null;
        }
        return new FileInfo(file.getName(), file.length(), file.getAbsolutePath());
    }
}
