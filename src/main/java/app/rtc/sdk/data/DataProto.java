/*
 * Defines the query/delete request for room or user attributes and the response listing the
 * key-value items found, as hand-written protobuf messages with builders. A request carries two
 * int codes (data type, session type), a repeated list of keys, and a signal name and data. A
 * response carries a repeated list of embedded DataItem messages, each a key and a value. Builders
 * collect values, build() copies them into immutable messages whose writeTo emits the fields, and
 * each builder's parseFrom merges wire bytes back in, with DataResponse handing every embedded
 * item to DataItem's parser.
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
 * Room / user attribute query and delete ("rtcQryData", "rtcDelData").
 * Protocol-buffer messages of the RTC signalling sent over the IM link. No schema is in the
 * project: the field numbers follow the order of the fields.
 */
public final class DataProto {
    /**
     * Not instantiable; the class only groups the message types.
     */
    private DataProto() {
    }


    public static final class DataRequest extends WireMessage {
        private final int dataType;
        private final int sessionType;
        private final List<String> keys;
        private final String signalName;
        private final String signalData;

        /**
         * Copies keys into a new unmodifiable list, so the built request neither sees later
         * builder edits nor lets callers change its keys.
         */
        private DataRequest(DataRequestBuilder b) {
            this.dataType = b.dataType;
            this.sessionType = b.sessionType;
            this.keys = Collections.unmodifiableList(new ArrayList<>(b.keys));
            this.signalName = b.signalName;
            this.signalData = b.signalData;
        }

        public static DataRequestBuilder newBuilder() {
            return new DataRequestBuilder();
        }

        public int getDataType() {
            return dataType;
        }

        public int getSessionType() {
            return sessionType;
        }

        /**
         * Returns the unmodifiable list; add or set on it throws UnsupportedOperationException.
         */
        public List<String> getKeysList() {
            return keys;
        }

        public int getKeysCount() {
            return keys.size();
        }

        public String getSignalName() {
            return signalName;
        }

        public String getSignalData() {
            return signalData;
        }

        /**
         * Zero ints and empty strings are omitted and read back as the builder defaults 0 and "".
         * Keys are not packed: each key is its own field-3 entry in list order, with empty keys
         * and duplicates included. For example, keys ["a","","a"] write three field-3 strings.
         */
        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            // Negative int32 values are written as ten-byte varints, as protobuf does for signed
            // int32.
            if (dataType != 0) {
                out.writeInt32(1, dataType);
            }
            if (sessionType != 0) {
                out.writeInt32(2, sessionType);
            }
            for (String v : keys) {
                out.writeString(3, v);
            }
            if (!signalName.isEmpty()) {
                out.writeString(4, signalName);
            }
            if (!signalData.isEmpty()) {
                out.writeString(5, signalData);
            }
        }

        @Override
        public String toString() {
            return "DataRequest{" + "dataType=" + dataType + ", " + "sessionType=" + sessionType + ", " + "keys=" + keys + ", " + "signalName=" + signalName + ", " + "signalData=" + signalData + "}";
        }

        public static final class DataRequestBuilder {
            /**
             * These zero and empty defaults match what writeTo omits, so a field that is never set
             * round-trips to the same value.
             */
            private int dataType = 0;
            private int sessionType = 0;
            private final List<String> keys = new ArrayList<>();
            private String signalName = "";
            private String signalData = "";

            public DataRequestBuilder setDataType(int value) {
                this.dataType = value;
                return this;
            }

            public DataRequestBuilder setSessionType(int value) {
                this.sessionType = value;
                return this;
            }

            /**
             * Replaces the list rather than appending to it; passing null throws from addAll after
             * the list has already been cleared.
             */
            public DataRequestBuilder setKeys(List<String> values) {
                this.keys.clear();
                this.keys.addAll(values);
                return this;
            }

            /**
             * Appends in order; duplicates are kept.
             */
            public DataRequestBuilder addKeys(String value) {
                this.keys.add(value);
                return this;
            }

            public DataRequestBuilder setSignalName(String value) {
                if (value == null) {
                    throw new NullPointerException("signalName");
                }
                this.signalName = value;
                return this;
            }

            public DataRequestBuilder setSignalData(String value) {
                if (value == null) {
                    throw new NullPointerException("signalData");
                }
                this.signalData = value;
                return this;
            }

            /**
             * Each build() takes a snapshot, so one builder can yield several requests.
             */
            public DataRequest build() {
                return new DataRequest(this);
            }

