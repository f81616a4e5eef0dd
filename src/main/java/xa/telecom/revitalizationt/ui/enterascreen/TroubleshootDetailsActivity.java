/*
 * Displays one household's screening record in a three-tab detail screen and fills it from three
 * independent view-model requests. onCreate reads poorId, rhpcId and tableFlag from the launching
 * Intent, builds the lists and adapters in initViews, then starts loadDetails, loadIncome for the
 * current year and loadVisitSteps. Each request's observer parses its JSON string and writes into
 * the binding. Lists such as incomeItems, riskItems and photoUrls are shared between an adapter
 * built in initViews and an observer that fills them later, so initViews must run before any
 * request. The year picker reloads income for the chosen year, a voice clip from the screening can
 * be played and paused, and a touch outside a focused EditText hides the keyboard.
 */
package xa.telecom.revitalizationt.ui.enterascreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.adapter.FxlxListAdapter;
import app.ui.adapter.FxlxMultipleAdapter;
import app.ui.adapter.ItemAdapter;
import app.ui.adapter.MultipleChoiceAdapter;
import app.ui.base.BaseActivity;
import app.databinding.ProfileHeaderBinding;
import app.model.Category;
import app.model.ItemModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.app.UrlConfig;
import pub.devrel.easypermissions.h.BigImageViewActivity;
import xa.telecom.revitalizationt.ui.general.GeneralDetailsActivity;
import xa.telecom.revitalizationt.ui.general.TpJcHDetailsActivity;
import xa.telecom.revitalizationt.utils.AssetJsonUtils;
import xa.telecom.revitalizationt.utils.ImageLoader;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;
import xa.telecom.revitalizationt.view.stepview.VerticalStepView;

/**
 * description：排查详情
 */
public class TroubleshootDetailsActivity extends BaseActivity<EnterAScreeningViewModel, ProfileHeaderBinding> {

    /**
     * Taken from the Intent in onCreate; sent by all three requests and passed on as huId when the
     * household page is opened.
     */
    private String poorId = "";
    /**
     * Sent only by loadDetails.
     */
    private String rhpcId = "";
    /**
     * Sent only by loadVisitSteps.
     */
    private String tableFlag = "";
    /**
     * Set from the details response and empty until then, so a tap on contentLayout before loading
     * opens TpJcHDetailsActivity, because only "4" picks GeneralDetailsActivity.
     */
    private String poorTypeValue = "";
    /**
     * Rebuilt on each loadVisitSteps call and handed to the step view.
     */
    private List<ItemModel> stepItems;
    /**
     * Built anew on each showYearPicker call; the title-bar buttons read this field when clicked,
     * so they act on the latest picker.
     */
    private OptionsPickerView yearPicker;
    /**
     * Taken once in onCreate; its year is the default shown in yearText and the first income year
     * loaded.
     */
    private Calendar calendar;
    /**
     * Quarter rows bound by incomeAdapter; loadIncome clears and refills it.
     */
    private List<ItemModel> incomeItems;
    private ItemAdapter<ItemModel> incomeAdapter;
    private MultipleChoiceAdapter riskItemAdapter;
    /**
     * Filled by the risk_sbz dictionary observer with checked entries only and shown by
     * riskItemAdapter.
     */
    private List<ItemModel> riskItems;
    /**
     * Asset categories whose flag is "1", plus category "1" when any of its sub-items is checked.
     */
    private List<Category> riskTypes;
    private FxlxMultipleAdapter riskAdapter;
    private FxlxListAdapter riskSubItemAdapter;
    /**
     * Checked sub-items of the category named "1".
     */
    private List<Category.Detail> riskSubItems;
    private ItemAdapter<String> photoAdapter;
    /**
     * Full image URLs (BASE_URL plus each fileUrl) shown by photoAdapter and sent to
     * BigImageViewActivity; it must stay an ArrayList because the grid click handler casts it.
     */
    private List<String> photoUrls = new ArrayList<>();
    /**
     * Kept as a field because the dictionary observer reads its risk flags after the details
     * observer has returned.
     */
    private JSONObject houseVisitJson;
    /**
     * Created only when the screening has a voice entry and null otherwise, which is why onPause
     * and onDestroy check it.
     */
    private MediaPlayer voicePlayer;
    /**
     * Taken again from voiceAnimView's background on each voice tap.
     */
    private AnimationDrawable voiceAnimation;

