/*
 * Merges the SessionConfig and PublishedStream members into one interface and adds none of its
 * own.
 */
package app.rtc.session;

import rtc.pubsub.PublishedStream;
import rtc.model.SessionConfig;

public interface SessionInfo extends SessionConfig, PublishedStream {
}
