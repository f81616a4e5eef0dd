/*
 * Entry screen that offers screening types and opens EnterAScreeningActivity with the matching
 * tableFlag. Two entries are clickable right away. The second entry gets its listener only once
 * the switch request answers with "1", and that answer also decides whether titleTv is shown. The
 * content state is shown only after a non-empty switch reply arrives.
 */
package xa.telecom.revitalizationt.ui.enterascreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.databinding.ThreeLayoutBaseBinding;
import app.ui.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * @describe : 入户排查
 */
public class EnterAScreeningHomeActivity extends BaseActivity<EnterAScreeningViewModel, ThreeLayoutBaseBinding> {

    /**
     * Reused for every launch; each click overwrites it with a new Intent before starting it.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_a_screen);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setupWindow(this);
        setTitle("入户排查");
        observeSwitch();

        binding.layoutOne.setOnClickListener(entryClickListener);
        binding.layoutThree.setOnClickListener(entryClickListener);
    }

    private void observeSwitch() {
        viewModel.getScreeningSwitch().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String response) {
                // getScreeningSwitch emits null on any error, so in that case neither the switch
                // branch nor showContent runs.
                if (!StringUtils.isEmptyOrNull(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // Any value other than "1" shows titleTv and leaves layoutTwo without a
                        // listener, so that entry stays unclickable.
                        if ("1".equals(object.getString("switch"))) {
                            binding.titleTv.setVisibility(View.GONE);
                            binding.layoutTwo.setOnClickListener(entryClickListener);
                        } else {
                            binding.titleTv.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Runs even after a JSONException, so content is shown whenever some non-empty
                    // reply arrives.
                    showContent();
                }
            }
        });
    }

    private SingleClickListener entryClickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            // Each case sends a different tableFlag, which EnterAScreeningActivity maps to its
            // title. An id outside these cases does nothing.
            switch (v.getId()) {
                case R.id.enter_a_screen_home_ll_dqpc:
                    intent = new Intent(EnterAScreeningHomeActivity.this, EnterAScreeningActivity.class);
                    intent.putExtra("tableFlag", "dqpc");
                    startActivity(intent);
                    break;
                case R.id.enter_a_screen_home_ll_jzpc:
                    intent = new Intent(EnterAScreeningHomeActivity.this, EnterAScreeningActivity.class);
                    intent.putExtra("tableFlag", "jzpc");
                    startActivity(intent);
                    break;
                case R.id.enter_a_screen_home_ll_rcpc:
                    intent = new Intent(EnterAScreeningHomeActivity.this, EnterAScreeningActivity.class);
                    intent.putExtra("tableFlag", "rcpc");
                    startActivity(intent);
                    break;

            }
        }
    };
}
