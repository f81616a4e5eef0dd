/*
 * Singleton RTC engine driven as a state machine of unInit, idle, observer, audience, in-room and
 * disconnecting states, with unInit as the initial state. Public calls log a trace, check their
 * arguments, wrap user callbacks in reporting wrappers and hand numbered events to the current
 * state through sendEvent or sendEventWithArgs. Argument errors and success results reach user
 * callbacks through postToCallback on the dedicated "RTCCallback" thread. Events that no state
 * accepts land in handleUnhandledMessage, which fails any callbacks they carry with ILLEGALSTATE.
 * init blocks its caller until the unInit state signals ready or 10 s pass.
 */
package app.room.state;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.rongcloud.rtc.core.s;

import rtc.extension.RtcExtensionModule;
import rtc.api.RtcConfig;
import rtc.api.RtcProfile;
import rtc.api.RtcRoomController;
import app.listener.ChatContext;
import app.listener.MessageListener;
import app.listener.PacketHandler;
import app.listener.TaskListener;
import app.listener.TypedListener;
import app.rtc.session.BaseSessionInfo;
import app.rtc.session.ConfigSource;
import app.rtc.session.RtcEngineControl;
import app.rtc.session.ScenarioSession;
import app.rtc.session.SessionInfo;
import room.impl.HandlerNotifier;
import room.impl.MainThreadCallback;
import room.impl.RoomImpl;
import room.impl.config.MediaConfig;
import app.rtc.outstream.AbstractStreamImpl;
import app.rtc.outstream.AudioConfigImpl;
import app.rtc.outstream.AudioInputStreamImpl;
import app.rtc.outstream.CameraOutputStream;
import rtc.model.ChannelProfile;
import rtc.model.DenoiseState;
import rtc.model.RTCErrorCode;
import rtc.model.SessionType;
import rtc.pubsub.PubSubListener;
import rtc.signal.RtcManager;
import app.sniffer.SnifferManager;
import app.rtc.support.NetworkType;
import app.rtc.support.RtcLog;
import app.rtc.support.RtcLogUtil;
import app.rtc.support.RtcSettings;
import app.rtc.support.RtcUtils;
import app.rtc.core.support.UuidUtils;

