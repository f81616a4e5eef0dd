/*
 * Shows a village's detail page as five tab panels filled from JSON strings supplied by the view
 * model. onCreate wires the tab switching and builds the photo grid adapter once, and every
 * onResume registers observers for four data sources. Each observer parses its JSON and writes the
 * values straight into the text views of its panels. selectTab makes one tab and panel active by
 * resetting all five first. The industry-resource observer fills photoList and imgUrls in step, so
 * a grid position indexes both, and tapping a photo passes the whole URL list and the position to
 * a full-screen viewer.
 */
package xa.telecom.revitalizationt.ui.village;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import app.model.ItemModel;

import app.databinding.ScrollContentBinding;
import app.ui.adapter.ItemAdapter;
import app.ui.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.app.UrlConfig;
import pub.devrel.easypermissions.h.BigImageViewActivity;
import xa.telecom.revitalizationt.utils.ImageLoader;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.WindowUtils;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;

public class VillageFeelingActivity extends BaseActivity<VillageViewModel, ScrollContentBinding> {

    /**
     * Photo grid model with one entry per element of the fileList array, holding the full image
     * URL and the file name without its extension. It is cleared and refilled each time
     * industry-resource data arrives.
     */
    private List<ItemModel> photoList;
    /**
     * Full image URLs in the same order as photoList, so grid position n matches index n here. The
     * item click handler relies on this pairing when it sends this list together with a position.
     */
    private List<String> imgUrls;
    /**
     * Adapter bound to the formPanel grid over photoList. It is refreshed only once, after the
     * whole fileList loop has finished.
     */
    private ItemAdapter<ItemModel> photoAdapter;
    /**
     * Sets the layout, status bar colour and title, then wires the tabs and the photo grid once.
     * No data is requested here; loading starts in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_feeling);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.init(this);
        setTitle("详细信息");
        // This runs in onCreate, before the first onResume. loadLandInfo's observer clears
        // photoList and imgUrls, so both must already exist when it runs.
        initPhotoGallery();
    }

    /**
     * Starts all four loaders each time the activity comes to the foreground, which is always
     * after onCreate has created the lists and the adapter. Each call passes a new lambda to
     * observe with this activity as lifecycle owner.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadVillageInfo();
        loadHouseInfo();
        loadIncomeInfo();
        loadLandInfo();
    }

    /**
     * Maps each tab text view to its panel: captionText to footerPanel, noteText to sidePanel,
     * hintText to tabPanel, subtitleText to headerPanel and titleText to formPanel. selectTab
     * resets the same five pairs, so adding a tab means changing both places.
     */
    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
           // The cases compare layout ids, while the views handed to selectTab come from the
           // binding. A click from a view whose id matches none of the cases does nothing.
           switch (v.getId()){
               case R.id.village_feeling_tv_jcxx://基础信息
                   selectTab(binding.captionText,binding.footerPanel.panelLayout);
                   break;
               case R.id.village_feeling_tv_rkxx://人口信息
                   selectTab(binding.noteText,binding.sidePanel.panelLayout);
                   break;
               case R.id.village_feeling_tv_sctj://生产条件
                   selectTab(binding.hintText,binding.tabPanel.panelLayout);
                   break;
               case R.id.village_feeling_tv_fzzk://发展状况
                   selectTab(binding.subtitleText,binding.headerPanel.panelLayout);
                   break;
               case R.id.village_feeling_tv_ccy://村产业
                   selectTab(binding.titleText,binding.formPanel.panelLayout);
                   break;
           }
        }
    };

    /**
     * Besides the grid, this attaches the tab listener and selects the first tab. Calling it a
     * second time would replace the lists and the adapter that the observers write to.
     */
    private void initPhotoGallery() {
       //点击监听
        binding.captionText.setOnClickListener(clickListener);
        // All five tabs share one listener instance, which tells them apart by view id.
        binding.noteText.setOnClickListener(clickListener);
        binding.hintText.setOnClickListener(clickListener);
        binding.subtitleText.setOnClickListener(clickListener);
        binding.titleText.setOnClickListener(clickListener);
        // Starts on the captionText tab, so footerPanel is the only visible panel when the screen
        // first shows.
        selectTab(binding.captionText,binding.footerPanel.panelLayout);

        // Both lists are created only here. Afterwards they are just cleared and refilled, never
        // reassigned, so the adapter and the observers keep working on the same instances.
        photoList = new ArrayList<>();
        imgUrls = new ArrayList<>();
        // The anonymous adapter binds each grid cell, putting the model's name in the text view
        // and loading the model's URL into the image view.
        photoAdapter = new ItemAdapter<ItemModel>(this, photoList, R.layout.cyzy_photo_item) {
            @Override
            public void bindView(ViewHolder holder, ItemModel itemModel, int position) {
                TextView tv_name = (TextView) holder.findView(R.id.cyzy_photo_itme_tv);
                ImageView iv_head = (ImageView) holder.findView(R.id.cyzy_photo_itme_img);
                tv_name.setText(itemModel.getName());
                // The URL already starts with UrlConfig.baseUrl, which was prepended when the
                // model was built.
                ImageLoader.loadImageForFragment(VillageFeelingActivity.this,itemModel.getUrl(),iv_head);
            }
        };
        binding.formPanel.photoGridView.setAdapter(photoAdapter);
        //图片滑动预览
        binding.formPanel.photoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the full-screen viewer with the tapped position and the complete URL list,
                // so it can start at that image and page through the rest. For example, tapping
                // the third cell sends position 2, which points at imgUrls.get(2).
                Intent intent = new Intent(VillageFeelingActivity.this, BigImageViewActivity.class);
                intent.putExtra("position", position);
                // The cast holds because the only assignment to imgUrls creates an ArrayList.
                intent.putStringArrayListExtra("imgList", (ArrayList<String>) imgUrls);
                startActivity(intent);
            }
        });

    }

    /**
     * Makes exactly one tab and one panel active. It first paints all five tabs in the unselected
     * colour and background and hides all five panels, then styles tv_tab and shows ll_panel. The
     * reset has to come first, or it would undo the selection.
     */
    private void selectTab(TextView tv_tab, LinearLayout ll_panel) {
        //将所有的都不选中
        binding.captionText.setTextColor(Color.parseColor("#333333"));
        binding.noteText.setTextColor(Color.parseColor("#333333"));
        binding.hintText.setTextColor(Color.parseColor("#333333"));
        binding.subtitleText.setTextColor(Color.parseColor("#333333"));
        binding.titleText.setTextColor(Color.parseColor("#333333"));

        // Backgrounds follow the same scheme: general_details_text_bg on every tab, then
        // general_details_text_bgxz on the chosen one.
        binding.captionText.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.noteText.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.hintText.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.subtitleText.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.titleText.setBackgroundResource(R.drawable.general_details_text_bg);

        // Text colour and background are both applied to the chosen tab after the reset above.
        tv_tab.setTextColor(Color.parseColor("#EA433A"));
        tv_tab.setBackgroundResource(R.drawable.general_details_text_bgxz);

        // GONE is used rather than INVISIBLE, so hidden panels take no space in the layout.
        binding.footerPanel.panelLayout.setVisibility(View.GONE);
        binding.sidePanel.panelLayout.setVisibility(View.GONE);
        binding.tabPanel.panelLayout.setVisibility(View.GONE);
        binding.headerPanel.panelLayout.setVisibility(View.GONE);
        binding.formPanel.panelLayout.setVisibility(View.GONE);

        ll_panel.setVisibility(View.VISIBLE);
    }
    /**
     * 村基础信息
     */
    private void loadVillageInfo() {
        // Observes the basic-info string, a single JSON object. It fills both the footerPanel
        // fields and the tabPanel fields, then renders villageInformation as HTML in the
        // footerPanel WebView.
        viewModel.getBasicInfo().observe(this, data -> {
            // Null or empty data is ignored, and the views keep whatever they showed before.
            if (!StringUtils.isEmptyOrNull(data)) {
                try {
                    // Each getString throws JSONException when its key is missing. The first
                    // missing key therefore stops all later assignments: views set before it keep
                    // their new text, and showContent is not reached.
                    JSONObject basicInfo = new JSONObject(data);
                    binding.footerPanel.peopleInChargeText.setText(basicInfo.getString("peopleInCharge"));
                    binding.footerPanel.chargePhoneText.setText(basicInfo.getString("chargePhone"));
                    binding.footerPanel.czrnameText.setText(basicInfo.getString("czrname"));
                    binding.footerPanel.czrphoneText.setText(basicInfo.getString("czrphone"));
                    binding.footerPanel.clngText.setText(basicInfo.getString("clng"));
                    binding.footerPanel.clatText.setText(basicInfo.getString("clat"));
                    binding.footerPanel.topographyTypeText.setText(basicInfo.getString("topographyType"));
                    binding.footerPanel.natureVillageText.setText(basicInfo.getString("natureVillage"));
                    binding.footerPanel.villageNatureText.setText(basicInfo.getString("villageNature"));
                    binding.footerPanel.villageInformationText.setText(basicInfo.getString("villageInformation"));

                    // The tabPanel fields come from the same basic-info object, not from a
                    // separate source.
                    binding.tabPanel.villageTdmjText.setText(basicInfo.getString("villageTdmj"));
                    binding.tabPanel.villageGdText.setText(basicInfo.getString("villageGd"));
                    binding.tabPanel.villageJbntText.setText(basicInfo.getString("villageJbnt"));
                    binding.tabPanel.villageYxggText.setText(basicInfo.getString("villageYxgg"));
                    binding.tabPanel.villageLdmjText.setText(basicInfo.getString("villageLdmj"));
                    binding.tabPanel.villageTghlText.setText(basicInfo.getString("villageTghl"));
                    binding.tabPanel.villageLgmjText.setText(basicInfo.getString("villageLgmj"));
                    binding.tabPanel.villageMcdText.setText(basicInfo.getString("villageMcd"));
                    binding.tabPanel.villageSyText.setText(basicInfo.getString("villageSy"));
                    binding.tabPanel.animalText.setText(basicInfo.getString("animal"));
                    binding.tabPanel.villageHmhText.setText(basicInfo.getString("villageHmh"));
                    binding.tabPanel.villageSmhText.setText(basicInfo.getString("villageSmh"));
                    binding.tabPanel.villageSlfglText.setText(basicInfo.getString("villageSlfgl"));
                    binding.tabPanel.villageTghcText.setText(basicInfo.getString("villageTghc"));
                    binding.tabPanel.villageLsgnqText.setText(basicInfo.getString("villageLsgnq"));
                    binding.tabPanel.villageHpdText.setText(basicInfo.getString("villageHpd"));
                    binding.tabPanel.villagePydText.setText(basicInfo.getString("villagePyd"));
                    binding.tabPanel.villageSjdText.setText(basicInfo.getString("villageSjd"));

                    // A wide viewport together with overview mode makes the WebView lay the page
                    // out wide and then zoom out until it fits the view's width.
                    binding.footerPanel.infoWebView.getSettings().setUseWideViewPort(true);
                    binding.footerPanel.infoWebView.getSettings().setLoadWithOverviewMode(true);
                    binding.footerPanel.infoWebView.setWebViewClient(new WebViewClient());//解决手机上弹出默认浏览器问题
                    // The text is wrapped in a div with a fixed 40px font size before
                    // fitImagesToWidth adjusts its img tags.
                    String html = "<div style = 'font-size:40px'>" + basicInfo.getString("villageInformation") + "</div>";
                    Log.e("html","====" + html);
                    // A null base URL makes the page load as about:blank, so only absolute image
                    // URLs inside the HTML can resolve.
                    binding.footerPanel.infoWebView.loadDataWithBaseURL(null, fitImagesToWidth(html), "text/html", "UTF-8", null);

                    // Called only after every key above was read and the WebView load was started.
                    showContent();
                } catch (JSONException e) {
                    // Parse failures are only printed. The user sees no message, and nothing here
                    // retries.
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * 人口信息
     */
    private void loadHouseInfo() {
        // Observes population data, which arrives as a JSON array. Only its first object is read;
        // any further elements are ignored.
        viewModel.getPopulationInfo().observe(this, data -> {
            if (!StringUtils.isEmptyOrNull(data)) {
                try {
                    JSONArray jsonarr = new JSONArray(data);
                    // An empty array makes getJSONObject(0) throw, which is caught below, so no
                    // sidePanel field is updated.
                    JSONObject jsonobj = jsonarr.getJSONObject(0);
                    binding.sidePanel.huAllText.setText(jsonobj.getString("huAll"));
                    binding.sidePanel.huFyText.setText(jsonobj.getString("huFy"));
                    binding.sidePanel.huKyText.setText(jsonobj.getString("huKy"));
                    binding.sidePanel.huJchText.setText(jsonobj.getString("huJch"));
                    binding.sidePanel.huJchByText.setText(jsonobj.getString("huJchBy"));
                    binding.sidePanel.huJchTpText.setText(jsonobj.getString("huJchTp"));
                    binding.sidePanel.huJchYzText.setText(jsonobj.getString("huJchYz"));
                    // This key is huDD with two capital letters. JSON keys are case-sensitive, so
                    // the incoming field must match it exactly.
                    binding.sidePanel.huDdText.setText(jsonobj.getString("huDD"));
                    binding.sidePanel.huYtpText.setText(jsonobj.getString("huYtp"));
                    binding.sidePanel.huDbText.setText(jsonobj.getString("huDb"));
                    binding.sidePanel.huTkgyText.setText(jsonobj.getString("huTkgy"));
                    binding.sidePanel.huYtpDbText.setText(jsonobj.getString("huYtpDb"));
                    binding.sidePanel.huYtpTkgyText.setText(jsonobj.getString("huYtpTkgy"));

                    binding.sidePanel.personAllText.setText(jsonobj.getString("personAll"));
                    binding.sidePanel.personYtpText.setText(jsonobj.getString("personYtp"));
                    binding.sidePanel.personDbText.setText(jsonobj.getString("personDb"));
                    binding.sidePanel.personTkgyText.setText(jsonobj.getString("personTkgy"));
                    binding.sidePanel.personSsmzText.setText(jsonobj.getString("personSsmz"));
                    binding.sidePanel.personNxText.setText(jsonobj.getString("personNx"));
                    binding.sidePanel.personCjText.setText(jsonobj.getString("personCj"));
                    binding.sidePanel.personYtpDbText.setText(jsonobj.getString("personYtpDb"));
                    binding.sidePanel.personYtpTkgyText.setText(jsonobj.getString("personYtpTkgy"));
                    binding.sidePanel.personLdlText.setText(jsonobj.getString("personLdl"));
                    binding.sidePanel.personZwwgText.setText(jsonobj.getString("personZwwg"));
                    binding.sidePanel.personYtpLdlText.setText(jsonobj.getString("personYtpLdl"));

                    binding.sidePanel.exitFamilystartText.setText(jsonobj.getString("exitFamilystart"));
                    binding.sidePanel.collageOfficialText.setText(jsonobj.getString("collageOfficial"));
                    binding.sidePanel.personZgdyText.setText(jsonobj.getString("personZgdy"));
                    binding.sidePanel.personYtpZgdyText.setText(jsonobj.getString("personYtpZgdy"));
                    binding.sidePanel.alwaysLiveText.setText(jsonobj.getString("alwaysLive"));
                    binding.sidePanel.personXqzxText.setText(jsonobj.getString("personXqzx"));
                    binding.sidePanel.personXletText.setText(jsonobj.getString("personXlet"));
                    binding.sidePanel.notworkFamilyText.setText(jsonobj.getString("notworkFamily"));
                    binding.sidePanel.notstartFamilyText.setText(jsonobj.getString("notstartFamily"));
                    binding.sidePanel.startrichPeopleText.setText(jsonobj.getString("startrichPeople"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 村集体经济发展
     */
    private void loadIncomeInfo() {
        // Observes development-status data. It has the same shape as the population data: a JSON
        // array whose first object supplies every headerPanel field.
        viewModel.getDevelopmentStatus().observe(this, data -> {
            if (!StringUtils.isEmptyOrNull(data)) {
                try {
                    JSONArray jsonarr = new JSONArray(data);
                    JSONObject jsonobj = jsonarr.getJSONObject(0);
                    binding.headerPanel.srPureincomeText.setText(jsonobj.getString("srPureincome"));
                    binding.headerPanel.srAllincomeText.setText(jsonobj.getString("srAllincome"));
                    binding.headerPanel.srDitrincomeText.setText(jsonobj.getString("srDitrincome"));
                    binding.headerPanel.srPerrateText.setText(jsonobj.getString("srPerrate"));
                    binding.headerPanel.srAllinputText.setText(jsonobj.getString("srAllinput"));
                    binding.headerPanel.bzCxyldbText.setText(jsonobj.getString("bzCxyldb"));
                    binding.headerPanel.bzCzylText.setText(jsonobj.getString("bzCzyl"));
                    binding.headerPanel.bzYljzText.setText(jsonobj.getString("bzYljz"));
                    binding.headerPanel.bzCxylText.setText(jsonobj.getString("bzCxyl"));
                    binding.headerPanel.bzYlfgfwText.setText(jsonobj.getString("bzYlfgfw"));
                    binding.headerPanel.bzCzylbxText.setText(jsonobj.getString("bzCzylbx"));
                    binding.headerPanel.dluXzwtllcText.setText(jsonobj.getString("dluXzwtllc"));
                    binding.headerPanel.dluZrwtlgsText.setText(jsonobj.getString("dluZrwtlgs"));
                    // A flag field shows 是 only when its value reads as the string "1"; a numeric
                    // 1 also counts, because getString converts it to "1". Values such as "0",
                    // "2", "true" or an empty string all show 否, and an absent key still throws.
                    if ("1".equals(jsonobj.getString("dluKybc"))) {
                        binding.headerPanel.dluKybcText.setText("是");
                    } else binding.headerPanel.dluKybcText.setText("否");
                    binding.headerPanel.dluZrcwtllcText.setText(jsonobj.getString("dluZrcwtllc"));
                    if ("1".equals(jsonobj.getString("dluYhl"))) {
                        binding.headerPanel.dluYhlText.setText("是");
                    } else binding.headerPanel.dluYhlText.setText("否");
                    binding.headerPanel.dluGlzrcText.setText(jsonobj.getString("dluGlzrc"));

                    binding.headerPanel.ysWyshsText.setText(jsonobj.getString("ysWyshs"));
                    binding.headerPanel.ysWysrsText.setText(jsonobj.getString("ysWysrs"));
                    binding.headerPanel.ysYshsText.setText(jsonobj.getString("ysYshs"));

                    // The same 是/否 mapping is written out separately for each flag field, so a new
                    // flag needs its own if/else.
                    if ("1".equals(jsonobj.getString("dliDld"))) {
                        binding.headerPanel.dliDldText.setText("是");
                    } else binding.headerPanel.dliDldText.setText("否");

                    if ("1".equals(jsonobj.getString("dliShyd"))) {
                        binding.headerPanel.dliShydText.setText("是");
                    } else binding.headerPanel.dliShydText.setText("否");
                    binding.headerPanel.dliZrcshydText.setText(jsonobj.getString("dliZrcshyd"));
                    binding.headerPanel.dliZrcdldText.setText(jsonobj.getString("dliZrcdld"));
                    binding.headerPanel.dliShydhsText.setText(jsonobj.getString("dliShydhs"));
                    binding.headerPanel.dliDldhsText.setText(jsonobj.getString("dliDldhs"));

                    binding.headerPanel.zfZyzfhsText.setText(jsonobj.getString("zfZyzfhs"));
                    binding.headerPanel.zfWyzfhsText.setText(jsonobj.getString("zfWyzfhs"));
                    binding.headerPanel.zfWfhsText.setText(jsonobj.getString("zfWfhs"));
                    binding.headerPanel.zfWfgzhsText.setText(jsonobj.getString("zfWfgzhs"));
                    binding.headerPanel.bqYdfphsText.setText(jsonobj.getString("bqYdfphs"));
                    binding.headerPanel.bqYdfpsrText.setText(jsonobj.getString("bqYdfpsr"));
                    binding.headerPanel.bqYlshsText.setText(jsonobj.getString("bqYlshs"));
                    binding.headerPanel.bqBzhsText.setText(jsonobj.getString("bqBzhs"));
                    binding.headerPanel.bqBzrsText.setText(jsonobj.getString("bqBzrs"));
                    binding.headerPanel.bqSthsText.setText(jsonobj.getString("bqSths"));
                    binding.headerPanel.bqStrsText.setText(jsonobj.getString("bqStrs"));

                    binding.headerPanel.cyHzzzText.setText(jsonobj.getString("cyHzzz"));
                    binding.headerPanel.cyLtqyText.setText(jsonobj.getString("cyLtqy"));
                    binding.headerPanel.cyJtncText.setText(jsonobj.getString("cyJtnc"));
                    binding.headerPanel.cyNyyqText.setText(jsonobj.getString("cyNyyq"));
                    binding.headerPanel.cySqgcText.setText(jsonobj.getString("cySqgc"));
                    binding.headerPanel.cyHzzzhsText.setText(jsonobj.getString("cyHzzzhs"));
                    binding.headerPanel.cyQnxedkText.setText(jsonobj.getString("cyQnxedk"));
                    binding.headerPanel.cyFnxedbText.setText(jsonobj.getString("cyFnxedb"));
                    binding.headerPanel.cyCjrdkText.setText(jsonobj.getString("cyCjrdk"));
                    binding.headerPanel.cyNyzjtrText.setText(jsonobj.getString("cyNyzjtr"));

                    if ("1".equals(jsonobj.getString("lyXcly"))) {
                        binding.headerPanel.lyXclyText.setText("是");
                    } else binding.headerPanel.lyXclyText.setText("否");
                    binding.headerPanel.lyCysrText.setText(jsonobj.getString("lyCysr"));
                    binding.headerPanel.lyJdrsText.setText(jsonobj.getString("lyJdrs"));
                    binding.headerPanel.lyZsrText.setText(jsonobj.getString("lyZsr"));
                    binding.headerPanel.lyJyhsText.setText(jsonobj.getString("lyJyhs"));
                    binding.headerPanel.lyJypjsrText.setText(jsonobj.getString("lyJypjsr"));
                    binding.headerPanel.lyNjlhsText.setText(jsonobj.getString("lyNjlhs"));

                    binding.headerPanel.wsWssgsText.setText(jsonobj.getString("wsWssgs"));
                    binding.headerPanel.wsWscsgsText.setText(jsonobj.getString("wsWscsgs"));
                    binding.headerPanel.wsWssmjText.setText(jsonobj.getString("wsWssmj"));
                    binding.headerPanel.wsZyysText.setText(jsonobj.getString("wsZyys"));
                    binding.headerPanel.wsLjdfgsText.setText(jsonobj.getString("wsLjdfgs"));

                    if ("1".equals(jsonobj.getString("wsZds"))) {
                        binding.headerPanel.wsZdsText.setText("是");
                    } else binding.headerPanel.wsZdsText.setText("否");
                    binding.headerPanel.wsXcysText.setText(jsonobj.getString("wsXcys"));

                    binding.headerPanel.whTssgsText.setText(jsonobj.getString("whTssgs"));
                    binding.headerPanel.whTgbdshsText.setText(jsonobj.getString("whTgbdshs"));
                    binding.headerPanel.whTgbdszrcsText.setText(jsonobj.getString("whTgbdszrcs"));

                    binding.headerPanel.xxTkdhsText.setText(jsonobj.getString("xxTkdhs"));
                    binding.headerPanel.xxSjswhsText.setText(jsonobj.getString("xxSjswhs"));
                    if ("1".equals(jsonobj.getString("xxGxkd"))) {
                        binding.headerPanel.xxGxkdText.setText("是");
                    } else binding.headerPanel.xxGxkdText.setText("否");
                    binding.headerPanel.xxZrckdText.setText(jsonobj.getString("xxZrckd"));
                    binding.headerPanel.xxXxyText.setText(jsonobj.getString("xxXxy"));
                    binding.headerPanel.xxKdcxxText.setText(jsonobj.getString("xxKdcxx"));

                    binding.headerPanel.ylWsgzldlrsText.setText(jsonobj.getString("ylWsgzldlrs"));
                    binding.headerPanel.ylDncjrsText.setText(jsonobj.getString("ylDncjrs"));
                    binding.headerPanel.ylWsdxldlrsText.setText(jsonobj.getString("ylWsdxldlrs"));
                    binding.headerPanel.xeHsText.setText(jsonobj.getString("xeHs"));
                    binding.headerPanel.xeFfzeText.setText(jsonobj.getString("xeFfze"));
                    binding.headerPanel.xeDndkhsText.setText(jsonobj.getString("xeDndkhs"));
                    binding.headerPanel.xeDndkjeText.setText(jsonobj.getString("xeDndkje"));
                    binding.headerPanel.xeDqdkjeText.setText(jsonobj.getString("xeDqdkje"));
                    binding.headerPanel.xeDqhsjeText.setText(jsonobj.getString("xeDqhsje"));
                    binding.headerPanel.xeNmdkjeText.setText(jsonobj.getString("xeNmdkje"));
                    binding.headerPanel.xeYqwhkhsText.setText(jsonobj.getString("xeYqwhkhs"));
                    binding.headerPanel.xeZylgText.setText(jsonobj.getString("xeZylg"));
                    binding.headerPanel.xeYzText.setText(jsonobj.getString("xeYz"));
                    binding.headerPanel.xeJgText.setText(jsonobj.getString("xeJg"));
                    binding.headerPanel.xeFwysText.setText(jsonobj.getString("xeFwys"));
                    binding.headerPanel.xeQtText.setText(jsonobj.getString("xeQt"));
                    binding.headerPanel.hzZjgmText.setText(jsonobj.getString("hzZjgm"));
                    binding.headerPanel.hzXhslText.setText(jsonobj.getString("hzXhsl"));
                    binding.headerPanel.hzCjhsText.setText(jsonobj.getString("hzCjhs"));
                    binding.headerPanel.hzJkhsText.setText(jsonobj.getString("hzJkhs"));
                    binding.headerPanel.hzDnjkhsText.setText(jsonobj.getString("hzDnjkhs"));
                    binding.headerPanel.hzLjjkrsText.setText(jsonobj.getString("hzLjjkrs"));
                    binding.headerPanel.hzDnjkrsText.setText(jsonobj.getString("hzDnjkrs"));
                    binding.headerPanel.hzLjffjkText.setText(jsonobj.getString("hzLjffjk"));
                    binding.headerPanel.hzDnffjkText.setText(jsonobj.getString("hzDnffjk"));
                    binding.headerPanel.hzLjhkText.setText(jsonobj.getString("hzLjhk"));
                    // Fields are assigned in key order with no fallback. A key missing near the
                    // end still leaves all earlier headerPanel fields updated.
                    binding.headerPanel.hzDnhkText.setText(jsonobj.getString("hzDnhk"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * 产业资源
     */
    private void loadLandInfo() {
        // Observes industry-resource data, a single JSON object rather than an array. It fills the
        // formPanel text fields and rebuilds the photo grid from its fileList.
        viewModel.getIndustryResources().observe(this, data -> {
            if (!StringUtils.isEmptyOrNull(data)) {
                // Both lists are cleared before parsing, so a new delivery replaces the old photos
                // instead of adding to them.
                photoList.clear();
                imgUrls.clear();
                try {
                    JSONObject industryResources = new JSONObject(data);
                    binding.formPanel.jsydmjText.setText(industryResources.getString("jsydmj"));
                    binding.formPanel.gbzntmjText.setText(industryResources.getString("gbzntmj"));
                    binding.formPanel.htianmjText.setText(industryResources.getString("htianmj"));
                    binding.formPanel.hsmjText.setText(industryResources.getString("hsmj"));
                    binding.formPanel.hgmjText.setText(industryResources.getString("hgmj"));
                    binding.formPanel.htanmjText.setText(industryResources.getString("htanmj"));
                    binding.formPanel.symjText.setText(industryResources.getString("symj"));
                    binding.formPanel.hlText.setText(industryResources.getString("hl"));
                    binding.formPanel.hbmjText.setText(industryResources.getString("hbmj"));
                    binding.formPanel.skmjText.setText(industryResources.getString("skmj"));
                    binding.formPanel.hdText.setText(industryResources.getString("hd"));
                    binding.formPanel.tdzcText.setText(industryResources.getString("tdzc"));
                    binding.formPanel.lyzcText.setText(industryResources.getString("lyzc"));
                    binding.formPanel.zjhcztrText.setText(industryResources.getString("zjhcztr"));
                    binding.formPanel.zccylxText.setText(industryResources.getString("zccylx"));
                    binding.formPanel.dnsyText.setText(industryResources.getString("dnsy"));
                    binding.formPanel.fhText.setText(industryResources.getString("fh"));
                    binding.formPanel.gdzcPText.setText(industryResources.getString("gdzc_p"));
                    binding.formPanel.gdzcWText.setText(industryResources.getString("gdzc_w"));
                    binding.formPanel.zyxzcPText.setText(industryResources.getString("zyxzc_p"));
                    binding.formPanel.zyxzcWText.setText(industryResources.getString("zyxzc_w"));
                    binding.formPanel.jyxzcPText.setText(industryResources.getString("jyxzc_p"));
                    binding.formPanel.jyxzcWText.setText(industryResources.getString("jyxzc_w"));

                    // getJSONArray throws if fileList is missing or is not an array. An empty
                    // array leaves both lists empty, and the grid then shows no cells.
                    JSONArray jsonArray = industryResources.getJSONArray("fileList");
                    // Each element must contain both fileUrl and fileName, or getString throws and
                    // the loop stops at that element.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemObject = jsonArray.getJSONObject(i);
                        ItemModel model = new ItemModel();
                        // The stored URL is UrlConfig.baseUrl followed by fileUrl exactly as
                        // given, with no separator added between them.
                        model.setUrl(UrlConfig.baseUrl + itemObject.getString("fileUrl"));
                        String filename=itemObject.getString("fileName");
                        // The name is cut at the first dot, not the last. For example,
                        // "photo.v2.jpg" becomes "photo", "barn" has no dot and stays "barn", and
                        // ".jpg" becomes an empty name.
                        int index=filename.indexOf(".");
                        // strip the extension, if there is one
                        String name=index >= 0 ? filename.substring(0,index) : filename;
                        model.setName(name);
                        // Added in the same iteration as its model, so imgUrls and photoList stay
                        // index-aligned for the click handler.
                        imgUrls.add(UrlConfig.baseUrl + itemObject.getString("fileUrl"));
                        photoList.add(model);
                    }
                    // The adapter is refreshed once after the loop rather than once per item.
                    photoAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Parses the HTML with Jsoup, sets width 100% and height auto on every img element so images
     * scale to the WebView width, and returns the serialized document. Input with no img tags
     * comes back unchanged apart from the document wrapper.
     */
    public String fitImagesToWidth(String reStr) {
        // Jsoup.parse treats the input as a body fragment and wraps it in html, head and body
        // elements.
        Element doc = Jsoup.parse(reStr);
        for (Element element : doc.select("img")) {
            // attr overwrites any width or height the tag already had. For example, <img
            // src="a.png" width="800"> ends up with width="100%" height="auto".
            element.attr("width", "100%");
            element.attr("height", "auto");
        }
        // Returns the full document, wrapper elements included, not just the original fragment.
        return doc.toString();
    }
}
