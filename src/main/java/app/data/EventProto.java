/*
 * Holds a protocol-buffer message with three fields (an int32 type, an int64 time and a string
 * room id), its builder, and the static descriptor setup. Each field has a presence bit. Bytes
 * come in through PARSER to the stream constructor, which fills the fields and their bits. writeTo
 * and getSerializedSize turn the fields back into wire bytes, using only those whose bit is set.
 * EventBuilder gathers values through setters and merges; buildPartial copies them into a new
 * Event, and build rejects one without type. The outer static block fills descriptor and
 * fieldAccessorTable, which both classes read for reflection-based access.
 */
package app.data;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * 事件 <br>
 */
public final class EventProto {

    /**
     * 事件 <br>
     */
    public static final class Event extends com.google.protobuf.GeneratedMessage
            implements MessageOrBuilder {
        // Use Event.newBuilder() to construct.
        private Event(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            // The builder's unknown fields are taken over, so a built message still carries fields
            // this class has no case for.
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        /**
         * Called only by the static block that makes the default instance; it sets no fields, so
         * initFields is run on the result right after.
         */
        private Event(boolean noInit) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared empty message with every presence bit clear; mergeFrom compares against it by
         * identity to skip work.
         */
        private static final Event defaultInstance;

        public static Event getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Event getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * A tag is the field number shifted left three bits, ORed with the wire type. So 8 is
         * field 1 as a varint, 16 is field 2 as a varint, and 26 is field 3 length-delimited.
         * Example: the bytes 08 05 give tag 8, set bit 0x1 and store type 5.
         */
        private Event(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Defaults go in first, so fields absent from the input read back as 0, 0 and the
            // empty string.
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // The default label's place among the cases makes no difference in a Java
                    // switch; tags 8, 16 and 26 still reach their own cases.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // The unknown field is kept in the set so that writing the message out
                            // preserves it; a false return means an end-group tag, which ends this
                            // message.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField0 |= 0x00000001;
                            // A field seen twice is overwritten, so the last value in the input
                            // wins.
                            type = input.readInt32();
                            break;
                        }
                        case 16: {
                            bitField0 |= 0x00000002;
                            time = input.readInt64();
                            break;
                        }
                        case 26: {
                            bitField0 |= 0x00000004;
                            // Stored as raw bytes; getRoomId decodes them to a String only when
                            // first asked.
                            roomId = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                // The partly read message is attached so a caller can recover the fields read
                // before the error.
                ex.setUnfinishedMessage(this);
                throw ex;
            } catch (IOException ex) {
                // Any other IOException is wrapped into the declared protobuf exception, keeping
                // its message text and the partial message.
                com.google.protobuf.InvalidProtocolBufferException wrapped = new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage());
                wrapped.setUnfinishedMessage(this);
                throw wrapped;
            } finally {
                // Runs on success and failure alike, so even an unfinished message holds the
                // unknown fields gathered so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Presence bits: 0x1 type, 0x2 time, 0x4 roomId. A getter returns the default when its bit
         * is clear, and only has* tells an unset field from one set to the default.
         */
        private int bitField0;
        // 事件类型
        private int type;

        /**
         * 事件类型
         */
        public boolean hasType() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }

        /**
         * 事件类型
         */
        public int getType() {
            return type;
        }

        // 事件发生时间
        private long time;

        /**
         * 事件发生时间
         */
        public boolean hasTime() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }

        /**
         * 事件发生时间
         */
        public long getTime() {
            return time;
        }

        // 房间id
        private Object roomId;

