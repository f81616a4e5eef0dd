/*
 * Shared JSON codec for call signalling. encode writes callId and then lets the subclass add its
 * fields through write. The byte[] constructor parses the bytes and hands the object to the
 * subclass's read, which must set callId itself. Parcelling writes the encoded bytes, and each
 * subclass CREATOR feeds readBytes back into its byte[] constructor, so both paths use one format.
 */
package app.call.message;

import android.os.Parcel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

/**
 * Call signalling content: the fields travel as one JSON object, both on the wire (encode and the
 * byte[] constructors) and in a parcel (the same bytes).
 */
abstract class BaseCallMessage extends MessageContent {
    protected String callId;

    BaseCallMessage() {
    }

    /**
     * Fills the fields from encoded bytes; bad JSON leaves them unset.
     */
    BaseCallMessage(byte[] data) {
        try {
            // A JSONException thrown partway through read is also caught here, so the fields read
            // before it stay set.
            read(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    abstract void write(JSONObject json) throws JSONException;

    abstract void read(JSONObject json) throws JSONException;

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("callId", callId);
            // If write throws, the exception is only printed and the JSON built up to that point
            // is still encoded.
            write(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    static byte[] readBytes(Parcel source) {
        // Returns the array that writeToParcel wrote with writeByteArray, so the two calls must
        // stay paired.
        return source.createByteArray();
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    static JSONArray toArray(List<String> ids) {
        JSONArray array = new JSONArray();
        // A null list gives an empty array, not null.
        if (ids != null) {
            for (String id : ids) {
                array.put(id);
            }
        }
        return array;
    }

    static List<String> toList(JSONArray array) {
        List<String> ids = new ArrayList<>();
        // A null array gives an empty, modifiable list.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        }
        return ids;
    }
}
