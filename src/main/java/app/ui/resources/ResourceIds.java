package app.ui.resources;

import xa.telecom.revitalizationt.R;

/** View ids read by the messaging kit views. */
public final class ResourceIds {
    public static final int rc_reference_window_text = R.id.rc_reference_window_text;

    private ResourceIds() {
    }
}
