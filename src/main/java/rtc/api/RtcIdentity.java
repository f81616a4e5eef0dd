package rtc.api;

/**
 * Base for the managers, giving each the token of its user.
 */
public interface RtcIdentity {

    String getToken();
}
