/*
 * Options for one send, set in a fluent style: the setter returns the same object so calls can be
 * chained.
 */
package io.rong.imlib.model;

/** Per-send options. */
public class MessageOptions {

    private boolean disableUpdateLastMessage;

    public boolean isDisableUpdateLastMessage() {
        return disableUpdateLastMessage;
    }

    public MessageOptions setDisableUpdateLastMessage(boolean disable) {
        this.disableUpdateLastMessage = disable;
        return this;
    }
}
