/*
 * Lets the user edit a farmer's demand record, made of seven multi-select option sections, a
 * description field for each, and one extra free-text field. onCreate reads the record id from the
 * intent, creates the selection lists and calls loadData. loadData fetches the stored record and
 * builds each section's option chips from a dictionary list, pre-selecting stored ids when the
 * response has a data object. Each chip click updates the matching selection list. submit joins
 * those seven lists into comma-separated strings, adds the text fields and sends them through the
 * view model.
 */
package xa.telecom.revitalizationt.ui.general;

import android.app.Dialog;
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
import app.databinding.WordWrapFormBaseBinding;
import app.model.ItemModel;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.app.App;
import xa.telecom.revitalizationt.ui.familydetails.FamilyDetailsViewModel;
import xa.telecom.revitalizationt.utils.DialogUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;
import xa.telecom.revitalizationt.view.WordWrapView;

/**
 * Collapsible sections are shown or hidden by their header clicks, and a finish click triggers
 * submit.
 */
public class NhxqEditActivity extends BaseActivity<FamilyDetailsViewModel, WordWrapFormBaseBinding> {

    /**
     * Each list holds the dictionary ids currently selected in one section. Loading and chip
     * clicks add to it, and submit reads it. Being a list, it keeps duplicates and insertion
     * order.
     */
    private List<String> selectedCyfz;
    private List<String> selectedJycy;
    private List<String> selectedZhbz;
    private List<String> selectedJkbf;
    private List<String> selectedJybf;
    private List<String> selectedStjs;
    private List<String> selectedTjgs;
    /**
     * Overwritten in bindClickListeners by the "huId" intent extra, then used both as the detail
     * request key and as the "poorId" value on submit.
     */
    private String huId = "";
    /**
     * Created in submit and dismissed by the submit result callback.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nhxq_edit);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setFullScreen(this);
        setTitle("农户需求修改");
        // Must run before loadData, because it is what assigns huId from the intent.
        bindClickListeners();
        App.addActivity(this);

        //初始化数据
        selectedCyfz = new ArrayList<>();
        selectedJycy = new ArrayList<>();
        selectedZhbz = new ArrayList<>();
        selectedJkbf = new ArrayList<>();
        selectedJybf = new ArrayList<>();
        selectedStjs = new ArrayList<>();
        selectedTjgs = new ArrayList<>();

        loadData();
    }

    /**
     * One shared listener serves every header and the finish view. It dispatches on the clicked
     * view's id, either toggling that section's content and arrow or calling submit.
     */
    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.fd05_cyfz_ll:
                    toggleSection(binding.cyfzContent, binding.cyfzArrow);
                    break;
                case R.id.fd05_jycy_ll:
                    toggleSection(binding.jycyContent, binding.jycyArrow);
                    break;
                case R.id.fd05_zhbz_ll:
                    toggleSection(binding.zhbzContent, binding.zhbzArrow);
                    break;
                case R.id.fd05_jkbf_ll:
                    toggleSection(binding.jkbfContent, binding.jkbfArrow);
                    break;
                case R.id.fd05_jybf_ll:
                    toggleSection(binding.jybfContent, binding.jybfArrow);
                    break;
                case R.id.fd05_stjs_ll:
                    toggleSection(binding.stjsContent, binding.stjsArrow);
                    break;
                case R.id.fd05_scshtj_ll:
                    toggleSection(binding.tjgsContent, binding.tjgsArrow);
                    break;
                case R.id.fd05_qt_ll:
                    toggleSection(binding.qtContent, binding.qtArrow);
                    break;
                case R.id.fd05_qt_tv_finish:
                    submit();
                    break;
            }
        }
    };

    /**
     * Any state other than GONE counts as open. A VISIBLE or INVISIBLE layout is hidden with the
     * "next" arrow, and a GONE layout is shown with the "down" arrow.
     */
    private void toggleSection(LinearLayout layout, ImageView arrowView) {
        if (layout.getVisibility() == View.GONE) {
            layout.setVisibility(View.VISIBLE);
            arrowView.setImageResource(R.drawable.szxx_down);
        } else {
            layout.setVisibility(View.GONE);
            arrowView.setImageResource(R.drawable.szxx_next);
        }
    }

    /**
     * Besides wiring the click listener onto the finish button and the eight section headers, this
     * reads huId. That is why it must run before loadData.
     */
    private void bindClickListeners() {
        huId = getIntent().getStringExtra("huId");
        binding.finishButton.setOnClickListener(clickListener);
        binding.cyfzHeader.setOnClickListener(clickListener);
        binding.jycyHeader.setOnClickListener(clickListener);
        binding.zhbzHeader.setOnClickListener(clickListener);
        binding.jkbfHeader.setOnClickListener(clickListener);
        binding.jybfHeader.setOnClickListener(clickListener);
        binding.stjsHeader.setOnClickListener(clickListener);
        binding.tjgsHeader.setOnClickListener(clickListener);
        binding.qtHeader.setOnClickListener(clickListener);
    }

    private void loadData() {
        // The detail response arrives as a raw JSON string and is parsed here, not in the view
        // model.
        viewModel.getFarmerDemandDetail(huId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An empty or null response is ignored, so no options are built and showContent is
                // not called.
                if (!StringUtils.isEmptyOrNull(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // With a data object, each section is pre-selected from its stored
                        // comma-separated ids. Without one, the same dictionaries are loaded with
                        // nothing selected.
                        if (jsonObject.has("data")) {
                            JSONObject data = jsonObject.getJSONObject("data");

                            // JSONObject.getString throws JSONException when a key is missing. The
                            // catch below then skips every later section, the text fields and
                            // showContent.
                            loadOptionsWithSelection("nhxq_cyfz", selectedCyfz, binding.cyfzOptions, data.getString("cyfz"));
                            loadOptionsWithSelection("nhxq_jycy", selectedJycy, binding.jycyOptions, data.getString("jycy"));
                            loadOptionsWithSelection("nhxq_zhbz", selectedZhbz, binding.zhbzOptions, data.getString("zhbz"));
                            loadOptionsWithSelection("nhxq_jkbf", selectedJkbf, binding.jkbfOptions, data.getString("jkbf"));
                            loadOptionsWithSelection("nhxq_jybf", selectedJybf, binding.jybfOptions, data.getString("jybf"));
                            loadOptionsWithSelection("nhxq_stjs", selectedStjs, binding.stjsOptions, data.getString("stjs"));
                            loadOptionsWithSelection("nhxq_tjgs", selectedTjgs, binding.tjgsOptions, data.getString("tjgs"));

                            // The description inputs and the free-text input are filled straight
                            // from the stored record.
                            binding.cyfzDescInput.setText(data.getString("cyfzXqms"));
                            binding.jycyDescInput.setText(data.getString("jycyXqms"));
                            binding.zhbzDescInput.setText(data.getString("zhbzXqms"));
                            binding.jkbfDescInput.setText(data.getString("jkbfXqms"));
                            binding.jybfDescInput.setText(data.getString("jybfXqms"));
                            binding.stjsDescInput.setText(data.getString("stjsXqms"));
                            binding.tjgsDescInput.setText(data.getString("tjgsXqms"));
                            binding.qtInput.setText(data.getString("qt"));
                        } else {
                            loadOptions("nhxq_cyfz", selectedCyfz, binding.cyfzOptions);
                            loadOptions("nhxq_jycy", selectedJycy, binding.jycyOptions);
                            loadOptions("nhxq_zhbz", selectedZhbz, binding.zhbzOptions);
                            loadOptions("nhxq_jkbf", selectedJkbf, binding.jkbfOptions);
                            loadOptions("nhxq_jybf", selectedJybf, binding.jybfOptions);
                            loadOptions("nhxq_stjs", selectedStjs, binding.stjsOptions);
                            loadOptions("nhxq_tjgs", selectedTjgs, binding.tjgsOptions);
                        }
                        // Runs once all dictionary requests are registered. The chips themselves
                        // appear whenever each dictionary result is delivered.
                        showContent();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Builds one chip per dictionary item in container. A chip starts selected, and its id is
     * added to selectedList, when that id appears in the comma-separated selectedIds.
     */
    private void loadOptionsWithSelection(String dictType, final List<String> selectedList, final WordWrapView container, String selectedIds) {
        viewModel.getDictList(dictType).observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(final List<ItemModel> itemModels) {
                for (int i = 0; i < itemModels.size(); i++) {
                    final TextView tv = new TextView(NhxqEditActivity.this);
                    tv.setTextSize(12);
                    tv.setTextColor(Color.parseColor("#666666"));
                    tv.setText(itemModels.get(i).getName());
                    tv.setBackgroundResource(R.drawable.gray_bg_13);

                    // The stored string is split again for every item. For example, "3,7" gives
                    // ["3","7"], so the item whose id is "7" starts red and "7" is added to the
                    // list.
                    String[] selectedArray = selectedIds.split(",");
                    tv.setTag(false);
                    for (int j = 0; j < selectedArray.length; j++) {
                        if (selectedArray[j].equals(itemModels.get(i).getId())) {
                            tv.setTag(true);
                            // A match adds the id string from the stored value. An id repeated in
                            // selectedIds is added once per repeat.
                            selectedList.add(selectedArray[j]);
                            tv.setBackgroundResource(R.drawable.ffeded_bg13);
                            tv.setTextColor(Color.parseColor("#EA433A"));
                        }
                    }

                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag holds the chip's Boolean selection state and is unboxed
                            // here. A click flips the state, the colours and the list entry
                            // together.
                            if (!(boolean) tv.getTag()) {
                                tv.setBackgroundResource(R.drawable.ffeded_bg13);
                                tv.setTextColor(Color.parseColor("#EA433A"));
                                tv.setTag(true);
                                // The clicked view's position among the container's children is
                                // used as the index into itemModels. This holds only while the
                                // container's children are exactly these chips, in item order.
                                for (int i = 0; i < container.getChildCount(); i++) {
                                    View childView = container.getChildAt(i);
                                    if (childView == v) {
                                        selectedList.add(itemModels.get(i).getId());
                                    }
                                }
                            } else {
                                tv.setBackgroundResource(R.drawable.gray_bg_13);
                                tv.setTextColor(Color.parseColor("#666666"));
                                tv.setTag(false);
                                for (int i = 0; i < container.getChildCount(); i++) {
                                    View childView = container.getChildAt(i);
                                    if (childView == v) {
                                        // List.remove(Object) drops only the first equal id, so
                                        // one deselect removes one entry.
                                        selectedList.remove(itemModels.get(i).getId());
                                    }
                                }
                            }
                        }
                    });
                    container.addView(tv);
                }
            }
        });
    }

    /**
     * Same chip building and toggling as loadOptionsWithSelection, but every chip starts
     * unselected and selectedList starts empty for that section.
     */
    private void loadOptions(String dictType, final List<String> selectedList, final WordWrapView container) {
        viewModel.getDictList(dictType).observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(final List<ItemModel> itemModels) {
                for (int i = 0; i < itemModels.size(); i++) {
                    final TextView tv = new TextView(NhxqEditActivity.this);
                    tv.setTextSize(12);
                    tv.setTextColor(Color.parseColor("#666666"));
                    tv.setText(itemModels.get(i).getName());
                    tv.setBackgroundResource(R.drawable.gray_bg_13);
                    // The tag must be set before any click, because the click handler casts it to
                    // boolean.
                    tv.setTag(false);

                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!(boolean) tv.getTag()) {
                                tv.setBackgroundResource(R.drawable.ffeded_bg13);
                                tv.setTextColor(Color.parseColor("#EA433A"));
                                tv.setTag(true);
                                for (int i = 0; i < container.getChildCount(); i++) {
                                    View childView = container.getChildAt(i);
                                    if (childView == v) {
                                        selectedList.add(itemModels.get(i).getId());
                                    }
                                }
                            } else {
                                tv.setBackgroundResource(R.drawable.gray_bg_13);
                                tv.setTextColor(Color.parseColor("#666666"));
                                tv.setTag(false);
                                for (int i = 0; i < container.getChildCount(); i++) {
                                    View childView = container.getChildAt(i);
                                    if (childView == v) {
                                        selectedList.remove(itemModels.get(i).getId());
                                    }
                                }
                            }
                        }
                    });
                    container.addView(tv);
                }
            }
        });
    }

    /**
     * Turns the current selections and text inputs into the request map. The loading dialog is
     * dismissed when the result arrives.
     */
    private void submit() {
        loadingDialog = DialogUtils.createLoadingDialog(this, "正在拼命加载，请稍候");
        Map map = new HashMap<>();
        map.put("poorId", huId);
        //选中列表转为逗号分隔的字符串
        map.put("cyfz", selectedCyfz.toString().substring(1, selectedCyfz.toString().length() - 1).replace(" ", ""));
        map.put("cyfzXqms", binding.cyfzDescInput.getText().toString());
        map.put("jkbf", selectedJkbf.toString().substring(1, selectedJkbf.toString().length() - 1).replace(" ", ""));
        map.put("jkbfXqms", binding.jkbfDescInput.getText().toString());
        map.put("jybf", selectedJybf.toString().substring(1, selectedJybf.toString().length() - 1).replace(" ", ""));
        map.put("jybfXqms", binding.jybfDescInput.getText().toString());
        map.put("jycy", selectedJycy.toString().substring(1, selectedJycy.toString().length() - 1).replace(" ", ""));
        map.put("jycyXqms", binding.jycyDescInput.getText().toString());
        // The free-text field has no option list, so only its text is sent.
        map.put("qt", binding.qtInput.getText().toString());
        map.put("stjs", selectedStjs.toString().substring(1, selectedStjs.toString().length() - 1).replace(" ", ""));
        map.put("stjsXqms", binding.stjsDescInput.getText().toString());
        map.put("tjgs", selectedTjgs.toString().substring(1, selectedTjgs.toString().length() - 1).replace(" ", ""));
        map.put("tjgsXqms", binding.tjgsDescInput.getText().toString());
        map.put("zhbz", selectedZhbz.toString().substring(1, selectedZhbz.toString().length() - 1).replace(" ", ""));
        map.put("zhbzXqms", binding.zhbzDescInput.getText().toString());
        // The same map shape with "poorId" is sent whether the record was prefilled or blank.
        viewModel.addFarmerDemand(map).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // On true the user sees a toast and the screen closes. In both cases the loading
                // dialog is dismissed afterwards.
                if (s) {
                    ToastUtils.showToast("修改完成");
                    finish();
                }
                loadingDialog.dismiss();
            }
        });
    }
}
