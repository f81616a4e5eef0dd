/*
 * Builds tagged log records and hands them to StatisticsReporter.record. Each public method picks
 * a tag of the form prefix + event name + suffix, where the prefix is "A-" or "L-" and the suffix
 * marks the record kind ("-R", "-S", "-O", "-E" or "-T"). It then routes through
 * logWithPrefixAndLevel or logWithPrefix to printLog. Separately, getEventName turns numeric event
 * codes into readable names.
 */
package app.call;

import io.rong.common.statistics.StatisticsReporter;

public class CallLogger {

    /**
     * Example: logRequest(LogEvent.START_CALL, "id=%s", id) records under the tag "A-startCall-R"
     * at level 3.
     */
    public static void logRequest(LogEvent e, String format, Object... args) {
        logWithPrefixAndLevel("A-", e, "-R", format, args);
    }

    /**
     * Same as logRequest but with the "L-" prefix, so ACCEPT_CALL gives the tag "L-acceptCall-R".
     */
    public static void logLocalRequest(LogEvent e, String format, Object... args) {
        logWithPrefixAndLevel("L-", e, "-R", format, args);
    }

    /**
     * State records use the "-S" suffix; logLocalState is the "L-" counterpart.
     */
    public static void logState(LogEvent e, String format, Object... args) {
        logWithPrefixAndLevel("A-", e, "-S", format, args);
    }

    public static void logLocalState(LogEvent e, String format, Object... args) {
        logWithPrefixAndLevel("L-", e, "-S", format, args);
    }

    /**
     * A null call is allowed: each of the three leading values falls back to an empty string
     * through CallUtils.
     */
    public static void logCallState(LogEvent e, CallInfo c, String format, Object... args) {
        // Three placeholder labels are put in front of the caller's format; the third label reads
        // roomId, but the value placed there is the call id.
        String fm = "targetId|conversationType|roomId" + "|" + format;
        // The caller's args are shifted right by three. Example: format "x=%s" with args {"a"}
        // becomes "targetId|conversationType|roomId|x=%s" with params {targetId, type name,
        // callId, "a"}.
        Object[] params = new Object[args.length + 3];
        params[0] = CallUtils.getTargetIdOrEmpty(c);
        params[1] = CallUtils.getConversationNameOrEmpty(c);
        params[2] = CallUtils.getCallIdOrEmpty(c);
        for (int i = 0; i < args.length; i++) {
            params[i + 3] = args[i];
        }
        logWithPrefixAndLevel("A-", e, "-S", fm, params);
    }

    /**
     * Uses the "-O" suffix, at level 3 like every suffix other than "-E".
     */
    public static void logResponse(LogEvent e, String format, Object... args) {
        logWithPrefixAndLevel("A-", e, "-O", format, args);
    }

    /**
     * The given code, not a computed level, reaches printLog as the level argument; the tag still
     * ends in "-E".
     */
    public static void logErrorWithCode(LogEvent e, int code, String format, Object... args) {
        logWithPrefix("A-", e, "-E", code, format, args);
    }

    /**
     * Error records without a code get level 1 from logWithPrefixAndLevel.
     */
    public static void logLocalError(LogEvent e, String format, Object... args) {
        logWithPrefixAndLevel("L-", e, "-E", format, args);
    }

    /**
     * Local counterpart of logErrorWithCode: the "L-" prefix, with code again passed on as the
     * level.
     */
    public static void logLocalErrorWithCode(LogEvent e, int code, String format, Object... args) {
        logWithPrefix("L-", e, "-E", code, format, args);
    }

    /**
     * Trace records use "-T"; logLocalTrace differs only in the "L-" prefix.
     */
    public static void logTrace(LogEvent e, String format, Object... args) {
        logWithPrefixAndLevel("A-", e, "-T", format, args);
    }

    public static void logLocalTrace(LogEvent e, String format, Object... args) {
        logWithPrefixAndLevel("L-", e, "-T", format, args);
    }

    /**
     * Only the exact suffix "-E" gives level 1; any other string, including null, gives 3. Prefix,
     * e.eventName and suffix are joined with no separator, and e must not be null.
     */
    public static void logWithPrefixAndLevel(String prefix, LogEvent e, String suffix, String format, Object... args) {
        int level;
        if ("-E".equals(suffix)) {
            level = 1;
        } else {
            level = 3;
        }
        printLog(level, prefix + e.eventName + suffix, format, args);
    }

    /**
     * Skips level selection: code is forwarded unchanged as the record's level.
     */
    public static void logWithPrefix(String prefix, LogEvent e, String suffix, int code, String format, Object... args) {
        printLog(code, prefix + e.eventName + suffix, format, args);
    }

    private static void printLog(int level, String funcName, String format, Object... args) {
        // A null args array arises when a caller passes (Object[]) null; an empty string is
        // recorded in its place. The second argument to record is always 0 here.
        if (args == null) {
            StatisticsReporter.record(level, 0, funcName, format, "");
        } else {
            StatisticsReporter.record(level, 0, funcName, format, args);
        }
    }

