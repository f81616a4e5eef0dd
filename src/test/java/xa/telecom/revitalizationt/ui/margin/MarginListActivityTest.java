/*
 * Drives the monitored-household lists and their details screens. The first test uses the host
 * activity that shows the margin and supervise lists as fragment tabs. It checks each tab's rows
 * and totals and follows a tap on each tab. It then builds the margin details screen from the
 * recorded intent and checks its fields, a section that opens on tap, and the measures step view.
 * Last, it destroys that screen to check that its broadcast receiver is gone. The second test
 * removes the location from a record and expects both details screens to show their error view.
 */
package xa.telecom.revitalizationt.ui.margin;

import static backend.AppSession.click;
import static backend.AppSession.errorView;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.AppSession;
import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.common.PovertyHouseholdsAcitivity;
import xa.telecom.revitalizationt.ui.supervise.SuperviseDetailsActivity;
import xa.telecom.revitalizationt.ui.supervise.SuperviseListActivity;

@RunWith(RobolectricTestRunner.class)
public class MarginListActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    @Test
    public void eachTabListsItsOwnMonitoredHouseholdsAndATapOpensTheDetails() throws Exception {
        // Both tabs are fragments of this one host, so their views are reached through its
        // fragment manager rather than their own activities.
        PovertyHouseholdsAcitivity host = Robolectric.buildActivity(PovertyHouseholdsAcitivity.class).setup().get();
        View margin = tab(host, MarginListActivity.class);
        View supervise = tab(host, SuperviseListActivity.class);
        RecyclerView marginRows = margin.findViewById(R.id.general_list_byrecycleview);
        RecyclerView superviseRows = supervise.findViewById(R.id.general_list_byrecycleview);
        // Waiting for both the adapter count and bound children lets getChildAt(0) below return a
        // real row on each list.
        waitFor(() -> marginRows.getAdapter().getItemCount() == 2 && marginRows.getChildCount() > 0
                && superviseRows.getAdapter().getItemCount() == 1 && superviseRows.getChildCount() > 0);
        assertEquals("共2户", ((TextView) margin.findViewById(R.id.general_list_tv_total)).getText().toString());
        assertEquals("共1户", ((TextView) supervise.findViewById(R.id.general_list_tv_total)).getText().toString());
        assertEquals("正常", ((TextView) marginRows.getChildAt(0).findViewById(R.id.margin_list_item_tv_type)).getText().toString());

        // A tap on the supervise row records a start of the supervise details screen for household
        // 7001.
        click(superviseRows.getChildAt(0));
        Intent superviseDetails = shadowOf(host).getNextStartedActivity();
        assertEquals(SuperviseDetailsActivity.class.getName(), superviseDetails.getComponent().getClassName());
        assertEquals("7001", superviseDetails.getStringExtra("huId"));

        // The margin tap is made after the supervise intent has been taken, so
        // getNextStartedActivity returns the margin one.
        click(marginRows.getChildAt(0));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MarginDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records a started intent, so the test builds the details screen from
        // it; the controller is kept so destroy can run at the end.
        ActivityController<MarginDetailsActivity> detailsScreen = Robolectric.buildActivity(MarginDetailsActivity.class, intent).setup();
        MarginDetailsActivity details = detailsScreen.get();
        TextView name = details.findViewById(R.id.gd_jcxx_tv_xm);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("何玉梅", name.getText().toString());
        assertEquals("610122197109030046", ((TextView) details.findViewById(R.id.gd_jcxx_tv_zjh)).getText().toString());
        assertEquals("因灾", ((TextView) details.findViewById(R.id.gd_jcxx_tv_zpyy)).getText().toString());
        View safety = details.findViewById(R.id.gd_lbcsbz_tv_aqzf);
        // The safety line stays hidden until its section header is tapped, which the next two
        // lines prove.
        assertFalse(safety.isShown());
        click(details.findViewById(R.id.gd_tv_lbcsbz));
        assertTrue(safety.isShown());
        ViewGroup measures = details.findViewById(R.id.gd_xscs_stepview);
        // The measures load on their own, so the test waits for the single step before reading it.
        waitFor(() -> measures.getChildCount() == 1);
        // One step puts its category, date and measure on separate lines joined by newlines.
        assertEquals("住房保障\n2021-08-01\n危房改造", ((TextView) measures.getChildAt(0)).getText().toString());

        // After destroy, no receiver may remain for the "isLook" action; a receiver still
        // registered would fail this check.
        detailsScreen.destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("isLook")));
    }

    @Test
    public void aBasicInfoWithoutTheLocationShowsTheErrorViewInsteadOfLoadingForever() throws Exception {
        // The clat field is removed from record 7002 before either screen loads it, giving basic
        // info with no location.
        session.record("monitoredHouseholds", "poorId", "7002").remove("clat");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarginDetailsActivity.class).putExtra("huId", "7002");
        MarginDetailsActivity details = Robolectric.buildActivity(MarginDetailsActivity.class, intent).setup().get();
        // Copies the margin intent with its huId and retargets it, so both screens ask for the
        // same broken record.
        SuperviseDetailsActivity supervised = Robolectric.buildActivity(SuperviseDetailsActivity.class,
                new Intent(intent).setClass(RuntimeEnvironment.getApplication(), SuperviseDetailsActivity.class)).setup().get();
        // Passes only once both screens show their error view; a screen that keeps loading forever
        // makes this wait fail.
        waitFor(() -> errorView(details) != null && errorView(supervised) != null);
    }

    /**
     * Returns the view of the first fragment of the given class; a missing tab throws an
     * AssertionError that names the class.
     */
    private static View tab(PovertyHouseholdsAcitivity host, Class<? extends Fragment> type) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }
}
