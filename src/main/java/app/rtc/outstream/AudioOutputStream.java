/*
 * Audio-kind output stream whose id comes from BaseStreamImpl.buildId(userId, label); its reset,
 * onEvent and release do nothing, and refresh only defers to the parent.
 */
package app.rtc.outstream;

import app.listener.BaseListener;
import app.rtc.session.SessionEventListener;
import rtc.model.StreamKind;

public class AudioOutputStream extends AbstractStreamImpl implements SessionEventListener {

    public AudioOutputStream(String label, String userId) {
        super(label, StreamKind.AUDIO, BaseStreamImpl.buildId(userId, label));
        setUserId(userId);
    }

    @Override
    public void reset() {

    }

    @Override
    public void onEvent(BaseListener listener) {

    }

    @Override
    public void release() {

    }

    @Override
    public void refresh() {
        super.refresh();
    }


}
