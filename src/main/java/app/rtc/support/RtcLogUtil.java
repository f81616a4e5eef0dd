/*
 * Sends RTC event records to the statistics reporter, each under a tag built from a prefix, an
 * event name and a category suffix. Every public log method ends in logTagged or logTaggedMessage.
 * These join "A-" or "L-", the event's name string and a suffix such as "-E", "-O", "-R", "-S" or
 * "-T", then pass the level, tag, format and arguments to logInternal. Error helpers either take
 * an explicit level or get one from errorLevel, and buildLogArgs appends the error's code and
 * reason to the caller's fields. joinItems and joinStreams flatten lists into a single argument
 * string.
 */
package app.rtc.support;

import android.text.TextUtils;
import android.util.Pair;

import app.rtc.session.SessionInfo;

import rtc.model.RTCErrorCode;
import rtc.model.SessionConfig;
import rtc.pubsub.PublishedStream;

import java.util.Arrays;
import java.util.List;

public class RtcLogUtil {

    /**
     * Both branches write a local signal record with the fields "uid|resource", given the user id
     * and the joined streams; only the event differs.
     */
    public static void notifyResourcePublish(boolean isPublish, String fromUser, String userId, List<SessionInfo> streams) {
        if(isPublish) {
            logLocalSignal(RtcEvent.ONREMOTEUSERPUBLISHRESOURCE, "uid|resource", userId, joinItems(streams));
        }else {
            logLocalSignal(RtcEvent.ONREMOTEUSERUNPUBLISHRESOURCE, "uid|resource", userId, joinItems(streams));
        }
    }

