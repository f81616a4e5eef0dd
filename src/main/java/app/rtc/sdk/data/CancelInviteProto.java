/*
 * Holds the request that cancels a cross-room invite, built through a builder and written with
 * protobuf's coded streams. A request names the invitee user and room, free invite info and the
 * invite's session id, as string fields 1 to 4. The builder's parseFrom merges wire bytes into a
 * builder, and build() copies the current values into an immutable request whose writeTo emits the
 * fields.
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
 * Cancel of a cross-room invite ("rtcCancelInvite").
 * Protocol-buffer messages of the RTC signalling sent over the IM link. No schema is in the
 * project: the field numbers follow the order of the fields.
 */
public final class CancelInviteProto {
    /**
     * Private constructor: the class only groups the message types.
     */
    private CancelInviteProto() {
    }


    public static final class CancelInviteRequest extends WireMessage {
        private final String inviteeUserId;
        private final String inviteeRoomId;
        private final String inviteInfo;
        private final String inviteSessionId;

        /**
         * Copies the builder's current values, so later builder changes do not alter a built
         * request.
         */
        private CancelInviteRequest(CancelInviteRequestBuilder b) {
            this.inviteeUserId = b.inviteeUserId;
            this.inviteeRoomId = b.inviteeRoomId;
            this.inviteInfo = b.inviteInfo;
            this.inviteSessionId = b.inviteSessionId;
        }

        public static CancelInviteRequestBuilder newBuilder() {
            return new CancelInviteRequestBuilder();
        }

        public String getInviteeUserId() {
            return inviteeUserId;
        }

        public String getInviteeRoomId() {
            return inviteeRoomId;
        }

        public String getInviteInfo() {
            return inviteInfo;
        }

        public String getInviteSessionId() {
            return inviteSessionId;
        }

        /**
         * Empty strings are left out, as in proto3, and a reader then keeps its "" default, so
         * empty and absent look the same. For example, with only user id "u1" and session "s1"
         * set, only fields 1 and 4 are written.
         */
        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            if (!inviteeUserId.isEmpty()) {
                out.writeString(1, inviteeUserId);
            }
            if (!inviteeRoomId.isEmpty()) {
                out.writeString(2, inviteeRoomId);
            }
            if (!inviteInfo.isEmpty()) {
                out.writeString(3, inviteInfo);
            }
            if (!inviteSessionId.isEmpty()) {
                out.writeString(4, inviteSessionId);
            }
        }

        @Override
        public String toString() {
            return "CancelInviteRequest{" + "inviteeUserId=" + inviteeUserId + ", " + "inviteeRoomId=" + inviteeRoomId + ", " + "inviteInfo=" + inviteInfo + ", " + "inviteSessionId=" + inviteSessionId + "}";
        }

        public static final class CancelInviteRequestBuilder {
            /**
             * These start as empty strings and the setters reject null, so writeTo can call
             * isEmpty on every field.
             */
            private String inviteeUserId = "";
            private String inviteeRoomId = "";
            private String inviteInfo = "";
            private String inviteSessionId = "";

            public CancelInviteRequestBuilder setInviteeUserId(String value) {
                if (value == null) {
                    throw new NullPointerException("inviteeUserId");
                }
                this.inviteeUserId = value;
                return this;
            }

            public CancelInviteRequestBuilder setInviteeRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException("inviteeRoomId");
                }
                this.inviteeRoomId = value;
                return this;
            }

            public CancelInviteRequestBuilder setInviteInfo(String value) {
                if (value == null) {
                    throw new NullPointerException("inviteInfo");
                }
                this.inviteInfo = value;
                return this;
            }

            public CancelInviteRequestBuilder setInviteSessionId(String value) {
                if (value == null) {
                    throw new NullPointerException("inviteSessionId");
                }
                this.inviteSessionId = value;
                return this;
            }

            /**
             * Can be called more than once; each call snapshots the builder as it stands.
             */
            public CancelInviteRequest build() {
                return new CancelInviteRequest(this);
            }

            /** Merges the fields of a serialized CancelInviteRequest into this builder. */
            public CancelInviteRequestBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                // Reads tags until readTag returns 0 at end of input. Fields absent from the bytes
                // keep the builder's current values, and a field number that appears twice
                // overwrites the earlier value, so the last one wins.
                try {
                    CodedInputStream in = CodedInputStream.newInstance(bytes);
                    while (true) {
                        int tag = in.readTag();
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 0:
                                return this;
                            case 1:
                                inviteeUserId = in.readString();
                                break;
                            case 2:
                                inviteeRoomId = in.readString();
                                break;
                            case 3:
                                inviteInfo = in.readString();
                                break;
                            case 4:
                                inviteSessionId = in.readString();
                                break;
                            // Unknown field numbers are skipped; skipField returns false on an
                            // end-group tag, which ends parsing here.
                            default:
                                if (!in.skipField(tag)) {
                                    return this;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Protobuf format errors pass through unchanged, and other I/O errors are
                    // wrapped, so callers handle one exception type.
                    throw e;
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e);
                }
            }
        }
    }
}
