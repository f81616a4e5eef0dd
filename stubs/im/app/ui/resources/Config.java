/*
 * Stand-in for the IM kit's session configuration (RongCloud, not served and not rebuilt), under the name the
 * farmer's sign-out calls it by: clearing it drops the signed-in user's IM session, as the staff sign-out does
 * through RongIM.
 */
package app.ui.resources;

import io.rong.imkit.RongIM;

public class Config {

    private static final Config INSTANCE = new Config();

    public static Config getInstance() {
        return INSTANCE;
    }

    public void clear() {
        RongIM.getInstance().logout();
    }
}