    /**
     * Tags use eventName, not the constant's name, so logOperation(JOINROOM, ...) logs under
     * "A-joinRoom-O". Changing a constant's string changes its tag in every record.
     */
    public enum RtcEvent {
        JOINROOM("joinRoom"),
        JOINRTCROOMANDGETDATA("joinRTCRoomAndGetData"),
        VIEWERJOINROOM("viewerJoinRoom"),
        CHATROOMKVSYNC("ChatRoomKVSync"),
        HATROOMKVUPDATE("ChatRoomKVUpdate"),
        CHATROOMKVREMOVE("ChatRoomKVRemove"),
        VIEWERQUITROOM("viewerQuitRoom"),
        REJOINROOM("rejoinRoom"),
        RELEASEROOM("releaseRoom"),
        LEAVEROOM("leaveRoom"),
        LEAVELIVE("leaveLive"),
        CREATEOFFER("createOffer"),
        SETLOCALSDP("setLocalSDP"),
        CREATEANSWER("createAnswer"),
        SETREMOTESDP("setRemoteSDP"),
        PUBLISHAVSTREAM("publishAVStream"),
        PUBLISHLIVEAVSTREAM("publishLiveAVStream"),
        SDPEXCHANGE("SDPExchange"),
        RTCPUTINNERDATA("RTCPutInnerData"),
        RTCPUTOUTERDATA("RTCPutOuterData"),
        ENGINESUBSCRIBESTREAMS("engineSubscribeStreams"),
        SUBSCRIBEAVSTREAM("subscribeAVStream"),
        SUBSCRIBELIVEURL("subscribeLiveUrl"),
        GETRTCTOKEN("getRtcToken"),
        ENGINESUBSCRIBELIVESTREAM("engineSubscribeLiveStream"),
        SUBSCRIBELIVESTREAM("subscribeLiveStream"),
        UNSUBSCRIBEAVSTREAM("unsubscribeAVStream"),
        UNSUBSCRIBELIVESTREAM("unsubscribeLiveStream"),
        UNPUBLISHAVSTREAM("unpublishAVStream"),
        SETMICROPHONEDISABLE("setMicrophoneDisable"),
        STARTCAPTURE("startCapture"),
        STOPCAPTURE("stopCapture"),
        SWITCHCAMERA("switchCamera"),
        USESPEAKER("useSpeaker"),
        CREATEHDVIDEODECODER("createHDVideoDecoder"),
        CREATEHDVIDEOENCODER("createHDVideoEncoder"),
        RTCCONFIG("RTCConfig"),
        RTCAUDIOCONFIG("RTCAudioConfig"),
        RTCVIDEOCONFIG("RTCVideoConfig"),
        RTCINIT("RTCInit"),
        RTCUNINIT("RTCUnInit"),
        CHANGEAUDIOSCENARIO("changeAudioScenario"),
        SETAUDIOQUALITY("setAudioQuality"),
        ONREMOTEUSERPUBLISHRESOURCE("onRemoteUserPublishResource"),
        ONREMOTEUSERUNPUBLISHRESOURCE("onRemoteUserUnpublishResource"),
        ONREMOTEUSERMODIFYRESOURCE("onRemoteUserModifyResource"),
        ONREMOTEUSERJOINED("onRemoteUserJoined"),
        ONREMOTEUSERLEFT("onRemoteUserLeft"),
            ONREMOTEUSEROFFLINE("onRemoteUserOffline"),
        ONADDTRACK("onAddTrack"),
        ONFIRSTFRAME("onFirstFrame"),
        EXCEPTIONALLEAVEROOM("exceptionalLeaveRoom"),
        IMLOGOUT("IMLogout"),
        KICKEDBYOTHERCLIENT("kickedByOtherClient"),
        RESETICE("resetICE"),
        ONICECONNECTIONCHANGE("onICEConnectionChange"),
        ONREMOVEREMOTESTREAM("onRemoveRemoteStream"),
        SETMIXCONFIG("setMixConfig"),
        SETAUDIOQUALITYMIXCONFIG("setAudioQualityMixConfig"),
        MCUCONFIGREQUEST("mCUConfigRequest"),
        ADDPUBLISHSTREAMURL("addPublishStreamUrl"),
        REMOVEPUBLISHSTREAMURL("removePublishStreamUrl"),
        MONITORRECEIVESTAT("monitorReceiveStat"),
        MONITORLOSSSTAT("monitorLossStat"),
        MODIFYRESOURCE("modifyResource"),
        DIFFDATA("diffData"),
        DIFFSTREAM("diffStream"),
        RTCNAVIDATA("RTCNaviData"),
        MUTEALLREMOTEAUDIO("muteAllRemoteAudio"),
        KICKEDFROMSERVER("kickedFromServer"),
        SETROOMATTRIBUTEVALUE("setRoomAttributeValue"),
        DELETEROOMATTRIBUTE("deleteRoomAttribute"),
        PUT_INNER_DATA("putInnerData"),
        GETROOMATTRIBUTE("getRoomAttribute"),
        SETATTRIBUTEVALUE("setAttributeValue"),
        DELETEATTRIBUTE("deleteAttribute"),
        GETATTRIBUTE("getAttribute"),
        SETMEDIASERVERURL("setMediaServerUrl"),
        INITVIDEOVIEW("initVideoView"),
        DESTROYVIDEOVIEW("destroyVideoView"),
        SETREMOTERENDERVIEW("setRemoteRenderView"),
        SETLOCALRENDERVIEW("setLocalRenderView"),
        CREATEVIDEOVIEW("createVideoView"),
        HTTP_REQUEST("httpRequest"),
        GETRTCUSERDATA("getRTCUserData"),
        REMOTEUSERTOTALCONTENTTAG("remoteUserTotalContent"),
        SENDEVENTMESSAGE("sendEventMessage"),
        UNHANDLEDMESSAGE("unhandledMessage"),
        TRANSITIONTOSTATE("transitionToState"),
        IMLOGIN("IMLogin"),
        PUBSUBQUEUEOFFER("PubSubQueueOffer"),
        PUBSUBQUEUECANCEL("PubSubQueueCancel"),
        PUBSUBQUEUEPOLL("PubSubQueuePoll"),
        RESUBSCRIBESTREAMS("resubscribeStreams"),
        SWITCHSTREAMTINYORNORMAL("switchStreamTinyOrNormal"),
        EXCHANGEVIDEOSIZE("exchangeVideoSize"),
        RESOLUTIONCHANGED("resolutionChanged"),
        ENABLE_EAR_MONITOR("enableGalnoMex"),
        OPENSLES_DEVICE_ERR("OpenSLESDeviceError"),

