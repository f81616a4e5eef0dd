package io.rong.imlib;

import io.rong.imlib.model.Message2;
import io.rong.imlib.model.l_2;

/** Holder of the send-result callback with the short names the call signalling overrides. */
public interface c2 {

    /** z error, g success, k attached; a plain message is wrapped so the callee sees an l_2. */
    abstract class a extends ISendMessageCallback.SendMessageCallbackStub {

        public abstract void z(l_2 message, int errorCode);

        public abstract void g(l_2 message);

        public abstract void k(l_2 message);

        @Override
        public void onError(Message2 message, int errorCode) {
            z(wrap(message), errorCode);
        }

        @Override
        public void onSuccess(Message2 message) {
            g(wrap(message));
        }

        @Override
        public void onAttached(Message2 message) {
            k(wrap(message));
        }

        public static l_2 wrap(Message2 message) {
            if (message == null || message instanceof l_2) {
                return (l_2) message;
            }
            l_2 m = l_2.x(message.getTargetId(), message.getConversationType(), message.getContent());
            m.setMessageId(message.getMessageId());
            m.setSenderId(message.getSenderId());
            m.setObjectName(message.getObjectName());
            m.setMessageDirection(message.getMessageDirection());
            m.setSentStatus(message.getSentStatus());
            m.setSentTime(message.getSentTime());
            m.setExtra(message.getExtra());
            m.setUId(message.getUId());
            return m;
        }
    }
}
