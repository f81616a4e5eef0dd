/*
 * Checks that the list of households out of poverty shows three rows and their total, and that a
 * name search narrows it to two. The total text is the signal for each load, because the list's
 * adapter fills asynchronously.
 */
package xa.telecom.revitalizationt.ui.poverty;

import static backend.AppSession.type;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import backend.AppSession;
import xa.telecom.revitalizationt.R;

@RunWith(RobolectricTestRunner.class)
public class PovertyListActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    @Test
    public void listsTheHouseholdsOutOfPovertyAndSearchesByName() throws Exception {
        PovertyListActivity activity = Robolectric.buildActivity(PovertyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PovertyListActivity.class)).setup().get();
        TextView total = activity.findViewById(R.id.general_list_tv_total);
        RecyclerView list = activity.findViewById(R.id.general_list_byrecycleview);
        // Waiting on the total text, not the adapter, means the count and the header are both in
        // place before the item count is checked.
        waitFor(() -> "共3户".equals(total.getText().toString()));
        assertEquals(3, list.getAdapter().getItemCount());
        // The badge lives in a bound row, so rows must be laid out before badge can find it.
        waitFor(() -> list.getChildCount() > 0);
        // The first row's badge shows the character 陈.
        assertEquals("陈", badge(activity));

        EditText search = activity.findViewById(R.id.general_list_et_search);
        type(search, "陈");
        // The search runs on the IME search action, not on typing, so this call is what sends the
        // query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "共2户".equals(total.getText().toString()));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * Returns null when no row has been bound yet, so a missing badge fails as an unequal value
     * rather than a NullPointerException.
     */
    private static String badge(PovertyListActivity activity) {
        TextView badge = activity.findViewById(R.id.poverty_list_item_tv_first);
        return badge == null ? null : badge.getText().toString();
    }
}
