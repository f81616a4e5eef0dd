/*
 * Serves permission calls for an AppCompatActivity, chosen by g_2.d on API 23 and up. Requests and
 * rationale checks go through ActivityCompat on the host, and k() supplies its support
 * FragmentManager, which d_2 uses when showing the rationale dialog.
 */
package pub.devrel.easypermissions.h;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

/**
 * Host for requesting a permission in an AppCompatActivity.
 */
class b extends d_2<AppCompatActivity> {

    public b(AppCompatActivity host) {
        super(host);
    }

    @Override
    public void a(int requestCode, String... perms) {
        ActivityCompat.requestPermissions(c(), perms, requestCode);
    }

    @Override
    public Context b() {
        return c();
    }

    @Override
    public boolean i(String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(c(), perm);
    }

    @Override
    public FragmentManager k() {
        return c().getSupportFragmentManager();
    }
}
