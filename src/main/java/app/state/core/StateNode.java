package app.state.core;

import android.os.Message;

/** One state of a StateMachine. */
public abstract class StateNode {

    /** Called when the machine moves into this state. */
    public void enter() {
    }

    /** Called when the machine leaves this state. */
    public void exit() {
    }

    /** Handles a message; false means not handled. */
    public abstract boolean processMessage(Message msg);

    /** Name used in logs. */
    public String getStateName() {
        String name = getClass().getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** Clears what the state keeps between visits. */
    public void reset() {
    }
}
