/*
 * Opens the needs edit screen for household 5001, checks the two texts it loads, replaces the
 * industry text and fills the "other" field, then saves. It reads the household back through the
 * API to check what was stored. Loading and saving both run asynchronously, so every check waits
 * first for the matching sign: a field that has filled, or an activity that is finishing.
 */
package xa.telecom.revitalizationt.ui.general;

import static backend.AppSession.click;
import static backend.AppSession.type;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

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
public class NhxqEditActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    @Test
    public void loadsTheNeedsAndStoresTheEditedOnes() throws Exception {
        NhxqEditActivity activity = Robolectric.buildActivity(NhxqEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NhxqEditActivity.class).putExtra("huId", "5001"))
                .setup().get();
        EditText cyfz = activity.findViewById(R.id.fd05_cyfz_et);
        // The field is empty until the load request answers, so checking its text before this wait
        // would fail on an empty string.
        waitFor(() -> cyfz.getText().length() > 0);
        assertEquals("想扩大猕猴桃种植", cyfz.getText().toString());
        assertEquals("孙女上学", this.<EditText>view(activity, R.id.fd05_jybf_et).getText().toString());

        // Only the industry text and the "other" field are typed; the education text is left as
        // loaded, so the read-back can show that it survives the save.
        type(cyfz, "想学猕猴桃嫁接");
        type(this.<EditText>view(activity, R.id.fd05_qt_et), "需要冷库");
        click(activity.findViewById(R.id.fd05_qt_tv_finish));
        // Saving ends with the activity finishing, so waiting on isFinishing keeps the read-back
        // from racing the write.
        waitFor(activity::isFinishing);
        assertEquals("修改完成", ShadowToast.getTextOfLatestToast());

        JSONObject stored = new JSONObject(ApiClient.createApiService().getPoorInfo("5001").execute().body())
                .getJSONObject("data");
        assertEquals("想学猕猴桃嫁接", stored.getString("cyfzXqms"));
        assertEquals("需要冷库", stored.getString("qt"));
        assertEquals("孙女上学", stored.getString("jybfXqms"));
        // The category codes and their labels were never touched, so these checks show they are
        // saved as loaded: codes "1,4" with their two labels, in the same order.
        assertEquals("1,4", stored.getString("cyfz"));
        assertEquals("种植补贴,技术指导", stored.getString("cyfzValue"));
    }

    /**
     * The unchecked cast lets each caller pick the view type, as in this.<EditText>view(...); a
     * wrong type fails with a ClassCastException where the result is used.
     */
    @SuppressWarnings("unchecked")
    private <T> T view(NhxqEditActivity activity, int id) {
        return (T) activity.findViewById(id);
    }
}
