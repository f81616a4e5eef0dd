package xa.telecom.revitalizationt.ui.enterascreen;

import static backend.AppSession.click;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import backend.AppSession;
import backend.BackendServer;
import xa.telecom.revitalizationt.R;

@RunWith(RobolectricTestRunner.class)
public class EnterAScreeningHomeActivityTest {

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
    public void aScreeningOfAHouseholdToDoIsStoredAndShownInTheLog() throws Exception {
        EnterAScreeningHomeActivity home = Robolectric.buildActivity(EnterAScreeningHomeActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.enter_a_screen_home_ll_jzpc).hasOnClickListeners());
        home.findViewById(R.id.enter_a_screen_home_ll_jzpc).performClick();
        Intent campaign = shadowOf(home).getNextStartedActivity();
        assertEquals(EnterAScreeningActivity.class.getName(), campaign.getComponent().getClassName());
        assertEquals("jzpc", campaign.getStringExtra("tableFlag"));

        EnterAScreeningActivity screening = open(EnterAScreeningActivity.class, campaign);
        RecyclerView toDo = screening.findViewById(R.id.screening_object_byrecycleview);
        waitFor(() -> toDo.getAdapter().getItemCount() == 2 && toDo.getChildCount() > 0);
        click(toDo.getChildAt(0));
        Intent form = next(screening, AddTroubleshootActivity.class);
        assertEquals("5001", form.getStringExtra("poorId"));

        AddTroubleshootActivity add = open(AddTroubleshootActivity.class, form);
        TextView name = add.findViewById(R.id.add_troubleshoot_tv_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("张福生", name.getText().toString());
        click(add.findViewById(R.id.fxpc_rby_ywfx));
        ((EditText) add.findViewById(R.id.fxpc_et_qksm)).setText("雨季房屋渗水");
        add.findViewById(R.id.fxpc_tv_save).performClick();
        waitFor(add::isFinishing);
        assertEquals(EnterAScreeningFinishActivity.class.getName(),
                shadowOf(add).getNextStartedActivity().getComponent().getClassName());

        EnterAScreeningActivity again = open(EnterAScreeningActivity.class, campaign);
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) again.findViewById(R.id.enter_viewPager))
                .getChildAt(1).findViewById(R.id.screening_object_byrecycleview);
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() > 0);
        click(rows.getChildAt(0));
        TroubleshootDetailsActivity details = open(TroubleshootDetailsActivity.class, next(again, TroubleshootDetailsActivity.class));
        TextView state = details.findViewById(R.id.troubleshoot_details_fxpc_tv_ywfx);
        waitFor(() -> state.getText().length() > 0);
        assertEquals("有风险", state.getText().toString());
        assertEquals("雨季房屋渗水", text(details, R.id.troubleshoot_details_fxpc_tv_qksm));
        assertEquals("张福生", text(details, R.id.add_troubleshoot_tv_name));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, new Intent(intent).setClass(RuntimeEnvironment.getApplication(), type))
                .setup().get();
    }

    private static Intent next(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
