package io.rong.common.log;

/** Another name the library uses for its logger; the logging is in RongLogger. */
public class RongLogger extends io.rong.common.logging.RongLogger {
}
