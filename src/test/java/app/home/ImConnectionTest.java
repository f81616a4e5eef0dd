/*
 * Signs the staff user in to a fresh backend before each test and stops the backend after it. The
 * tests open the home activity and wait until the IM engine reports video_101 as connected, then
 * drive the IM server directly. They check that a message from another user reaches the
 * dispatcher. They check that a token the server has withdrawn makes the home tab fetch a new one.
 * They check that a media message's file is uploaded to storage and the message carries the URL
 * that serves it.
 */
package app.home;

import static backend.AppSession.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.AppSession;
import backend.BackendServer;
import im.message.content.FileMessage;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import imserver.ImServer;
import imserver.StorageServer;
import io.rong.imkit.RongIM;
import io.rong.imlib.ConnectionStatusListener;
import io.rong.imlib.ErrorCode;
import io.rong.imlib.ImEngine;
import io.rong.imlib.MessageDispatcher;
import io.rong.imlib.SendMediaListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message2;
import xa.telecom.revitalizationt.ui.main.NewMainActivity;

/**
 * The staff home tab connects the IM client through the IM service and engine to the IM server stand-in; media
 * messages go up to the storage the IM navigation names.
 */
@RunWith(RobolectricTestRunner.class)
public class ImConnectionTest {

    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        // Logs the IM client out first, because the engine is reached through getInstance() and
        // may hold a connection from an earlier test, which could meet this test's wait for a
        // connection.
        RongIM.getInstance().logout();
        server = AppSession.startBackend();
        AppSession.signIn(server, "13800000001", "Staff@123");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * True only when the engine reports this user id and is also in the CONNECTED state; neither
     * condition alone counts as connected.
     */
    private static boolean connectedAs(String userId) {
        return userId.equals(ImEngine.getInstance().getCurrentUserId())
                && ImEngine.getInstance().getConnectionState() == ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    @Test
    public void theHomeTabConnectsWithTheTokenFromTheBackendAndAMessageFromAnotherUserReachesTheDispatcher() throws Exception {
        List<Message2> received = new CopyOnWriteArrayList<>();
        // Collects every dispatched message; the list is copy-on-write because the dispatcher may
        // add from another thread while waitFor reads on the test thread.
        MessageDispatcher.DispatcherListener listener = (message, left, isHistory, packageId) -> received.add(message);
        MessageDispatcher.register(listener);
        // The listener is removed in finally, so it never outlives this test even when an
        // assertion fails.
        try {
            Robolectric.buildActivity(NewMainActivity.class).setup();
            waitFor(() -> connectedAs("video_101"));
            assertTrue(ImServer.isConnected("video_101"));

            // Another phone: user video_102 connects to the IM server and sends to video_101.
            String token = ImServer.register("video_102");
            // connect returns the user id the token belongs to; the envelope consumer does nothing
            // because video_102 only sends in this test.
            assertEquals("video_102", ImServer.connect(token, envelope -> { }));
            // The content is empty; the last argument lists video_101 as the user the message is
            // pushed to.
            ImServer.send("video_102", Conversation.ConversationType.PRIVATE.getValue(), "video_101", "RC:TxtMsg", new byte[0], new String[]{"video_101"});
            // Matches on the sender, so other messages dispatched to video_101 in the meantime are
            // ignored.
            waitFor(() -> received.stream().anyMatch(message -> "video_102".equals(message.getSenderId())));
            Message2 message = received.stream().filter(m -> "video_102".equals(m.getSenderId())).findFirst().get();
            // On the receiving side the target id of a private message is the other party, here
            // the sender.
            assertEquals("video_102", message.getTargetId());
            assertEquals(Conversation.ConversationType.PRIVATE, message.getConversationType());
            assertEquals("RC:TxtMsg", message.getObjectName());
        } finally {
            MessageDispatcher.unregister(listener);
        }
    }

    @Test
    public void aTokenTheImServerDoesNotKnowMakesTheHomeTabFetchANewOne() throws Exception {
        // The IM client's thread is held, so the home tab's connect waits until the token the backend issued has
        // been withdrawn on the IM server.
        CountDownLatch held = new CountDownLatch(1);
        // A blocking task posted to the IM engine's handler holds its thread for up to 60 s, so
        // the home tab's connect queued behind it cannot run yet.
        ImEngine.getInstance().getHandler().post(() -> {
            try {
                held.await(60, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        Robolectric.buildActivity(NewMainActivity.class).setup();
        // Polls every 10 ms for at most 5 s: revoke returns false until the backend has issued
        // video_101 a token, and true once it has withdrawn it.
        long end = System.currentTimeMillis() + 5000;
        boolean revoked;
        while (!(revoked = ImServer.revoke("video_101")) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The thread is released whether or not the revoke succeeded, so the held connect always
        // runs, with the withdrawn token when it did.
        held.countDown();
        assertTrue("the backend issued the home tab no IM token to withdraw", revoked);
        waitFor(() -> connectedAs("video_101"));
        // Connected with a token issued after the first was withdrawn: the home tab fetched a new one.
        assertTrue(ImServer.revoke("video_101"));
    }

    @Test
    public void anImageSentAsAMediaMessageIsUploadedToTheStorageAndTheMessageCarriesTheUrlItIsServedAt() throws Exception {
        Robolectric.buildActivity(NewMainActivity.class).setup();
        waitFor(() -> connectedAs("video_101"));
        // These bytes are written as the image file and later compared byte for byte with what
        // storage holds and serves.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 0x0d, 'I', 'H', 'D', 'R'};
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(file.toPath(), image);
        FileMessage content = new FileMessage();
        content.setLocalPath(Uri.fromFile(file));
        List<Object> outcome = new CopyOnWriteArrayList<>();
        // The message targets video_102 in a private conversation; the two null arguments pass no
        // push content or push data.
        ImEngine.getInstance().sendMediaMessage(Message2.obtain("video_102", Conversation.ConversationType.PRIVATE, content), null, null,
                new SendMediaListener() {
                    public void onAttached(Message2 message) { }
                    public void onProgress(Message2 message, int progress) { }
                    // Each outcome callback appends one entry, so the first entry tells whether
                    // the send succeeded, failed with an error code, or was canceled.
                    public void onSuccess(Message2 message) { outcome.add(message); }
                    public void onError(Message2 message, ErrorCode errorCode) { outcome.add(errorCode); }
                    public void onCanceled(Message2 message) { outcome.add("canceled"); }
                });
        waitFor(() -> !outcome.isEmpty());
        // The outcome list is the assertion message, so a failure shows the error code or the
        // cancel.
        assertTrue(String.valueOf(outcome), outcome.get(0) instanceof Message2);
        Message2 sent = (Message2) outcome.get(0);
        assertEquals(Message2.SentStatus.SENT, sent.getSentStatus());
        // The media URL is set on the content by the upload during the send.
        String url = content.getMediaUrl().toString();
        String base = StorageServer.running().getBaseUrl() + "/";
        assertTrue(url, url.startsWith(base));
        // The part of the URL after the storage base is the key the file was stored under.
        assertArrayEquals(image, StorageServer.running().get(url.substring(base.length())));
        // Fetching the URL over plain HTTP checks that storage really serves the uploaded bytes
        // there.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(image, served.body().bytes());
        }
    }
}
