/*
 * Serves permission calls for a plain Activity: requests and rationale checks go through
 * ActivityCompat on the host returned by c(), and k() gives its framework FragmentManager. g_2.d
 * returns this host on API 23 and up when the activity is not an AppCompatActivity.
 */
package pub.devrel.easypermissions.h;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * Host for requesting a permission in an Activity.
 */
class a extends c_2<Activity> {

    public a(Activity host) {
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
        return c().getFragmentManager();
    }
}
