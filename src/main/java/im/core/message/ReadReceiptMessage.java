/*
 * Wraps one message UId and converts it to UTF-8 JSON bytes under the key messageUId for sending,
 * and to a Parcel for passing between processes. The byte-array constructor reads exactly what
 * encode writes, and the Parcel constructor reads exactly what writeToParcel writes.
 */
package im.core.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageHandler;
import io.rong.imlib.model.MessageContent;

/** Read receipt for one message of a private conversation, naming the message by its UId. */
@MessageHandler(value = "RC:ReadReceiptMsg", flag = 0)
public class ReadReceiptMessage extends MessageContent {

    private String messageUId;

    public ReadReceiptMessage(String messageUId) {
        this.messageUId = messageUId;
    }

    public ReadReceiptMessage(byte[] data) {
        try {
            // A missing key and malformed JSON both leave the UId null.
            messageUId = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("messageUId", null);
        } catch (JSONException e) {
            messageUId = null;
        }
    }

    public String getMessageUId() {
        return messageUId;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // A null UId removes the key instead of storing it, so the encoded object is then {}
            // and decodes back to a null UId.
            json.put("messageUId", messageUId);
        } catch (JSONException e) {
            // a string value never fails
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    protected ReadReceiptMessage(Parcel in) {
        // ParcelUtils writes a presence flag before the string, so a null UId survives the round
        // trip as null.
        messageUId = ParcelUtils.readString(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeString(dest, messageUId);
    }

    public static final Parcelable.Creator<ReadReceiptMessage> CREATOR = new Parcelable.Creator<ReadReceiptMessage>() {
        @Override
        public ReadReceiptMessage createFromParcel(Parcel source) {
            return new ReadReceiptMessage(source);
        }

        @Override
        public ReadReceiptMessage[] newArray(int size) {
            return new ReadReceiptMessage[size];
        }
    };
}
