/*
 * Plain holder for a user id, nickname and remark, all set by the constructor.
 */
package io.rong.imkit.userinfo.model;

public class UserDetail {

    public String userId;
    public String nickname;
    public String remark;

    public UserDetail(String userId, String nickname, String remark) {
        this.userId = userId;
        this.nickname = nickname;
        this.remark = remark;
    }
}
