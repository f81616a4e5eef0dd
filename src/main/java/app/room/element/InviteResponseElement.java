package app.room.element;

import java.util.HashMap;
import java.util.Map;

/**
 * The cross-room invites this user has answered: the invite session id answered, by inviter user
 * id. A later answer to the same inviter replaces the earlier one.
 */
public class InviteResponseElement extends BaseElement {

    private final Map<String, String> responses = new HashMap<>();

    @Override
    public synchronized void reset() {
        responses.clear();
    }

    public synchronized void addResponse(String inviterUserId, String inviteSessionId) {
        responses.put(inviterUserId, inviteSessionId);
    }
}
