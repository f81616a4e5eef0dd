package app.call;

import android.content.Context;
import android.os.Message;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.call.message.AcceptMessage;
import app.call.message.ChangeMediaMessage;
import app.call.message.HangupMessage;
import app.call.message.InviteMessage;
import app.call.message.ModifyMemberMessage;
import app.call.message.RingingMessage;
import io.rong.common.h_2;
import io.rong.imlib.IHandler;
import io.rong.imlib.ImEngine;
import io.rong.imlib.MessageDispatcher;
import io.rong.imlib.c2;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message2;
import io.rong.imlib.model.MessageContent;

/**
 * Public entry to the call state machine (CallStateMachine is package-private): the call kit sets it up
 * once the IM client has connected, places, accepts and hangs up calls through it and sets its
 * listeners; call signalling that arrives over IM becomes the machine's events 105 to 110. The
 * phone-state receiver uses it to end the current call when a phone call comes in.
 */
public class CallManager {
    private static final int EVENT_INVITE = 101;
    private static final int EVENT_ACCEPT = 102;
    /**
     * Event of the state machine that hangs up the current call.
     */
    private static final int EVENT_HANGUP = 103;

    /**
     * The call signalling contents, in the order of their events 105 to 110.
     */
    private static final List<Class<? extends MessageContent>> CALL_MESSAGES = Arrays.asList(InviteMessage.class,
            AcceptMessage.class, ModifyMemberMessage.class, RingingMessage.class, HangupMessage.class, ChangeMediaMessage.class);

    /**
     * Takes received call signalling to the machine: the message for 105-107, 109 and 110, the
     * sender id for a ringing (108).
     */
    private static final MessageDispatcher.DispatcherListener RECEIVER = new MessageDispatcher.DispatcherListener() {
        @Override
        public boolean dispatch(Message2 message, int offlineSurplus, boolean isHistory, int packageId) {
            int index = message.getContent() == null ? -1 : CALL_MESSAGES.indexOf(message.getContent().getClass());
            if (index < 0) {
                return false;
            }
            int what = 105 + index;
            send(what, what == 108 ? message.getSenderId() : c2.a.wrap(message));
            return true;
        }
    };

    private static CallManager instance;

    private CallManager() {
    }

    public static synchronized CallManager getInstance() {
        if (instance == null) {
            instance = new CallManager();
        }
        return instance;
    }

    /**
     * Sets up calls on the connected IM link, once: the machine gets the context and the link, the
     * call message types are registered with the IM service and received ones are routed.
     */
    public synchronized void init(Context context, IHandler imClient) {
        CallStateMachine.getInstance().init(context, imClient);
        List<String> types = new ArrayList<>();
        for (Class<? extends MessageContent> type : CALL_MESSAGES) {
            types.add(type.getName());
        }
        try {
            imClient.registerMessageTypes(types);
        } catch (RemoteException e) {
            h_2.b("CallManager", "register call messages: " + e);
        }
        MessageDispatcher.register(RECEIVER);
    }

    /**
     * Calls one user: a new call id (also the RTC room of the call) with the local user as caller.
     */
    public void startCall(String targetId, CallMode mediaType) {
        String userId = ImEngine.getInstance().getCurrentUserId();
        CallSession session = new CallSession();
        session.setCallId(UUID.randomUUID().toString());
        session.setConversationType(Conversation.ConversationType.PRIVATE);
        session.setTargetId(targetId);
        session.setMediaType(mediaType);
        session.setUserType(MediaSettings.NORMAL);
        session.setCallerUserId(userId);
        session.setInviterUserId(userId);
        List<CallUserProfile> users = new ArrayList<>();
        for (String id : new String[]{userId, targetId}) {
            CallUserProfile user = new CallUserProfile();
            user.setUserId(id);
            user.setMediaType(mediaType);
            user.setCallStatus(ParticipantState.IDLE);
            users.add(user);
        }
        session.setRemoteUsers(users);
        send(EVENT_INVITE, session);
    }

    public void acceptCall() {
        send(EVENT_ACCEPT, null);
    }

    /**
     * Hangs up, cancels or declines the current call, as its state asks.
     */
    public void hangUpCall() {
        send(EVENT_HANGUP, null);
    }

    public void setCallListener(CallEventHandler listener) {
        CallStateMachine.getInstance().setCallListener(listener);
    }

    public void setReceivedCallListener(CallLifecycleListener listener) {
        CallStateMachine.setReceivedCallListener(listener);
    }

    private static void send(int what, Object obj) {
        CallStateMachine.getInstance().h().sendMessage(Message.obtain(null, what, obj));
    }

    /**
     * Hangs up the call in progress, if there is one; without a call nothing happens.
     */
    public void reset() {
        CallStateMachine machine = CallStateMachine.getInstance();
        if (machine.getCallSession() != null) {
            machine.h().sendEmptyMessage(EVENT_HANGUP);
        }
    }
}
