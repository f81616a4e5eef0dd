package pub.devrel.easypermissions.h;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;

/**
 * Abstract object for hosting calls to permission related methods.
 */
public abstract class g_2<T> {
    private T a_4;

    public g_2(T host) {
        this.a_4 = host;
    }

    /**
     * @return an instance of this class suited to the Activity.
     */
    public static g_2 d(Activity activity) {
        // Below Android M permissions are granted at install time, so every host type gets f_2
        // there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new f_2(activity);
        } else if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
            return new b((androidx.appcompat.app.AppCompatActivity) activity);
        }
        return new a(activity);
    }

    /**
     * @return an instance of this class suited to the Fragment.
     */
    public static g_2 e(Fragment fragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new f_2(fragment);
        }
        return new e_2(fragment);
    }

    /**
     * @return an instance of this class suited to the androidx Fragment.
     */
    public static g_2 f(androidx.fragment.app.Fragment fragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new f_2(fragment);
        }
        return new h_2(fragment);
    }

    /**
     * Shim method for request dispatch.
     */
    public abstract void a(int requestCode, String... perms);

    /**
     * Shim method for checking whether a rationale should be shown for a permission.
     */
    public abstract boolean i(String perm);

    /**
     * Shim method for showing a rationale dialog.
     */
    public abstract void j(String rationale, int positiveButton, int negativeButton,
                           int requestCode, String... perms);

    /**
     * Shim method for retrieving a context instance.
     */
    public abstract Context b();

    /**
     * Shows the rationale if one is needed, otherwise dispatches the request.
     */
    public void g(String rationale, int positiveButton, int negativeButton,
                  int requestCode, String... perms) {
        // When any permission needs a rationale, only the dialog is shown here and nothing is
        // requested yet.
        if (h(perms)) {
            j(rationale, positiveButton, negativeButton, requestCode, perms);
        } else {
            a(requestCode, perms);
        }
    }

    /**
     * Whether a rationale should be shown for any of the permissions.
     */
    public boolean h(String... perms) {
        boolean shouldShowRationale = false;
        for (String perm : perms) {
            // || stops calling i() once one permission needs a rationale; an empty perms array
            // returns false, so g() requests directly.
            shouldShowRationale = shouldShowRationale || i(perm);
        }
        return shouldShowRationale;
    }

    /**
     * @return the host Activity/Fragment.
     */
    public T c() {
        return a_4;
    }
}
