package io.rong.imlib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Message2;

/**
 * Hands each received message to the registered listeners in order, until one of them takes it
 * (returns true).
 */
public class MessageDispatcher {

    public interface DispatcherListener {
        /**
         * @param offlineSurplus messages still to come from the offline batch
         * @param isHistory      whether the message is from history rather than live
         * @param packageId      the batch the message arrived in
         * @return true when this listener took the message
         */
        boolean dispatch(Message2 message, int offlineSurplus, boolean isHistory, int packageId);
    }

    private static final List<DispatcherListener> LISTENERS = new CopyOnWriteArrayList<>();

    private MessageDispatcher() {
    }

    public static void register(DispatcherListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregister(DispatcherListener listener) {
        LISTENERS.remove(listener);
    }

    /** @return true when a listener took the message */
    public static boolean dispatch(Message2 message, int offlineSurplus, boolean isHistory, int packageId) {
        for (DispatcherListener listener : LISTENERS) {
            if (listener.dispatch(message, offlineSurplus, isHistory, packageId)) {
                return true;
            }
        }
        return false;
    }
}
