/*
 * Checks that the detail form for a monitored household member puts each loaded value into the row
 * meant for it. The hint checks matter here. If the relation and the status were swapped between
 * rows, both texts would still be on screen, but each would sit under the wrong hint, and the test
 * would catch it.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
public class TpJcPerfectDatumActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    /** The relation to the head of household lands in the row named for it, the member status in its own. */
    @Test
    public void eachLoadedValueLandsInTheRowNamedForIt() throws Exception {
        TpJcPerfectDatumActivity activity = Robolectric.buildActivity(TpJcPerfectDatumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TpJcPerfectDatumActivity.class)
                        .putExtra("huId", "5001").putExtra("memberId", "7001"))
                .setup().get();
        TextView name = activity.findViewById(R.id.perfect_tv_name);
        // The name filling in is taken as the sign that the member record has loaded, so the other
        // rows are read only after it.
        waitFor(() -> name.getText().length() > 0);
        TextView relation = activity.findViewById(R.id.perfect_tv_gyxgw);
        assertEquals("户主", relation.getText().toString());
        assertEquals("与户主关系", relation.getHint().toString());
        TextView status = activity.findViewById(R.id.perfect_tv_jtcyzt);
        assertEquals("正常", status.getText().toString());
        assertEquals("家庭成员状态", status.getHint().toString());
    }
}
