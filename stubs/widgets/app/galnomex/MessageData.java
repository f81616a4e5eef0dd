/*
 * Stand-in for vivo's ear-monitoring kit (a device SDK, not served and not rebuilt), under the name VivoGalnoMex
 * calls it by. Without the device service it reports itself unsupported, so VivoGalnoMex never enables it and the
 * manager falls back to the default monitor.
 */
package app.galnomex;

import android.content.Context;

public class MessageData {

    public static MessageData create(Context context) {
        return new MessageData();
    }

    public boolean isSupported() {
        return false;
    }

    public void setAudioMode(int mode) {
    }

    public void activate() {
    }

    public void setRoute(int route) {
    }

    public void release() {
    }
}
