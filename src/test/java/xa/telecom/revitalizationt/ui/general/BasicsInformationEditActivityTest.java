/*
 * Checks that the basic-information edit form stores a resettlement place picked one level at a
 * time, while keeping the household's own grid as it was loaded. The activity gets a huId and a
 * regionCode05 extra. The test waits for the grid name, confirms the preselected entry at each
 * picker level, saves, and then reads the household back through the API.
 */
package xa.telecom.revitalizationt.ui.general;

import static backend.AppSession.click;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import backend.AppSession;
import xa.telecom.revitalizationt.R;

@RunWith(RobolectricTestRunner.class)
public class BasicsInformationEditActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    @Test
    public void storesTheSettlementPickedLevelByLevelAndKeepsTheGrid() throws Exception {
        BasicsInformationEditActivity activity = Robolectric.buildActivity(BasicsInformationEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BasicsInformationEditActivity.class)
                        .putExtra("huId", "5001").putExtra("regionCode05", "610122100201"))
                .setup().get();
        TextView grid = activity.findViewById(R.id.basics_information_tv_region);
        waitFor(() -> "东湾村一组".equals(grid.getText().toString()));

        click(activity.findViewById(R.id.basics_information_ll_azd_region));
        TextView settlement = activity.findViewById(R.id.basics_information_tv_azd_region);
        // Each confirm writes the chosen name into the settlement row before the next level is
        // offered, so the button is waited for afresh on every pass.
        for (String level : new String[]{"汉滨区", "瀛湖镇", "瀛湖镇易地搬迁安置小区"}) {
            waitFor(() -> activity.findViewById(R.id.select_option_next) != null);
            click(activity.findViewById(R.id.select_option_next));
            assertEquals(level, settlement.getText().toString());
        }

        click(activity.findViewById(R.id.basics_information_tv_submit));
        // The activity finishing marks a successful save; the toast and the stored record are
        // checked only after it.
        waitFor(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JSONObject stored = new JSONObject(ApiClient.createApiService().getHuDetail("5001").execute().body())
                .getJSONObject("data");
        assertEquals("汉滨区", stored.getString("azdregion03"));
        assertEquals("瀛湖镇", stored.getString("azdregion04"));
        assertEquals("瀛湖镇易地搬迁安置小区", stored.getString("azdregion05"));
        assertEquals("610902101501", stored.getString("azdregionCode05"));
        // The grid name and code survive the settlement pick; the stored grid code begins with the
        // regionCode05 extra the activity was given.
        assertEquals("东湾村一组", stored.getString("region06"));
        assertEquals("610122100201001", stored.getString("regionCode06"));
    }
}
