/*
 * Checks that the village screen fills its sections for the signed-in user's village. The test
 * waits until four text fields have text and the photo grid has an adapter, since these fill
 * separately. It then checks their values and the HTML last loaded into the web view.
 */
package xa.telecom.revitalizationt.ui.village;

import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import backend.AppSession;
import xa.telecom.revitalizationt.R;

@RunWith(RobolectricTestRunner.class)
public class VillageFeelingActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    @Test
    public void theFiveSectionsShowTheSignedInUsersVillage() throws Exception {
        VillageFeelingActivity village = Robolectric.buildActivity(VillageFeelingActivity.class).setup().get();
        TextView inCharge = village.findViewById(R.id.vf_jcxx_tv_people_in_charge);
        TextView households = village.findViewById(R.id.vf_rkxx_tv_zhs);
        TextView income = village.findViewById(R.id.vf_fzzk_tv_nrjcsr);
        TextView land = village.findViewById(R.id.vf_ccy_tv_jsydmj);
        GridView photos = village.findViewById(R.id.vf_ccy_zsxm_grid);
        // Each condition covers a field checked below; waiting on fewer would let a late response
        // leave one empty.
        waitFor(() -> inCharge.getText().length() > 0 && households.getText().length() > 0
                && income.getText().length() > 0 && land.getText().length() > 0 && photos.getAdapter() != null);
        assertEquals("周志强", inCharge.getText().toString());
        assertEquals("412", households.getText().toString());
        assertEquals("11860", income.getText().toString());
        assertEquals("86", land.getText().toString());
        // Two photos are expected in the grid.
        assertEquals(2, photos.getAdapter().getCount());
        // The page has no base URL: its image loads from the stand-in's absolute address.
        String page = shadowOf((WebView) village.findViewById(R.id.vf_jcxx_webview)).getLastLoadDataWithBaseURL().data;
        // The page must hold an absolute image address, because it is loaded with no base URL to
        // resolve a relative one.
        assertTrue(page.contains("src=\"http://127.0.0.1:18080/files/village-dongwan.png\""));
    }
}
