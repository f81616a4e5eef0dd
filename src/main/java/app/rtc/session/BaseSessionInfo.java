package app.rtc.session;

import rtc.pubsub.PublishedStream;
import rtc.model.SessionConfig;

/**
 *
 * 基础会话信息
 */

public interface BaseSessionInfo extends SessionConfig, PublishedStream {
}
