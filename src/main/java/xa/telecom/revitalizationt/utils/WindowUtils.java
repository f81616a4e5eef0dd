/*
 * Styles an activity's status bar in two ways: setStatusBarStyle makes it translucent and handles
 * the space under it, and setLightMode switches its icons and text to dark. Every other method
 * only forwards to one of these two. The ones taking an offsetView go to setStatusBarStyle, and
 * the single-argument ones go to setLightMode, so setFullScreen, for example, only turns on dark
 * icons.
 */
package xa.telecom.revitalizationt.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 窗口/状态栏工具类：透明状态栏，以及状态栏浅色模式（深色图标）
 */
public class WindowUtils {

    /**
     * 透明状态栏；offsetView 不为空时让它避开状态栏，为空时整个页面留出状态栏的高度
     */
    public static void setStatusBarStyle(Activity activity, View offsetView) {
        StatusBarUtils.setTranslucentStatus(activity);
        if (offsetView != null) {
            // Fitting system windows makes this view take the status bar inset as padding. Its
            // content then starts below the bar while the rest of the page draws under it.
            ViewCompat.setFitsSystemWindows(offsetView, true);
        } else {
            StatusBarUtils.setupContentView(activity);
        }
    }

    /**
     * 状态栏浅色模式：状态栏图标和文字显示为深色
     */
    public static void setLightMode(Activity activity) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is available only from API 23 (M). On older versions
        // this method does nothing and the icons keep their colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // OR-ing into the current visibility keeps any system UI flags that are already set,
            // instead of replacing them.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void initWindow(Activity activity, View offsetView) {
        setStatusBarStyle(activity, offsetView);
    }

    public static void setWindowBackground(Activity activity, View offsetView) {
        setStatusBarStyle(activity, offsetView);
    }

    public static void setupWindow(Activity activity, View offsetView) {
        setStatusBarStyle(activity, offsetView);
    }

    public static void configure(Activity activity, View offsetView) {
        setStatusBarStyle(activity, offsetView);
    }

    public static void init(Activity activity) {
        setLightMode(activity);
    }

    public static void initWindow(Activity activity) {
        setLightMode(activity);
    }

    public static void initStatusBar(Activity activity) {
        setLightMode(activity);
    }

    public static void setFullScreen(Activity activity) {
        setLightMode(activity);
    }

    public static void setFullscreen(Activity activity) {
        setLightMode(activity);
    }

    public static void setLightStatusBar(Activity activity) {
        setLightMode(activity);
    }

    public static void setStatusBarLightMode(Activity activity) {
        setLightMode(activity);
    }

    public static void applyStatusBarStyle(Activity activity) {
        setLightMode(activity);
    }

    public static void applyWindowStyle(Activity activity) {
        setLightMode(activity);
    }

    public static void setup(Activity activity) {
        setLightMode(activity);
    }

    public static void setupWindow(Activity activity) {
        setLightMode(activity);
    }

    public static void setupStatusBar(Activity activity) {
        setLightMode(activity);
    }

    public static void setupContentView(Activity activity) {
        setLightMode(activity);
    }

    public static void setWindowFlags(Activity activity) {
        setLightMode(activity);
    }

    public static void fitSystemWindow(Activity activity) {
        setLightMode(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setLightMode(activity);
    }
}
