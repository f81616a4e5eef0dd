package io.rong.imlib;

/** Send result of a message sent to an RTC room conversation. */
public interface c1 extends MessageListener {
}
