package app.ui.resources;

import xa.telecom.revitalizationt.R;

/** String resource ids read by the messaging kit views. */
public final class UploadCallback {
    public static final int rc_picture_empty_title = R.string.rc_picture_empty_title;
    public static final int rc_default_message = R.string.rc_default_message;

    private UploadCallback() {
    }
}
