/*
 * Tests the "other houses" editor of household 5001, where each house is a row inside one
 * container. open waits until the loaded row exists and holds an area of "45". One test edits that
 * area and checks the single stored house. The other adds a row, deletes it and saves, then checks
 * that only the loaded house remains, with its answers unchanged.
 */
package xa.telecom.revitalizationt.ui.general;

import static backend.AppSession.click;
import static backend.AppSession.type;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import backend.AppSession;
import xa.telecom.revitalizationt.R;

@RunWith(RobolectricTestRunner.class)
public class QtzfEditActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    @Test
    public void loadsTheOtherHousesAndStoresTheEditedOnes() throws Exception {
        QtzfEditActivity activity = open();
        // The area field is looked up on the activity, so this hits the first row, the only one
        // loaded.
        type(this.<EditText>view(activity, R.id.item_qtzf_et_zfmj), "60");
        click(activity.findViewById(R.id.qtzf_edit_ok));
        waitFor(activity::isFinishing);
        assertEquals("编辑完成", ShadowToast.getTextOfLatestToast());

        // The house list is read back through getHouse, keyed by the same id the screen was opened
        // with.
        JSONArray stored = houses("5001");
        assertEquals(1, stored.length());
        JSONObject house = stored.getJSONObject(0);
        assertEquals("60", house.getString("poorZfmj"));
        // Only the area was typed, so structure code 4 with its label, grade, and the two other
        // answers must keep their loaded values.
        assertEquals("4", house.getString("poorZfjg"));
        assertEquals("土木", house.getString("poorZfjgC"));
        assertEquals("2", house.getString("poorZfdj"));
        assertEquals("1", house.getString("whetherYzyzf"));
        assertEquals("2", house.getString("poorWssl"));
    }

    @Test
    public void aDeletedHouseIsDroppedOnSaveAndTheOthersKeepTheirAnswers() throws Exception {
        QtzfEditActivity activity = open();
        // Add appends a new row after the loaded one, which is why the count becomes 2.
        click(activity.findViewById(R.id.qtzf_edit_add));
        ViewGroup rows = activity.findViewById(R.id.qtzf_edit_ll_house);
        assertEquals(2, rows.getChildCount());
        // Deleting the row at index 1 removes the one just added and leaves the loaded house at
        // index 0.
        click(rows.getChildAt(1).findViewById(R.id.item_qtzf_tv_delete));
        click(activity.findViewById(R.id.qtzf_edit_ok));
        waitFor(activity::isFinishing);
        JSONArray stored = houses("5001");
        assertEquals(1, stored.length());
        // The one house left keeps the loaded answer "1", so deleting another row did not disturb
        // its fields.
        assertEquals("1", stored.getJSONObject(0).getString("whetherYzyzf"));
    }

    private QtzfEditActivity open() throws InterruptedException {
        QtzfEditActivity activity = Robolectric.buildActivity(QtzfEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QtzfEditActivity.class).putExtra("huId", "5001"))
                .setup().get();
        // Rows are inflated only after the load answers, so findViewById returns null until then;
        // waiting for the view is how the test knows the data has arrived.
        waitFor(() -> activity.findViewById(R.id.item_qtzf_et_zfmj) != null);
        assertEquals("45", this.<EditText>view(activity, R.id.item_qtzf_et_zfmj).getText().toString());
        return activity;
    }

    private static JSONArray houses(String poorId) throws Exception {
        return new JSONObject(ApiClient.createApiService().getHouse(poorId).execute().body()).getJSONArray("data");
    }

    @SuppressWarnings("unchecked")
    private <T> T view(QtzfEditActivity activity, int id) {
        return (T) activity.findViewById(id);
    }
}
