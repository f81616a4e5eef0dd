/*
 * Holds the engine's first state. It waits for two messages before building the media objects and
 * moving the engine to its idle state: one carries the context and the media and audio configs,
 * and the other carries the user id and token. handleMessage stores each input once, and onNext
 * makes the switch only after both have arrived, in either order. The init message also registers
 * the room message handler, a network receiver and the signal notify handler. The credential
 * message starts a server config query. Other threads can block in awaitReady until an init
 * message has been processed.
 */
package app.room.state;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import cn.rongcloud.rtc.core.g0;

import app.camera.CameraManagerImpl;
import app.listener.TypedListener;
import app.network.NetworkChangeReceiver;
import app.rtc.outstream.AudioConfigImpl;
import app.rtc.outstream.AudioInputStreamImpl;
import app.rtc.outstream.CameraOutputStream;
import app.rtc.session.ConfigSource;
import app.rtc.support.CpuInfo;
import app.rtc.support.RtcLog;
import app.rtc.support.RtcLogUtil;
import app.rtc.support.RtcSettings;
import rtc.api.RtcConfig;
import rtc.extension.RtcRoomMessageHandler;
import rtc.media.LocalAudioController;
import rtc.model.RTCErrorCode;
import rtc.pubsub.PubSubListener;
import rtc.pubsub.PubSubManager;
import rtc.signal.RtcManager;
import rtc.signal.SignalNotifyHandler;
import room.impl.config.MediaConfig;
import room.impl.config.ServerConfig;

