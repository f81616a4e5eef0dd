/*
 * Displays a bundled HTML privacy agreement from the app's assets in a WebView, under a white
 * status bar and a fixed title.
 */
package xa.telecom.revitalizationt.ui.common;

import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.databinding.YsxyBinding;
import app.viewmodel.AppViewModel;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

public class YsxyWebView extends BaseActivity<AppViewModel, YsxyBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysxy_webview);
        StatusBarUtils.setColor(this, androidx.core.content.ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.initStatusBar(this);
        showContent();
        setTitle("隐私协议");
        binding.ysxyWebView.getSettings().setAllowFileAccess(true);
        binding.ysxyWebView.getSettings().setAllowContentAccess(true);
        binding.ysxyWebView.loadUrl("file:///android_asset/xczxysxy.html");
    }
}
