/*
 * Paints a colored strip behind a translucent status bar. setStatusBarColor, and setColor through
 * it, first lets the window draw under the bar. It then adds or reuses a StatusBarView of the
 * bar's height in the decor view, with the color darkened by alpha. Finally it pads the content
 * view down by that height.
 */
package xa.telecom.revitalizationt.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class StatusBarUtils {

    public static void addStatusBarView(Activity activity, int statusColor, int alpha) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        int count = decorView.getChildCount();
        // Reuses the strip while it is still the decor view's last child, so repeated calls
        // recolor it instead of stacking new views.
        if (count > 0 && decorView.getChildAt(count - 1) instanceof StatusBarView) {
            decorView.getChildAt(count - 1).setBackgroundColor(calculateStatusColor(statusColor, alpha));
        } else {
            decorView.addView(createStatusBarView(activity, statusColor, alpha));
        }
        setupContentView(activity);
    }

    /**
     * 生成一个和状态栏大小相同的矩形条
     */
    private static StatusBarView createStatusBarView(Activity activity, int statusColor, int alpha) {
        StatusBarView statusBarView = new StatusBarView(activity);
        // Height comes from the system's status_bar_height dimension; width spans the parent.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(calculateStatusColor(statusColor, alpha));
        return statusBarView;
    }

    private static int calculateStatusColor(int color, int alpha) {
        // alpha 0 keeps the color and 255 makes it black. For example, color 0xFF3366 with alpha
        // 51 gives a = 0.8, channels 204, 41 and 82, and the result 0xFFCC2952.
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        // Adding 0.5 before the int cast rounds to nearest; the input color's own alpha byte is
        // ignored.
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        // The top byte is forced to 0xff, so the strip is always opaque.
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * 得到状态栏的高度
     *
     * @param context 上下文
     */
    private static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 状态栏一样的矩形条
     */
    public static class StatusBarView extends View {
        public StatusBarView(Context context) {
            super(context);
        }
    }

    public static void setStatusBarColor(Activity activity, int statusColor, int alpha) {
        setTranslucentStatus(activity);
        addStatusBarView(activity, statusColor, alpha);
    }

    public static void setColor(Activity activity, int statusColor, int alpha) {
        setStatusBarColor(activity, statusColor, alpha);
    }


    /**
     * 设置状态栏全透明
     *
     * @param activity
     */
    public static void setTranslucentStatus(Activity activity) {
        // From Lollipop on, the bar becomes fully transparent with layout extended beneath it; on
        // KitKat only the translucent flag applies; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Needed for the window to draw the bar background itself, so the transparent color
            // takes effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置界面出现在系统状态栏下方
     */
    static void setupContentView(Activity activity) {
        // Expects the layout set by setContentView to be the first child of android.R.id.content
        // and a ViewGroup.
        ViewGroup contentView = (ViewGroup) ((ViewGroup) (activity.findViewById(android.R.id.content))).getChildAt(0);
        // Room as tall as the status bar, whatever insets the window reports.
        contentView.setPadding(contentView.getPaddingLeft(), getStatusBarHeight(activity),
                contentView.getPaddingRight(), contentView.getPaddingBottom());
        // Clipping to padding keeps children from drawing into the strip area.
        contentView.setClipToPadding(true);
    }
}
