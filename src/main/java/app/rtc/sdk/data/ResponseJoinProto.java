/*
 * Holds the invite-answer message as an immutable value with a builder. Callers fill a
 * ResponseJoinRequestBuilder through its setters or parseFrom, then call build, which copies the
 * builder's fields into a ResponseJoinRequest. The message's writeTo emits each non-default field
 * as a protocol-buffer field numbered 1 to 7, and parseFrom reads the same numbers back, so the
 * two must stay in step when a field is added or renumbered. Zero and empty values are left off
 * the wire and come back as the builder's defaults, so after a round trip an unset field and one
 * set to 0 or "" look the same.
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
 * Answer to a cross-room invite ("rtcInviteAnswer").
 * Protocol-buffer messages of the RTC signalling sent over the IM link. No schema is in the
 * project: the field numbers follow the order of the fields.
 */
public final class ResponseJoinProto {
    /**
     * Private, so no code outside this class can create an instance; the class only groups the
     * nested message.
     */
    private ResponseJoinProto() {
    }


    /**
     * Immutable once built, and its fields come only from a builder. Every String field is
     * non-null because the builder defaults are empty strings, each setter rejects null and
     * readString in parseFrom returns a string.
     */
    public static final class ResponseJoinRequest extends WireMessage {
        private final int multiRoom;
        private final String inviterUserId;
        private final String inviterRoomId;
        private final String inviteSessionId;
        private final String inviteInfo;
        private final String multiRoomKey;
        private final String multiRoomValue;

        private ResponseJoinRequest(ResponseJoinRequestBuilder b) {
            this.multiRoom = b.multiRoom;
            this.inviterUserId = b.inviterUserId;
            this.inviterRoomId = b.inviterRoomId;
            this.inviteSessionId = b.inviteSessionId;
            this.inviteInfo = b.inviteInfo;
            this.multiRoomKey = b.multiRoomKey;
            this.multiRoomValue = b.multiRoomValue;
        }

        public static ResponseJoinRequestBuilder newBuilder() {
            return new ResponseJoinRequestBuilder();
        }

        public int getMultiRoom() {
            return multiRoom;
        }

        public String getInviterUserId() {
            return inviterUserId;
        }

        public String getInviterRoomId() {
            return inviterRoomId;
        }

        public String getInviteSessionId() {
            return inviteSessionId;
        }

        public String getInviteInfo() {
            return inviteInfo;
        }

        public String getMultiRoomKey() {
            return multiRoomKey;
        }

        public String getMultiRoomValue() {
            return multiRoomValue;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            // Fields equal to their default are skipped. For example, multiRoom 1 writes the tag
            // byte 0x08 (field 1 << 3, wire type 0) and then 0x01, while multiRoom 0 writes
            // nothing; a negative multiRoom takes a ten-byte varint.
            if (multiRoom != 0) {
                out.writeInt32(1, multiRoom);
            }
            // Strings are written as UTF-8 after a length prefix, so an inviterUserId of "ab"
            // becomes 0x12 (field 2 << 3 | wire type 2), then 0x02, then the two bytes. The
            // isEmpty checks rely on the builder never storing null.
            if (!inviterUserId.isEmpty()) {
                out.writeString(2, inviterUserId);
            }
            if (!inviterRoomId.isEmpty()) {
                out.writeString(3, inviterRoomId);
            }
            if (!inviteSessionId.isEmpty()) {
                out.writeString(4, inviteSessionId);
            }
            if (!inviteInfo.isEmpty()) {
                out.writeString(5, inviteInfo);
            }
            if (!multiRoomKey.isEmpty()) {
                out.writeString(6, multiRoomKey);
            }
            if (!multiRoomValue.isEmpty()) {
                out.writeString(7, multiRoomValue);
            }
        }

