/*
 * Runs a screen that records a risk screening for one household. It loads the household's basic
 * details, its income for a chosen year and its past screenings, then lets the user set risk
 * flags, measures, photos and a voice note before submitting them. onCreate reads poorId, rhpcId
 * and tableFlag from the intent, builds the views, and starts four view-model requests whose
 * LiveData observers fill the three tabs. User choices collect in shared state (the requestBody
 * flags, selectedMeasures, visitType, whetherFx and voicePath), which submitTroubleshoot gathers
 * into one map. When risk is marked, it also starts uploads of the voice file and each photo under
 * one fresh house-visit id.
 */
package xa.telecom.revitalizationt.ui.enterascreen;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.ui.adapter.FxlxListAdapter;
import app.ui.adapter.FxlxMultipleAdapter;
import app.ui.adapter.ItemAdapter;
import app.ui.adapter.MultipleChoiceAdapter;
import app.ui.base.BaseActivity;
import app.databinding.TroubleshootBaseBinding;
import app.model.Category;
import app.model.ItemModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.general.GeneralDetailsActivity;
import xa.telecom.revitalizationt.ui.general.TpJcHDetailsActivity;
import xa.telecom.revitalizationt.utils.AssetJsonUtils;
import xa.telecom.revitalizationt.utils.DialogUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;
import xa.telecom.revitalizationt.view.audio.AudioRecorderButton;
import xa.telecom.revitalizationt.view.bag.BGAPhotoPickerActivity;
import xa.telecom.revitalizationt.view.bag.BGAPhotoPickerPreviewActivity;
import xa.telecom.revitalizationt.view.bag.BGASortableNinePhotoLayout;
import xa.telecom.revitalizationt.view.stepview.VerticalStepView;

/**
 * Implements the photo grid's delegate so that add, preview and delete taps in the risk tab call
 * back into this activity. binding and viewModel are not declared here, so they are inherited from
 * BaseActivity.
 */
