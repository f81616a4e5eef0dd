/*
 * Shows a household detail editing screen. onCreate prepares the status bar and window, shows the
 * content, sets the title, and then attaches one single-click listener to the details text.
 */
package xa.telecom.revitalizationt.ui.enterascreen;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.databinding.AbstractEnterScreenFinishBinding;
import app.ui.base.BaseActivity;
import app.viewmodel.AppViewModel;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * @describe : 入户排查-完成
 */
public class EnterAScreeningFinishActivity extends BaseActivity<AppViewModel, AbstractEnterScreenFinishBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_a_screen_finish);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setupWindow(this);
        showContent();
        setTitle("户详情编辑");

        setupViews();
    }

    private void setupViews() {

        getIntent().getStringExtra("poorId");

        // clickListener is a field initializer, so it is assigned when the activity is
        // constructed. It is already set here even though it is declared further down.
        binding.mDetailsText.setOnClickListener(clickListener);
    }

    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            v.getId();
        }
    };
}
