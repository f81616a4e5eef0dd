package xa.telecom.revitalizationt.ui.village;

import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import backend.AppSession;
import backend.BackendServer;
import xa.telecom.revitalizationt.R;

@RunWith(RobolectricTestRunner.class)
public class VillageFeelingActivityTest {

    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = AppSession.startBackend();
        AppSession.signIn(server, "13800000001", "Staff@123");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theFiveSectionsShowTheSignedInUsersVillage() throws Exception {
        VillageFeelingActivity village = Robolectric.buildActivity(VillageFeelingActivity.class).setup().get();
        TextView inCharge = village.findViewById(R.id.vf_jcxx_tv_people_in_charge);
        TextView households = village.findViewById(R.id.vf_rkxx_tv_zhs);
        TextView income = village.findViewById(R.id.vf_fzzk_tv_nrjcsr);
        TextView land = village.findViewById(R.id.vf_ccy_tv_jsydmj);
        GridView photos = village.findViewById(R.id.vf_ccy_zsxm_grid);
        waitFor(() -> inCharge.getText().length() > 0 && households.getText().length() > 0
                && income.getText().length() > 0 && land.getText().length() > 0 && photos.getAdapter() != null);
        assertEquals("周志强", inCharge.getText().toString());
        assertEquals("412", households.getText().toString());
        assertEquals("11860", income.getText().toString());
        assertEquals("86", land.getText().toString());
        assertEquals(2, photos.getAdapter().getCount());
    }
}
