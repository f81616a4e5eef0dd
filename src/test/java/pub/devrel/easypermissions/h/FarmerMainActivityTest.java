/*
 * Opens FarmerMainActivity as the farmer account against a local BackendServer, with four
 * permissions granted first, and checks two tabs. On the home tab, the hotline entry starts a dial
 * intent once the hotline number has been stored. On the My tab, the farmer's profile is filled in
 * and the real-name check entry is hidden.
 */
package pub.devrel.easypermissions.h;

import static backend.AppSession.click;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import backend.AppSession;
import backend.BackendServer;
import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class FarmerMainActivityTest {

    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = AppSession.startBackend();
        AppSession.signIn(server, "13800000002", "Farmer@123");
        // Granted through Robolectric's shadow application before any test builds the activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theHomeTabLoadsTheProfileAndDialsTheVillageHotline() throws Exception {
        FarmerMainActivity activity = Robolectric.buildActivity(FarmerMainActivity.class).setup().get();
        // Waits on the stored "hotlinePhone" preference rather than a view, so the profile reply
        // has been handled before the tap.
        waitFor(() -> !PreferenceUtils.getString("hotlinePhone", "").isEmpty());

        click(activity.findViewById(R.id.farmer_home_ll_rxsb));
        // ACTION_DIAL only opens the dialler with the number filled in, so no call permission is
        // involved.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:029-82761234", dial.getDataString());
    }

    @Test
    public void theMyTabShowsTheFarmersProfile() throws Exception {
        FarmerMainActivity activity = Robolectric.buildActivity(FarmerMainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.main_notouchviewpage)).setCurrentItem(1);
        // Only the nickname is waited on. The other fields are read without their own wait, so the
        // same reply handling must fill them as well.
        TextView nickName = activity.findViewById(R.id.farmer_my_tv_nickname);
        waitFor(() -> nickName.getText().length() > 0);

        assertEquals("李秀英", nickName.getText().toString());
        assertEquals("李秀英", text(activity, R.id.farmer_my_tv_title_name));
        assertEquals("610122197807220024", text(activity, R.id.farmer_my_tv_idcard));
        assertEquals("13800000002", text(activity, R.id.farmer_my_tv_phone));
        assertEquals("陕西省西安市蓝田县华胥镇东湾村", text(activity, R.id.farmer_my_tv_address));
        // A farmer with a card number on file is not offered the real-name check.
        assertEquals(View.GONE, activity.findViewById(R.id.farmer_my_ll_identifica).getVisibility());
    }

    /**
     * Casts to TextView, so an id naming another kind of view fails with ClassCastException.
     */
    private static String text(FarmerMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