import io.rong.common.RLog;
import io.rong.imlib.MessageDispatcher;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class UnInitState extends BaseState {

    /**
     * signalReady releases this latch and then replaces it, so this class counts down each latch
     * object at most once.
     */
    private CountDownLatch readyLatch = new CountDownLatch(1);

    @Override
    public String getStateName() {
        return "UnInitState";
    }

    public UnInitState(RtcEngineImpl engine) {
        super(engine);
    }

    @Override
    public void reset() {
        super.reset();
        // Reset wipes the credentials only while no credential message is being kept. Once
        // configSent is true they survive until message 1011 clears them.
        if (!configSent) {
            engine.userId = "";
            engine.token = "";
        }
    }

    /**
     * Set by the first init message and never cleared in this class, so repeated init messages do
     * not register the handlers again.
     */
    boolean initialized;
    /**
     * Blocks a second credential message. Message 1011 or clearConfigSent clears it so that new
     * credentials can be accepted.
     */
    boolean configSent;

    @Override
    public boolean handleMessage(Message msg, StateArgs args) {
        // Returns true for codes 1000, 1010 and 1011 and false for any other code, which is left
        // unhandled here.
        switch (msg.what) {
            // engine init: context, media config and audio config
            case 1000: {
                    // Only the first init message stores its arguments. Later ones skip straight
                    // to signalReady.
                    if (!initialized) {
                        RtcLogUtil.logSignal(RtcLogUtil.RtcEvent.RTCINIT,
                                "model|platform|rtcSDK",
                                CpuInfo.getDeviceName(),
                                "Android-" + Build.VERSION.RELEASE,
                                "5.1.3");
                        initialized = true;
                        engine.context = (Context) args.getArg(0);
                        engine.mediaConfig = (MediaConfig) args.getArg(1);
                        engine.audioConfig = (AudioConfigImpl) args.getArg(2);

                        // initSdk runs before onNext, so the handlers and receiver already exist
                        // if this call moves the engine to idle.
                        initSdk(engine.context);
                        onNext();
                    }
                    // Called on every init message, repeats included, so threads in awaitReady are
                    // released even when nothing new was set up.
                    signalReady();
                }
                return true;
            // user id and token
            case 1010: {
                    if (!configSent) {
                        configSent = true;
                        engine.userId = (String) args.getArg(0);
                        engine.token = (String) args.getArg(1);
                        // The config query starts as soon as credentials arrive, without waiting
                        // for init. Its reply only updates RtcSettings.
                        sendTokenRequest();
                        onNext();
                    }
                }
                return true;
            case 1011: {
                    // Clearing the flag lets the next 1010 message store fresh credentials.
                    // initialized stays set, so init is not repeated.
                    clearConfigSent();
                    engine.userId = "";
                    engine.token = "";
                }
                return true;
            default:
                break;
        }
        return false;
    }

    RtcRoomMessageHandler eventHandler;
    NetworkChangeReceiver networkReceiver;
    SignalNotifyHandler rtcListener;

    private void sendTokenRequest() {
        // 获取房间配置
        RtcManager.getInstance().queryRtcConfig(Build.MODEL,
                String.valueOf(Build.VERSION.SDK_INT),
                System.currentTimeMillis(),
                "5.1.3",
                new TypedListener<String>() {
                    @Override
                    public void process(String o) {
                        // A null or empty reply is only logged, and RtcSettings is left untouched.
                        if (!TextUtils.isEmpty(o)) {
                            RtcSettings settings = RtcSettings.getInstance();
                            ServerConfig.applyServerConfig(settings, o);
                        } else {
                            RtcLog.logError("UnInitState", "doGetConfig Failed data is Null");
                        }
                    }

                    @Override
                    public void deliver(RTCErrorCode ret) {

                    }
                });
    }

    /**
     * Runs after each accepted message and acts only when both inputs exist. Example: if 1010
     * arrives first, initialized is false and nothing happens. The later 1000 sets the context and
     * initialized, so that call builds the engines and switches to idle.
     */
    private void onNext() {
        if (initialized && engine.context != null &&
                !TextUtils.isEmpty(engine.userId) && !TextUtils.isEmpty(engine.token)) {
            RtcLog.logDebug("UnInitState", "onNext --> enter");
            initEngines();
            engine.transitionTo(engine.idleState);
            RtcLog.logDebug("UnInitState", "onNext --> over");
        }
    }

    private void initEngines() {
        MediaConfig config = engine.mediaConfig;
        // Without a media config, a default built by RtcConfig.Builder is used, so the later steps
        // get a config rather than null.
        if (config == null) {
            config = (MediaConfig) RtcConfig.Builder.create().build();
        }
        applyConfig(config);
        // 初始化流管理
        ConfigSource source = engine.audioConfig;
        // A missing audio config falls back to the remote one from ConfigSource.Provider, which is
        // then cast to AudioConfigImpl.
        if (source == null) {
            source = ConfigSource.Provider.create().getRemote();
        }

        LocalAudioController audioController = new LocalAudioController(engine.context, config, (AudioConfigImpl) source);
        // The channel count follows the media config: 2 when stereo, otherwise 1.
        cn.rongcloud.rtc.core.audio.AudioEffectManager effectManager = new cn.rongcloud.rtc.core.audio.AudioEffectManager(engine.context, config.getAudioSampleRate(), config.isStereo() ? 2 : 1, 2);
        CameraManagerImpl cameraManager = new CameraManagerImpl(config.isEncoderTexture(), engine.getSdkConfig(), engine.context);
        // The publish/subscribe manager is built from the audio controller's source and
        // constraints. It receives the camera stream only after that stream is created below.
        engine.pubSubManager =
                new PubSubManager(engine.context, config,
                        audioController.getAudioSource(),
                        audioController.getAudioConstraints());
        String userId = engine.userId;
        PubSubListener pubSubManager = engine.pubSubManager;
        engine.cameraStream = new CameraOutputStream(userId, cameraManager);
        pubSubManager.setCameraStream(engine.cameraStream);
        engine.audioStream = new AudioInputStreamImpl(userId, audioController, effectManager);
        cn.rongcloud.rtc.core.audio.c_2.a().b(engine.audioStream);
    }

    private void initSdk(Context context) {
        eventHandler = new RtcRoomMessageHandler();
        MessageDispatcher.register(eventHandler);
        registerNetworkReceiver(context);
        g0.a();
        rtcListener = new SignalNotifyHandler();
        RtcManager.getInstance().setNotifyHandler(rtcListener);
    }

    private void registerNetworkReceiver(Context context) {
        try {
            // A receiver left from an earlier call is unregistered first, so only the newest
            // receiver stays registered.
            if (networkReceiver != null) {
                context.unregisterReceiver(networkReceiver);
            }
            networkReceiver = new NetworkChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction("action_reconnect");
            filter.addAction(Intent.ACTION_USER_PRESENT);
            context.registerReceiver(networkReceiver, filter);
        } catch (Exception e) {
            RLog.e("UnInitState",
                    "registerNetWorkReceiver failed: "
                            + e.getMessage());
        }
    }

    @Deprecated
    private void applyConfig(MediaConfig config) {
        cn.rongcloud.rtc.core.o1.AudioConfig.setEchoCancel(config.isEncoderHighProfile());
        cn.rongcloud.rtc.core.o1.AudioConfig.setComplexity(config.getEncoderFrameRate());
        cn.rongcloud.rtc.core.o1.AudioConfig.setChannels(config.getDecoderColor());
        cn.rongcloud.rtc.core.o1.AudioConfig.setBitrateMode(config.getEncoderBitMode());

        cn.rongcloud.rtc.core.o1.AudioConfig.setDtx(config.isEncoderTexture());
        cn.rongcloud.rtc.core.o1.AudioConfig.setOptions(config.getExtraParams());
        cn.rongcloud.rtc.core.o1.AudioConfig.setBitrate(config.getAudioSource());
        cn.rongcloud.rtc.core.o1.AudioConfig.setSampleRate(config.getAudioSampleRate());
        cn.rongcloud.rtc.core.o1.AudioConfig.setStereo(config.isStereo());
    }

    public void clearConfigSent() {
        configSent = false;
    }

    /**
     * Counts down the current latch to release its waiters, then installs a fresh one so that
     * later awaitReady calls wait for the next init message.
     */
    public void signalReady() {
        readyLatch.countDown();
        readyLatch = new CountDownLatch(1);
    }

    /**
     * Waits up to timeout milliseconds on the latch current at the time of the call. It returns
     * true if signalReady ran within that window.
     */
    public boolean awaitReady(long timeout) throws InterruptedException {
        return readyLatch.await(timeout, TimeUnit.MILLISECONDS);
    }
}
