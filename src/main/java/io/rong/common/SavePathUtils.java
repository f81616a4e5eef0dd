package io.rong.common;

import android.content.Context;

import java.io.File;

/** Where the library keeps files it makes, e.g. compressed videos: a folder of the app's files. */
public class SavePathUtils {

    /** The folder of the given kind under the app's files, created when missing. */
    public static String getSavePath(Context context, String kind) {
        File dir = new File(context.getFilesDir(), kind);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
