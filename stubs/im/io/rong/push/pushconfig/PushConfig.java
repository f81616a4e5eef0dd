/*
 * Stand-in for io.rong.push.pushconfig.PushConfig (RongCloud push, not served): the configuration the app
 * builds with no vendor channel enabled.
 */
package io.rong.push.pushconfig;

public class PushConfig {

    public static class Builder {

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
