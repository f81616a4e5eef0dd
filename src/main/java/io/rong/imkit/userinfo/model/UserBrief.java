/*
 * Plain holder for a user's name, portrait URI and alias, all set by the constructor.
 */
package io.rong.imkit.userinfo.model;

public class UserBrief {

    public String name;
    public String portraitUri;
    public String alias;

    public UserBrief(String name, String portraitUri, String alias) {
        this.name = name;
        this.portraitUri = portraitUri;
        this.alias = alias;
    }
}
