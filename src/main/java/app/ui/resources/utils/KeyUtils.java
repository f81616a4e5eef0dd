package app.ui.resources.utils;

/** Builds the cache keys of the kit's memory caches. */
public final class KeyUtils {

    private KeyUtils() {
    }

    /** One key for a pair of ids; the separator keeps ("a","bc") and ("ab","c") apart. */
    public static String buildKey(String first, String second) {
        return first + "\u0001" + second;
    }
}
