/*
 * Runs video calls between the staff user video_101, driven through the home screen and the call
 * kit, and the farmer video_102, whose phone is simulated on the IM and RTC servers. Setup signs
 * the farmer in, registers it for video calls and connects it, then signs the staff user in and
 * waits for its IM connection. Every envelope pushed to the farmer lands in toFarmer, where
 * fromApp reads the app's call signals. Helpers send the farmer's ringing, accept, hangup and
 * invite messages and join it to the call's room. The tests check outgoing calls, incoming calls,
 * rejection, an unsupported engine and the no-answer timeout.
 */
package app.home;

import static backend.AppSession.click;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.GridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.call.CallEngineType;
import app.call.CallMode;
import app.call.CallUserProfile;
import app.call.HangupReason;
import app.call.message.AcceptMessage;
import app.call.message.HangupMessage;
import app.call.message.InviteMessage;
import app.call.message.ModifyMemberMessage;
import app.call.message.RingingMessage;
import app.model.ItemModel;
import app.rtc.sdk.data.JoinRoomProto;
import app.rtc.sdk.data.UserDataProto;
import backend.AppSession;
import backend.BackendServer;
import imserver.ImServer;
import io.rong.callkit.RongCallKit;
import io.rong.imlib.ConnectionStatusListener;
import io.rong.imlib.ImEngine;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import pub.devrel.easypermissions.h.VideoPersonnelListActivity;
import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.main.NewMainActivity;

