/*
 * Builds DeclareSuccessActivity with a "content" extra, without a backend or a sign-in. The
 * toolbar title must be the fixed "困难申报", and the body text must be the extra's value unchanged.
 */
package pub.devrel.easypermissions.h;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import xa.telecom.revitalizationt.R;

@RunWith(RobolectricTestRunner.class)
public class DeclareSuccessActivityTest {

    @Test
    public void showsTheDeclaredContentUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeclareSuccessActivity.class)
                .putExtra("content", "您的困难申报已提交，请等待审核");
        DeclareSuccessActivity activity = Robolectric.buildActivity(DeclareSuccessActivity.class, intent).setup().get();
        // Idles the main looper so text set in posted work has landed before the assertions read
        // it.
        ShadowLooper.idleMainLooper();

        assertEquals("困难申报", ((TextView) activity.findViewById(R.id.tool_tv_title)).getText().toString());
        assertEquals("您的困难申报已提交，请等待审核",
                ((TextView) activity.findViewById(R.id.declare_success_tv)).getText().toString());
    }
}
