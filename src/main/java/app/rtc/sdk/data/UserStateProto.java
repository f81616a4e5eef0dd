/*
 * Wraps the user-state query as a UserStateRequest that carries one user id, built through
 * UserStateRequestBuilder and serialized by writeTo as string field 1. parseFrom on the builder
 * reads field 1 back and skips any other field number; an empty id is left off the wire and comes
 * back as "".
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
 * User state query ("rtcUserState").
 * Protocol-buffer messages of the RTC signalling sent over the IM link. No schema is in the
 * project: the field numbers follow the order of the fields.
 */
public final class UserStateProto {
    private UserStateProto() {
    }


    /**
     * userId is never null: the builder defaults it to "" and setUserId refuses null, which the
     * isEmpty check in writeTo relies on.
     */
    public static final class UserStateRequest extends WireMessage {
        private final String userId;

        private UserStateRequest(UserStateRequestBuilder b) {
            this.userId = b.userId;
        }

        public static UserStateRequestBuilder newBuilder() {
            return new UserStateRequestBuilder();
        }

        public String getUserId() {
            return userId;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            // A user id "u1" encodes as 0x0A (field 1 << 3 | wire type 2), then 0x02, then the two
            // UTF-8 bytes; an empty id writes nothing.
            if (!userId.isEmpty()) {
                out.writeString(1, userId);
            }
        }

        @Override
        public String toString() {
            return "UserStateRequest{" + "userId=" + userId + "}";
        }

        public static final class UserStateRequestBuilder {
            private String userId = "";

            /**
             * Rejecting null keeps the invariant writeTo needs; use "" to leave the id unset.
             */
            public UserStateRequestBuilder setUserId(String value) {
                if (value == null) {
                    throw new NullPointerException("userId");
                }
                this.userId = value;
                return this;
            }

            public UserStateRequest build() {
                return new UserStateRequest(this);
            }

            /** Merges the fields of a serialized UserStateRequest into this builder. */
            public UserStateRequestBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                try {
                    CodedInputStream in = CodedInputStream.newInstance(bytes);
                    while (true) {
                        // The loop ends on a 0 tag at the end of the input, or when skipField
                        // meets an end-group tag. A later field 1 overwrites an earlier one.
                        int tag = in.readTag();
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 0:
                                return this;
                            case 1:
                                userId = in.readString();
                                break;
                            default:
                                if (!in.skipField(tag)) {
                                    return this;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Caught before IOException so it is rethrown without an extra wrapper, while
                    // other I/O errors are converted to this one checked type.
                    throw e;
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e);
                }
            }
        }
    }
}
