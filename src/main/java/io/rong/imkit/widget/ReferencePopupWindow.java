/*
 * Dialog that shows a quoted message's styled text at full width. Links starting with http are
 * opened through SafeClickListener.openUrl. Other links fall back to the span's own onClick. Taps
 * on the text are forwarded to its parent, and a tap on the root view dismisses the dialog.
 */
package io.rong.imkit.widget;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import app.ui.resources.ColorRes;
import app.ui.resources.LayoutRes;
import app.ui.resources.ResourceIds;
import app.ui.resources.utils.SafeClickListener;

import io.rong.imkit.picture.widget.BaseDialogFragment;

public class ReferencePopupWindow extends BaseDialogFragment {

    private TextView contentText;
    private SpannableStringBuilder content;

    /**
     * The builder is kept as given and is only shown in initData.
     */
    public ReferencePopupWindow(SpannableStringBuilder content) {
        this.content = content;
    }

    @Override
    public void initData() {
        // Uses contentText, so it needs initView to have found the view first; otherwise
        // contentText is still null.
        contentText.setText(content);
    }

    @Override
    protected void initView() {
        contentText = (TextView) rootView.findViewById(ResourceIds.rc_reference_window_text);
        contentText.setMovementMethod(
                // 内容有超链接，监听超链接
                new ClickableLinkMovement(
                        new LinkClickListener() {
                            @Override
                            public boolean onLinkClick(String url) {
                                // A null URL means the span was not a URLSpan; returning false
                                // lets the span's onClick run.
                                if (url == null) {
                                    return false;
                                }
                                if (url.toLowerCase().startsWith("http")
                                        || url.toLowerCase().startsWith("https")) {
                                    SafeClickListener.openUrl(getContext(), url);
                                    return true;
                                }
                                return false;
                            }
                        }));
    }


    @Override
    protected int getLayoutId() {
        return LayoutRes.rc_reference_popupwindow;
    }


    @Override
    protected int getBackgroundColor() {
        return ColorRes.app_color_white;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initListener() {
        contentText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click on the text is forwarded to its parent with performClick, so it
                        // reaches any click listener the parent has, such as the root's dismiss
                        // when the text sits directly inside it.
                        ViewParent parent = v.getParent();
                        if (parent instanceof View) ((View) parent).performClick();
                    }
                });
        // Tapping the root view dismisses the dialog.
        rootView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
    }

    @Override
    protected float getDimAmount() {
        return 1.0f;
    }
}
