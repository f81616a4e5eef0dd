package io.rong.imlib.navigation;

/** The navigation cache: whether it is used, and when it was last filled. */
public class NavigationClient {

    private static volatile boolean cacheEnabled = true;
    private static volatile long cachedTime;

    public static long getCachedTime() {
        return cacheEnabled ? cachedTime : 0;
    }

    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }
}
