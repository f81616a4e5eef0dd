/*
 * Pairs a ChannelProfile with a ClientRole, both fixed at construction and built by
 * RoleConfig.Builder, which defaults to MEETING and BROADCASTER.
 */
package room.impl.config;

import rtc.api.RtcProfile;
import rtc.model.ChannelProfile;
import rtc.model.ClientRole;

public class RoleConfig implements RtcProfile {
    private ChannelProfile scenario;
    private ClientRole role;

    RoleConfig(ChannelProfile scenario, ClientRole role) {
        this.scenario = scenario;
        this.role = role;
    }

    @Override
    public ChannelProfile getOptions() {
        return scenario;
    }

    @Override
    public ClientRole getConfig() {
        return role;
    }


    public static class Builder extends RtcProfile.Builder {
        private ChannelProfile scenario = ChannelProfile.MEETING;
        /**
         * The Builder has no setter for this field, so every RoleConfig it builds gets
         * BROADCASTER; only the scenario can be changed, through setOptions.
         */
        private ClientRole role = ClientRole.BROADCASTER;

        @Override
        public RtcProfile.Builder setOptions(ChannelProfile profile) {
            this.scenario = profile;
            return this;
        }

        @Override
        public RtcProfile build() {
            return new RoleConfig(scenario, role);
        }
    }
}