public class AddTroubleshootActivity extends BaseActivity<EnterAScreeningViewModel, TroubleshootBaseBinding>
        implements BGASortableNinePhotoLayout.Delegate
{
    /**
     * Rebuilt by each showYearPicker call. The picker's custom cancel and confirm buttons reach
     * the current picker through this field.
     */
    private OptionsPickerView timePicker;
    /**
     * Set in onCreate before initViews, which reads its year for the default year label; the first
     * income load uses the same year.
     */
    private Calendar calendar;
    /**
     * Categories parsed from the rhpcfxlx.json asset, in file order. A row position in the measure
     * list equals an index here, and the click handler relies on that.
     */
    private List<Category> measureItems;
    /**
     * Sub-items of the category named "1" only. Their panel is visible only while that category is
     * selected.
     */
    private List<Category.Detail> measureChildItems;
    private FxlxMultipleAdapter measureAdapter;
    private FxlxListAdapter measureChildAdapter;
    private MultipleChoiceAdapter riskAdapter;
    private MultipleChoiceAdapter fxgdAdapter;
    /**
     * Filled when the "risk_sbz" dictionary arrives. Each entry carries a request key that its
     * click handler flips between "0" and "1" in requestBody.
     */
    private List<ItemModel> riskItems;
    /**
     * Filled from the "fxgd-cslx" dictionary. Selecting an entry adds its text to
     * selectedMeasures, not a flag in requestBody.
     */
    private List<ItemModel> fxgdItems;
    /**
     * 各项收入及支出
     */
    private List<ItemModel> childrenItems;
    /**
     * Binds one quarter per row. ItemModel fields are reused: title holds the quarter label, text
     * holds incomeGz and key holds incomeJy.
     */
    private ItemAdapter<ItemModel> childrenAdapter;
    /**
     * Texts of the checked fxgd entries, in the order they were checked. submitTroubleshoot joins
     * them into measureType.
     */
    private List<String> selectedMeasures;
    /**
     * 语音录制播放及相关录制停止后的变量
     */
    private MediaPlayer voicePlayer;
    /**
     * Taken from the voiceWave background on each play tap, because that background is replaced
     * just before.
     */
    private AnimationDrawable voiceAnimation;
    /**
     * Recreated on each loadCheckSteps call; the history observer appends one entry per past
     * screening.
     */
    private List<ItemModel> stepItems;
    /**
     * Empty until a recording finishes, and emptied again by the delete button. It is passed
     * unchanged to the voice upload.
     */
    private String voicePath = "";
    /**
     * The last EditText that held focus when a touch went down. It is cleared of focus once the
     * keyboard is hidden.
     */
    private EditText focusedEditText = null;
    /**
     * loading 对话框
     */
    private Dialog loadingDialog;
    /**
     * 请求参数体
     */
    private JsonObject requestBody = new JsonObject();
    /**
     * 贫困户基本信息
     */
    private String poorId = "";
    /**
     * Sent only with the basic-info request in loadPoorDetail.
     */
    private String rhpcId = "";
    /**
     * Sent with both the submission and the screening-history request.
     */
    private String tableFlag = "";
    /**
     * Holds "0" or "1" as set by the radio group. "1" makes submit attach requestBody and start
     * the uploads.
     */
    private String whetherFx = "0";
    /**
     * Starts as "2". The two visit-type buttons set it to "1" or "2" and swap their highlight.
     */
    private String visitType = "2";
    /**
     * Filled from the basic-info response. "4" decides which details screen opens.
     */
    private String poorTypeValue = "";

    /**
     * Must run after calendar is set and before loadIncomeByYear, because it creates childrenItems
     * and childrenAdapter. It also creates selectedMeasures, which the fxgd click handler in
     * initMeasureLists uses.
     */
    private void initViews(){
        selectedMeasures = new ArrayList<>();
        binding.backImage.setOnClickListener(clickHandler);
        binding.fxpcText.setOnClickListener(clickHandler);
        binding.fzxxText.setOnClickListener(clickHandler);
        binding.pcrzText.setOnClickListener(clickHandler);
        binding.hudetailsLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                Intent intent;
                // poorTypeValue stays empty until loadPoorDetail parses its response, so a tap
                // before that opens TpJcHDetailsActivity.
                if("4".equals(poorTypeValue))
                {
                    intent = new Intent(AddTroubleshootActivity.this, GeneralDetailsActivity.class);
                }
                else
                {
                    intent = new Intent(AddTroubleshootActivity.this, TpJcHDetailsActivity.class);
                }
                intent.putExtra("huId", poorId);
                startActivity(intent);
            }
        });
        // Shows the current year, which matches the year of the first income load in onCreate.
        binding.fzxxLayout.yearText.setText(calendar.get(Calendar.YEAR) + "");
        binding.fzxxLayout.yearText.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                showYearPicker();
            }
        });
        childrenItems = new ArrayList<>();
        childrenAdapter = new ItemAdapter<ItemModel>(this, childrenItems, R.layout.sz_children_item) {
            @Override
            public void bindView(ViewHolder holder, ItemModel itemModel, int position) {
                TextView quarter = (TextView) holder.findView(R.id.sz_children_item_tv_quarter);
                TextView gzText = (TextView) holder.findView(R.id.sz_children_item_tv_gzxsr);
                TextView jyText = (TextView) holder.findView(R.id.sz_children_item_tv_jyxsr);
                TextView zyText = (TextView) holder.findView(R.id.sz_children_item_tv_zyxsr);
                TextView ccText = (TextView) holder.findView(R.id.sz_children_item_tv_ccxsr);
                TextView scjyText = (TextView) holder.findView(R.id.sz_children_item_tv_scjyxzc);
                quarter.setText(itemModel.getTitle());
                // Work income is read from text and operating income from key, matching how
                // loadIncomeByYear fills each model.
                gzText.setText(itemModel.getText());
                jyText.setText(itemModel.getKey());
                ccText.setText(itemModel.getIncomeCc());
                zyText.setText(itemModel.getIncomeZy());
                scjyText.setText(itemModel.getSpendJy());
            }
        };
        binding.fzxxLayout.childrenList.setAdapter(childrenAdapter);
    }

    /**
     * Highlights one of the three tab labels and shows only its panel.
     */
    private void showSelectedTab(TextView btn, LinearLayout contentView){
        binding.fxpcText.setTextColor(ContextCompat.getColor(AddTroubleshootActivity.this, R.color.colorText));
        binding.fzxxText.setTextColor(ContextCompat.getColor(AddTroubleshootActivity.this, R.color.colorText));
        binding.pcrzText.setTextColor(ContextCompat.getColor(AddTroubleshootActivity.this, R.color.colorText));
        binding.fxpcText.setBackgroundResource(R.drawable.white_bg_13);
        binding.fzxxText.setBackgroundResource(R.drawable.white_bg_13);
        binding.pcrzText.setBackgroundResource(R.drawable.white_bg_13);
        // All three labels are reset first, so the styling of the previously selected tab never
        // lingers.
        btn.setBackgroundResource(R.drawable.theme_13);
        btn.setTextColor(ContextCompat.getColor(AddTroubleshootActivity.this, R.color.colorWhite));
        // All three content panels are hidden before contentView is shown. Every caller passes one
        // of these three, so exactly one panel ends up visible.
        binding.fxpcLayout.fxpcContent.setVisibility(View.GONE);
        binding.fzxxLayout.fzxxContent.setVisibility(View.GONE);
        binding.pcrzLayout.pcrzContent.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by the back arrow and the three tab labels, which initViews registers. It dispatches
     * on the clicked view's id.
     */
    private SingleClickListener clickHandler = new SingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            switch (view.getId())
            {
                case R.id.add_troubleshoot_img_back:
                    finish();
                    break;
                case R.id.add_troubleshoot_tv_fxpc:
                    showSelectedTab(binding.fxpcText, binding.fxpcLayout.fxpcContent);
                    break;
                case R.id.add_troubleshoot_tv_fzxx:
                    showSelectedTab(binding.fzxxText, binding.fzxxLayout.fzxxContent);
                    break;
                case R.id.add_troubleshoot_tv_pcrz:
                    showSelectedTab(binding.pcrzText, binding.pcrzLayout.pcrzContent);
                    break;
            }
        }
    };

    /**
     * Builds the submission map from the shared form state and sends it. On a non-empty response
     * it opens the finish screen with poorId and closes this activity.
     */
    private void submitTroubleshoot(){
        if(StringUtils.isEmptyOrNull(whetherFx))
        {
            ToastUtils.showToast("请选择有无风险");
            return;
        }
        // The top-level fields go in this map. requestBody, with all its "0"/"1" flags, goes in
        // only when risk is "1".
        Map<String, Object> submitMap = new HashMap<>();
        submitMap.put("poorId", poorId);
        submitMap.put("tableFlag", tableFlag);
        submitMap.put("whetherFx", whetherFx);
        submitMap.put("visitType", visitType);
        // addProperty replaces an existing key, so repeated submits overwrite rather than
        // duplicate poorId, riskMs and measureType.
        requestBody.addProperty("poorId", poorId);
        // initMeasureLists stores each category's flag under its name, so this drops the flag of
        // the category named "1". The flags of that category's sub-items stay in the body.
        requestBody.remove("1");
        requestBody.addProperty("riskMs", binding.fxpcLayout.riskMsEdit.getText().toString());
        // Turns the list's bracketed text into a comma list. For example, [A, B] becomes "A,B" and
        // an empty list gives "". Every space is removed, including spaces inside an entry's text.
        String measureTypes = selectedMeasures.toString().substring(1, selectedMeasures.toString().length()-1).replace(" ", "");
        requestBody.addProperty("measureType", measureTypes);
        /**
         * 有风险的情况下上传语音和附带图片
         */
        if("1".equals(whetherFx))
        {
            // One random id links the voice upload, the photo uploads and the submission through
            // houseVisitId.
            String houseVisitId = UUID.randomUUID().toString();
            submitMap.put("tblCollectHouseVisit", requestBody);
            submitMap.put("houseVisitId", houseVisitId);
            // The voice file is uploaded with type "voice", while photos use type "1"; both use
            // the same house-visit id.
            LiveData<String> fileName = viewModel.uploadImage(voicePath, houseVisitId, "voice");
            fileName.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String result) {
                    if(!StringUtils.isEmptyOrNull(result))
                    {

                    }
                }
            });
            // Uploads each photo path currently in the grid, in grid order. With zero photos no
            // upload starts.
            if(binding.fxpcLayout.photoLayout.getData().size() > 0)
            {
                for (int i = 0; i < binding.fxpcLayout.photoLayout.getData().size(); i++)
                {
                    LiveData<String> file = viewModel.uploadImage(binding.fxpcLayout.photoLayout.getData().get(i), houseVisitId, "1");
                    file.observe(this, new Observer<String>() {
                        @Override
                        public void onChanged(String input) {
                            if(!StringUtils.isEmptyOrNull(input))
                            {

                            }
                        }
                    });
                }
            }

        }
        // The loading dialog is shown before the request. Only the non-empty-response branch below
        // dismisses it.
        loadingDialog = DialogUtils.showLoadingDialog(this, "正在拼命加载，请稍候", true);
        // The submission is started right away, without waiting for the upload observers to report
        // back.
        LiveData<String> result = viewModel.submitScreening(submitMap);
        result.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String input) {
                if(!StringUtils.isEmptyOrNull(input))
                {
                    loadingDialog.dismiss();
                    Intent intent = new Intent(AddTroubleshootActivity.this, EnterAScreeningFinishActivity.class);
                    intent.putExtra("poorId", poorId);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }


    /**
     * Fills the header with the household's name, ID card, type, score and member counts, then
     * switches the screen to its content state.
     */
    private void loadPoorDetail(){
        Map<String, String> poorMap = new HashMap<>();
        poorMap.put("poorId", poorId);
        poorMap.put("rhpcId", rhpcId);
        LiveData<String> result = viewModel.getPoorBasicInfo(poorMap);
        result.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String input) {
                try {
                    if(!StringUtils.isEmptyOrNull(input))
                    {
                        JSONObject receive = new JSONObject(input);
                        // getString throws JSONException for a missing key. The remaining fields
                        // are then skipped and the error view is shown instead of the content.
                        poorTypeValue = receive.getString("poorTypeValue");
                        binding.nameText.setText(receive.getString("poorName"));
                        binding.cardNumberText.setText(receive.getString("poorCardid"));
                        binding.typeText.setText(receive.getString("poorType"));
                        // Score text such as "85.5" is parsed to a float. The bar gets the
                        // truncated 85 and the label shows "85.5分"; empty text shows 0.
                        String evaluatePointJSON = receive.getString("defen");
                        if(!StringUtils.isEmptyOrNull(evaluatePointJSON))
                        {
                            float evaluatePoint = Float.valueOf(evaluatePointJSON);
                            binding.progressBar.setProgress((int) evaluatePoint);
                            binding.progressText.setText(evaluatePoint + "分");
                        }
                        else
                        {
                            binding.progressBar.setProgress(0);
                            binding.progressText.setText("0分");
                        }
                        // These fields are shown as the raw strings from the response; the counts
                        // get a "人" suffix.
                        binding.sfxcfxText.setText(receive.getString("whetherFx"));
                        binding.xcsjText.setText(receive.getString("fxTime"));
                        binding.jtldlrsText.setText(receive.getString("ldlNum") + "人");
                        binding.hdbrsText.setText(receive.getString("hdbNum") + "人");
                        binding.zxsrsText.setText(receive.getString("zxsNum") + "人");
                        binding.ywjyrsText.setText(receive.getString("ywjyNum") + "人");
                        binding.cjrsText.setText(receive.getString("cjNum") + "人");
                        binding.wgrsText.setText(receive.getString("wgNum") + "人");
                        // Reached only for a non-empty response with every key present. An empty
                        // response leaves the screen state unchanged.
                        showContent();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any missing key ends up here, so the content view is never shown for an
                    // incomplete response.
                    showError();
                }
            }
        });
    }

    /**
     * 加载排查日志
     */
    private void loadCheckSteps()
    {
        // A fresh list, so the observer's entries are the only steps shown.
        stepItems = new ArrayList<>();
        Map<String, Object> stepMap = new HashMap<>();
        stepMap.put("poorId", poorId);
        stepMap.put("tableFlag", tableFlag);
        LiveData<String> result = viewModel.getHistoryScreening(stepMap);
        result.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String input) {
                JSONObject receive;
                JSONArray data;
                try {
                    if(!StringUtils.isEmptyOrNull(input))
                    {
                        receive = new JSONObject(input);
                        // Each element of "data" becomes one step. The step title is its whetherFx
                        // value and the text is "排查时间：" followed by pcTime.
                        data = receive.getJSONArray("data");
                        for(int i = 0; i < data.length(); i++)
                        {
                            JSONObject item = data.getJSONObject(i);
                            ItemModel itemModel = new ItemModel();
                            itemModel.setTitle(item.getString("whetherFx"));
                            itemModel.setText("排查时间：" + item.getString("pcTime"));
                            itemModel.setKey("");
                            stepItems.add(itemModel);
                        }
                        VerticalStepView stepView = binding.pcrzLayout.stepView;
                        // Passes the number of steps as the completing position, then configures
                        // the view's colours and icons.
                        stepView.setCompletingPosition(stepItems.size());
                        stepView.reverseDraw(false);
                        // Set only after the loop, so the view receives the complete list in one
                        // call.
                        stepView.setStepTexts(stepItems);
                        stepView.setTextSize(1.5f);
                        stepView.setCompletedLineColor(Color.parseColor("#DDDDDD"));
                        stepView.setUncompletedLineColor(Color.parseColor("#DDDDDD"));
                        stepView.setCompletedTextColor(ContextCompat.getColor(AddTroubleshootActivity.this, R.color.colorText));
                        stepView.setUncompletedTextColor(ContextCompat.getColor(AddTroubleshootActivity.this, R.color.uncompleted_text_color));
                        stepView.setCompleteIcon(ContextCompat.getDrawable(AddTroubleshootActivity.this, R.drawable.step_view_cir));
                        stepView.setDefaultIcon(ContextCompat.getDrawable(AddTroubleshootActivity.this, R.drawable.step_view_cir));
                        stepView.setAttentionIcon(ContextCompat.getDrawable(AddTroubleshootActivity.this, R.drawable.step_view_cir));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载收入及支出
     * @param year
     */
    private void loadIncomeByYear(String year)
    {
        // The list is cleared and the adapter notified at once. It is refilled and the adapter
        // notified again only when the response carries a "children" field.
        childrenItems.clear();
        childrenAdapter.notifyDataSetChanged();
        // The request carries only poorId and the chosen year, for example "2018" from the picker.
        Map<String, String> incomeMap = new HashMap<>();
        incomeMap.put("poorId", poorId);
        incomeMap.put("year", year);
        LiveData<String> result = viewModel.getAssistIncome(incomeMap);
        result.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String input) {
                JSONObject receive, data, child;
                JSONArray children;
                if(!StringUtils.isEmptyOrNull(input))
                {
                    try {
                        receive = new JSONObject(input);
                        data = receive.getJSONObject("data");
                        // Yearly totals come from the "data" object. Each label shows the string
                        // exactly as received.
                        binding.fzxxLayout.incomeGzText.setText(data.getString("incomeGz"));
                        binding.fzxxLayout.incomeJyText.setText(data.getString("incomeJy"));
                        binding.fzxxLayout.incomeCcText.setText(data.getString("incomeCc"));
                        binding.fzxxLayout.incomeZyText.setText(data.getString("incomeZy"));
                        binding.fzxxLayout.spendJyText.setText(data.getString("spendJy"));
                        binding.fzxxLayout.nsrText.setText(data.getString("nsr"));
                        binding.fzxxLayout.csrText.setText(data.getString("csr"));
                        binding.fzxxLayout.rjsrText.setText(data.getString("rjsr"));
                        binding.fzxxLayout.rjcsrText.setText(data.getString("rjcsr"));
                        // getString returns the array's JSON text when "children" is an array, so
                        // this check only guards against an empty or null value before parsing it
                        // as an array.
                        if(!StringUtils.isEmptyOrNull(data.getString("children")))
                        {
                            children = data.getJSONArray("children");
                            for(int i = 0; i < children.length(); i++)
                            {
                                child = children.getJSONObject(i);
                                ItemModel model = new ItemModel();
                                // Each label is built from the year and quarter fields, for
                                // example year "2018" and quarter "2" give "2018年第2季度".
                                model.setTitle(child.getString("year") + "年第" + child.getString("quarter") + "季度");
                                model.setText(child.getString("incomeGz"));
                                model.setKey(child.getString("incomeJy"));
                                model.setIncomeCc(child.getString("incomeCc"));
                                model.setIncomeZy(child.getString("incomeZy"));
                                model.setSpendJy(child.getString("spendJy"));
                                childrenItems.add(model);
                            }
                            // Notified once after the loop, not once per row.
                            childrenAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Requests assistance measures for poorId alone. The observer does nothing with the returned
     * list.
     */
    private void loadPoorRecord(){
        Map<String, String> recordMap = new HashMap<>();
        recordMap.put("poorId", poorId);
        LiveData<List<ItemModel>> measures = viewModel.getAssistMeasures(recordMap);
        measures.observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> input) {
            }
        });
    }

    private final int READ_EXTERNAL_STORAGE_CAMERA = 0x01;
    /**
     * Request code for the photo picker. onActivityResult accepts its result only together with
     * RESULT_OK.
     */
    private final int SYSTEM_ALBUM = 0x01;
    /**
     * Request code for the preview screen opened from onPhotoClick.
     */
    private final int PHOTO_PREVIEW = 0x02;
    /**
     * Opens a one-column wheel of years. Confirming a year updates the year label and reloads that
     * year's income.
     */
    private void showYearPicker(){

        List<String> years = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // The list runs from 2014 up to and including the current year, so for year Y it has Y −
        // 2013 entries and index 0 is "2014".
        for (int i = 2014; i <= calendar.get(Calendar.YEAR); i++)
        {
            years.add(i + "");
        }
        // options1 is an index into years; the other two columns are unused because only one list
        // is given to setPicker.
        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                binding.fzxxLayout.yearText.setText(years.get(options1));
                loadIncomeByYear(years.get(options1));
            }
        };
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, listener);
        // Attaches the picker to the activity's root layout instead of the window decor view.
        pickerBuilder.setDecorView(binding.rootLayout);
        pickerBuilder.setDividerColor(Color.parseColor("#F1F1F1"));
        pickerBuilder.setTextColorCenter(Color.parseColor("#0C0C0C"));
        pickerBuilder.setContentTextSize(15);
        pickerBuilder.setLineSpacingMultiplier(3);
        // Replaces the default title bar with select_option_title. Its cancel and next buttons
        // drive the picker through the timePicker field.
        pickerBuilder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
            @Override
            public void customLayout(View layout) {
                TextView cancelText = layout.findViewById(R.id.select_option_cancel);
                TextView nextText = layout.findViewById(R.id.select_option_next);
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timePicker.dismiss();
                    }
                });

                nextText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the current wheel position to the select listener, so
                        // confirming triggers the label update and income reload before the picker
                        // closes.
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
            }
        });
        // A new picker is built on every call, and timePicker is reassigned before the custom
        // buttons can be tapped.
        timePicker = pickerBuilder.build();
        timePicker.setPicker(years);
        timePicker.show();
    }

    /**
     * 危险权限申请
     */
    private void requestPermissions(){
        // Asks for storage, audio and camera in one request. RxPermissions emits true only if all
        // three are granted.
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA)
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        // A refusal only shows a toast; the screen stays open and later steps
                        // check permissions again.
                        if (!aBoolean){
                            ToastUtils.showToast("请先获取应用权限");
                        }
                    }
                });
    }

    /**
     * Runs directly from the add-photo tap, and again through EasyPermissions after the permission
     * dialog grants both permissions.
     */
    @AfterPermissionGranted(READ_EXTERNAL_STORAGE_CAMERA)
    private void choicePhotoWrapper() {
        String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA };

        if (EasyPermissions.hasPermissions(this, perms)) {
            // Taken photos are written to the XCZXTakePhoto folder on external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "XCZXTakePhoto");

            BGAPhotoPickerActivity.IntentBuilder photoPickerIntentBuilder = new BGAPhotoPickerActivity.IntentBuilder(this);
            photoPickerIntentBuilder.takePhotoDir(takePhotoDir);
            // Limits the new selection to the free slots. With the limit of 6 and 2 photos already
            // present, at most 4 can be picked.
            photoPickerIntentBuilder.maxChooseCount(binding.fxpcLayout.photoLayout.getMaxItemCount() - binding.fxpcLayout.photoLayout.getItemCount());
            photoPickerIntentBuilder.selectedPhotos(null);
            photoPickerIntentBuilder.pauseOnScroll(false);

            // The result comes back in onActivityResult under SYSTEM_ALBUM.
            startActivityForResult(photoPickerIntentBuilder.build(), SYSTEM_ALBUM);
        } else {
            // Shows the rationale and asks for both permissions under
            // READ_EXTERNAL_STORAGE_CAMERA.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", READ_EXTERNAL_STORAGE_CAMERA, perms);
        }
    }

    /**
     * Builds the risk tab. It sets up the measure categories and their sub-items, visit type, risk
     * radio, risk and fxgd dictionary lists, photo grid, voice recorder and submit button. It
     * seeds requestBody with "0" for each category and for each sub-item of category "1".
     */
    private void initMeasureLists(){
        measureItems = new ArrayList<>();
        List<Category> categories = AssetJsonUtils.parseJsonArray(
                AssetJsonUtils.readAssetFile(this, "rhpcfxlx.json"), Category.class);
        for(int i = 0; i < categories.size(); i++)
        {
            // Every category starts unselected, whatever the asset says, so its "0" seed below is
            // consistent with the list.
            categories.get(i).setSelected(false);
            measureItems.add(categories.get(i));
            // Each category name becomes a request key with "0". The click handler later flips it
            // between "0" and "1".
            requestBody.addProperty(measureItems.get(i).getName(), "0");
        }
        measureAdapter = new FxlxMultipleAdapter(this, measureItems);
        binding.fxpcLayout.measureList.setAdapter(measureAdapter);
        binding.fxpcLayout.measureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // toggleItem flips the selection first; the flag written afterwards reads the new
                // state.
                measureAdapter.toggleItem(i);
                if(measureItems.get(i).isSelected())
                {
                    requestBody.addProperty(measureItems.get(i).getName(), "1");
                }
                else
                {
                    requestBody.addProperty(measureItems.get(i).getName(), "0");
                }
                // Only the category named "1" controls the sub-item panel: the panel shows while
                // it is selected and hides when it is deselected.
                if("1".equals(categories.get(i).getName()))
                {
                    binding.fxpcLayout.measureChildPanel.setVisibility(measureItems.get(i).isSelected() ? View.VISIBLE : View.GONE);
                }
            }
        });
        measureChildItems = new ArrayList<>();
        // Collects the sub-items of category "1", resets each to unchecked and seeds its key with
        // "0".
        for(int i = 0; i < categories.size(); i++)
        {
            if("1".equals(categories.get(i).getName()))
            {
                for (int j = 0; j < categories.get(i).getItems().size(); j++)
                {
                    categories.get(i).getItems().get(j).setChecked(false);
                    measureChildItems.add(categories.get(i).getItems().get(j));
                    requestBody.addProperty(measureChildItems.get(j).getKey(), "0");
                }
            }
        }
        measureChildAdapter = new FxlxListAdapter(this, measureChildItems);
        binding.fxpcLayout.measureChildList.setAdapter(measureChildAdapter);
        binding.fxpcLayout.measureChildList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same pattern as the categories: toggle first, then write the key as "1" or "0"
                // from the new checked state.
                measureChildAdapter.toggleItem(i);
                if(measureChildItems.get(i).isChecked())
                {
                    requestBody.addProperty(measureChildItems.get(i).getKey(), "1");
                }
                else
                {
                    requestBody.addProperty(measureChildItems.get(i).getKey(), "0");
                }
            }
        });

        // Selects visit type "2" and gives its button the theme colour while greying the other.
        binding.fxpcLayout.visitTypeTwoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                visitType = "2";
                binding.fxpcLayout.visitTypeOneText.setTextColor(ContextCompat.getColor(
                        AddTroubleshootActivity.this, R.color.colorText));
                binding.fxpcLayout.visitTypeOneText.setBackgroundResource(R.drawable.gray_bg_13);
                binding.fxpcLayout.visitTypeTwoText.setTextColor(ContextCompat.getColor(
                        AddTroubleshootActivity.this, R.color.colorTheme));
                binding.fxpcLayout.visitTypeTwoText.setBackgroundResource(R.drawable.ffeded_bg13);
            }
        });
        binding.fxpcLayout.visitTypeOneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                visitType = "1";
                binding.fxpcLayout.visitTypeOneText.setTextColor(ContextCompat.getColor(
                        AddTroubleshootActivity.this, R.color.colorTheme));
                binding.fxpcLayout.visitTypeOneText.setBackgroundResource(R.drawable.ffeded_bg13);
                binding.fxpcLayout.visitTypeTwoText.setTextColor(ContextCompat.getColor(
                        AddTroubleshootActivity.this, R.color.colorText));
                binding.fxpcLayout.visitTypeTwoText.setBackgroundResource(R.drawable.gray_bg_13);
            }
        });

        // Sets whetherFx from the checked button and shows the detail panel only for yes. Any
        // other id, such as -1 for a cleared group, changes nothing.
        binding.fxpcLayout.whetherFxGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if(checkId == binding.fxpcLayout.whetherFxYes.getId() && binding.fxpcLayout.whetherFxYes.isChecked())
                {
                    whetherFx = "1";
                    binding.fxpcLayout.fxDetailPanel.setVisibility(View.VISIBLE);
                }
                else if(checkId == binding.fxpcLayout.whetherFxNo.getId() && binding.fxpcLayout.whetherFxNo.isChecked()){
                    whetherFx = "0";
                    binding.fxpcLayout.fxDetailPanel.setVisibility(View.GONE);
                }
            }
        });
        // The list starts empty and is filled by the dictionary observer below.
        riskItems = new ArrayList<>();
        riskAdapter = new MultipleChoiceAdapter(this, riskItems);
        binding.fxpcLayout.riskList.setAdapter(riskAdapter);
        binding.fxpcLayout.riskList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The key written here comes from the fixed names assigned by position when the
                // dictionary arrived.
                riskAdapter.toggleSelection(i);
                if(riskItems.get(i).isChecked())
                {
                    requestBody.addProperty(riskItems.get(i).getKey(), "1");
                }
                else
                {
                    requestBody.addProperty(riskItems.get(i).getKey(), "0");
                }
            }
        });
        LiveData<List<ItemModel>> risks = viewModel.getDictByType("risk_sbz");
        risks.observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> input) {
                // Copies title and text into new models, so the adapter's entries are separate
                // from the dictionary's own objects.
                for(int i = 0; i < input.size(); i++)
                {
                    ItemModel item = new ItemModel();
                    item.setTitle(input.get(i).getTitle());
                    item.setText(input.get(i).getText());
                    // Request keys are tied to dictionary order: entries 0 to 3 get riskAqzf,
                    // riskYwjy, riskYsaq and riskJbyl, each seeded with "0". Later entries get no
                    // key here.
                    switch (i)
                    {
                        case 0:
                            item.setKey("riskAqzf");
                            requestBody.addProperty("riskAqzf", "0");
                            break;
                        case 1:
                            item.setKey("riskYwjy");
                            requestBody.addProperty("riskYwjy", "0");
                            break;
                        case 2:
                            item.setKey("riskYsaq");
                            requestBody.addProperty("riskYsaq", "0");
                            break;
                        case 3:
                            item.setKey("riskJbyl");
                            requestBody.addProperty("riskJbyl", "0");
                            break;
                    }
                    riskItems.add(item);
                }
                // One notify after all entries are added.
                riskAdapter.notifyDataSetChanged();
            }
        });

        fxgdItems = new ArrayList<>();
        fxgdAdapter = new MultipleChoiceAdapter(this, fxgdItems);
        binding.fxpcLayout.fxgdList.setAdapter(fxgdAdapter);
        binding.fxpcLayout.fxgdList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                fxgdAdapter.toggleSelection(i);
                if(fxgdItems.get(i).isChecked())
                {
                    // Adds or removes the entry's text. remove matches by equal string, so if two
                    // entries had the same text, the first copy would be removed.
                    selectedMeasures.add(fxgdItems.get(i).getText());
                }
                else
                {
                    selectedMeasures.remove(fxgdItems.get(i).getText());
                }
            }
        });
        // The fxgd list is filled with the dictionary's own objects, unlike the risk list.
        LiveData<List<ItemModel>> funds = viewModel.getDictByType("fxgd-cslx");
        funds.observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> input) {
                for(int i = 0; i < input.size(); i++)
                {
                    fxgdItems.add(input.get(i));
                }
                fxgdAdapter.notifyDataSetChanged();
            }
        });
        // Allows at most 6 photos, which also caps the picker's choose count. Editing, sorting and
        // the plus tile are enabled.
        binding.fxpcLayout.photoLayout.setMaxItemCount(6);
        binding.fxpcLayout.photoLayout.setEditable(true);
        binding.fxpcLayout.photoLayout.setSortable(true);
        binding.fxpcLayout.photoLayout.setPlusEnable(true);
        // Routes grid events to the delegate methods below.
        binding.fxpcLayout.photoLayout.setDelegate(this);

        // v_anim5 is the idle look of the voice wave; completion of playback restores it.
        binding.fxpcLayout.voiceWave.setBackgroundResource(R.drawable.v_anim5);
        // Each finished recording replaces the previous one: it stores the path, shows the play
        // row with the rounded length (3.6 s gives 4") and prepares a new player.
        binding.fxpcLayout.voiceRecorder.setAudioFinishRecorderListener(new AudioRecorderButton.AudioRecordFinishListener() {
            @Override
            public void onRecordFinished(float seconds, String filePath) {
                voicePath = filePath;
                binding.fxpcLayout.voicePlayLayout.setVisibility(View.VISIBLE);
                binding.fxpcLayout.voiceSeconds.setText(Math.round(seconds) + "\"");
                // Releases the old player before making a new one, so only one recording is held
                // at a time.
                if(voicePlayer != null) voicePlayer.release();
                voicePlayer = new MediaPlayer();
                voicePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        binding.fxpcLayout.voiceWave.setBackgroundResource(R.drawable.v_anim5);
                    }
                });
                try {
                    // Prepared synchronously from the file. If an IOException occurs, the player
                    // stays unprepared and the error is only logged.
                    voicePlayer.setDataSource(voicePath);
                    voicePlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.fxpcLayout.voicePlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The background is switched to play_anim on every tap, and the new background is
                // read back as an AnimationDrawable to start or stop it.
                binding.fxpcLayout.voiceWave.setBackgroundResource(R.drawable.play_anim);
                voiceAnimation = (AnimationDrawable) binding.fxpcLayout.voiceWave.getBackground();
                // The same button starts playback when paused or stopped and pauses it while
                // playing.
                if(!voicePlayer.isPlaying())
                {
                    voicePlayer.start();
                    voiceAnimation.start();
                }
                else
                {
                    voicePlayer.pause();
                    voiceAnimation.stop();
                }
            }
        });
        binding.fxpcLayout.voiceDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the play row and clears the path, so a later risk submission uploads an
                // empty voice path.
                binding.fxpcLayout.voicePlayLayout.setVisibility(View.GONE);
                voicePath = "";
            }
        });
        binding.fxpcLayout.submitButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                submitTroubleshoot();
            }
        });
    }

    /**
     * 判断点击的位置是否在当前获得焦点的EditText区域之外
     * @param view
     * @param event
     * @return
     */
    public boolean isOutsideEditText(View view, MotionEvent event) {
        // Returns true only when the view is an EditText and the touch lies outside its on-screen
        // box. Any other view, including null, gives false.
        if (view instanceof EditText) {
            focusedEditText = (EditText)view;
            int[] leftTop = new int[] {0, 0};
            view.getLocationInWindow(leftTop);
            // For an EditText at (100, 200) that is 300 wide and 50 high, the box is left 100,
            // right 400, top 200, bottom 250. A touch at (50, 220) is outside.
            int left = leftTop[0], top = leftTop[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            return event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom ? false : true;
        }
        return false;
    }

    /**
     * 点击输入框以外的区域时隐藏软键盘
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard when a touch goes down outside the focused EditText. The event still
        // goes through normal dispatch.
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // getCurrentFocus may be null. isOutsideEditText then returns false because of the instanceof check,
            // so view is never dereferenced here when null.
            if (isOutsideEditText(view, ev)) {
                // Hides the soft keyboard for the focused view's window and drops focus from the
                // EditText.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    if (focusedEditText != null) focusedEditText.clearFocus();
                }
            }
            // Down events always go through the normal Activity dispatch after the keyboard check.
            return super.dispatchTouchEvent(ev);
        }
        // Other events follow the same two steps as the default Activity dispatch: the window
        // first, then onTouchEvent if the window did not consume the event.
        if (getWindow().superDispatchTouchEvent(ev))
            return true;
        return onTouchEvent(ev);
    }

    /**
     * 预览图片
     * @param sortableNinePhotoLayout
     * @param view
     * @param position
     * @param model
     * @param models
     */
    @Override
    public void onPhotoClick(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview on the tapped photo with all grid photos preselected. Its result
        // replaces the grid in onActivityResult.
        BGAPhotoPickerPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPickerPreviewActivity.IntentBuilder(this);
        photoPreviewIntentBuilder.previewPhotos(models);
        photoPreviewIntentBuilder.selectedPhotos(models);
        // Uses the grid limit of 6 as the preview's choose limit.
        photoPreviewIntentBuilder.maxChooseCount(binding.fxpcLayout.photoLayout.getMaxItemCount());
        photoPreviewIntentBuilder.currentPosition(position);
        photoPreviewIntentBuilder.isFromTakePhoto(false);
        startActivityForResult(photoPreviewIntentBuilder.build(), PHOTO_PREVIEW);
    }

    /**
     * 删除图片
     * @param sortableNinePhotoLayout
     * @param view
     * @param position
     * @param model
     * @param models
     */
    @Override
    public void onDeletePhotoClick(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the tapped photo from the grid, so it is no longer in getData when submit builds
        // the uploads.
        binding.fxpcLayout.photoLayout.removeItem(position);
    }

    @Override
    public void onPhotosExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    /**
     * 增加
     * @param sortableNinePhotoLayout
     * @param view
     * @param position
     * @param models
     */
    @Override
    public void onAddPhotoClick(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Goes through the permission check before the picker opens.
        choicePhotoWrapper();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended to the grid only when the picker returned RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == SYSTEM_ALBUM) {
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            binding.fxpcLayout.photoLayout.addMoreData(selectedPhotos);
        } else if (requestCode == PHOTO_PREVIEW) {
            // The preview result replaces the grid's whole list. This branch does not check
            // resultCode.
            binding.fxpcLayout.photoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: extras and calendar are set before initViews, and initViews creates
        // the lists and adapters that initMeasureLists and the loads rely on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_troubleshoot);
        WindowUtils.setStatusBarStyle(this, null);
        WindowUtils.setStatusBarTransparent(this);
        hideToolbar();
        // Asks for storage, audio and camera at start-up; the photo path checks its own
        // permissions again later.
        requestPermissions();
        // poorId, rhpcId and tableFlag are used by every request made from this screen.
        poorId = getIntent().getStringExtra("poorId");
        rhpcId = getIntent().getStringExtra("rhpcId");
        tableFlag = getIntent().getStringExtra("tableFlag");
        calendar = Calendar.getInstance();
        /**
         * 初始化界面
         */
        initViews();
        initMeasureLists();
        // The four loads run independently, and each observer fills its own part of the screen
        // when its data arrives.
        loadPoorDetail();
        loadPoorRecord();
        loadIncomeByYear(calendar.get(Calendar.YEAR) + "");
        loadCheckSteps();
    }

    @Override
    public void onDestroy() {
        // Releases the player from the last recording, if one was made.
        super.onDestroy();
        if(voicePlayer != null)
        {
            voicePlayer.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground. The wave animation is not stopped
        // here.
        if(voicePlayer != null && voicePlayer.isPlaying())
        {
            voicePlayer.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The forwarded result lets EasyPermissions run choicePhotoWrapper, which is annotated
        // with the matching request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
