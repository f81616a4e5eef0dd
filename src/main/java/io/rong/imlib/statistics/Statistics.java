/*
 * Collects statistics events as URL-encoded query strings and delivers them to a configured server
 * through one process-wide instance. init validates its arguments, keeps the application context,
 * builds the event store and sender, and schedules a main-thread task that hands a send to a
 * background thread every 15 minutes. start and recordEvent run on that same single background
 * thread, so store writes and sends happen one at a time, in the order they were submitted. init
 * must come before start and recordEvent, because both use the store and sender it creates.
 * ParamsBuilder makes each query from deviceId, appKey and a timestamp in seconds, followed by a
 * part specific to the event.
 */
package io.rong.imlib.statistics;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.rong.common.log.RongLogger;
import org.json.JSONException;
import org.json.JSONObject;

public final class Statistics {
    private EventStore eventStore;
    private EventSender eventSender;  //数据发送类
    private String serverUrl;         //获取数据的服务器地址
    private String appKey;            //应用唯一标识
    private String deviceId;          //应用启动的设备一标识，用户自己设置
    private Context context;          //用于获取手机设备的信息
    /**
     * Set and read only through setEnabled and isEnabled; it starts as false.
     */
    private boolean enabled;
    private Handler mainHandler;
    private Runnable periodicTask;
    private ExecutorService executor;

    /**
     * The JVM builds INSTANCE when getInstance first touches this holder, and class initialization
     * makes that creation thread-safe.
     */
    private final static class SingletonHolder {
        private final static Statistics INSTANCE = new Statistics();
    }

    public final static Statistics getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The handler is bound to the main looper, so the periodic task runs on the main thread
     * whichever thread calls init. The single-thread executor runs all store and send work in
     * order.
     */
    private Statistics() {
        mainHandler = new Handler(Looper.getMainLooper());
        executor = Executors.newSingleThreadExecutor();
    }

    //初始化Statistics，使用单例模式。
    public Statistics init(Context context, String serverUrl, String appKey, String deviceId) {
        if (context == null) {
            throw new IllegalArgumentException("valid context is required");
        }

        if (!ParamsBuilder.isValidUrl(serverUrl)) {
            throw new IllegalArgumentException("valid serverURL is required");
        }

        if (appKey == null || appKey.length() == 0) {
            throw new IllegalArgumentException("valid appKey is required");
        }

        // A null deviceId is allowed, but an empty one is not.
        if (deviceId != null && deviceId.length() == 0) {
            throw new IllegalArgumentException("valid deviceID is required");
        }

        // isInitialized checks eventStore, which is assigned only further down, so a second call
        // to init fails here after the arguments pass.
        if (isInitialized()) {
            throw new IllegalStateException("Statistics cannot be reinitialized.");
        }
        this.serverUrl = serverUrl;
        this.appKey = appKey;
        this.deviceId = deviceId;
        // Keeps the application context, so the singleton does not hold on to an Activity.
        this.context = context instanceof Application ? context : context.getApplicationContext();
        this.eventStore = new EventStore(context);
        this.eventSender = new EventSender(this.serverUrl, eventStore, this.deviceId);
        // Each run queues a send on the executor and then posts itself again, so sends repeat
        // every 900000 ms (15 minutes). Nothing in this class removes the task.
        this.periodicTask = new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        eventSender.sendEvents();
                    }
                });
                // The next delay starts from this run, not from when the queued send finishes.
                mainHandler.postDelayed(periodicTask, 900000);// 15 * 60 * 1000 = 900000
            }
        };
        // The first periodic send happens 15 minutes after init, not right away.
        mainHandler.postDelayed(periodicTask, 900000);
        return this;
    }

    public boolean isInitialized() {
        return eventStore != null;
    }

    boolean isEnabled() {
        return enabled;
    }

    public void start() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A device-info record is added only when the store says one is needed, and it is
                // sent at once.
                if (eventStore.needsStartRecord()) {
                    String deviceInfoQuery = ParamsBuilder.buildDeviceQuery(context, deviceId, appKey);
                    eventStore.addEvent(deviceInfoQuery);
                    RongLogger.log(TAG, "onStart= " + deviceInfoQuery);
                    eventSender.sendEvents();
                }
            }
        });
    }

    public void recordEvent(final String eventKey, final Map<String, String> data) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!isInitialized()) {
                    throw new IllegalStateException("Statistics.sharedInstance().init must be called before recordEvent");
                }

                if (eventKey == null || eventKey.length() == 0) {
                    throw new IllegalArgumentException("Valid Statistics event key is required");
                }
                if (data == null || data.isEmpty()) {
                    throw new IllegalArgumentException("Valid Statistics event data is required");
                }
                // If building the query fails, eventQuery stays null, the catch logs that null,
                // and the return below keeps the event out of the store.
                String eventQuery = null;
                try {
                    eventQuery = ParamsBuilder.buildEventQuery(deviceId, appKey, eventKey, data);
                } catch (UnsupportedEncodingException e) {
                    RongLogger.log(TAG, "recordEvent= " + eventQuery);
                    e.printStackTrace();
                } catch (JSONException e) {
                    RongLogger.log(TAG, "recordEvent= " + eventQuery);
                    e.printStackTrace();
                }
                if (eventQuery == null) {
                    return;
                }
                RongLogger.log(TAG, "recordEvent= " + eventQuery);
                eventStore.addEvent(eventQuery);
                // Each recorded event also triggers a send right away, on top of the periodic one.
                eventSender.sendEvents();
            }
        });
    }

    public Statistics setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public static class ParamsBuilder {
        /**
         * Skips null or empty values. For example, {a=1, b=""} gives {"a":"1"}, which is encoded
         * as %7B%22a%22%3A%221%22%7D.
         */
        static String encodeJson(Map<String, String> values) throws UnsupportedEncodingException, JSONException {
            JSONObject obj = new JSONObject();
            for (String key : values.keySet()) {
                String value = values.get(key);
                if(value == null || value.length() == 0)
                    continue;
                obj.put(key, values.get(key));
            }
            String json = obj.toString();
            return URLEncoder.encode(json, "UTF-8");
        }

        /**
         * The key is added without encoding, as the parameter name. Example result:
         * deviceId=d&appKey=k&timestamp=1700000000&click=%7B...%7D.
         */
        static String buildEventQuery(final String deviceId, final String appKey, final String key, Map<String, String> segmentation) throws UnsupportedEncodingException, JSONException {
            return buildBaseQuery(deviceId, appKey)
                    .append("&" + key + "=")
                    .append(encodeJson(segmentation)).toString();
        }

        static String buildDeviceQuery(final Context context, final String deviceId, final String appKey) {
            return buildBaseQuery(deviceId, appKey)
                    .append("&deviceInfo=")
                    .append(DeviceInfoUtils.getDeviceInfo(context)).toString();
        }

        static StringBuilder buildBaseQuery(final String deviceId, final String appKey) {
            return new StringBuilder()
                    .append("deviceId=").append(deviceId)
                    .append("&appKey=").append(appKey)
                    .append("&timestamp=").append(currentTimestamp());
        }

        /**
         * Milliseconds divided by 1000 give seconds since the epoch, cast to int.
         */
        static int currentTimestamp() {
            return (int) (System.currentTimeMillis() / 1000);
        }

        static boolean isValidUrl(String str) {
            if(str != null && str.length() > 0) {
                try {
                    URL url = new URL(str);
                    return true;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    }

    /**
     * Tag used for every log line in this class.
     */
    public static String TAG = "c";
}
