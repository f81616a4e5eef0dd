package rtc.pubsub;

import app.cache.HeartbeatScheduler;

/**
 * Passed to PubSubListener.prepare together with a status string and a resource int.
 */
public class StatusReporter {

    public void report(HeartbeatScheduler scheduler) {
    }
}
