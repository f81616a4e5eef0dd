package backend;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import imserver.ImServer;
import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.AesUtils;
import xa.telecom.revitalizationt.utils.PreferenceUtils;

/** For screen tests: the backend stand-in on the port of R.string.url, and a signed-in user as LoginActivity leaves it. */
public final class AppSession {

    private AppSession() {
    }

    /** Starts the backend stand-in and signs in as the given user before each test; stops the backend after it. */
    public static final class SignedIn extends ExternalResource {
        private final String username;
        private final String password;
        private BackendServer server;

        public SignedIn(String username, String password) {
            this.username = username;
            this.password = password;
        }

        @Override
        protected void before() throws Throwable {
            server = startBackend();
            signIn(server, username, password);
        }

        @Override
        protected void after() {
            server.stop();
        }

        /** The stand-in's stored record in the named list whose field has the value, as its routes find it. */
        public com.google.gson.JsonObject record(String list, String field, String value) {
            return server.find(list, field, value);
        }
    }

    public static BackendServer startBackend() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.url);
        BackendServer server = new BackendServer(Integer.parseInt(url.replaceAll(".*:(\\d+)/.*", "$1")));
        server.start();
        return server;
    }

    /** Signs in with the request LoginActivity sends and keeps what it keeps (token, user id, identity, region). */
    public static JSONObject signIn(BackendServer server, String username, String password) throws Exception {
        String uuid = new JSONObject(ApiClient.createApiService().fetchCaptcha().execute().body()).getString("uuid");
        Map<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("username", username);
        map.put("password", AesUtils.toHexString(AesUtils.encrypt(password, "YOUR_AES_KEY_16B".getBytes("utf-8"))));
        map.put("code", server.captchaCode(uuid));
        map.put("client_id", "app");
        map.put("grant_type", "password");
        map.put("scope", "server");
        map.put("auth_type", "");
        JSONObject reply = new JSONObject(ApiClient.createApiService().requestOauthToken(map).execute().body());
        for (String key : new String[]{"user_id", "access_token", "refresh_token", "username", "nickName", "appidentity"}) {
            PreferenceUtils.putString(key, reply.getString(key));
        }
        PreferenceUtils.putString("userCard", reply.getString("cardId"));
        JSONObject dept = reply.getJSONObject("userdept");
        for (Iterator<String> keys = dept.keys(); keys.hasNext(); ) {
            String key = keys.next();
            PreferenceUtils.putString(key, dept.getString(key));
        }
        return reply;
    }

    /** Taps the view as a user does: fails unless it is shown on the laid-out screen with a width and a height. */
    public static void click(View view) {
        assertShown(view);
        view.performClick();
    }

    /** Types into the field as a user does, once the same check as click passes. */
    public static void type(View field, String text) {
        assertShown(field);
        ((TextView) field).setText(text);
    }

    private static void assertShown(View view) {
        ShadowLooper.idleMainLooper();
        assertTrue(view + " is hidden or has no size",
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    }

    /** The shown "load failed, tap to retry" view, or null while it is hidden. */
    public static View errorView(Activity activity) {
        ArrayList<View> prompts = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(prompts, activity.getString(R.string.base_error_refresh),
                View.FIND_VIEWS_WITH_TEXT);
        return prompts.isEmpty() ? null : (View) prompts.get(0).getParent();
    }

    /** Lets the main looper run until the condition holds (up to 5 s), as replies from the stand-in arrive. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Another phone offers its microphone and camera in a room to the media server stand-in, as its call engine does;
     * returns the uris of the answer, marked published, for the room's user data.
     */
    public static JSONArray offerMicrophoneAndCamera(String userId, String room) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(ImServer.MEDIA_SERVER + "/exchange").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("RoomId", room);
        post.setRequestProperty("UserId", userId);
        String offer = "v=0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 96\r\na=sendonly\r\na=msid:" + userId + "_RongCloudRTC a102\r\n"
                + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=sendonly\r\na=msid:" + userId + "_RongCloudRTC v102\r\n";
        try (OutputStream out = post.getOutputStream()) {
            out.write(new JSONObject().put("sdp", new JSONObject().put("type", "offer").put("sdp", offer)).toString().getBytes(StandardCharsets.UTF_8));
        }
        JSONArray uris = new JSONObject(new Scanner(post.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getJSONArray("publishList");
        for (int i = 0; i < uris.length(); i++) {
            uris.getJSONObject(i).put("state", 1);
        }
        return uris;
    }
}
