/*
 * Base for hosts whose rationale dialog goes through an androidx FragmentManager: j passes the
 * rationale, button ids, request code and permissions to the easypermissions g_2.g2 factory, then
 * gives f2 the manager from the subclass's k() under a fixed tag.
 */
package pub.devrel.easypermissions.h;

import androidx.fragment.app.FragmentManager;

/**
 * Abstract host for types utilising androidx support libraries.
 */
public abstract class d_2<T> extends g_2<T> {

    public d_2(T host) {
        super(host);
    }

    @Override
    public void j(String rationale, int positiveButton, int negativeButton, int requestCode, String... perms) {
        pub.devrel.easypermissions.g_2.g2(positiveButton, negativeButton, rationale, requestCode, perms)
                .f2(k(), "RationaleDialogFragmentCompat");
    }

    public abstract FragmentManager k();
}
