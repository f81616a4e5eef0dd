/*
 * Writes a room event field by field with protobuf's CodedOutputStream, parses it through
 * EventProto.Event's builder, and checks that the type, time and room id come back and that
 * serializing again gives the same bytes.
 */
package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

/** The room event message of the call signalling survives the wire as SignalNotifyHandler reads it. */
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
}
