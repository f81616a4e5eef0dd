/*
 * Exercises the farmer's declaration-progress screens against the backend data seeded for the
 * signed-in farmer account. The tests cover the list, the detail screen opened from it, the query
 * form that opens a filtered list, and revoking a declaration. Each test builds activities with
 * Robolectric and polls with waitFor until asynchronous loads fill the views. To move between
 * screens, it reads the Intent the previous activity started and builds the next activity from
 * that Intent. Revocation is checked twice: once in the UI, and once by reading the stored status
 * back through the API client, so a screen that only looked right would still fail.
 */
package xa.telecom.revitalizationt.farmer.makers;

import static backend.AppSession.click;
import static backend.AppSession.type;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiClient;
import backend.AppSession;
import xa.telecom.revitalizationt.R;

@RunWith(RobolectricTestRunner.class)
public class ProgressActivitiesTest {

    /**
     * Passed as the poorCardId extra when details are opened directly, and expected in the card
     * field of the details the list opens.
     */
    private static final String CARD = "610122197807220024";

    /**
     * Signs in as the farmer before each test; the row counts, order numbers and statuses asserted
     * below belong to this account's seeded declarations.
     */
    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000002", "Farmer@123");

    @Test
    public void theListShowsTheFarmersOwnDeclarationsAndATapOpensTheDetails() throws Exception {
        ProgressListActivity list = Robolectric.buildActivity(ProgressListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.progress_list_byrecycleview);
        // Both counts are needed: rowText reads laid-out children, which can lag behind the
        // adapter's item count.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        // newest first; the other farmer's declaration is not listed
        assertEquals("SB202411050002", rowText(rows, 0, 0));
        // Index 5 is the sixth TextView inside the second row, which holds the status in this row
        // layout.
        assertEquals("已办结", rowText(rows, 1, 5));

        // The second, older row is tapped; the details are then built from the started intent
        // unchanged, so they receive whatever extras the list put there.
        click(rows.getChildAt(1));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ProgressDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ProgressDetailsActivity details = Robolectric.buildActivity(ProgressDetailsActivity.class, intent).setup().get();
        TextView number = details.findViewById(R.id.progress_details_tv_number);
        // A non-empty number field marks that the details load has arrived, so the fields read
        // after it are filled.
        waitFor(() -> number.getText().length() > 0);
        assertEquals("SB202409120001", number.getText().toString());
        assertEquals("李秀英", text(details, R.id.progress_details_tv_name));
        assertEquals(CARD, text(details, R.id.progress_details_tv_card));
        assertEquals("陕西省西安市蓝田县华胥镇东湾村", text(details, R.id.progress_details_tv_address));
        assertEquals("已办结", text(details, R.id.progress_details_tv_stauts));
        assertEquals("申请临时救助", text(details, R.id.progress_details_tv_knsq));
        assertEquals("家中老人住院，医疗费用较高", text(details, R.id.progress_details_tv_qksm));
    }

    @Test
    public void aQueryByIdNumberNameAndVillageOpensTheListWithTheMatchingDeclarations() throws Exception {
        ProgressQueryActivity query = Robolectric.buildActivity(ProgressQueryActivity.class).setup().get();
        click(query.findViewById(R.id.progress_query_ll_village));
        // county, town, village, group below the signed-in farmer's city; the first of each
        for (int level = 0; level < 4; level++) {
            // Each next tap opens the picker for the following level, so waiting for the button
            // before every tap keeps the four levels in order.
            waitFor(() -> query.findViewById(R.id.select_option_next) != null);
            click(query.findViewById(R.id.select_option_next));
        }
        assertEquals("陕西省西安市蓝田县华胥镇东湾村", text(query, R.id.progress_query_tv_village));
        type(query.findViewById(R.id.progress_query_et_cardnumber), "610122195511270028");
        type(query.findViewById(R.id.progress_query_et_name), "赵桂兰");
        click(query.findViewById(R.id.progress_query_tvok));
        // The loading dialog disappears once the query answers, which is when the list screen has
        // been started; loading() is false with no dialog at all, so this also passes if none was
        // shown.
        waitFor(() -> !loading());

        Intent intent = shadowOf(query).getNextStartedActivity();
        assertEquals(ProgressListActivity.class.getName(), intent.getComponent().getClassName());
        ProgressListActivity list = Robolectric.buildActivity(ProgressListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.progress_list_byrecycleview);
        // Only one declaration matches all three criteria, so exactly one row is expected.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals("SB202410200003", rowText(rows, 0, 0));
    }

    @Test
    public void revokingAPendingDeclarationStoresItAndClosesTheDetails() throws Exception {
        ProgressDetailsActivity details = openDetails("SB202411050002");
        click(details.findViewById(R.id.progress_details_tv_cancle));
        // Finishing is the screen's sign that the revocation call succeeded.
        waitFor(details::isFinishing);
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已撤回", storedStatus("SB202411050002"));
    }

    @Test
    public void aRefusedRevocationShowsTheReasonAndKeepsTheDetailsOpen() throws Exception {
        ProgressDetailsActivity details = openDetails("SB202409120001");
        click(details.findViewById(R.id.progress_details_tv_cancle));
        // The latest toast is null until the first one shows, so the test waits for any toast and
        // then checks its exact text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该申报已办结，不能撤回", ShadowToast.getTextOfLatestToast());
        assertFalse(details.isFinishing());
        // The status read from the server is unchanged, so the refusal is not just a UI message.
        assertEquals("已办结", storedStatus("SB202409120001"));
    }

    /**
     * Opens the details without going through the list, using the same two extras, and returns
     * only once the number field is filled, so callers can tap revoke on a loaded screen.
     */
    private ProgressDetailsActivity openDetails(String orderId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgressDetailsActivity.class)
                .putExtra("orderId", orderId).putExtra("poorCardId", CARD);
        ProgressDetailsActivity details = Robolectric.buildActivity(ProgressDetailsActivity.class, intent).setup().get();
        TextView number = details.findViewById(R.id.progress_details_tv_number);
        waitFor(() -> number.getText().length() > 0);
        return details;
    }

    /** The order status the backend keeps, read through the farmer's own list. */
    private static String storedStatus(String orderId) throws Exception {
        // An empty map becomes an empty JSON body, so the call asks for the signed-in farmer's
        // whole list with no filter; null is returned when the order is not among the rows.
        Map<String, String> none = new HashMap<>();
        // execute() runs the call synchronously on the test thread; the body is parsed as JSON and
        // its rows array is scanned.
        JSONArray rows = new JSONObject(ApiClient.createApiService().showLoginFarmerApplyList(ApiClient.toJsonBody(none))
                .execute().body()).getJSONArray("rows");
        for (int i = 0; i < rows.length(); i++) {
            if (orderId.equals(rows.getJSONObject(i).getString("orderId"))) {
                return rows.getJSONObject(i).getString("orderStatus");
            }
        }
        return null;
    }

    /**
     * True only while the most recently created dialog is still showing.
     */
    private static boolean loading() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /**
     * Casts the row to a ViewGroup and its line-th child to a TextView, so both indexes depend on
     * the row layout's child order.
     */
    private static String rowText(RecyclerView rows, int row, int line) {
        android.view.ViewGroup item = (android.view.ViewGroup) rows.getChildAt(row);
        return ((TextView) item.getChildAt(line)).getText().toString();
    }

    /**
     * Reads the text of a TextView found by id on the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
