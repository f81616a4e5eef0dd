/*
 * Marker type that adds nothing to RtcRoom's id, name and member accessors.
 */
package rtc.api;

public interface RtcSession extends RtcRoom {
}
