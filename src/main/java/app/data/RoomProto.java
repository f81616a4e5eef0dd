/*
 * Defines two protocol buffer message types as GeneratedMessage classes: RoomConfig, with two enum
 * fields, and Token, with one string field. It also defines the RoomType and BroadcastType enums.
 * A static block builds the file descriptor, and its assigner callback stores the two message
 * descriptors and reflection accessor tables that the messages and builders read later. Data
 * enters a message through a builder's setters and mergeFrom calls, or through PARSER, whose
 * stream constructor reads wire tags and records each present field in a bit mask. Serialization
 * writes only fields whose bit is set, then any preserved unknown fields.
 */
package app.data;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

@SuppressWarnings("ALL")
public final class RoomProto {
    /**
     * Message descriptor and reflective accessor table for RoomConfig. Both stay null until the
     * assigner in the static block runs, so reflection-based calls depend on class initialization
     * having completed.
     */
    private static Descriptors.Descriptor roomConfigDescriptor;
    private static GeneratedMessage.FieldAccessorTable roomConfigAccessorTable;

    private static Descriptors.Descriptor tokenDescriptor;
    private static GeneratedMessage.FieldAccessorTable tokenAccessorTable;

    /**
     * Root file descriptor handed to the assigner. getDescriptor and both enums'
     * getDescriptorForType read their types from it by position.
     */
    private static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = {
                ""
        };
        // Callback run by internalBuildGeneratedFileFrom once the file descriptor is built. It
        // fills the static descriptor and accessor fields that the message classes read.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        RoomProto.descriptor = root;
                        // Message types are taken by index: 0 is RoomConfig and 1 is Token, so the
                        // type order in the descriptor must match these indices.
                        RoomProto.roomConfigDescriptor = getDescriptor().getMessageTypes().get(0);
                        // The protobuf reflection layer uses these camel-case names to find the
                        // matching hasRoomType/getRoomType style methods on the message and
                        // builder classes. Renaming those methods breaks reflective access.
                        RoomProto.roomConfigAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                RoomProto.roomConfigDescriptor,
                                new String[]{"RoomType", "BroadcastType", });
                        RoomProto.tokenDescriptor =
                                getDescriptor().getMessageTypes().get(1);
                        RoomProto.tokenAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                RoomProto.tokenDescriptor,
                                new String[]{"Token", });
                        // Returning null means no extensions are registered for this file.
                        return null;
                    }
                };
        // Building the descriptor calls the assigner above before this static block finishes, so
        // the static fields are set once class initialization completes.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
    }

    /**
     * Room kinds as a protobuf enum. Each constant carries its wire number, which here equals its
     * declaration position.
     */
    public enum RoomType
            implements ProtocolMessageEnum {
        
        MANY_PERSON(0, 0),
        
        DISPERSAL(1, 1),
        
        LIVE_BROADCAST(2, 2),
        
        TWO_PERSON(3, 3),
        ;

        static {
            values();
        }

        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * Maps a wire number back to a constant and returns null for any number outside 0 to 3, so
         * the RoomConfig parser can treat it as unknown. For example, 2 yields LIVE_BROADCAST and
         * 7 yields null.
         */
        public static RoomType forNumber(int value) {
            switch (value) {
                case 0:
                    return MANY_PERSON;
                case 1:
                    return DISPERSAL;
                case 2:
                    return LIVE_BROADCAST;
                case 3:
                    return TWO_PERSON;
                default:
                    return null;
            }
        }

        
        /**
         * Wire number returned by getNumber. Only the second constructor argument is stored.
         */
        private final int value;

        
        private RoomType(int index, int value) {
            this.value = value;
        }

        /**
         * Looks up the descriptor value by ordinal rather than by number, so the constant order
         * must match the order of values in the descriptor enum.
         */
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptorForType().getValues().get(ordinal());
        }

        /**
         * RoomType is the enum type at index 0 of the file descriptor.
         */
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor().getEnumTypes().get(0);
        }
    }


    /**
     * Broadcast medium as a protobuf enum, numbered 0 for VIDEO and 1 for AUDIO.
     */
    public enum BroadcastType
            implements ProtocolMessageEnum {
        
        VIDEO(0, 0),
        
        AUDIO(1, 1),
        ;

        static {
            values();
        }

        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * Returns null for any number other than 0 or 1, which the parser stores as an unknown
         * field instead of failing.
         */
        public static BroadcastType forNumber(int value) {
            switch (value) {
                case 0:
                    return VIDEO;
                case 1:
                    return AUDIO;
                default:
                    return null;
            }
        }

        
        private final int value;

        
        private BroadcastType(int index, int value) {
            this.value = value;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptorForType().getValues().get(ordinal());
        }

        /**
         * BroadcastType is read from index 1 of the file's enum types.
         */
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor().getEnumTypes().get(1);
        }
    }


    
    /**
     * Message holding an optional room type (field 1) and broadcast type (field 2). Bit 1 of
     * bitField0 marks the room type as present and bit 2 marks the broadcast type; when the bits
     * are clear, the getters return MANY_PERSON and VIDEO.
     */
    public static final class RoomConfig extends
            GeneratedMessage
            implements MessageOrBuilder {
        /**
         * Shared message with no bits set. mergeFrom compares against it by identity to skip work.
         */
        private static final RoomConfig DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new RoomConfig(true);
            DEFAULT_INSTANCE.initFields();
        }

        /**
         * Parsing entry point. parsePartialFrom runs the stream constructor and does not call
         * isInitialized.
         */
        public static Parser<RoomConfig> PARSER =
                new AbstractParser<RoomConfig>() {
                    @Override
                    public RoomConfig parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new RoomConfig(input, extensionRegistry);
                    }
                };
        private final UnknownFieldSet unknownFields;
        /**
         * Caches isInitialized: -1 means not yet computed, 1 means true, 0 means false.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Caches getSerializedSize, with -1 meaning not computed. The class itself offers no way
         * to change its fields after construction, which is what the cache relies on.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Presence mask: bit value 1 for the room type, 2 for the broadcast type.
         */
        private int bitField0;
        
        private RoomType roomType;

        /**
         * Reads tags until end of input, filling fields from the stream. Fields start at the
         * initFields defaults, so an absent field still returns its default.
         */
        private RoomConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    // A tag is (field number << 3) | wire type, and 0 marks the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            // Unrecognized tags are copied into the unknown field set.
                            // parseUnknownField returns false on an end-group tag, which also
                            // stops the loop.
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
                                done = true;
                            break;
                        // Tag 8 is field 1 with varint wire type (1 << 3 | 0). A repeated
                        // occurrence overwrites the earlier value, so reading 1 and then 3 leaves
                        // TWO_PERSON.
                        case 8:
                            int rawValue5 = input.readEnum();
                            RoomType value6 = RoomType.forNumber(rawValue5);
                            // An out-of-range number such as 7 is kept as an unknown varint under
                            // field 1 rather than dropped, so writeTo writes it back. hasRoomType
                            // stays false unless a valid value was also read.
                            if (null == value6) {
                                unknownFieldsBuilder.mergeVarintField(1, rawValue5);
                            } else {
                                this.bitField0 = this.bitField0 | 1;
                                this.roomType = value6;
                            }
                            break;
                        // Tag 16 is field 2 with varint wire type (2 << 3 | 0), handled the same
                        // way as the room type.
                        case 16:
                            int rawValue4 = input.readEnum();
                            BroadcastType value5 = BroadcastType.forNumber(rawValue4);
                            if (null == value5) {
                                unknownFieldsBuilder.mergeVarintField(2, rawValue4);
                            } else {
                                this.bitField0 = this.bitField0 | 2;
                                this.broadcastType = value5;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so builder mergeFrom can
                // still merge what was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped, so callers see only
                // InvalidProtocolBufferException.
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so unknownFields is assigned even on the
                // unfinished message carried by an exception.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Used by buildPartial, which copies the field values and bit mask into the result after
         * this constructor returns.
         */
        private RoomConfig(Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance. The flag value is ignored, and the static block then
         * applies initFields.
         */
        private RoomConfig(boolean dummy) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static RoomConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RoomConfigBuilder newBuilder() {
            return RoomConfigBuilder.create();
        }

        public static RoomConfigBuilder newBuilder(RoomConfig prototype) {
            // Starts from a fresh builder and copies only the fields the prototype marks as
            // present, plus its unknown fields.
            return RoomConfig.newBuilder().mergeFrom(prototype);
        }

        /**
         * RoomConfig has no required fields, so this returns true whatever is set; the memo is
         * only ever set to 1.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return 1 == isInitialized;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public RoomConfig getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * ensureFieldAccessorsInitialized binds the reflective accessors for the message and
         * builder classes on first use; later calls reuse them.
         */
        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            FieldAccessorTable table = RoomProto.roomConfigAccessorTable;
            table.ensureFieldAccessorsInitialized(RoomProto.RoomConfig.class, RoomProto.RoomConfig.RoomConfigBuilder.class);
            return table;
        }

        @Override
        public Parser<RoomConfig> getParserForType() {
            return PARSER;
        }

        /**
         * Presence comes from the mask, not the value, because an unset field still holds
         * MANY_PERSON.
         */
        public boolean hasRoomType() {
            return (1 == (1 & this.bitField0));
        }

        public RoomType getRoomType() {
            return roomType;
        }


        private BroadcastType broadcastType;

        public boolean hasBroadcastType() {
            return (2 == (2 & this.bitField0));
        }

        public BroadcastType getBroadcastType() {
            return broadcastType;
        }

        /**
         * Defaults are the enum constants numbered 0, the same values the builders start with.
         */
        private void initFields() {
            roomType = RoomType.MANY_PERSON;
            broadcastType = BroadcastType.VIDEO;
        }

        @Override
        public RoomConfigBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected RoomConfigBuilder newBuilderForType(BuilderParent parent) {
            return new RoomConfigBuilder(parent);
        }

        @Override
        public RoomConfigBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Fields are written in field-number order, each only when its presence bit is set, so
         * unset fields cost no bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and memoizes the size before writing; the returned value is not used here.
            this.getSerializedSize();
            if (1 == (1 & this.bitField0))
                output.writeEnum(1, this.roomType.getNumber());

            if (2 == (2 & this.bitField0))
                output.writeEnum(2, this.broadcastType.getNumber());

            // Unknown fields, including out-of-range enum numbers kept by the parser, are written
            // after the known fields.
            this.getUnknownFields().writeTo(output);
        }

        /**
         * Each present enum costs one tag byte plus its varint. For TWO_PERSON and AUDIO that is 2
         * + 2 = 4 bytes, plus any unknown fields.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (-1 != size) {
                return size;
            }
            size = 0;
            if (1 == (1 & this.bitField0)) {
                size += CodedOutputStream
                        .computeEnumSize(1, this.roomType.getNumber());
            }

            if (2 == (2 & this.bitField0)) {
                size += CodedOutputStream
                        .computeEnumSize(2, this.broadcastType.getNumber());
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Mutable builder with its own copies of the fields and presence mask. buildPartial copies
         * them into a new RoomConfig, so later builder changes do not reach messages already
         * built.
         */
        public static final class RoomConfigBuilder extends
                GeneratedMessage.Builder<RoomConfigBuilder>
                implements MessageOrBuilder {
            private RoomType roomType;
            private BroadcastType broadcastType;
            private int bitField0;

            /**
             * Starts with the same values as RoomConfig.initFields and no presence bits set.
             */
            private RoomConfigBuilder() {
                this.roomType = RoomType.MANY_PERSON;
                this.broadcastType = BroadcastType.VIDEO;
                this.maybeForceBuilderInitialization();
            }

            private RoomConfigBuilder(BuilderParent parent) {
                super(parent);
                this.roomType = RoomType.MANY_PERSON;
                this.broadcastType = BroadcastType.VIDEO;
                this.maybeForceBuilderInitialization();
            }

            private static RoomConfigBuilder create() {
                return new RoomConfigBuilder();
            }

            private void maybeForceBuilderInitialization() {
                // No nested message fields, so there are no field builders to create.
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public RoomConfigBuilder clone() {
                // Copies only the fields marked present, because mergeFrom(RoomConfig) checks the
                // has methods. Unset fields keep the fresh builder's defaults.
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProto.roomConfigDescriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessage.FieldAccessorTable table = RoomProto.roomConfigAccessorTable;
                table.ensureFieldAccessorsInitialized(RoomProto.RoomConfig.class, RoomProto.RoomConfig.RoomConfigBuilder.class);
                return table;
            }

            @Override
            public RoomConfig getDefaultInstanceForType() {
                return RoomConfig.getDefaultInstance();
            }

            /**
             * RoomConfig.isInitialized returns true in every case, so this check does not throw
             * for RoomConfig.
             */
            @Override
            public RoomConfig build() {
                RoomConfig result = this.buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            /**
             * Values are copied whether or not their bits are set, so an unset field carries the
             * builder's default value. Only the bits decide the has methods and serialization.
             */
            @Override
            public RoomConfig buildPartial() {
                RoomConfig result = new RoomConfig(this);
                int from_bitField0 = this.bitField0;
                int to_bitField = 0;
                if (1 == (from_bitField0 & 1))
                    to_bitField |= 1;

                result.roomType = this.roomType;
                if (2 == (from_bitField0 & 2))
                    to_bitField |= 2;

                result.broadcastType = this.broadcastType;
                result.bitField0 = to_bitField;
                onBuilt();
                return result;
            }

            @Override
            public RoomConfigBuilder mergeFrom(Message other) {
                // A RoomConfig goes to the typed merge; any other message falls back to the
                // reflective merge in GeneratedMessage.Builder.
                if (other instanceof RoomProto.RoomConfig)
                    return this.mergeFrom((RoomProto.RoomConfig) other);
                super.mergeFrom(other);
                return this;
            }

            public RoomConfigBuilder mergeFrom(RoomConfig other) {
                // The default instance has no bits set and an empty unknown field set, so merging
                // it would change nothing; the method returns early.
                if (other == RoomConfig.getDefaultInstance())
                    return this;
                // Only present fields overwrite the builder's values, so a field set here survives
                // a merge from a message where it is unset.
                if (other.hasRoomType())
                    this.setRoomType(other.getRoomType());

                if (other.hasBroadcastType())
                    this.setBroadcastType(other.getBroadcastType());

                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Parses a RoomConfig from the stream and merges it. If parsing fails, the finally
             * block merges the unfinished message from the exception before the exception
             * propagates, so fields read before the error are kept.
             */
            @Override
            public RoomConfigBuilder mergeFrom(CodedInputStream input,
                                                      ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                RoomConfig parsedMessage = null;
                RoomConfig partialMessage = null;
                try {
                    partialMessage = RoomConfig.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The parse constructor attaches itself with setUnfinishedMessage, so this
                    // cast recovers the partly read RoomConfig.
                    parsedMessage = (RoomConfig) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }

                // Reached only when parsing succeeded. On failure the exception has already left
                // the method.
                if (partialMessage != null) {
                    this.mergeFrom(partialMessage);
                }

                return this;
            }

            /**
             * Sets bit 1, so the value counts as present and is serialized even when it equals
             * MANY_PERSON.
             */
            public RoomConfigBuilder setRoomType(RoomType value) {
                if (null == value) {
                    // throw null raises a NullPointerException, so a null value is rejected before
                    // any state changes.
                    throw null;
                }
                this.bitField0 = this.bitField0 | 1;
                this.roomType = value;
                // onChanged tells any parent builder that this builder was modified.
                this.onChanged();
                return this;
            }

            public RoomConfigBuilder setBroadcastType(BroadcastType value) {
                if (null == value) {
                    throw null;
                }
                this.bitField0 = this.bitField0 | 2;
                this.broadcastType = value;
                this.onChanged();
                return this;
            }
        }


    }


    /**
     * Message with one string field, token (field 1), which isInitialized requires to be present.
     * The value is held as either a String or a ByteString, and the getters convert it on demand.
     */
    public static final class Token extends
            GeneratedMessage
            implements MessageOrBuilder {
        private static final Token DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Token(true);
            DEFAULT_INSTANCE.initFields();
        }

        public static Parser<Token> PARSER =
                new AbstractParser<Token>() {
                    @Override
                    public Token parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new Token(input, extensionRegistry);
                    }
                };
        private final UnknownFieldSet unknownFields;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private int bitField0;
        
        /**
         * Holds a ByteString after parsing, or a String once getToken has decoded valid UTF-8. The
         * getters swap the cached form as needed.
         */
        private Object token;

        /**
         * Same parse loop as RoomConfig. The token bytes stay undecoded until getToken is called.
         */
        private Token(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
                                done = true;
                            break;
                        // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2). A later
                        // occurrence replaces an earlier one.
                        case 10:
                            this.bitField0 = this.bitField0 | 1;
                            this.token = input.readBytes();
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        private Token(Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private Token(boolean dummy) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Token getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TokenBuilder newBuilder() {
            return TokenBuilder.create();
        }

        public static TokenBuilder newBuilder(Token prototype) {
            return Token.newBuilder().mergeFrom(prototype);
        }

        /**
         * The memo starts at -1 and is set to 0 or 1 on the first call, so the presence check runs
         * once per message.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return 1 == isInitialized;
            }

            // A Token without its field is not initialized, which makes TokenBuilder.build throw.
            if (!this.hasToken()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Token getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            FieldAccessorTable table = RoomProto.tokenAccessorTable;
            table.ensureFieldAccessorsInitialized(RoomProto.Token.class, RoomProto.Token.TokenBuilder.class);
            return table;
        }

        @Override
        public Parser<Token> getParserForType() {
            return PARSER;
        }

        public boolean hasToken() {
            return (1 == (1 & this.bitField0));
        }

        /**
         * Decodes the cached bytes as UTF-8 on demand. The decoded String replaces the bytes only
         * when they are valid UTF-8, so invalid input is decoded again on each call, while
         * getTokenBytes keeps returning the original bytes.
         */
        public String getToken() {
            Object ref = this.token;
            if (ref instanceof String)
                return (String) ref;

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
                this.token = s;

            return s;
        }

        /**
         * Encodes a String value to UTF-8 once and caches the ByteString, which writeTo and
         * getSerializedSize both use.
         */
        public ByteString getTokenBytes() {
            Object ref = this.token;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.token = b;
                return b;
            }
            return (ByteString) ref;
        }

        private void initFields() {
            this.token = "";
        }

        @Override
        public TokenBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected TokenBuilder newBuilderForType(BuilderParent parent) {
            return new TokenBuilder(parent);
        }

        @Override
        public TokenBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Writes the token as length-delimited field 1 only when bit 1 is set, then the unknown
         * fields.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            this.getSerializedSize();
            if (1 == (1 & this.bitField0))
                output.writeBytes(1, this.getTokenBytes());

            this.getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (-1 != size) {
                return size;
            }
            size = 0;
            // A present token costs one tag byte, a varint length and the UTF-8 bytes; for "abc"
            // that is 1 + 1 + 3 = 5 bytes.
            if (1 == (1 & this.bitField0)) {
                size += CodedOutputStream
                        .computeBytesSize(1, this.getTokenBytes());
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Builder for Token. In the code here, bit 1 and the token value are set only through
         * mergeFrom, and build fails unless that bit is set.
         */
        public static final class TokenBuilder extends
                GeneratedMessage.Builder<TokenBuilder>
                implements MessageOrBuilder {
            /**
             * Like the message field, holds a String or ByteString; mergeFrom copies the message's
             * cached form directly.
             */
            private Object token;
            private int bitField0;

            private TokenBuilder() {
                this.token = "";
                this.maybeForceBuilderInitialization();
            }

            private TokenBuilder(BuilderParent parent) {
                super(parent);
                this.token = "";
                this.maybeForceBuilderInitialization();
            }

            private static TokenBuilder create() {
                return new TokenBuilder();
            }

            private void maybeForceBuilderInitialization() {
                // No nested message fields, so there are no field builders to create.
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public TokenBuilder clone() {
                // Copies the token only if present, via mergeFrom(Token).
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public final boolean isInitialized() {
                // Mirrors Token.isInitialized, checking the builder's own presence bit.
                if (!this.hasToken()) {
                    return false;
                }
                return true;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProto.tokenDescriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessage.FieldAccessorTable table = RoomProto.tokenAccessorTable;
                table.ensureFieldAccessorsInitialized(RoomProto.Token.class, RoomProto.Token.TokenBuilder.class);
                return table;
            }

            @Override
            public Token getDefaultInstanceForType() {
                return Token.getDefaultInstance();
            }

            @Override
            public Token build() {
                Token result = this.buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            @Override
            public Token buildPartial() {
                Token result = new Token(this);
                int from_bitField0 = this.bitField0;
                int to_bitField = 0;
                if (1 == (from_bitField0 & 1))
                    to_bitField |= 1;

                // The token is copied even when unset, carrying the builder's initial value; only
                // bit 1 decides hasToken and serialization.
                result.token = this.token;
                result.bitField0 = to_bitField;
                onBuilt();
                return result;
            }

            @Override
            public TokenBuilder mergeFrom(Message other) {
                if (other instanceof RoomProto.Token)
                    return this.mergeFrom((RoomProto.Token) other);
                super.mergeFrom(other);
                return this;
            }

            public TokenBuilder mergeFrom(Token other) {
                if (other == Token.getDefaultInstance())
                    return this;
                // Copying other.token reuses whichever String or ByteString form the message
                // currently caches, so no conversion happens here.
                if (other.hasToken()) {
                    this.bitField0 = this.bitField0 | 1;
                    this.token = other.token;
                    this.onChanged();
                }

                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Same recovery as the RoomConfig builder: a partly read Token from a failed parse is
             * merged before the exception is rethrown.
             */
            @Override
            public TokenBuilder mergeFrom(CodedInputStream input,
                                                ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Token parsedMessage = null;
                Token partialMessage = null;
                try {
                    partialMessage = Token.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Token) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }

                if (partialMessage != null) {
                    this.mergeFrom(partialMessage);
                }

                return this;
            }

            /**
             * Reads the builder's own presence bit, which mergeFrom sets when the merged message
             * has a token.
             */
            public boolean hasToken() {
                return (1 == (1 & this.bitField0));
            }
        }


    }

}