    /**
     * Codes fall in bands by hundreds (101-110, 201-214, 301-309, 401-406, 500-501, 600-601), plus
     * 1001. Example: 205 gives "getVoipKey".
     */
    public static String getEventName(int eventCode) {
        String e;
        switch (eventCode) {
            case 101:
                e = "invite";
                break;
            case 102:
                e = "accept";
                break;
            case 103:
                e = "hangup";
                break;
            case 104:
                e = "modifyMember";
                break;
            case 105:
                e = "receiveInviteMessage";
                break;
            case 106:
                e = "receiveAcceptMessage";
                break;
            case 107:
                e = "receiveModifyMemberMessage";
                break;
            case 108:
                e = "receiveRingMessage";
                break;
            case 109:
                e = "receiveHangupMessage";
                break;
            case 110:
                e = "receiveModifyMediaTypeMessage";
                break;
            case 201:
                e = "onJoinChannel";
                break;
            case 202:
                e = "onLeaveChannel";
                break;
            case 203:
                e = "receivedJoinChannel";
                break;
            case 204:
                e = "receivedLeaveChannel";
                break;
            case 205:
                e = "getVoipKey";
                break;
            case 206:
                e = "joinChannel";
                break;
            case 207:
                e = "changeMediaType";
                break;
            case 208:
                e = "muteVideo";
                break;
            case 209:
                e = "firstVideoFrame";
                break;
            case 210:
                e = "muteAudio";
                break;
            case 211:
                e = "audioLevelSend";
                break;
            case 212:
                e = "audioLevelReceive";
                break;
            case 213:
                e = "remotePublishStream";
                break;
            case 214:
                e = "remoteUnPublishStream";
                break;
            case 301:
                e = "whiteBoard";
                break;
            case 302:
                e = "networkSendLossRate";
                break;
            case 303:
                e = "networkReceiveLossRate";
                break;
            case 304:
                e = "notify2Observer";
                break;
            case 305:
                e = "answer2Normal";
                break;
            case 306:
                e = "ask2Normal";
                break;
            case 307:
                e = "ask2Control";
                break;
            case 308:
                e = "sharingScreen";
                break;
            case 309:
                e = "notifyObserver2Normal";
                break;
            case 401:
                e = "signalError";
                break;
            case 402:
                e = "timeOut";
                break;
            case 403:
                e = "engineError";
                break;
            case 404:
                e = "initVideoError";
                break;
            case 405:
                e = "kickedByServer";
                break;
            case 406:
                e = "serviceNotOpened";
                break;
            case 500:
                e = "permissionGranted";
                break;
            case 501:
                e = "permissionDenied";
                break;
            case 600:
                e = "userBlocked";
                break;
            case 601:
                e = "joinRoomError";
                break;
            case 1001:
                e = "sendInviteMessage";
                break;
            // Unmapped codes still return a string: 999 gives "unknownEvent: 999", so the result
            // is never null.
            default:
                e = "unknownEvent: " + eventCode;
                break;
        }
        return e;
    }

    /**
     * Each constant's eventName becomes the middle of the tag. Some names differ in case from the
     * usual pattern: RECEIVED_CALL gives "ReceivedCall", and CHECK_PERMISSION gives
     * "CheckPermission".
     */
    public enum LogEvent {
        START_CALL("startCall"),
        ACCEPT_CALL("acceptCall"),
        CALL_RINGING("callRinging"),
        HANGUP_CALL("hangupCall"),
        HANGUP_CALL_IN_CALL("hangupCallInCall"),
        MODIFY_MEMBER("modifyMember"),
        CHANGE_MEDIA_TYPE("changeMediaType"),
        STATE_MACHINE("stateMachine"),
        STATE_MACHINE_EVENT("stateMachineEvent"),
        CALL_LISTENER("callListener"),
        CALL_NULL_VOIP_LISTENER("callNullVOIPListener"),
        RECEIVE_CALL_LISTENER("receiveCallListener"),
        HANDLE_VOIP_MESSAGE("handleVoIPMessage"),
        RECEIVE_MESSAGE("receiveMessage"),
        CALL_PROXY_LISTENER("callProxyListener"),
        RECEIVED_CALL("ReceivedCall"),
        CHECK_PERMISSION("CheckPermission"),
        INIT_CALL_CLIENT("initCallClient"),
        UNINIT_CALL_CLIENT("uninitCallClient"),
        SWITCH_CAMERA("switchCamera"),
        ENABLE_LOCAL_VIDEO("enableLocalVideo"),
        ENABLE_LOCAL_AUDIO("enableLocalAudio"),
        ENABLE_SPEAKERPHONE("enableSpeakerphone"),
        PERMISSION_GRANTED("permissionGranted"),
        PERMISSION_DENIED("permissionDenied"),
        PUBLISH_MEDIA_RESOURCE("publishMediaResource"),
        CAN_CALL_CONTINUED("canCallContinued"),
        SET_CAMERA_FRAME_ORIENTATION("setCameraFrameOrientation"),
        SET_AUDIO_CONFIG("setAudioConfig"),
        SET_VIDEO_CONFIG("setVideoConfig"),
        SET_RTC_CONFIG("setRTCConfig"),
        UNPUBLISH_CUSTOM_STREAM("unpublishCustomStream"),
        PUBLISH_CUSTOM_STREAM("publishCustomStream"),
        STARTCAPTURE("startCapture");

        private String eventName;

        LogEvent(String eventName) {
            this.eventName = eventName;
        }
    }
}
