/*
 * Builds, encodes and decodes an invite message holding the inviter's room and user ids, an int
 * media type, a session id and an info string. Values go from InviteRequestBuilder's setters or
 * parseFrom into build(), which snapshots them into an immutable InviteRequest; writeTo then emits
 * fields 1 to 5 in ascending order. A field equal to its default, an empty string or zero, is not
 * written, and the builder starts from those same defaults, so such a field reads back unchanged
 * after decoding.
 */
package app.rtc.sdk.data;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Cross-room invite ("rtcInvite").
 * Protocol-buffer messages of the RTC signalling sent over the IM link. No schema is in the
 * project: the field numbers follow the order of the fields.
 */
public final class InviteProto {
    private InviteProto() {
    }


    /**
     * Every field is final and copied by value from the builder, so later builder changes never
     * reach a built request.
     */
    public static final class InviteRequest extends WireMessage {
        private final String inviterRoomId;
        private final String inviterUserId;
        /**
         * Sent as a signed int32 varint: small non-negative values take one byte, while a negative
         * value is sign-extended and takes ten bytes on the wire.
         */
        private final int mediaType;
        private final String inviteSessionId;
        private final String inviteInfo;

        private InviteRequest(InviteRequestBuilder b) {
            this.inviterRoomId = b.inviterRoomId;
            this.inviterUserId = b.inviterUserId;
            this.mediaType = b.mediaType;
            this.inviteSessionId = b.inviteSessionId;
            this.inviteInfo = b.inviteInfo;
        }

        public static InviteRequestBuilder newBuilder() {
            return new InviteRequestBuilder();
        }

        public String getInviterRoomId() {
            return inviterRoomId;
        }

        public String getInviterUserId() {
            return inviterUserId;
        }

        public int getMediaType() {
            return mediaType;
        }

        public String getInviteSessionId() {
            return inviteSessionId;
        }

        public String getInviteInfo() {
            return inviteInfo;
        }

        /**
         * Fields go out in order 1 to 5; for instance a request with only mediaType 2 set encodes
         * as the two bytes 24, 2, since the tag is (3 << 3) | 0 for a varint field. A request left
         * at all defaults encodes to zero bytes.
         */
        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            if (!inviterRoomId.isEmpty()) {
                out.writeString(1, inviterRoomId);
            }
            if (!inviterUserId.isEmpty()) {
                out.writeString(2, inviterUserId);
            }
            if (mediaType != 0) {
                out.writeInt32(3, mediaType);
            }
            if (!inviteSessionId.isEmpty()) {
                out.writeString(4, inviteSessionId);
            }
            if (!inviteInfo.isEmpty()) {
                out.writeString(5, inviteInfo);
            }
        }

        @Override
        public String toString() {
            return "InviteRequest{" + "inviterRoomId=" + inviterRoomId + ", " + "inviterUserId=" + inviterUserId + ", " + "mediaType=" + mediaType + ", " + "inviteSessionId=" + inviteSessionId + ", " + "inviteInfo=" + inviteInfo + "}";
        }

        public static final class InviteRequestBuilder {
            private String inviterRoomId = "";
            private String inviterUserId = "";
            private int mediaType = 0;
            private String inviteSessionId = "";
            private String inviteInfo = "";

            public InviteRequestBuilder setInviterRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException("inviterRoomId");
                }
                this.inviterRoomId = value;
                return this;
            }

            public InviteRequestBuilder setInviterUserId(String value) {
                if (value == null) {
                    throw new NullPointerException("inviterUserId");
                }
                this.inviterUserId = value;
                return this;
            }

            /**
             * No range check: any int is accepted, and zero means the field is left off the wire.
             */
            public InviteRequestBuilder setMediaType(int value) {
                this.mediaType = value;
                return this;
            }

            public InviteRequestBuilder setInviteSessionId(String value) {
                if (value == null) {
                    throw new NullPointerException("inviteSessionId");
                }
                this.inviteSessionId = value;
                return this;
            }

            public InviteRequestBuilder setInviteInfo(String value) {
                if (value == null) {
                    throw new NullPointerException("inviteInfo");
                }
                this.inviteInfo = value;
                return this;
            }

            public InviteRequest build() {
                return new InviteRequest(this);
            }

            /** Merges the fields of a serialized InviteRequest into this builder. */
            public InviteRequestBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                // Loops over tags until readTag yields 0 at the end of the array, and the switch
                // picks the field by number alone. A field number seen twice keeps its last value,
                // and fields absent from the input keep whatever the builder already held, so
                // parsing merges into earlier setter calls instead of resetting them.
                try {
                    CodedInputStream in = CodedInputStream.newInstance(bytes);
                    while (true) {
                        int tag = in.readTag();
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 0:
                                return this;
                            case 1:
                                inviterRoomId = in.readString();
                                break;
                            case 2:
                                inviterUserId = in.readString();
                                break;
                            case 3:
                                // readInt32 keeps the low 32 bits of the varint, so the ten-byte
                                // form writeTo uses for a negative mediaType decodes back to the
                                // same negative int.
                                mediaType = in.readInt32();
                                break;
                            case 4:
                                inviteSessionId = in.readString();
                                break;
                            case 5:
                                inviteInfo = in.readString();
                                break;
                            default:
                                // An end-group tag makes skipField return false, which ends the
                                // parse with the fields read so far.
                                if (!in.skipField(tag)) {
                                    return this;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Caught before IOException because it is a subclass; rethrowing keeps its own
                    // message, while other I/O failures are wrapped into this same checked type.
                    throw e;
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e);
                }
            }
        }
    }
}
