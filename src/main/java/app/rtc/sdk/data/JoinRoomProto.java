/*
 * Defines a key/value pair message and three messages built on it: a join request that may carry
 * one pair, a per-user stream holding a list of pairs, and a join reply holding pair and stream
 * lists. Each message has a builder that gathers values from setters or parseFrom, a build() that
 * freezes them, and a writeTo that emits non-default fields in number order. A nested message goes
 * on the wire as a length-delimited field containing its own encoded bytes, and parseFrom decodes
 * those bytes with a fresh builder of the nested type, so decoding a reply descends through
 * streams into their pairs.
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
 * Room join ("rtcRJoin_data") request and reply.
 * Protocol-buffer messages of the RTC signalling sent over the IM link. No schema is in the
 * project: the field numbers follow the order of the fields.
 */
public final class JoinRoomProto {
    private JoinRoomProto() {
    }


    /**
     * Two string fields numbered 1 and 2, neither ever null; an entry whose key and value are both
     * empty encodes to zero bytes, yet still counts as one element when placed in a list.
     */
    public static final class KvEntry extends WireMessage {
        private final String key;
        private final String value;

        private KvEntry(KvEntryBuilder b) {
            this.key = b.key;
            this.value = b.value;
        }

        public static KvEntryBuilder newBuilder() {
            return new KvEntryBuilder();
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        /**
         * Example: key "a" with an empty value encodes as bytes 10, 1, 97, that is tag (1 << 3) |
         * 2, length 1, then the UTF-8 byte of 'a'; the empty value adds nothing.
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
            return "KvEntry{" + "key=" + key + ", " + "value=" + value + "}";
        }

        public static final class KvEntryBuilder {
            private String key = "";
            private String value = "";

            public KvEntryBuilder setKey(String value) {
                if (value == null) {
                    throw new NullPointerException("key");
                }
                this.key = value;
                return this;
            }

            public KvEntryBuilder setValue(String value) {
                if (value == null) {
                    throw new NullPointerException("value");
                }
                this.value = value;
                return this;
            }

            public KvEntry build() {
                return new KvEntry(this);
            }

            /** Merges the fields of a serialized KvEntry into this builder. */
            public KvEntryBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                // Stops when readTag gives 0 at end of input; a repeated field 1 or 2 keeps the
                // last string read, and unknown numbers are skipped without being kept.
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
                    // Rethrown as is; being a subclass of IOException, it must come before the
                    // wrapping catch below.
                    throw e;
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e);
                }
            }
        }
    }

    /**
     * Only the nested data field can be null: it stays null unless setData was called or field 3
     * was decoded, and null means field 3 is omitted.
     */
    public static final class JoinRoomRequest extends WireMessage {
        private final int roomType;
        private final int liveType;
        /**
         * getData returns this null when the entry is absent, so callers must check it before
         * reading the key or value.
         */
        private final KvEntry data;
        /**
         * Written only when true, since false is the default and a missing field 4 decodes as
         * false.
         */
        private final boolean live;

        private JoinRoomRequest(JoinRoomRequestBuilder b) {
            this.roomType = b.roomType;
            this.liveType = b.liveType;
            this.data = b.data;
            this.live = b.live;
        }

        public static JoinRoomRequestBuilder newBuilder() {
            return new JoinRoomRequestBuilder();
        }

        public int getRoomType() {
            return roomType;
        }

        public int getLiveType() {
            return liveType;
        }

        public KvEntry getData() {
            return data;
        }

        public boolean getLive() {
            return live;
        }

        /**
         * The nested entry is first encoded into its own byte array, then written as field 3 with
         * a length prefix. For example roomType 1 with live true and nothing else gives bytes 8,
         * 1, 32, 1, the tags being (1 << 3) and (4 << 3) for varint fields.
         */
        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            if (roomType != 0) {
                out.writeInt32(1, roomType);
            }
            if (liveType != 0) {
                out.writeInt32(2, liveType);
            }
            if (data != null) {
                out.writeByteArray(3, data.toByteArray());
            }
            if (live) {
                out.writeBool(4, live);
            }
        }

        @Override
        public String toString() {
            return "JoinRoomRequest{" + "roomType=" + roomType + ", " + "liveType=" + liveType + ", " + "data=" + data + ", " + "live=" + live + "}";
        }

        public static final class JoinRoomRequestBuilder {
            private int roomType = 0;
            private int liveType = 0;
            private KvEntry data;
            private boolean live = false;

            public JoinRoomRequestBuilder setRoomType(int value) {
                this.roomType = value;
                return this;
            }

            public JoinRoomRequestBuilder setLiveType(int value) {
                this.liveType = value;
                return this;
            }

            /**
             * Rejects null, so once an entry is set the builder has no way back to an absent field
             * 3.
             */
            public JoinRoomRequestBuilder setData(KvEntry value) {
                if (value == null) {
                    throw new NullPointerException("data");
                }
                this.data = value;
                return this;
            }

            public JoinRoomRequestBuilder setLive(boolean value) {
                this.live = value;
                return this;
            }

            public JoinRoomRequest build() {
                return new JoinRoomRequest(this);
            }

            /** Merges the fields of a serialized JoinRoomRequest into this builder. */
            public JoinRoomRequestBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                // A field-3 record is decoded as a whole KvEntry from its length-delimited bytes;
                // if field 3 occurs twice the second entry replaces the first rather than
                // combining with it.
                try {
                    CodedInputStream in = CodedInputStream.newInstance(bytes);
                    while (true) {
                        int tag = in.readTag();
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 0:
                                return this;
                            case 1:
                                roomType = in.readInt32();
                                break;
                            case 2:
                                liveType = in.readInt32();
                                break;
                            case 3:
                                // A malformed nested entry throws InvalidProtocolBufferException
                                // from the inner parseFrom, which passes straight through this
                                // method's first catch.
                                data = KvEntry.newBuilder().parseFrom(in.readByteArray()).build();
                                break;
                            case 4:
                                live = in.readBool();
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
     * The entries stay in the order their field-2 records appeared on the wire or were added to
     * the builder.
     */
    public static final class StreamInfo extends WireMessage {
        private final String userId;
        private final List<KvEntry> data;

        private StreamInfo(StreamInfoBuilder b) {
            this.userId = b.userId;
            // The list is copied and then wrapped, so appending to the builder after build()
            // leaves this stream unchanged.
            this.data = Collections.unmodifiableList(new ArrayList<>(b.data));
        }

        public static StreamInfoBuilder newBuilder() {
            return new StreamInfoBuilder();
        }

        public String getUserId() {
            return userId;
        }

        public List<KvEntry> getDataList() {
            return data;
        }

        public int getDataCount() {
            return data.size();
        }

        /**
         * Each entry, even an all-empty one, becomes its own field-2 record; an empty entry is
         * written as tag 18, which is (2 << 3) | 2, followed by length 0, so the list size
         * survives a round trip.
         */
        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            if (!userId.isEmpty()) {
                out.writeString(1, userId);
            }
            for (KvEntry v : data) {
                out.writeByteArray(2, v.toByteArray());
            }
        }

        @Override
        public String toString() {
            return "StreamInfo{" + "userId=" + userId + ", " + "data=" + data + "}";
        }

        public static final class StreamInfoBuilder {
            private String userId = "";
            private final List<KvEntry> data = new ArrayList<>();

            public StreamInfoBuilder setUserId(String value) {
                if (value == null) {
                    throw new NullPointerException("userId");
                }
                this.userId = value;
                return this;
            }

            /**
             * Clears the existing entries before copying values in order; passing an empty list
             * removes every entry.
             */
            public StreamInfoBuilder setData(List<KvEntry> values) {
                this.data.clear();
                this.data.addAll(values);
                return this;
            }

            public StreamInfoBuilder addData(KvEntry value) {
                this.data.add(value);
                return this;
            }

            public StreamInfo build() {
                return new StreamInfo(this);
            }

            /** Merges the fields of a serialized StreamInfo into this builder. */
            public StreamInfoBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                // Each field-2 record appends one decoded entry, so parsing into a builder that
                // already has entries keeps them and adds the new ones after.
                try {
                    CodedInputStream in = CodedInputStream.newInstance(bytes);
                    while (true) {
                        int tag = in.readTag();
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 0:
                                return this;
                            case 1:
                                userId = in.readString();
                                break;
                            case 2:
                                data.add(KvEntry.newBuilder().parseFrom(in.readByteArray()).build());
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
     * Two scalar strings plus two independent repeated lists of nested messages; the count getters
     * report the sizes of those lists.
     */
    public static final class JoinRoomResponse extends WireMessage {
        private final String roomId;
        private final String userId;
        private final List<KvEntry> data;
        private final List<StreamInfo> streams;

        private JoinRoomResponse(JoinRoomResponseBuilder b) {
            this.roomId = b.roomId;
            this.userId = b.userId;
            this.data = Collections.unmodifiableList(new ArrayList<>(b.data));
            // Both lists are copied and made unmodifiable here, so the builder's lists can keep
            // growing after build() without touching this response.
            this.streams = Collections.unmodifiableList(new ArrayList<>(b.streams));
        }

        public static JoinRoomResponseBuilder newBuilder() {
            return new JoinRoomResponseBuilder();
        }

        /** Field 1 holds the joined member's RTC token: the join data hands it on as the token. */
        public String getRoomId() {
            return roomId;
        }

        /** Field 2 holds the RTC session id of the join, as the join data hands it on. */
        public String getUserId() {
            return userId;
        }

        public List<KvEntry> getDataList() {
            return data;
        }

        public int getDataCount() {
            return data.size();
        }

        public List<StreamInfo> getStreamsList() {
            return streams;
        }

        public int getStreamsCount() {
            return streams.size();
        }

        /**
         * Emits field 1, field 2, every data entry as field 3, then every stream as field 4. Each
         * stream's bytes already hold its own field-2 entry records, so a stream with one entry is
         * a length-delimited record nested inside another length-delimited record.
         */
        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            if (!roomId.isEmpty()) {
                out.writeString(1, roomId);
            }
            if (!userId.isEmpty()) {
                out.writeString(2, userId);
            }
            for (KvEntry v : data) {
                out.writeByteArray(3, v.toByteArray());
            }
            for (StreamInfo v : streams) {
                out.writeByteArray(4, v.toByteArray());
            }
        }

        @Override
        public String toString() {
            return "JoinRoomResponse{" + "roomId=" + roomId + ", " + "userId=" + userId + ", " + "data=" + data + ", " + "streams=" + streams + "}";
        }

        public static final class JoinRoomResponseBuilder {
            private String roomId = "";
            private String userId = "";
            private final List<KvEntry> data = new ArrayList<>();
            private final List<StreamInfo> streams = new ArrayList<>();

            public JoinRoomResponseBuilder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException("roomId");
                }
                this.roomId = value;
                return this;
            }

            public JoinRoomResponseBuilder setUserId(String value) {
                if (value == null) {
                    throw new NullPointerException("userId");
                }
                this.userId = value;
                return this;
            }

            public JoinRoomResponseBuilder setData(List<KvEntry> values) {
                this.data.clear();
                this.data.addAll(values);
                return this;
            }

            public JoinRoomResponseBuilder addData(KvEntry value) {
                this.data.add(value);
                return this;
            }

            /**
             * Replaces the stream list; streams added with addStreams before this call are
             * dropped.
             */
            public JoinRoomResponseBuilder setStreams(List<StreamInfo> values) {
                this.streams.clear();
                this.streams.addAll(values);
                return this;
            }

            public JoinRoomResponseBuilder addStreams(StreamInfo value) {
                this.streams.add(value);
                return this;
            }

            public JoinRoomResponse build() {
                return new JoinRoomResponse(this);
            }

            /** Merges the fields of a serialized JoinRoomResponse into this builder. */
            public JoinRoomResponseBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                // Field-3 and field-4 records are appended to their lists in the order read, while
                // the two strings keep the last value read. Because the stream parser in turn
                // parses its own entries, a malformed record at any depth ends the whole parse
                // with an exception, leaving earlier appended items in this builder.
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
                                userId = in.readString();
                                break;
                            case 3:
                                data.add(KvEntry.newBuilder().parseFrom(in.readByteArray()).build());
                                break;
                            case 4:
                                streams.add(StreamInfo.newBuilder().parseFrom(in.readByteArray()).build());
                                break;
                            default:
                                if (!in.skipField(tag)) {
                                    return this;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Caught ahead of IOException since it is a subclass, so nested parse errors
                    // keep their original exception.
                    throw e;
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e);
                }
            }
        }
    }
}
