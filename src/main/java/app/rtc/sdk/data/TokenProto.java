/*
 * Holds the two token messages: a TokenRequest with two int32 fields and a TokenResponse with one
 * string field, each an immutable value built from its own builder. build copies the builder's
 * fields into the message. writeTo emits fields 1 and 2 for the request, or field 1 for the
 * response, only when they differ from 0 or "", and each builder's parseFrom reads the same
 * numbers back. Because defaults stay off the wire, a TokenRequest with both fields 0 serializes
 * to no bytes and parses back to the same values.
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
 * Token request ("rtcToken") and reply.
 * Protocol-buffer messages of the RTC signalling sent over the IM link. No schema is in the
 * project: the field numbers follow the order of the fields.
 */
public final class TokenProto {
    private TokenProto() {
    }


    /**
     * Both fields are plain ints copied from the builder, with no check on their range.
     */
    public static final class TokenRequest extends WireMessage {
        private final int roomType;
        private final int mediaType;

        private TokenRequest(TokenRequestBuilder b) {
            this.roomType = b.roomType;
            this.mediaType = b.mediaType;
        }

        public static TokenRequestBuilder newBuilder() {
            return new TokenRequestBuilder();
        }

        public int getRoomType() {
            return roomType;
        }

        public int getMediaType() {
            return mediaType;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            // With roomType 1 and mediaType 2 the output is 0x08 0x01 0x10 0x02: the tag for field
            // 1 (1 << 3) and its value, then the tag for field 2 (2 << 3) and its value. Zero
            // values are skipped, and a negative value takes ten bytes.
            if (roomType != 0) {
                out.writeInt32(1, roomType);
            }
            if (mediaType != 0) {
                out.writeInt32(2, mediaType);
            }
        }

        @Override
        public String toString() {
            return "TokenRequest{" + "roomType=" + roomType + ", " + "mediaType=" + mediaType + "}";
        }

        public static final class TokenRequestBuilder {
            private int roomType = 0;
            private int mediaType = 0;

            public TokenRequestBuilder setRoomType(int value) {
                this.roomType = value;
                return this;
            }

            public TokenRequestBuilder setMediaType(int value) {
                this.mediaType = value;
                return this;
            }

            public TokenRequest build() {
                return new TokenRequest(this);
            }

            /** Merges the fields of a serialized TokenRequest into this builder. */
            public TokenRequestBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                try {
                    CodedInputStream in = CodedInputStream.newInstance(bytes);
                    while (true) {
                        // readTag yields 0 once the input is used up, which reaches case 0 and
                        // returns. skipField returns false on an end-group tag, which also ends
                        // the parse.
                        int tag = in.readTag();
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 0:
                                return this;
                            case 1:
                                // A repeated field 1 or 2 overwrites the value read earlier, so
                                // the last occurrence in the bytes wins.
                                roomType = in.readInt32();
                                break;
                            case 2:
                                mediaType = in.readInt32();
                                break;
                            // Fields other than 1 and 2 are skipped, so extra data does not fail
                            // the parse.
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

    /**
     * The token is never null: the builder default is "" and setToken refuses null, which the
     * isEmpty check in writeTo depends on.
     */
    public static final class TokenResponse extends WireMessage {
        private final String token;

        private TokenResponse(TokenResponseBuilder b) {
            this.token = b.token;
        }

        public static TokenResponseBuilder newBuilder() {
            return new TokenResponseBuilder();
        }

        public String getToken() {
            return token;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            // An empty token writes nothing, so the reply serializes to zero bytes and parses back
            // with token "".
            if (!token.isEmpty()) {
                out.writeString(1, token);
            }
        }

        @Override
        public String toString() {
            return "TokenResponse{" + "token=" + token + "}";
        }

        public static final class TokenResponseBuilder {
            private String token = "";

            public TokenResponseBuilder setToken(String value) {
                if (value == null) {
                    throw new NullPointerException("token");
                }
                this.token = value;
                return this;
            }

            public TokenResponse build() {
                return new TokenResponse(this);
            }

            /** Merges the fields of a serialized TokenResponse into this builder. */
            public TokenResponseBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                try {
                    CodedInputStream in = CodedInputStream.newInstance(bytes);
                    while (true) {
                        int tag = in.readTag();
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 0:
                                return this;
                            case 1:
                                // A later field 1 overwrites an earlier one, so the last token in
                                // the bytes is the one kept.
                                token = in.readString();
                                break;
                            default:
                                // Unknown fields are skipped; only an end-group tag, for which
                                // skipField returns false, stops the parse early.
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
