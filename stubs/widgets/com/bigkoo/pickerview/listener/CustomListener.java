/*
 * Stand-in for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView, not served):
 * called once when a picker is built, with the view inflated from the builder's setLayoutRes layout.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
