package io.rong.imlib.h3;

import io.rong.imlib.model.MessageOptions;

/** Send options under the short setter name the call signalling uses. */
public class y extends MessageOptions {

    public y b(boolean disableUpdateLastMessage) {
        setDisableUpdateLastMessage(disableUpdateLastMessage);
        return this;
    }
}
