/*
 * Carries three values and converts them to UTF-8 JSON bytes for sending and to a Parcel for
 * passing between processes. encode and the byte-array constructor share the keys messageUId,
 * readCount and totalCount. writeToParcel and the Parcel constructor must keep the same field
 * order, because ParcelUtils reads values back strictly in sequence.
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

/** Group read receipt: how many of the group's members have read the message with this UId. */
@MessageHandler(value = "RC:GrpRRV2", flag = 0)
public class GroupReadReceiptV2Message extends MessageContent {

    private String messageUId;
    private int readCount;
    private int totalCount;

    public GroupReadReceiptV2Message(String messageUId, int readCount, int totalCount) {
        this.messageUId = messageUId;
        this.readCount = readCount;
        this.totalCount = totalCount;
    }

    /**
     * A missing count reads as 0 and a missing UId as null. Malformed JSON leaves the UId null and
     * the counts at their default of 0, because the parse fails before any field is set.
     */
    public GroupReadReceiptV2Message(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            messageUId = json.optString("messageUId", null);
            readCount = json.optInt("readCount");
            totalCount = json.optInt("totalCount");
        } catch (JSONException e) {
            messageUId = null;
        }
    }

    public String getMessageUId() {
        return messageUId;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // Putting a null UId removes the key instead of storing it, so the JSON omits it and
            // decoding gives null again.
            json.put("messageUId", messageUId);
            json.put("readCount", readCount);
            json.put("totalCount", totalCount);
        } catch (JSONException e) {
            // plain values never fail
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    protected GroupReadReceiptV2Message(Parcel in) {
        messageUId = ParcelUtils.readString(in);
        // These counts are written as non-null ints, so each read finds a presence flag of 1
        // followed by the value.
        readCount = ParcelUtils.readInt(in);
        totalCount = ParcelUtils.readInt(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeString(dest, messageUId);
        ParcelUtils.writeInt(dest, readCount);
        ParcelUtils.writeInt(dest, totalCount);
    }

    public static final Parcelable.Creator<GroupReadReceiptV2Message> CREATOR = new Parcelable.Creator<GroupReadReceiptV2Message>() {
        @Override
        public GroupReadReceiptV2Message createFromParcel(Parcel source) {
            return new GroupReadReceiptV2Message(source);
        }

        @Override
        public GroupReadReceiptV2Message[] newArray(int size) {
            return new GroupReadReceiptV2Message[size];
        }
    };
}
