package rtc.pubsub;

import app.listener.PacketHandler;

import rtc.model.ChannelProfile;

/**
 * Holds one call's fixed parameters. No field uses T; it only types the expected result.
 */
public class PubSubRequest<T> {
    public final String roomId;
    public final String userId;
    public final ChannelProfile roomType;
    public final PacketHandler options;
    public final String mediaUrl;
    public final String token;

    public PubSubRequest(String roomId, String userId, ChannelProfile roomType, String mediaUrl, String token, PacketHandler options) {
        this.roomId = roomId;
        this.userId = userId;
        this.roomType = roomType;
        this.options = options;
        this.mediaUrl = mediaUrl;
        this.token = token;
    }
}
