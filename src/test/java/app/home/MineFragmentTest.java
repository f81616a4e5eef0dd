/*
 * Signs the staff user in to a fresh backend and grants the app's runtime permissions before each
 * test. The test opens the home activity and switches to the profile page. It waits for the user's
 * name and village to load, then signs out through the exit button and its confirmation dialog.
 * After sign-out it checks that the login screen starts, the stored user id is cleared, the old
 * token is refused by the backend, and the IM client has disconnected from the IM server.
 */
package app.home;

import static backend.AppSession.click;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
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


import app.api.ApiClient;
import backend.AppSession;
import backend.BackendServer;
import imserver.ImServer;
import io.rong.imlib.ImEngine;
import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.common.LoginActivity;
import xa.telecom.revitalizationt.ui.main.NewMainActivity;
import xa.telecom.revitalizationt.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = AppSession.startBackend();
        AppSession.signIn(server, "13800000001", "Staff@123");
        // The permissions are granted before the activity is built, so it finds them already held.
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
    public void showsTheStaffMemberAndSignsOut() throws Exception {
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.main_notouchviewpage)).setCurrentItem(1);
        TextView name = activity.findViewById(R.id.my_tv_username);
        // The name is filled in asynchronously from the backend, so the test waits until it is
        // non-empty before comparing.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("王建国", name.getText().toString());
        assertEquals("陕西省西安市蓝田县华胥镇东湾村", ((TextView) activity.findViewById(R.id.my_tv_village)).getText().toString());

        // Waits for the IM connection first, so the disconnect checked at the end is one that
        // sign-out caused.
        waitFor(() -> ImServer.isConnected("video_101"));
        click(activity.findViewById(R.id.my_tv_exit));
        // Signing out goes through the confirm button of the dialog that the exit tap opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hint_tv_sumbit));
        waitFor(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Sign-out leaves the stored user id empty rather than keeping the old one.
        assertEquals("", PreferenceUtils.getString("user_id", ""));
        // The token kept on the phone no longer opens the backend.
        assertEquals(401, ApiClient.createApiService().getUserInfo().execute().code());
        // The IM client is disconnected down to the IM server.
        assertEquals(null, ImEngine.getInstance().getCurrentUserId());
        waitFor(() -> !ImServer.isConnected("video_101"));
    }
}
