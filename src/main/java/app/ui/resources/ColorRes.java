package app.ui.resources;

import xa.telecom.revitalizationt.R;

/** Color resource ids read by the messaging kit views. */
public final class ColorRes {
    public static final int app_color_white = R.color.app_color_white;

    private ColorRes() {
    }
}
