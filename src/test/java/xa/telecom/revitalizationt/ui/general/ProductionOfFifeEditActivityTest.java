/*
 * Edits the production and living conditions of household 5001 and checks the save path and the
 * two ways it can refuse. Each test starts through open, which waits for the farmland field to
 * load as "6". The happy path waits for the activity to finish and then reads the household back
 * with getHuDetail. The refusal tests make no wait: they expect a toast, an activity that is not
 * finishing, and a stored basic-farmland value still at "4", which shows nothing reached the
 * server.
 */
package xa.telecom.revitalizationt.ui.general;

import static backend.AppSession.click;
import static backend.AppSession.type;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class ProductionOfFifeEditActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    @Test
    public void loadsTheConditionsAndStoresTheEditedOnes() throws Exception {
        ProductionOfFifeEditActivity activity = open();
        // Farmland goes up to 8 before basic farmland is set to 5, so basic farmland stays within
        // farmland and the save goes through.
        type(this.<EditText>view(activity, R.id.fd_sc_et_gdmj), "8");
        type(this.<EditText>view(activity, R.id.fd_sc_et_jbnt), "5");
        click(activity.findViewById(R.id.production_of_life_ok));
        waitFor(activity::isFinishing);

        JSONObject stored = household("5001");
        assertEquals("8", stored.getString("poorGdmj"));
        assertEquals("5", stored.getString("baseLand"));
        // These two fields were not typed, so they must come back with the values they loaded
        // with.
        assertEquals("3", stored.getString("poorLd"));
        assertEquals("2", stored.getString("houseBuild"));
    }

    @Test
    public void moreBasicFarmlandThanFarmlandIsNotSent() throws Exception {
        ProductionOfFifeEditActivity activity = open();
        // Farmland stays at the loaded 6, so 7 for basic farmland breaks the rule that basic
        // farmland may not exceed farmland.
        type(this.<EditText>view(activity, R.id.fd_sc_et_jbnt), "7");
        click(activity.findViewById(R.id.production_of_life_ok));
        assertEquals("基本农田面积大于耕地面积，请核实", ShadowToast.getTextOfLatestToast());
        // The refusal happens at the click itself, so the activity can be checked straight away
        // without waiting.
        assertFalse(activity.isFinishing());
        assertEquals("4", household("5001").getString("baseLand"));
    }

    @Test
    public void anAreaThatIsNotANumberIsRefusedWithAMessageAndNotSent() throws Exception {
        ProductionOfFifeEditActivity activity = open();
        // A lone "." is not a number; the screen must show a format message instead of failing on
        // the parse.
        type(this.<EditText>view(activity, R.id.fd_sc_et_jbnt), ".");
        click(activity.findViewById(R.id.production_of_life_ok));
        assertEquals("面积格式不正确，请核实", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("4", household("5001").getString("baseLand"));
    }

    /**
     * Builds the screen with the household id and blocks until the load has filled farmland, so
     * later edits overwrite loaded values rather than being overwritten by them.
     */
    private ProductionOfFifeEditActivity open() throws InterruptedException {
        ProductionOfFifeEditActivity activity = Robolectric.buildActivity(ProductionOfFifeEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductionOfFifeEditActivity.class).putExtra("huId", "5001"))
                .setup().get();
        EditText gdmj = activity.findViewById(R.id.fd_sc_et_gdmj);
        waitFor(() -> gdmj.getText().length() > 0);
        assertEquals("6", gdmj.getText().toString());
        return activity;
    }

    /**
     * Returns the "data" object of the household detail response, the same record the screen
     * edits.
     */
    private static JSONObject household(String huId) throws Exception {
        return new JSONObject(ApiClient.createApiService().getHuDetail(huId).execute().body()).getJSONObject("data");
    }

    @SuppressWarnings("unchecked")
    private <T> T view(ProductionOfFifeEditActivity activity, int id) {
        return (T) activity.findViewById(id);
    }
}
