package io.rong.common.logger;

/** Another name the library uses for its logger; the logging is in RongLogger. */
public class CoreLogger extends io.rong.common.logging.RongLogger {
}
