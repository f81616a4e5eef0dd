/*
 * Supplies a StreamSize through its single getResource method.
 */
package rtc.pubsub;

import rtc.model.StreamSize;

public interface ResourceProvider {
    StreamSize getResource();
}
