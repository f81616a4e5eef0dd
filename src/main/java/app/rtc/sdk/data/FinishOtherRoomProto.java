/*
 * Builds, encodes and decodes one message holding a room id, a main user id, an info string and a
 * repeated list of key strings. A caller fills a FinishOtherRoomRequestBuilder through its setters
 * or through parseFrom, then build() copies those values into an immutable request whose writeTo
 * emits fields 1 to 4 in ascending order. Empty strings are left off the wire and the builder
 * starts from empty strings, so an omitted field reads back as empty after decoding.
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
 * End of a cross-room session ("rtcEndInvite").
 * Protocol-buffer messages of the RTC signalling sent over the IM link. No schema is in the
 * project: the field numbers follow the order of the fields.
 */
public final class FinishOtherRoomProto {
    private FinishOtherRoomProto() {
    }


    /**
     * The strings here are never null, because every builder setter rejects null, each builder
     * field starts as an empty string, and readString returns a string.
     */
    public static final class FinishOtherRoomRequest extends WireMessage {
        private final String roomId;
        private final String mainUserId;
        private final String info;
        private final List<String> keys;

        private FinishOtherRoomRequest(FinishOtherRoomRequestBuilder b) {
            this.roomId = b.roomId;
            this.mainUserId = b.mainUserId;
            this.info = b.info;
            // Copies the builder's list before wrapping it, so keys added to the builder after
            // build() do not show up in this message and the builder can be reused.
            this.keys = Collections.unmodifiableList(new ArrayList<>(b.keys));
        }

        public static FinishOtherRoomRequestBuilder newBuilder() {
            return new FinishOtherRoomRequestBuilder();
        }

        public String getRoomId() {
            return roomId;
        }

        public String getMainUserId() {
            return mainUserId;
        }

        public String getInfo() {
            return info;
        }

        public List<String> getKeysList() {
            return keys;
        }

        public int getKeysCount() {
            return keys.size();
        }

        /**
         * Each key is written as its own field-4 record in list order, even when empty; for
         * example keys ["a", ""] give two records, each starting with tag byte 34, which is (4 <<
         * 3) | 2 for a length-delimited field, the second with length 0. The three scalar strings
         * are dropped when empty.
         */
        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            if (!roomId.isEmpty()) {
                out.writeString(1, roomId);
            }
            if (!mainUserId.isEmpty()) {
                out.writeString(2, mainUserId);
            }
            if (!info.isEmpty()) {
                out.writeString(3, info);
            }
            for (String v : keys) {
                out.writeString(4, v);
            }
        }

        @Override
        public String toString() {
            return "FinishOtherRoomRequest{" + "roomId=" + roomId + ", " + "mainUserId=" + mainUserId + ", " + "info=" + info + ", " + "keys=" + keys + "}";
        }

        public static final class FinishOtherRoomRequestBuilder {
            private String roomId = "";
            private String mainUserId = "";
            private String info = "";
            private final List<String> keys = new ArrayList<>();

            public FinishOtherRoomRequestBuilder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException("roomId");
                }
                this.roomId = value;
                return this;
            }

            public FinishOtherRoomRequestBuilder setMainUserId(String value) {
                if (value == null) {
                    throw new NullPointerException("mainUserId");
                }
                this.mainUserId = value;
                return this;
            }

            public FinishOtherRoomRequestBuilder setInfo(String value) {
                if (value == null) {
                    throw new NullPointerException("info");
                }
                this.info = value;
                return this;
            }

            /**
             * Replaces rather than appends: the current keys are cleared first, then every element
             * of values is copied in order.
             */
            public FinishOtherRoomRequestBuilder setKeys(List<String> values) {
                this.keys.clear();
                this.keys.addAll(values);
                return this;
            }

            /**
             * Appends one key; repeated calls keep their order, which is the order writeTo emits
             * them in.
             */
            public FinishOtherRoomRequestBuilder addKeys(String value) {
                this.keys.add(value);
                return this;
            }

            public FinishOtherRoomRequest build() {
                return new FinishOtherRoomRequest(this);
            }

            /** Merges the fields of a serialized FinishOtherRoomRequest into this builder. */
            public FinishOtherRoomRequestBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                // Reads tags until readTag returns 0 at the end of the bytes. Scalar fields
                // overwrite, so if field 1 appears twice the last value wins, while each field-4
                // record is appended after any keys already in the builder; parsing the same bytes
                // twice into one builder therefore doubles the keys. Unknown field numbers are
                // skipped and not kept.
                try {
                    CodedInputStream in = CodedInputStream.newInstance(bytes);
                    while (true) {
                        int tag = in.readTag();
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 0:
                                return this;
                            case 1:
                                roomId = in.readString();
                                break;
                            case 2:
                                mainUserId = in.readString();
                                break;
                            case 3:
                                info = in.readString();
                                break;
                            case 4:
                                keys.add(in.readString());
                                break;
                            default:
                                // skipField returns false for an end-group tag, which here ends
                                // the parse just as end of input does.
                                if (!in.skipField(tag)) {
                                    return this;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // InvalidProtocolBufferException extends IOException, so it has to be caught
                    // first to be rethrown unchanged; any other IOException is wrapped, and
                    // callers only ever see the one checked type.
                    throw e;
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e);
                }
            }
        }
    }
}
