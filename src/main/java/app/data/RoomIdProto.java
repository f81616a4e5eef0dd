/*
 * Wraps one string field, a room id, as a protocol-buffer message, with its builder and the static
 * descriptor setup. Parsing through PARSER fills the field and its presence bit; serialization
 * writes the field only when that bit is set, then appends any unknown fields. RoomIdBuilder takes
 * the value through setRoomId or through merges. build refuses a message whose room id was never
 * set, because isInitialized requires it. The descriptor and accessor table are static state
 * filled by the outer static block and read by both classes.
 */
package app.data;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * 房间id <br>
 */
public final class RoomIdProto {

    /**
     * 房间id <br>
     */
    public static final class RoomId extends com.google.protobuf.GeneratedMessage
            implements MessageOrBuilder {
        // Use RoomId.newBuilder() to construct.
        private RoomId(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            // The builder's unknown fields are kept, so they survive into the built message.
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance; fields are left unset here and filled by initFields
         * in the static block.
         */
        private RoomId(boolean noInit) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared empty message with its presence bit clear; mergeFrom skips it by an identity
         * check.
         */
        private static final RoomId defaultInstance;

        public static RoomId getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public RoomId getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Reads tags until tag 0 (end of input) or an end-group tag. Tag 10 is field 1 shifted
         * left three bits, ORed with wire type 2 (length-delimited). Example: the bytes 0A 03
         * followed by three bytes store those three bytes as roomId and set bit 0x1.
         */
        private RoomId(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // The field starts as the empty string, so a message without tag 10 reads back as
            // empty.
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // The default label's place in the switch does not matter; tag 10 still
                        // reaches its own case.
                        default: {
                            // Unrecognized fields are kept for writing out again; a false return
                            // means an end-group tag, which ends this message.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            bitField0 |= 0x00000001;
                            // Stored as raw bytes; if the tag repeats, the last value wins.
                            roomId = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                // The partial message rides on the exception so a caller can recover what was
                // read.
                ex.setUnfinishedMessage(this);
                throw ex;
            } catch (IOException ex) {
                // Other I/O errors are wrapped into the declared exception type, keeping the text
                // and the partial message.
                com.google.protobuf.InvalidProtocolBufferException wrapped = new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage());
                wrapped.setUnfinishedMessage(this);
                throw wrapped;
            } finally {
                // Runs on both success and failure, so unknown fields read before an error are
                // kept.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Bit 0x1 records whether roomId was present on the wire or set on the builder.
         */
        private int bitField0;
        // 房间id
        private Object roomId;

        /**
         * 房间id
         */
        public boolean hasRoomId() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        /**
         * 房间id
         */
        public com.google.protobuf.ByteString getRoomIdBytes() {
            // The field holds a String or a ByteString. A String is encoded to UTF-8 and the
            // ByteString cached in its place, so repeated calls from getSerializedSize and writeTo
            // encode it at most once.
            Object ref = roomId;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                roomId = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private void initFields() {
            roomId = "";
        }

        /**
         * Cached result: -1 unchecked, 0 roomId missing, 1 complete. roomId is the only field and
         * it is required.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if (!hasRoomId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Fills the size cache before writing; the value itself is not used here.
            getSerializedSize();
            // The field is written only when its bit is set, so an explicitly set empty string is
            // still written.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getRoomIdBytes());
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 until first computed; fields do not change after building, so the cache stays valid.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Example: a three-byte room id adds one tag byte, one length byte and three data
            // bytes, giving 5.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(1, getRoomIdBytes());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Partial parsing skips the required-field check, so the result may lack roomId.
         */
        public static Parser<RoomId>
                PARSER = new com.google.protobuf.AbstractParser<RoomId>() {
            @Override
            public RoomId parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new RoomId(input, extensionRegistry);
            }
        };

        @Override
        public Parser<RoomId> getParserForType() {
            return PARSER;
        }

        @Override
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // The shared table is filled lazily with the message and builder classes; the outer
            // static block must already have assigned it.
            com.google.protobuf.GeneratedMessage.FieldAccessorTable table = RoomIdProto.fieldAccessorTable;
            table.ensureFieldAccessorsInitialized(
                    RoomIdProto.RoomId.class, RoomIdBuilder.class);
            return table;
        }

        public static RoomIdBuilder newBuilder() {
            return RoomIdBuilder.create();
        }

        /**
         * Copies the prototype's roomId (if set) and its unknown fields into a fresh builder.
         */
        public static RoomIdBuilder newBuilder(RoomId prototype) {
            RoomIdBuilder builder = newBuilder();
            builder.mergeFrom(prototype);
            return builder;
        }

        @Override
        public RoomIdBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected RoomIdBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
            return new RoomIdBuilder(parent);
        }

        @Override
        public RoomIdBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * 房间id <br>
         */
        public static final class RoomIdBuilder extends com.google.protobuf.GeneratedMessage.Builder<RoomIdBuilder>
                implements MessageOrBuilder {
            @Override
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return RoomIdProto.descriptor;
            }

            @Override
            protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessage.FieldAccessorTable table = RoomIdProto.fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(RoomId.class, RoomIdBuilder.class);
                return table;
            }

