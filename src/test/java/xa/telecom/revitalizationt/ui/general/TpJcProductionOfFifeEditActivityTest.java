/*
 * Checks that household 5001's yes/no answers load into the matching radio buttons of the
 * conditions screen. Once one group has a checked button, the test reads the checked label of each
 * group and compares its last character.
 */
package xa.telecom.revitalizationt.ui.general;

import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RadioGroup;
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
public class TpJcProductionOfFifeEditActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    /** Household 5001 holds "1" for every answer but the tap water one: each loads on the button that says 是, that one on 否. */
    @Test
    public void eachLoadedAnswerChecksTheButtonThatSaysIt() throws Exception {
        TpJcProductionOfFifeEditActivity activity = Robolectric.buildActivity(TpJcProductionOfFifeEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TpJcProductionOfFifeEditActivity.class).putExtra("huId", "5001"))
                .setup().get();
        RadioGroup hfc = activity.findViewById(R.id.fd_sh_hfcsfmb_rg);
        // A RadioGroup reports -1 while no button is checked, so this waits until the load has
        // checked one in this group.
        waitFor(() -> hfc.getCheckedRadioButtonId() != -1);
        // These five groups are expected to show 是; the tap water group, checked on its own below,
        // is expected to show 否.
        int[] groups = {R.id.fd_sh_dlyd_rg, R.id.fd_sh_hfcsfmb_rg, R.id.fd_sh_wlkd_rg, R.id.fd_sh_wyzf_rg, R.id.fd_sh_zyzf_rg};
        for (int group : groups) {
            assertEquals("是", answer(activity, group));
        }
        assertEquals("否", answer(activity, R.id.fd_sh_zls_rg));
    }

    /**
     * Looks up the checked button by the id the group reports; this is only valid after the wait,
     * because a -1 id finds no view.
     */
    private static String answer(TpJcProductionOfFifeEditActivity activity, int group) {
        RadioGroup radioGroup = activity.findViewById(group);
        String text = ((TextView) activity.findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString();
        // Keeps only the label's last character, so a label that ends in 是 or 否 compares equal
        // whatever text comes before it; an empty label would make substring throw.
        return text.substring(text.length() - 1);
    }
}
