package app.data;

import e.b.a.l.e0;
import e.b.a.l.u;
import e.b.a.l.v;
import e.b.a.l.x;
import e.b.a.l.y;

import java.io.IOException;

/**
 * 事件 <br>
 */
public final class EventProto {

    /**
     * 事件 <br>
     */
    public static final class Event extends e.b.a.l.n_2
            implements x {
        // Use Event.newBuilder() to construct.
        private Event(e.b.a.l.n_2.a<?> builder) {
            super(builder);
            unknownFields = builder.t();
        }

        private Event(boolean noInit) {
            unknownFields = e0.g();
        }

        private static final Event defaultInstance;

        public static Event getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Event p() {
            return defaultInstance;
        }

        private final e0 unknownFields;

        @Override
        public final e0 t() {
            return unknownFields;
        }

        private Event(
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
                        case 8: {
                            bitField0 |= 0x00000001;
                            type = input.q();
                            break;
                        }
                        case 16: {
                            bitField0 |= 0x00000002;
                            time = input.r();
                            break;
                        }
                        case 26: {
                            bitField0 |= 0x00000004;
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
            Object ref = roomId;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e.b.a.l.d_2 bs = (e.b.a.l.d_2) ref;
                String s = bs.n();
                if (bs.h()) {
                    roomId = s;
                }
                return s;
            }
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
            type = 0;
            time = 0L;
            roomId = "";
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean I() {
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
        public void m(e.b.a.l.f_2 output)
                throws IOException {
            o();
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.i0(1, type);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.k0(2, time);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                output.V(3, getRoomIdBytes());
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
                        .q(1, type);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += e.b.a.l.f_2
                        .s(2, time);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += e.b.a.l.f_2
                        .d(3, getRoomIdBytes());
            }
            size += t().o();
            memoizedSerializedSize = size;
            return size;
        }

        public static y<Event>
                PARSER = new e.b.a.l.c_2<Event>() {
            @Override
            public Event c(
                    e.b.a.l.e_2 input,
                    e.b.a.l.k_2 extensionRegistry)
                    throws e.b.a.l.p {
                return new Event(input, extensionRegistry);
            }
        };

        @Override
        public y<Event> d() {
            return PARSER;
        }

        @Override
        protected e.b.a.l.n_2.e_2 R() {
            e.b.a.l.n_2.e_2 table = EventProto.fieldAccessorTable;
            table.c(
                    EventProto.Event.class, EventBuilder.class);
            return table;
        }

        public static EventBuilder newBuilder() {
            return EventBuilder.create();
        }

        public static EventBuilder newBuilder(Event prototype) {
            EventBuilder builder = newBuilder();
            builder.mergeFrom(prototype);
            return builder;
        }

        @Override
        public EventBuilder A() {
            return newBuilder();
        }

        @Override
        protected EventBuilder U(e.b.a.l.n_2.b parent) {
            return new EventBuilder(parent);
        }

        @Override
        public EventBuilder b() {
            return newBuilder(this);
        }

        /**
         * 事件 <br>
         */
        public static final class EventBuilder extends e.b.a.l.n_2.a
                implements x {
            @Override
            public e.b.a.l.h_2.b f() {
                return EventProto.descriptor;
            }

            @Override
            protected e.b.a.l.n_2.e_2 j0() {
                e.b.a.l.n_2.e_2 table = EventProto.fieldAccessorTable;
                table.c(Event.class, EventBuilder.class);
                return table;
            }

            // Construct using EventProto.Event.newBuilder()
            private EventBuilder() {
                maybeForceBuilderInitialization();
            }

            private EventBuilder(e.b.a.l.n_2.b
                                               parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // no nested field builders to create
                if (e.b.a.l.n_2.c) {
                }
            }

            private static EventBuilder create() {
                return new EventBuilder();
            }

            @Override
            public e.b.a.l.b.a u(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) throws e.b.a.l.p {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public EventBuilder clone() {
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

            public EventBuilder mergeFrom(u other) {
                if (other instanceof Event) {
                    return mergeFrom((Event) other);
                } else {
                    super.T_2(other);
                    return this;
                }
            }

            public EventBuilder mergeFrom(Event other) {
                if (other == EventProto.Event.getDefaultInstance()) {
                    return this;
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasTime()) {
                    setTime(other.getTime());
                }
                if (other.hasRoomId()) {
                    bitField0 |= 0x00000004;
                    roomId = other.roomId;
                    o0();
                }
                m0(other.t());
                return this;
            }

            public EventBuilder mergeFromStream(e.b.a.l.e_2 input, e.b.a.l.k_2 extensionRegistry) throws e.b.a.l.p {
                Event parsedMessage = null;
                try {
                    parsedMessage = Event.PARSER.c(input, extensionRegistry);
                } catch (e.b.a.l.p ex) {
                    parsedMessage = (Event) ex.a();
                    throw ex;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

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
                bitField0 |= 0x00000001;
                type = value;
                o0();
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
                o0();
                return this;
            }

            // 房间id
            private Object roomId = "";

            @Override
            public final boolean I() {
                if (!hasType()) {

                    return false;
                }
                return true;
            }

            @Override
            public Event w() {
                Event result = new Event(this);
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
                n0();
                return result;
            }

            @Override
            public Event p() {
                return Event.getDefaultInstance();
            }

            @Override
            public Event a() {
                Event result = w();
                if (!result.I()) {
                    throw e.b.a.l.a.b.a0(
                            result);
                }
                return result;
            }
        }

        static {
            defaultInstance = new Event(true);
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
                                        new String[]{"Type", "Time", "RoomId",});
                        return null;
                    }
                });
    }

    public static e.b.a.l.h_2.h_3 getDescriptor() {
        return fileDescriptor;
    }

    private static e.b.a.l.h_2.h_3 fileDescriptor;
}
