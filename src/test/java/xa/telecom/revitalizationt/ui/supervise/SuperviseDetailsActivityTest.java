/*
 * Checks the supervise details screen for household 7001: basic info, the pass or fail state of
 * two guarantees, and the measures of one year chosen in a picker. Each step waits for its own
 * data, because the sections load separately. The year comes from confirming the picker's default
 * option.
 */
package xa.telecom.revitalizationt.ui.supervise;

import static backend.AppSession.click;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.AppSession;
import xa.telecom.revitalizationt.R;

@RunWith(RobolectricTestRunner.class)
public class SuperviseDetailsActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    @Test
    public void showsTheMonitoredHouseholdAndTheMeasuresOfAPickedYear() throws Exception {
        SuperviseDetailsActivity activity = Robolectric.buildActivity(SuperviseDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuperviseDetailsActivity.class).putExtra("huId", "7001"))
                .setup().get();
        TextView name = activity.findViewById(R.id.pd_jcxx_tv_xm);
        TextView housing = activity.findViewById(R.id.gd_lbcsbz_tv_aqzf);
        TextView medical = activity.findViewById(R.id.gd_lbcsbz_tv_ylbx);
        // Waiting on both the name and the housing line covers the two groups of values checked
        // next.
        waitFor(() -> name.getText().length() > 0 && housing.getText().length() > 0);
        assertEquals("刘长顺", name.getText().toString());
        assertEquals("610122196805120031", text(activity, R.id.pd_jcxx_tv_zjh));
        // The screen adds the units: a year shows as "2018年" and a score as "3.6分".
        assertEquals("2018年", text(activity, R.id.pd_jcxx_tv_tpnd));
        assertEquals("3.6分", text(activity, R.id.pd_jcxx_tv_jcpj));
        assertEquals("已达标", housing.getText().toString());
        assertEquals("未达标", medical.getText().toString());

        // The household member tab is opened first, then the year picker, in the order the test
        // relies on.
        click(activity.findViewById(R.id.gd_tv_hcy));
        click(activity.findViewById(R.id.gd_xscs_tv_years));
        // The picker's confirm button exists only once the picker is shown.
        waitFor(() -> activity.findViewById(R.id.select_option_next) != null);
        click(activity.findViewById(R.id.select_option_next));
        // Confirming the default option sets the year label to 2020, which then loads that year's
        // measures.
        assertEquals("2020", text(activity, R.id.gd_xscs_tv_years));
        ViewGroup steps = activity.findViewById(R.id.gd_xscs_stepview);
        waitFor(() -> steps.getChildCount() == 1);
        // The single step puts its category and year on two lines.
        assertEquals("产业扶持\n2020年", ((TextView) steps.getChildAt(0)).getText().toString());
    }

    /**
     * Casts to TextView, so an id that belongs to another view type throws.
     */
    private static String text(SuperviseDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
