/*
 * Chooses an ear-monitoring backend for the device in start(), switches it on or off on request,
 * and destroys it in release(). The backend is picked from Build.MANUFACTURER. DefaultGalnoMex is
 * the fallback, and it also replaces the chosen backend at runtime when that backend reports
 * itself unsupported. start() must run before enableGalnoMex(); before start() and after release()
 * the backend field is null and requests are only logged.
 */
package app.galnomex;

import static app.rtc.support.RtcLogUtil.RtcEvent.ENABLE_EAR_MONITOR;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import rtc.media.LocalAudioController;
import app.rtc.support.RtcLogUtil;

public class GalnoMexManager {
    private GalnoMex galnoMex;
    private LocalAudioController audioController;

    /**
     * Probes by reflection, so an absent HwAudioKit class yields false instead of an error when
     * that backend would be constructed.
     */
    private boolean isHuaweiAudioKitPresent() {
        boolean result;
        try {
            Class.forName("com.huawei.multimedia.audiokit.interfaces.HwAudioKit");
            result = true;
        }
        catch(ClassNotFoundException e) {
            result = false;
        }

        return result;
    }

    private GalnoMex findGalnoMex(LocalAudioController controller) {
        GalnoMex galnoMex;
        String deviceManufacturer = Build.MANUFACTURER.trim();
        Log.d("GalnoMexManager", "findGalnoMex: manufacturer=" + deviceManufacturer);
        // Matching is a case-sensitive substring test on the trimmed manufacturer. For example, a
        // manufacturer matching the second string but lacking the kit class falls through to null
        // and then to the default.
        if(deviceManufacturer.contains("vivo")) {
            galnoMex = new VivoGalnoMex();
        }
        else if(!deviceManufacturer.contains("HUAWEI") || !this.isHuaweiAudioKitPresent()) {
            galnoMex = null;
        }
        else {
            galnoMex = new HuaweiGalnoMex();
        }

        if(galnoMex == null) {
            galnoMex = new DefaultGalnoMex(controller);
            this.galnoMex = galnoMex;
        }

        Log.d("GalnoMexManager", "findGalnoMex: " + galnoMex.getClass().getCanonicalName());
        return galnoMex;
    }

    public void enableGalnoMex(boolean enable) {
        RtcLogUtil.logTrace(ENABLE_EAR_MONITOR, "enable", enable);
        if(this.galnoMex == null) {
            RtcLogUtil.logErrorArgs(ENABLE_EAR_MONITOR, "msg", "galnoMex is null.");
        }
        else if(enable) {
            // An unsupported backend is destroyed and swapped for the default, which uses the
            // controller saved in start().
            if(!this.galnoMex.isSupported()) {
                this.galnoMex.destroy();
                RtcLogUtil.logSignal(ENABLE_EAR_MONITOR, "msg", this.galnoMex + " change to default.");
                this.galnoMex = new DefaultGalnoMex(this.audioController);
            }

            if(this.galnoMex.enable() != 0) {
                RtcLogUtil.logErrorArgs(ENABLE_EAR_MONITOR, "msg", "GalnoMex.enable() returned false.");
            }
        }
        else {
            this.galnoMex.disable();
        }
    }

    public void start(Context context, LocalAudioController controller) {
        this.audioController = controller;
        GalnoMex monitor = this.findGalnoMex(controller);
        monitor.initialize(context);
        this.galnoMex = monitor;
    }

    /**
     * The field is cleared before destroy(), so a second release() finds null and only logs.
     */
    public void release() {
        GalnoMex monitor = this.galnoMex;
        this.galnoMex = null;
        if(monitor != null) {
            monitor.destroy();
        }
        else {
            Log.e("GalnoMexManager", "destroyGalnoMex: already destroyed.");
        }
    }
}
