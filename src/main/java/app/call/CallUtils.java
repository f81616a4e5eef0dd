/*
 * Static string helpers used by logging. The null-safe CallInfo getters yield "" for a null call;
 * the others build a JSON summary of a call, join a list with commas and split a string at its
 * last underscore.
 */
package app.call;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CallUtils {

    /**
     * Returns "null" for null, otherwise the decimal hashCode, so a hash of 42 gives "42".
     */
    public static String describeHash(Object o) {
        return o == null ? "null" : String.valueOf(o.hashCode());
    }

    public static String getCallIdOrEmpty(CallInfo c) {
        return c == null ? "" : c.getCallId();
    }

    public static  String getTargetIdOrEmpty(CallInfo c) {
        return c == null ? "" : c.getTargetId();
    }

    public static  String getConversationNameOrEmpty(CallInfo c) {
        if (c == null) {
            return "";
        }

        // A non-null call with no conversation type also yields "".
        return c.getConversationType() == null ? "" : c.getConversationType().getName();
    }

    /**
     * Returns "{}" for a null call or a JSON error. Keys do not follow the getter names:
     * "mediaType" comes from getState. getConversationType and getState must
     * be non-null here.
     */
    public static String toJsonString(CallInfo call) {
        if (call == null) {
            return "{}";
        }
        JSONObject json = new JSONObject();
        try {
            json.put("callId", call.getCallId());
            json.put("conversationType", call.getConversationType().name());
            json.put("targetId", call.getTargetId());
            json.put("mediaType", call.getState().name());
            // inviterUserId is filled from getRoomId, and callerUserId from getKey.
            json.put("inviterUserId", call.getRoomId());
            json.put("callerUserId", call.getKey());
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "{}";
        }
    }

    /**
     * Null or empty input gives "". The list is copied before iteration; each item is followed by
     * a comma, and the final comma is cut off. Example: [a, null, 3] gives "a,null,3".
     */
    public static String joinWithComma(List items) {
        if (items == null || items.size() == 0) {
            return "";
        }

        List list = new ArrayList(items);
        StringBuilder out = new StringBuilder();
        for (Object item : list) {
            out.append(item == null ? "null" : item.toString()).append(",");
        }
        String tmp = out.toString();
        return tmp.substring(0, tmp.length() - 1);
    }

    /**
     * Takes the text after the last underscore only when that underscore is neither the first nor
     * the last character: "cam_front" gives "front", while "abc", "_abc" and "abc_" all give the
     * fixed fallback string. Null stays null.
     */
    public static String getSuffixAfterUnderscore(String src) {
        if (src == null) {
            return null;
        }

        int pos = src.lastIndexOf("_");
        if (pos > 0 && pos < src.length() - 1) {
            src = src.substring(pos + 1);
        } else{
            src = "RongCloudRTC";
        }

        return src;
    }

    /**
     * Cuts at the last underscore when it is not the first character: "a_b_c" gives "a_b" and
     * "abc_" gives "abc", while "_abc" and "abc" come back unchanged. The pos < length test always
     * holds.
     */
    public static String getPrefixBeforeUnderscore(String src) {
        String target = src;
        if (target == null) {
            return null;
        }

        int pos = target.lastIndexOf("_");
        if (pos > 0 && pos < target.length()) {
            target = target.substring(0, pos);
        }
        return target;
    }

}
