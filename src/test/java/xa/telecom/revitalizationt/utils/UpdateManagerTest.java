/*
 * Checks the app-version check against the backend from a signed-in session. Each test opens the
 * main activity, moves its pager to page 1 and clicks the version row. One case expects an
 * up-to-date toast; the other lowers the installed version name first and expects an offer dialog.
 */
package xa.telecom.revitalizationt.utils;

import static backend.AppSession.click;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.AppSession;
import backend.BackendServer;
import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.main.NewMainActivity;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    /**
     * One backend per test, set in signIn and stopped in stopServer.
     */
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = AppSession.startBackend();
        AppSession.signIn(server, "13800000001", "Staff@123");
        // Permissions are granted on the application shadow before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aCheckFromTheMineTabSaysTheAppIsUpToDate() throws Exception {
        // The pager is switched to page 1 before the version row is looked up and clicked.
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.main_notouchviewpage)).setCurrentItem(1);
        click(activity.findViewById(R.id.my_ll_version));
        // The answer comes back as a toast, so the test waits for the latest toast text rather
        // than checking at once.
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewerVersionIsOfferedWhenTheInstalledOneHasATwoDigitPart() throws Exception {
        // Overwrites the version name Robolectric keeps for this package, before the activity
        // exists.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.0.10";
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.main_notouchviewpage)).setCurrentItem(1);
        click(activity.findViewById(R.id.my_ll_version));
        // Waits for a dialog that has a tv_vision view, so that any other dialog does not end the
        // wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_vision) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        // The dialog must show the offered version as V1.0.
        assertEquals("V1.0", ((TextView) offer.findViewById(R.id.tv_vision)).getText().toString());
    }
}
