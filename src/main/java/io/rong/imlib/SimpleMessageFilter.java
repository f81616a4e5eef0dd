/*
 * Adapts the two-argument filter to a richer acceptMessage hook: the final accept forwards left
 * unchanged and always passes false for offline and hasPackage.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message2;

public abstract class SimpleMessageFilter implements ReceivedMessageFilter {
    public abstract boolean acceptMessage(Message2 message2, int left, boolean offline, boolean hasPackage);

    public SimpleMessageFilter() {
    }

    @Override
    public final boolean accept(Message2 message2, int left) {
        return this.acceptMessage(message2, left, false, false);
    }
}
