/*
 * Stand-in for com.bigkoo.pickerview.configure.PickerOptions (Android-PickerView, not served): the
 * settings a builder collects and hands to the picker view it builds.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    /** Parent the picker is laid over; the activity's content view when null. */
    public ViewGroup decorView;
    public int layoutRes;
    public CustomListener customListener;
    /** Shown wheels of a time picker: year, month, day, hours, minutes, seconds. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public int dividerColor;
    public int textColorCenter;
    /** Wheel text size in sp; 0 keeps the wheel's own size. */
    public int textSizeContent;
    public float lineSpacingMultiplier;
}
