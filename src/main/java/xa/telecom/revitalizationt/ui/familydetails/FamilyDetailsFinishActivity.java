/*
 * Confirmation screen shown after the house detail form is submitted. It reads huId in initData.
 * Its click listener either opens the general list, or opens the general details screen with that
 * id. It then finishes itself, so back navigation skips this screen.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.base.BaseActivity;
import app.databinding.TwoTextBinding;
import app.viewmodel.AppViewModel;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.general.GeneralDetailsActivity;
import xa.telecom.revitalizationt.ui.general.GeneralListActivity;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

import androidx.core.content.ContextCompat;

public class FamilyDetailsFinishActivity extends BaseActivity<AppViewModel, TwoTextBinding> {
    /**
     * Set by the click handler just before use. It only carries the intent from the switch to
     * startActivity.
     */
    private Intent nextIntent;
    private String houseId = "";
    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.family_details_finish_tv_list:
                    nextIntent = new Intent(FamilyDetailsFinishActivity.this, GeneralListActivity.class);
                    break;
                case R.id.family_details_finish_tv_details:
                    nextIntent = new Intent(FamilyDetailsFinishActivity.this, GeneralDetailsActivity.class);
                    nextIntent.putExtra("huId",houseId);
                    break;
                // Unlisted ids return early, so startActivity is never reached with a null or
                // leftover intent.
                default:
                    return;
            }
            FamilyDetailsFinishActivity.this.startActivity(nextIntent);
            FamilyDetailsFinishActivity.this.finish();
        }
    };

    private void initData(){
        // Must be read before any click, because the details branch copies it into the next
        // intent.
        houseId = getIntent().getStringExtra("huId");
        binding.secondaryText.setOnClickListener(clickListener);
        binding.primaryText.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_details_finish);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.colorWhite),0);
        WindowUtils.applyStatusBarStyle(this);
        showContent();
        setTitle("户详情编辑");
        initData();
    }
}
