package app.data;

import e.b.a.l.e0;
import e.b.a.l.n_2;
import e.b.a.l.u;
import e.b.a.l.v;
import e.b.a.l.x;
import e.b.a.l.y;

import java.io.IOException;

public final class StateProto {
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
                                new String[]{"State",});
                return null;
            }
        };
        e.b.a.l.h_2.h_3.h(descriptorData, new e.b.a.l.h_2.h_3[]{}, assigner);
    }

    public static final class StateMessage
            extends n_2
            implements x {


        private static final StateMessage defaultInstance;

        static {
            defaultInstance = new StateMessage(true);
            defaultInstance.initFields();
        }

        public static y<StateMessage> PARSER = new e.b.a.l.c_2<StateMessage>() {
            @Override
            public StateMessage c(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) {
                return new StateMessage(input, extensionRegistry);
            }
        };
        private final e0 unknownFields;
        private int bitField0_;
        private Object state_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private StateMessage(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) {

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
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!V(input, unknownFields,
                                        extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10:
                                bitField0_ |= 1;
                                state_ = input.j();
                                break;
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

        private StateMessage(
                n_2.a<?> builder) {
            super(builder);
            this.unknownFields = builder.t();
        }

        private StateMessage(boolean noInit) {
            this.unknownFields = e0.g();
        }

        public static StateMessage getDefaultInstance() {
            return defaultInstance;
        }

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
        public final boolean I() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasState()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected n_2.e_2
        R() {
            n_2.e_2 table = StateProto.internalAccessorTable;
            table.c(StateProto.StateMessage.class,
                    StateMessageBuilder.class);
            return table;
        }

        @Override
        public StateMessage p() {
            return defaultInstance;
        }

        public e.b.a.l.d_2 getStateBytes() {
            Object ref = state_;
            if (ref instanceof String) {
                e.b.a.l.d_2 bytes =
                        e.b.a.l.d_2.e((String) ref);
                state_ = bytes;
                return bytes;
            } else {
                return (e.b.a.l.d_2) ref;
            }
        }

        @Override
        public y<StateMessage> d() {
            return PARSER;
        }

        public boolean hasState() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public StateMessageBuilder A() {
            return newBuilder();
        }

        @Override
        protected StateMessageBuilder U(
                n_2.b parent) {
            StateMessageBuilder builder = new StateMessageBuilder(parent);
            return builder;
        }

        @Override
        public StateMessageBuilder b() {
            return newBuilder(this);
        }

        @Override
        public void m(e.b.a.l.f_2 output)
                throws IOException {
            o();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.V(1, getStateBytes());
            }
            t().m(output);
        }

        @Override
        public int o() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += e.b.a.l.f_2
                        .d(1, getStateBytes());
            }
            size += t().o();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final e0 t() {
            return unknownFields;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class StateMessageBuilder
                extends n_2.a
                implements x {
            private int bitField0_;
            private Object state_ = "";

            private StateMessageBuilder() {
                super();
                maybeForceBuilderInitialization();
            }

            private StateMessageBuilder(
                    n_2.b parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (n_2.c) {
                }
            }

            private static StateMessageBuilder create() {
                return new StateMessageBuilder();
            }

            @Override
            public StateMessageBuilder clone() {
                return create().mergeStateMessage(w());
            }

            @Override
            public e.b.a.l.h_2.b
            f() {
                return StateProto.descriptor;
            }

            @Override
            public StateMessage p() {
                return StateMessage.getDefaultInstance();
            }

            @Override
            public StateMessage a() {
                StateMessage result = w();
                if (!result.I()) {
                    throw e.b.a.l.a.b.a0(result);
                }
                return result;
            }

            @Override
            public StateMessage w() {
                StateMessage result = new StateMessage(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.state_ = state_;
                result.bitField0_ = to_bitField0_;
                n0();
                return result;
            }

            public StateMessageBuilder mergeFrom(
                    e.b.a.l.e_2 input,
                    e.b.a.l.k_2 extensionRegistry) {
                StateMessage parsedMessage = null;
                try {
                    // the parser declares no exceptions; this keeps the catch clause below legal
                    if (false) {
                        throw (e.b.a.l.p) null;
                    }
                    parsedMessage = StateMessage.PARSER.c(input, extensionRegistry);
                } catch (e.b.a.l.p ex) {
                    parsedMessage = (StateMessage) ex.a();
                    throw sneakyThrow(ex);
                } finally {
                    if (parsedMessage != null) {
                        mergeStateMessage(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final boolean I() {
                if (!hasState()) {
                    return false;
                }
                return true;
            }

            public StateMessageBuilder mergeFrom(
                    u other) {
                if (other instanceof StateMessage) {
                    return mergeStateMessage((StateMessage) other);
                } else {
                    super.T_2(other);
                    return this;
                }
            }

            public boolean hasState() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public StateMessageBuilder mergeStateMessage(StateMessage other) {
                if (other == StateMessage.getDefaultInstance()) return this;
                if (other.hasState()) {
                    bitField0_ |= 0x00000001;
                    state_ = other.state_;
                    o0();
                }
                m0(other.t());
                return this;
            }

            public StateMessageBuilder setState(
                    String value) {
                if (value == null) {
                    throw null;
                }
                bitField0_ |= 0x00000001;
                state_ = value;
                o0();
                return this;
            }

            @Override
            protected n_2.e_2
            j0() {
                n_2.e_2 table = StateProto.internalAccessorTable;
                table.c(StateProto.StateMessage.class,
                        StateMessageBuilder.class);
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
