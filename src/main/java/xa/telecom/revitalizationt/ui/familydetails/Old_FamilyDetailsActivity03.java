/*
 * Industry information step of the house detail flow. Four tabs each switch in one form with name,
 * scale and expected-income fields, and a grid shows industry types loaded from the dictionary. A
 * tab click calls selectTab, which resets all tabs and forms before showing one. submitData reads
 * all four forms whether or not they are visible and sends them through the view model as a
 * four-element JSON array. On success it opens FamilyDetailsFinishActivity with the same huId.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.TypeListAdapter;
import app.ui.base.BaseActivity;
import app.databinding.FamilyDetailsBaseBinding;
import app.model.ItemModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.app.App;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

public class Old_FamilyDetailsActivity03 extends BaseActivity<FamilyDetailsViewModel, FamilyDetailsBaseBinding> {
    /**
     * initViews replaces this with the huId extra, which is null if absent. It is copied into
     * every submitted object and into the finish intent.
     */
    private String houseId = "";
    /**
     * Debounced handler. Each tab case passes the label to highlight and the form layout to show,
     * and the finish id submits.
     */
    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.family_details_03_tv_zhongzhiye:
                    selectTab(binding.zhongzhiyeText, binding.lyLayout.rootLayout);
                    break;
                case R.id.family_details_03_tv_linye:
                    selectTab(binding.linyeText, binding.zzyLayout.rootLayout);
                    break;
                case R.id.family_details_03_tv_yangzhiye:
                    selectTab(binding.yangzhiyeText, binding.yzyLayout.rootLayout);
                    break;
                case R.id.family_details_03_tv_yuye:
                    selectTab(binding.yuyeText, binding.yyLayout.rootLayout);
                    break;
                case R.id.family_details_03_finish:
                    submitData();
                    break;
            }
        }
    };

    /**
     * Reads trimmed text from all four forms, hidden ones included, so values typed under any tab
     * are sent.
     */
    private void submitData() {
        //种植业
        String lyMc = binding.lyLayout.nameEdit.getText().toString().trim();
        String lyGm = binding.lyLayout.scaleEdit.getText().toString().trim();
        String lySr = binding.lyLayout.incomeEdit.getText().toString().trim();
        //养殖业
        String yzyMc = binding.yzyLayout.nameEdit.getText().toString().trim();
        String yzyGm = binding.yzyLayout.scaleEdit.getText().toString().trim();
        String yzySr = binding.yzyLayout.incomeEdit.getText().toString().trim();
        //渔业
        String yyMc = binding.yyLayout.nameEdit.getText().toString().trim();
        String yyGm = binding.yyLayout.scaleEdit.getText().toString().trim();
        String yySr = binding.yyLayout.incomeEdit.getText().toString().trim();
        //林业
        String zzyMc = binding.zzyLayout.nameEdit.getText().toString().trim();
        String zzyGm = binding.zzyLayout.scaleEdit.getText().toString().trim();
        String zzySr = binding.zzyLayout.incomeEdit.getText().toString().trim();

        try {
            // Array order is ly, yzy, yy, zzy, with cyType "1" to "4". Every element repeats
            // houseId as poorId, and empty fields are sent as empty strings rather than left out.
            JSONArray jsonArray = new JSONArray();
            JSONObject lyObject = new JSONObject();
            lyObject.put("cyName",lyMc);
            lyObject.put("scale",lyGm);
            lyObject.put("expectIncome",lySr);
            lyObject.put("cyType", "1");
            lyObject.put("poorId", houseId);
            JSONObject yzyObject = new JSONObject();
            yzyObject.put("cyName",yzyMc);
            yzyObject.put("scale",yzyGm);
            yzyObject.put("expectIncome",yzySr);
            yzyObject.put("cyType", "2");
            yzyObject.put("poorId", houseId);
            JSONObject yyObject = new JSONObject();
            yyObject.put("cyName",yyMc);
            yyObject.put("scale",yyGm);
            yyObject.put("expectIncome",yySr);
            yyObject.put("cyType", "3");
            yyObject.put("poorId", houseId);
            JSONObject zzyObject = new JSONObject();
            zzyObject.put("cyName",zzyMc);
            zzyObject.put("scale",zzyGm);
            zzyObject.put("expectIncome",zzySr);
            zzyObject.put("cyType", "4");
            zzyObject.put("poorId", houseId);
            jsonArray.put(lyObject);
            jsonArray.put(yzyObject);
            jsonArray.put(yyObject);
            jsonArray.put(zzyObject);
            // No loading dialog is shown here. A false result leaves the user on this screen with
            // no message.
            viewModel.submitJsonArray(jsonArray).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if(aBoolean){
                        ToastUtils.showToast("提交成功");
                        // Unlike FamilyDetailsActivity05, finishActivities runs here before the
                        // finish screen is started.
                        App.finishActivities();
                        Intent intent = new Intent(Old_FamilyDetailsActivity03.this, FamilyDetailsFinishActivity.class);
                        intent.putExtra("huId",houseId);
                        startActivity(intent);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initViews() {
        houseId = getIntent().getStringExtra("huId");
        binding.includedTopLayout.cyxxIcon.setImageResource(R.drawable.family_details_cyxx_xz);
        binding.includedTopLayout.cyxxText.setTextColor(Color.parseColor("#333333"));
        binding.includedTopLayout.sctjIcon.setImageResource(R.drawable.family_details_sctj_xz);
        binding.includedTopLayout.sctjText.setTextColor(Color.parseColor("#333333"));
        binding.includedTopLayout.sctjIcon.setImageResource(R.drawable.family_details_szinfo_xz);
        binding.includedTopLayout.sctjText.setTextColor(Color.parseColor("#333333"));
        binding.zhongzhiyeText.setOnClickListener(clickListener);
        binding.yangzhiyeText.setOnClickListener(clickListener);
        binding.yuyeText.setOnClickListener(clickListener);
        binding.linyeText.setOnClickListener(clickListener);
        binding.finishText.setOnClickListener(clickListener);
        binding.finishButton.setOnClickListener(clickListener);
        // The adapter is given this list instance, which the dictionary observer below fills in
        // place. notifyDataSetChanged then shows the new items.
        List<ItemModel> itemModels = new ArrayList<>();
        TypeListAdapter typeListAdapter = new TypeListAdapter(this, itemModels);
        binding.familyGrid.setAdapter(typeListAdapter);
        // Selection starts at position 0 before any dictionary items load. The grid click handler
        // moves it later.
        typeListAdapter.setSelectedPosition(0);
        binding.familyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moves the highlight to the tapped cell and redraws the grid.
                typeListAdapter.setSelectedPosition(position);
                typeListAdapter.notifyDataSetChanged();
            }
        });

        viewModel.getDictList("ybnh_cy_type").observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> itemModelsList) {
                // Appends into the list the adapter already holds, instead of replacing it.
                for (int i = 0; i < itemModelsList.size(); i++) {
                    itemModels.add(itemModelsList.get(i));
                }
                typeListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Greys all four labels and hides all four forms first. After each call exactly one label is
     * dark and one form is visible, whichever tab was active before.
     */
    private void selectTab(TextView textView, LinearLayout linearLayout) {
        binding.zhongzhiyeText.setTextColor(Color.parseColor("#999999"));
        binding.yangzhiyeText.setTextColor(Color.parseColor("#999999"));
        binding.yuyeText.setTextColor(Color.parseColor("#999999"));
        binding.linyeText.setTextColor(Color.parseColor("#999999"));
        textView.setTextColor(Color.parseColor("#333333"));
        binding.lyLayout.rootLayout.setVisibility(View.GONE);
        binding.yzyLayout.rootLayout.setVisibility(View.GONE);
        binding.yyLayout.rootLayout.setVisibility(View.GONE);
        binding.zzyLayout.rootLayout.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_details03);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.applyStatusBarStyle(this);
        showContent();
        setTitle("户详情编辑");
        // Reads huId and wires the listeners before registering with App, whose finishActivities
        // is called after a successful submit.
        initViews();
        App.addActivity(this);
    }
}
