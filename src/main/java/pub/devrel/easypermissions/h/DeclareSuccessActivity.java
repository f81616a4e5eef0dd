/*
 * Shows the text passed in the "content" extra on a screen titled "困难申报". onCreate sets the layout
 * and white status bar, switches BaseActivity to its content state, sets the title and then fills
 * binding.text from the intent.
 */
package pub.devrel.easypermissions.h;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.databinding.TextOnlyBinding;
import app.ui.base.BaseActivity;
import app.viewmodel.AppViewModel;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * 申报成功页面
 * <p>
 * 展示上一页面通过Intent传入的申报结果内容
 */
public class DeclareSuccessActivity extends BaseActivity<AppViewModel, TextOnlyBinding> {

    /**
     * 显示申报成功的内容
     */
    private void showContent2() {
        // 从intent中获取内容，并设置到TextView中
        binding.text.setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置内容视图为activity_declare_success
        setContentView(R.layout.activity_declare_success);
        // 设置状态栏颜色为白色
        StatusBarUtils.setStatusBarColor(DeclareSuccessActivity.this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.applyWindowStyle(this);
        showContent();
        // 设置标题为"困难申报"
        setTitle("困难申报");
        // 显示申报内容
        showContent2();
    }
}
