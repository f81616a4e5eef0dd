/*
 * ChatContext subclass constructed from a Handler and another ChatContext.
 */
package room.impl;

import android.os.Handler;

import app.listener.ChatContext;

public class HandlerNotifier extends ChatContext {

    public HandlerNotifier(Handler handler, ChatContext context) {
    }
}
