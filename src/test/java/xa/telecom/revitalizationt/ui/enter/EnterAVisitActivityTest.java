/*
 * Tests the staff visit-entry flow, signed in through the rule. The first test covers the
 * household list, the visit form opened from a row, submitting it, and the new visit appearing in
 * history with its details. The second opens the form for an unknown household, whose load and
 * retry both fail. What the submit stored is checked through the history screens rather than
 * through the API.
 */
package xa.telecom.revitalizationt.ui.enter;

import static backend.AppSession.click;
import static backend.AppSession.errorView;
import static backend.AppSession.type;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import java.util.ArrayList;

import backend.AppSession;
import xa.telecom.revitalizationt.R;

@RunWith(RobolectricTestRunner.class)
public class EnterAVisitActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    @Test
    public void aVisitRecordedFromTheListIsStoredAndShownInTheHistory() throws Exception {
        EnterAVisitActivity visits = Robolectric.buildActivity(EnterAVisitActivity.class).setup().get();
        RecyclerView households = visits.findViewById(R.id.enter_list_byrecycleview);
        // Waits until both households are laid out as rows, since the first row's children are
        // searched next.
        waitFor(() -> households.getChildCount() == 2);
        ArrayList<View> named = new ArrayList<>();
        // Searches the first row's view tree for the name; exactly one match shows that the
        // expected household is listed first.
        households.getChildAt(0).findViewsWithText(named, "张福生", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, named.size());
        click(households.getChildAt(0));
        Intent intent = shadowOf(visits).getNextStartedActivity();
        assertEquals(EnterListDetailsActivity.class.getName(), intent.getComponent().getClassName());

        EnterListDetailsActivity form = Robolectric.buildActivity(EnterListDetailsActivity.class, intent).setup().get();
        TextView name = form.findViewById(R.id.enter_details_tv_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("张福生", name.getText().toString());
        assertEquals("96㎡", text(form, R.id.enter_details_tv_zfmj));
        ViewGroup summary = form.findViewById(R.id.enter_details_fxlx_wordWrapView);
        // The summary tags appear only after the household loads; three are expected.
        waitFor(() -> summary.getChildCount() == 3);
        // One summary tag and one risk tag are tapped; history later expects exactly these two,
        // one in each group.
        click(summary.getChildAt(0));
        ViewGroup risks = form.findViewById(R.id.enter_details_sbz_wordWrapView);
        assertEquals("住房损毁", ((TextView) risks.getChildAt(0)).getText().toString());
        click(risks.getChildAt(0));
        click(form.findViewById(R.id.enter_details_ll_way));
        // The way picker's next button takes its first option, which the following assertion
        // names.
        click(form.findViewById(R.id.select_option_next));
        assertEquals("个别访谈", text(form, R.id.enter_details_tv_way));
        type(form.findViewById(R.id.enter_details_et_zfcg), "屋顶漏雨，已联系修缮");
        click(form.findViewById(R.id.enter_details_tv_sumbit));
        // The form finishes only after a successful submit.
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        EnterAVisitActivity again = Robolectric.buildActivity(EnterAVisitActivity.class).setup().get();
        RecyclerView history = again.findViewById(R.id.enter_history_byrecycleview);
        // Waits for two history items with at least one laid out; the first is tapped, and the
        // later assertions show it to be the visit just submitted.
        waitFor(() -> history.getAdapter().getItemCount() == 2 && history.getChildCount() > 0);
        click(history.getChildAt(0));
        intent = shadowOf(again).getNextStartedActivity();
        // The tap may start other activities first; intents are drained until the history-details
        // one appears.
        while (intent != null && !EnterHistoryDetailsActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(again).getNextStartedActivity();
        }
        EnterHistoryDetailsActivity details = Robolectric.buildActivity(EnterHistoryDetailsActivity.class, intent).setup().get();
        TextView way = details.findViewById(R.id.enter_history_details_tv_way);
        waitFor(() -> way.getText().length() > 0);
        assertEquals("张福生", text(details, R.id.enter_history_details_tv_name));
        assertEquals("个别访谈", way.getText().toString());
        assertEquals("屋顶漏雨，已联系修缮", text(details, R.id.enter_history_details_tv_zfcg));
        assertEquals("因病", tag(details, R.id.enter_history_details_fxlx_wordWrapView));
        assertEquals("住房损毁", tag(details, R.id.enter_history_details_sbz_wordWrapView));
    }

    @Test
    public void retryingAFailedLoadShowsEachRiskOnceAndTheLastRiskCanBeTapped() throws Exception {
        // No household is known under this visit id, so the form's load fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterListDetailsActivity.class)
                .putExtra("houseVisitId", "5999");
        EnterListDetailsActivity form = Robolectric.buildActivity(EnterListDetailsActivity.class, intent).setup().get();
        // errorView returns null until the error view is shown, so the test waits for it before
        // tapping it to retry.
        waitFor(() -> errorView(form) != null);
        click(errorView(form));
        // The household is still unknown, so the retry fails as well; the risks are laid out again all the same.
        waitFor(() -> errorView(form) != null);

        ViewGroup risks = form.findViewById(R.id.enter_details_sbz_wordWrapView);
        // Four risks after two failed loads shows that laying them out again replaced them rather
        // than appending duplicates.
        assertEquals(4, risks.getChildCount());
        TextView last = (TextView) risks.getChildAt(risks.getChildCount() - 1);
        assertEquals("饮水设施损坏", last.getText().toString());
        // Tapped directly, as the error view covers the form.
        last.performClick();
    }

    /**
     * Joins the texts of the wrap's children with commas, so one tag gives its text alone and no
     * children give an empty string.
     */
    private static String tag(Activity activity, int wrapId) {
        ViewGroup wrap = activity.findViewById(wrapId);
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < wrap.getChildCount(); i++) {
            tags.append(i == 0 ? "" : ",").append(((TextView) wrap.getChildAt(i)).getText());
        }
        return tags.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
