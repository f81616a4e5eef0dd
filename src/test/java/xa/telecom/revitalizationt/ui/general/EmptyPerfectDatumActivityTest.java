/*
 * Checks that an id number typed into the empty-detail form is stored for the member. The test
 * waits for the card field to load and confirms that it is an editable text field. It then types a
 * new number and finishes. Last, it looks up member 7001 in the household's member list and
 * compares the stored number.
 */
package xa.telecom.revitalizationt.ui.general;

import static backend.AppSession.type;
import static backend.AppSession.click;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient;
import backend.AppSession;
import xa.telecom.revitalizationt.R;

@RunWith(RobolectricTestRunner.class)
public class EmptyPerfectDatumActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    @Test
    public void aTypedIdNumberIsStoredForTheMember() throws Exception {
        EmptyPerfectDatumActivity activity = Robolectric.buildActivity(EmptyPerfectDatumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmptyPerfectDatumActivity.class)
                        .putExtra("huId", "5001").putExtra("memberId", "7001"))
                .setup().get();
        TextView card = activity.findViewById(R.id.perfect_et_zjhm);
        waitFor(() -> card.getText().length() > 0);
        // onCheckIsTextEditor confirms the field takes typed input, not only that it is declared
        // as an EditText.
        assertTrue(card instanceof EditText && card.onCheckIsTextEditor());

        type(card, "610122196204080023");
        click(activity.findViewById(R.id.perfect_tv_finish));
        waitFor(activity::isFinishing);
        JSONArray members = new JSONObject(ApiClient.createApiService().listHuMembers("5001").execute().body()).getJSONArray("data");
        // The member list comes back as an array, so the loop picks out the member by its
        // memberId.
        for (int i = 0; i < members.length(); i++) {
            if ("7001".equals(members.getJSONObject(i).getString("memberId"))) {
                assertEquals("610122196204080023", members.getJSONObject(i).getString("memberCardid"));
            }
        }
    }
}
