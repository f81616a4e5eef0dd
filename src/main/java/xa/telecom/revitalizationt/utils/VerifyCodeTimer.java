/*
 * Counts down on a verification-code button. Each tick disables it and shows the remaining
 * seconds. The finish callback restores the "get code" label, the theme background, white text and
 * clickability.
 */
package xa.telecom.revitalizationt.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.app.App;

/**
 * 验证码获取倒计时
 */

public class VerifyCodeTimer extends CountDownTimer {
    /**
     * Public and reassignable; each callback updates whichever TextView is held when it fires.
     */
    public TextView button;

    /**
     * @param button 传入自定义的按钮
     */
    public VerifyCodeTimer(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override

    public void onFinish() {
        button.setText("获取验证码");
        button.setBackgroundResource(R.drawable.theme_radius_2);
        button.setTextColor(androidx.core.content.ContextCompat.getColor(App.getInstance(), R.color.colorWhite));
        button.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setBackgroundResource(R.drawable.gray_bg_02);
        // Integer division truncates, so 59,500 ms left shows 59.
        String countdownText = millisUntilFinished / 1000 + "秒后重新获取";
        SpannableStringBuilder ss = new SpannableStringBuilder(countdownText);
        ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.GRAY);
        ForegroundColorSpan themeSpan = new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(App.getInstance(), R.color.colorTheme));
        // The first three characters take the theme color: for 59 that is "59秒", and for 9 it is
        // "9秒后"; the rest is gray.
        ss.setSpan(themeSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(graySpan, 3, countdownText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        button.setText(ss);
    }
}
