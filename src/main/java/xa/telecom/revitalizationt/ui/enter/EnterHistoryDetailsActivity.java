/*
 * Shows the details of one past home visit, identified by a houseVisitId passed in the launching
 * Intent. loadDetails observes the visit detail LiveData from EnterViewModel and parses its JSON
 * string. It then fills the text fields and builds tag views for the two comma-separated risk
 * lists. showContent is called once parsing ends, whether it succeeds or hits a parse error.
 */
package xa.telecom.revitalizationt.ui.enter;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

import app.ui.base.BaseActivity;
import app.databinding.WordTagsBinding;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

public class EnterHistoryDetailsActivity extends BaseActivity<EnterViewModel, WordTagsBinding> {

    private String houseVisitId = "";
    private Map<String, String> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_history_details);
        StatusBarUtils.setColor(this, androidx.core.content.ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.initStatusBar(this);
        setTitle("详细信息");
        // getStringExtra returns null when the extra is absent, replacing the empty-string
        // default. That null is passed on to getVisitDetail.
        houseVisitId = getIntent().getStringExtra("houseVisitId");
        loadDetails();
    }

    private void loadDetails() {
        // Observing with this activity as owner ties the callback to its lifecycle: updates arrive
        // only while it is at least started, and stop after it is destroyed.
        viewModel.getVisitDetail(houseVisitId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null or empty string is ignored, so showContent is not called and no error is
                // shown.
                if (!StringUtils.isEmpty(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        // Each getString throws if its key is missing and jumps to the catch,
                        // leaving the fields before it already filled.
                        binding.mTvName.setText(object.getString("poorName"));
                        binding.mTvNumber.setText(object.getString("poorCardid"));
                        binding.mTvType.setText(object.getString("poorTypeC"));
                        binding.mTvTime.setText(object.getString("visitTime"));
                        // Example: visitType "1" shows the first label, while "2" or any other
                        // value shows the second.
                        if ("1".equals(object.getString("visitType"))) {
                            binding.mTvWay.setText("个别访谈");
                        } else
                            binding.mTvWay.setText("电话访谈");
                        binding.mTvZfcg.setText(object.getString("riskMs"));
                        // Units are appended to the raw text, so zfmj "80" shows with the
                        // square-metre unit right after 80.
                        binding.mTvZfmj.setText(object.getString("zfmj") + "㎡");
                        binding.mTvJtrks.setText(object.getString("memberNum"));
                        binding.mTvJtldrs.setText(object.getString("memberLdlrs"));
                        binding.mTvRjcsr.setText(object.getString("incomeRjcsr")+"元");
                        // Each comma-separated entry becomes one tag view. "a,b," gives two tags
                        // because split drops trailing empty strings, while an empty string still
                        // yields one empty tag.
                        String[] tvA = object.getString("fpRiskType").split(",");
                        for (int i = 0; i < tvA.length; i++) {
                            TextView textView = new TextView(EnterHistoryDetailsActivity.this);
                            textView.setTextSize(14);
                            textView.setTextColor(Color.parseColor("#EA433A"));
                            textView.setText(tvA[i]);
                            textView.setBackgroundResource(R.drawable.ffeded_bg13);
                            // Tags are appended without clearing the container, so a further
                            // non-empty emission adds a second set beside the first.
                            binding.mTagsView.addView(textView);
                        }
                        // riskType gets the same tag styling but goes into mLabelsView instead of
                        // mTagsView.
                        String[] tvB = object.getString("riskType").split(",");
                        for (int i = 0; i < tvB.length; i++) {
                            TextView textView = new TextView(EnterHistoryDetailsActivity.this);
                            textView.setTextSize(14);
                            textView.setTextColor(Color.parseColor("#EA433A"));
                            textView.setText(tvB[i]);
                            textView.setBackgroundResource(R.drawable.ffeded_bg13);
                            binding.mLabelsView.addView(textView);
                        }
                        showContent();
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                        showContent();
                        Toast.makeText(EnterHistoryDetailsActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