        JOINOTHERROOM("joinOtherRoom"),
        LEAVEOTHERROOM("leaveOtherRoom"),
        REQUESTJOINOTHERROOM("requestJoinOtherRoom"),
        RESPONSEJOINOTHERROOM("responseJoinOtherRoom"),
        FINISHOTHERROOM("finishOtherRoom"),
        CANCELREQUESTJOINOTHERROOM("cancelRequestJoinOtherRoom"),
        INVITETIMEOUT("inviteTimeout"),
        INVITE("invite"),
        ANSWER_INVITE("answerInvite"),
        CANCEL_INVITE("cancelInvite"),
        EXCEPTIONALLEAVEOTHERROOM("exceptionalLeaveOtherRoom"),
        END_INVITE("endInvite"),
        INVALID_PROTOCOL("InvalidProtocol"),
            SIGNAL_NOTIFY_MSG("RtcNotifyMsg"),
        PULL_KV("PullKV"),

        STARTMIX("startMix"),
        SETMIXINGVOLUME("setMixingVolume"),
        SETPLAYBACKVOLUME("setPlaybackVolume"),
        SETPLAYBACK("setMixingPlayback"),
        SEEKTO("setMixingSeekTo"),
        STOPMIX("stopMix"),
        RESUMEMIX("resumeMix"),
        PAUSEMIX("pauseMix"),
        MIXLOOPCOUNT("setMixLoopCount"),
        MIXINGSTATECHANGED("mixingStateChanged"),
        UNLOADALLEFFECTS("unloadAllEffects"),
        UNLOADEFFECT("unloadEffect"),
        EFFECTFINISHED("effectFinished"),
        PRELOADEFFECT("preloadEffect"),
        PLAYEFFECT("playEffect"),
        PAUSEEFFECT("pauseEffect"),
        PAUSEALLEFFECTS("pauseAllEffects"),
        RESUMEEFFECT("resumeEffect"),
        RESUMEALLEFFECTS("resumeAllEffects"),
        STOPEFFECT("stopEffect"),
        STOPALLEFFECTS("stopAllEffects"),
        SETEFFECTSVOLUME("setEffectsVolume"),
        SETEFFECTVOLUMEBYID("setEffectVolumeById"),

        SET_STREAM_MUTE("setStreamMute"),
        SETCAMERAPREVIEWMIRROR("setCameraPreviewMirror"),
        SETVIDEOVIEW("setVideoView"),
        SETTEXTUREVIEW("setTextureView"),
        SETTRACK("setTrack"),
        UNBINDINGSINK("unbindingSink"),
        CREATEEGLFAILED("CreateEglFailed"),
        SETCAMERADISPLAYORIENTATION("setCameraDisplayOrientation"),
        SETFRAMEORIENTATION("setFrameOrientation"),
        ENABLETINYSTREAM("enableTinyStream"),
        SETTINYVIDEOCONFIG("setTinyVideoConfig"),
        SETCAMERAEXPOSUREPOSITIONINPREVIEW("setCameraExposurePositionInPreview"),
        SETCAMERAFOCUSPOSITIONINPREVIEW("setCameraFocusPositionInPreview"),
        ADJUSTRECORDINGVOLUME("adjustRecordingVolume");


        /**
         * Read directly by logTagged and logTaggedMessage, which the enclosing class can reach
         * even though the field is private.
         */
        private String eventName;

        RtcEvent(String eventName) {
            this.eventName = eventName;
        }
    }

