/*
 * Follows a screening from the staff main screen through the screening home, the campaign list and
 * the add form, then into the details of the finished screening. It checks both what the screens
 * show and what the server stores, read through getRhpcBaseInfo. A second test removes a field
 * from a seeded household and expects both screens to end on the error view. open builds an
 * activity from a copy of a started intent with the class forced onto it. next drains started
 * intents until it finds the one for a given class.
 */
package xa.telecom.revitalizationt.ui.enterascreen;

import static backend.AppSession.type;
import static backend.AppSession.click;
import static backend.AppSession.errorView;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiClient;
import app.model.ItemModel;
import backend.AppSession;
import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.main.NewMainActivity;

@RunWith(RobolectricTestRunner.class)
public class EnterAScreeningHomeActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    @Test
    public void aScreeningFromTheHomeEntryKeepsItsPicksAndShowsInTheLog() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        click(main.findViewById(R.id.home_img_fxyp));
        EnterAScreeningHomeActivity home = open(EnterAScreeningHomeActivity.class, next(main, EnterAScreeningHomeActivity.class));
        // The entry is tapped only once it has a click listener, so the tap is not lost before the
        // screen is ready.
        waitFor(() -> home.findViewById(R.id.enter_a_screen_home_ll_jzpc).hasOnClickListeners());
        click(home.findViewById(R.id.enter_a_screen_home_ll_jzpc));
        Intent campaign = shadowOf(home).getNextStartedActivity();
        assertEquals(EnterAScreeningActivity.class.getName(), campaign.getComponent().getClassName());
        // The campaign screen receives the flag of the entry tapped.
        assertEquals("jzpc", campaign.getStringExtra("tableFlag"));

        EnterAScreeningActivity screening = open(EnterAScreeningActivity.class, campaign);
        RecyclerView toDo = screening.findViewById(R.id.screening_object_byrecycleview);
        // Waits for the two households still to be screened, with at least one row laid out to
        // tap.
        waitFor(() -> toDo.getAdapter().getItemCount() == 2 && toDo.getChildCount() > 0);
        click(toDo.getChildAt(0));
        Intent form = next(screening, AddTroubleshootActivity.class);
        // Household 5001 is the one followed through the rest of this test and used by the next
        // test.
        assertEquals("5001", form.getStringExtra("poorId"));

        AddTroubleshootActivity add = open(AddTroubleshootActivity.class, form);
        TextView name = add.findViewById(R.id.add_troubleshoot_tv_name);
        GridView guarantees = add.findViewById(R.id.fxpc_sbz_gridview);
        GridView measures = add.findViewById(R.id.fxpc_ncqbfcs_gridview);
        // The name and both option grids load asynchronously; the test expects 4 guarantee options
        // and 6 measure options.
        waitFor(() -> name.getText().length() > 0 && guarantees.getCount() == 4 && measures.getCount() == 6);
        assertEquals("张福生", name.getText().toString());
        assertEquals("脱贫不稳定户", ((TextView) add.findViewById(R.id.add_troubleshoot_tv_type)).getText().toString());
        View riskRows = add.findViewById(R.id.fxpc_fxlx_ll);
        // The risk rows stay hidden until the risk radio option is tapped.
        assertFalse(riskRows.isShown());
        click(add.findViewById(R.id.fxpc_rby_ywfx));
        assertTrue(riskRows.isShown());
        type(add.findViewById(R.id.fxpc_et_qksm), "雨季房屋渗水");
        // Items are clicked by position without a view; the test expects guarantee position 0 to
        // be stored as riskAqzf "1" and measure position 1 as measureType "2".
        guarantees.performItemClick(null, 0, 0);
        measures.performItemClick(null, 1, 1);
        click(add.findViewById(R.id.fxpc_tv_save));
        // Saving finishes the form and starts the finish screen for the same household.
        waitFor(add::isFinishing);
        assertEquals("5001", next(add, EnterAScreeningFinishActivity.class).getStringExtra("poorId"));

        // Reopened with the same campaign intent; open copies it, so the earlier test steps did
        // not change it.
        EnterAScreeningActivity again = open(EnterAScreeningActivity.class, campaign);
        // Both pager pages use the same recycler id, so the second page is searched directly; a
        // lookup on the activity would find the first page's list.
        RecyclerView rows = ((ViewGroup) again.findViewById(R.id.enter_viewPager))
                .getChildAt(1).findViewById(R.id.screening_object_byrecycleview);
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() > 0);
        click(rows.getChildAt(0));
        Intent shown = next(again, TroubleshootDetailsActivity.class);
        TroubleshootDetailsActivity details = open(TroubleshootDetailsActivity.class, shown);
        TextView state = details.findViewById(R.id.troubleshoot_details_fxpc_tv_ywfx);
        GridView picked = details.findViewById(R.id.troubleshoot_details_fxpc_sbz_gridview);
        ViewGroup log = details.findViewById(R.id.pcrz_stepview);
        // The answer, one picked guarantee and one log step must all be present before any of them
        // are read.
        waitFor(() -> state.getText().length() > 0 && picked.getCount() == 1 && log.getChildCount() == 1);
        assertEquals("有风险", state.getText().toString());
        assertEquals("雨季房屋渗水", text(details, R.id.troubleshoot_details_fxpc_tv_qksm));
        assertEquals("住房安全有保障", ((ItemModel) picked.getItemAtPosition(0)).getTitle());
        // The server record is fetched by household id and by the rhpcId the list put into the
        // details intent.
        Map<String, String> query = new HashMap<>();
        query.put("poorId", "5001");
        query.put("rhpcId", shown.getStringExtra("rhpcId"));
        // execute() is synchronous; the visit fields sit under data, then tblGridRhpc, then
        // tblCollectHouseVisit.
        JSONObject stored = new JSONObject(ApiClient.createApiService().getRhpcBaseInfo(query).execute().body())
                .getJSONObject("data").getJSONObject("tblGridRhpc").getJSONObject("tblCollectHouseVisit");
        assertEquals("1", stored.getString("riskAqzf"));
        assertEquals("2", stored.getString("measureType"));

        // The log's step, on its own tab: the answer and the screening's date, at no less than the default text size.
        assertFalse(log.isShown());
        click(details.findViewById(R.id.add_troubleshoot_tv_pcrz));
        assertTrue(log.isShown() && !state.isShown());
        TextView step = (TextView) log.getChildAt(0);
        // The step shows the answer and the screening's date as LocalDate.now() prints it, so
        // saving and this check must happen on the same day.
        assertEquals("是\n排查时间：" + LocalDate.now(), step.getText().toString());
        // getTextSize is in pixels, so 14 is scaled by scaledDensity; at a scaledDensity of 2, the
        // step needs at least 28 px.
        assertTrue(step.getTextSize() >= 14 * details.getResources().getDisplayMetrics().scaledDensity);
    }

    @Test
    public void aHouseholdWithoutItsMigrantWorkerCountShowsTheErrorViewInsteadOfLoadingForever() throws Exception {
        // Drops wgNum from the seeded household record for 5001 before either screen loads it.
        session.record("visitHouseholds", "poorId", "5001").remove("wgNum");
        // The details and the form are both opened with this intent, with an empty rhpcId.
        Intent intent = new Intent().putExtra("poorId", "5001").putExtra("rhpcId", "");
        TroubleshootDetailsActivity details = open(TroubleshootDetailsActivity.class, intent);
        AddTroubleshootActivity form = open(AddTroubleshootActivity.class, intent);
        // Both screens must reach their error views; a screen still loading would time out here.
        waitFor(() -> errorView(details) != null && errorView(form) != null);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Copying the intent before setClass leaves the caller's intent unchanged, which lets the
        // campaign intent be reused.
        return Robolectric.buildActivity(type, new Intent(intent).setClass(RuntimeEnvironment.getApplication(), type))
                .setup().get();
    }

    private static Intent next(Activity from, Class<?> type) {
        // Returns null if no started intent matches the class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * Reads the text of a TextView found by id on the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
