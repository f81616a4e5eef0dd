/*
 * Stand-in for the messaging (IM) server behind the native IM engine (a messaging cloud, not served and not rebuilt):
 * one in-process, in-memory server. It registers users and issues their tokens, connects a client by token,
 * keeps each message sent to listed users for each of them and delivers it to each one connected (at once, or when
 * that user next connects), and serves the navigation ("navi") info that the call and RTC code read, and the upload
 * servers of the navigation (the media storage stand-in StorageServer, started with the first navigation). Beside it stand the RTC
 * signalling (RTC) and the media server at MEDIA_SERVER (started by media()). A test can
 * connect another user through it and send as that user, as another phone would.
 */
package imserver;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

public final class ImServer {

    /** The media server the RTC engine is pointed at (a stand-in listens on this loopback port). */
    public static final String MEDIA_SERVER = "http://127.0.0.1:18091";

    /** A message as the server keeps and delivers it: its content travels encoded. */
    public static final class Envelope {
        public final String uid;
        public final String senderId;
        public final int conversationType;
        public final String targetId;
        public final String objectName;
        public final byte[] content;
        public final long sentTime;

        public Envelope(String senderId, int conversationType, String targetId, String objectName, byte[] content) {
            this.uid = UUID.randomUUID().toString();
            this.senderId = senderId;
            this.conversationType = conversationType;
            this.targetId = targetId;
            this.objectName = objectName;
            this.content = content;
            this.sentTime = System.currentTimeMillis();
        }
    }

    /** A connected client: messages for its user are handed to it. */
    public interface Receiver {
        void onReceived(Envelope envelope);
    }

    /** The RTC signalling of this server: rooms, their members and events. */
    public static final RtcSignalServer RTC = new RtcSignalServer();
    private static MediaServer media;

    private static final Map<String, String> USERS_BY_TOKEN = new HashMap<>();
    private static final Map<String, Receiver> CONNECTED = new HashMap<>();
    private static final Map<String, Queue<Envelope>> UNDELIVERED = new HashMap<>();

    private ImServer() {
    }

    /** The media server, started at MEDIA_SERVER's port on first use. */
    public static synchronized MediaServer media() throws IOException {
        if (media == null) {
            MediaServer server = new MediaServer(Integer.parseInt(MEDIA_SERVER.substring(MEDIA_SERVER.lastIndexOf(':') + 1)));
            server.start();
            media = server;
        }
        return media;
    }

    /** Registers the user (again) and issues a new token for it. */
    public static synchronized String register(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "") + "@" + userId;
        USERS_BY_TOKEN.put(token, userId);
        return token;
    }

    /** Withdraws every token issued to the user; returns whether there was one. */
    public static synchronized boolean revoke(String userId) {
        boolean found = false;
        for (Iterator<String> users = USERS_BY_TOKEN.values().iterator(); users.hasNext(); ) {
            if (users.next().equals(userId)) {
                users.remove();
                found = true;
            }
        }
        return found;
    }

    /**
     * Connects the token's user; the messages kept for it are then delivered to the receiver.
     *
     * @return the user id, or null when the server does not know the token
     */
    public static String connect(String token, Receiver receiver) {
        String userId;
        List<Envelope> pending = new ArrayList<>();
        synchronized (ImServer.class) {
            userId = token == null ? null : USERS_BY_TOKEN.get(token);
            if (userId == null) {
                return null;
            }
            CONNECTED.put(userId, receiver);
            Queue<Envelope> queue = UNDELIVERED.remove(userId);
            if (queue != null) {
                pending.addAll(queue);
            }
        }
        for (Envelope envelope : pending) {
            receiver.onReceived(envelope);
        }
        return userId;
    }

    public static synchronized void disconnect(String userId) {
        CONNECTED.remove(userId);
    }

    public static synchronized boolean isConnected(String userId) {
        return CONNECTED.containsKey(userId);
    }

    /**
     * Keeps the message for each listed user and delivers it to those connected; the sender, listed too, is not
     * sent its own message back (each user has the one device that sent it).
     */
    public static Envelope send(String senderId, int conversationType, String targetId, String objectName, byte[] content, String[] userIds) {
        Envelope envelope = new Envelope(senderId, conversationType, targetId, objectName, content);
        List<Receiver> receivers = new ArrayList<>();
        synchronized (ImServer.class) {
            for (String userId : userIds) {
                if (userId.equals(senderId)) {
                    continue;
                }
                Receiver receiver = CONNECTED.get(userId);
                if (receiver != null) {
                    receivers.add(receiver);
                } else {
                    Queue<Envelope> queue = UNDELIVERED.get(userId);
                    if (queue == null) {
                        queue = new ArrayDeque<>();
                        UNDELIVERED.put(userId, queue);
                    }
                    queue.add(envelope);
                }
            }
        }
        for (Receiver receiver : receivers) {
            receiver.onReceived(envelope);
        }
        return envelope;
    }

    /**
     * The upload servers of the navigation: the media storage stand-in (StorageServer, started with the first
     * navigation on a free loopback port), taking form uploads (QI_NIU); none when it cannot start.
     */
    public static synchronized String uploadServers() {
        try {
            StorageServer storage = StorageServer.running() != null ? StorageServer.running() : StorageServer.start(0);
            return "[{\"host\":\"" + storage.getBaseUrl() + "\",\"priority\":\"0\",\"provider\":\"QI_NIU\"}]";
        } catch (IOException e) {
            return "[]";
        }
    }

    /** The navigation info: the call engine type and the media server the RTC engine uses. */
    public static String naviInfo() {
        return "{\"strategy\":1,\"callEngine\":[{\"engineType\":4,\"mediaServer\":\"" + MEDIA_SERVER
                + "\",\"maxStreamCount\":16,\"backupMediaServer\":[],\"timeOut\":10}]}";
    }
}