            /** Merges the fields of a serialized DataRequest into this builder. */
            public DataRequestBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                // Merges: ints and strings present in the bytes overwrite the builder's values,
                // while each field-3 entry is appended to the keys already held. For example,
                // parsing bytes holding "y" into a builder that already has ["x"] gives ["x","y"].
                // Reading stops when readTag returns 0 at end of input.
                try {
                    CodedInputStream in = CodedInputStream.newInstance(bytes);
                    while (true) {
                        int tag = in.readTag();
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 0:
                                return this;
                            case 1:
                                dataType = in.readInt32();
                                break;
                            case 2:
                                sessionType = in.readInt32();
                                break;
                            case 3:
                                keys.add(in.readString());
                                break;
                            case 4:
                                signalName = in.readString();
                                break;
                            case 5:
                                signalData = in.readString();
                                break;
                            // Unknown field numbers are skipped; skipField returns false on an
                            // end-group tag, which ends parsing.
                            default:
                                if (!in.skipField(tag)) {
                                    return this;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Format errors pass through, and other I/O errors are wrapped, so callers see
                    // one exception type.
                    throw e;
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e);
                }
            }
        }
    }

    public static final class DataResponse extends WireMessage {
        private final List<DataItem> data;

        private DataResponse(DataResponseBuilder b) {
            // Copies the items into an unmodifiable list; the DataItem objects themselves are
            // shared, and they have only final fields.
            this.data = Collections.unmodifiableList(new ArrayList<>(b.data));
        }

        public static DataResponseBuilder newBuilder() {
            return new DataResponseBuilder();
        }

        public List<DataItem> getDataList() {
            return data;
        }

        public int getDataCount() {
            return data.size();
        }

        /**
         * Each item is serialized to its own bytes and written as a length-delimited field 1. For
         * example, an item with key "k" and value "v" becomes a nested message holding fields 1
         * and 2.
         */
        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            for (DataItem v : data) {
                out.writeByteArray(1, v.toByteArray());
            }
        }

        @Override
        public String toString() {
            return "DataResponse{" + "data=" + data + "}";
        }

        /**
         * One attribute: the key is field 1 and the value is field 2, both strings.
         */
        public static final class DataItem extends WireMessage {
            private final String key;
            private final String value;

            private DataItem(DataItemBuilder b) {
                this.key = b.key;
                this.value = b.value;
            }

            public static DataItemBuilder newBuilder() {
                return new DataItemBuilder();
            }

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            /**
             * As in the request, an empty key or value is omitted and parses back as "".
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
                return "DataItem{" + "key=" + key + ", " + "value=" + value + "}";
            }

            public static final class DataItemBuilder {
                private String key = "";
                private String value = "";

                public DataItemBuilder setKey(String value) {
                    if (value == null) {
                        throw new NullPointerException("key");
                    }
                    this.key = value;
                    return this;
                }

                public DataItemBuilder setValue(String value) {
                    if (value == null) {
                        throw new NullPointerException("value");
                    }
                    this.value = value;
                    return this;
                }

                public DataItem build() {
                    return new DataItem(this);
                }

                /** Merges the fields of a serialized DataItem into this builder. */
                public DataItemBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                    // Uses the same tag loop as the outer parsers, but over the bytes of one item
                    // only, so the end of an item is the end of its byte array.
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

        public static final class DataResponseBuilder {
            private final List<DataItem> data = new ArrayList<>();

            /**
             * Replaces the item list; addData appends instead.
             */
            public DataResponseBuilder setData(List<DataItem> values) {
                this.data.clear();
                this.data.addAll(values);
                return this;
            }

            public DataResponseBuilder addData(DataItem value) {
                this.data.add(value);
                return this;
            }

            public DataResponse build() {
                return new DataResponse(this);
            }

            /** Merges the fields of a serialized DataResponse into this builder. */
            public DataResponseBuilder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                // Each field-1 entry is a nested byte array that a fresh DataItem builder parses
                // and appends. Item order therefore follows the wire, and items already in this
                // builder are kept. A malformed item throws InvalidProtocolBufferException out of
                // the whole parse.
                try {
                    CodedInputStream in = CodedInputStream.newInstance(bytes);
                    while (true) {
                        int tag = in.readTag();
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 0:
                                return this;
                            case 1:
                                data.add(DataItem.newBuilder().parseFrom(in.readByteArray()).build());
                                break;
                            // Unknown fields are skipped; an end-group tag stops parsing.
                            default:
                                if (!in.skipField(tag)) {
                                    return this;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wraps non-protobuf I/O errors, as the other parsers do.
                    throw e;
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e);
                }
            }
        }
    }
}
