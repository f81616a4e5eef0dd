/*
 * Stand-in for me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener (pager-bottom-tab-strip
 * library, not served): told when a tab becomes selected, or is selected again.
 */
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    void onSelected(int index, int old);

    void onRepeat(int index);
}
