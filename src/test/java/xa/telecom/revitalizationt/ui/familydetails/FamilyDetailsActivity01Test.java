/*
 * Tests the household-members screen for household 5002. One test lists the members and opens one.
 * The others drive the add-member dialog to three outcomes: the member is stored, refused as a
 * duplicate id, or refused on the screen for a wrong-length id. fillTheAddDialog types the fields
 * and picks options, and after submit the server's member list is read directly with listHuMembers
 * to confirm what was or wasn't stored.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import static backend.AppSession.click;
import static backend.AppSession.type;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;

import backend.AppSession;
import xa.telecom.revitalizationt.R;

@RunWith(RobolectricTestRunner.class)
public class FamilyDetailsActivity01Test {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000001", "Staff@123");

    @Test
    public void listsTheMembersOfTheHouseholdAndATapOpensThatMember() throws Exception {
        FamilyDetailsActivity01 activity = open();
        RecyclerView members = activity.findViewById(R.id.family_details01_recyclerview);
        // Waits until both members are laid out as rows, so the second one can be tapped.
        waitFor(() -> members.getChildCount() == 2);

        click(members.getChildAt(1));
        Intent member = shadowOf(activity).getNextStartedActivity();
        assertEquals(PerfectDatumActivity.class.getName(), member.getComponent().getClassName());
        // The intent carries the tapped member's id and the household id.
        assertEquals("7006", member.getStringExtra("memberId"));
        assertEquals("5002", member.getStringExtra("huId"));
    }

    @Test
    public void aMemberAddedInTheDialogIsStoredAndListed() throws Exception {
        FamilyDetailsActivity01 activity = open();
        Dialog dialog = fillTheAddDialog(activity, "610122201001010048");
        click(dialog.findViewById(R.id.dialog_addmember_tvsumbit));
        RecyclerView members = activity.findViewById(R.id.family_details01_recyclerview);
        // The list reloads after a successful add, going from two to three items.
        waitFor(() -> members.getAdapter().getItemCount() == 3);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // The new member is expected at index 2, after the two seeded members.
        JSONObject added = new JSONObject(ApiClient.createApiService().listHuMembers("5002").execute().body())
                .getJSONArray("data").getJSONObject(2);
        assertEquals("孙小梅", added.getString("memberName"));
        assertEquals("610122201001010048", added.getString("memberCardid"));
        // These values are the first options of the card type and relation pickers.
        assertEquals("居民身份证", added.getString("memberidType"));
        assertEquals("户主", added.getString("relationPoor"));
    }

    @Test
    public void aMemberWhoseIdNumberIsAlreadyInTheHouseholdIsRefusedAndTheDialogStays() throws Exception {
        FamilyDetailsActivity01 activity = open();
        // This id number already belongs to a member of the household.
        Dialog dialog = fillTheAddDialog(activity, "610122195511270028");
        click(dialog.findViewById(R.id.dialog_addmember_tvsumbit));
        waitFor(() -> "该成员已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        RecyclerView members = activity.findViewById(R.id.family_details01_recyclerview);
        // The refused member is not added, so the count stays at two.
        assertEquals(2, members.getAdapter().getItemCount());
    }

    @Test
    public void anIdCardNumberThatIsNotEighteenLongIsNotSent() throws Exception {
        FamilyDetailsActivity01 activity = open();
        // Seventeen characters; the toast is checked right after the tap with no wait, so the
        // length check happens before any request, and the server still lists two members.
        Dialog dialog = fillTheAddDialog(activity, "61012220100101004");
        click(dialog.findViewById(R.id.dialog_addmember_tvsumbit));
        assertEquals("证件号码错误，请核实", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(2, new JSONObject(ApiClient.createApiService().listHuMembers("5002").execute().body())
                .getJSONArray("data").length());
    }

    /**
     * Returns only after the household's two seeded members are in the adapter.
     */
    private FamilyDetailsActivity01 open() throws InterruptedException {
        FamilyDetailsActivity01 activity = Robolectric.buildActivity(FamilyDetailsActivity01.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyDetailsActivity01.class).putExtra("huId", "5002"))
                .setup().get();
        RecyclerView members = activity.findViewById(R.id.family_details01_recyclerview);
        waitFor(() -> members.getAdapter().getItemCount() == 2);
        return activity;
    }

    /** Opens the add dialog, types the name and id number and picks the first card type, relation and status. */
    private static Dialog fillTheAddDialog(FamilyDetailsActivity01 activity, String idNumber) throws InterruptedException {
        click(activity.findViewById(R.id.family_details01_tv_add));
        // The latest dialog is the add dialog the tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.dialog_addmember_etname), "孙小梅");
        type(dialog.findViewById(R.id.dialog_addmember_etcard), idNumber);
        for (int row : new int[]{R.id.dialog_addmember_ll_cardtype, R.id.dialog_addmember_ll_relation,
                R.id.dialog_addmember_ll_stauts}) {
            // Each row opens a picker; waiting for its next button and tapping it takes the first
            // option.
            click(dialog.findViewById(row));
            waitFor(() -> dialog.findViewById(R.id.select_option_next) != null);
            click(dialog.findViewById(R.id.select_option_next));
        }
        // The card-type text confirms the picker wrote its choice back into the dialog.
        assertEquals("居民身份证", ((TextView) dialog.findViewById(R.id.dialog_addmember_tv_cardtype)).getText().toString());
        return dialog;
    }
}
