/*
 * An interface with no members, so implementing it requires no methods.
 */
package app.rtc.session;

public interface SessionCallback {
}
