/*
 * Two call roles, inviter and invitee, each holding a fixed string that getValue returns.
 */
package app.call;

/**
 * 呼叫角色
 */
public enum CallRole {
    INVITER("RC_CallInvter"), INVITEE("RC_CallInvitee");

    private String value;

    CallRole(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }


}
