/*
 * Encodes and decodes a pull request made of a room id and a long version, and a reply made of an
 * int count and a list of key/value items. Each message is filled through its builder's setters or
 * parseFrom and frozen by build(); writeTo emits only non-default fields in number order, with
 * every reply item written as a length-delimited record of its own encoded bytes. Decoding the
 * reply parses each item record with a fresh KvItem builder and appends it to the list.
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
 * Room key/value pull ("rtcPullKv") request and reply.
 * Protocol-buffer messages of the RTC signalling sent over the IM link. No schema is in the
 * project: the field numbers follow the order of the fields.
 */
public final class PullKvProto {
    private PullKvProto() {
    }


    /**
     * Both fields have defaults, empty room id and version 0, that are left off the wire, so a
     * request left at defaults encodes to zero bytes.
     */
    public static final class PullKvRequest extends WireMessage {
        private final String roomId;
        /**
         * Written as an int64 varint: for example version 300 encodes as tag 16 then bytes 172, 2,
         * low seven bits first; a negative version takes ten bytes.
         */
        private final long version;

        private PullKvRequest(PullKvRequestBuilder b) {
            this.roomId = b.roomId;
            this.version = b.version;
        }

        public static PullKvRequestBuilder newBuilder() {
            return new PullKvRequestBuilder();
        }

        public String getRoomId() {
            return roomId;
        }

        public long getVersion() {
            return version;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            if (!roomId.isEmpty()) {
                out.writeString(1, roomId);
            }
            if (version != 0) {
                out.writeInt64(2, version);
            }
        }

        @Override
        public String toString() {
            return "PullKvRequest{" + "roomId=" + roomId + ", " + "version=" + version + "}";
        }

        public static final class PullKvRequestBuilder {
            private String roomId = "";
            private long version = 0L;

            public PullKvRequestBuilder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException("roomId");
                }
                this.roomId = value;
                return this;
            }

            public PullKvRequestBuilder setVersion(long value) {
                this.version = value;
                return this;
            }

            public PullKvRequest build() {
                return new PullKvRequest(this);
            }

            /** Merges the fields of a serialized PullKvRequest into this builder. */
            public PullKvRequestBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                // Reads tags until the end of the bytes; a room id or version given more than once
                // keeps the last value, and skipped unknown fields are not kept.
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
                                version = in.readInt64();
                                break;
                            default:
                                if (!in.skipField(tag)) {
                                    return this;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrown unchanged; it must precede the IOException catch because it is a
                    // subclass of it.
                    throw e;
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e);
                }
            }
        }
    }

    /**
     * Same wire layout as KvEntry in JoinRoomProto, string field 1 for the key and string field 2
     * for the value, so bytes written by one decode as the other.
     */
    public static final class KvItem extends WireMessage {
        private final String key;
        private final String value;

        private KvItem(KvItemBuilder b) {
            this.key = b.key;
            this.value = b.value;
        }

        public static KvItemBuilder newBuilder() {
            return new KvItemBuilder();
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        /**
         * An empty key or value is omitted; an item with both empty encodes to nothing, yet inside
         * a reply it still yields a zero-length field-2 record.
         */
        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            if (!key.isEmpty()) {
                out.writeString(1, key);
            }
            if (!value.isEmpty()) {
                out.writeString(2, value);
            }
        }

        @Override
        public String toString() {
            return "KvItem{" + "key=" + key + ", " + "value=" + value + "}";
        }

        public static final class KvItemBuilder {
            private String key = "";
            private String value = "";

            public KvItemBuilder setKey(String value) {
                if (value == null) {
                    throw new NullPointerException("key");
                }
                this.key = value;
                return this;
            }

            public KvItemBuilder setValue(String value) {
                if (value == null) {
                    throw new NullPointerException("value");
                }
                this.value = value;
                return this;
            }

            public KvItem build() {
                return new KvItem(this);
            }

            /** Merges the fields of a serialized KvItem into this builder. */
            public KvItemBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                // Stops at end of input, where readTag gives 0; a repeated key or value keeps the
                // last string read.
                try {
                    CodedInputStream in = CodedInputStream.newInstance(bytes);
                    while (true) {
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
     * count is its own field on the wire and is never computed from data; getDataCount is the list
     * size, and nothing here keeps the two equal.
     */
    public static final class PullKvResponse extends WireMessage {
        private final int count;
        private final List<KvItem> data;

        private PullKvResponse(PullKvResponseBuilder b) {
            this.count = b.count;
            this.data = Collections.unmodifiableList(new ArrayList<>(b.data));
        }

        public static PullKvResponseBuilder newBuilder() {
            return new PullKvResponseBuilder();
        }

        public int getCount() {
            return count;
        }

        public List<KvItem> getDataList() {
            return data;
        }

        public int getDataCount() {
            return data.size();
        }

        /**
         * Writes count only when non-zero, then each item as a field-2 record in list order; e.g.
         * count 0 with one item whose key is "k" gives bytes 18, 3, 10, 1, 107, the inner three
         * bytes being the item's own encoding.
         */
        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            if (count != 0) {
                out.writeInt32(1, count);
            }
            for (KvItem v : data) {
                out.writeByteArray(2, v.toByteArray());
            }
        }

        @Override
        public String toString() {
            return "PullKvResponse{" + "count=" + count + ", " + "data=" + data + "}";
        }

        public static final class PullKvResponseBuilder {
            private int count = 0;
            private final List<KvItem> data = new ArrayList<>();

            public PullKvResponseBuilder setCount(int value) {
                this.count = value;
                return this;
            }

            /**
             * Clears the current items first, then copies values in order; an empty list leaves
             * the reply with no items.
             */
            public PullKvResponseBuilder setData(List<KvItem> values) {
                this.data.clear();
                this.data.addAll(values);
                return this;
            }

            public PullKvResponseBuilder addData(KvItem value) {
                this.data.add(value);
                return this;
            }

            public PullKvResponse build() {
                return new PullKvResponse(this);
            }

            /** Merges the fields of a serialized PullKvResponse into this builder. */
            public PullKvResponseBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                // Each field-2 record is decoded by its own KvItem parse and appended, and a
                // repeated count keeps the last value seen. Parsing into a builder that already
                // holds items adds the new ones after them.
                try {
                    CodedInputStream in = CodedInputStream.newInstance(bytes);
                    while (true) {
                        int tag = in.readTag();
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 0:
                                return this;
                            case 1:
                                count = in.readInt32();
                                break;
                            case 2:
                                // A malformed item throws from the inner parse and the exception
                                // leaves this method, so no reply is returned, but items appended
                                // before the failure stay in the builder.
                                data.add(KvItem.newBuilder().parseFrom(in.readByteArray()).build());
                                break;
                            default:
                                if (!in.skipField(tag)) {
                                    return this;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Caught before IOException because it is a subclass; other I/O errors are
                    // wrapped into this same type.
                    throw e;
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e);
                }
            }
        }
    }
}
