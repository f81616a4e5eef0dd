/*
 * Exercises MakersDeclareActivity, the farmer's hardship declaration form, against a local
 * BackendServer as the farmer account. Each test fills the form with fillForm, usually picks a
 * village with pickVillage, taps submit and waits for the activity to finish. It then reads the
 * result back through ApiClient: newestOwnDeclaration takes row 0 of the signed-in farmer's list,
 * and details fetches one declaration's risk types and files. The tests cover the stored fields
 * and receipt, a photo upload, disaster kinds ticked and unticked again, and the refusal when no
 * village is chosen.
 */
package xa.telecom.revitalizationt.farmer.makers;

import static backend.AppSession.click;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiClient;
import backend.AppSession;
import backend.BackendServer;
import pub.devrel.easypermissions.h.DeclareSuccessActivity;
import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.bag.BGAPhotoPickerActivity;

@RunWith(RobolectricTestRunner.class)
public class MakersDeclareActivityTest {

    /**
     * A new one is started before each test and stopped after it.
     */
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = AppSession.startBackend();
        AppSession.signIn(server, "13800000002", "Farmer@123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aFilledDeclarationIsStoredAndItsReceiptShown() throws Exception {
        MakersDeclareActivity activity = Robolectric.buildActivity(MakersDeclareActivity.class).setup().get();
        pickVillage(activity);
        fillForm(activity);
        click(activity.findViewById(R.id.makers_declare_tvsumbit));
        // Finishing marks a successful submit. The receipt intent is read only after it.
        waitFor(activity::isFinishing);

        Intent receipt = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeclareSuccessActivity.class.getName(), receipt.getComponent().getClassName());
        // Row 0 is taken as the declaration just made, so this relies on the backend listing the
        // newest one first.
        JSONObject stored = newestOwnDeclaration();
        assertTrue(receipt.getStringExtra("content").contains(stored.getString("orderId")));
        assertEquals("孙小梅", stored.getString("poorName"));
        assertEquals("610122199001010046", stored.getString("poorCardId"));
        assertEquals("待受理", stored.getString("orderStatus"));
        // pickVillage filled in the location, so the stored region05 field must not be empty.
        assertFalse(stored.getString("region05").isEmpty());
    }

    @Test
    public void aPickedPhotoIsUploadedUnderTheDeclarationAndShownInItsDetails() throws Exception {
        MakersDeclareActivity activity = Robolectric.buildActivity(MakersDeclareActivity.class).setup().get();
        // Written to the app's cache dir so the path exists when the activity uploads the file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "roof.jpg");
        Files.write(photo.toPath(), "photo".getBytes(StandardCharsets.UTF_8));
        // Calls the add-photo handler directly, with position 0 and an empty current list. The
        // activity must then start the picker for a result.
        activity.onAddPhotoClick(activity.findViewById(R.id.makers_declare_photolayout), null, 0, new ArrayList<>());
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Hands the picked path back as the picker's RESULT_OK data. It is built with the picker's
        // own IntentBuilder so the extras are the ones the activity reads.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new BGAPhotoPickerActivity.IntentBuilder(activity).selectedPhotos(picked).build());
        pickVillage(activity);
        fillForm(activity);
        click(activity.findViewById(R.id.makers_declare_tvsumbit));
        waitFor(activity::isFinishing);

        String orderId = newestOwnDeclaration().getString("orderId");
        // The activity can finish before the photo is stored, so this polls the backend until the
        // declaration lists a file.
        waitFor(() -> photoStored(orderId));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgressDetailsActivity.class)
                .putExtra("orderId", orderId).putExtra("poorCardId", "610122199001010046");
        ProgressDetailsActivity details = Robolectric.buildActivity(ProgressDetailsActivity.class, intent).setup().get();
        GridView photos = details.findViewById(R.id.progress_details_grid);
        waitFor(() -> photos.getAdapter().getCount() == 1);
        // Only the ending is checked, because the stored name carries something before
        // "-roof.jpg".
        assertTrue(((String) photos.getAdapter().getItem(0)).endsWith("-roof.jpg"));
    }

    @Test
    public void disasterKindsTickedAndUntickedAgainLeaveNoRiskTypeOnTheDeclaration() throws Exception {
        MakersDeclareActivity activity = Robolectric.buildActivity(MakersDeclareActivity.class).setup().get();
        GridView disasters = activity.findViewById(R.id.makers_declare_zrzh_grid);
        // Items 0 and 1 are each ticked and unticked again, so the stored riskLxList must come
        // back as an empty array.
        tap(disasters, 0);
        tap(disasters, 1);
        tap(disasters, 0);
        tap(disasters, 1);
        pickVillage(activity);
        fillForm(activity);
        click(activity.findViewById(R.id.makers_declare_tvsumbit));
        waitFor(activity::isFinishing);

        JSONArray riskTypes = details(newestOwnDeclaration().getString("orderId")).getJSONArray("riskLxList");
        assertEquals("[]", riskTypes.toString());
    }

    @Test
    public void aDeclarationWithoutAVillageIsRefused() throws Exception {
        MakersDeclareActivity activity = Robolectric.buildActivity(MakersDeclareActivity.class).setup().get();
        fillForm(activity);
        click(activity.findViewById(R.id.makers_declare_tvsumbit));
        // The toast appears on the tap itself. Idling the looper afterwards lets a posted finish
        // show up in the next check.
        assertEquals("所在地未选择到村，请重新选择", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        // The newest row is still the one the backend held before the test, so nothing was stored.
        assertEquals("SB202411050002", newestOwnDeclaration().getString("orderId"));
    }

    /**
     * Fills the five text fields but not the village, so the refusal test can leave it out.
     */
    private static void fillForm(Activity activity) {
        type(activity, R.id.makers_declare_et_name, "孙小梅");
        type(activity, R.id.makers_declare_et_phone, "13800000002");
        type(activity, R.id.makers_declare_et_card, "610122199001010046");
        type(activity, R.id.makers_declare_et_qksm, "家中房屋受暴雨损坏");
        type(activity, R.id.makers_declare_et_knsq, "希望协助修缮房屋");
    }

    /** Drills down the region pickers, taking the first entry of each level, until no lower level comes. */
    private static void pickVillage(MakersDeclareActivity activity) throws InterruptedException {
        click(activity.findViewById(R.id.makers_declare_ll_village));
        // Goes down at most seven levels. Each step waits until the loading dialog has closed or a
        // "next" option is on screen, then taps that option if there is one.
        for (int level = 0; level < 7; level++) {
            waitFor(() -> !loading() || shownPicker(activity) != null);
            View next = shownPicker(activity);
            if (next == null) {
                break;
            }
            click(next);
        }
        // Ends with no picker and no loading dialog showing, and the village text filled in.
        assertTrue(shownPicker(activity) == null && !loading());
        assertFalse(((TextView) activity.findViewById(R.id.makers_declare_tv_village)).getText().toString().isEmpty());
    }

    /**
     * Null while no picker with a select_option_next view is on screen.
     */
    private static View shownPicker(Activity activity) {
        return activity.findViewById(R.id.select_option_next);
    }

    private static boolean loading() {
        // The latest dialog Robolectric saw counts as the loading dialog whenever it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static JSONObject newestOwnDeclaration() throws Exception {
        JSONArray rows = new JSONObject(ApiClient.createApiService().showLoginFarmerApplyList(
                ApiClient.toJsonBody(new HashMap<String, String>())).execute().body()).getJSONArray("rows");
        // Throws if the farmer has no declarations at all.
        return rows.getJSONObject(0);
    }

    /** Whether the backend lists a file with the declaration (the upload goes out beside it, not before it). */
    private static boolean photoStored(String orderId) {
        // BooleanSupplier cannot throw checked exceptions, so failures are rethrown as
        // AssertionError and fail the wait at once.
        try {
            return details(orderId).optJSONArray("fileList") != null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The declaration's details as the backend shows them (risk types, files). */
    private static JSONObject details(String orderId) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // Sends fillForm's card number, so this works only for declarations made through fillForm.
        map.put("poorCardId", "610122199001010046");
        return new JSONObject(ApiClient.createApiService().showOrder(ApiClient.toJsonBody(map))
                .execute().body()).getJSONObject("data");
    }

    /** Taps an entry of a grid shown on the screen. */
    private static void tap(GridView grid, int position) {
        // Idles first so the grid's children are laid out. getChildAt counts on-screen children,
        // so position must be a visible entry.
        ShadowLooper.idleMainLooper();
        View item = grid.getChildAt(position);
        assertTrue(item.isShown() && item.getWidth() > 0 && item.getHeight() > 0);
        // Fires the grid's item click listener with the position and its id, the same route a tap
        // on that entry takes.
        grid.performItemClick(item, position, grid.getItemIdAtPosition(position));
    }

    private static void type(Activity activity, int id, String text) {
        // AppSession.type checks that the field is shown with a size before setting its text.
        AppSession.type(activity.findViewById(id), text);
    }
}
