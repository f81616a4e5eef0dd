/*
 * Abstract RtcIdentity that stores only the user id and prints it in toString as
 * RCUser{userId='...'}.
 */
package room.impl;

import rtc.api.RtcIdentity;

public abstract class UserBase implements RtcIdentity {

    private String userId;

    public UserBase(String userId, String nickName) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "RCUser{" +
                "userId='" + userId + '\'' +
                '}';
    }

}
