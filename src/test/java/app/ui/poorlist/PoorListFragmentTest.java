/*
 * Checks the third tab of PovertyHouseholdsAcitivity as the staff account against a local backend.
 * Its list must show one household with the total line "共1户", and tapping the row must open
 * SuperviseDetailsActivity for that household. The tab's view is found by scanning the fragment
 * manager for the PoorListFragment after the pager switches pages.
 */
package app.ui.poorlist;

import static backend.AppSession.click;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.AppSession;
import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.common.PovertyHouseholdsAcitivity;
import xa.telecom.revitalizationt.ui.supervise.SuperviseDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class PoorListFragmentTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    @Test
    public void theThirdTabListsTheSeverelyStrickenHouseholdsAndATapOpensTheDetails() throws Exception {
        PovertyHouseholdsAcitivity host = Robolectric.buildActivity(PovertyHouseholdsAcitivity.class).setup().get();
        ViewPager pager = host.findViewById(R.id.enter_viewPager);
        // Index 2 is the third page. Idling the looper lets the pager attach that page's fragment
        // before the search below.
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        View tab = null;
        // If several PoorListFragments are attached, the last one found is used. If none is, tab
        // stays null and the next line throws.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PoorListFragment) {
                tab = fragment.getView();
            }
        }
        RecyclerView rows = tab.findViewById(R.id.general_list_byrecycleview);
        // Waits for both the adapter count and the laid-out child, because getChildAt(0) below
        // needs the row on screen, not just in the adapter.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals("共1户", ((TextView) tab.findViewById(R.id.general_list_tv_total)).getText().toString());
        assertEquals("马", ((TextView) rows.getChildAt(0).findViewById(R.id.margin_list_item_tv_first)).getText().toString());

        click(rows.getChildAt(0));
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(SuperviseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The household id travels to the details screen as the "huId" extra.
        assertEquals("7004", details.getStringExtra("huId"));
    }
}
