/*
 * Describes a user's data changes as a UserDataRequest that holds a user id and two lists of
 * key/value UserDataItem messages, one for items to set and one for items to remove. Each message
 * is built from a builder whose build copies its state, and the request's constructor also copies
 * both lists into unmodifiable lists. On the wire, writeTo emits each item in order as its own
 * serialized bytes under field 2 or 3. parseFrom decodes each such entry through UserDataItem's
 * builder and appends it, so list order survives a round trip.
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
 * A user's published resources ("userSetData").
 * Protocol-buffer messages of the RTC signalling sent over the IM link. No schema is in the
 * project: the field numbers follow the order of the fields.
 */
public final class UserDataProto {
    private UserDataProto() {
    }


    /**
     * Key and value are never null, because the builder starts them at "" and its setters refuse
     * null.
     */
    public static final class UserDataItem extends WireMessage {
        private final String key;
        private final String value;

        private UserDataItem(UserDataItemBuilder b) {
            this.key = b.key;
            this.value = b.value;
        }

        public static UserDataItemBuilder newBuilder() {
            return new UserDataItemBuilder();
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            // An item whose key and value are both empty serializes to zero bytes. UserDataRequest
            // still writes it as an entry, so it comes back as an empty item after parsing.
            if (!key.isEmpty()) {
                out.writeString(1, key);
            }
            if (!value.isEmpty()) {
                out.writeString(2, value);
            }
        }

        @Override
        public String toString() {
            return "UserDataItem{" + "key=" + key + ", " + "value=" + value + "}";
        }

        public static final class UserDataItemBuilder {
            private String key = "";
            private String value = "";

            public UserDataItemBuilder setKey(String value) {
                if (value == null) {
                    throw new NullPointerException("key");
                }
                this.key = value;
                return this;
            }

            public UserDataItemBuilder setValue(String value) {
                if (value == null) {
                    throw new NullPointerException("value");
                }
                this.value = value;
                return this;
            }

            public UserDataItem build() {
                return new UserDataItem(this);
            }

            /** Merges the fields of a serialized UserDataItem into this builder. */
            public UserDataItemBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                try {
                    CodedInputStream in = CodedInputStream.newInstance(bytes);
                    while (true) {
                        // A 0 tag at the end of the input returns the builder. When this runs on a
                        // nested entry, the input is just that entry's bytes, so the parse stops
                        // at the entry's end.
                        int tag = in.readTag();
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 0:
                                return this;
                            case 1:
                                key = in.readString();
                                break;
                            case 2:
                                value = in.readString();
                                break;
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
     * The lists here are unmodifiable copies. Changing the builder after build does not alter this
     * message, and trying to modify the list returned by getSetItemsList throws
     * UnsupportedOperationException.
     */
    public static final class UserDataRequest extends WireMessage {
        private final String userId;
        private final List<UserDataItem> setItems;
        private final List<UserDataItem> removeItems;

        private UserDataRequest(UserDataRequestBuilder b) {
            this.userId = b.userId;
            // The list is copied before it is wrapped; wrapping the builder's own list would let
            // later addSetItems calls show through the message.
            this.setItems = Collections.unmodifiableList(new ArrayList<>(b.setItems));
            this.removeItems = Collections.unmodifiableList(new ArrayList<>(b.removeItems));
        }

        public static UserDataRequestBuilder newBuilder() {
            return new UserDataRequestBuilder();
        }

        public String getUserId() {
            return userId;
        }

        public List<UserDataItem> getSetItemsList() {
            return setItems;
        }

        public int getSetItemsCount() {
            return setItems.size();
        }

        public List<UserDataItem> getRemoveItemsList() {
            return removeItems;
        }

        public int getRemoveItemsCount() {
            return removeItems.size();
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            if (!userId.isEmpty()) {
                out.writeString(1, userId);
            }
            // Each item goes out as a length-delimited field 2 entry holding its own encoding from
            // toByteArray, inherited from WireMessage. For example, two set items produce two
            // field 2 entries in list order, and an empty list writes nothing.
            for (UserDataItem v : setItems) {
                out.writeByteArray(2, v.toByteArray());
            }
            for (UserDataItem v : removeItems) {
                out.writeByteArray(3, v.toByteArray());
            }
        }

        @Override
        public String toString() {
            return "UserDataRequest{" + "userId=" + userId + ", " + "setItems=" + setItems + ", " + "removeItems=" + removeItems + "}";
        }

        public static final class UserDataRequestBuilder {
            private String userId = "";
            /**
             * These lists are final; the setters clear and refill them, so the builder keeps one
             * instance of each for its whole life.
             */
            private final List<UserDataItem> setItems = new ArrayList<>();
            private final List<UserDataItem> removeItems = new ArrayList<>();

            public UserDataRequestBuilder setUserId(String value) {
                if (value == null) {
                    throw new NullPointerException("userId");
                }
                this.userId = value;
                return this;
            }

            /**
             * Replaces the current items with the elements of values, copied in, so later changes
             * to values do not reach the builder. A null list throws NullPointerException from
             * addAll.
             */
            public UserDataRequestBuilder setSetItems(List<UserDataItem> values) {
                this.setItems.clear();
                this.setItems.addAll(values);
                return this;
            }

            /**
             * Appends to any items already present, including ones added by parseFrom.
             */
            public UserDataRequestBuilder addSetItems(UserDataItem value) {
                this.setItems.add(value);
                return this;
            }

            public UserDataRequestBuilder setRemoveItems(List<UserDataItem> values) {
                this.removeItems.clear();
                this.removeItems.addAll(values);
                return this;
            }

            public UserDataRequestBuilder addRemoveItems(UserDataItem value) {
                this.removeItems.add(value);
                return this;
            }

            public UserDataRequest build() {
                return new UserDataRequest(this);
            }

            /** Merges the fields of a serialized UserDataRequest into this builder. */
            public UserDataRequestBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                try {
                    CodedInputStream in = CodedInputStream.newInstance(bytes);
                    while (true) {
                        int tag = in.readTag();
                        // A later userId overwrites an earlier one, but each field 2 or 3 entry
                        // appends. Parsing into a builder that already has items therefore adds to
                        // them rather than replacing them.
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 0:
                                return this;
                            case 1:
                                userId = in.readString();
                                break;
                            case 2:
                                // The entry's bytes are decoded with a fresh UserDataItem builder.
                                // An error inside it propagates as InvalidProtocolBufferException
                                // and ends this whole parse, while the items appended so far stay
                                // in this builder.
                                setItems.add(UserDataItem.newBuilder().parseFrom(in.readByteArray()).build());
                                break;
                            case 3:
                                removeItems.add(UserDataItem.newBuilder().parseFrom(in.readByteArray()).build());
                                break;
                            default:
                                if (!in.skipField(tag)) {
                                    return this;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Caught before IOException so the library's own parse error is passed on
                    // without an extra wrapper.
                    throw e;
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e);
                }
            }
        }
    }
}
