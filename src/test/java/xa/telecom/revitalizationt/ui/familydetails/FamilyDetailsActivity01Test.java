package xa.telecom.revitalizationt.ui.familydetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.AppSession;
import backend.BackendServer;
import xa.telecom.revitalizationt.R;

@RunWith(RobolectricTestRunner.class)
public class FamilyDetailsActivity01Test {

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
    public void listsTheMembersOfTheHouseholdAndATapOpensThatMember() throws Exception {
        FamilyDetailsActivity01 activity = Robolectric.buildActivity(FamilyDetailsActivity01.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyDetailsActivity01.class).putExtra("huId", "5002"))
                .setup().get();
        RecyclerView members = activity.findViewById(R.id.family_details01_recyclerview);
        waitFor(() -> members.getAdapter().getItemCount() == 2 && members.getChildCount() == 2);

        members.getChildAt(1).performClick();
        Intent member = shadowOf(activity).getNextStartedActivity();
        assertEquals(PerfectDatumActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("7006", member.getStringExtra("memberId"));
        assertEquals("5002", member.getStringExtra("huId"));
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
