package app.ui.resources;

import xa.telecom.revitalizationt.R;

/** Dimension resource ids read by the messaging kit views. */
public final class StringUtils {
    public static final int rc_ext_more_imgage_width = R.dimen.rc_ext_more_imgage_width;
    public static final int rc_ext_more_imgage_height = R.dimen.rc_ext_more_imgage_height;

    private StringUtils() {
    }
}
