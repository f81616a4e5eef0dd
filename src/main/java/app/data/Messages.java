/*
 * Holds two protobuf message classes, DeviceInfo and VersionConfig, each with a nested Builder,
 * plus the descriptor and accessor-table statics they share for reflection. Bytes enter through
 * each class's parser, whose private reading constructor stores each known tag's value and marks
 * it present in bitField0_; unmatched tags go into unknownFields. Builder setters and mergeFrom
 * fill the same fields, and buildPartial copies them into a new message. Messages serialize
 * through writeTo after getSerializedSize has cached their length. The static block at the bottom
 * must run before any reflective call, since it fills the statics those calls read.
 */
package app.data;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Messages {
    /**
     * Set only by the assigner in the static block at the bottom; null until the outer class has
     * finished static initialization.
     */
    private static com.google.protobuf.Descriptors.Descriptor deviceInfoDescriptor;
    /**
     * Read by DeviceInfo and its Builder in internalGetFieldAccessorTable, which resolves its
     * accessors lazily on first use.
     */
    private static com.google.protobuf.GeneratedMessage.FieldAccessorTable deviceInfoFieldAccessorTable;
    private static com.google.protobuf.Descriptors.Descriptor versionConfigDescriptor;
    private static com.google.protobuf.GeneratedMessage.FieldAccessorTable versionConfigFieldAccessorTable;
    /**
     * Assigned first inside the assigner, because the lines after it reach the message types
     * through getDescriptor().
     */
    private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;

    /**
     * Presence of each field is tracked in bitField0_, not by null checks, so a field explicitly
     * set to "" or 0 still counts as present and is serialized.
     */
    public static final class DeviceInfo extends com.google.protobuf.GeneratedMessage implements MessageOrBuilder {
        /**
         * Each parse runs the reading constructor on a fresh instance; parsePartialFrom does not
         * call isInitialized, so input lacking deviceModel still yields a message here.
         */
        public static Parser<DeviceInfo> parser = new com.google.protobuf.AbstractParser<DeviceInfo>() {
            @Override
            public DeviceInfo parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                return new DeviceInfo(input, extensionRegistry);
            }
        };
        /**
         * Built with the boolean constructor and filled by initFields in the static block below;
         * Builder.mergeFrom compares against it by identity to skip merging.
         */
        private static final DeviceInfo defaultInstance = new DeviceInfo(true);
        /**
         * Presence bits: 1 deviceModel, 2 osVersion, 4 timestamp, 8 sdkVersion; timestamp is field
         * number 3 yet uses bit 4, and sdkVersion is field 4 yet uses bit 8.
         */
        private int bitField0_;
        /**
         * String-typed fields are stored as Object: a String from initFields or a builder, or a
         * ByteString from parsing or after a getXBytes call has converted it.
         */
        private Object deviceModel;
        private Object osVersion;
        private Object sdkVersion;
        /**
         * Holds 0 when absent; only bit 4 tells an absent timestamp from an explicit 0.
         */
        private long timestamp;
        /**
         * Collects every tag the reading constructor did not recognise; writeTo appends them after
         * the known fields so they survive a parse and re-serialize.
         */
        private final UnknownFieldSet unknownFields;
        /**
         * -1 means not yet computed; 0 and 1 cache false and true after the first isInitialized
         * call.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means not yet computed; any other value is the cached byte count from
         * getSerializedSize.
         */
        private int memoizedSerializedSize = -1;

        static {
            // Needed because the boolean constructor leaves the three string fields null; after
            // this the default instance reads "" and 0 everywhere with no presence bits set.
            defaultInstance.initFields();
        }

        /**
         * Reads tags until the input ends, filling fields and bits as it goes; any failure still
         * assigns unknownFields before the exception leaves, so the partial object stays usable.
         */
        private DeviceInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
            try {
                // Defaults go in first so fields absent from the input read as "" or 0 rather than
                // null.
                initFields();
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                int done = 0;
                while (done == 0) {
                    try {
                        try {
                            if (false) {
                                throw (com.google.protobuf.InvalidProtocolBufferException) null;
                            }
                            int tag = input.readTag();
                            // Tag 0 marks the end of the input.
                            if (tag != 0) {
                                // A tag is the field number shifted left three bits OR the wire
                                // type: 10 = (1 << 3) | 2, field 1 as length-delimited bytes.
                                if (tag == 10) {
                                    this.bitField0_ |= 1;
                                    // Kept as raw bytes; conversion to a String happens only if
                                    // something asks for one.
                                    this.deviceModel = input.readBytes();
                                    continue;
                                }
                                // 18 = (2 << 3) | 2, field 2 as length-delimited bytes.
                                if (tag == 18) {
                                    this.bitField0_ |= 2;
                                    this.osVersion = input.readBytes();
                                    continue;
                                }
                                // 24 = (3 << 3) | 0, field 3 as a varint, so it is read with
                                // readInt64.
                                if (tag == 24) {
                                    this.bitField0_ |= 4;
                                    this.timestamp = input.readInt64();
                                    continue;
                                }
                                // 34 = (4 << 3) | 2, field 4 as length-delimited bytes; it sets
                                // bit 8 even though it is the fourth field.
                                if (tag == 34) {
                                    this.bitField0_ |= 8;
                                    this.sdkVersion = input.readBytes();
                                    continue;
                                }
                                // A recognised but unmatched tag, including a known field number
                                // with a different wire type, is stored in unknownFieldsBuilder; a
                                // false return ends the loop the same way tag 0 does.
                                if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = 1;
                        } catch (com.google.protobuf.InvalidProtocolBufferException protocolException) {
                            // Attaches this half-filled message so Builder.mergeFrom can recover
                            // the fields read before the error.
                            protocolException.setUnfinishedMessage(this);
                            throw protocolException;
                        } catch (IOException ioException) {
                            // Plain I/O errors are rewrapped with only their message text so
                            // callers see one exception type carrying the unfinished message.
                            com.google.protobuf.InvalidProtocolBufferException protocolException = new com.google.protobuf.InvalidProtocolBufferException(ioException.getMessage());
                            protocolException.setUnfinishedMessage(this);
                            throw protocolException;
                        }
                    } catch (Throwable th) {
                        // unknownFields is final, so it must also be assigned on the failure path;
                        // the unfinished message then carries the unknown fields gathered so far.
                        this.unknownFields = unknownFieldsBuilder.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            } catch (Throwable thrown) {
                // Rethrows the original throwable unchanged, letting
                // InvalidProtocolBufferException escape a constructor that declares no checked
                // exceptions.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Used only by Builder.buildPartial, which assigns the field values and bits right after
         * this returns.
         */
        private DeviceInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for defaultInstance; its fields stay null or 0 until the static block calls
         * initFields.
         */
        private DeviceInfo(boolean z) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static DeviceInfo getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            this.deviceModel = "";
            this.osVersion = "";
            this.timestamp = 0;
            this.sdkVersion = "";
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Returns a builder holding only the fields present in deviceInfo, plus its unknown
         * fields.
         */
        public static Builder newBuilder(DeviceInfo deviceInfo) {
            return newBuilder().mergeFrom(deviceInfo);
        }

        @Override
        public final boolean isInitialized() {
            // Computed once per instance; later calls return the cached byte.
            byte b = this.memoizedIsInitialized;
            if (b != -1) {
                return b == 1;
            } else {
                // deviceModel is the only field checked; osVersion, timestamp and sdkVersion may
                // all be absent.
                if (!hasDeviceModel()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            com.google.protobuf.GeneratedMessage.FieldAccessorTable table = deviceInfoFieldAccessorTable;
            // Resolves the table's accessors against these two classes on first use; later calls
            // find it already initialized.
            table.ensureFieldAccessorsInitialized(DeviceInfo.class, Builder.class);
            return table;
        }

        @Override
        public Parser<DeviceInfo> getParserForType() {
            return parser;
        }

        @Override
        public DeviceInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Converts a stored String to UTF-8 once and caches the ByteString back into the field, so
         * later calls and writeTo reuse the same bytes.
         */
        public com.google.protobuf.ByteString getDeviceModelBytes() {
            Object obj = this.deviceModel;
            if (!(obj instanceof String)) {
                return (com.google.protobuf.ByteString) obj;
            }
            // UTF-8 encoding: "Pixel" becomes 5 bytes, while each "é" takes 2.
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
            this.deviceModel = bytes;
            return bytes;
        }

        public com.google.protobuf.ByteString getOsVersionBytes() {
            Object obj = this.osVersion;
            if (!(obj instanceof String)) {
                return (com.google.protobuf.ByteString) obj;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
            this.osVersion = bytes;
            return bytes;
        }

        public com.google.protobuf.ByteString getSdkVersionBytes() {
            Object obj = this.sdkVersion;
            if (!(obj instanceof String)) {
                return (com.google.protobuf.ByteString) obj;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
            this.sdkVersion = bytes;
            return bytes;
        }

        public long getTimestamp() {
            // Reading this when hasTimestamp() is false returns 0 from initFields.
            return this.timestamp;
        }

        public boolean hasDeviceModel() {
            // Tests presence only; a deviceModel explicitly set to "" still reports true.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Called first to fill memoizedSerializedSize; its getXBytes calls also swap String
            // fields for ByteString, so the writes below reuse those bytes.
            getSerializedSize();
            // Writes in field-number order 1 to 4, each only when its presence bit is set;
            // timestamp checks bit 4 and sdkVersion bit 8.
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getDeviceModelBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getOsVersionBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt64(3, this.timestamp);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, getSdkVersionBytes());
            }
            // Unknown fields go last, after every known field.
            getUnknownFields().writeTo(output);
        }

        public boolean hasOsVersion() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean hasSdkVersion() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call; the fields are not changed after construction here, so
            // the cached value stays valid.
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Example: deviceModel "abc" alone costs 1 tag byte + 1 length byte + 3 data bytes
                // = 5.
                i = 0 + com.google.protobuf.CodedOutputStream.computeBytesSize(1, getDeviceModelBytes());
            } else {
                i = 0;
            }
            if ((this.bitField0_ & 2) == 2) {
                i += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getOsVersionBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                // A varint int64 can take up to 10 bytes; a negative timestamp always takes 10,
                // plus 1 tag byte.
                i += com.google.protobuf.CodedOutputStream.computeInt64Size(3, this.timestamp);
            }
            if ((this.bitField0_ & 8) == 8) {
                // sdkVersion's size is held in i2, which stays 0 when bit 8 is clear, and is added
                // just below.
                i2 = com.google.protobuf.CodedOutputStream.computeBytesSize(4, getSdkVersionBytes());
            }
            i += i2;
            // Unknown fields are counted too, since writeTo emits them.
            int size = i + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public boolean hasTimestamp() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the throwable leaves as is; the
            // RuntimeException return type lets callers write throw sneakyThrow(thrown).
            throw (T) thrown;
        }

        /**
         * Mutable counterpart of DeviceInfo with the same field layout and presence bits; build()
         * or buildPartial() turns it into a message.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
            /**
             * Same bit layout as the message: 1 deviceModel, 2 osVersion, 4 timestamp, 8
             * sdkVersion.
             */
            private int bitField0_;
            private Object deviceModel;
            private Object osVersion;
            private Object sdkVersion;
            private long timestamp;

            /**
             * Strings start as "" and timestamp as 0, matching initFields, so buildPartial never
             * copies null into a message.
             */
            private Builder() {
                this.deviceModel = "";
                this.osVersion = "";
                this.sdkVersion = "";
                maybeForceBuilderInitialization();
            }

            /**
             * Builder tied to a parent; onChanged in each setter notifies that parent.
             */
            private Builder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.deviceModel = "";
                this.osVersion = "";
                this.sdkVersion = "";
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
                boolean z = com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders;
            }

            /**
             * Parses a whole DeviceInfo and merges it; on a parse error, fields read before the
             * failure are still merged before the exception leaves.
             */
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                try {
                    DeviceInfo partial = null;
                    DeviceInfo parsed;
                    try {
                        try {
                            if (false) {
                                throw (com.google.protobuf.InvalidProtocolBufferException) null;
                            }
                            // Each call builds a separate DeviceInfo that is then merged, so
                            // fields absent from the input keep their current builder values.
                            parsed = DeviceInfo.parser.parsePartialFrom(input, extensionRegistry);
                        } catch (com.google.protobuf.InvalidProtocolBufferException protocolException) {
                            // The unfinished message is the instance the reading constructor
                            // attached through setUnfinishedMessage.
                            partial = (DeviceInfo) protocolException.getUnfinishedMessage();
                            throw protocolException;
                        }
                    } catch (Throwable th) {
                        if (partial != null) {
                            // Merging before rethrowing keeps the partially read fields in this
                            // builder after the failure.
                            mergeFrom(partial);
                        }
                        throw th;
                    }
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * A DeviceInfo takes the typed merge below; any other Message goes to the superclass's
             * descriptor-based merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof DeviceInfo) {
                    return mergeFrom((DeviceInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * A null argument reaches throw null, which raises NullPointerException before any
             * field or bit changes.
             */
            public Builder setDeviceModel(String str) {
                if (str != null) {
                    this.bitField0_ |= 1;
                    this.deviceModel = str;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder setOsVersion(String str) {
                if (str != null) {
                    this.bitField0_ |= 2;
                    this.osVersion = str;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder setSdkVersion(String str) {
                if (str != null) {
                    this.bitField0_ |= 8;
                    this.sdkVersion = str;
                    onChanged();
                    return this;
                }
                throw null;
            }


            /**
             * Any long is accepted, including 0 and negatives; setting the bit marks it present
             * even when the value is 0.
             */
            public Builder setTimestamp(long j) {
                this.bitField0_ |= 4;
                this.timestamp = j;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Same rule as the message's isInitialized but recomputed on every call, since
                // builder fields keep changing.
                return hasDeviceModel();
            }



            @Override
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                // Reads the static filled by the outer class's static block.
                return Messages.deviceInfoDescriptor;
            }


            @Override
            protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessage.FieldAccessorTable table = Messages.deviceInfoFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(DeviceInfo.class, Builder.class);
                return table;
            }

            @Override
            public DeviceInfo build() {
                DeviceInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DeviceInfo buildPartial() {
                DeviceInfo result = new DeviceInfo(this);
                int fromBitField = this.bitField0_;
                // Starts at bit 1 and clears it when deviceModel is absent, so the message's bits
                // mirror the builder's exactly.
                int toBitField = 1;
                if ((fromBitField & 1) != 1) {
                    toBitField = 0;
                }
                // Values are copied whether or not their bit is set; an absent field carries the
                // builder default "" or 0, which the message reports as unset.
                result.deviceModel = this.deviceModel;
                if ((fromBitField & 2) == 2) {
                    toBitField |= 2;
                }
                result.osVersion = this.osVersion;
                if ((fromBitField & 4) == 4) {
                    toBitField |= 4;
                }
                result.timestamp = this.timestamp;
                // Example: builder bits 1 | 8 = 9 (deviceModel and sdkVersion) give the message
                // bits 9.
                int finalBitField = (fromBitField & 8) == 8 ? toBitField | 8 : toBitField;
                result.sdkVersion = this.sdkVersion;
                result.bitField0_ = finalBitField;
                // Marks the build so later changes in this builder notify its parent again.
                onBuilt();
                return result;
            }


            @Override
            public Builder clone() {
                // Copies through a partial message, so the clone gets present fields and unknown
                // fields without the isInitialized check.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public DeviceInfo getDefaultInstanceForType() {
                return DeviceInfo.getDefaultInstance();
            }

            public boolean hasDeviceModel() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Overwrites only the fields present in deviceInfo; fields it lacks keep this
             * builder's current values.
             */
            public Builder mergeFrom(DeviceInfo deviceInfo) {
                // Identity check: the default instance has no presence bits and no unknown fields,
                // so merging it would change nothing.
                if (deviceInfo == DeviceInfo.getDefaultInstance()) {
                    return this;
                }
                if (deviceInfo.hasDeviceModel()) {
                    this.bitField0_ |= 1;
                    // Copies the stored object as is, String or ByteString, with no conversion.
                    this.deviceModel = deviceInfo.deviceModel;
                    onChanged();
                }
                if (deviceInfo.hasOsVersion()) {
                    this.bitField0_ |= 2;
                    this.osVersion = deviceInfo.osVersion;
                    onChanged();
                }
                if (deviceInfo.hasTimestamp()) {
                    // Goes through setTimestamp, which sets bit 4 and calls onChanged like the
                    // other branches.
                    setTimestamp(deviceInfo.getTimestamp());
                }
                if (deviceInfo.hasSdkVersion()) {
                    this.bitField0_ |= 8;
                    this.sdkVersion = deviceInfo.sdkVersion;
                    onChanged();
                }
                // Unknown fields are merged after the known ones.
                mergeUnknownFields(deviceInfo.getUnknownFields());
                return this;
            }

            // Rethrows any throwable without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // Same erased-cast rethrow as the message's helper, letting checked exceptions
                // leave mergeFrom without a throws clause.
                throw (T) thrown;
            }
        }
    }

    /**
     * Two fields, version and config, both checked by isInitialized; otherwise the same parse,
     * presence-bit, size and builder scheme as DeviceInfo.
     */
    public static final class VersionConfig extends com.google.protobuf.GeneratedMessage implements MessageOrBuilder {
        /**
         * Each parse runs the reading constructor; a message missing version or config still comes
         * back from parsePartialFrom.
         */
        public static Parser<VersionConfig> parser = new com.google.protobuf.AbstractParser<VersionConfig>() {
            @Override
            public VersionConfig parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                return new VersionConfig(input, extensionRegistry);
            }
        };
        /**
         * Built with the boolean constructor and given its defaults by the static block below;
         * compared by identity in Builder.mergeFrom.
         */
        private static final VersionConfig defaultInstance = new VersionConfig(true);
        /**
         * Presence bits: 1 version, 2 config.
         */
        private int bitField0_;
        /**
         * Holds a String or a ByteString; getConfig and getConfigBytes each convert it and may
         * cache the result.
         */
        private Object config;
        private long version;
        /**
         * Unmatched tags from parsing, written back out after the known fields.
         */
        private final UnknownFieldSet unknownFields;
        /**
         * -1 means not yet computed; 0 and 1 cache false and true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means not yet computed; otherwise the cached byte count.
         */
        private int memoizedSerializedSize = -1;

        static {
            // The boolean constructor leaves config null; this sets it to "" and version to 0.
            defaultInstance.initFields();
        }

        /**
         * Same tag-reading loop as DeviceInfo's reading constructor, with two known tags.
         */
        private VersionConfig(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
            try {
                initFields();
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                int done = 0;
                while (done == 0) {
                    try {
                        try {
                            if (false) {
                                throw (com.google.protobuf.InvalidProtocolBufferException) null;
                            }
                            int tag = input.readTag();
                            // Tag 0 marks the end of the input.
                            if (tag != 0) {
                                // 8 = (1 << 3) | 0, field 1 as a varint, read with readInt64.
                                if (tag == 8) {
                                    this.bitField0_ |= 1;
                                    this.version = input.readInt64();
                                    continue;
                                }
                                // 18 = (2 << 3) | 2, field 2 as length-delimited bytes, stored
                                // unconverted.
                                if (tag == 18) {
                                    this.bitField0_ |= 2;
                                    this.config = input.readBytes();
                                    continue;
                                }
                                // Other tags go to unknownFieldsBuilder; a false return ends the
                                // loop like tag 0.
                                if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = 1;
                        } catch (com.google.protobuf.InvalidProtocolBufferException protocolException) {
                            // Lets Builder.mergeFrom keep whatever was read before the error.
                            protocolException.setUnfinishedMessage(this);
                            throw protocolException;
                        } catch (IOException ioException) {
                            // I/O failures are rewrapped so callers get one exception type
                            // carrying the unfinished message.
                            com.google.protobuf.InvalidProtocolBufferException protocolException = new com.google.protobuf.InvalidProtocolBufferException(ioException.getMessage());
                            protocolException.setUnfinishedMessage(this);
                            throw protocolException;
                        }
                    } catch (Throwable th) {
                        // unknownFields is final, so it is assigned here as well before the
                        // exception leaves.
                        this.unknownFields = unknownFieldsBuilder.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            } catch (Throwable thrown) {
                // Rethrows the original throwable unchanged.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Used only by Builder.buildPartial, which sets the fields and bits next.
         */
        private VersionConfig(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Only for defaultInstance; its config stays null until initFields runs in the static
         * block.
         */
        private VersionConfig(boolean z) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static VersionConfig getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            this.version = 0;
            this.config = "";
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Returns a builder holding only the fields present in versionConfig, plus its unknown
         * fields.
         */
        public static Builder newBuilder(VersionConfig versionConfig) {
            return newBuilder().mergeFrom(versionConfig);
        }

        @Override
        public final boolean isInitialized() {
            // Both version and config must be present; the first call caches the answer.
            byte b = this.memoizedIsInitialized;
            if (b != -1) {
                return b == 1;
            } else {
                if (!hasVersion()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else if (hasConfig()) {
                    this.memoizedIsInitialized = 1;
                    return true;
                } else {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
        }

        @Override
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            com.google.protobuf.GeneratedMessage.FieldAccessorTable table = versionConfigFieldAccessorTable;
            // Resolves the table's accessors against VersionConfig and its Builder on first use.
            table.ensureFieldAccessorsInitialized(VersionConfig.class, Builder.class);
            return table;
        }

        /**
         * Returns the String form, decoding stored bytes as UTF-8 on demand.
         */
        public String getConfig() {
            Object obj = this.config;
            if (obj instanceof String) {
                return (String) obj;
            }
            com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) obj;
            obj = bytes.toStringUtf8();
            // Caches the String only for valid UTF-8, so invalid input keeps its original bytes
            // and getConfigBytes still returns them unaltered.
            if (bytes.isValidUtf8()) {
                this.config = obj;
            }
            return (String) obj;
        }

        /**
         * Encodes a stored String once and caches the ByteString back into the field for reuse by
         * writeTo.
         */
        public com.google.protobuf.ByteString getConfigBytes() {
            Object obj = this.config;
            if (!(obj instanceof String)) {
                return (com.google.protobuf.ByteString) obj;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) obj);
            this.config = bytes;
            return bytes;
        }

        @Override
        public Parser<VersionConfig> getParserForType() {
            return parser;
        }

        @Override
        public VersionConfig getDefaultInstanceForType() {
            return defaultInstance;
        }

        public long getVersion() {
            // Returns 0 from initFields when hasVersion() is false.
            return this.version;
        }

        public boolean hasConfig() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean hasVersion() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Fills the size memo and converts a String config to cached bytes before writing.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                // Fields are written in number order, each only when its presence bit is set.
                output.writeInt64(1, this.version);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getConfigBytes());
            }
            // Unknown fields are written after the known ones.
            getUnknownFields().writeTo(output);
        }

        @Override
        protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // Example: version 1 costs 1 tag byte + 1 varint byte = 2, and config "x" adds 1 + 1 +
            // 1 = 3, so the total is 5.
            int s = (this.bitField0_ & 1) == 1 ? 0 + com.google.protobuf.CodedOutputStream.computeInt64Size(1, this.version) : 0;
            if ((this.bitField0_ & 2) == 2) {
                s += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getConfigBytes());
            }
            // Unknown fields are counted because writeTo emits them.
            s += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = s;
            return s;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The erased cast lets any throwable leave as is; the return type lets callers write
            // throw sneakyThrow(thrown).
            throw (T) thrown;
        }

        /**
         * Mutable counterpart of VersionConfig; config can be changed only by merging, and version
         * through setVersion or merging.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
            /**
             * Same bit layout as the message: 1 version, 2 config.
             */
            private int bitField0_;
            private Object config;
            private long version;

            /**
             * config starts as "" to match initFields; version defaults to 0.
             */
            private Builder() {
                this.config = "";
                maybeForceBuilderInitialization();
            }

            private Builder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.config = "";
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
                boolean z = com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders;
            }

            /**
             * Overwrites only the fields present in versionConfig; others keep their current
             * values.
             */
            public Builder mergeFrom(VersionConfig versionConfig) {
                // Identity check: merging the default instance would change nothing.
                if (versionConfig == VersionConfig.getDefaultInstance()) {
                    return this;
                }
                if (versionConfig.hasVersion()) {
                    setVersion(versionConfig.getVersion());
                }
                if (versionConfig.hasConfig()) {
                    this.bitField0_ |= 2;
                    // Copies the stored String or ByteString as is, with no conversion.
                    this.config = versionConfig.config;
                    onChanged();
                }
                mergeUnknownFields(versionConfig.getUnknownFields());
                return this;
            }

            /**
             * Parses a whole VersionConfig and merges it; on error, fields read so far are merged
             * before the exception leaves.
             */
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                try {
                    VersionConfig partial = null;
                    VersionConfig parsed;
                    try {
                        try {
                            if (false) {
                                throw (com.google.protobuf.InvalidProtocolBufferException) null;
                            }
                            parsed = VersionConfig.parser.parsePartialFrom(input, extensionRegistry);
                        } catch (com.google.protobuf.InvalidProtocolBufferException protocolException) {
                            // The unfinished message is the instance the reading constructor
                            // attached.
                            partial = (VersionConfig) protocolException.getUnfinishedMessage();
                            throw protocolException;
                        }
                    } catch (Throwable th) {
                        if (partial != null) {
                            // Merging before rethrowing keeps partially read fields in this
                            // builder.
                            mergeFrom(partial);
                        }
                        throw th;
                    }
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * A VersionConfig takes the typed merge; any other Message goes to the superclass's
             * descriptor-based merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof VersionConfig) {
                    return mergeFrom((VersionConfig) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Any long is accepted; setting bit 1 marks version present even when it is 0.
             */
            public Builder setVersion(long j) {
                this.bitField0_ |= 1;
                this.version = j;
                onChanged();
                return this;
            }


            @Override
            public final boolean isInitialized() {
                // Recomputed each call; both fields must be present for build() to succeed.
                return hasVersion() && hasConfig();
            }



            @Override
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                // Reads the static filled by the outer class's static block.
                return Messages.versionConfigDescriptor;
            }


            @Override
            protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessage.FieldAccessorTable table = Messages.versionConfigFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(VersionConfig.class, Builder.class);
                return table;
            }

            @Override
            public VersionConfig build() {
                // Throws UninitializedMessageException unless both version and config are present.
                VersionConfig result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public VersionConfig buildPartial() {
                // Copies both values into a new message and rebuilds its presence bits from this
                // builder's bits.
                VersionConfig result = new VersionConfig(this);
                int fromBitField = this.bitField0_;
                // Starts at bit 1 and clears it when version is absent.
                int toBitField = 1;
                if ((fromBitField & 1) != 1) {
                    toBitField = 0;
                }
                result.version = this.version;
                // Example: bits 1 | 2 = 3 carry over as 3; bit 2 alone gives 2.
                int finalBitField = (fromBitField & 2) == 2 ? toBitField | 2 : toBitField;
                result.config = this.config;
                result.bitField0_ = finalBitField;
                // Marks the build so later builder changes notify the parent again.
                onBuilt();
                return result;
            }


            @Override
            public Builder clone() {
                // Copies through a partial message, so an incomplete builder can still be cloned.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public VersionConfig getDefaultInstanceForType() {
                return VersionConfig.getDefaultInstance();
            }

            public boolean hasConfig() {
                return (this.bitField0_ & 2) == 2;
            }

            public boolean hasVersion() {
                return (this.bitField0_ & 1) == 1;
            }

            // Rethrows any throwable without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    static {
        // Handed as-is to internalBuildGeneratedFileFrom below, which builds the FileDescriptor
        // from it.
        String[] strArr = new String[]{"\012\016Messages.proto\042[\012\012DeviceInfo\022\023\012\013deviceModel\030\001 \002(\011\022\021\012\011osVersion\030\002 \001(\011\022\021\012\011timestamp\030\003 \001(\003\022\022\012\012sdkVersion\030\004 \001(\011\0420\012\015VersionConfig\022\017\012\007version\030\001 \002(\003\022\016\012\006config\030\002 \002(\011"};
        // Called once by the library with the built FileDescriptor; it fills every descriptor and
        // accessor-table static in this class.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
                Messages.fileDescriptor = root;
                // Message type 0 becomes DeviceInfo's descriptor; this call reads fileDescriptor,
                // which the line above has just set.
                Messages.deviceInfoDescriptor = Messages.getDescriptor().getMessageTypes().get(0);
                // The names follow the descriptor's field order; the table resolves them against
                // the message and builder classes in ensureFieldAccessorsInitialized.
                Messages.deviceInfoFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(Messages.deviceInfoDescriptor, new String[]{"DeviceModel", "OsVersion", "Timestamp", "SdkVersion"});
                // Message type 1 becomes VersionConfig's descriptor.
                Messages.versionConfigDescriptor = Messages.getDescriptor().getMessageTypes().get(1);
                Messages.versionConfigFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(Messages.versionConfigDescriptor, new String[]{"Version", "Config"});
                // Returning null means no extension registry is supplied.
                return null;
            }
        };
        // The empty array means the descriptor depends on no other proto files.
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new com.google.protobuf.Descriptors.FileDescriptor[0], assigner);
    }

    /**
     * Returns null until the static block above has run; the assigner itself relies on it right
     * after setting fileDescriptor.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }
}
