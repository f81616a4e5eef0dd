/*
 * Drives PeasantIdentityDialog on a bare Activity, signed in as the farmer account against a local
 * BackendServer, and checks three outcomes of submitting a name and card number. A card can be
 * certified and kept, a card held by another account can be taken over only after confirming, and
 * a blank number is refused. openAndSubmit opens the dialog, types into both fields and taps
 * submit. boundToAnotherAccount then asks the backend directly through ApiClient which account
 * holds the card afterwards.
 */
package app.member.dialog;

import static backend.AppSession.click;
import static backend.AppSession.type;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.api.ApiClient;
import backend.AppSession;
import backend.BackendServer;
import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class PeasantIdentityDialogTest {

    /**
     * A new BackendServer is started before each test and stopped after it.
     */
    private BackendServer server;
    private Activity host;
    /**
     * Only the listener registered in openAndSubmit sets this. JUnit makes a new test instance per
     * method, so it starts false in every test.
     */
    private final AtomicBoolean verified = new AtomicBoolean();

    @Before
    public void signIn() throws Exception {
        server = AppSession.startBackend();
        AppSession.signIn(server, "13800000002", "Farmer@123");
        // A fully set-up Activity lets the dialog's views be laid out, so they pass the
        // shown-with-a-size check in click and type.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theFarmersIdentityIsCertifiedAndKept() throws Exception {
        PeasantIdentityDialog dialog = openAndSubmit("李秀英", "610122197807220024");
        // The reply comes back asynchronously. waitFor idles the main looper until the listener
        // fires, or fails after about 5 s.
        waitFor(verified::get);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // Signing in as the staff account changes the stored user_id. A "-1" answer below then
        // shows the card now belongs to the farmer account.
        AppSession.signIn(server, "13800000001", "Staff@123");
        assertTrue(boundToAnotherAccount("610122197807220024"));
    }

    @Test
    public void aCardBoundToAnotherAccountIsTakenOverOnlyAfterConfirming() throws Exception {
        PeasantIdentityDialog dialog = openAndSubmit("赵桂兰", "610122195511270028");
        // A card held elsewhere does not certify. The dialog closes and a CoverInfoDialog opens in
        // its place, and the verified listener must not have fired yet.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CoverInfoDialog);
        assertFalse(dialog.isShowing());
        assertFalse(verified.get());

        Dialog cover = ShadowDialog.getLatestDialog();
        // After the takeover is confirmed, the farmer account asking for the same card no longer
        // gets "-1".
        click(cover.findViewById(R.id.dialog_cover_info_tv_sumbit));
        waitFor(() -> !cover.isShowing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertFalse(boundToAnotherAccount("610122195511270028"));
    }

    @Test
    public void aBlankCardNumberIsRefusedBeforeSending() {
        // A single space counts as blank. The checks run without waitFor because the refusal
        // happens before any request goes out.
        PeasantIdentityDialog dialog = openAndSubmit("李秀英", " ");
        assertEquals("请输入证件号码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    /**
     * type and click fail the test unless each view is shown with a size. The dialog is returned
     * so callers can check whether it closed.
     */
    private PeasantIdentityDialog openAndSubmit(String name, String card) {
        PeasantIdentityDialog dialog = new PeasantIdentityDialog(host);
        dialog.setOnVerifiedListener(() -> verified.set(true));
        dialog.show();
        type(dialog.findViewById(R.id.dialog_peasant_identity_etname), name);
        type(dialog.findViewById(R.id.dialog_peasant_identity_etcard), card);
        click(dialog.findViewById(R.id.dialog_peasant_identity_tv_sumbit));
        return dialog;
    }

    /** Whether the backend answers "-1" (bound to another account) when the signed-in account asks for the card. */
    private static boolean boundToAnotherAccount(String card) throws Exception {
        // Sends the dialog's certify request with a fixed name and validStatus "0", and reads only
        // the reply's data field.
        Map<String, String> map = new HashMap<>();
        map.put("poorName", "核对");
        map.put("poorCardId", card);
        map.put("validStatus", "0");
        // The id is whichever account signed in last, so the answer depends on the preceding
        // signIn.
        map.put("id", PreferenceUtils.getString("user_id", ""));
        JSONObject reply = new JSONObject(ApiClient.createApiService().certifyFarmer(ApiClient.toJsonBody(map)).execute().body());
        return "-1".equals(reply.getString("data"));
    }
}
