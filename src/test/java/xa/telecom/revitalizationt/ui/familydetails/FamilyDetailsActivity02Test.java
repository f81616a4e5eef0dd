package xa.telecom.revitalizationt.ui.familydetails;

import static backend.AppSession.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.AppSession;
import xa.telecom.revitalizationt.R;

@RunWith(RobolectricTestRunner.class)
public class FamilyDetailsActivity02Test {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    /** Tapping 是 on the sanitary toilet question sets it to "1", which shows the toilet and drainage rows; 否 hides them. */
    @Test
    public void theToiletRowsFollowTheButtonThatSaysYes() throws Exception {
        FamilyDetailsActivity02 activity = Robolectric.buildActivity(FamilyDetailsActivity02.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyDetailsActivity02.class).putExtra("huId", "5001"))
                .setup().get();
        click(activity.findViewById(R.id.family_details_02_next));
        View toiletRows = activity.findViewById(R.id.family_details_02_ll_wscs);
        RadioButton yes = activity.findViewById(R.id.fd_sh_wscs_rbn);
        RadioButton no = activity.findViewById(R.id.fd_sh_wscs_rby);
        assertTrue(yes.getText().toString().endsWith("是"));
        assertEquals("否", no.getText().toString());

        click(no);
        assertEquals(View.GONE, toiletRows.getVisibility());
        click(yes);
        assertEquals(View.VISIBLE, toiletRows.getVisibility());
    }
}
