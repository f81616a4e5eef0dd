/*
 * Process-wide singleton, created lazily through its holder class, that maps track ids to strings
 * in a concurrent map. Callers can look up or clear entries.
 */
package rtc.pubsub;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class StringCache {
    private ConcurrentMap<String,String> cache = new ConcurrentHashMap<>();
    private static class Holder{
        private static StringCache instance = new StringCache();
    }
    public static StringCache getInstance(){
        return Holder.instance;
    }

    public void clear() {
        cache.clear();
    }

    public String get(String trackId) {
        return cache.get(trackId);
    }
}
