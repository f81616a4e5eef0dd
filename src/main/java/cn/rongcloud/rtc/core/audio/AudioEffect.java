/*
 * Empty interface with no methods, implemented by the audio effect classes.
 */
package cn.rongcloud.rtc.core.audio;

public interface AudioEffect {
}
