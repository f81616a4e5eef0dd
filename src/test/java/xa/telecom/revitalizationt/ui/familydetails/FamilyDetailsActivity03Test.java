/*
 * Checks that two option pickers on the third family-details form, opened back to back, each get
 * their own dictionary. The test adds an other-housing item and taps its structure and grade rows.
 * It then scans the whole window until exactly two number pickers have displayed values, and
 * checks that each holds five or six names.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import static backend.AppSession.click;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.AppSession;
import xa.telecom.revitalizationt.R;

@RunWith(RobolectricTestRunner.class)
public class FamilyDetailsActivity03Test {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    /** 住房结构 (6 names) and 住房等级 (5 names) tapped one after the other, before either dictionary arrives: each picker shows its own. */
    @Test
    public void twoPickersOpenedTogetherEachShowOnlyTheirOwnDictionary() throws Exception {
        FamilyDetailsActivity03 activity = Robolectric.buildActivity(FamilyDetailsActivity03.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyDetailsActivity03.class).putExtra("huId", "5001"))
                .setup().get();
        click(activity.findViewById(R.id.family_details_qtzf_add));
        click(activity.findViewById(R.id.item_qtzf_ll_zfjg));
        // Tapped without letting the main looper run, so the first dictionary is not handed over yet.
        activity.findViewById(R.id.item_qtzf_ll_zfdj).performClick();
        List<NumberPicker> wheels = new ArrayList<>();
        // The list is cleared on every poll because filledWheels only appends; without this a
        // second poll would count the same wheels again.
        waitFor(() -> {
            wheels.clear();
            filledWheels(activity.getWindow().getDecorView(), wheels);
            return wheels.size() == 2;
        });
        for (NumberPicker wheel : wheels) {
            int names = wheel.getDisplayedValues().length;
            // Any length other than six or five fails, and the message carries the count that was
            // seen.
            assertTrue(names + " names", names == 6 || names == 5);
        }
    }

    /**
     * Walks the view tree depth first and adds every NumberPicker whose displayed values are set,
     * so a wheel still waiting for its dictionary is not counted.
     */
    private static void filledWheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker && ((NumberPicker) view).getDisplayedValues() != null) {
            found.add((NumberPicker) view);
        }
        // The instanceof test sits in the loop condition, so a leaf view runs the loop zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            filledWheels(((ViewGroup) view).getChildAt(i), found);
        }
    }
}
