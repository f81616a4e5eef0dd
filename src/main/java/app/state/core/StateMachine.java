package app.state.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * A flat state machine on its own handler thread. Messages go to the current state; a message
 * the state does not handle goes to the listener. A transition asked for while a message is
 * processed happens after it: the old state exits, the new one enters, and deferred messages are
 * put back at the front of the queue.
 */
public class StateMachine {
    private final String name;
    private final HandlerThread thread;
    private final Handler handler;
    private final List<StateNode> states = new ArrayList<>();
    private final List<Message> deferred = new ArrayList<>();
    private StateListener listener;
    private StateNode initialState;
    private volatile StateNode currentState;
    private StateNode destState;
    private boolean entered;
    private volatile boolean started;
    private volatile boolean quitting;

    public StateMachine(String name) {
        this.name = name;
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                processMessage(msg);
            }
        };
    }

    public String getName() {
        return name;
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public void addState(StateNode state) {
        if (!states.contains(state)) {
            states.add(state);
        }
    }

    /** The state entered by start(); also the current state until then. */
    public void setInitialState(StateNode state) {
        initialState = state;
        if (currentState == null) {
            currentState = state;
        }
    }

    /** Enters the initial state on the machine thread; messages sent before wait for it. */
    public void start() {
        if (started || quitting) {
            return;
        }
        started = true;
        handler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                currentState = initialState;
                if (currentState != null) {
                    currentState.enter();
                }
                entered = true;
                performTransition();
                releaseDeferred();
            }
        });
    }

    /** Stops the machine: pending messages are dropped and the current state exits. */
    public void quit() {
        if (quitting) {
            return;
        }
        quitting = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && currentState != null) {
                    currentState.exit();
                }
                deferred.clear();
                thread.quitSafely();
            }
        });
    }

    /** Keeps a copy of msg to handle again after the next transition. */
    public void deferMessage(Message msg) {
        Message copy = Message.obtain();
        copy.copyFrom(msg);
        deferred.add(copy);
    }

    public StateNode getCurrentState() {
        return currentState;
    }

    public Handler getHandler() {
        return handler;
    }

    public Message obtainMessage() {
        return Message.obtain(handler);
    }

    public void sendMessage(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    /** Sends what with the arguments packed as an Object[] in msg.obj. */
    public void sendMessageWithArgs(int what, Object... args) {
        handler.sendMessage(handler.obtainMessage(what, args));
    }

    /** Asks for a move to state; it happens once the message in hand is processed. */
    public void transitionTo(final StateNode state) {
        if (Looper.myLooper() != thread.getLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    destState = state;
                    performTransition();
                }
            });
            return;
        }
        destState = state;
    }

    private void processMessage(Message msg) {
        if (!started) {
            deferMessage(msg);
            return;
        }
        StateNode state = currentState;
        boolean handled = state != null && state.processMessage(msg);
        if (!handled && listener != null) {
            listener.handleUnhandledMessage(msg);
        }
        performTransition();
    }

    private void performTransition() {
        if (!entered) {
            return;
        }
        boolean moved = false;
        StateNode dest;
        // A state may ask for another move from its enter(); each is carried out in turn.
        while ((dest = destState) != null) {
            destState = null;
            if (currentState != null) {
                currentState.exit();
            }
            currentState = dest;
            dest.enter();
            moved = true;
        }
        if (moved) {
            releaseDeferred();
        }
    }

    private void releaseDeferred() {
        for (int i = deferred.size() - 1; i >= 0; i--) {
            Message msg = deferred.get(i);
            Message copy = handler.obtainMessage();
            copy.copyFrom(msg);
            handler.sendMessageAtFrontOfQueue(copy);
        }
        deferred.clear();
    }
}
