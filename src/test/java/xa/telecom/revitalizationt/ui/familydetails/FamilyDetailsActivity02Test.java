/*
 * Drives the second family-details form under Robolectric. Each test builds the activity for one
 * household id and acts on it through AppSession's click, type and waitFor helpers. One test
 * checks that the sanitary-toilet radio pair toggles the toilet and drainage rows. The other gives
 * every answer, with one malformed area, and checks that the final tap on 下一步 is refused with a
 * toast and opens no further screen.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import static backend.AppSession.click;
import static backend.AppSession.type;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.AppSession;
import xa.telecom.revitalizationt.R;

@RunWith(RobolectricTestRunner.class)
public class FamilyDetailsActivity02Test {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    /** Tapping 是 on the sanitary toilet question sets it to "1", which shows the toilet and drainage rows; 否 hides them. */
    @Test
    public void theToiletRowsFollowTheButtonThatSaysYes() throws Exception {
        // setup() takes the activity through creation and resume, so its views can be looked up
        // right away; the huId extra picks the household the form works on.
        FamilyDetailsActivity02 activity = Robolectric.buildActivity(FamilyDetailsActivity02.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyDetailsActivity02.class).putExtra("huId", "5001"))
                .setup().get();
        // The fd_sh views are used only after this first tap on next, the same order the other
        // test follows before it types its fd_sh answers.
        click(activity.findViewById(R.id.family_details_02_next));
        View toiletRows = activity.findViewById(R.id.family_details_02_ll_wscs);
        RadioButton yes = activity.findViewById(R.id.fd_sh_wscs_rbn);
        RadioButton no = activity.findViewById(R.id.fd_sh_wscs_rby);
        // These label checks pin which id carries 是 and which carries 否, so the visibility asserts
        // below follow the label, not the id suffix.
        assertTrue(yes.getText().toString().endsWith("是"));
        assertEquals("否", no.getText().toString());

        // Tapping 否 first and 是 second checks both directions of the toggle; tapping 是 alone could
        // pass on a row that was visible from the start.
        click(no);
        assertEquals(View.GONE, toiletRows.getVisibility());
        click(yes);
        assertEquals(View.VISIBLE, toiletRows.getVisibility());
    }

    /** A "." typed as the basic farmland area, with every other answer given, gets a message on 下一步 and nothing is sent. */
    @Test
    public void anAreaThatIsNotANumberIsRefusedWithAMessageAndNotSent() throws Exception {
        FamilyDetailsActivity02 activity = Robolectric.buildActivity(FamilyDetailsActivity02.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyDetailsActivity02.class).putExtra("huId", "5001"))
                .setup().get();
        // A lone "." is non-empty, so it gets past an emptiness check, yet it is not a number; the
        // six other areas get "1" so only this field can fail.
        type(activity.findViewById(R.id.fd_sc_et_jbnt), ".");
        for (int area : new int[]{R.id.fd_sc_et_gdmj, R.id.fd_sc_et_ldmj, R.id.fd_sc_et_tghlmj, R.id.fd_sc_et_lgmj,
                R.id.fd_sc_et_mcdmj, R.id.fd_sc_et_smmj}) {
            type(activity.findViewById(area), "1");
        }
        ViewGroup industries = activity.findViewById(R.id.family_details_02_wwp);
        // The industry list fills in after setup, so its first child is tapped only once one
        // exists.
        waitFor(() -> industries.getChildCount() > 0);
        click(industries.getChildAt(0));
        click(activity.findViewById(R.id.family_details_02_next));
        type(activity.findViewById(R.id.fd_sh_et_jl), "2");
        type(activity.findViewById(R.id.fd_sh_et_zfmj), "80");
        for (int row : new int[]{R.id.family_details_02_ll_rhlx, R.id.family_details_02_ll_zfjg, R.id.family_details_02_ll_wssl,
                R.id.family_details_02_ll_bwjb, R.id.family_details_02_ll_rllx, R.id.family_details_02_ll_fzyzf}) {
            // Each row opens an option picker; waiting for its confirm button and tapping it
            // accepts the preselected entry, so every select row has an answer.
            click(activity.findViewById(row));
            waitFor(() -> activity.findViewById(R.id.select_option_next) != null);
            click(activity.findViewById(R.id.select_option_next));
        }
        click(activity.findViewById(R.id.family_details_02_next));
        assertEquals("面积格式不正确，请核实", ShadowToast.getTextOfLatestToast());
        // A null next-started intent means the refused tap opened no following screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
