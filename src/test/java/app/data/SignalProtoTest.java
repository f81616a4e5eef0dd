package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

/** The room event and room id messages of the call signalling survive the wire as SignalNotifyHandler reads them. */
public class SignalProtoTest {

    @Test
    public void roomEventRoundTripsThroughMergeFrom() throws Exception {
        ByteArrayOutputStream pushed = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(pushed);
        output.writeInt32(1, 1);
        output.writeInt64(2, 1700000000123L);
        output.writeString(3, "room-7");
        output.flush();
        byte[] bytes = pushed.toByteArray();
        EventProto.Event event = EventProto.Event.newBuilder().mergeFrom(bytes).build();
        assertEquals(1, event.getType());
        assertEquals(1700000000123L, event.getTime());
        assertEquals("room-7", event.getRoomId());
        assertArrayEquals(bytes, event.toByteArray());
    }

    @Test
    public void roomIdRoundTrips() throws Exception {
        byte[] bytes = RoomIdProto.RoomId.newBuilder().setRoomId("会议室1").build().toByteArray();
        assertEquals("会议室1", RoomIdProto.RoomId.newBuilder().mergeFrom(bytes).build().getRoomIdBytes().toStringUtf8());
    }
}
