/*
 * Adds a new household through the gather form and checks what the server holds afterwards. The
 * test types a name and an ID number, picks a card type, then saves. After saving, the screen
 * finishes, shows a toast and starts the family details screen with the new household id. That id
 * is used to read back the household and its member list.
 */
package xa.telecom.revitalizationt.ui.ordinarypeasantgather;

import static backend.AppSession.click;
import static backend.AppSession.type;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import backend.AppSession;
import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.familydetails.FamilyDetailsActivity01;

@RunWith(RobolectricTestRunner.class)
public class OrdinaryPeasantGatherActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    @Test
    public void addsTheHouseholdAndOpensItsMembers() throws Exception {
        OrdinaryPeasantGatherActivity activity = Robolectric.buildActivity(OrdinaryPeasantGatherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrdinaryPeasantGatherActivity.class)).setup().get();
        type(this.<EditText>view(activity, R.id.peasant_gather_etname), "周明华");
        type(this.<EditText>view(activity, R.id.peasant_gather_et_cardnumber), "610122197912030057");
        // Opening the card type picker inflates its confirm button, so the test waits for that
        // view before tapping it.
        click(activity.findViewById(R.id.peasant_gather_ll_cardtype));
        waitFor(() -> activity.findViewById(R.id.select_option_next) != null);
        click(activity.findViewById(R.id.select_option_next));
        // Confirming without choosing another option sets this card type label.
        assertEquals("居民身份证", this.<TextView>view(activity, R.id.peasant_gather_tv_cardtype).getText().toString());

        click(activity.findViewById(R.id.peasant_gather_tvnext));
        // The save is asynchronous; a finishing activity marks the moment the add has answered and
        // the next screen has been started.
        waitFor(activity::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FamilyDetailsActivity01.class.getName(), next.getComponent().getClassName());
        // The new household's id is taken from the started intent; the test never chose it.
        String huId = next.getStringExtra("huId");

        JSONObject household = new JSONObject(ApiClient.createApiService().getHuDetail(huId).execute().body())
                .getJSONObject("data");
        assertEquals("周明华", household.getString("poorName"));
        assertEquals("610122197912030057", household.getString("poorCardid"));
        // The village was never typed, so the saved household must get it without any input on the
        // form.
        assertEquals("东湾村", household.getString("region05"));
        JSONArray members = new JSONObject(ApiClient.createApiService().listHuMembers(huId).execute().body())
                .getJSONArray("data");
        // A single member with the household's own name shows that adding the household also
        // creates its head as a member.
        assertEquals(1, members.length());
        assertEquals("周明华", members.getJSONObject(0).getString("memberName"));
    }

    @SuppressWarnings("unchecked")
    private <T> T view(OrdinaryPeasantGatherActivity activity, int id) {
        return (T) activity.findViewById(id);
    }
}
