/*
 * Defines a protocol buffer message, ApiRequest, that carries two int32 fields and four string
 * fields, together with its parser and its builder. The outer class's static block builds a file
 * descriptor. Through the assigner callback it stores the first message type and a field accessor
 * table, which the message and the builder both use for reflective access. Instances come either
 * from PARSER, which reads tagged fields from a CodedInputStream, or from ApiRequestBuilder, whose
 * setters record values and presence bits that buildPartial copies into a new message.
 * Serialization writes only fields whose presence bit is set, then any unknown fields kept from
 * parsing.
 */
package app.data;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ApiProto {
    /**
     * Descriptor of the first message type in the file. The callback in the static block below
     * assigns it, and the builder's getDescriptorForType returns it, so it is null until this
     * class has finished initializing.
     */
    private static com.google.protobuf.Descriptors.Descriptor descriptor;
    /**
     * Accessor table built from descriptor. Both ApiRequest and ApiRequestBuilder fetch it in
     * internalGetFieldAccessorTable and bind it to their classes on first use.
     */
    private static GeneratedMessage.FieldAccessorTable
            internalAccessorTable;
    /**
     * Root file descriptor stored by the assigner callback. getDescriptor returns it, and the
     * callback reads it back through getDescriptor to find the message type.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return fileDescriptor;
    }

    static {
        String[] descriptorData = {""};
        // internalBuildGeneratedFileFrom calls this once the file descriptor exists. It must set
        // all three static fields, because the nested classes dereference them directly.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
                fileDescriptor = root;
                // The descriptor just stored is read back through getDescriptor, so fileDescriptor
                // has to be assigned on the previous line first.
                descriptor = getDescriptor().getMessageTypes().get(0);
                internalAccessorTable =
                        new GeneratedMessage.FieldAccessorTable(
                                descriptor,
                                new String[]{"ApiType", "DataType", "Keys", "Value", "ObjectName", "Content",});
                // Returning null tells the library that no extensions need registering for this
                // file.
                return null;
            }
        };
        // Builds the file with no dependencies and calls the assigner before returning, so the
        // static fields are set before ApiProto's initialization completes.
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[]{}, assigner);
    }

    public static final class ApiRequest extends
            GeneratedMessage
            implements MessageOrBuilder {

        /**
         * Shared empty instance: every field holds its default and no presence bit is set.
         * mergeApiRequest recognizes it by identity and skips merging.
         */
        private static final ApiRequest defaultInstance;

        static {
            // The noInit constructor leaves field values unset, so initFields must follow to give
            // the default instance its 0 and empty-string values.
            defaultInstance = new ApiRequest(true);
            defaultInstance.initFields();
        }

        /**
         * Entry point for decoding. parsePartialFrom delegates to the parsing constructor and does
         * not check required fields, so input lacking them still yields a message.
         */
        public static Parser<ApiRequest> PARSER = new com.google.protobuf.AbstractParser<ApiRequest>() {
            @Override
            public ApiRequest parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                return new ApiRequest(input, extensionRegistry);
            }
        };


        private final UnknownFieldSet unknownFields;
        /**
         * Presence bits: 1 apiType, 2 dataType, 4 keys, 8 value, 16 objectName, 32 content. The
         * parser sets a bit for each field it reads, and buildPartial sets them from the builder.
         * The has methods and the size and write paths test them.
         */
        private int bitField0_;
        private int apiType_;
        private int dataType_;
        /**
         * The four string fields hold either a String, from initFields or a builder setter, or a
         * ByteString, from parsing. On first call, the byte getters replace a String with its
         * UTF-8 ByteString.
         */
        private Object keys_;
        private Object value_;
        private Object objectName_;
        private Object content_;
        /**
         * Cached result of isInitialized: -1 means not yet computed, 0 means false, 1 means true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached getSerializedSize result, -1 until first computed. Replacing a String with its
         * ByteString does not change the encoded bytes, so the cached value stays correct.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Reads tags until end of input or an end-group tag. Each known field is stored and its
         * presence bit set, and everything else is collected as unknown fields. A repeated field
         * number overwrites the earlier value, so the last occurrence wins.
         */
        private ApiRequest(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {

            super();
            try {
                // Defaults go in first, so fields absent from the input read as 0 or an empty
                // string.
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
                        // A tag is the field number shifted left three bits, ORed with the wire
                        // type. readTag returns 0 at end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            default: {
                                // parseUnknownField keeps the field in unknownFields and returns
                                // false on an end-group tag, which ends this message.
                                if (!parseUnknownField(input, unknownFields,
                                        extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0 = 8. Likewise
                            // 16 is field 2.
                            case 8: {
                                bitField0_ |= 1;
                                apiType_ = input.readInt32();
                                break;
                            }
                            case 16: {
                                bitField0_ |= 2;
                                dataType_ = input.readInt32();
                                break;
                            }
                            // Tag 26 is field 3 with wire type 2 (length-delimited): 3 << 3 | 2 =
                            // 26. Tags 34, 42 and 50 are fields 4 to 6. readBytes keeps the raw
                            // bytes, so no UTF-8 decoding happens while parsing.
                            case 26: {
                                bitField0_ |= 4;
                                keys_ = input.readBytes();
                                break;
                            }
                            case 34: {
                                bitField0_ |= 8;
                                value_ = input.readBytes();
                                break;
                            }
                            case 42: {
                                bitField0_ |= 16;
                                objectName_ = input.readBytes();
                                break;
                            }
                            case 50: {
                                bitField0_ |= 32;
                                content_ = input.readBytes();
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    // Attaching the half-built message lets ApiRequestBuilder.mergeFrom keep the
                    // fields read before the failure.
                    ex.setUnfinishedMessage(this);
                    throw ex;
                } catch (IOException ex) {
                    // Other I/O failures are rewrapped, so callers see one exception type that
                    // also carries the partial message.
                    com.google.protobuf.InvalidProtocolBufferException wrapped = new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage());
                    wrapped.setUnfinishedMessage(this);
                    throw wrapped;
                } finally {
                    // Runs on success and on failure, so the partial message handed out with an
                    // exception also has its unknown fields set.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            } catch (Throwable thrown) {
                // The constructor declares no checked exceptions, so
                // InvalidProtocolBufferException is passed on unchecked through sneakyThrow.
                throw sneakyThrow(thrown);
            }
        }


        /**
         * Used by buildPartial. Only unknown fields are taken here; buildPartial assigns field
         * values and presence bits afterwards.
         */
        private ApiRequest(
                GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance. It skips initFields, which the static block then
         * calls.
         */
        private ApiRequest(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static ApiRequest getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Resets values without touching presence bits, so a value and its has-state are separate:
         * a field can read 0 while hasApiType is false.
         */
        private void initFields() {
            apiType_ = 0;
            dataType_ = 0;
            keys_ = "";
            value_ = "";
            objectName_ = "";
            content_ = "";
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the shared table to this class and its builder on the first call; later calls
            // reuse that binding.
            GeneratedMessage.FieldAccessorTable table = ApiProto.internalAccessorTable;
            table.ensureFieldAccessorsInitialized(ApiProto.ApiRequest.class,
                    ApiRequestBuilder.class);
            return table;
        }

        @Override
        public Parser<ApiRequest> getParserForType() {
            return PARSER;
        }

        public int getApiType() {
            return apiType_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public ApiRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public int getSerializedSize() {
            // Returns the cached size when there is one. Otherwise it sums the encoded size of
            // each present field plus the unknown fields.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // For apiType 5, computeInt32Size(1, 5) is 2: one tag byte and one varint byte. A
            // negative value such as -1 is sign-extended and takes 11 bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, apiType_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(2, dataType_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // For keys "abc" this is 5: one tag byte, one length byte and three data bytes.
                // Calling getKeysBytes here also caches the UTF-8 form.
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(3, getKeysBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(4, getValueBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, getObjectNameBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(6, getContentBytes());
            }
            // Unknown fields kept from parsing are counted as well, because writeTo emits them
            // again.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }


        public static ApiRequestBuilder newBuilder() {
            return ApiRequestBuilder.create();
        }

        @Override
        public ApiRequestBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts a builder holding prototype's present fields and its unknown fields; toBuilder
         * uses this.
         */
        public static ApiRequestBuilder newBuilder(ApiRequest prototype) {
            ApiRequestBuilder builder = newBuilder();
            builder.mergeApiRequest(prototype);
            return builder;
        }

        @Override
        public ApiRequestBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Used by the library when this message is edited inside a parent builder. The parent
         * learns of changes through onChanged.
         */
        @Override
        protected ApiRequestBuilder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            ApiRequestBuilder builder = new ApiRequestBuilder(parent);
            return builder;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            // The checks run only on the first call. Once the message is handed out its presence
            // bits no longer change, so the cached answer stays correct.
            if (isInitialized != -1) return isInitialized == 1;

            // apiType, dataType, keys and value are required; objectName and content may be
            // absent. For example, a message with only apiType and keys set fails at hasDataType.
            if (!hasApiType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDataType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasKeys()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasValue()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }


        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Computes and caches the size first, which also converts any String field to its
            // cached ByteString before the writes below.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, apiType_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, dataType_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getKeysBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getValueBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getObjectNameBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(6, getContentBytes());
            }
            // Fields go out in ascending field number, followed by the unknown fields, so a parsed
            // message re-serializes with its unrecognized data included.
            getUnknownFields().writeTo(output);
        }

        public boolean hasApiType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean hasDataType() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public int getDataType() {
            return dataType_;
        }

        public boolean hasKeys() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Converts a String value to UTF-8 once and stores the result in keys_, so later calls
         * return the same ByteString; a parsed value is already a ByteString. For example, "é"
         * becomes 2 bytes. The byte getters for value, objectName and content work the same way.
         */
        public com.google.protobuf.ByteString getKeysBytes() {
            Object ref = keys_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                keys_ = bytes;
                return bytes;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public boolean hasValue() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public com.google.protobuf.ByteString getValueBytes() {
            Object ref = value_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                value_ = bytes;
                return bytes;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public boolean hasObjectName() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public com.google.protobuf.ByteString getObjectNameBytes() {
            Object ref = objectName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                objectName_ = bytes;
                return bytes;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public boolean hasContent() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public com.google.protobuf.ByteString getContentBytes() {
            Object ref = content_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString bytes =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                content_ = bytes;
                return bytes;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // At a call written as throw sneakyThrow(e), T is inferred as RuntimeException, so the
            // compiler accepts the checked exception. The RuntimeException return type lets the
            // caller's throw end the code path.
            throw (T) thrown;
        }


        /**
         * Mutable builder whose fields mirror the message's. Each setter sets the matching
         * presence bit and reports the change through onChanged.
         */
        public static final class ApiRequestBuilder extends
                GeneratedMessage.Builder<ApiRequestBuilder>
                implements MessageOrBuilder {
            private int bitField0_;
            private int apiType_;
            private int dataType_;
            /**
             * String fields start as empty strings, so an unset field reaches the built message as
             * an empty string rather than null.
             */
            private Object keys_ = "";
            private Object value_ = "";
            private Object objectName_ = "";
            private Object content_ = "";

            private ApiRequestBuilder() {
                super();
                maybeForceBuilderInitialization();
            }

            private ApiRequestBuilder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static ApiRequestBuilder create() {
                return new ApiRequestBuilder();
            }

            @Override
            public ApiRequestBuilder clone() {
                // Copies through an intermediate message, so only fields with presence bits, plus
                // the unknown fields, reach the new builder.
                return create().mergeApiRequest(buildPartial());
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return ApiProto.descriptor;
            }

            @Override
            public ApiRequest getDefaultInstanceForType() {
                return ApiRequest.getDefaultInstance();
            }

            @Override
            public ApiRequest build() {
                // Works like buildPartial but throws an UninitializedMessageException when any of
                // the four required fields is missing. For example, a builder given only
                // setApiType and setDataType fails here.
                ApiRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ApiRequest buildPartial() {
                // Creates the message with this builder's unknown fields, then copies values and
                // presence bits straight into its private fields.
                ApiRequest result = new ApiRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Values are copied whether or not the bit is set, so an unset field carries the
                // builder's default. Only the has methods tell the two cases apart.
                result.apiType_ = apiType_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.dataType_ = dataType_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.keys_ = keys_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.value_ = value_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.objectName_ = objectName_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.content_ = content_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Parses a complete message from input and merges it into this builder. If parsing
             * fails, the catch takes the unfinished message from the exception and rethrows, and
             * the finally block still merges it. Fields read before the error therefore stay in
             * the builder.
             */
            public ApiRequestBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                ApiRequest parsedMessage = null;
                try {
                    // the parser declares no exceptions; this keeps the catch clause below legal
                    if (false) {
                        throw (com.google.protobuf.InvalidProtocolBufferException) null;
                    }
                    parsedMessage = ApiRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException ex) {
                    parsedMessage = (ApiRequest) ex.getUnfinishedMessage();
                    throw sneakyThrow(ex);
                } finally {
                    if (parsedMessage != null) {
                        mergeApiRequest(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Unlike the message's version, the result is not cached, because each setter can
                // change it. The same four fields are required.
                if (!hasApiType()) {

                    return false;
                }
                if (!hasDataType()) {

                    return false;
                }
                if (!hasKeys()) {

                    return false;
                }
                if (!hasValue()) {

                    return false;
                }
                return true;
            }

            public ApiRequestBuilder mergeFrom(
                    Message other) {
                // An ApiRequest takes the typed merge; any other message goes through the
                // library's descriptor-based merge.
                if (other instanceof ApiRequest) {
                    return mergeApiRequest((ApiRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public boolean hasApiType() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public boolean hasDataType() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            public boolean hasKeys() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public boolean hasValue() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public ApiRequestBuilder setApiType(int value) {
                // Setting a field marks it present even when the value equals the default, so
                // setApiType(0) still makes hasApiType true and the field gets written.
                bitField0_ |= 0x00000001;
                apiType_ = value;
                onChanged();
                return this;
            }


            public ApiRequestBuilder mergeApiRequest(ApiRequest other) {
                // This checks identity only. A distinct message with no presence bits set passes
                // through the checks below and contributes just its unknown fields, if any.
                if (other == ApiRequest.getDefaultInstance()) return this;
                // Only fields present in other overwrite this builder's values. For example, if
                // the builder has keys "a" and other has keys "b" but no value, the result has
                // keys "b" and the builder's value unchanged.
                if (other.hasApiType()) {
                    setApiType(other.getApiType());
                }
                if (other.hasDataType()) {
                    setDataType(other.getDataType());
                }
                if (other.hasKeys()) {
                    // String fields copy other's stored object, String or ByteString, without
                    // conversion.
                    bitField0_ |= 0x00000004;
                    keys_ = other.keys_;
                    onChanged();
                }
                if (other.hasValue()) {
                    bitField0_ |= 0x00000008;
                    value_ = other.value_;
                    onChanged();
                }
                if (other.hasObjectName()) {
                    bitField0_ |= 0x00000010;
                    objectName_ = other.objectName_;
                    onChanged();
                }
                if (other.hasContent()) {
                    bitField0_ |= 0x00000020;
                    content_ = other.content_;
                    onChanged();
                }
                // Unknown fields from other are merged into the builder's set and carried into the
                // next built message.
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }
            public ApiRequestBuilder setKeys(
                    String value) {
                // Rejects null by throwing NullPointerException, so keys_ holds only a String or a
                // ByteString. setValue, setObjectName and setContent do the same.
                if (value == null) {
                    throw null;
                }
                bitField0_ |= 0x00000004;
                keys_ = value;
                onChanged();
                return this;
            }
            public ApiRequestBuilder setDataType(int value) {
                bitField0_ |= 0x00000002;
                dataType_ = value;
                onChanged();
                return this;
            }

            public ApiRequestBuilder setValue(
                    String value) {
                if (value == null) {
                    throw null;
                }
                bitField0_ |= 0x00000008;
                value_ = value;
                onChanged();
                return this;
            }

            public ApiRequestBuilder setObjectName(
                    String value) {
                if (value == null) {
                    throw null;
                }
                bitField0_ |= 0x00000010;
                objectName_ = value;
                onChanged();
                return this;
            }

            public ApiRequestBuilder setContent(
                    String value) {
                if (value == null) {
                    throw null;
                }
                bitField0_ |= 0x00000020;
                content_ = value;
                onChanged();
                return this;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Same shared table the message uses. Whichever side calls first binds both
                // classes.
                GeneratedMessage.FieldAccessorTable table = ApiProto.internalAccessorTable;
                table.ensureFieldAccessorsInitialized(ApiProto.ApiRequest.class,
                        ApiRequestBuilder.class);
                return table;
            }






            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // mergeFrom uses this to pass on the parse exception unchecked. The finally block
                // there still runs before the exception propagates.
                throw (T) thrown;
            }

        }

    }


}
