/*
 * Tests the main screen with a backend started and signed into by hand, not through a rule, and
 * stopped again after each test. Before any screen is built, the needed runtime permissions are
 * granted. One test checks the village line and the monitored-household count on the home tab,
 * working out the expected count from the API. The other sends a scan result back to the screen
 * and checks which activity it opens.
 */
package xa.telecom.revitalizationt.ui.main;

import static backend.AppSession.click;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiClient;
import backend.AppSession;
import backend.BackendServer;
import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.general.ScanDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {

    /**
     * Kept between setUp and tearDown so that stopServer can stop the same backend that signIn
     * started.
     */
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = AppSession.startBackend();
        AppSession.signIn(server, "13800000001", "Staff@123");
        // The grant comes before any activity is built, so permission checks made while the screen
        // starts already see these permissions.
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
    public void opensOnTheHomeTabWithTheVillageAndTheCountOfMonitoredHouseholds() throws Exception {
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        TextView location = activity.findViewById(R.id.home_tv_location);
        TextView monitored = activity.findViewById(R.id.home_ll_functionary_tv_jch_num);
        // The count text is empty until its request answers; the location line is read after this
        // wait as well.
        waitFor(() -> monitored.getText().length() > 0);

        assertEquals("您所在的村：陕西省 西安市 蓝田县 华胥镇 东湾村", location.getText().toString());
        // Household types 1 to 3 are the monitored ones; the home card shows their sum.
        Map<String, String> filter = new HashMap<>();
        filter.put("poorName", "");
        JSONArray counts = new org.json.JSONObject(ApiClient.createApiService().listHouseVisits(filter).execute().body())
                .getJSONArray("data");
        // Worked example: rows with poor_type 1 count 4, type 3 count 2 and type 5 count 7 give a
        // sum of 6, and the card is expected to read "6户".
        int sum = 0;
        for (int i = 0; i < counts.length(); i++) {
            String type = counts.getJSONObject(i).getString("poor_type");
            if (type.equals("1") || type.equals("2") || type.equals("3")) {
                sum += counts.getJSONObject(i).getInt("countT");
            }
        }
        assertEquals(sum + "户", monitored.getText().toString());
    }

    @Test
    public void scanningACodeThatIsNotAWebAddressOpensTheScanDetailsWithoutAHousehold() throws Exception {
        // This extra permission is granted only here, before the screen is built, for the scan
        // flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        click(activity.findViewById(R.id.main_scan));
        // The scan button starts the scanner for a result; the test takes that intent so it can
        // send the answer back itself.
        Intent scanner = shadowOf(activity).getNextStartedActivityForResult().intent;

        // The scanned content is a tel: URI, not a web address, so no household id can be read
        // from it.
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", "tel:10086"));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Details open with no huId extra, since the code gave none.
        assertNull(details.getStringExtra("huId"));
    }
}
