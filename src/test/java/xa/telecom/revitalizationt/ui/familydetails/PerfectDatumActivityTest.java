/*
 * Exercises the member detail form for member 7001 of household 5001. open builds the activity and
 * waits until the loaded record fills the fields, and member reads the stored record back from the
 * API after a save. The tests cover four cases: editing the phone together with a field that
 * appears only after a picker choice, the two insurance radio pairs and the reason row, the
 * disability type row tied to the level picker, and a phone number of the wrong length being
 * refused.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import static backend.AppSession.click;
import static backend.AppSession.type;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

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
public class PerfectDatumActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    @Test
    public void loadsTheMemberAndStoresTheEditedOne() throws Exception {
        PerfectDatumActivity activity = open();
        type(activity.findViewById(R.id.perfect_et_lxdh), "13911112222");
        // The company field is hidden on load; the test types into it only after confirming the
        // preselected option on the perfect_ll_sfwcwg row.
        assertFalse(activity.findViewById(R.id.perfect_et_wgqymc).isShown());
        click(activity.findViewById(R.id.perfect_ll_sfwcwg));
        waitFor(() -> activity.findViewById(R.id.select_option_next) != null);
        click(activity.findViewById(R.id.select_option_next));
        type(activity.findViewById(R.id.perfect_et_wgqymc), "蓝田县果业合作社");
        click(activity.findViewById(R.id.perfect_tv_finish));
        // Finishing marks that the submit went through, so the toast is read only after it.
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JSONObject stored = member("7001");
        assertEquals("13911112222", stored.getString("memberPhone"));
        assertEquals("蓝田县果业合作社", stored.getString("companyName"));
        // memberNation is never touched here, so it still reading "1" after the save shows that
        // loaded values the form did not edit keep their value.
        assertEquals("1", stored.getString("memberNation"));
        // "1" is what gets stored for the option the picker had preselected and the test
        // confirmed.
        assertEquals("1", stored.getString("memberWgzk"));
    }

    @Test
    public void noToTheInsurancesUnchecksYesShowsTheReasonAndIsStored() throws Exception {
        PerfectDatumActivity activity = open();
        RadioButton yes = activity.findViewById(R.id.perfect_rb_jbylbxy);
        View reason = activity.findViewById(R.id.perfect_ll_wcjyy);
        // The loaded member has yes checked on the first pair and the reason row hidden; tapping
        // perfect_rb_jbylbxn both unchecks yes and shows the reason.
        assertTrue(yes.isChecked());
        assertFalse(reason.isShown());
        click(activity.findViewById(R.id.perfect_rb_jbylbxn));
        assertFalse(yes.isChecked());
        assertTrue(reason.isShown());
        click(activity.findViewById(R.id.perfect_rb_dbbxn));
        click(activity.findViewById(R.id.perfect_tv_finish));
        waitFor(activity::isFinishing);
        JSONObject stored = member("7001");
        // Both pairs answered no are stored as "0".
        assertEquals("0", stored.getString("whetherJbylbx"));
        assertEquals("0", stored.getString("whetherDbbx"));
    }

    @Test
    public void theDisabilityTypeShowsOnlyForALevelOtherThanNo() throws Exception {
        PerfectDatumActivity activity = open();
        View type = activity.findViewById(R.id.perfect_ll_cjlx_view);
        assertFalse(type.isShown());
        click(activity.findViewById(R.id.perfect_ll_cjdj));
        waitFor(() -> activity.findViewById(R.id.select_option_next) != null);
        // Value 1 is the picker's second entry; moving off the first entry is what brings the type
        // row up, and its label 一级 lands in perfect_tv_cjdj.
        wheel(activity.getWindow().getDecorView()).setValue(1);
        click(activity.findViewById(R.id.select_option_next));
        assertEquals("一级", ((TextView) activity.findViewById(R.id.perfect_tv_cjdj)).getText().toString());
        assertTrue(type.isShown());
    }

    /**
     * Returns the first NumberPicker found depth first, or null if the tree has none, in which
     * case the setValue call above throws.
     */
    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aPhoneNumberOfTheWrongLengthIsNotSent() throws Exception {
        PerfectDatumActivity activity = open();
        // Ten digits, one short of the eleven-digit number the member already has, so the length
        // check fails.
        type(activity.findViewById(R.id.perfect_et_lxdh), "1391111222");
        click(activity.findViewById(R.id.perfect_tv_finish));
        assertEquals("联系电话位数错误或非法字符，请核实", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The stored phone still holds the number it had before, so the refused form sent nothing.
        assertEquals("13900000011", member("7001").getString("memberPhone"));
    }

    private PerfectDatumActivity open() throws InterruptedException {
        PerfectDatumActivity activity = Robolectric.buildActivity(PerfectDatumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PerfectDatumActivity.class)
                        .putExtra("memberId", "7001").putExtra("huId", "5001"))
                .setup().get();
        TextView name = activity.findViewById(R.id.perfect_tv_name);
        EditText phone = activity.findViewById(R.id.perfect_et_lxdh);
        // The phone field filling in means the member request has come back; the name check then
        // confirms that the right member was loaded.
        waitFor(() -> phone.getText().length() > 0);
        assertEquals("张福生", name.getText().toString());
        return activity;
    }

    private static JSONObject member(String memberId) throws Exception {
        // execute() runs the call synchronously on the test thread; the response body is parsed as
        // JSON and its data object is returned.
        return new JSONObject(ApiClient.createApiService().getMemberInfo(memberId).execute().body()).getJSONObject("data");
    }
}
