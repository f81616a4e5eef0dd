/*
 * Connectivity categories: no network, Wi-Fi or mobile data.
 */
package app.rtc.support;

public enum NetworkType {
    NONE,
    WIFI,
    MOBILE,
}
