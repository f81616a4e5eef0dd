/*
 * Contract for a switchable ear-monitoring backend: initialize, enable or disable, then destroy.
 */
package app.galnomex;

import android.content.Context;

public interface GalnoMex {
    void destroy();

    boolean isSupported();

    int enable();

    void initialize(Context context);

    void disable();
}
