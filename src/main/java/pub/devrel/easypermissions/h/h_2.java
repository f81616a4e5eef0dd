/*
 * Serves permission calls for an androidx Fragment, returned by g_2.f on API 23 and up. Requests
 * and rationale checks go straight to the fragment returned by c(), and k() supplies the manager
 * that d_2 uses for the rationale dialog.
 */
package pub.devrel.easypermissions.h;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Host for an androidx {@link Fragment}.
 */
class h_2 extends d_2<Fragment> {

    public h_2(Fragment host) {
        super(host);
    }

    @Override
    public void a(int requestCode, String... perms) {
        c().requestPermissions(perms, requestCode);
    }

    @Override
    public Context b() {
        return c().w();
    }

    @Override
    public boolean i(String perm) {
        return c().shouldShowRequestPermissionRationale(perm);
    }

    @Override
    public FragmentManager k() {
        return c().D();
    }
}
