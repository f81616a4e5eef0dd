package io.rong.imkit.picture.widget;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment built from one layout: the subclass names the layout, finds its views in
 * initView, fills them in initData and hooks listeners in initListener; the window takes the
 * subclass's background color, width and dim amount.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** The inflated layout. */
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(requireContext(), getBackgroundColor())));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getWindowWidth();
        params.dimAmount = getDimAmount();
        window.setAttributes(params);
    }

    protected abstract void initView();

    public abstract void initData();

    protected abstract void initListener();

    protected abstract int getLayoutId();

    /** A color resource id. */
    protected abstract int getBackgroundColor();

    protected abstract int getWindowWidth();

    protected abstract float getDimAmount();
}
