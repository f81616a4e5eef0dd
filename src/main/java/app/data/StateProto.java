/*
 * Defines a protocol buffer message, StateMessage, with one required string field, plus its parser
 * and its builder. The static block builds a file descriptor. Through the assigner callback it
 * stores the first message type and an accessor table that the message and the builder both use
 * for reflection. Parsing reads tag 10 into the state field and keeps other fields as unknown. The
 * builder records the value and a presence bit, and build rejects a message without that bit.
 * Serialization writes the field only when its bit is set, followed by any unknown fields.
 */
package app.data;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class StateProto {
    /**
     * Message-type descriptor set by the callback below and returned by the builder's
     * getDescriptorForType. It is null until this class finishes initializing.
     */
    private static com.google.protobuf.Descriptors.Descriptor descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internalAccessorTable;
    private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return fileDescriptor;
    }

    static {
        String[] descriptorData = {""};
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
                // Stored first because the next line reads it back through getDescriptor.
                fileDescriptor = root;
                descriptor = getDescriptor().getMessageTypes().get(0);
                internalAccessorTable =
                        new GeneratedMessage.FieldAccessorTable(
                                descriptor,
                                new String[]{"State",});
                return null;
            }
        };
        // The assigner runs inside this call, so all three static fields are set before
        // StateProto's initialization completes.
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[]{}, assigner);
    }

    public static final class StateMessage
            extends GeneratedMessage
            implements MessageOrBuilder {


        /**
         * Shared empty instance with no presence bit set. mergeStateMessage skips it by identity.
         */
        private static final StateMessage defaultInstance;

        static {
            // The noInit constructor skips initFields, so it is called next to give state_ its
            // empty-string default.
            defaultInstance = new StateMessage(true);
            defaultInstance.initFields();
        }

        /**
         * parsePartialFrom does not check the required field, so input without tag 10 still yields
         * a message with hasState false.
         */
        public static Parser<StateMessage> PARSER = new com.google.protobuf.AbstractParser<StateMessage>() {
            @Override
            public StateMessage parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                return new StateMessage(input, extensionRegistry);
            }
        };
        private final UnknownFieldSet unknownFields;
        /**
         * Bit 1 records whether state was set or read; no other bit is used.
         */
        private int bitField0_;
        /**
         * Holds a String from initFields or the builder, or a ByteString from parsing.
         * getStateBytes swaps a String for its UTF-8 bytes on first call.
         */
        private Object state_;
        /**
         * isInitialized cache: -1 means unknown, 0 means false, 1 means true.
         */
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        /**
         * Reads tags until input ends or an end-group tag appears. A repeated field 1 overwrites
         * the earlier value.
         */
        private StateMessage(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {

            super();
            try {
                // Gives state_ its default first, so a missing field reads as an empty string.
                initFields();
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        // the reader declares no exceptions; this keeps the catch clauses below legal
                        if (false) {
                            throw (com.google.protobuf.InvalidProtocolBufferException) null;
                        }
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at end of input.
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Any other tag is stored as an unknown field. parseUnknownField
                                // returns false on an end-group tag, which stops the loop.
                                if (!parseUnknownField(input, unknownFields,
                                        extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2 =
                            // 10. readBytes keeps the raw bytes without UTF-8 decoding.
                            case 10:
                                bitField0_ |= 1;
                                state_ = input.readBytes();
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    // The half-read message travels with the exception, so
                    // StateMessageBuilder.mergeFrom can keep what was read.
                    ex.setUnfinishedMessage(this);
                    throw ex;
                } catch (IOException ex) {
                    com.google.protobuf.InvalidProtocolBufferException wrapped = new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage());
                    wrapped.setUnfinishedMessage(this);
                    throw wrapped;
                } finally {
                    // Placed in finally so the partial message attached to an exception also has
                    // its unknown fields.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            } catch (Throwable thrown) {
                // Lets the checked parse exception leave a constructor that declares none.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Used by buildPartial, which assigns state_ and the presence bit after construction. Only
         * unknown fields come from the builder here.
         */
        private StateMessage(
                GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private StateMessage(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static StateMessage getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Sets the value only; the presence bit stays as it is, so state_ can be an empty string
         * while hasState is false.
         */
        private void initFields() {
            state_ = "";
        }

        public static StateMessageBuilder newBuilder() {
            return StateMessageBuilder.create();
        }

        public static StateMessageBuilder newBuilder(StateMessage prototype) {
            StateMessageBuilder builder = newBuilder();
            builder.mergeStateMessage(prototype);
            return builder;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // state is required, so a message without it, such as one parsed from empty input,
            // answers false.
            if (!hasState()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            GeneratedMessage.FieldAccessorTable table = StateProto.internalAccessorTable;
            table.ensureFieldAccessorsInitialized(StateProto.StateMessage.class,
                    StateMessageBuilder.class);
            return table;
        }

        @Override
        public StateMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * For example, state "ok" becomes a 2-byte ByteString cached in state_, which later calls
         * and the size and write paths reuse.
         */
        public com.google.protobuf.ByteString getStateBytes() {
            Object ref = state_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                state_ = bytes;
                return bytes;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        @Override
        public Parser<StateMessage> getParserForType() {
            return PARSER;
        }

        public boolean hasState() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public StateMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected StateMessageBuilder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            StateMessageBuilder builder = new StateMessageBuilder(parent);
            return builder;
        }

        @Override
        public StateMessageBuilder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Fills the size cache and converts state_ to bytes before writing.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getStateBytes());
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(1, getStateBytes());
            }
            // Unknown fields count as well, since writeTo emits them after field 1.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at a call written as throw sneakyThrow(e), so no
            // throws clause is needed. The return type lets the caller's throw end the code path.
            throw (T) thrown;
        }

        /**
         * Mutable builder. state_ starts as an empty string, and setState sets bit 1 and reports
         * the change through onChanged.
         */
        public static final class StateMessageBuilder
                extends GeneratedMessage.Builder<StateMessageBuilder>
                implements MessageOrBuilder {
            private int bitField0_;
            private Object state_ = "";

            private StateMessageBuilder() {
                super();
                maybeForceBuilderInitialization();
            }

            private StateMessageBuilder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static StateMessageBuilder create() {
                return new StateMessageBuilder();
            }

            @Override
            public StateMessageBuilder clone() {
                // Goes through buildPartial, so only a present state and the unknown fields reach
                // the copy.
                return create().mergeStateMessage(buildPartial());
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return StateProto.descriptor;
            }

            @Override
            public StateMessage getDefaultInstanceForType() {
                return StateMessage.getDefaultInstance();
            }

            @Override
            public StateMessage build() {
                // Throws UninitializedMessageException when neither setState nor any merge
                // supplied a state.
                StateMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public StateMessage buildPartial() {
                StateMessage result = new StateMessage(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Copied even when unset; in that case the message holds the builder's
                // empty-string default and hasState is false.
                result.state_ = state_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Parses one message from input and merges it in. On failure, the unfinished message
             * is taken from the exception and still merged in finally before the exception
             * propagates.
             */
            public StateMessageBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                StateMessage parsedMessage = null;
                try {
                    // the parser declares no exceptions; this keeps the catch clause below legal
                    if (false) {
                        throw (com.google.protobuf.InvalidProtocolBufferException) null;
                    }
                    parsedMessage = StateMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    parsedMessage = (StateMessage) ex.getUnfinishedMessage();
                    throw sneakyThrow(ex);
                } finally {
                    if (parsedMessage != null) {
                        mergeStateMessage(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Evaluated on every call rather than cached, since setState can change the
                // answer.
                if (!hasState()) {
                    return false;
                }
                return true;
            }

            public StateMessageBuilder mergeFrom(
                    Message other) {
                // A StateMessage takes the typed merge; other messages go through the library's
                // descriptor-based merge.
                if (other instanceof StateMessage) {
                    return mergeStateMessage((StateMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public boolean hasState() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public StateMessageBuilder mergeStateMessage(StateMessage other) {
                // Identity check against the shared empty instance. Another message that lacks
                // state contributes only its unknown fields.
                if (other == StateMessage.getDefaultInstance()) return this;
                if (other.hasState()) {
                    bitField0_ |= 0x00000001;
                    // Copies other's stored object, String or ByteString, as it is.
                    state_ = other.state_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public StateMessageBuilder setState(
                    String value) {
                // Rejects null with a NullPointerException, which keeps state_ a String or a
                // ByteString.
                if (value == null) {
                    throw null;
                }
                bitField0_ |= 0x00000001;
                state_ = value;
                onChanged();
                return this;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Shares the table with StateMessage. Whichever side calls first binds both
                // classes.
                GeneratedMessage.FieldAccessorTable table = StateProto.internalAccessorTable;
                table.ensureFieldAccessorsInitialized(StateProto.StateMessage.class,
                        StateMessageBuilder.class);
                return table;
            }






            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
