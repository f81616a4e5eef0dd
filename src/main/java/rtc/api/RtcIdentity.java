package rtc.api;

/**
 * Base for the managers, giving each the id of its user.
 */
public interface RtcIdentity {

    String getUserId();
}