        /**
         * 房间id
         */
        public boolean hasRoomId() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }

        /**
         * 房间id
         */
        public String getRoomId() {
            // The field holds either a String or a ByteString. A ByteString is decoded, and the
            // String is cached in its place only when the bytes are valid UTF-8; invalid bytes
            // stay as they are for writing out and are decoded again on each call.
            Object ref = roomId;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    roomId = s;
                }
                return s;
            }
        }

        /**
         * 房间id
         */
        public com.google.protobuf.ByteString getRoomIdBytes() {
            // A String is encoded to UTF-8 and the ByteString cached in its place, so writeTo and
            // getSerializedSize, which both call this, encode it at most once.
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

        /**
         * Called by the stream constructor before reading and on the default instance after it is
         * made.
         */
        private void initFields() {
            type = 0;
            time = 0L;
            roomId = "";
        }

        /**
         * Cached result: -1 not yet checked, 0 required field missing, 1 complete. Only type is
         * required.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if (!hasType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Computes and caches the size before any bytes are written; the returned value is not
            // used here.
            getSerializedSize();
            // A field is written only when its bit is set, so a type set explicitly to 0 is
            // written but a type never set is not.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, type);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, time);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getRoomIdBytes());
            }
            // Unknown fields kept from parsing follow the known ones.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means not yet computed; the fields do not change after building, so the cached value
         * stays valid.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Example: with only type = 5 set, this adds one tag byte plus one varint byte, giving
            // 2.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, type);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(2, time);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(3, getRoomIdBytes());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * parsePartialFrom goes straight to the stream constructor and does not check
         * isInitialized, so it returns a message even when type is missing.
         */
        public static Parser<Event>
                PARSER = new com.google.protobuf.AbstractParser<Event>() {
            @Override
            public Event parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Event(input, extensionRegistry);
            }
        };

        @Override
        public Parser<Event> getParserForType() {
            return PARSER;
        }

        @Override
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // The shared table is filled with the message and builder classes on first use;
            // fieldAccessorTable must already have been assigned by the outer static block.
            com.google.protobuf.GeneratedMessage.FieldAccessorTable table = EventProto.fieldAccessorTable;
            table.ensureFieldAccessorsInitialized(
                    EventProto.Event.class, EventBuilder.class);
            return table;
        }

        public static EventBuilder newBuilder() {
            return EventBuilder.create();
        }

        /**
         * Only the prototype's set fields and its unknown fields are copied into the fresh
         * builder.
         */
        public static EventBuilder newBuilder(Event prototype) {
            EventBuilder builder = newBuilder();
            builder.mergeFrom(prototype);
            return builder;
        }

        @Override
        public EventBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected EventBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
            return new EventBuilder(parent);
        }

        @Override
        public EventBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * 事件 <br>
         */
        public static final class EventBuilder extends com.google.protobuf.GeneratedMessage.Builder<EventBuilder>
                implements MessageOrBuilder {
            @Override
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return EventProto.descriptor;
            }

            @Override
            protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                com.google.protobuf.GeneratedMessage.FieldAccessorTable table = EventProto.fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(Event.class, EventBuilder.class);
                return table;
            }

            // Construct using EventProto.Event.newBuilder()
            private EventBuilder() {
                maybeForceBuilderInitialization();
            }

            private EventBuilder(com.google.protobuf.GeneratedMessage.BuilderParent
                                               parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // no nested field builders to create
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static EventBuilder create() {
                return new EventBuilder();
            }

            @Override
            public EventBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                // Stream input is routed through mergeFromStream below.
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public EventBuilder clone() {
                // Snapshot through buildPartial and then a merge, so the clone keeps the presence
                // bits and skips the required-field check.
                return create().mergeFrom(buildPartial());
            }





            public EventBuilder mergeFrom(Message other) {
                // Another Event takes the typed merge; any other message goes to the base
                // builder's reflection-based merge.
                if (other instanceof Event) {
                    return mergeFrom((Event) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public EventBuilder mergeFrom(Event other) {
                // Merging the shared empty message would change nothing, so it returns at once.
                if (other == EventProto.Event.getDefaultInstance()) {
                    return this;
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasTime()) {
                    setTime(other.getTime());
                }
                // roomId is copied in whichever form (String or ByteString) the other message
                // holds, without conversion.
                if (other.hasRoomId()) {
                    bitField0 |= 0x00000004;
                    roomId = other.roomId;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public EventBuilder mergeFromStream(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                Event parsedMessage = null;
                try {
                    // If parsing fails, the exception's unfinished message is still merged in the
                    // finally block before the rethrow, so the builder keeps the fields read
                    // before the error.
                    parsedMessage = Event.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    parsedMessage = (Event) ex.getUnfinishedMessage();
                    throw ex;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Same bit layout as the message: 0x1 type, 0x2 time, 0x4 roomId.
             */
            private int bitField0;
            // 事件类型
            private int type;

            /**
             * 事件类型
             */
            public boolean hasType() {
                return ((bitField0 & 0x00000001) == 0x00000001);
            }

            /**
             * 事件类型
             */
            public EventBuilder setType(int value) {
                // Setting marks the field present even when the value equals the default 0.
                bitField0 |= 0x00000001;
                type = value;
                onChanged();
                return this;
            }

            // 事件发生时间
            private long time;

            /**
             * 事件发生时间
             */
            public EventBuilder setTime(long value) {
                bitField0 |= 0x00000002;
                time = value;
                onChanged();
                return this;
            }

            // 房间id
            private Object roomId = "";

            @Override
            public final boolean isInitialized() {
                // Same rule as Event.isInitialized, with no caching because builder state keeps
                // changing.
                if (!hasType()) {

                    return false;
                }
                return true;
            }

            @Override
            public Event buildPartial() {
                Event result = new Event(this);
                // Values are copied whether or not they are set, so unset fields carry the
                // builder's defaults. Only the set bits go to the result, so has* on the result
                // matches the builder.
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 0x00000001) == 0x00000001)) {
                    to_bitField0 |= 0x00000001;
                }
                result.type = type;
                if (((from_bitField0 & 0x00000002) == 0x00000002)) {
                    to_bitField0 |= 0x00000002;
                }
                result.time = time;
                if (((from_bitField0 & 0x00000004) == 0x00000004)) {
                    to_bitField0 |= 0x00000004;
                }
                result.roomId = roomId;
                result.bitField0 = to_bitField0;
                onBuilt();
                return result;
            }

            @Override
            public Event getDefaultInstanceForType() {
                return Event.getDefaultInstance();
            }

            @Override
            public Event build() {
                // Example: newBuilder().setTime(1).build() throws, because type was never set,
                // while buildPartial on the same builder returns the message.
                Event result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(
                            result);
                }
                return result;
            }
        }

        static {
            // Runs when Event's class is initialized; initFields is needed because the noInit
            // constructor leaves the fields unset.
            defaultInstance = new Event(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Assigned only inside the assigner callback below, and read by getDescriptorForType and both
     * accessor-table methods.
     */
    private static com.google.protobuf.Descriptors.Descriptor descriptor;
    private static com.google.protobuf.GeneratedMessage.FieldAccessorTable
            fieldAccessorTable;

    static {
        String[] descriptorData = {
                ""
        };
        // Builds the file descriptor from descriptorData with no dependency files, then hands it
        // to the assigner.
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[]{
                }, new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        // The file's first message type is used as Event's descriptor.
                        descriptor = getDescriptor().getMessageTypes().get(0);
                        fieldAccessorTable =
                                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(descriptor,
                                        new String[]{"Type", "Time", "RoomId",});
                        // No extension registry is returned, since no extensions are registered.
                        return null;
                    }
                });
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;
}
