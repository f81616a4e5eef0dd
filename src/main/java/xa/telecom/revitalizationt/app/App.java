/*
 * Sets up the application: stores itself as the static instance, installs MultiDex and configures
 * RongIM push and IM before any activity starts. Two static lists let activities register
 * themselves so a group can be closed at once; finishActivities and finishTempActivities finish
 * their list's members in order and then empty it. getInstance returns null until onCreate has
 * run, and UrlConfig's static fields read resources through it.
 */
package xa.telecom.revitalizationt.app;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.multidex.MultiDexApplication;

import io.rong.imkit.RongIM;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.ArrayList;
import java.util.List;

import xa.telecom.revitalizationt.utils.DecimalInputHelper;

/**
 * 应用程序Application类
 * 负责应用的全局初始化，同时管理应用中的Activity堆栈
 */
public class App extends MultiDexApplication {

    /** Activity堆栈 */
    public static List<Activity> activities = new ArrayList<Activity>();
    /** 临时Activity堆栈 */
    public static List<Activity> tempActivities = new ArrayList<Activity>();
    /** Application单例实例 */
    private static App instance;

    /**
     * 添加Activity到堆栈中
     *
     * @param activity 需要添加的Activity
     */
    public static void addActivity(Activity activity) {
        // Null is skipped, but duplicates are not checked, so an activity added twice is finished
        // twice.
        if (activity != null) {
            activities.add(activity);
        }
    }

    /**
     * 添加Activity到临时堆栈中
     *
     * @param activity 需要添加的Activity
     */
    public static void addTempActivity(Activity activity) {
        if (activity != null) {
            tempActivities.add(activity);
        }
    }

    /**
     * 结束所有的Activity，并清空堆栈
     */
    public static void finishActivities() {
        // finish() does not remove entries from the list, so indexing stays valid through the loop
        // and clear() empties it afterwards.
        for (int i = 0; i < activities.size(); i++) {
            activities.get(i).finish();
        }
        activities.clear();
    }

    /**
     * 结束所有临时Activity，并清空临时堆栈
     */
    public static void finishTempActivities() {
        for (int i = 0; i < tempActivities.size(); i++) {
            tempActivities.get(i).finish();
        }
        tempActivities.clear();
    }

    /**
     * 获取Application单例实例
     *
     * @return App实例
     */
    public static App getInstance() {
        return instance;
    }

    /**
     * 为EditText添加文本监听，文本变化时以10为参数调用DecimalInputHelper.limitInput
     *
     * @param editText 需要添加监听器的EditText
     */
    public static void addMaxLengthWatcher(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DecimalInputHelper.limitInput(editText, 10);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance() already works for code that runs later in this method or
        // after it.
        instance = this;
        androidx.multidex.MultiDex.install(this);
        // Push settings are given before RongIM.init runs; the builder is used with no options
        // added.
        RongPushClient.setPushConfig(new PushConfig.Builder().build());
        RongIM.init(this, "YOUR_RONGCLOUD_APP_KEY");
    }
}
