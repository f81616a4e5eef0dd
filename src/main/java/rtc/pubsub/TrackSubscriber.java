/*
 * Implements v0 and is built from a w0 and a Callback.
 */
package rtc.pubsub;

import cn.rongcloud.rtc.core.v0;
import cn.rongcloud.rtc.core.w0;

public class TrackSubscriber implements v0 {
    public interface Callback {

    }

    public TrackSubscriber(w0 pc, Callback callback) {
    }
}