    /**
     * Each item is followed by " , ", and then the last three characters, that trailing separator,
     * are cut off: items "a" and "b" give "a , b , " and then "a , b". Null or empty input returns
     * "" first, so the cut never runs on an empty string.
     */
    public static String joinItems(List<? extends SessionConfig> items) {
        if (items == null || items.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (SessionConfig item : items) {
            sb.append(item.toString()).append(" , ");
        }
        String logStream = sb.toString();
        return logStream.substring(0, logStream.length() - 3);
    }

    /**
     * A null argument array is replaced by an empty string in the call to the reporter, so no null
     * arguments reach it.
     */
    private static void logInternal(int level, String tag, String format, Object... argArray) {
        if (argArray == null) {
            io.rong.common.statistics.StatisticsReporter.record(level, 0, tag, format, "");
        } else {
            io.rong.common.statistics.StatisticsReporter.record(level, 0, tag, format, argArray);
        }
    }

    /**
     * Adds "code|desc" with the error's code and reason to the caller's fields, then logs under
     * "A-<event>-E" at the level i the caller gives.
     */
    public static void logError(RtcEvent event, int i, RTCErrorCode rtcErrorCode, String format, Object... argArray) {
        Pair<String, Object[]> pair = buildLogArgs(rtcErrorCode, format, argArray);
        logErrorMessage(event, i, pair.first, pair.second);
    }

    /**
     * The level comes from the code itself: the HTTP timeout or HTTP error code gives 2, and any
     * other code gives 1.
     */
    public static void logErrorCode(RtcEvent event, int i, String message) {
        logTagged("A-", event, "-E", errorLevel(String.valueOf(i)), "code|desc", i, message);
    }

    public static void logErrorMessage(RtcEvent event, int level, String format, Object... argArray) {
        logTagged("A-", event, "-E", level, format, argArray);
    }

    public static void logErrorResult(RtcEvent event, RTCErrorCode rtcErrorCode) {
        logErrorCode(event, rtcErrorCode.getCode(), rtcErrorCode.getReason());
    }

    /**
     * Unlike logErrorArgs, the level here is chosen from the error code alone, not by scanning the
     * caller's arguments.
     */
    public static void logErrorWithDesc(RtcEvent event, RTCErrorCode rtcErrorCode, String format, Object... argArray) {
        Pair<String, Object[]> pair = buildLogArgs(rtcErrorCode, format, argArray);
        logTagged("A-", event, "-E", errorLevel(String.valueOf(rtcErrorCode.getCode())), pair.first, pair.second);
    }

    /**
     * The level is 2 if any argument's text equals one of the two HTTP error codes, whether it is
     * passed as a number or as a string; otherwise it is 1.
     */
    public static void logErrorArgs(RtcEvent event, String format, Object... argArray) {
        logTagged("A-", event, "-E", errorLevel(argArray), format, argArray);
    }


    /**
     * Non-error records through logTaggedMessage get level 3; the remote, signal and trace helpers
     * work the same way.
     */
    public static void logOperation(RtcEvent event, String format, Object... argArray) {
        logTaggedMessage("A-", event, "-O", format, argArray);
    }

    /**
     * Always records code 0 after the room id.
     */
    public static void logRoom(RtcEvent event, String roomId) {
        logRemote(event, "roomId|code", roomId, 0);
    }

    public static void logRemote(RtcEvent event, String format, Object... argArray) {
        logTaggedMessage("A-", event, "-R", format, argArray);
    }

    public static void logSignal(RtcEvent event, String format, Object... argArray) {
        logTaggedMessage("A-", event, "-S", format, argArray);
    }

    public static void logTrace(RtcEvent event, String format, Object... argArray) {
        logTaggedMessage("A-", event, "-T", format, argArray);
    }

    // HTTP error codes are logged at level 2, everything else at level 1
    private static int errorLevel(Object... args) {
        int level = 1;
        for (Object msg : args) {
            // Null arguments are skipped, matching is by toString text, and the scan stops at the
            // first match.
            if (msg != null) {
                String code = msg.toString();
                if (code.equals(String.valueOf(RTCErrorCode.RongRTCCodeHttpTimeoutError.getCode())) || code.equals(String.valueOf(RTCErrorCode.RongRTCCodeHttpError.getCode()))) {
                    level = 2;
                    break;
                }
            }
        }
        return level;
    }

    // appends "code|desc" to the format and the error's code and reason to the arguments
    private static Pair<String, Object[]> buildLogArgs(RTCErrorCode errorCode, String format, Object... argArray) {
        // For example, "uid" and "uid|" both become "uid|code|desc" with no doubled pipe, and a
        // null or empty format becomes "code|desc".
        if (!TextUtils.isEmpty(format)) {
            format = format + (format.endsWith("|") ? "" : "|") + "code|desc";
        } else {
            format = "code|desc";
        }
        // copyOf returns a copy two slots longer, with nulls at the end that are filled below; the
        // caller's array is left unchanged. A null array gives just the two slots.
        Object[] tmp = argArray != null ? Arrays.copyOf(argArray, argArray.length + 2) : new Object[2];

        tmp[tmp.length - 2] = errorCode.getCode();
        tmp[tmp.length - 1] = errorCode.getReason();

        return Pair.create(format, tmp);
    }

    /**
     * Like logErrorMessage, but with the "L-" prefix and the caller's level.
     */
    public static void logLocalCode(RtcEvent event, int level, String format, Object... argArray) {
        logTagged("L-", event, "-E", level, format, argArray);
    }

    public static void logLocalResult(RtcEvent event, RTCErrorCode errorCode, String format, Object... argArray) {
        Pair<String, Object[]> pair = buildLogArgs(errorCode, format, argArray);
        logLocalError(event, pair.first, pair.second);
    }

    public static void logLocalError(RtcEvent event, String format, Object... argArray) {
        logTaggedMessage("L-", event, "-E", format, argArray);
    }

    /**
     * When expression is false the record goes out at level 1. When it is true the level is 2 if
     * an argument holds an HTTP error code, else 1. Both paths use the tag "L-<event>-E".
     */
    public static void logLocalConditional(RtcEvent event, boolean expression, String format, Object... argArray) {
        if (!expression) {
            logLocalError(event, format, argArray);
        } else {
            logTagged("L-", event, "-E", errorLevel(argArray), format, argArray);
        }
    }

    /**
     * Always level 2, whatever the error code.
     */
    public static void logLocalCodeResult(RtcEvent event, RTCErrorCode errorCode, String format, Object... argArray) {
        Pair<String, Object[]> pair = buildLogArgs(errorCode, format, argArray);
        logLocalCode(event, 2, pair.first, pair.second);
    }

    /**
     * Local counterpart of logRoom, likewise recording code 0.
     */
    public static void logLocalRoom(RtcEvent event, String roomId) {
        logLocalRemote(event, "roomId|code", roomId, 0);
    }

    public static void logLocalRemote(RtcEvent event, String format, Object... argArray) {
        logTaggedMessage("L-", event, "-R", format, argArray);
    }

    public static void logLocalSignal(RtcEvent event, String format, Object... argArray) {
        logTaggedMessage("L-", event, "-S", format, argArray);
    }

    public static void logLocalTrace(RtcEvent event, String format, Object... argArray) {
        logTaggedMessage("L-", event, "-T", format, argArray);
    }

    /**
     * For example, prefix "L-", event STARTCAPTURE and tag "-T" give "L-startCapture-T".
     */
    public static void logTagged(String tagPrefix, RtcEvent event, String tag, int level, String format, Object... argArray) {
        logInternal(level, tagPrefix + event.eventName + tag, format, argArray);
    }

    /**
     * Only the "-E" suffix gets level 1, and every other suffix gets 3; no argument scanning is
     * done here.
     */
    public static void logTaggedMessage(String tagPrefix, RtcEvent event, String tag, String format, Object... argArray) {
        logInternal("-E".equals(tag) ? 1 : 3, tagPrefix + event.eventName + tag, format, argArray);
    }

    /**
     * Same joining as joinItems, using each stream's toString with " , " between them, and "" for
     * null or empty input.
     */
    public static String joinStreams(List<? extends PublishedStream> streams) {
        if (streams == null || streams.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (PublishedStream stream : streams) {
            sb.append(stream.toString()).append(" , ");
        }
        String logStream = sb.toString();
        return logStream.substring(0, logStream.length() - 3);
    }
}
