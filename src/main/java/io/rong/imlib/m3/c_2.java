package io.rong.imlib.m3;

import android.os.Handler;
import android.os.Message;

import app.state.core.StateMachine;

/**
 * State machine under the short names its subclasses call: h() its Handler, f() defers a message,
 * x() moves to a state, g() is the message being handled (also inside the b() of a state entered
 * because of it).
 */
public class c_2 extends StateMachine {

    /** The message in hand on the machine's own thread. */
    static final ThreadLocal<Message> CURRENT = new ThreadLocal<>();

    protected c_2(String name) {
        super(name);
    }

    public Handler h() {
        return getHandler();
    }

    protected void f(Message message) {
        deferMessage(message);
    }

    protected void x(b state) {
        transitionTo(state);
    }

    protected Message g() {
        return CURRENT.get();
    }
}
