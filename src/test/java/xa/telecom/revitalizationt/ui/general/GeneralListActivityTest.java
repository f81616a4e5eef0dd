/*
 * Checks the household list screen. It shows the signed-in staff member's households with a total
 * and a first-character badge, and a name search narrows the list to one household. A stored token
 * that the server rejects sends the user to the sign-in screen.
 */
package xa.telecom.revitalizationt.ui.general;

import static backend.AppSession.type;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import backend.AppSession;
import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.common.LoginActivity;
import xa.telecom.revitalizationt.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class GeneralListActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    @Test
    public void listsTheHouseholdsAndSearchesByName() throws Exception {
        GeneralListActivity activity = Robolectric.buildActivity(GeneralListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GeneralListActivity.class)).setup().get();
        TextView total = activity.findViewById(R.id.general_list_tv_total);
        RecyclerView list = activity.findViewById(R.id.general_list_byrecycleview);
        // The total label and the adapter count are both checked; the badge is read only once rows
        // exist as child views.
        waitFor(() -> "共2户".equals(total.getText().toString()));
        assertEquals(2, list.getAdapter().getItemCount());
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("张", badge(activity));

        EditText search = activity.findViewById(R.id.general_list_et_search);
        // The search is sent as the keyboard's search action after the text is typed.
        type(search, "赵");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "共1户".equals(total.getText().toString()));
        assertEquals(1, list.getAdapter().getItemCount());
        // The badge of the one remaining row must read the searched character; it is polled
        // because the rows are rebuilt after the count changes.
        waitFor(() -> "赵".equals(badge(activity)));
    }

    @Test
    public void aSessionTheBackendNoLongerKnowsSendsTheUserToSignIn() throws Exception {
        // The token is stored before the activity is built, so the activity's first request goes
        // out with it.
        PreferenceUtils.putString("access_token", "expired-token");
        Robolectric.buildActivity(GeneralListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GeneralListActivity.class)).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        waitFor(() -> app.peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    private static String badge(GeneralListActivity activity) {
        TextView badge = activity.findViewById(R.id.general_list_item_tv_first);
        // Returns null while no row is bound, so waitFor can poll before the list has children.
        return badge == null ? null : badge.getText().toString();
    }
}
