/*
 * Stream descriptor that records its user id and uri on construction and carries a SubscribeState,
 * starting at INIT, which callers read and replace freely.
 */
package app.rtc.outstream;

import app.rtc.session.SessionInfo;
import rtc.model.StreamKind;
import rtc.model.SubscribeState;

public class StatefulOutputStream extends BaseStreamImpl implements SessionInfo {

    private SubscribeState state = SubscribeState.INIT;

    public StatefulOutputStream(final String userId, final String label, final StreamKind kind,
                                final String mediaTag, final String uri) {
        super(label, kind, mediaTag);
        this.setUri(uri);
        this.setUserId(userId);
    }

    public SubscribeState getState() {
        return this.state;
    }

    /**
     * Overwrites the inherited streamId field with the given value.
     */
    public void setLabel(final String label) {
        this.streamId = label;
    }

    public void setState(final SubscribeState state) {
        this.state = state;
    }
}