    /**
     * Order matters here: calendar must be set before initViews reads its year. initViews must
     * also create incomeItems, incomeAdapter, riskItems, photoUrls and their adapters before
     * loadIncome clears incomeItems and before any observer adds rows or calls
     * notifyDataSetChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_troubleshoot_details);
        WindowUtils.initWindow(this, null);
        WindowUtils.fitSystemWindow(this);
        hideToolbar();
        requestPermissions();
        // getStringExtra returns null for a missing extra, and that null replaces the empty
        // default.
        poorId = getIntent().getStringExtra("poorId");
        rhpcId = getIntent().getStringExtra("rhpcId");
        tableFlag = getIntent().getStringExtra("tableFlag");
        calendar = Calendar.getInstance();
        initViews();
        // Nothing here orders the three requests, and each observer writes only to its own part of
        // the screen.
        loadDetails();
        //默认进来显示当年的收入情况
        loadIncome(calendar.get(Calendar.YEAR) + "");
        loadVisitSteps();
    }

    /**
     * Dispatches on the clicked view's id: the back id closes the screen and each of the three
     * label ids shows its own panel. An id not listed does nothing.
     */
    private SingleClickListener tabClickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.add_troubleshoot_img_back:
                    finish();
                    break;
                case R.id.add_troubleshoot_tv_fxpc:
                    selectTab(binding.labelOne, binding.gridInclude.panelLayout);
                    break;
                case R.id.add_troubleshoot_tv_fzxx:
                    selectTab(binding.labelTwo, binding.toolbarInclude.panelLayout);
                    break;
                case R.id.add_troubleshoot_tv_pcrz:
                    selectTab(binding.labelSix, binding.footerInclude.panelLayout);
                    break;
            }
        }
    };

    /**
     * 顶部导航栏选择
     */
    private void selectTab(TextView textView, LinearLayout linearLayout) {
        // Resets all three labels to the unselected colour and background and hides all three
        // panels first, then styles the chosen label and shows the chosen panel. Because of this
        // order the same call works whichever tab was selected before.
        binding.labelOne.setTextColor(ContextCompat.getColor(this, R.color.colorText));
        binding.labelTwo.setTextColor(ContextCompat.getColor(this, R.color.colorText));
        binding.labelSix.setTextColor(ContextCompat.getColor(this, R.color.colorText));

        binding.labelOne.setBackgroundResource(R.drawable.white_bg_13);
        binding.labelTwo.setBackgroundResource(R.drawable.white_bg_13);
        binding.labelSix.setBackgroundResource(R.drawable.white_bg_13);

        textView.setBackgroundResource(R.drawable.theme_13);
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));

        binding.gridInclude.panelLayout.setVisibility(View.GONE);
        binding.toolbarInclude.panelLayout.setVisibility(View.GONE);
        binding.footerInclude.panelLayout.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 加载详细信息
     */
    private void loadDetails() {
        // Requests basic info for poorId and rhpcId. The observer fills the header, risk score,
        // population counts and, when present, the grid screening panel, then calls showContent,
        // or showError if any JSON step throws.
        Map<String, String> map = new HashMap<>();
        map.put("poorId", poorId);
        map.put("rhpcId", rhpcId);
        viewModel.getPoorBasicInfo(map).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An empty or null response returns here, so neither showContent nor showError is
                // called for it.
                if (StringUtils.isEmptyOrNull(s)) return;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString throws JSONException when a key is absent, so any missing field
                    // jumps to the catch and showError and skips the fields after it.
                    poorTypeValue = jsonObject.getString("poorTypeValue");

                    //基本情况
                    binding.labelFive.setText(jsonObject.getString("poorName"));
                    binding.cardIdText.setText(jsonObject.getString("poorCardid"));
                    binding.labelNine.setText(jsonObject.getString("poorType"));

                    //风险情况
                    String defen = jsonObject.getString("defen");
                    // The score string is parsed as a float. The bar gets it truncated to an int
                    // while the label keeps the float text, e.g. "87.5" sets progress 87 and shows
                    // "87.5分". An empty score shows 0 in both.
                    if (!StringUtils.isEmptyOrNull(defen)) {
                        float defenFloat = Float.valueOf(defen);
                        binding.loadingBar.setProgress((int) defenFloat);
                        binding.labelSeven.setText(defenFloat + "分");
                    } else {
                        binding.loadingBar.setProgress(0);
                        binding.labelSeven.setText("0分");
                    }
                    binding.labelEight.setText(jsonObject.getString("whetherFx"));
                    binding.labelEleven.setText(jsonObject.getString("fxTime"));

                    //人口情况
                    binding.labelFour.setText(jsonObject.getString("ldlNum") + "人");
                    binding.labelThree.setText(jsonObject.getString("hdbNum") + "人");
                    binding.labelThirteen.setText(jsonObject.getString("zxsNum") + "人");
                    binding.labelTwelve.setText(jsonObject.getString("ywjyNum") + "人");
                    binding.subtitleText.setText(jsonObject.getString("cjNum") + "人");
                    binding.labelTen.setText(jsonObject.getString("wgNum") + "人");

                    //排查情况
                    if (!StringUtils.isEmptyOrNull(jsonObject.getString("tblGridRhpc"))) {
                        JSONObject gridRhpcJson = jsonObject.getJSONObject("tblGridRhpc");
                        String whetherFx = gridRhpcJson.getString("whetherFx");
                        binding.gridInclude.screenTimeText.setText(gridRhpcJson.getString("pcTime"));
                        // visitType "1" shows the phone-visit text; any other value shows the
                        // individual-visit text.
                        if ("1".equals(gridRhpcJson.getString("visitType"))) {
                            binding.gridInclude.visitTypeText.setText("电话走访");
                        } else {
                            binding.gridInclude.visitTypeText.setText("个别走访");
                        }
                        // whetherFx "1" shows the risk text and the risk detail layout; any other
                        // value shows the no-risk text and hides that layout.
                        if ("1".equals(whetherFx)) {
                            binding.gridInclude.riskStateText.setText("有风险");
                            //显示存在的风险
                            binding.gridInclude.riskDetailLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.gridInclude.riskStateText.setText("无风险");
                            //隐藏风险详情内容
                            binding.gridInclude.riskDetailLayout.setVisibility(View.GONE);
                        }
                        //加载入户走访信息
                        if (!StringUtils.isEmptyOrNull(gridRhpcJson.getString("tblCollectHouseVisit"))) {
                            // The house-visit object drives the risk description, risk types,
                            // sub-items, dictionary risk items, photos and voice; without it none
                            // of these are loaded.
                            houseVisitJson = gridRhpcJson.getJSONObject("tblCollectHouseVisit");
                            binding.gridInclude.riskDescText.setText(houseVisitJson.getString("riskMs"));

                            //加载存在的风险类型
                            riskTypes = new ArrayList<>();
                            // Categories are read fresh from the asset rhpcfxlx.json on each
                            // response, so setSelected and setChecked below mark only these new
                            // objects.
                            String readAssetFile = AssetJsonUtils.readAssetFile(TroubleshootDetailsActivity.this, "rhpcfxlx.json");
                            List<Category> categories = AssetJsonUtils.parseJsonArray(readAssetFile, Category.class);
                            // Each of the ten category names is paired with the house-visit flag
                            // of the same key, and the category is marked selected and added when
                            // that flag is "1". Because of the && the flag is read only when the
                            // name matches, so a missing flag key throws only for a category that
                            // exists in the asset. For example, ydb with "1" and yc with "0" leave
                            // only ydb in riskTypes.
                            for (int i = 0; i < categories.size(); i++) {
                                if ("ydb".equals(categories.get(i).getName()) && "1".equals(houseVisitJson.getString("ydb"))) {
                                    categories.get(i).setSelected(true);
                                    riskTypes.add(categories.get(i));
                                }
                                if ("yx".equals(categories.get(i).getName()) && "1".equals(houseVisitJson.getString("yx"))) {
                                    categories.get(i).setSelected(true);
                                    riskTypes.add(categories.get(i));
                                }
                                if ("yaqzf".equals(categories.get(i).getName()) && "1".equals(houseVisitJson.getString("yaqzf"))) {
                                    categories.get(i).setSelected(true);
                                    riskTypes.add(categories.get(i));
                                }
                                if ("yaqys".equals(categories.get(i).getName()) && "1".equals(houseVisitJson.getString("yaqys"))) {
                                    categories.get(i).setSelected(true);
                                    riskTypes.add(categories.get(i));
                                }
                                if ("yc".equals(categories.get(i).getName()) && "1".equals(houseVisitJson.getString("yc"))) {
                                    categories.get(i).setSelected(true);
                                    riskTypes.add(categories.get(i));
                                }
                                if ("ytfsj".equals(categories.get(i).getName()) && "1".equals(houseVisitJson.getString("ytfsj"))) {
                                    categories.get(i).setSelected(true);
                                    riskTypes.add(categories.get(i));
                                }
                                if ("ycysb".equals(categories.get(i).getName()) && "1".equals(houseVisitJson.getString("ycysb"))) {
                                    categories.get(i).setSelected(true);
                                    riskTypes.add(categories.get(i));
                                }
                                if ("yjybw".equals(categories.get(i).getName()) && "1".equals(houseVisitJson.getString("yjybw"))) {
                                    categories.get(i).setSelected(true);
                                    riskTypes.add(categories.get(i));
                                }
                                if ("yqldl".equals(categories.get(i).getName()) && "1".equals(houseVisitJson.getString("yqldl"))) {
                                    categories.get(i).setSelected(true);
                                    riskTypes.add(categories.get(i));
                                }
                                if ("qt".equals(categories.get(i).getName()) && "1".equals(houseVisitJson.getString("qt"))) {
                                    categories.get(i).setSelected(true);
                                    riskTypes.add(categories.get(i));
                                }
                            }
                            // The adapter is built with riskTypes before category "1" may be
                            // appended below, which is why notifyDataSetChanged follows that
                            // append.
                            riskAdapter = new FxlxMultipleAdapter(TroubleshootDetailsActivity.this, riskTypes);
                            binding.gridInclude.riskTypeList.setAdapter(riskAdapter);

                            //加载类型为"1"的风险子项
                            riskSubItems = new ArrayList<>();
                            // Only the category named "1" is searched. Each of its items whose key
                            // matches one of seven flags set to "1" is checked and collected into
                            // riskSubItems.
                            for (int i = 0; i < categories.size(); i++) {
                                if ("1".equals(categories.get(i).getName())) {
                                    for (int j = 0; j < categories.get(i).getItems().size(); j++) {
                                        if ("hlzh".equals(categories.get(i).getItems().get(j).getKey()) && "1".equals(houseVisitJson.getString("hlzh"))) {
                                            categories.get(i).getItems().get(j).setChecked(true);
                                            riskSubItems.add(categories.get(i).getItems().get(j));
                                        }
                                        if ("dzzh".equals(categories.get(i).getItems().get(j).getKey()) && "1".equals(houseVisitJson.getString("dzzh"))) {
                                            categories.get(i).getItems().get(j).setChecked(true);
                                            riskSubItems.add(categories.get(i).getItems().get(j));
                                        }
                                        if ("hz".equals(categories.get(i).getItems().get(j).getKey()) && "1".equals(houseVisitJson.getString("hz"))) {
                                            categories.get(i).getItems().get(j).setChecked(true);
                                            riskSubItems.add(categories.get(i).getItems().get(j));
                                        }
                                        if ("cz".equals(categories.get(i).getItems().get(j).getKey()) && "1".equals(houseVisitJson.getString("cz"))) {
                                            categories.get(i).getItems().get(j).setChecked(true);
                                            riskSubItems.add(categories.get(i).getItems().get(j));
                                        }
                                        if ("qxzh".equals(categories.get(i).getItems().get(j).getKey()) && "1".equals(houseVisitJson.getString("qxzh"))) {
                                            categories.get(i).getItems().get(j).setChecked(true);
                                            riskSubItems.add(categories.get(i).getItems().get(j));
                                        }
                                        if ("dzhzh".equals(categories.get(i).getItems().get(j).getKey()) && "1".equals(houseVisitJson.getString("dzhzh"))) {
                                            categories.get(i).getItems().get(j).setChecked(true);
                                            riskSubItems.add(categories.get(i).getItems().get(j));
                                        }
                                        if ("zrqt".equals(categories.get(i).getItems().get(j).getKey()) && "1".equals(houseVisitJson.getString("zrqt"))) {
                                            categories.get(i).getItems().get(j).setChecked(true);
                                            riskSubItems.add(categories.get(i).getItems().get(j));
                                        }
                                    }
                                }
                            }
                            riskSubItemAdapter = new FxlxListAdapter(TroubleshootDetailsActivity.this, riskSubItems);
                            binding.gridInclude.riskSubItemList.setAdapter(riskSubItemAdapter);

                            // Any checked sub-item shows the sub-item layout and also adds
                            // category "1" itself to riskTypes as selected, so the type list shows
                            // it next to the named risk types.
                            if (riskSubItems.size() > 0) {
                                binding.gridInclude.riskSubItemLayout.setVisibility(View.VISIBLE);
                                for (int i = 0; i < categories.size(); i++) {
                                    if ("1".equals(categories.get(i).getName())) {
                                        categories.get(i).setSelected(true);
                                        riskTypes.add(categories.get(i));
                                    }
                                }
                                riskAdapter.notifyDataSetChanged();
                            } else {
                                binding.gridInclude.riskSubItemLayout.setVisibility(View.GONE);
                            }

                            //获取风险项字典
                            viewModel.getDictByType("risk_sbz").observe(TroubleshootDetailsActivity.this, new Observer<List<ItemModel>>() {
                                @Override
                                public void onChanged(List<ItemModel> list) {
                                    for (int i = 0; i < list.size(); i++) {
                                        // A new ItemModel copies title and content rather than
                                        // reusing the dictionary object, so setChecked does not
                                        // touch the dictionary list.
                                        ItemModel itemModel = new ItemModel();
                                        itemModel.setTitle(list.get(i).getTitle());
                                        itemModel.setContent(list.get(i).getContent());
                                        switch (i) {
                                            case 0:
                                                // Each entry catches its own JSONException, so a
                                                // missing flag skips only that entry.
                                                try {
                                                    itemModel.setCode("riskAqzf");
                                                    if ("1".equals(houseVisitJson.getString("riskAqzf"))) {
                                                        itemModel.setChecked(true);
                                                        riskItems.add(itemModel);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                break;
                                            case 1:
                                                try {
                                                    itemModel.setCode("riskYwjy");
                                                    if ("1".equals(houseVisitJson.getString("riskYwjy"))) {
                                                        itemModel.setChecked(true);
                                                        riskItems.add(itemModel);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                break;
                                            case 2:
                                                try {
                                                    itemModel.setCode("riskYsaq");
                                                    if ("1".equals(houseVisitJson.getString("riskYsaq"))) {
                                                        itemModel.setChecked(true);
                                                        riskItems.add(itemModel);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                break;
                                            case 3:
                                                try {
                                                    itemModel.setCode("riskJbyl");
                                                    if ("1".equals(houseVisitJson.getString("riskJbyl"))) {
                                                        itemModel.setChecked(true);
                                                        riskItems.add(itemModel);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                break;
                                        }
                                    }
                                    // riskItems is the list riskItemAdapter was built with in
                                    // initViews, so this refresh shows the entries just added.
                                    riskItemAdapter.notifyDataSetChanged();
                                }
                            });

                            //是否有照片
                            if (!StringUtils.isEmptyOrNull(gridRhpcJson.getString("photoList"))) {
                                // Each photo's fileUrl is prefixed with BASE_URL and appended to
                                // the existing list rather than replacing it.
                                JSONArray photoArray = gridRhpcJson.getJSONArray("photoList");
                                for (int i = 0; i < photoArray.length(); i++) {
                                    JSONObject object = photoArray.getJSONObject(i);
                                    String url = UrlConfig.BASE_URL + object.getString("fileUrl");
                                    photoUrls.add(url);
                                }
                                photoAdapter.notifyDataSetChanged();
                            }
                            //是否有语音
                            if (!StringUtils.isEmptyOrNull(gridRhpcJson.getString("voiceList"))) {
                                // Only the first voiceList entry is used. An empty array hides
                                // voiceLayout, and a non-empty one builds a player whose listeners
                                // handle completion and preparation.
                                if (gridRhpcJson.getJSONArray("voiceList").length() > 0) {
                                    JSONObject jsonObject1 = gridRhpcJson.getJSONArray("voiceList").getJSONObject(0);
                                    String voicePath = UrlConfig.BASE_URL + jsonObject1.getString("fileUrl");
                                    voicePlayer = new MediaPlayer();
                                    voicePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    // On completion the background of voiceAnimView is set back to
                                    // v_anim5, replacing the play_anim drawable set on tap.
                                    voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            binding.gridInclude.voiceAnimView.setBackgroundResource(R.drawable.v_anim5);
                                        }
                                    });
                                    voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            // The duration is read from this player once it is
                                            // prepared, e.g. 5800 ms shows 5".
                                            binding.gridInclude.voiceDurationText.setText(mp.getDuration() / 1000 + "\"");
                                            binding.gridInclude.voiceLayout.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    try {
                                        voicePlayer.setDataSource(voicePath);
                                        // prepareAsync() loads the remote source in the background
                                        // and the voice row is shown once it is prepared. An
                                        // IOException leaves the player unprepared.
                                        voicePlayer.prepareAsync();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    binding.gridInclude.voiceLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    // Reached after all optional sections, including when tblGridRhpc or
                    // tblCollectHouseVisit is empty.
                    showContent();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showError();
                }
            }
        });
    }

    /**
     * 加载贫困户的收入信息
     */
    private void loadIncome(String currentYear) {
        // Clears the quarter rows at once so the previous year's rows disappear while the new year
        // loads.
        incomeItems.clear();
        incomeAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        map.put("poorId", poorId);
        map.put("year", currentYear);
        viewModel.getAssistIncome(map).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (StringUtils.isEmptyOrNull(s)) return;
                try {
                    JSONObject object = new JSONObject(s);
                    // A response without "data" blanks all nine summary fields and empties the
                    // quarter list. With "data", the summary fields are set before children is
                    // checked.
                    if (object.has("data")) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        binding.toolbarInclude.incomeGzText.setText(jsonObject.getString("incomeGz"));
                        binding.toolbarInclude.incomeJyText.setText(jsonObject.getString("incomeJy"));
                        binding.toolbarInclude.incomeCcText.setText(jsonObject.getString("incomeCc"));
                        binding.toolbarInclude.incomeZyText.setText(jsonObject.getString("incomeZy"));
                        binding.toolbarInclude.spendJyText.setText(jsonObject.getString("spendJy"));
                        binding.toolbarInclude.nsrText.setText(jsonObject.getString("nsr"));
                        binding.toolbarInclude.csrText.setText(jsonObject.getString("csr"));
                        binding.toolbarInclude.rjsrText.setText(jsonObject.getString("rjsr"));
                        binding.toolbarInclude.rjcsrText.setText(jsonObject.getString("rjcsr"));
                        //添加子集
                        if (StringUtils.isEmptyOrNull(jsonObject.getString("children"))) return;
                        JSONArray jsonArray = jsonObject.getJSONArray("children");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject quarterIncome = jsonArray.getJSONObject(i);
                            ItemModel itemModel = new ItemModel();
                            // The title joins year and quarter, e.g. year Y and quarter "3" give
                            // "Y年第3季度". The ItemModel fields act as slots: content holds incomeGz,
                            // code incomeJy, description incomeCc, remark incomeZy and extra
                            // spendJy. bindView in initViews reads them back with the same
                            // mapping, so both places must change together.
                            itemModel.setTitle(quarterIncome.getString("year") + "年第" + quarterIncome.getString("quarter") + "季度");
                            itemModel.setContent(quarterIncome.getString("incomeGz"));
                            itemModel.setCode(quarterIncome.getString("incomeJy"));
                            itemModel.setDescription(quarterIncome.getString("incomeCc"));
                            itemModel.setRemark(quarterIncome.getString("incomeZy"));
                            itemModel.setExtra(quarterIncome.getString("spendJy"));
                            incomeItems.add(itemModel);
                        }
                        incomeAdapter.notifyDataSetChanged();
                    } else {
                        binding.toolbarInclude.incomeGzText.setText("");
                        binding.toolbarInclude.incomeJyText.setText("");
                        binding.toolbarInclude.incomeCcText.setText("");
                        binding.toolbarInclude.incomeZyText.setText("");
                        binding.toolbarInclude.spendJyText.setText("");
                        binding.toolbarInclude.nsrText.setText("");
                        binding.toolbarInclude.csrText.setText("");
                        binding.toolbarInclude.rjsrText.setText("");
                        binding.toolbarInclude.rjcsrText.setText("");
                        incomeItems.clear();
                        incomeAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载走访记录信息
     */
    private void loadVisitSteps() {
        // Starts a fresh list on each call. Each record in the response's data array becomes one
        // step, titled with its whetherFx value and with its pcTime as content.
        stepItems = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("poorId", poorId);
        map.put("tableFlag", tableFlag);
        viewModel.getHistoryScreening(map).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (StringUtils.isEmptyOrNull(s)) return;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getJSONArray throws when data is absent or is not an array. The catch only
                    // logs, so the step view is left unset.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        ItemModel itemModel = new ItemModel();
                        itemModel.setTitle(object.getString("whetherFx"));
                        itemModel.setContent("排查时间：" + object.getString("pcTime"));
                        itemModel.setCode("");
                        stepItems.add(itemModel);
                    }

                    VerticalStepView stepView = binding.footerInclude.stepView;
                    // The completed position is the record count. Completed and uncompleted lines
                    // share one colour and all three icons share one drawable, so lines and icons
                    // look the same wherever that position falls.
                    stepView.setCompletedPosition(stepItems.size());
                    stepView.setReverseDraw(false);
                    stepView.setStepTexts(stepItems);
                    stepView.setTextSize(1.5f);
                    stepView.setUncompletedLineColor(Color.parseColor("#DDDDDD"));
                    stepView.setCompletedLineColor(Color.parseColor("#DDDDDD"));
                    stepView.setCompletedTextColor(ContextCompat.getColor(TroubleshootDetailsActivity.this, R.color.colorText));
                    stepView.setUncompletedTextColor(ContextCompat.getColor(TroubleshootDetailsActivity.this, R.color.uncompleted_text_color));
                    stepView.setUncompletedIcon(ContextCompat.getDrawable(TroubleshootDetailsActivity.this, R.drawable.step_view_cir));
                    stepView.setCompletedIcon(ContextCompat.getDrawable(TroubleshootDetailsActivity.this, R.drawable.step_view_cir));
                    stepView.setCurrentIcon(ContextCompat.getDrawable(TroubleshootDetailsActivity.this, R.drawable.step_view_cir));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * 申请存储、录音与相机权限
     */
    private void requestPermissions() {
        // RxPermissions emits one Boolean, true only when all three permissions are granted. A
        // denial only shows a toast and the screen carries on.
        new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (!granted) {
                            ToastUtils.showToast("请先获取应用权限");
                        }
                    }
                });
    }

    /**
     * Wires the listeners and builds every list and adapter that the request observers later fill;
     * onCreate must call it before loadDetails, loadIncome and loadVisitSteps.
     */
    private void initViews() {
        binding.coverImage.setOnClickListener(tabClickListener);
        binding.labelOne.setOnClickListener(tabClickListener);
        binding.labelTwo.setOnClickListener(tabClickListener);
        binding.labelSix.setOnClickListener(tabClickListener);
        binding.contentLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                Intent intent;
                // "4" opens GeneralDetailsActivity; any other value, including the empty value
                // before details arrive, opens TpJcHDetailsActivity. Both receive poorId as huId.
                if ("4".equals(poorTypeValue)) {
                    intent = new Intent(TroubleshootDetailsActivity.this, GeneralDetailsActivity.class);
                } else {
                    intent = new Intent(TroubleshootDetailsActivity.this, TpJcHDetailsActivity.class);
                }
                intent.putExtra("huId", poorId);
                startActivity(intent);
            }
        });

        //创建列表
        incomeItems = new ArrayList<>();

        //选择年份
        binding.toolbarInclude.yearText.setText(calendar.get(Calendar.YEAR) + "");
        // Tapping yearText opens the year picker, whose selection rewrites this text and reloads
        // income.
        binding.toolbarInclude.yearText.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                showYearPicker();
            }
        });

        //创建风险项列表
        riskItems = new ArrayList<>();
        // This adapter shares riskItems with the dictionary observer in loadDetails, which adds to
        // the list and notifies the adapter.
        riskItemAdapter = new MultipleChoiceAdapter(this, riskItems);
        binding.gridInclude.riskItemList.setAdapter(riskItemAdapter);

        //创建子列表
        incomeItems = new ArrayList<>();
        // bindView maps the ItemModel slots to the six quarter columns using the mapping set in
        // loadIncome; the ccxsr view gets description and the zyxsr view gets remark.
        incomeAdapter = new ItemAdapter<ItemModel>(this, incomeItems, R.layout.sz_children_item) {
            @Override
            public void bindView(ViewHolder holder, ItemModel itemModel, int position) {
                TextView childrenQuarter = (TextView) holder.findView(R.id.sz_children_item_tv_quarter);
                TextView childrenGzxsr = (TextView) holder.findView(R.id.sz_children_item_tv_gzxsr);
                TextView childrenJyxsr = (TextView) holder.findView(R.id.sz_children_item_tv_jyxsr);
                TextView childrenZyxsr = (TextView) holder.findView(R.id.sz_children_item_tv_zyxsr);
                TextView childrenCcxsr = (TextView) holder.findView(R.id.sz_children_item_tv_ccxsr);
                TextView childrenScjyxzc = (TextView) holder.findView(R.id.sz_children_item_tv_scjyxzc);

                childrenQuarter.setText(itemModel.getTitle());
                childrenGzxsr.setText(itemModel.getContent());
                childrenJyxsr.setText(itemModel.getCode());
                childrenCcxsr.setText(itemModel.getDescription());
                childrenZyxsr.setText(itemModel.getRemark());
                childrenScjyxzc.setText(itemModel.getExtra());
            }
        };
        binding.toolbarInclude.quarterList.setAdapter(incomeAdapter);

        // Assigned a new ArrayList before photoAdapter is built, so the adapter and the photo loop
        // in loadDetails work on this same list.
        photoUrls = new ArrayList<>();
        photoAdapter = new ItemAdapter<String>(this, photoUrls, R.layout.photo_item) {
            @Override
            public void bindView(ViewHolder holder, String photoUrl, int position) {
                ImageView appCover = (ImageView) holder.findView(R.id.photo_itme_img);
                ImageLoader.loadImageForFragment(TroubleshootDetailsActivity.this, photoUrl, appCover);
            }
        };
        binding.gridInclude.photoGrid.setAdapter(photoAdapter);
        binding.gridInclude.photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //查看大图
                Intent intent = new Intent(TroubleshootDetailsActivity.this, BigImageViewActivity.class);
                // Passes the tapped index and the full URL list so the viewer can open at that
                // image. The cast holds because every assignment shown gives photoUrls an
                // ArrayList.
                intent.putExtra("position", i);
                intent.putStringArrayListExtra("imgList", (ArrayList<String>) photoUrls);
                startActivity(intent);
            }
        });

        // Each tap sets play_anim as the background and takes its AnimationDrawable, then toggles.
        // If the player is not playing, the player and the animation start; otherwise both are
        // paused or stopped.
        binding.gridInclude.voiceLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                binding.gridInclude.voiceAnimView.setBackgroundResource(R.drawable.play_anim);
                voiceAnimation = (AnimationDrawable) binding.gridInclude.voiceAnimView.getBackground();
                if (!voicePlayer.isPlaying()) {
                    voicePlayer.start();
                    voiceAnimation.start();
                } else {
                    voicePlayer.pause();
                    voiceAnimation.stop();
                }
            }
        });
    }

    /**
     * Lists every year from 2014 to the current year as strings, so picker index k maps to year
     * 2014 + k; index 0 is "2014". A selection sets yearText and calls loadIncome with that year
     * string.
     */
    private void showYearPicker() {
        final List<String> years = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        //取当前年分
        int year = c.get(Calendar.YEAR);
        for (int i = 2014; i <= year; i++) {
            //获取年分，填充到集合中
            years.add(i + "");
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                binding.toolbarInclude.yearText.setText(years.get(options1));
                loadIncome(years.get(options1));
            }
        });

        // The picker is attached to rootLayout rather than to the default decor view.
        builder.setDecorView(binding.rootLayout);
        builder.setDividerColor(Color.parseColor("#F1F1F1"));
        builder.setTextColorCenter(Color.parseColor("#0C0C0C"));
        builder.setContentTextSize(15);
        builder.setLineSpacingMultiplier(3.0f);

        // A custom title layout replaces the default buttons. Cancel only dismisses; next calls
        // returnData, which fires onOptionsSelect with the current index, and then dismisses.
        builder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //自定义的标题栏布局
                TextView tvCancel = v.findViewById(R.id.select_option_cancel);
                TextView tvNext = v.findViewById(R.id.select_option_next);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yearPicker.dismiss();
                    }
                });

                tvNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yearPicker.returnData();
                        yearPicker.dismiss();
                    }
                });
            }
        });

        // Built after the layout listener is set. The button handlers read yearPicker only when
        // clicked, by which time this assignment has happened.
        yearPicker = builder.build();
        yearPicker.setPicker(years);
        yearPicker.show();
    }

    /**
     * 读取音频时长
     */
    private void loadVoiceDuration(String mUri, TextView textView) {
        // Prepares a separate player synchronously on the calling thread to read the duration,
        // then releases it. Integer division truncates, e.g. 999 ms shows 0". An IOException
        // leaves textView unchanged.
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(mUri);
            mediaPlayer.prepare();
            textView.setText(mediaPlayer.getDuration() / 1000 + "\"");
            mediaPlayer.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /***************************************隐藏软键盘***************************************/
    private EditText focusedEditText = null;

    /**
     * Returns true only when view is an EditText and the touch point lies strictly outside its
     * on-screen rectangle. As a side effect it records that EditText so dispatchTouchEvent can
     * clear its focus. A null or non-EditText view returns false.
     */
    public boolean isOutsideEditText(View view, MotionEvent event) {
        if (null != view && (view instanceof EditText)) {
            focusedEditText = (EditText) view;
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            // The bounds come from the window location plus the view size, e.g. left 40 and width
            // 200 give right 240. A touch at x 240 counts as outside because the comparisons are
            // strict.
            int left = l[0], top = l[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            //如果焦点不在EditText上面，则返回true，关闭软键盘
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        //如果焦点不是EditText则忽略
        return false;
    }

    /**
     * On ACTION_DOWN, hides the soft keyboard and clears focus when the touch falls outside the
     * focused EditText, then hands the event to the normal dispatch. Other actions go to the
     * window first and fall back to onTouchEvent when nothing consumes them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View currentFocus = getCurrentFocus();
            //根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，
            // 因为当用户点击EditText时则不需要隐藏
            if (isOutsideEditText(currentFocus, ev)) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService may return null, and in that case neither the keyboard nor the
                // focus is changed.
                if (im != null) {
                    im.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    if (null != focusedEditText) {
                        focusedEditText.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Releases the player's native resources when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (voicePlayer != null) {
            voicePlayer.release();
        }
    }

    /**
     * Pauses playback when the screen leaves the foreground. The player keeps its position, so the
     * next tap on the voice row resumes from there.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.pause();
        }
    }
}
