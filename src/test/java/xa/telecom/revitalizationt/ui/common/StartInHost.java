/*
 * Runs the app from the launcher to the main screen in a single test. It starts the backend
 * server, builds the welcome screen, and follows each started screen with next. It signs in with
 * the staff account, using the captcha code read from the server. It then waits for the main
 * screen's count to load, draws the window into a bitmap, and saves it as a PNG. Native graphics
 * mode makes the Canvas drawing produce rendered pixels.
 */
package xa.telecom.revitalizationt.ui.common;

import static backend.AppSession.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.AppSession;
import backend.BackendServer;
import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.PreferenceUtils;

/**
 * Starts the program in its host, as README's start command runs it (the default test run leaves it
 * out): the launcher under Robolectric with the backend stand-in started, signing in with the seeded
 * staff account. Prints each screen it reaches and saves the main screen as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartInHost {

    @Test
    public void signsInAsStaffAndShowsTheMainScreen() throws Exception {
        BackendServer server = AppSession.startBackend();
        // The finally block stops the server even when a step throws.
        try {
            Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            System.out.println("screen: " + welcome.getClass().getName());
            Activity login = next(welcome);
            // The captcha uuid must be stored before the server can be asked for its code.
            waitFor(() -> !PreferenceUtils.getString("uuid", "").isEmpty());
            type(login, R.id.login_et_phone, "13800000001");
            type(login, R.id.login_et_psd, "Staff@123");
            type(login, R.id.login_et_code, server.captchaCode(PreferenceUtils.getString("uuid", "")));
            // These are the same taps as in the staff sign-in test, invoked directly with
            // performClick.
            login.findViewById(R.id.login_ll_gzry).performClick();
            login.findViewById(R.id.login_ysxy_ll).performClick();
            login.findViewById(R.id.login_btn).performClick();
            Activity main = next(login);
            TextView monitored = main.findViewById(R.id.home_ll_functionary_tv_jch_num);
            // A non-empty count shows the main screen's data arrived before it is drawn.
            waitFor(() -> monitored.getText().length() > 0);

            View decor = main.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; createBitmap throws if either
            // dimension is zero.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The path is relative to the working directory; try-with-resources closes the stream;
            // PNG is lossless, so the quality argument of 100 has no effect.
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved: target/main-screen.png");
        } finally {
            server.stop();
        }
    }

    /** Waits for the screen the activity starts next (not the system's permission request), opens and prints it. */
    private static Activity next(Activity from) throws Exception {
        // A one-element array lets the lambda store its result, since captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains started intents until one has a component; intents without one, such as the
            // permission request, leave found[0] null and the loop continues.
            for (Intent intent; found[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = intent.getComponent() != null ? intent : null;
            }
            return found[0] != null;
        });
        Activity screen = Robolectric.buildActivity(
                Class.forName(found[0].getComponent().getClassName()).asSubclass(Activity.class), found[0]).setup().get();
        System.out.println("screen: " + screen.getClass().getName());
        return screen;
    }

    /**
     * Sets the text directly on the EditText, without going through AppSession.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