            // Construct using RoomIdProto.RoomId.newBuilder()
            private RoomIdBuilder() {
                maybeForceBuilderInitialization();
            }

            private RoomIdBuilder(com.google.protobuf.GeneratedMessage.BuilderParent
                                                   parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // no nested field builders to create
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static RoomIdBuilder create() {
                return new RoomIdBuilder();
            }

            @Override
            public RoomIdBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                // Stream input goes through mergeFromStream below.
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public RoomIdBuilder clone() {
                // Clones through buildPartial and a merge, keeping the presence bit and skipping
                // the required check.
                return create().mergeFrom(buildPartial());
            }





            public RoomIdBuilder mergeFrom(Message other) {
                // A RoomId takes the typed merge; any other message uses the base builder's
                // reflection-based merge.
                if (other instanceof RoomId) {
                    return mergeFrom((RoomId) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public RoomIdBuilder mergeFrom(RoomId other) {
                // The shared empty message has nothing to merge, so the builder returns unchanged.
                if (other == RoomIdProto.RoomId.getDefaultInstance()) {
                    return this;
                }
                if (other.hasRoomId()) {
                    bitField0 |= 0x00000001;
                    // Copies the other message's stored form, String or ByteString, as it is.
                    roomId = other.roomId;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public RoomIdBuilder mergeFromStream(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                RoomId parsedMessage = null;
                try {
                    // If parsing fails, the finally block still merges the unfinished message
                    // before the exception propagates, so the builder keeps what was read.
                    parsedMessage = RoomId.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    parsedMessage = (RoomId) ex.getUnfinishedMessage();
                    throw ex;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Same bit as the message: 0x1 means roomId is set.
             */
            private int bitField0;
            // 房间id
            private Object roomId = "";

            /**
             * 房间id
             */
            public boolean hasRoomId() {
                return ((bitField0 & 0x00000001) == 0x00000001);
            }

            /**
             * 房间id
             */
            public RoomIdBuilder setRoomId(
                    String value) {
                // Throwing null raises a NullPointerException, so a null never reaches the field
                // and the bit stays unchanged.
                if (value == null) {
                    throw null;
                }
                // Marks the field present even for an empty string.
                bitField0 |= 0x00000001;
                roomId = value;
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Same rule as RoomId.isInitialized, uncached because builder state changes.
                if (!hasRoomId()) {

                    return false;
                }
                return true;
            }

            @Override
            public RoomId buildPartial() {
                RoomId result = new RoomId(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                // The value is copied even when unset (then it is the empty string); only a set
                // bit is carried over, so hasRoomId on the result matches the builder.
                if (((from_bitField0 & 0x00000001) == 0x00000001)) {
                    to_bitField0 |= 0x00000001;
                }
                result.roomId = roomId;
                result.bitField0 = to_bitField0;
                onBuilt();
                return result;
            }

            @Override
            public RoomId getDefaultInstanceForType() {
                return RoomId.getDefaultInstance();
            }

            @Override
            public RoomId build() {
                // Example: newBuilder().build() throws because roomId was never set, while
                // newBuilder().setRoomId("").build() succeeds.
                RoomId result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(
                            result);
                }
                return result;
            }
        }

        static {
            // Runs at class initialization; initFields fills the field that the noInit constructor
            // left unset.
            defaultInstance = new RoomId(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Assigned only in the assigner callback below; read by getDescriptorForType and the
     * accessor-table methods.
     */
    private static com.google.protobuf.Descriptors.Descriptor descriptor;
    private static com.google.protobuf.GeneratedMessage.FieldAccessorTable
            fieldAccessorTable;

    static {
        String[] descriptorData = {
                ""
        };
        // Builds the file descriptor from descriptorData with no dependency files, then passes it
        // to the assigner.
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[]{
                }, new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        // The file's first message type is used as RoomId's descriptor.
                        descriptor = getDescriptor().getMessageTypes().get(0);
                        fieldAccessorTable =
                                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(descriptor,
                                        new String[]{"RoomId",});
                        // No extensions are registered, so no registry is returned.
                        return null;
                    }
                });
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;
}
