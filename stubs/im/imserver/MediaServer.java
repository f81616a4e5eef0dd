package imserver;

/*
 * Stand-in for the RTC media server (a media relay, not rebuilt) that the navigation info names as
 * mediaServer: an HTTP server on this machine's loopback (com.sun.net.httpserver) answering the
 * posts of rtc.signal.MediaSignalWrapper as it reads them. /exchange takes an SDP offer: the
 * offer's send-only media lines become the member's published streams (listed back with their
 * uris), the answer holds a receive-only line for each of them and a send-only line for each
 * subscribed stream of another member; /exit drops the member's streams. No media flows.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaServer {
    /** A published stream: its stream id (msid, "userId_tag"), kind and uri. */
    private static class Stream {
        final String userId;
        final String msid;
        final String kind;
        final String uri;

        Stream(String userId, String msid, String kind, String uri) {
            this.userId = userId;
            this.msid = msid;
            this.kind = kind;
            this.uri = uri;
        }
    }

    private final HttpServer server;
    /** Per room: the published streams by uri. */
    private final Map<String, Map<String, Stream>> rooms = new HashMap<>();

    public MediaServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The uris of the streams published in the room, in publishing order. */
    public synchronized List<String> getPublished(String roomId) {
        Map<String, Stream> streams = rooms.get(roomId);
        return streams == null ? new ArrayList<String>() : new ArrayList<>(streams.keySet());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        try {
            String path = exchange.getRequestURI().getPath();
            String roomId = exchange.getRequestHeaders().getFirst("RoomId");
            String userId = exchange.getRequestHeaders().getFirst("UserId");
            JSONObject body = new JSONObject(read(exchange.getRequestBody()));
            if (path.equals("/exchange")) {
                reply = exchange(roomId, userId, body);
            } else if (path.equals("/exit")) {
                exit(roomId, userId);
                reply = result("10000").toString();
            } else if (path.equals("/server/resolution/change") || path.equals("/server/mcu/config")) {
                reply = result("10000").toString();
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (JSONException e) {
            reply = "{\"resultCode\":\"50001\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String exchange(String roomId, String userId, JSONObject body) throws JSONException {
        Map<String, Stream> room = rooms.get(roomId);
        if (room == null) {
            room = new LinkedHashMap<>();
            rooms.put(roomId, room);
        }
        List<Stream> subscribed = new ArrayList<>();
        JSONArray subscribeList = body.optJSONArray("subscribeList");
        for (int i = 0; subscribeList != null && i < subscribeList.length(); i++) {
            Stream stream = room.get(subscribeList.getJSONObject(i).getString("uri"));
            if (stream == null) {
                return result("50030").toString();
            }
            subscribed.add(stream);
        }
        // The offer lists every stream the member publishes now: the earlier ones are replaced.
        room.values().removeIf(stream -> stream.userId.equals(userId));
        StringBuilder answer = new StringBuilder("v=0\r\no=- 0 0 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        JSONArray publishList = new JSONArray();
        String kind = null;
        int mid = 0;
        for (String line : body.getJSONObject("sdp").getString("sdp").split("\r\n")) {
            if (line.startsWith("m=")) {
                kind = line.substring(2, line.indexOf(' '));
                answer.append(line).append("\r\na=mid:").append(mid++).append("\r\na=recvonly\r\n");
            } else if (line.startsWith("a=msid:") && kind != null) {
                String msid = line.substring(7).split(" ")[0];
                Stream stream = new Stream(userId, msid, kind, "rtc://" + roomId + "/" + msid + "/" + kind);
                room.put(stream.uri, stream);
                int split = msid.lastIndexOf('_');
                publishList.put(new JSONObject().put("msid", msid).put("tag", msid.substring(split + 1))
                        .put("mediaType", "video".equals(kind) ? 1 : 0).put("uri", stream.uri));
            }
        }
        for (Stream stream : subscribed) {
            answer.append("m=").append(stream.kind).append(" 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:").append(mid++)
                    .append("\r\na=sendonly\r\na=msid:").append(stream.msid).append(' ').append(stream.uri).append("\r\n");
        }
        return result("10000").put("sdp", new JSONObject().put("type", "answer").put("sdp", answer.toString()))
                .put("publishList", publishList).toString();
    }

    private synchronized void exit(String roomId, String userId) {
        Map<String, Stream> room = rooms.get(roomId);
        if (room != null) {
            room.values().removeIf(stream -> stream.userId.equals(userId));
        }
    }

    private static JSONObject result(String code) throws JSONException {
        return new JSONObject().put("resultCode", code);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
