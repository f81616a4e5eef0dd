/*
 * Gives each participant state an int code, which CallUserProfile writes into its parcel, and
 * turns a code back into its state.
 */
package app.call;

/**
 * Where one participant stands in the call.
 */
public enum ParticipantState {
    IDLE(0), INCOMING(1), OUTGOING(2), RINGING(3), ACCEPTED(4), CONNECTED(5);

    private final int value;

    ParticipantState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown values give IDLE.
     */
    public static ParticipantState fromValue(int value) {
        // The codes are unique, so at most one state matches; for example, 4 gives ACCEPTED.
        for (ParticipantState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return IDLE;
    }
}
