package app.data;

import e.b.a.l.e0;
import e.b.a.l.u;
import e.b.a.l.v;
import e.b.a.l.x;
import e.b.a.l.y;

import java.io.IOException;

public final class Messages {
    private static e.b.a.l.h_2.b deviceInfoDescriptor;
    private static e.b.a.l.n_2.e_2 deviceInfoFieldAccessorTable;
    private static e.b.a.l.h_2.b versionConfigDescriptor;
    private static e.b.a.l.n_2.e_2 versionConfigFieldAccessorTable;
    private static e.b.a.l.h_2.h_3 fileDescriptor;

    public static final class DeviceInfo extends e.b.a.l.n_2 implements x {
        public static y<DeviceInfo> parser = new e.b.a.l.c_2<DeviceInfo>() {
            @Override
            public DeviceInfo c(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) {
                return new DeviceInfo(input, extensionRegistry);
            }
        };
        private static final DeviceInfo defaultInstance = new DeviceInfo(true);
        private int bitField0_;
        private Object deviceModel;
        private Object osVersion;
        private Object sdkVersion;
        private long timestamp;
        private final e0 unknownFields;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        private DeviceInfo(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) {
            try {
                initFields();
                e0.b unknownFieldsBuilder = e0.q();
                int done = 0;
                while (done == 0) {
                    try {
                        try {
                            if (false) {
                                throw (e.b.a.l.p) null;
                            }
                            int tag = input.F();
                            // Tag 0 marks the end of the input.
                            if (tag != 0) {
                                if (tag == 10) {
                                    this.bitField0_ |= 1;
                                    this.deviceModel = input.j();
                                    continue;
                                }
                                if (tag == 18) {
                                    this.bitField0_ |= 2;
                                    this.osVersion = input.j();
                                    continue;
                                }
                                if (tag == 24) {
                                    this.bitField0_ |= 4;
                                    this.timestamp = input.r();
                                    continue;
                                }
                                if (tag == 34) {
                                    this.bitField0_ |= 8;
                                    this.sdkVersion = input.j();
                                    continue;
                                }
                                if (V(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = 1;
                        } catch (e.b.a.l.p protocolException) {
                            protocolException.j(this);
                            throw protocolException;
                        } catch (IOException ioException) {
                            e.b.a.l.p protocolException = new e.b.a.l.p(ioException.getMessage());
                            protocolException.j(this);
                            throw protocolException;
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFieldsBuilder.a();
                        T();
                        throw th;
                    }
                }
                this.unknownFields = unknownFieldsBuilder.a();
                T();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        private DeviceInfo(e.b.a.l.n_2.a<?> builder) {
            super(builder);
            this.unknownFields = builder.t();
        }

        private DeviceInfo(boolean z) {
            this.unknownFields = e0.g();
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

        public static Builder newBuilder(DeviceInfo deviceInfo) {
            return newBuilder().mergeFrom(deviceInfo);
        }

        @Override
        public final boolean I() {
            byte b = this.memoizedIsInitialized;
            if (b != -1) {
                return b == 1;
            } else {
                if (!hasDeviceModel()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        protected e.b.a.l.n_2.e_2 R() {
            e.b.a.l.n_2.e_2 table = deviceInfoFieldAccessorTable;
            table.c(DeviceInfo.class, Builder.class);
            return table;
        }

        @Override
        public y<DeviceInfo> d() {
            return parser;
        }

        @Override
        public DeviceInfo p() {
            return defaultInstance;
        }

        public e.b.a.l.d_2 getDeviceModelBytes() {
            Object obj = this.deviceModel;
            if (!(obj instanceof String)) {
                return (e.b.a.l.d_2) obj;
            }
            e.b.a.l.d_2 bytes = e.b.a.l.d_2.e((String) obj);
            this.deviceModel = bytes;
            return bytes;
        }

        public e.b.a.l.d_2 getOsVersionBytes() {
            Object obj = this.osVersion;
            if (!(obj instanceof String)) {
                return (e.b.a.l.d_2) obj;
            }
            e.b.a.l.d_2 bytes = e.b.a.l.d_2.e((String) obj);
            this.osVersion = bytes;
            return bytes;
        }

        public e.b.a.l.d_2 getSdkVersionBytes() {
            Object obj = this.sdkVersion;
            if (!(obj instanceof String)) {
                return (e.b.a.l.d_2) obj;
            }
            e.b.a.l.d_2 bytes = e.b.a.l.d_2.e((String) obj);
            this.sdkVersion = bytes;
            return bytes;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean hasDeviceModel() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public void m(e.b.a.l.f_2 output) throws IOException {
            o();
            if ((this.bitField0_ & 1) == 1) {
                output.V(1, getDeviceModelBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.V(2, getOsVersionBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.k0(3, this.timestamp);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.V(4, getSdkVersionBytes());
            }
            t().m(output);
        }

        public boolean hasOsVersion() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean hasSdkVersion() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public int o() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                i = 0 + e.b.a.l.f_2.d(1, getDeviceModelBytes());
            } else {
                i = 0;
            }
            if ((this.bitField0_ & 2) == 2) {
                i += e.b.a.l.f_2.d(2, getOsVersionBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                i += e.b.a.l.f_2.s(3, this.timestamp);
            }
            if ((this.bitField0_ & 8) == 8) {
                i2 = e.b.a.l.f_2.d(4, getSdkVersionBytes());
            }
            i += i2;
            int size = i + t().o();
            this.memoizedSerializedSize = size;
            return size;
        }

        public boolean hasTimestamp() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public Builder A() {
            return newBuilder();
        }

        @Override
        public final e0 t() {
            return this.unknownFields;
        }

        @Override
        protected Builder U(e.b.a.l.n_2.b parent) {
            return new Builder(parent);
        }

        @Override
        public Builder b() {
            return newBuilder(this);
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class Builder extends e.b.a.l.n_2.a implements x {
            private int bitField0_;
            private Object deviceModel;
            private Object osVersion;
            private Object sdkVersion;
            private long timestamp;

            private Builder() {
                this.deviceModel = "";
                this.osVersion = "";
                this.sdkVersion = "";
                maybeForceBuilderInitialization();
            }

            private Builder(e.b.a.l.n_2.b parent) {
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
                boolean z = e.b.a.l.n_2.c;
            }

            public Builder mergeFrom(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) {
                try {
                    DeviceInfo partial = null;
                    DeviceInfo parsed;
                    try {
                        try {
                            if (false) {
                                throw (e.b.a.l.p) null;
                            }
                            parsed = DeviceInfo.parser.c(input, extensionRegistry);
                        } catch (e.b.a.l.p protocolException) {
                            partial = (DeviceInfo) protocolException.a();
                            throw protocolException;
                        }
                    } catch (Throwable th) {
                        if (partial != null) {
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

            public Builder mergeFrom(u other) {
                if (other instanceof DeviceInfo) {
                    return mergeFrom((DeviceInfo) other);
                }
                super.T_2(other);
                return this;
            }

            public Builder setDeviceModel(String str) {
                if (str != null) {
                    this.bitField0_ |= 1;
                    this.deviceModel = str;
                    o0();
                    return this;
                }
                throw null;
            }

            public Builder setOsVersion(String str) {
                if (str != null) {
                    this.bitField0_ |= 2;
                    this.osVersion = str;
                    o0();
                    return this;
                }
                throw null;
            }

            public Builder setSdkVersion(String str) {
                if (str != null) {
                    this.bitField0_ |= 8;
                    this.sdkVersion = str;
                    o0();
                    return this;
                }
                throw null;
            }

            @Override
            public u.a F(u other) {
                return mergeFrom(other);
            }

            public Builder setTimestamp(long j) {
                this.bitField0_ |= 4;
                this.timestamp = j;
                o0();
                return this;
            }

            @Override
            public final boolean I() {
                return hasDeviceModel();
            }

            @Override
            public e.b.a.l.a.b S_2(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public e.b.a.l.a.b T_2(u other) {
                mergeFrom(other);
                return this;
            }

            @Override
            public e.b.a.l.h_2.b f() {
                return Messages.deviceInfoDescriptor;
            }

            @Override
            public v.a j(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            protected e.b.a.l.n_2.e_2 j0() {
                e.b.a.l.n_2.e_2 table = Messages.deviceInfoFieldAccessorTable;
                table.c(DeviceInfo.class, Builder.class);
                return table;
            }

            @Override
            public DeviceInfo a() {
                DeviceInfo result = w();
                if (!result.I()) {
                    throw e.b.a.l.a.b.a0(result);
                }
                return result;
            }

            @Override
            public DeviceInfo w() {
                DeviceInfo result = new DeviceInfo(this);
                int fromBitField = this.bitField0_;
                int toBitField = 1;
                if ((fromBitField & 1) != 1) {
                    toBitField = 0;
                }
                result.deviceModel = this.deviceModel;
                if ((fromBitField & 2) == 2) {
                    toBitField |= 2;
                }
                result.osVersion = this.osVersion;
                if ((fromBitField & 4) == 4) {
                    toBitField |= 4;
                }
                result.timestamp = this.timestamp;
                int finalBitField = (fromBitField & 8) == 8 ? toBitField | 8 : toBitField;
                result.sdkVersion = this.sdkVersion;
                result.bitField0_ = finalBitField;
                n0();
                return result;
            }

            @Override
            public e.b.a.l.b.a u(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(w());
            }

            @Override
            public DeviceInfo p() {
                return DeviceInfo.getDefaultInstance();
            }

            public boolean hasDeviceModel() {
                return (this.bitField0_ & 1) == 1;
            }

            public Builder mergeFrom(DeviceInfo deviceInfo) {
                if (deviceInfo == DeviceInfo.getDefaultInstance()) {
                    return this;
                }
                if (deviceInfo.hasDeviceModel()) {
                    this.bitField0_ |= 1;
                    this.deviceModel = deviceInfo.deviceModel;
                    o0();
                }
                if (deviceInfo.hasOsVersion()) {
                    this.bitField0_ |= 2;
                    this.osVersion = deviceInfo.osVersion;
                    o0();
                }
                if (deviceInfo.hasTimestamp()) {
                    setTimestamp(deviceInfo.getTimestamp());
                }
                if (deviceInfo.hasSdkVersion()) {
                    this.bitField0_ |= 8;
                    this.sdkVersion = deviceInfo.sdkVersion;
                    o0();
                }
                m0(deviceInfo.t());
                return this;
            }

            // Rethrows any throwable without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    public static final class VersionConfig extends e.b.a.l.n_2 implements x {
        public static y<VersionConfig> parser = new e.b.a.l.c_2<VersionConfig>() {
            @Override
            public VersionConfig c(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) {
                return new VersionConfig(input, extensionRegistry);
            }
        };
        private static final VersionConfig defaultInstance = new VersionConfig(true);
        private int bitField0_;
        private Object config;
        private long version;
        private final e0 unknownFields;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        private VersionConfig(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) {
            try {
                initFields();
                e0.b unknownFieldsBuilder = e0.q();
                int done = 0;
                while (done == 0) {
                    try {
                        try {
                            if (false) {
                                throw (e.b.a.l.p) null;
                            }
                            int tag = input.F();
                            // Tag 0 marks the end of the input.
                            if (tag != 0) {
                                if (tag == 8) {
                                    this.bitField0_ |= 1;
                                    this.version = input.r();
                                    continue;
                                }
                                if (tag == 18) {
                                    this.bitField0_ |= 2;
                                    this.config = input.j();
                                    continue;
                                }
                                if (V(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = 1;
                        } catch (e.b.a.l.p protocolException) {
                            protocolException.j(this);
                            throw protocolException;
                        } catch (IOException ioException) {
                            e.b.a.l.p protocolException = new e.b.a.l.p(ioException.getMessage());
                            protocolException.j(this);
                            throw protocolException;
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFieldsBuilder.a();
                        T();
                        throw th;
                    }
                }
                this.unknownFields = unknownFieldsBuilder.a();
                T();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        private VersionConfig(e.b.a.l.n_2.a<?> builder) {
            super(builder);
            this.unknownFields = builder.t();
        }

        private VersionConfig(boolean z) {
            this.unknownFields = e0.g();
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

        public static Builder newBuilder(VersionConfig versionConfig) {
            return newBuilder().mergeFrom(versionConfig);
        }

        @Override
        public final boolean I() {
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
        protected e.b.a.l.n_2.e_2 R() {
            e.b.a.l.n_2.e_2 table = versionConfigFieldAccessorTable;
            table.c(VersionConfig.class, Builder.class);
            return table;
        }

        public String getConfig() {
            Object obj = this.config;
            if (obj instanceof String) {
                return (String) obj;
            }
            e.b.a.l.d_2 bytes = (e.b.a.l.d_2) obj;
            obj = bytes.n();
            if (bytes.h()) {
                this.config = obj;
            }
            return (String) obj;
        }

        public e.b.a.l.d_2 getConfigBytes() {
            Object obj = this.config;
            if (!(obj instanceof String)) {
                return (e.b.a.l.d_2) obj;
            }
            e.b.a.l.d_2 bytes = e.b.a.l.d_2.e((String) obj);
            this.config = bytes;
            return bytes;
        }

        @Override
        public y<VersionConfig> d() {
            return parser;
        }

        @Override
        public VersionConfig p() {
            return defaultInstance;
        }

        public long getVersion() {
            return this.version;
        }

        public boolean hasConfig() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean hasVersion() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public Builder A() {
            return newBuilder();
        }

        @Override
        public void m(e.b.a.l.f_2 output) throws IOException {
            o();
            if ((this.bitField0_ & 1) == 1) {
                output.k0(1, this.version);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.V(2, getConfigBytes());
            }
            t().m(output);
        }

        @Override
        protected Builder U(e.b.a.l.n_2.b parent) {
            return new Builder(parent);
        }

        @Override
        public Builder b() {
            return newBuilder(this);
        }

        @Override
        public int o() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int s = (this.bitField0_ & 1) == 1 ? 0 + e.b.a.l.f_2.s(1, this.version) : 0;
            if ((this.bitField0_ & 2) == 2) {
                s += e.b.a.l.f_2.d(2, getConfigBytes());
            }
            s += t().o();
            this.memoizedSerializedSize = s;
            return s;
        }

        @Override
        public final e0 t() {
            return this.unknownFields;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class Builder extends e.b.a.l.n_2.a implements x {
            private int bitField0_;
            private Object config;
            private long version;

            private Builder() {
                this.config = "";
                maybeForceBuilderInitialization();
            }

            private Builder(e.b.a.l.n_2.b parent) {
                super(parent);
                this.config = "";
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
                boolean z = e.b.a.l.n_2.c;
            }

            public Builder mergeFrom(VersionConfig versionConfig) {
                if (versionConfig == VersionConfig.getDefaultInstance()) {
                    return this;
                }
                if (versionConfig.hasVersion()) {
                    setVersion(versionConfig.getVersion());
                }
                if (versionConfig.hasConfig()) {
                    this.bitField0_ |= 2;
                    this.config = versionConfig.config;
                    o0();
                }
                m0(versionConfig.t());
                return this;
            }

            public Builder mergeFrom(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) {
                try {
                    VersionConfig partial = null;
                    VersionConfig parsed;
                    try {
                        try {
                            if (false) {
                                throw (e.b.a.l.p) null;
                            }
                            parsed = VersionConfig.parser.c(input, extensionRegistry);
                        } catch (e.b.a.l.p protocolException) {
                            partial = (VersionConfig) protocolException.a();
                            throw protocolException;
                        }
                    } catch (Throwable th) {
                        if (partial != null) {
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

            public Builder mergeFrom(u other) {
                if (other instanceof VersionConfig) {
                    return mergeFrom((VersionConfig) other);
                }
                super.T_2(other);
                return this;
            }

            public Builder setVersion(long j) {
                this.bitField0_ |= 1;
                this.version = j;
                o0();
                return this;
            }

            @Override
            public u.a F(u other) {
                mergeFrom(other);
                return this;
            }

            @Override
            public final boolean I() {
                return hasVersion() && hasConfig();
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
            public e.b.a.l.h_2.b f() {
                return Messages.versionConfigDescriptor;
            }

            @Override
            public v.a j(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            protected e.b.a.l.n_2.e_2 j0() {
                e.b.a.l.n_2.e_2 table = Messages.versionConfigFieldAccessorTable;
                table.c(VersionConfig.class, Builder.class);
                return table;
            }

            @Override
            public VersionConfig a() {
                VersionConfig result = w();
                if (!result.I()) {
                    throw e.b.a.l.a.b.a0(result);
                }
                return result;
            }

            @Override
            public VersionConfig w() {
                VersionConfig result = new VersionConfig(this);
                int fromBitField = this.bitField0_;
                int toBitField = 1;
                if ((fromBitField & 1) != 1) {
                    toBitField = 0;
                }
                result.version = this.version;
                int finalBitField = (fromBitField & 2) == 2 ? toBitField | 2 : toBitField;
                result.config = this.config;
                result.bitField0_ = finalBitField;
                n0();
                return result;
            }

            @Override
            public e.b.a.l.b.a u(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(w());
            }

            @Override
            public VersionConfig p() {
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
        String[] strArr = new String[]{""};
        e.b.a.l.h_2.h_3.a assigner = new e.b.a.l.h_2.h_3.a() {
            @Override
            public e.b.a.l.j_2 a(e.b.a.l.h_2.h_3 root) {
                Messages.fileDescriptor = root;
                Messages.deviceInfoDescriptor = (e.b.a.l.h_2.b) Messages.getDescriptor().d().get(0);
                Messages.deviceInfoFieldAccessorTable = new e.b.a.l.n_2.e_2(Messages.deviceInfoDescriptor, new String[]{"DeviceModel", "OsVersion", "Timestamp", "SdkVersion"});
                Messages.versionConfigDescriptor = (e.b.a.l.h_2.b) Messages.getDescriptor().d().get(1);
                Messages.versionConfigFieldAccessorTable = new e.b.a.l.n_2.e_2(Messages.versionConfigDescriptor, new String[]{"Version", "Config"});
                return null;
            }
        };
        e.b.a.l.h_2.h_3.h(strArr, new e.b.a.l.h_2.h_3[0], assigner);
    }

    public static e.b.a.l.h_2.h_3 getDescriptor() {
        return fileDescriptor;
    }
}
