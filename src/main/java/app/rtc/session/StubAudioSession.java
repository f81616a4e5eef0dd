/*
 * Subclasses v, passing null to its constructor; the J override always throws.
 */
package app.rtc.session;

import cn.rongcloud.rtc.core.v;

public class StubAudioSession extends v {
    @Override
    public void J(boolean isEnabled) {
        throw null;
    }

    protected StubAudioSession() {
        super(null);
    }


}
