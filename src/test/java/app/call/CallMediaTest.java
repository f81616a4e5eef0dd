package app.call;

import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.rtc.sdk.data.JoinRoomProto;
import app.rtc.sdk.data.UserDataProto;
import app.rtc.session.SessionInfo;
import backend.AppSession;
import backend.BackendServer;
import imserver.ImServer;
import imserver.RtcSignalServer;
import io.rong.imkit.RongIM;
import io.rong.imlib.ConnectionStatusListener;
import io.rong.imlib.ImEngine;
import rtc.api.RtcEngine;
import rtc.api.RtcStreamManager;
import rtc.model.StreamKind;
import xa.telecom.revitalizationt.ui.main.NewMainActivity;

/**
 * Call media as the call engine runs it on the RTC library, signed in to IM as the home tab does, against the RTC
 * signalling and media server stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class CallMediaTest {

    private BackendServer server;
    private CallEngine2 engine;
    private final List<String> events = new CopyOnWriteArrayList<>();
    /** The test's own room, so that no other member's leaving reaches the engine after it left. */
    private String room;

    @Before
    public void signInAndStartTheEngine() throws Exception {
        RongIM.getInstance().logout();
        server = AppSession.startBackend();
        AppSession.signIn(server, "13800000001", "Staff@123");
        Robolectric.buildActivity(NewMainActivity.class).setup();
        waitFor(() -> "video_101".equals(ImEngine.getInstance().getCurrentUserId())
                && ImEngine.getInstance().getConnectionState() == ConnectionStatusListener.ConnectionStatus.CONNECTED);
        engine = new CallEngine2();
        engine.init(RuntimeEnvironment.getApplication(), null, (CallStatsListener) Proxy.newProxyInstance(
                CallStatsListener.class.getClassLoader(), new Class<?>[]{CallStatsListener.class},
                (proxy, method, args) -> events.add(method.getName() + Arrays.toString(args))));
    }

    @After
    public void leaveAndStop() throws Exception {
        try {
            if (room != null && ImServer.RTC.getMembers(room).contains("video_101")) {
                engine.leaveChannel(0);
                waitFor(() -> !ImServer.RTC.getMembers(room).contains("video_101"));
            }
        } finally {
            server.stop();
        }
    }

    private void join(String roomId) throws Exception {
        room = roomId;
        engine.joinChannel("video_101", room, "", null, CallRole.INVITER);
        waitFor(() -> published().size() == 2);
    }

    private List<String> published() {
        try {
            return ImServer.media().getPublished(room);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Another phone's member joins the room through the signalling stand-in. */
    private void joinAs(String userId) throws Exception {
        ImServer.RTC.uploadData(userId, room, "rtcRJoin_data", JoinRoomProto.JoinRoomRequest.newBuilder().build().toByteArray());
    }

    @Test
    public void joiningARoomPublishesCameraAndMicrophone() throws Exception {
        // Another phone, video_103, is in the room already and hears what the room is told.
        List<String> told = new CopyOnWriteArrayList<>();
        ImServer.RTC.setListener("video_103", new RtcSignalServer.Listener() {
            @Override
            public void onRoomEvent(byte[] event) {
            }

            @Override
            public void onRoomMessage(String roomId, String senderId, String objectName, byte[] content) {
                told.add(senderId + " " + objectName + " " + new String(content, StandardCharsets.UTF_8));
            }
        });
        room = "room-publish";
        joinAs("video_103");
        join(room);
        assertEquals(Arrays.asList("rtc://" + room + "/video_101_RongCloudRTC/audio", "rtc://" + room + "/video_101_RongCloudRTC/video"), published());
        // With the answer taken, the engine told the room the streams the media server listed in it.
        waitFor(() -> told.stream().anyMatch(message -> message.startsWith("video_101 RCRTC:PublishResource ")
                && message.contains(published().get(0).replace("/", "\\/")) && message.contains(published().get(1).replace("/", "\\/"))));
    }

    @Test
    public void aSecondMemberWhoPublishesIsSeenAndSubscribed() throws Exception {
        join("room-member");
        video102PublishesItsMicrophoneAndCamera();
        // The call engine's listener heard of the new member's streams.
        assertTrue(events.contains("onUserJoined[video_102, 1, 1]"));
    }

    /**
     * Another phone: video_102 joins, offers its microphone and camera to the media server and tells the room; waits
     * until they are seen (the room holds video_102 with both streams) and subscribed (the media server's answer sent
     * both to this side). Returns the published uris.
     */
    private JSONArray video102PublishesItsMicrophoneAndCamera() throws Exception {
        joinAs("video_102");
        JSONArray uris = AppSession.offerMicrophoneAndCamera("video_102", room);
        video102Sets(uris, "RCRTC:PublishResource", uris);
        waitFor(() -> {
            RtcStreamManager member = RtcEngine.getInstance().getRoomController().getMember("video_102");
            return member != null && member.getStreams().size() == 2
                    && member.getStreams().stream().allMatch(stream -> stream.getTrack() != null);
        });
        return uris;
    }

    /** video_102's engine sets its published uris as its user data and tells the room of the named ones. */
    private void video102Sets(JSONArray uris, String objectName, JSONArray named) throws Exception {
        ImServer.RTC.uploadData("video_102", room, "userSetData", UserDataProto.UserDataRequest.newBuilder()
                .addSetItems(UserDataProto.UserDataItem.newBuilder().setKey("uris").setValue(uris.toString()).build())
                .addRemoveItems(UserDataProto.UserDataItem.newBuilder().setKey(objectName)
                        .setValue(new JSONObject().put("extra", "").put("ignore", true).put("uris", named).toString()).build())
                .build().toByteArray());
    }

    @Test
    public void aSecondMemberWhoUnpublishesItsCameraKeepsOnlyItsMicrophone() throws Exception {
        join("room-unpublish");
        JSONArray uris = video102PublishesItsMicrophoneAndCamera();

        // video_102 takes its camera off: its uris keep the microphone, the room is told of the camera.
        JSONArray microphone = new JSONArray(), camera = new JSONArray();
        for (int i = 0; i < uris.length(); i++) {
            (uris.getJSONObject(i).getInt("mediaType") == 1 ? camera : microphone).put(uris.getJSONObject(i));
        }
        video102Sets(microphone, "RCRTC:UnpublishResource", camera);
        waitFor(() -> {
            List<SessionInfo> streams = RtcEngine.getInstance().getRoomController().getMember("video_102").getStreams();
            return streams.size() == 1 && streams.get(0).getKind() == StreamKind.AUDIO;
        });
    }

    @Test
    public void leavingRemovesTheUserFromTheRoom() throws Exception {
        join("room-leave");
        assertTrue(ImServer.RTC.getMembers(room).contains("video_101"));
        engine.leaveChannel(0);
        waitFor(() -> !ImServer.RTC.getMembers(room).contains("video_101") && published().isEmpty());
    }
}
