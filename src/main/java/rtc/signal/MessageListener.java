/*
 * Single-method hook that receives a signaling message as a string.
 */
package rtc.signal;

public interface MessageListener {
    void onMessage(String message);
}
