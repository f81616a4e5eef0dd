package app.data;

import e.b.a.l.e0;
import e.b.a.l.u;
import e.b.a.l.v;
import e.b.a.l.x;
import e.b.a.l.y;

import java.io.IOException;

/**
 * 房间id <br>
 */
public final class RoomIdProto {

    /**
     * 房间id <br>
     */
    public static final class RoomId extends e.b.a.l.n_2
            implements x {
        // Use RoomId.newBuilder() to construct.
        private RoomId(e.b.a.l.n_2.a<?> builder) {
            super(builder);
            unknownFields = builder.t();
        }

        private RoomId(boolean noInit) {
            unknownFields = e0.g();
        }

        private static final RoomId defaultInstance;

        public static RoomId getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public RoomId p() {
            return defaultInstance;
        }

        private final e0 unknownFields;

        @Override
        public final e0 t() {
            return unknownFields;
        }

        private RoomId(
                e.b.a.l.e_2 input,
                e.b.a.l.k_2 extensionRegistry)
                throws e.b.a.l.p {
            initFields();
            e0.b unknownFields = e0.q();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.F();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!V(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            bitField0 |= 0x00000001;
                            roomId = input.j();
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
        }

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
        public e.b.a.l.d_2 getRoomIdBytes() {
            Object ref = roomId;
            if (ref instanceof String) {
                e.b.a.l.d_2 b =
                        e.b.a.l.d_2.e((String) ref);
                roomId = b;
                return b;
            } else {
                return (e.b.a.l.d_2) ref;
            }
        }

        private void initFields() {
            roomId = "";
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean I() {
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
        public void m(e.b.a.l.f_2 output)
                throws IOException {
            o();
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.V(1, getRoomIdBytes());
            }
            t().m(output);
        }

        private int memoizedSerializedSize = -1;
        @Override
        public int o() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += e.b.a.l.f_2
                        .d(1, getRoomIdBytes());
            }
            size += t().o();
            memoizedSerializedSize = size;
            return size;
        }

        public static y<RoomId>
                PARSER = new e.b.a.l.c_2<RoomId>() {
            @Override
            public RoomId c(
                    e.b.a.l.e_2 input,
                    e.b.a.l.k_2 extensionRegistry)
                    throws e.b.a.l.p {
                return new RoomId(input, extensionRegistry);
            }
        };

        @Override
        public y<RoomId> d() {
            return PARSER;
        }

        @Override
        protected e.b.a.l.n_2.e_2 R() {
            e.b.a.l.n_2.e_2 table = RoomIdProto.fieldAccessorTable;
            table.c(
                    RoomIdProto.RoomId.class, RoomIdBuilder.class);
            return table;
        }

        public static RoomIdBuilder newBuilder() {
            return RoomIdBuilder.create();
        }

        public static RoomIdBuilder newBuilder(RoomId prototype) {
            RoomIdBuilder builder = newBuilder();
            builder.mergeFrom(prototype);
            return builder;
        }

        @Override
        public RoomIdBuilder A() {
            return newBuilder();
        }

        @Override
        protected RoomIdBuilder U(e.b.a.l.n_2.b parent) {
            return new RoomIdBuilder(parent);
        }

        @Override
        public RoomIdBuilder b() {
            return newBuilder(this);
        }

        /**
         * 房间id <br>
         */
        public static final class RoomIdBuilder extends e.b.a.l.n_2.a
                implements x {
            @Override
            public e.b.a.l.h_2.b f() {
                return RoomIdProto.descriptor;
            }

            @Override
            protected e.b.a.l.n_2.e_2 j0() {
                e.b.a.l.n_2.e_2 table = RoomIdProto.fieldAccessorTable;
                table.c(RoomId.class, RoomIdBuilder.class);
                return table;
            }

            // Construct using RoomIdProto.RoomId.newBuilder()
            private RoomIdBuilder() {
                maybeForceBuilderInitialization();
            }

            private RoomIdBuilder(e.b.a.l.n_2.b
                                                   parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // no nested field builders to create
                if (e.b.a.l.n_2.c) {
                }
            }

            private static RoomIdBuilder create() {
                return new RoomIdBuilder();
            }

            @Override
            public e.b.a.l.b.a u(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) throws e.b.a.l.p {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public RoomIdBuilder clone() {
                return create().mergeFrom(w());
            }

            @Override
            public v.a j(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) throws e.b.a.l.p {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public e.b.a.l.a.b S_2(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) throws e.b.a.l.p {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public e.b.a.l.a.b T_2(u other) {
                return mergeFrom(other);
            }

            @Override
            public u.a F(u other) {
                return mergeFrom(other);
            }

            public RoomIdBuilder mergeFrom(u other) {
                if (other instanceof RoomId) {
                    return mergeFrom((RoomId) other);
                } else {
                    super.T_2(other);
                    return this;
                }
            }

            public RoomIdBuilder mergeFrom(RoomId other) {
                if (other == RoomIdProto.RoomId.getDefaultInstance()) {
                    return this;
                }
                if (other.hasRoomId()) {
                    bitField0 |= 0x00000001;
                    roomId = other.roomId;
                    o0();
                }
                m0(other.t());
                return this;
            }

            public RoomIdBuilder mergeFromStream(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) throws e.b.a.l.p {
                RoomId parsedMessage = null;
                try {
                    parsedMessage = RoomId.PARSER.c(input, extensionRegistry);
                } catch (e.b.a.l.p ex) {
                    parsedMessage = (RoomId) ex.a();
                    throw ex;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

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
                if (value == null) {
                    throw null;
                }
                bitField0 |= 0x00000001;
                roomId = value;
                o0();
                return this;
            }

            @Override
            public final boolean I() {
                if (!hasRoomId()) {

                    return false;
                }
                return true;
            }

            @Override
            public RoomId w() {
                RoomId result = new RoomId(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if (((from_bitField0 & 0x00000001) == 0x00000001)) {
                    to_bitField0 |= 0x00000001;
                }
                result.roomId = roomId;
                result.bitField0 = to_bitField0;
                n0();
                return result;
            }

            @Override
            public RoomId p() {
                return RoomId.getDefaultInstance();
            }

            @Override
            public RoomId a() {
                RoomId result = w();
                if (!result.I()) {
                    throw e.b.a.l.a.b.a0(
                            result);
                }
                return result;
            }
        }

        static {
            defaultInstance = new RoomId(true);
            defaultInstance.initFields();
        }
    }

    private static e.b.a.l.h_2.b descriptor;
    private static e.b.a.l.n_2.e_2
            fieldAccessorTable;

    static {
        String[] descriptorData = {
                ""
        };
        e.b.a.l.h_2.h_3.h(descriptorData,
                new e.b.a.l.h_2.h_3[]{
                }, new e.b.a.l.h_2.h_3.a() {
                    @Override
                    public e.b.a.l.j_2 a(
                            e.b.a.l.h_2.h_3 root) {
                        fileDescriptor = root;
                        descriptor = (e.b.a.l.h_2.b) getDescriptor().d().get(0);
                        fieldAccessorTable =
                                new e.b.a.l.n_2.e_2(descriptor,
                                        new String[]{"RoomId",});
                        return null;
                    }
                });
    }

    public static e.b.a.l.h_2.h_3 getDescriptor() {
        return fileDescriptor;
    }

    private static e.b.a.l.h_2.h_3 fileDescriptor;
}
