/*
 * Stand-in for io.rong.callkit.RongCallKit (RongCloud audio/video call kit, not served and not rebuilt): it keeps
 * the call the app asks for; with no call service behind it, no call is placed.
 */
package io.rong.callkit;

import android.content.Context;

public class RongCallKit {

    public enum CallMediaType {
        CALL_MEDIA_TYPE_VIDEO
    }

    private static String targetId;
    private static CallMediaType mediaType;

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        RongCallKit.targetId = targetId;
        RongCallKit.mediaType = mediaType;
    }
}