        @Override
        public String toString() {
            // Prints every field, defaults included, so it shows values that writeTo would leave
            // out.
            return "ResponseJoinRequest{" + "multiRoom=" + multiRoom + ", " + "inviterUserId=" + inviterUserId + ", " + "inviterRoomId=" + inviterRoomId + ", " + "inviteSessionId=" + inviteSessionId + ", " + "inviteInfo=" + inviteInfo + ", " + "multiRoomKey=" + multiRoomKey + ", " + "multiRoomValue=" + multiRoomValue + "}";
        }

        public static final class ResponseJoinRequestBuilder {
            /**
             * These defaults match what writeTo omits, so a fresh builder builds a message that
             * serializes to zero bytes.
             */
            private int multiRoom = 0;
            private String inviterUserId = "";
            private String inviterRoomId = "";
            private String inviteSessionId = "";
            private String inviteInfo = "";
            private String multiRoomKey = "";
            private String multiRoomValue = "";

            public ResponseJoinRequestBuilder setMultiRoom(int value) {
                this.multiRoom = value;
                return this;
            }

            /**
             * Null is refused so that the isEmpty checks in writeTo cannot fail; pass "" to clear
             * the field.
             */
            public ResponseJoinRequestBuilder setInviterUserId(String value) {
                if (value == null) {
                    throw new NullPointerException("inviterUserId");
                }
                this.inviterUserId = value;
                return this;
            }

            public ResponseJoinRequestBuilder setInviterRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException("inviterRoomId");
                }
                this.inviterRoomId = value;
                return this;
            }

            public ResponseJoinRequestBuilder setInviteSessionId(String value) {
                if (value == null) {
                    throw new NullPointerException("inviteSessionId");
                }
                this.inviteSessionId = value;
                return this;
            }

            public ResponseJoinRequestBuilder setInviteInfo(String value) {
                if (value == null) {
                    throw new NullPointerException("inviteInfo");
                }
                this.inviteInfo = value;
                return this;
            }

            public ResponseJoinRequestBuilder setMultiRoomKey(String value) {
                if (value == null) {
                    throw new NullPointerException("multiRoomKey");
                }
                this.multiRoomKey = value;
                return this;
            }

            public ResponseJoinRequestBuilder setMultiRoomValue(String value) {
                if (value == null) {
                    throw new NullPointerException("multiRoomValue");
                }
                this.multiRoomValue = value;
                return this;
            }

            /**
             * The builder stays usable after build, and later setter calls do not change a message
             * already built, because the constructor copies each field's current value.
             */
            public ResponseJoinRequest build() {
                return new ResponseJoinRequest(this);
            }

            /** Merges the fields of a serialized ResponseJoinRequest into this builder. */
            public ResponseJoinRequestBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                try {
                    // Reads tags until readTag returns 0, which the library does at the end of the
                    // input. That case, and an end-group tag (for which skipField returns false),
                    // both end the loop and return this builder.
                    CodedInputStream in = CodedInputStream.newInstance(bytes);
                    while (true) {
                        int tag = in.readTag();
                        // Dispatch is on the field number alone. A field seen twice keeps its last
                        // value, and fields already set on the builder but absent from the bytes
                        // keep their earlier values, which is what makes this a merge.
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 0:
                                return this;
                            case 1:
                                multiRoom = in.readInt32();
                                break;
                            case 2:
                                inviterUserId = in.readString();
                                break;
                            case 3:
                                inviterRoomId = in.readString();
                                break;
                            case 4:
                                inviteSessionId = in.readString();
                                break;
                            case 5:
                                inviteInfo = in.readString();
                                break;
                            case 6:
                                multiRoomKey = in.readString();
                                break;
                            case 7:
                                multiRoomValue = in.readString();
                                break;
                            // Unknown field numbers are skipped rather than rejected, so bytes
                            // carrying extra fields still parse.
                            default:
                                if (!in.skipField(tag)) {
                                    return this;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e;
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e);
                }
            }
        }
    }
}
