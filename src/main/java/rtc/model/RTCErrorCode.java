/*
 * Lists error constants, each pairing a reason text with a numeric code. fromCode maps a number
 * back to a constant by scanning the constants in declaration order and falls back to
 * UnknownError. toString prints the code and reason instead of the constant name.
 */
package rtc.model;

public enum RTCErrorCode {

    /**
     * Starts with code -1, but fromCode and setCode can overwrite that value.
     */
    UnknownError("unknown error, please check the error code", -1),

    RongRTCCodeNoMatchedRoom("no matched room", 40003),

    ServiceNotOpened("not open voip service", 40010),

    ServerUserBlocked("user is blocked", 40021),

    RongRTCCodeTokenExpired("token expired", 42002),

    RongRTCCodeTokenNotInRoom("token not in the room", 42003),

    RongRTCCodeSignalServerNotConnect("init error, IM server not connected", 50000),

    RongRTCCodeParameterError("parameter error", 50001),

    RongRTCCodeJoinRepeatedRoom("join same rooms", 50002),

    RongRTCCodeNotInRoom("user not in room", 50003),

    RongRTCCodeVoIPNotAvailable("please check whether is VoIP service available", 50004),

    RongRTCCodeRTCTokenIsNull("rtc token is null", 50006),

    ILLEGALSTATE("IllegalState", 50007),

    JOIN_CHAT_ROOM_TIMEOUT("join chat room timeout", 50008),

    JOIN_CHAT_ROOM_INVOKE_IM_FAILED("join chat room invoke im failed", 50009),

    RongRTCCodeHttpTimeoutError("http request timeout ", 50010),

    RongRTCCodeHttpError("http response error", 50011),

    RongRTCCodeNetworkUnavailable("net work unavailable", 50012),

    InvalidProtocolMessageError("Invalid parsing protocol message error", 50013),

    RongRTCCodePublishDuplicateResources("publish duplicate resource", 50020),

    RongRTCCodeSessionNegotiateOfferError("set local sdp error", 50021),

    RongRTCCodeSessionNegotiateSetRemoteError("set remote sdp error", 50022),

    RongRTCCodePublishStreamsHasReachedMaxCount("publish stream reached max count", 50023),

    RongRTCCodeUnpublishNotExistStream("unpublish not exist stream", 50024),

    INCOMPATIBLE_WITH_PRIVATE_SERVER("public SDK can't be used as private", 50027),

    RongRTCCodeSubscribeNotExistResources("subscribe not exist resource", 50030),

    RongRTCCodeSubscribeDuplicateResources("subscribe duplicate resource", 50031),

    RongRTCCodeUnsubscribeNotExistResources("unsubscribe not exist resource", 50032),

    LIVEURLNOTINCURRENTROOM("LiveUrl not in current room", 50033),

    RongRTCCodeRTCConnectionIsNull("RTC connection is null", 50065),

    PublishMediaStreamIsNull("PublishMediaStreamIsNull", 50066),

    JsonParseError("parse json data error", 50069),

    LiveInfoIsNull("Live Info is Null", 50070),

    ConnectionAddStreamFailed("PeerConnection AddStream Failed", 50071),

    RongRTCCodeIMError("IM error", 50072),

    RongRTCTokenError("rtc token error", 50073),

    NOT_JOINED_MAIN_ROOM("Not joined the main room", 50074),

    OTHER_ROOM_ID_CANNOT_THE_MAIN_ROOM("Other room numbers cannot be the main room", 50075),

    CANCELLED_INVITATION_DOES_NOT_EXIST("The cancelled invitation does not exist", 50076),

    RESPONDING_INVITATION_DOES_NOT_EXIST("The responding invitation does not exist", 50077),

    MCU_PUBLISH_LIST_IS_NULL("mcu publish list is null", 50079),

    RongRTCCodeCDNCountReachToLimit("RongRTCCodeCDNCountReachToLimit", 50080),

    RECONNECT_ERROR("reconnect error", 50100),

    HARDWARE_VIDEO_ENCODER_INIT_ERROR("video hardware encoder init error", 51000),
    HARDWARE_VIDEO_ENCODER_ERROR("video hardware encoder error", 51001),

    HARDWARE_VIDEO_DECODER_INIT_ERROR("video hardware decoder init error", 51002),
    HARDWARE_VIDEO_DECODER_ERROR("video hardware decoder error", 51003),
    CAMERA_ID_NOT_AVAILABLE("cameraId not available", 51004),
    NO_CAMERA_DEVICE("no camera device", 51005),
    OPEN_CAMERA_FAILED("open camera failed", 51006),
    RTC_INIT_TIMEOUT("rtc init timeout", 51007),
    CREATE_ANSWER_FAILURE("create Answer Failed", 51100),
    CAMERA_IS_RELEASED("camera is released", 51200),
    CANCEL_OPERATOR("cancel operator", 51201),
    AUDIO_MANAGER_IS_RELEASED("audioManager is released", 51202);

    /**
     * Not final. setCode changes it on the constant itself, and because each enum constant exists
     * once, every holder of that constant sees the change.
     */
    private int code;
    private String reason;

    /**
     * Takes the reason first and the code second, which is the order used in each constant's
     * declaration above.
     */
    RTCErrorCode(String reason, int code) {
        this.reason = reason;
        this.code = code;
    }

    /**
     * Linear scan with the first match winning. For example, fromCode(50001) returns
     * RongRTCCodeParameterError. fromCode(12345) matches nothing, so UnknownError is given code
     * 12345 and returned, and its getCode then reports 12345 instead of -1.
     */
    public static RTCErrorCode fromCode(int code) {
        RTCErrorCode defaultValue = UnknownError;
        for (final RTCErrorCode errorCode : values()) {
            if (errorCode.code == code) {
                return errorCode;
            }
        }
        defaultValue.setCode(code);
        return defaultValue;
    }

    /**
     * Fixed per constant. There is no setter, so unlike the code it never changes.
     */
    public String getReason() {
        return reason;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * For example, RongRTCCodeNotInRoom prints as RTCErrorCode{code: 50003, reason: 'user not in
     * room'}. Enum name() and valueOf(String) still use the constant name.
     */
    @Override
    public String toString() {
        return "RTCErrorCode{" +
                "code: " + code +
                ", reason: '" + reason + '\'' +
                '}';
    }
}
