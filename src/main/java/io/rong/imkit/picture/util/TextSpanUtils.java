/*
 * Puts a resource string in front of a TextView's title and shows the original title part at 80%
 * size.
 */
package io.rong.imkit.picture.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import app.ui.resources.UploadCallback;

/**
 * @describe:TextSpanUtils
 */
public class TextSpanUtils {
    /**
     * 字体缩小
     */
    public static void setTitleSpan(TextView mTvTitle, int length) {
        String albumTitle = mTvTitle.getText().toString().trim();
        String tips = mTvTitle.getContext().getString(UploadCallback.rc_picture_empty_title);
        albumTitle = tips + albumTitle;
        Spannable titleSpannable = new SpannableString(albumTitle);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
        // The span starts at the end of the prefix, so only the original title text is shrunk and
        // the prefix keeps its normal size.
        titleSpannable.setSpan(sizeSpan, tips.length(), albumTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTitle.setText(titleSpannable);
    }
}
