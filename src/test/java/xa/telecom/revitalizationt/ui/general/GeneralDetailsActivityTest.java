/*
 * Checks the household detail screens. The general screen for household 5001 shows the basic data,
 * the other housing and the living conditions. The monitored-household screen draws an income
 * chart and leaves no broadcast receiver behind once destroyed. Each test waits on a loaded value
 * before it asserts, because the data arrive after setup. view is a cast helper around
 * findViewById.
 */
package xa.telecom.revitalizationt.ui.general;

import static backend.AppSession.click;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class GeneralDetailsActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    @Test
    public void showsTheBasicInformationAndMembersOfTheHousehold() throws Exception {
        GeneralDetailsActivity activity = Robolectric.buildActivity(GeneralDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GeneralDetailsActivity.class).putExtra("huId", "5001"))
                .setup().get();
        TextView name = activity.findViewById(R.id.gd_jcxx_tv_xm);
        // A non-empty name marks that the household data have loaded.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("张福生", name.getText().toString());
        assertEquals("610122196204080015", this.<TextView>view(activity, R.id.gd_jcxx_tv_zjh).getText().toString());
        assertEquals("陕西省-西安市-蓝田县-华胥镇-东湾村", this.<TextView>view(activity, R.id.gd_jcxx_tv_jtzz).getText().toString());
        assertEquals("刘志强", this.<TextView>view(activity, R.id.gd_jcxx_tv_wgyxm).getText().toString());
        RecyclerView members = activity.findViewById(R.id.gd_jtcy_byrecycleview);
        // The member list loads its four rows even while its tab is hidden; only the
        // basic-information part is visible on opening.
        waitFor(() -> members.getAdapter().getItemCount() == 4);
        assertTrue(name.isShown());
        assertFalse(members.isShown());
    }

    @Test
    public void theIncomeTabOfAMonitoredHouseholdDrawsTheIncomeChart() throws Exception {
        // The controller is kept so the test can destroy the activity at the end.
        ActivityController<TpJcHDetailsActivity> screen = Robolectric.buildActivity(TpJcHDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TpJcHDetailsActivity.class).putExtra("huId", "7001"))
                .setup();
        TpJcHDetailsActivity activity = screen.get();
        ExpandableListView years = activity.findViewById(R.id.gd_szxx_zxt_expandlistview);
        // The year list filling in marks that the income data have arrived; the chart stays hidden
        // until its tab is tapped.
        waitFor(() -> years.getExpandableListAdapter() != null && years.getExpandableListAdapter().getGroupCount() > 0);
        View chart = activity.findViewById(R.id.gd_szxx_zxt_linechart);
        assertFalse(chart.isShown());
        click(activity.findViewById(R.id.gd_tv_szxx));
        assertTrue(chart.isShown());
        // A non-zero height shows the chart has been laid out after being made visible.
        waitFor(() -> chart.getHeight() > 0);

        screen.destroy();
        // After destroy, nothing in the app still receives the "isLook" action, so the screen's
        // receiver does not outlive it.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("isLook")));
    }

    @Test
    public void theOtherHousingTabShowsEachOtherHouse() throws Exception {
        GeneralDetailsActivity activity = Robolectric.buildActivity(GeneralDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GeneralDetailsActivity.class).putExtra("huId", "5001"))
                .setup().get();
        click(activity.findViewById(R.id.gd_tv_qtzf));
        // The other-housing item view exists only after its tab is tapped and its data arrive, so
        // the wait is on that view appearing.
        waitFor(() -> activity.findViewById(R.id.item_qtzf_tv_zfjg) != null);
        assertEquals("住房信息2", this.<TextView>view(activity, R.id.item_qtzf_tv_title).getText().toString());
        assertEquals("土木", this.<TextView>view(activity, R.id.item_qtzf_tv_zfjg).getText().toString());
        assertEquals("45", this.<TextView>view(activity, R.id.item_qtzf_tv_zfmj).getText().toString());
        assertEquals("是", this.<TextView>view(activity, R.id.item_qtzf_tv_zyzf).getText().toString());
        // With item_qtzf_tv_zyzf reading 是, the item_qtzf_ll_fzyzf row is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.item_qtzf_ll_fzyzf).getVisibility());
        assertEquals("2", this.<TextView>view(activity, R.id.item_qtzf_tv_wssl).getText().toString());
        assertEquals("B级", this.<TextView>view(activity, R.id.item_qtzf_tv_zfdj).getText().toString());
        assertEquals("否", this.<TextView>view(activity, R.id.item_qtzf_tv_wf).getText().toString());
    }

    @Test
    public void theLivingTabShowsTheToiletRowsButNoHouseSourceForAnOwnHouse() throws Exception {
        GeneralDetailsActivity activity = Robolectric.buildActivity(GeneralDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GeneralDetailsActivity.class).putExtra("huId", "5001"))
                .setup().get();
        TextView toilet = activity.findViewById(R.id.gd_scshyj_tv_cslx);
        // The toilet text is filled before the tab is tapped; the tap only makes it visible.
        waitFor(() -> toilet.getText().length() > 0);
        click(activity.findViewById(R.id.gd_tv_scshtj));
        assertTrue(toilet.isShown());
        assertEquals("水冲式卫生厕所", toilet.getText().toString());
        // For this household's own house, gd_scshyj_tv_fzyzf is not shown.
        assertFalse(activity.findViewById(R.id.gd_scshyj_tv_fzyzf).isShown());
    }

    /**
     * Unchecked cast: the type argument at the call site sets the result type, and a wrong one
     * fails with ClassCastException where the value is used.
     */
    @SuppressWarnings("unchecked")
    private <T> T view(GeneralDetailsActivity activity, int id) {
        return (T) activity.findViewById(id);
    }
}
