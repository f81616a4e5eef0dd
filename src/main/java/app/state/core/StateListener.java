package app.state.core;

import android.os.Message;

/** Receives the messages that the current state of a StateMachine did not handle. */
public interface StateListener {
    void handleUnhandledMessage(Message message);
}
