package app.ui.resources;

import xa.telecom.revitalizationt.R;

/** Layout resource ids read by the messaging kit views. */
public final class LayoutRes {
    public static final int rc_reference_popupwindow = R.layout.rc_reference_popupwindow;

    private LayoutRes() {
    }
}
