package app.data;

import e.b.a.l.e0;
import e.b.a.l.n_2;
import e.b.a.l.u;
import e.b.a.l.v;
import e.b.a.l.x;
import e.b.a.l.y;

import java.io.IOException;

public final class ApiProto {
    private static e.b.a.l.h_2.b descriptor;
    private static n_2.e_2
            internalAccessorTable;
    private static e.b.a.l.h_2.h_3 fileDescriptor;

    public static e.b.a.l.h_2.h_3
    getDescriptor() {
        return fileDescriptor;
    }

    static {
        String[] descriptorData = {""};
        e.b.a.l.h_2.h_3.a assigner = new e.b.a.l.h_2.h_3.a() {
            @Override
            public e.b.a.l.j_2 a(e.b.a.l.h_2.h_3 root) {
                fileDescriptor = root;
                descriptor = (e.b.a.l.h_2.b) getDescriptor().d().get(0);
                internalAccessorTable =
                        new n_2.e_2(
                                descriptor,
                                new String[]{"ApiType", "DataType", "Keys", "Value", "ObjectName", "Content",});
                return null;
            }
        };
        e.b.a.l.h_2.h_3.h(descriptorData, new e.b.a.l.h_2.h_3[]{}, assigner);
    }

    public static final class ApiRequest extends
            n_2
            implements x {

        private static final ApiRequest defaultInstance;

        static {
            defaultInstance = new ApiRequest(true);
            defaultInstance.initFields();
        }

        public static y<ApiRequest> PARSER = new e.b.a.l.c_2<ApiRequest>() {
            @Override
            public ApiRequest c(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) {
                return new ApiRequest(input, extensionRegistry);
            }
        };


        private final e0 unknownFields;
        private int bitField0_;
        private int apiType_;
        private int dataType_;
        private Object keys_;
        private Object value_;
        private Object objectName_;
        private Object content_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private ApiRequest(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) {

            super();
            try {
                initFields();
                e0.b unknownFields =
                        e0.q();
                try {
                    boolean done = false;
                    while (!done) {
                        // the reader declares no exceptions; this keeps the catch clauses below legal
                        if (false) {
                            throw (e.b.a.l.p) null;
                        }
                        int tag = input.F();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            default: {
                                if (!V(input, unknownFields,
                                        extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {
                                bitField0_ |= 1;
                                apiType_ = input.q();
                                break;
                            }
                            case 16: {
                                bitField0_ |= 2;
                                dataType_ = input.q();
                                break;
                            }
                            case 26: {
                                bitField0_ |= 4;
                                keys_ = input.j();
                                break;
                            }
                            case 34: {
                                bitField0_ |= 8;
                                value_ = input.j();
                                break;
                            }
                            case 42: {
                                bitField0_ |= 16;
                                objectName_ = input.j();
                                break;
                            }
                            case 50: {
                                bitField0_ |= 32;
                                content_ = input.j();
                                break;
                            }
                        }
                    }
                } catch (e.b.a.l.p ex) {
                    ex.j(this);
                    throw ex;
                } catch (IOException ex) {
                    e.b.a.l.p wrapped = new e.b.a.l.p(ex.getMessage());
                    wrapped.j(this);
                    throw wrapped;
                } finally {
                    this.unknownFields = unknownFields.a();
                    T();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }


        private ApiRequest(
                n_2.a<?> builder) {
            super(builder);
            this.unknownFields = builder.t();
        }

        private ApiRequest(boolean noInit) {
            this.unknownFields = e0.g();
        }

        public static ApiRequest getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            apiType_ = 0;
            dataType_ = 0;
            keys_ = "";
            value_ = "";
            objectName_ = "";
            content_ = "";
        }

        @Override
        protected n_2.e_2
        R() {
            n_2.e_2 table = ApiProto.internalAccessorTable;
            table.c(ApiProto.ApiRequest.class,
                    ApiRequestBuilder.class);
            return table;
        }

        @Override
        public y<ApiRequest> d() {
            return PARSER;
        }

        public int getApiType() {
            return apiType_;
        }

        @Override
        public final e0 t() {
            return unknownFields;
        }

        @Override
        public ApiRequest p() {
            return defaultInstance;
        }

        @Override
        public int o() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += e.b.a.l.f_2
                        .q(1, apiType_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += e.b.a.l.f_2
                        .q(2, dataType_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += e.b.a.l.f_2
                        .d(3, getKeysBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += e.b.a.l.f_2
                        .d(4, getValueBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += e.b.a.l.f_2
                        .d(5, getObjectNameBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += e.b.a.l.f_2
                        .d(6, getContentBytes());
            }
            size += t().o();
            memoizedSerializedSize = size;
            return size;
        }


        public static ApiRequestBuilder newBuilder() {
            return ApiRequestBuilder.create();
        }

        @Override
        public ApiRequestBuilder A() {
            return newBuilder();
        }

        public static ApiRequestBuilder newBuilder(ApiRequest prototype) {
            ApiRequestBuilder builder = newBuilder();
            builder.mergeApiRequest(prototype);
            return builder;
        }

        @Override
        public ApiRequestBuilder b() {
            return newBuilder(this);
        }

        @Override
        protected ApiRequestBuilder U(
                n_2.b parent) {
            ApiRequestBuilder builder = new ApiRequestBuilder(parent);
            return builder;
        }

        @Override
        public final boolean I() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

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
        public void m(e.b.a.l.f_2 output)
                throws IOException {
            o();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.i0(1, apiType_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.i0(2, dataType_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.V(3, getKeysBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.V(4, getValueBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.V(5, getObjectNameBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.V(6, getContentBytes());
            }
            t().m(output);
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

        public e.b.a.l.d_2 getKeysBytes() {
            Object ref = keys_;
            if (ref instanceof String) {
                e.b.a.l.d_2 bytes =
                        e.b.a.l.d_2.e((String) ref);
                keys_ = bytes;
                return bytes;
            } else {
                return (e.b.a.l.d_2) ref;
            }
        }

        public boolean hasValue() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public e.b.a.l.d_2 getValueBytes() {
            Object ref = value_;
            if (ref instanceof String) {
                e.b.a.l.d_2 bytes =
                        e.b.a.l.d_2.e((String) ref);
                value_ = bytes;
                return bytes;
            } else {
                return (e.b.a.l.d_2) ref;
            }
        }

        public boolean hasObjectName() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public e.b.a.l.d_2 getObjectNameBytes() {
            Object ref = objectName_;
            if (ref instanceof String) {
                e.b.a.l.d_2 bytes =
                        e.b.a.l.d_2.e((String) ref);
                objectName_ = bytes;
                return bytes;
            } else {
                return (e.b.a.l.d_2) ref;
            }
        }

        public boolean hasContent() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public e.b.a.l.d_2 getContentBytes() {
            Object ref = content_;
            if (ref instanceof String) {
                e.b.a.l.d_2 bytes =
                        e.b.a.l.d_2.e((String) ref);
                content_ = bytes;
                return bytes;
            } else {
                return (e.b.a.l.d_2) ref;
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }


        public static final class ApiRequestBuilder extends
                n_2.a
                implements x {
            private int bitField0_;
            private int apiType_;
            private int dataType_;
            private Object keys_ = "";
            private Object value_ = "";
            private Object objectName_ = "";
            private Object content_ = "";

            private ApiRequestBuilder() {
                super();
                maybeForceBuilderInitialization();
            }

            private ApiRequestBuilder(
                    n_2.b parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (n_2.c) {
                }
            }

            private static ApiRequestBuilder create() {
                return new ApiRequestBuilder();
            }

            @Override
            public ApiRequestBuilder clone() {
                return create().mergeApiRequest(w());
            }

            @Override
            public e.b.a.l.h_2.b
            f() {
                return ApiProto.descriptor;
            }

            @Override
            public ApiRequest p() {
                return ApiRequest.getDefaultInstance();
            }

            @Override
            public ApiRequest a() {
                ApiRequest result = w();
                if (!result.I()) {
                    throw e.b.a.l.a.b.a0(result);
                }
                return result;
            }

            @Override
            public ApiRequest w() {
                ApiRequest result = new ApiRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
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
                n0();
                return result;
            }

            public ApiRequestBuilder mergeFrom(
                    e.b.a.l.e_2 input,
                    e.b.a.l.k_2 extensionRegistry) {
                ApiRequest parsedMessage = null;
                try {
                    // the parser declares no exceptions; this keeps the catch clause below legal
                    if (false) {
                        throw (e.b.a.l.p) null;
                    }
                    parsedMessage = ApiRequest.PARSER.c(input, extensionRegistry);
                } catch (e.b.a.l.p ex) {
                    parsedMessage = (ApiRequest) ex.a();
                    throw sneakyThrow(ex);
                } finally {
                    if (parsedMessage != null) {
                        mergeApiRequest(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final boolean I() {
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
                    u other) {
                if (other instanceof ApiRequest) {
                    return mergeApiRequest((ApiRequest) other);
                } else {
                    super.T_2(other);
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
                bitField0_ |= 0x00000001;
                apiType_ = value;
                o0();
                return this;
            }


            public ApiRequestBuilder mergeApiRequest(ApiRequest other) {
                if (other == ApiRequest.getDefaultInstance()) return this;
                if (other.hasApiType()) {
                    setApiType(other.getApiType());
                }
                if (other.hasDataType()) {
                    setDataType(other.getDataType());
                }
                if (other.hasKeys()) {
                    bitField0_ |= 0x00000004;
                    keys_ = other.keys_;
                    o0();
                }
                if (other.hasValue()) {
                    bitField0_ |= 0x00000008;
                    value_ = other.value_;
                    o0();
                }
                if (other.hasObjectName()) {
                    bitField0_ |= 0x00000010;
                    objectName_ = other.objectName_;
                    o0();
                }
                if (other.hasContent()) {
                    bitField0_ |= 0x00000020;
                    content_ = other.content_;
                    o0();
                }
                m0(other.t());
                return this;
            }
            public ApiRequestBuilder setKeys(
                    String value) {
                if (value == null) {
                    throw null;
                }
                bitField0_ |= 0x00000004;
                keys_ = value;
                o0();
                return this;
            }
            public ApiRequestBuilder setDataType(int value) {
                bitField0_ |= 0x00000002;
                dataType_ = value;
                o0();
                return this;
            }

            public ApiRequestBuilder setValue(
                    String value) {
                if (value == null) {
                    throw null;
                }
                bitField0_ |= 0x00000008;
                value_ = value;
                o0();
                return this;
            }

            public ApiRequestBuilder setObjectName(
                    String value) {
                if (value == null) {
                    throw null;
                }
                bitField0_ |= 0x00000010;
                objectName_ = value;
                o0();
                return this;
            }

            public ApiRequestBuilder setContent(
                    String value) {
                if (value == null) {
                    throw null;
                }
                bitField0_ |= 0x00000020;
                content_ = value;
                o0();
                return this;
            }

            @Override
            protected n_2.e_2
            j0() {
                n_2.e_2 table = ApiProto.internalAccessorTable;
                table.c(ApiProto.ApiRequest.class,
                        ApiRequestBuilder.class);
                return table;
            }

            @Override
            public u.a F(u other) {
                mergeFrom(other);
                return this;
            }

            @Override
            public e.b.a.l.a.b S_2(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public e.b.a.l.a.b T_2(u other) {
                mergeFrom(other);
                return this;
            }

            @Override
            public v.a j(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public e.b.a.l.b.a u(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

        }

    }


}
