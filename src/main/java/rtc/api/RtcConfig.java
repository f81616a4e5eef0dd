/*
 * Configuration contract for the engine: Builder.create() always returns a MediaConfig.Builder,
 * and setEnabled and setProfile chain before build().
 */
package rtc.api;

import rtc.model.RateControlMode;
import room.impl.config.MediaConfig;

public interface RtcConfig {

    public static abstract class Builder {
        public static Builder create() {
            return new MediaConfig.Builder();
        }

        public abstract RtcConfig build();

        public abstract Builder setEnabled(final boolean enabled);

        public abstract Builder setProfile(final RateControlMode profile);
    }
}
