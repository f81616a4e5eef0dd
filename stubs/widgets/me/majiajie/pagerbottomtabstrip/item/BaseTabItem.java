/*
 * Stand-in for me.majiajie.pagerbottomtabstrip.item.BaseTabItem (pager-bottom-tab-strip library, not served):
 * one tab of the bar, which shows whether it is the selected one.
 */
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);
}
