/*
 * Checks the income and expense edit form for household 5001. Loaded amounts fill the fields, and
 * edited amounts are saved and then read back through the API. An emptied amount is refused with a
 * toast, and the stored value stays as it was. view is an unchecked cast helper around
 * findViewById.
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
public class IncomeAndExpensesEditActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    @Test
    public void loadsTheHouseholdsAmountsAndSavesTheEditedOnes() throws Exception {
        IncomeAndExpensesEditActivity activity = Robolectric.buildActivity(IncomeAndExpensesEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncomeAndExpensesEditActivity.class).putExtra("huId", "5001"))
                .setup().get();
        EditText gz = activity.findViewById(R.id.income_et_gz);
        // gz filling in is taken as the sign that all amounts have loaded.
        waitFor(() -> gz.getText().length() > 0);
        assertEquals("18000", gz.getText().toString());
        assertEquals("6500", this.<EditText>view(activity, R.id.income_et_jy).getText().toString());
        assertEquals("300", this.<EditText>view(activity, R.id.income_et_cc).getText().toString());
        assertEquals("2400", this.<EditText>view(activity, R.id.income_et_zy).getText().toString());
        assertEquals("3200", this.<EditText>view(activity, R.id.spend_et_jy).getText().toString());

        type(gz, "20000");
        type(activity.findViewById(R.id.spend_et_jy), "3500");
        click(activity.findViewById(R.id.income_btn_submit));
        // The activity finishing marks a successful submit; the toast and the stored amounts are
        // checked only after it.
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JSONObject stored = new JSONObject(ApiClient.createApiService().getFarmerCollect("5001").execute().body())
                .getJSONObject("data");
        assertEquals("20000", stored.getString("incomeGz"));
        assertEquals("3500", stored.getString("spendJy"));
        // incomeJy was not edited, so 6500 shows that untouched amounts are saved as they were
        // loaded, not cleared.
        assertEquals("6500", stored.getString("incomeJy"));
    }

    @Test
    public void anEmptyAmountIsNotSent() throws Exception {
        IncomeAndExpensesEditActivity activity = Robolectric.buildActivity(IncomeAndExpensesEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncomeAndExpensesEditActivity.class).putExtra("huId", "5001"))
                .setup().get();
        EditText jy = activity.findViewById(R.id.income_et_jy);
        waitFor(() -> jy.getText().length() > 0);
        // Typing "" clears the field that loaded as 6500.
        type(jy, "");
        click(activity.findViewById(R.id.income_btn_submit));
        assertEquals("生产经营性收入不能为空", ShadowToast.getTextOfLatestToast());
        // The form stays open and the stored incomeJy still reads 6500, so the empty amount was
        // never sent.
        assertFalse(activity.isFinishing());
        JSONObject stored = new JSONObject(ApiClient.createApiService().getFarmerCollect("5001").execute().body())
                .getJSONObject("data");
        assertEquals("6500", stored.getString("incomeJy"));
    }

    /**
     * Unchecked cast: the type argument at the call site sets the result type, and a wrong one
     * fails with ClassCastException where the value is used.
     */
    @SuppressWarnings("unchecked")
    private <T> T view(IncomeAndExpensesEditActivity activity, int id) {
        return (T) activity.findViewById(id);
    }
}
