package io.rong.common;

/** Another name the library uses for its logger; the logging is in RongLogger. */
public class RongLog extends io.rong.common.logging.RongLogger {
}
