/*
 * Final step of the house detail editing flow. It shows collapsible sections of selectable tags
 * loaded from dictionary lists, plus free-text fields, and submits them all as one flat string
 * map. onCreate reads the house id, wires the section headers to toggleLayout, creates the seven
 * code lists and then calls loadTags once per list, so that tag clicks fill each list. submitForm
 * later joins each list into a comma-separated string and posts the map through the view model. On
 * success it opens FamilyDetailsFinishActivity with the same id.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.base.BaseActivity;
import app.databinding.MultiWordFormBaseBinding;
import app.model.ItemModel;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.app.App;
import xa.telecom.revitalizationt.utils.DialogUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;
import xa.telecom.revitalizationt.view.WordWrapView;

public class FamilyDetailsActivity05 extends BaseActivity<FamilyDetailsViewModel,MultiWordFormBaseBinding> {
    /**
     * Created anew on each submitForm call and dismissed when the submit result arrives, whether
     * or not it succeeded.
     */
    private Dialog loadingDialog;
    /**
     * Each of the seven lists holds the dictionary codes of the tags currently selected in one
     * section. loadTags adds and removes codes, and submitForm joins them. They are assigned in
     * onCreate before loadTags runs, because loadTags captures the list reference.
     */
    private List<String> cyfzList;
    private List<String> jycyList;
    private List<String> zhbzList;
    private List<String> jkbfList;
    private List<String> jybfList;
    private List<String> tjgsList;
    private List<String> stjsList;
    /**
     * initViews overwrites this with the huId extra. getStringExtra returns null when that extra
     * is absent, and that null then goes into the poorId parameter and the finish intent.
     */
    private String houseId = "";
    /**
     * Debounced click handler shared by the finish control and the eight section headers. Each
     * header case toggles the body layout and arrow icon of one section, and ids not listed have
     * no effect.
     */
    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.family_details_05_finish: //完成
                    submitForm();
                    break;
                case R.id.fd05_cyfz_ll: //产业帮扶
                    toggleLayout(binding.layoutOneB, binding.iconOne);
                    break;
                case R.id.fd05_scshtj_ll: //生产生活条件
                    toggleLayout(binding.layoutSixB, binding.iconSix);
                    break;
                case R.id.fd05_jycy_ll: //就业创业帮扶
                    toggleLayout(binding.layoutFourB, binding.iconFour);
                    break;
                case R.id.fd05_jkbf_ll: //健康帮扶
                    toggleLayout(binding.layoutTwoB, binding.iconTwo);
                    break;
                case R.id.fd05_jybf_ll: //教育帮扶
                    toggleLayout(binding.layoutThreeB, binding.iconThree);
                    break;
                case R.id.fd05_stjs_ll: //生态建设
                    toggleLayout(binding.layoutSevenB, binding.iconSeven);
                    break;
                case R.id.fd05_zhbz_ll: //综合保障
                    toggleLayout(binding.layoutEightB, binding.iconEight);
                    break;
                case R.id.fd05_qt_ll: //其他
                    toggleLayout(binding.layoutFiveB, binding.iconFive);
                    break;
            }
        }
    };

    /**
     * Shows a section that is GONE, with the down arrow. Any other visibility, including
     * INVISIBLE, is treated as open and collapses the section to GONE with the next arrow.
     */
    private void toggleLayout(LinearLayout linearLayout, ImageView imageView) {
        if (linearLayout.getVisibility() == View.GONE) {
            linearLayout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.szxx_down);
        }else {
            linearLayout.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.szxx_next);
        }
    }

    /**
     * Builds the submit map from the current tag selections and text fields, then observes the
     * view model result.
     */
    private void submitForm() {
        loadingDialog = DialogUtils.createLoadingDialog(this,"正在拼命加载，请稍候",true);
        Map<String,String> params = new HashMap<>();
        String uuidId = houseId;
        params.put("poorId",uuidId);
        // Joins a code list without brackets or spaces. For example, ["01", "03"] prints as "[01,
        // 03]", the substring drops the brackets to give "01, 03", and replace gives "01,03". An
        // empty list prints "[]" and yields "". Any space inside a code is stripped as well.
        params.put("cyfz",cyfzList.toString().substring(1,cyfzList.toString().length()-1).replace(" ",""));
        params.put("cyfzXqms",binding.editOne.getText().toString());
        params.put("jkbf",jkbfList.toString().substring(1,jkbfList.toString().length()-1).replace(" ",""));
        params.put("jkbfXqms",binding.editTwo.getText().toString());
        params.put("jybf",jybfList.toString().substring(1,jybfList.toString().length()-1).replace(" ",""));
        params.put("jybfXqms",binding.editThree.getText().toString());
        params.put("jycy",jycyList.toString().substring(1,jycyList.toString().length()-1).replace(" ",""));
        params.put("jycyXqms",binding.editFour.getText().toString());
        // The qt section has no tag list, so only its free text is sent.
        params.put("qt",binding.editFive.getText().toString());
        params.put("stjs",stjsList.toString().substring(1,stjsList.toString().length()-1).replace(" ",""));
        params.put("stjsXqms",binding.editSeven.getText().toString());
        params.put("tjgs",tjgsList.toString().substring(1,tjgsList.toString().length()-1).replace(" ",""));
        params.put("tjgsXqms",binding.editSix.getText().toString());
        params.put("zhbz",zhbzList.toString().substring(1,zhbzList.toString().length()-1).replace(" ",""));
        params.put("zhbzXqms",binding.editEight.getText().toString());
        // A new observer is attached on every submit. The finish screen opens only on true, but
        // the loading dialog is dismissed for both outcomes.
        viewModel.addFarmerDemand(params).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    Intent intent = new Intent(FamilyDetailsActivity05.this, FamilyDetailsFinishActivity.class);
                    intent.putExtra("huId",houseId);
                    startActivity(intent);
                    // Runs after startActivity, so the finish screen is launched before the
                    // activities registered through App.addActivity are handled.
                    App.finishActivities();
                }
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 加载标签控件
     */
    private void loadTags(String typeCode,List<String> list,WordWrapView wordWrapView){
        // Builds one tag view per dictionary item when the list arrives. Each view's tag object
        // holds its selected state as a Boolean.
        viewModel.getDictList(typeCode).observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> itemModels) {
                for (int i = 0; i < itemModels.size(); i++) {
                    TextView textView = new TextView(FamilyDetailsActivity05.this);
                    textView.setTextSize(12);
                    textView.setTextColor(Color.parseColor("#666666"));
                    textView.setText(itemModels.get(i).getName());
                    textView.setBackgroundResource(R.drawable.gray_bg_13);
                    // false means unselected. The click handler casts this tag back to boolean, so
                    // it must be set before the listener can fire.
                    textView.setTag(false);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!(boolean) textView.getTag()) {
                                textView.setBackgroundResource(R.drawable.ffeded_bg13);
                                textView.setTextColor(Color.parseColor("#EA433A"));
                                textView.setTag(true);
                                // The clicked view's child index is used as the index into
                                // itemModels. The mapping holds only while wordWrapView contains
                                // exactly these views in the order they were added. For example,
                                // clicking the third child adds the code of itemModels.get(2).
                                for (int i = 0; i < wordWrapView.getChildCount(); i++) {
                                    if (wordWrapView.getChildAt(i) == view) {
                                        list.add(itemModels.get(i).getCode());
                                    }
                                }
                            }else{
                                textView.setBackgroundResource(R.drawable.gray_bg_13);
                                textView.setTextColor(Color.parseColor("#666666"));
                                textView.setTag(false);
                                for (int i = 0; i < wordWrapView.getChildCount(); i++) {
                                    if (wordWrapView.getChildAt(i) == view) {
                                        // remove(Object) drops the first matching code string,
                                        // undoing the add made when the tag was selected.
                                        list.remove(itemModels.get(i).getCode());
                                    }
                                }
                            }
                        }
                    });
                    // Views are appended in item order, which the index lookup in the click
                    // handler depends on.
                    wordWrapView.addView(textView);
                }
            }
        });
    }

    private void initViews(){
        // Read first because submitForm sends houseId and passes it on to the finish screen.
        houseId = getIntent().getStringExtra("huId");
        // Puts all five step indicators of the top bar into their _xz icon with dark text.
        binding.topInclude.cyxxIcon.setImageResource(R.drawable.family_details_cyxx_xz);
        binding.topInclude.cyxxText.setTextColor(Color.parseColor("#333333"));
        binding.topInclude.sctjIcon.setImageResource(R.drawable.family_details_sctj_xz);
        binding.topInclude.sctjText.setTextColor(Color.parseColor("#333333"));
        binding.topInclude.qtzfIcon.setImageResource(R.drawable.family_details_qtzf_xz);
        binding.topInclude.qtzfText.setTextColor(Color.parseColor("#333333"));
        binding.topInclude.szinfoIcon.setImageResource(R.drawable.family_details_szinfo_xz);
        binding.topInclude.szinfoText.setTextColor(Color.parseColor("#333333"));
        binding.topInclude.nhxqIcon.setImageResource(R.drawable.family_details_nhxq_xz);
        binding.topInclude.nhxqText.setTextColor(Color.parseColor("#333333"));
        // The header rows of all eight sections share clickListener. onSingleClick decides by view
        // id which section toggles.
        binding.titleTv.setOnClickListener(clickListener);
        binding.layoutOneA.setOnClickListener(clickListener);
        binding.layoutFourA.setOnClickListener(clickListener);
        binding.layoutEightA.setOnClickListener(clickListener);
        binding.layoutTwoA.setOnClickListener(clickListener);
        binding.layoutThreeA.setOnClickListener(clickListener);
        binding.layoutSevenA.setOnClickListener(clickListener);
        binding.layoutSixA.setOnClickListener(clickListener);
        binding.layoutFiveA.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_details05);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.colorWhite),0);
        WindowUtils.applyStatusBarStyle(this);
        showContent();
        setTitle("户详情编辑");
        // Reads the huId extra and wires the headers before any tags load.
        initViews();
        // Registers this activity with App. App.finishActivities is called after a successful
        // submit.
        App.addActivity(this);
        // The lists must exist before the loadTags calls below, which capture them, and before any
        // submitForm call.
        cyfzList = new ArrayList<>();
        jycyList = new ArrayList<>();
        zhbzList = new ArrayList<>();
        jkbfList = new ArrayList<>();
        jybfList = new ArrayList<>();
        stjsList = new ArrayList<>();
        tjgsList = new ArrayList<>();
        // Each call pairs a dictionary type code, the list that collects its selected codes and
        // the tag container it fills. Seven sections load tags; qt has only a text field.
        loadTags("nhxq_cyfz",cyfzList,binding.tagsOne);
        loadTags("nhxq_jycy",jycyList,binding.tagsFour);
        loadTags("nhxq_zhbz",zhbzList,binding.tagsNine);
        loadTags("nhxq_jkbf",jkbfList,binding.tagsTwo);
        loadTags("nhxq_jybf",jybfList,binding.tagsThree);
        loadTags("nhxq_stjs",stjsList,binding.tagsEight);
        loadTags("nhxq_tjgs",tjgsList,binding.tagsSeven);
    }
}
