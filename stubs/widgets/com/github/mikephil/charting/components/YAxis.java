/*
 * Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart, not served): a y axis of the chart,
 * left or right.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
