/*
 * Immutable room context sent with each publish or subscribe call: room and session ids, channel
 * profile, auto-mix room string, role, and the PacketHandler that RtcPubSubManager gives each
 * queued task. No field uses the type parameter.
 */
package rtc.pubsub;

import app.listener.PacketHandler;

import rtc.model.ChannelProfile;

public class PubSubRequest<T> {
    public final String roomId;
    public final String sessionId;
    public final ChannelProfile roomType;
    public final PacketHandler handler;
    public final String autoMixRooms;
    public final String role;

    public PubSubRequest(String roomId, String sessionId, ChannelProfile roomType, String autoMixRooms, String role, PacketHandler handler) {
        this.roomId = roomId;
        this.sessionId = sessionId;
        this.roomType = roomType;
        this.handler = handler;
        this.autoMixRooms = autoMixRooms;
        this.role = role;
    }
}
