/*
 * Empty interface with no methods, for audio sinks.
 */
package cn.rongcloud.rtc.core.audio;

public interface AudioSink {
}
