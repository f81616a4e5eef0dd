/*
 * Tests launch and sign-in against a backend server that is started before each test and stopped
 * after it. The tests cover the launcher opening sign-in, staff sign-in with password and captcha,
 * farmer sign-in with an SMS code, a refused token refresh, and a wrong captcha. Codes are read
 * from the server, the captcha by the uuid the app stored in preferences and the SMS code by phone
 * number, so each test types exactly what the server expects. The first screen a sign-in opens is
 * recorded in started by screenStarted, and the stored session values are read back through
 * PreferenceUtils.
 */
package xa.telecom.revitalizationt.ui.common;

import static backend.AppSession.click;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import backend.AppSession;
import backend.BackendServer;
import pub.devrel.easypermissions.h.FarmerMainActivity;
import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.main.NewMainActivity;
import xa.telecom.revitalizationt.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {

    private BackendServer server;
    /**
     * Holds the first started component's class name; once set, screenStarted stops reading
     * intents. JUnit builds a new instance per test, so it starts null in each test.
     */
    private String started;

    @Before
    public void startServer() throws Exception {
        // The returned server keeps the captcha and SMS codes it issues, which the tests read
        // back.
        server = AppSession.startBackend();
    }

    @After
    public void stopServer() {
        // Runs after every test, including failed ones, so each test gets a fresh server.
        server.stop();
    }

    @Test
    public void theLauncherOpensSignInWhenNobodyIsSignedIn() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The launcher may first start a permission request, which has no component; screenStarted
        // skips it.
        waitFor(() -> screenStarted(welcome) != null);
        assertEquals(LoginActivity.class.getName(), started);
    }

    @Test
    public void staffSignInKeepsTheSessionAndOpensTheMainScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen fetches a captcha on start and stores its uuid; waiting for the uuid
        // first ensures captchaCode(uuid) has a code to return.
        String uuid = captchaShown();
        type(login, R.id.login_et_phone, "13800000001");
        type(login, R.id.login_et_psd, "Staff@123");
        type(login, R.id.login_et_code, server.captchaCode(uuid));
        // Both rows are tapped before the sign-in button, here and in the wrong-captcha test; the
        // farmer test taps its own row instead.
        click(login.findViewById(R.id.login_ll_gzry));
        click(login.findViewById(R.id.login_ysxy_ll));
        click(login.findViewById(R.id.login_btn));

        waitFor(() -> screenStarted(login) != null);
        assertEquals(NewMainActivity.class.getName(), started);
        // The seeded staff account yields user id 101 and appidentity "1"; the farmer test expects
        // 102 and "2".
        assertEquals("101", PreferenceUtils.getString("user_id", ""));
        assertEquals("1", PreferenceUtils.getString("appidentity", ""));
        // The token is generated by the server, so only its presence is checked.
        assertTrue(!PreferenceUtils.getString("access_token", "").isEmpty());
    }

    @Test
    public void aRefusedTokenRefreshAnswersFalse() throws Exception {
        // The server does not know this refresh token; refreshToken returns LiveData that is set
        // later from the response, so the test waits for a non-null value before expecting false.
        PreferenceUtils.putString("refresh_token", "unknown");
        MutableLiveData<Boolean> refreshed = new AuthViewModel(RuntimeEnvironment.getApplication()).refreshToken();
        waitFor(() -> refreshed.getValue() != null);
        assertFalse(refreshed.getValue());
    }

    @Test
    public void aFarmerSignsInWithAnSmsCodeAndGetsTheFarmerScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.login_ll_nonghu));
        type(login, R.id.login_et_nh_phone, "13800000002");
        click(login.findViewById(R.id.login_tv_nh_code));
        // The SMS code is issued asynchronously after the tap, so the server is polled until it
        // holds a code for the phone.
        waitFor(() -> server.smsCode("13800000002") != null);
        type(login, R.id.login_et_nh_code, server.smsCode("13800000002"));
        click(login.findViewById(R.id.login_btn));

        waitFor(() -> screenStarted(login) != null);
        assertEquals(FarmerMainActivity.class.getName(), started);
        assertEquals("102", PreferenceUtils.getString("user_id", ""));
        assertEquals("2", PreferenceUtils.getString("appidentity", ""));
    }

    @Test
    public void aWrongCaptchaIsRefusedAndANewOneIsShown() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String uuid = captchaShown();
        type(login, R.id.login_et_phone, "13800000001");
        type(login, R.id.login_et_psd, "Staff@123");
        type(login, R.id.login_et_code, "wrong");
        click(login.findViewById(R.id.login_ll_gzry));
        click(login.findViewById(R.id.login_ysxy_ll));
        click(login.findViewById(R.id.login_btn));

        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the screen fetches a new captcha whose uuid replaces the stored one;
        // waiting for the uuid to change shows the refresh happened.
        waitFor(() -> !uuid.equals(PreferenceUtils.getString("uuid", "")));
        assertEquals("", ((EditText) login.findViewById(R.id.login_et_code)).getText().toString());
        // The new uuid must be known to the server, and no screen may have been started.
        assertNotNull(server.captchaCode(PreferenceUtils.getString("uuid", "")));
        assertNull(screenStarted(login));
    }

    /** The class of the next screen the activity started, skipping the system's permission request. */
    private String screenStarted(Activity activity) {
        Intent intent;
        // Drains started intents, skipping those without a component such as the permission
        // request, and keeps the first with one; it returns null until then, which makes it usable
        // as a waitFor condition.
        while (started == null && (intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                started = intent.getComponent().getClassName();
            }
        }
        return started;
    }

    private String captchaShown() throws InterruptedException {
        // Returns the stored uuid only once it is non-empty, that is, after the captcha request
        // has answered.
        waitFor(() -> !PreferenceUtils.getString("uuid", "").isEmpty());
        return PreferenceUtils.getString("uuid", "");
    }

    /**
     * Looks the view up on the activity and types into it through AppSession.type.
     */
    private static void type(Activity activity, int id, String text) {
        AppSession.type(activity.findViewById(id), text);
    }
}