import io.rong.imlib.d0;
import io.rong.imlib.ConnectionStatusListener;
import io.rong.imlib.model.MessageContent;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RtcEngineImpl extends BaseEngine
{
	private String sessionTag;
	Context context;
	s rtcSdk;
	/**
	 * Written without the lock in setRoomListener but released and used under the object lock;
	 * volatile makes a new dispatcher visible to other threads.
	 */
	private volatile MainThreadCallback eventDispatcher;

	String userId;
	RoomImpl room;
	String token;

	Handler callbackHandler;
	public ConcurrentHashMap<String, String> pendingCallbacks = new ConcurrentHashMap();
	private Handler mainHandler;


	/**
	 * The handlers and callback thread are created and all states are registered before start() is
	 * called.
	 */
	private RtcEngineImpl() {
		d0.c().s(Collections.singletonList(RtcExtensionModule.class.getName()));
		mainHandler = new Handler(Looper.getMainLooper());
		startCallbackThread();
		initModules();
		start();
	}

	/**
	 * Returns true when the list is empty and the caller must stop; false means the list may be
	 * used. On true, the callback receives ParameterError asynchronously and a log entry is
	 * written.
	 */
	private boolean validateStreamList(List lst, RtcLogUtil.RtcEvent event, TaskListener callback) {
		if (!RtcUtils.isEmptyCollection(lst)) return false;

		notifyError(RTCErrorCode.RongRTCCodeParameterError, callback);

		String roomId = null;
		if (room != null) {
			roomId = room.getRoomId();
		} else {
			// With no room, the log shows the text "null", whereas getRoomId gives "".
			roomId = "null";
		}
		RtcLogUtil.logError(event,
				2,
				RTCErrorCode.RongRTCCodeParameterError,
				"roomId", roomId);

		return true;
	}

	UnInitState unInitState;
	DisconnectingState disconnectingState;
	IdleState idleState;
	ObserverState observerState;
	@Deprecated
	AudienceState audienceState;
	InRoomState inRoomState;

	PubSubListener pubSubManager;
	MediaConfig mediaConfig;
	AudioConfigImpl audioConfig;
	CameraOutputStream cameraStream;
	AudioInputStreamImpl audioStream;
	/**
	 * Returns "" with no room, so reporting wrappers built from it get a non-null roomId and use
	 * the room form of logging.
	 */
	protected String getRoomId() {
		if(room == null){
			return "";
		} else {
			return room.getRoomId();
		}
	}


	private AudioManager getAudioManager() {
		// Returns null while context is unset; setAudioEnabled logs that case.
		if (context == null) return null;

		return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}


	/**
	 * Holder idiom: the engine is built on the first getInstance call, and JVM class
	 * initialisation makes that construction happen once even under concurrent calls.
	 */
	private static class InstanceHolder{
		static RtcEngineImpl instance = new RtcEngineImpl();
	}
	public static RtcEngineImpl getInstance() {
		return InstanceHolder.instance;
	}
	/**
	 * Callbacks posted here run one at a time, in posting order, on this thread rather than the
	 * main thread.
	 */
	private void startCallbackThread() {
		HandlerThread localThread = new HandlerThread("RTCCallback");
		localThread.start();
		callbackHandler = new Handler(localThread.getLooper());
	}
	/**
	 * The deprecated audience state is still registered, so events can still reach it.
	 */
	private void initModules(){
		unInitState = new UnInitState(this);
		idleState = new IdleState(this);
		audienceState = new AudienceState(this);
		observerState = new ObserverState(this);
		inRoomState = new InRoomState(this);
		disconnectingState = new DisconnectingState(this);
		addState(unInitState);
		addState(idleState);
		addState(observerState);
		addState(audienceState);
		addState(inRoomState);
		addState(disconnectingState);

		setInitialState(unInitState);
	}
	/**
	 * Synchronized together with dispatchEvent, so a dispatch never overlaps the release.
	 */
	private synchronized void releaseEventDispatcher() {
		if (eventDispatcher != null) {
			eventDispatcher.release();
		}
		eventDispatcher = null;
	}

	public synchronized void dispatchEvent(RTCErrorCode errorCode) {
		if (eventDispatcher != null) eventDispatcher.handleData(errorCode);
	}

	public String getSessionTag(){
		return sessionTag;
	}




	/**
	 * Generated once and persisted, so the same id is returned across runs; the lock stops two
	 * concurrent first calls from saving different ids.
	 */
	public synchronized String getUuid() {
		String uuid = RtcSettings.getInstance().getLoggedString("RongRTC_uuid");
		if (TextUtils.isEmpty(uuid)) {
			uuid = UuidUtils.generate();
			RtcSettings.getInstance().saveString("RongRTC_uuid", uuid);
		}
		return uuid;
	}


	public Context getContext() {
		return context;
	}

	s.a sdkConfig;

	/**
	 * Creates the SDK object and caches its config on first use; rtcSdk is assigned only here.
	 */
	public synchronized s.a getSdkConfig() {
		if (sdkConfig != null) return sdkConfig;

		rtcSdk = s.a();
		sdkConfig = rtcSdk.g();
		return sdkConfig;
	}


	public MainThreadCallback getEventDispatcher() {
		return eventDispatcher;
	}

	public MediaConfig getMediaConfig() {
		return mediaConfig;
	}

	/**
	 * Last reported network type; null until the first report, which is only recorded.
	 */
	private NetworkType netState = null;

	/**
	 * config must be a MediaConfig, because it is cast below without a check.
	 */
	public void init(Context context, RtcConfig config, ConfigSource configSource)
	{
		long start = System.nanoTime();

		String currentProcess = io.rong.common.i_2.a(context);
		String mainProcess = context.getPackageName();
		RtcLogUtil.logTrace(RtcLogUtil.RtcEvent.RTCINIT,  "currentProcess|mainProcess",
				currentProcess, mainProcess);

		RtcSettings.getInstance().init(context);
		SnifferManager.getInstance().init();

		MediaConfig mc = (MediaConfig)config;
		mc.applyServerDefaults();

		// Posts init to the engine and blocks this caller for up to 10000 ms until unInitState
		// reports ready.
		sendEventWithArgs(1000, context, config, configSource);


		try {
			boolean isDone = unInitState.awaitReady(10000L);
			long elapsed = System.nanoTime() - start;
			// Nanoseconds to milliseconds; for example, 2,500,000 ns gives 2.5 ms.
			float timeMs = elapsed * 1f / 1000000f;
			if (isDone) {
				RtcLogUtil.logRemote(RtcLogUtil.RtcEvent.RTCINIT,  "useTime",
						timeMs);
			} else {
				RtcLogUtil.logErrorArgs(RtcLogUtil.RtcEvent.RTCINIT,  "code|desc",
						RTCErrorCode.RTC_INIT_TIMEOUT.getCode(),
						"init RTCLib Timeout, Time: " + timeMs + "ms");
			}
		} catch (InterruptedException e) {
			RtcLogUtil.logErrorArgs(RtcLogUtil.RtcEvent.RTCINIT,  "code|desc",
					RTCErrorCode.UnknownError.getCode(), "init RTCLib InterruptedException");
			// Restores the interrupt flag that was cleared when the exception was thrown, so
			// callers can still see it.
			Thread.currentThread().interrupt();
			e.printStackTrace();
		}
	}

	public boolean isConnected()
	{
		// True only in the in-room state, not merely when the signal server is connected.
		return getCurrentState() == inRoomState;
	}

	public void joinRoomWithProfile(final String roomId, RtcProfile profile, final TypedListener<RtcRoomController> callback) {
		if (profile == null) {
			// A null profile is replaced with the builder's defaults, so the trace below can read
			// its options.
			profile = RtcProfile.Builder.create().build();
		}

		RtcLogUtil.logTrace(RtcLogUtil.RtcEvent.JOINROOM,  "roomId|uid|roomType|liveType|role",
				roomId, userId, profile.getOptions().getProfileValue(),
				profile.getOptions().getSubValue(), profile.getConfig().getValue());

		// On failure checkJoinParams has already posted the error to callback, so just return.
		if (!checkJoinParams(roomId, callback)) return;

		// Join results are logged with this roomId before the user callback runs.
		ReportingResultCallback reportingCallback =
				new ReportingResultCallback<RtcRoomController>(callback,
						RtcLogUtil.RtcEvent.JOINROOM, roomId);
		sendEventWithArgs(2000, roomId, profile, reportingCallback);
	}

	public void joinRoomWithType(String roomId, ChannelProfile type, TypedListener<RtcRoomController> callback)
	{
		RtcProfile.Builder builder = RtcProfile.Builder.create();
		builder.setOptions(type);
		RtcProfile profile = builder.build();
		joinRoomWithProfile(roomId, profile, callback);
	}

	/**
	 * Checks run in order and stop at the first failure: private deployment, roomId format, signal
	 * connection, then session id. Each failure posts an error to callback on the callback thread
	 * and returns false.
	 */
	protected boolean checkJoinParams(String roomId, TypedListener<RtcRoomController> callback) {
		if(io.rong.imlib.config.DeployConfig.isPrivateDeployment(context)){
			notifyError(RTCErrorCode.INCOMPATIBLE_WITH_PRIVATE_SERVER, callback);
			RtcLogUtil.logErrorMessage(RtcLogUtil.RtcEvent.JOINROOM,
					2, "roomId|code|desc", roomId,
					RTCErrorCode.INCOMPATIBLE_WITH_PRIVATE_SERVER.getCode(),
					"Public sdk can't be used as private");
			return false;
		}
		// roomId must be 1 to 64 characters drawn from letters, digits, +, =, - and _. For
		// example, "room_1" passes, while "room 1" fails on the space. isEmpty runs first, so a
		// null id never reaches matches.
		if(TextUtils.isEmpty(roomId)
				|| !roomId.matches("^[A-Za-z0-9+=\\-_]+$")
				|| roomId.length() > 64) {
			notifyError(RTCErrorCode.RongRTCCodeParameterError, callback);
			RtcLogUtil.logErrorMessage(RtcLogUtil.RtcEvent.JOINROOM,
					2, "roomId|code|desc", roomId,
					RTCErrorCode.RongRTCCodeParameterError.getCode(),
					"RoomId Not Available");

			return false;
		}

		if (!RtcManager.getInstance().isConnected()) {
			notifyError(RTCErrorCode.RongRTCCodeSignalServerNotConnect, callback);
			RtcLogUtil.logErrorWithDesc(RtcLogUtil.RtcEvent.JOINROOM,
					RTCErrorCode.RongRTCCodeSignalServerNotConnect,
					"roomId", roomId);

			return false;
		}


		if (!RtcManager.getInstance().hasSessionId()) {
			RtcLog.logError("RTCEngineImpl", "Can't get VoIP info: "
					+ "please check whether is VoIP service available!!");

			RtcLogUtil.logErrorWithDesc(RtcLogUtil.RtcEvent.JOINROOM,
					RTCErrorCode.ServiceNotOpened,
					"roomId", roomId);

			notifyError(RTCErrorCode.RongRTCCodeVoIPNotAvailable, callback);
			return false;
		}

		return true;
	}

	@Override
	public void setRoomListener(MessageListener listener){
		// A null listener leaves the current dispatcher in place.
		if(listener!=null){
			eventDispatcher = new MainThreadCallback(
					callbackHandler, listener);
		}
	}
	@Override
	public void setStateListener(ChatContext notifier) {
		// The notifier is wrapped so that it reports on the callback thread, then is passed to the
		// current state as event 2010.
		HandlerNotifier notifier2 = new HandlerNotifier(callbackHandler, notifier);
		sendEvent(2010, notifier2);
	}

	@Override
	public void leaveRoom(TaskListener callback){
		RtcLogUtil.logTrace(RtcLogUtil.RtcEvent.LEAVEROOM,  "roomId|uid",
				getRoomId(), userId);

		// The room id is captured now, before the state changes.
		ReportingCallback reportingCallback =
				new ReportingCallback(callback, RtcLogUtil.RtcEvent.LEAVEROOM, getRoomId());
		sendEvent(9000, reportingCallback);
	}

	/**
	 * The stream's resource state is set at once on the caller's thread, before the engine handles
	 * event 3100; disabled maps to DISABLED and enabled to NORMAL.
	 */
	public void setMediaState(AbstractStreamImpl stream, boolean disabled) {
		RtcLogUtil.logOperation(RtcLogUtil.RtcEvent.MODIFYRESOURCE,
				"media|isOpen", stream.getKind().getValue(), !disabled);
		stream.setResourceState(disabled ? DenoiseState.DISABLED : DenoiseState.NORMAL);
		sendEventWithArgs(3100, stream, disabled);
	}

	public void reportEglFailure(String renderId, String tag, Exception exception) {
		RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.CREATEEGLFAILED,  "roomId|uid|tag|desc",
				getRoomId(), renderId, tag, exception.getMessage());

		sendEventWithArgs(3302, renderId, tag, exception);
	}
	public String getUserId()
	{
		return userId;
	}
	public void setSessionTag(String sessionTag){
		this.sessionTag = sessionTag;
	}
	/**
	 * Does nothing if the listener or the code is null. Delivery is asynchronous, so a caller that
	 * returns false right after this call returns before the error callback runs.
	 */
	public void notifyError(final RTCErrorCode code, final PacketHandler listener) {
		if (listener == null || code == null) return;

		postToCallback(new Runnable() {
			@Override
			public void run() {
				if (listener != null) listener.deliver(code);
			}
		});
	}

	public void onFirstFrame(String renderId, String tag) {
		RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.ONFIRSTFRAME,  "roomId|uid|tag",
				getRoomId(), renderId, tag);


		sendEventWithArgs(3301, renderId, tag);
	}

	/**
	 * The status is stored in RtcManager first. SIGN_OUT and KICKED_OFFLINE_BY_OTHER_CLIENT become
	 * event 1011 and CONNECTED becomes 1012; every other status is only stored.
	 */
	public void onConnectionStatus(ConnectionStatusListener.ConnectionStatus status) {
		RtcManager.getInstance().setConnectionState(status);

		if (status == ConnectionStatusListener.ConnectionStatus.SIGN_OUT
				|| ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT == status) {
			sendEvent(1011, status);
		} else if (status == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
			sendEventWithArgs(1012);
		}
	}

	public void onImLogin(String currentUserId, String connectToken) {
		RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.IMLOGIN,  "userId",
				currentUserId);
		sendEventWithArgs(1010, currentUserId, connectToken);
	}

	@Override
	public void handleUnhandledMessage(Message msg) {
		super.handleUnhandledMessage(msg);
		switch (msg.what) {
			case 1000:
				unInitState.signalReady();
				break;
			case 1011:
				unInitState.clearConfigSent();
				break;
			default:
				// no state took the message: fail every callback it carries
				StateArgs state = new StateArgs(msg.obj);
				if (state.getPayload() instanceof PacketHandler) {
					((PacketHandler) state.getPayload()).deliver(RTCErrorCode.ILLEGALSTATE);
				} else if (state.getPayload() instanceof Object[]) {
					Object[] objArray = (Object[]) state.getPayload();
					for (Object obj : objArray) {
						if (obj instanceof PacketHandler) {
							((PacketHandler) obj).deliver(RTCErrorCode.ILLEGALSTATE);
						}
					}
				} else if (state.getPayload() instanceof Map) {
					Collection map = ((Map) state.getPayload()).values();
					for (Object obj : map) {
						if (obj instanceof PacketHandler) {
							((PacketHandler) obj).deliver(RTCErrorCode.ILLEGALSTATE);
						}
					}
				}
		}
	}

	public void onNetStateChanged(NetworkType state) {
		RtcLog.logDebugLegacy("RTCEngineImpl", "onNetStateChanged state = " + state);
		// A change is sent only when a previous type exists, differs from the new one and the new
		// one is not NONE. For example, A then NONE sends nothing but stores NONE; a later A then
		// sends event 8000, because NONE differs from A.
		if (netState != null && netState != state && state != NetworkType.NONE) {
			sendEvent(8000, state);
		}
		netState = state;
	}

	@Override
	public void setAudioEnabled(boolean enable) {
		// Switches the speakerphone directly on the caller's thread without going through the
		// state machine; a missing AudioManager is logged with code -1.
		RtcLogUtil.logSignal(RtcLogUtil.RtcEvent.USESPEAKER,  "useSpeaker ",
				enable);
		AudioManager audioManager = getAudioManager();
		if (audioManager != null) {
			audioManager.setSpeakerphoneOn(enable);
		}else{
			RtcLogUtil.logErrorArgs(RtcLogUtil.RtcEvent.USESPEAKER, "code|desc",
					-1, "AudioManager is Null");
		}
	}

	public void onRoomEvent(io.rong.imlib.model.Message2 message){
		sendEvent(7000, message);
	}

	@Override
	public ScenarioSession getAudioEngine()
	{
		return audioStream;
	}
	@Override
	public RtcEngineControl getVideoEngine()
	{
		return cameraStream;
	}
	@Override
	public RtcRoomController getRoomController() {
		return room;
	}
	@Override
	public void init(Context context, RtcConfig config) {
		init(context, config, null);
	}
	@Override
	public void joinRoom(String roomId, TypedListener<RtcRoomController> callback) {
		joinRoomWithType(roomId, ChannelProfile.MEETING, callback);
	}

	public void subscribeStreams(List<? extends SessionInfo> streamList, TaskListener callback){
		RtcLogUtil.logTrace(RtcLogUtil.RtcEvent.SUBSCRIBEAVSTREAM,  "roomId|streams",
				getRoomId(), RtcLogUtil.joinStreams(streamList));

		if (validateStreamList(streamList, RtcLogUtil.RtcEvent.SUBSCRIBEAVSTREAM, callback)) {
			return;
		}

		ReportingCallback reportingCallback = new ReportingCallback(
				callback, RtcLogUtil.RtcEvent.SUBSCRIBEAVSTREAM, getRoomId());
		// Subscribe is event 4000 and unsubscribe is 4040; both carry the list and the reporting
		// wrapper as arguments.
		sendEventWithArgs(4000, streamList, reportingCallback);
	}




	public void postToMain(Runnable task) {
		mainHandler.post(task);
	}

	/**
	 * A null task is allowed and skipped when the wrapper runs.
	 */
	public void postToCallback(final Runnable task) {
		callbackHandler.post(new Runnable() {
			@Override
			public void run() {
				if (task != null) task.run();
			}
		});
	}

	public void notifySuccess(final TaskListener listener) {
		if (listener == null) return;

		postToCallback(new Runnable() {
			@Override
			public void run() {
				listener.execute();
			}
		});
	}
	public void notifyMediaReset() {
		sendEventWithArgs(3050);
	}

	/**
	 * obj is passed to callback unchanged and untyped, on the callback thread.
	 */
	public void notifySuccessWithResult(final Object obj, final TypedListener callback) {
		if (callback == null) return;

		postToCallback(new Runnable() {
			@Override
			public void run() {
				callback.process(obj);
			}
		});
	}

	public boolean isOnEngineThread() {
		Thread currentThread = Thread.currentThread();
		// Compares the current thread with the engine handler's looper thread and logs an error
		// when they differ.
		if (currentThread != getHandler().getLooper().getThread()) {
			RtcLog.logError("RTCEngineImpl", "Current Thread is " + currentThread.getName() + ", Not on Engine thread!");
			return false;
		}
		return true;
	}
	public void publishStreams(List<? extends BaseSessionInfo> streams, TaskListener callback) {
		RtcLogUtil.logTrace(RtcLogUtil.RtcEvent.PUBLISHAVSTREAM, "roomId", getRoomId());

		if (validateStreamList(streams, RtcLogUtil.RtcEvent.PUBLISHAVSTREAM, callback)) {
			return;
		}

		ReportingCallback reportingCallback =
				new ReportingCallback(callback, RtcLogUtil.RtcEvent.PUBLISHAVSTREAM, getRoomId());
		sendEventWithArgs(3000, streams, reportingCallback);
	}

	public void putInnerData(SessionType type, String key, String value, MessageContent content,
							 TaskListener callback) {
		// type must be non-null because getValue is called on it; content is encoded only for the
		// trace text.
		RtcLogUtil.logTrace(RtcLogUtil.RtcEvent.PUT_INNER_DATA, "roomId|type|key|value|content",
				getRoomId(), type.getValue(), key, value, content != null ? new String(content.encode()): "");
		sendEventWithArgs(3307, type, key, value, content,
				new ReportingCallback(callback, RtcLogUtil.RtcEvent.PUT_INNER_DATA, getRoomId()));
	}

	public void setAutoSubscribe(boolean isAutoSubscribe) {
		// Ignored while in a room, so a new value only applies to later joins.
		if (getCurrentState() != inRoomState) {
			autoSubscribe = isAutoSubscribe;
		}
	}

	boolean autoSubscribe = true;

	public void unsubscribeStreams(List<? extends SessionInfo> streamList, TaskListener callback) {
		RtcLogUtil.logTrace(RtcLogUtil.RtcEvent.UNSUBSCRIBEAVSTREAM,  "roomId|streams",
				getRoomId(), RtcLogUtil.joinStreams(streamList));

		if (validateStreamList(streamList, RtcLogUtil.RtcEvent.UNSUBSCRIBEAVSTREAM, callback)) {
			return;
		}

		ReportingCallback reportingCallback =
				new ReportingCallback(callback, RtcLogUtil.RtcEvent.UNSUBSCRIBEAVSTREAM, getRoomId());
		sendEventWithArgs(4040, streamList, reportingCallback);
	}

	@Override
	public void unInit(){
		// Event 10000 is sent, then the dispatcher is released at once, so room events dispatched
		// after this point are dropped.
		RtcLogUtil.logOperation(RtcLogUtil.RtcEvent.RTCUNINIT,  "", "");
    	sendEventWithArgs(10000);
		releaseEventDispatcher();
	}
	@Override
	public void release()
	{
		// Only sends event 2011; the current state decides what is released.
		sendEventWithArgs(2011);
	}

}
