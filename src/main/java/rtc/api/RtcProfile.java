/*
 * Role profile contract: Builder.create() always returns a RoleConfig.Builder, setOptions takes a
 * ChannelProfile, and a built profile reports a ChannelProfile and a ClientRole.
 */
package rtc.api;

import rtc.model.ChannelProfile;
import rtc.model.ClientRole;
import room.impl.config.RoleConfig;

public interface RtcProfile {

    public static abstract class Builder {
        public static Builder create() {
            return new RoleConfig.Builder();
        }

        public abstract Builder setOptions(final ChannelProfile options);

        public abstract RtcProfile build();
    }

    ChannelProfile getOptions();

    ClientRole getConfig();

}
