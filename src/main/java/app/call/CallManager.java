package app.call;

/**
 * Public entry to the call state machine (CallManager2 is package-private). The phone-state
 * receiver uses it to end the current call when a phone call comes in.
 */
public class CallManager {
    /**
     * Event of the state machine that hangs up the current call.
     */
    private static final int EVENT_HANGUP = 103;

    private static CallManager instance;

    private CallManager() {
    }

    public static synchronized CallManager getInstance() {
        if (instance == null) {
            instance = new CallManager();
        }
        return instance;
    }

    /**
     * Hangs up the call in progress, if there is one; without a call nothing happens.
     */
    public void reset() {
        CallManager2 machine = CallManager2.getInstance();
        if (machine.getCallSession() != null) {
            machine.h().sendEmptyMessage(EVENT_HANGUP);
        }
    }
}
