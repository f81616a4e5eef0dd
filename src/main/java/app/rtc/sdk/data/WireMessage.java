package app.rtc.sdk.data;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** A protocol-buffer message of the RTC signalling that writes its own fields. */
abstract class WireMessage {

    abstract void writeTo(CodedOutputStream out) throws IOException;

    /** The message in protocol-buffer wire format. */
    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            writeTo(out);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("serializing " + getClass().getSimpleName(), e);
        }
    }
}
