package io.rong.common.log;

/** Another name the library uses for its logger; the logging is in RongLogger. */
public class Logger extends io.rong.common.logging.RongLogger {
}
