/*
 * Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart, not served): the chart's
 * description label; the app only switches it off, and no text is ever set, so nothing of it is drawn.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
