package io.rong.imlib.m3;

import android.os.Message;

import app.state.core.StateNode;

/**
 * A state of a {@link c_2} machine: b() runs on entry, d(Message) handles an event and returns
 * whether it did (false by default), a() gives the state's name.
 */
public class b extends StateNode {

    public void b() {
    }

    public boolean d(Message message) {
        return false;
    }

    public String a() {
        return getStateName();
    }

    @Override
    public final void enter() {
        b();
    }

    @Override
    public final boolean processMessage(Message msg) {
        // Kept after d() returns: a state entered because of this message reads it in b().
        c_2.CURRENT.set(msg);
        return d(msg);
    }
}
