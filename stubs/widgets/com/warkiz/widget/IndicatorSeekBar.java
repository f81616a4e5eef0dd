/*
 * Stand-in for com.warkiz.widget.IndicatorSeekBar (IndicatorSeekBar widget, not served): the view class that the app's layouts name,
 * with the members the app calls.
 */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