/**
 * Video calls of the staff member (video_101) through the call kit and the call library, from the home tab; the
 * farmer (video_102) is another phone on the IM server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    /**
     * The farmer's IM user id; list rows hold the id without the videoTag prefix, which
     * callTheFarmer prepends when searching.
     */
    private static final String FARMER = "video_102";

    private BackendServer server;
    /**
     * Every envelope the IM server pushes to the farmer's connection, in arrival order.
     */
    private final List<ImServer.Envelope> toFarmer = new CopyOnWriteArrayList<>();
    private NewMainActivity main;

    @Before
    public void signInAndConnect() throws Exception {
        // The farmer is signed in first so that registerVideoCallUser runs as the farmer; the
        // staff sign-in afterwards leaves the app as video_101.
        server = AppSession.startBackend();
        // The farmer's phone: signed in, registered for video calls (so listed as online) and connected to the IM server.
        AppSession.signIn(server, "13800000002", "Farmer@123");
        String token = new JSONObject(ApiClient.createApiService().registerVideoCallUser().execute().body())
                .getJSONObject("data").getString("token");
        // connect returns the user id the token was issued for, which must be the farmer's.
        assertEquals(FARMER, ImServer.connect(token, toFarmer::add));
        AppSession.signIn(server, "13800000001", "Staff@123");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        waitFor(() -> "video_101".equals(ImEngine.getInstance().getCurrentUserId())
                && ImEngine.getInstance().getConnectionState() == ConnectionStatusListener.ConnectionStatus.CONNECTED);
    }

    @After
    public void endCallAndStop() throws Exception {
        // Hangs up only a call still in progress and waits for ENDED, so the next test starts with
        // the kit idle.
        if (RongCallKit.getState() != RongCallKit.CallState.ENDED && RongCallKit.getState() != RongCallKit.CallState.IDLE) {
            RongCallKit.hangUp();
            waitFor(() -> RongCallKit.getState() == RongCallKit.CallState.ENDED);
        }
        // The farmer is disconnected before the server stops.
        ImServer.disconnect(FARMER);
        server.stop();
    }

    /** The home tab's 视频通话, the farmer picked on the list, OK: the invite that reaches the farmer. */
    private InviteMessage callTheFarmer() throws Exception {
        // Cleared so the next started activity read below is the one this click opens.
        shadowOf(main).clearNextStartedActivities();
        click(main.findViewById(R.id.home_img_spth));
        Intent intent = shadowOf(main).getNextStartedActivity();
        VideoPersonnelListActivity list = Robolectric.buildActivity(VideoPersonnelListActivity.class, intent).setup().get();
        GridView grid = list.findViewById(R.id.video_personnel_gridview);
        // Waits until the list has loaded rows and the grid has laid out child views, since
        // performItemClick needs the row's view.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0 && grid.getChildCount() > 0);
        int position = 0;
        // Steps through the rows until the prefixed user id equals the farmer's; for example, with
        // the farmer second, position ends at 1.
        while (!FARMER.equals(list.getString(R.string.videoTag) + ((ItemModel) grid.getAdapter().getItem(position)).getUserId())) {
            position++;
        }
        // Selecting the row and then pressing OK starts the call to the selected farmer.
        grid.performItemClick(grid.getChildAt(position), position, position);
        click(list.findViewById(R.id.video_personnel_tv_ok));
        ImServer.Envelope invite = fromApp("RC:VCInvite");
        assertEquals(Conversation.ConversationType.PRIVATE.getValue(), invite.conversationType);
        assertEquals(FARMER, invite.targetId);
        waitFor(() -> RongCallKit.getState() == RongCallKit.CallState.OUTGOING);
        // The invite's content is decoded, so the tests can read the call id, media type and
        // invitees.
        return new InviteMessage(invite.content);
    }

    /**
     * Returns the first matching envelope, so later tests clear toFarmer before a second call to
     * avoid reading an earlier call's signal.
     */
    private ImServer.Envelope fromApp(String objectName) throws Exception {
        waitFor(() -> toFarmer.stream().anyMatch(e -> objectName.equals(e.objectName)));
        return toFarmer.stream().filter(e -> objectName.equals(e.objectName)).findFirst().get();
    }

    /**
     * Sends a private message from the farmer to video_101 with the encoded content, listing
     * video_101 as the user it is pushed to.
     */
    private static void farmerSends(String objectName, MessageContent content) {
        ImServer.send(FARMER, Conversation.ConversationType.PRIVATE.getValue(), "video_101", objectName, content.encode(),
                new String[]{"video_101"});
    }

    /**
     * The farmer's phone joins the RTC room of the call and publishes its microphone and camera (offered to the media
     * server, the answer's uris kept in the room), as its call engine does on accepting.
     */
    private static void farmerJoins(String callId) throws Exception {
        // The farmer joins the room before it offers media, and the answer's uris are then stored
        // as its user data under the key uris.
        ImServer.RTC.uploadData(FARMER, callId, "rtcRJoin_data", JoinRoomProto.JoinRoomRequest.newBuilder().build().toByteArray());
        ImServer.media();
        JSONArray uris = AppSession.offerMicrophoneAndCamera(FARMER, callId);
        ImServer.RTC.uploadData(FARMER, callId, "userSetData", UserDataProto.UserDataRequest.newBuilder()
                .addSetItems(UserDataProto.UserDataItem.newBuilder().setKey("uris").setValue(uris.toString()).build()).build().toByteArray());
    }

    private static void connectedInTheRoom(String callId) throws Exception {
        // Connected counts only once a remote view exists, that is, once the farmer's published
        // streams have reached this side.
        waitFor(() -> RongCallKit.getState() == RongCallKit.CallState.CONNECTED && RongCallKit.getRemoteView() != null);
        assertEquals(callId, RongCallKit.getCallInfo().getCallId());
        assertTrue(ImServer.RTC.getMembers(callId).contains("video_101"));
        assertNotNull(RongCallKit.getLocalView());
    }

    /** The farmer's phone rings, joins the call's room and accepts: the call connects. */
    private static void farmerAnswers(String callId) throws Exception {
        // Ringing comes first and the kit must reach RINGING before the farmer joins and accepts,
        // matching the order a real callee's phone follows.
        RingingMessage ringing = new RingingMessage();
        ringing.setCallId(callId);
        farmerSends("RC:VCRinging", ringing);
        waitFor(() -> RongCallKit.getState() == RongCallKit.CallState.RINGING);
        farmerJoins(callId);
        AcceptMessage accept = new AcceptMessage();
        accept.setCallId(callId);
        accept.setMediaType(CallMode.VIDEO);
        farmerSends("RC:VCAccept", accept);
        connectedInTheRoom(callId);
    }

    @Test
    public void okOnTheVideoScreenInvitesTheFarmerWhoseAcceptConnectsTheCallAndHangingUpEndsIt() throws Exception {
        InviteMessage invite = callTheFarmer();
        assertEquals(CallMode.VIDEO, invite.getMediaType());
        assertEquals(Collections.singletonList(FARMER), invite.getInvitees());
        // The call id must be 1 to 64 characters drawn from letters, digits, plus, equals, hyphen
        // and underscore.
        assertTrue(invite.getCallId().matches("[A-Za-z0-9+=\\-_]{1,64}"));
        assertNotNull(RongCallKit.getLocalView());

        farmerAnswers(invite.getCallId());

        // Hanging up in a connected call sends RC:VCHangup with reason HANGUP, which fromApp then
        // reads.
        RongCallKit.hangUp();
        HangupMessage hangup = new HangupMessage(fromApp("RC:VCHangup").content);
        assertEquals(invite.getCallId(), hangup.getCallId());
        assertEquals(HangupReason.HANGUP, hangup.getReason());
        waitFor(() -> RongCallKit.getState() == RongCallKit.CallState.ENDED);
        assertEquals(HangupReason.HANGUP, RongCallKit.getHangupReason());
        // Ending the call also takes video_101 out of the call's RTC room.
        waitFor(() -> !ImServer.RTC.getMembers(invite.getCallId()).contains("video_101"));
    }

    @Test
    public void afterTheFarmerHangsUpAndLeavesFirstTheNextCallConnects() throws Exception {
        String first = callTheFarmer().getCallId();
        farmerAnswers(first);
        HangupMessage hangup = new HangupMessage();
        hangup.setCallId(first);
        hangup.setReason(HangupReason.HANGUP);
        farmerSends("RC:VCHangup", hangup);
        // The farmer's exit from the room is sent separately from its hangup, and the test waits
        // until the room is empty as well as the call ended.
        ImServer.RTC.uploadData(FARMER, first, "rtcRExit", new byte[0]);
        waitFor(() -> RongCallKit.getState() == RongCallKit.CallState.ENDED && ImServer.RTC.getMembers(first).isEmpty());

        // Cleared so fromApp returns the second call's invite rather than the first call's.
        toFarmer.clear();
        // The home entry ignores a second tap within a second of the wall clock (SingleClickListener).
        Thread.sleep(1100);
        String second = callTheFarmer().getCallId();
        farmerAnswers(second);
    }

    private static InviteMessage farmerCalls() throws Exception {
        InviteMessage invite = new InviteMessage();
        // nanoTime makes each test's call id unique.
        invite.setCallId("call-from-farmer-" + System.nanoTime());
        invite.setMediaType(CallMode.VIDEO);
        invite.setInvitees(Collections.singletonList("video_101"));
        farmerSends("RC:VCInvite", invite);
        waitFor(() -> RongCallKit.getState() == RongCallKit.CallState.INCOMING);
        assertEquals(invite.getCallId(), RongCallKit.getCallInfo().getCallId());
        return invite;
    }

    @Test
    public void aCallFromTheFarmerRingsInTheKitAndAcceptingConnectsIt() throws Exception {
        InviteMessage invite = farmerCalls();
        // The app answers an incoming invite with RC:VCRinging on its own, before anything is
        // tapped.
        assertEquals(invite.getCallId(), new RingingMessage(fromApp("RC:VCRinging").content).getCallId());
        // The farmer is already in the room with its streams when video_101 accepts.
        farmerJoins(invite.getCallId());

        RongCallKit.accept();
        assertEquals(invite.getCallId(), new AcceptMessage(fromApp("RC:VCAccept").content).getCallId());
        connectedInTheRoom(invite.getCallId());
    }

    @Test
    public void decliningACallFromTheFarmerSendsTheReject() throws Exception {
        InviteMessage invite = farmerCalls();

        // Hanging up while the call is still incoming goes out as a hangup with reason REJECT.
        RongCallKit.hangUp();
        HangupMessage reject = new HangupMessage(fromApp("RC:VCHangup").content);
        assertEquals(invite.getCallId(), reject.getCallId());
        assertEquals(HangupReason.REJECT, reject.getReason());
        waitFor(() -> RongCallKit.getState() == RongCallKit.CallState.ENDED);
        assertEquals(HangupReason.REJECT, RongCallKit.getHangupReason());
    }

    @Test
    public void aMemberChangeForAnEngineTheAppLacksWhileNoCallRunsIsAnsweredWithAHangUp() throws Exception {
        // The farmer's phone adds this user to a call on another engine (AGORA), which this app has not.
        ModifyMemberMessage change = new ModifyMemberMessage();
        // The member change adds video_101 to a call on an engine type the app does not have, with
        // no call running here.
        change.setCallId("call-from-farmer-" + System.nanoTime());
        change.setEngineType(CallEngineType.ENGINE_TYPE_AGORA);
        change.setMediaType(CallMode.VIDEO);
        change.setAddedIds(Collections.singletonList("video_101"));
        change.setObserverIds(Collections.<String>emptyList());
        CallUserProfile farmer = new CallUserProfile();
        farmer.setUserId(FARMER);
        change.setParticipants(Collections.singletonList(farmer));
        farmerSends("RC:VCModifyMem", change);

        HangupMessage hangup = new HangupMessage(fromApp("RC:VCHangup").content);
        assertEquals(change.getCallId(), hangup.getCallId());
        assertEquals(HangupReason.ENGINE_UNSUPPORTED, hangup.getReason());
        // The kit records ENGINE_UNSUPPORTED as its hangup reason even though no call was shown.
        waitFor(() -> RongCallKit.getHangupReason() == HangupReason.ENGINE_UNSUPPORTED);
        // The call machine is still idle and running: a call from the farmer rings.
        farmerCalls();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCallNobodyAnswersEndsAfterTheTimeout() throws Exception {
        InviteMessage invite = callTheFarmer();
        // The state machine's timer is a java.util.Timer on the wall clock, which Robolectric's clock does not move:
        // the task it holds for the caller's own 60 s without an answer, the first it would run, is taken off it (so it
        // was still waiting) and run.
        Class<?> machine = Class.forName("app.call.CallStateMachine");
        Method instance = machine.getDeclaredMethod("getInstance");
        Field timerTasks = machine.getDeclaredField("timerTasks");
        instance.setAccessible(true);
        timerTasks.setAccessible(true);
        TimerTask noAnswer = ((Map<String, TimerTask>) timerTasks.get(instance.invoke(null))).get("video_101");
        // cancel returns true only if the task had not yet run, which proves the timeout was still
        // pending; run then fires it on the test thread.
        assertTrue(noAnswer.cancel());
        noAnswer.run();
        waitFor(() -> RongCallKit.getState() == RongCallKit.CallState.ENDED);
        // The timeout ends the call with REMOTE_NO_RESPONSE, and the same reason is carried by the
        // hangup sent to the farmer.
        assertEquals(HangupReason.REMOTE_NO_RESPONSE, RongCallKit.getHangupReason());
        HangupMessage hangup = new HangupMessage(fromApp("RC:VCHangup").content);
        assertEquals(invite.getCallId(), hangup.getCallId());
        assertEquals(HangupReason.REMOTE_NO_RESPONSE, hangup.getReason());
    }
}
