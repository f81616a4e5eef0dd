/*
 * Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart, not served): the chart's x axis and
 * where its labels stand, with the members the app and LineChart call.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition pos) {
        position = pos;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
