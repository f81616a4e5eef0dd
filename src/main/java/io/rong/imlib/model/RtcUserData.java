package io.rong.imlib.model;

/** An RTC user's data. */
public class RtcUserData {
}
