/*
 * Collects a hardship declaration from a form and posts it through FarmerViewModel. The user picks
 * a location level by level in a picker that reloads itself with each chosen code. The user also
 * ticks risk categories in two grids loaded from fxlx.json, types or records two descriptions, and
 * attaches up to six photos. On submit, the click handler checks the fields in a fixed order, then
 * calls submitDeclare directly or, when photos or recordings exist, starts their uploads under one
 * random code and hands that code to submitDeclare. Form values live in activity fields shared by
 * the listeners and the submit path, and two MediaPlayers play the recordings one at a time.
 */
package xa.telecom.revitalizationt.farmer.makers;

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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.ui.adapter.FxlxListAdapter;
import app.ui.adapter.FxlxMultipleAdapter;
import app.ui.base.BaseActivity;
import app.databinding.FormBinding;
import app.model.Category;
import app.model.ItemModel;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import xa.telecom.revitalizationt.R;
import pub.devrel.easypermissions.h.DeclareSuccessActivity;
import xa.telecom.revitalizationt.utils.AssetJsonUtils;
import xa.telecom.revitalizationt.utils.DialogUtils;
import xa.telecom.revitalizationt.utils.EditTextFilters;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;
import xa.telecom.revitalizationt.view.audio.AudioRecorderButton;
import xa.telecom.revitalizationt.view.bag.BGAPhotoPickerActivity;
import xa.telecom.revitalizationt.view.bag.BGAPhotoPickerPreviewActivity;
import xa.telecom.revitalizationt.view.bag.BGASortableNinePhotoLayout;

/**
 * Implements the photo layout's Delegate, so add, click, delete and reorder events on the photo
 * grid come back to the callbacks further down.
 */
public class MakersDeclareActivity extends BaseActivity<FarmerViewModel, FormBinding> implements BGASortableNinePhotoLayout.Delegate {

    /**
     * Rebuilt on every region load; the cancel and next buttons and onOptionsSelect all act on the
     * most recently built picker.
     */
    private OptionsPickerView optionsPicker;
    /**
     * Shared by region loading and submission; the submit click shows it, and submitDeclare's
     * observer dismisses it when the response arrives.
     */
    private Dialog loadingDialog;
    private List<Category> categories;
    private List<Category.Detail> subCategories;
    /**
     * Adapters for the two grids filled in initLists; their toggleItem calls flip the selection
     * flags that the click listeners read back.
     */
    private FxlxMultipleAdapter categoryAdapter;
    private FxlxListAdapter subCategoryAdapter;

    /**
     * Stays null until the first recording of that field finishes; onRecordFinished replaces it
     * with each new recording.
     */
    private MediaPlayer qksmPlayer, knsqPlayer;
    private AnimationDrawable qksmAnimation;
    private AnimationDrawable knsqAnimation;
    /**
     * Names of the selected top-level categories, added and removed in click order.
     */
    private List<String> riskCategoryIds = new ArrayList<>();
    /**
     * Keys of the checked sub items, plus the marker "1" while at least one sub item is checked.
     */
    private List<String> riskSubCategoryIds = new ArrayList<>();
    /**
     * Region names and codes come from the last picker selection; the name, card, phone and the
     * two texts are copied from the edit fields only when submit is pressed.
     */
    private String provinceName = "", cityName = "", countyName = "", townName = "", villageName = "", poorName = "", poorCardId = "", phone = "", knsqText = "", qksmText = "", regionCode01 = "", regionCode02 = "", regionCode03 = "", regionCode04 = "", regionCode05 = "";
    /**
     * Paths of the latest recordings; an empty path means no recording for that field, both for
     * validation and for upload.
     */
    private String qksmAudioPath = "", knsqAudioPath = "";

    /**
     * Last EditText seen by isTouchOutsideEditText, kept so its focus can be cleared when the
     * keyboard is hidden.
     */
    private EditText currentEditText = null;

    /**
     * Loads the children of regionsCode and shows them in a one-column picker; picking an entry
     * calls this again with the entry's code, so the user drills down one level per pick until a
     * load returns nothing.
     */
    private void loadRegions(String regionsCode) {
        loadingDialog = DialogUtils.showLoading(this, "正在拼命加载，请稍候", true);
        // Filled in the same order as itemModels, so the picker's option1 index points at the
        // matching model.
        final List<String> names = new ArrayList<>();
        viewModel.loadRegions(regionsCode).observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> itemModels) {
                // An empty result ends the drill-down: only the loading dialog is closed, and the
                // previous selection stays as the final location.
                if (itemModels.size() == 0) {
                    loadingDialog.dismiss();
                } else {
                    for (int i = 0; i < itemModels.size(); i++) {
                        names.add(itemModels.get(i).getName());
                    }
                    loadingDialog.dismiss();
                    OptionsPickerBuilder builder = new OptionsPickerBuilder(MakersDeclareActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int option1, int option2, int option3, View v) {
                            // Each check overwrites the text with a longer concatenation, so the
                            // last non-empty level among city, county, town, village and hamlet
                            // decides what is shown; for example, with the village set and the
                            // hamlet empty, the text ends with the village name.
                            if (!StringUtils.isEmptyOrNull(itemModels.get(option1).getCity())) {
                                String address = itemModels.get(option1).getProvince() + itemModels.get(option1).getCity();
                                binding.mVillageText.setText(address);
                            }
                            if (!StringUtils.isEmptyOrNull(itemModels.get(option1).getCounty())) {
                                String address = itemModels.get(option1).getProvince() + itemModels.get(option1).getCity() + itemModels.get(option1).getCounty();
                                binding.mVillageText.setText(address);
                            }
                            if (!StringUtils.isEmptyOrNull(itemModels.get(option1).getTown())) {
                                String address = itemModels.get(option1).getProvince() + itemModels.get(option1).getCity() + itemModels.get(option1).getCounty() + itemModels.get(option1).getTown();
                                binding.mVillageText.setText(address);
                            }
                            if (!StringUtils.isEmptyOrNull(itemModels.get(option1).getVillage())) {
                                String address = itemModels.get(option1).getProvince() + itemModels.get(option1).getCity() + itemModels.get(option1).getCounty() + itemModels.get(option1).getTown() + itemModels.get(option1).getVillage();
                                binding.mVillageText.setText(address);
                            }
                            if (!StringUtils.isEmptyOrNull(itemModels.get(option1).getHamlet())) {
                                String address = itemModels.get(option1).getProvince() + itemModels.get(option1).getCity() + itemModels.get(option1).getCounty() + itemModels.get(option1).getTown() + itemModels.get(option1).getVillage() + itemModels.get(option1).getHamlet();
                                binding.mVillageText.setText(address);
                            }
                            binding.mVillageText.setTextColor(Color.parseColor("#333333"));
                            optionsPicker.dismiss();
                            // Requests the level below the chosen entry; the fields set below
                            // record this entry, so whichever entry was picked last supplies the
                            // submitted names and codes.
                            loadRegions(itemModels.get(option1).getCode());
                            provinceName = itemModels.get(option1).getProvince();
                            cityName = itemModels.get(option1).getCity();
                            countyName = itemModels.get(option1).getCounty();
                            townName = itemModels.get(option1).getTown();
                            villageName = itemModels.get(option1).getVillage();
                            // regionCode05 stays empty until a selection supplies it, and the
                            // submit handler refuses to submit while it is empty.
                            regionCode01 = itemModels.get(option1).getRegionCode01();
                            regionCode02 = itemModels.get(option1).getRegionCode02();
                            regionCode03 = itemModels.get(option1).getRegionCode03();
                            regionCode04 = itemModels.get(option1).getRegionCode04();
                            regionCode05 = itemModels.get(option1).getRegionCode05();
                            Log.e("regionCode05", "====" + regionCode05);
                        }
                    });
                    // Attaches the picker to the page's root layout instead of the default decor
                    // view.
                    builder.setDecorView(binding.mRootRelative);
                    builder.setDividerColor(Color.parseColor("#F1F1F1"));
                    builder.setTextColorCenter(Color.parseColor("#0C0C0C"));
                    builder.setContentTextSize(15);
                    builder.setLineSpacingMultiplier(3.0F);
                    // Replaces the picker's title bar; next calls returnData, which fires
                    // onOptionsSelect with the current wheel position.
                    builder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView cancel = v.findViewById(R.id.select_option_cancel);
                            final TextView next = v.findViewById(R.id.select_option_next);
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    optionsPicker.dismiss();
                                }
                            });
                            next.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    optionsPicker.returnData();
                                    optionsPicker.dismiss();
                                }
                            });
                        }
                    });
                    // Built only after names is filled, since setPicker takes the finished list.
                    optionsPicker = builder.build();
                    optionsPicker.setPicker(names);
                    optionsPicker.show();
                }
            }
        });
    }

    /**
     * 提交申报
     */
    private void submitDeclare(String imgCode){
        // Builds the request from the activity fields; the submit handler has already shown
        // loadingDialog before this runs.
        Map<String, String> params = new HashMap<>();
        params.put("region01", provinceName);
        params.put("region02", cityName);
        params.put("region03", countyName);
        params.put("region04", townName);
        params.put("region05", villageName);
        params.put("regionCode01", regionCode01);
        params.put("regionCode02", regionCode02);
        params.put("regionCode03", regionCode03);
        params.put("regionCode04", regionCode04);
        params.put("regionCode05", regionCode05);
        params.put("poorName", poorName);
        params.put("poorCardId", poorCardId);
        params.put("phone", phone);

        // Removes duplicate sub keys; because a HashSet is used, the submitted order of sub keys
        // follows the set's iteration, not click order.
        Set<String> uniqueIds = new HashSet<>(riskSubCategoryIds);
        riskSubCategoryIds.clear();
        riskSubCategoryIds.addAll(uniqueIds);

        // ArrayList.toString gives "[a, b]"; the substring drops the brackets and replace removes
        // the spaces, so ["2", "5"] becomes "2,5" and an empty list "[]" becomes "".
        String risk = riskCategoryIds.toString().substring(1, riskCategoryIds.toString().length() - 1).replace(" ", "");
        String subRisk = riskSubCategoryIds.toString().substring(1, riskSubCategoryIds.toString().length() - 1).replace(" ", "");
        // The four branches join the two strings without a stray comma, e.g. risk "2,5" and
        // subRisk "7,1" give riskLx "2,5,7,1", while an empty side leaves only the other.
        if (riskCategoryIds.size() > 0 && riskSubCategoryIds.size() > 0) {
            risk = risk + "," + subRisk;
            params.put("riskLx", risk);
        } else if (riskCategoryIds.size() == 0 && riskSubCategoryIds.size() > 0) {
            params.put("riskLx", subRisk);
        } else if (riskCategoryIds.size() > 0 && riskSubCategoryIds.size() == 0) {
            params.put("riskLx", risk);
        } else if (riskCategoryIds.size() == 0 && riskSubCategoryIds.size() == 0) {
            params.put("riskLx", "");
        }
        // additionalPictures is sent only when an upload code exists; submitDeclare("") from the
        // no-attachment path leaves it out.
        if (!StringUtils.isEmptyOrNull(imgCode)) {
            params.put("additionalPictures", imgCode);
        }
        params.put("knsq", knsqText);
        params.put("qksm", qksmText);
        Log.e("map", "=====" + params.toString());

        // A non-empty response opens the success screen with that text as "content" and closes
        // this form; an empty one only closes the dialog, leaving the form filled for another try.
        viewModel.postDeclare(params).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                loadingDialog.dismiss();
                if (!StringUtils.isEmptyOrNull(s)) {
                    Intent intent = new Intent(MakersDeclareActivity.this, DeclareSuccessActivity.class);
                    intent.putExtra("content", s);
                    startActivity(intent);
                    MakersDeclareActivity.this.finish();
                }
            }
        });
    }

    /**
     * 申报附件上传
     */
    private void uploadImages(){
        // One random UUID is passed to every upload and then to submitDeclare as
        // additionalPictures; type "1" is used for photos, "3" for the qksm recording and "4" for
        // the knsq recording.
        final String uploadCode = UUID.randomUUID().toString();
        if (binding.mPhotoLayout.getData().size() > 0){
            // Each photo path in the grid is uploaded as its own request.
            for (int i = 0; i < binding.mPhotoLayout.getData().size(); i++){
                viewModel.uploadFile(binding.mPhotoLayout.getData().get(i), uploadCode, "1").observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // The upload result is read but not acted on.
                        StringUtils.isEmptyOrNull(s);
                    }
                });
            }
        }
        if (!StringUtils.isEmptyOrNull(qksmAudioPath)){
            viewModel.uploadFile(qksmAudioPath, uploadCode, "3").observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    StringUtils.isEmptyOrNull(s);
                }
            });
        }
        if (!StringUtils.isEmptyOrNull(knsqAudioPath)){
            viewModel.uploadFile(knsqAudioPath, uploadCode, "4").observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    StringUtils.isEmptyOrNull(s);
                }
            });
        }
        // Runs in the same pass, right after the upload calls are issued, with the shared code.
        submitDeclare(uploadCode);
    }

    /**
     * One listener for all clickable form views, branching on the view id.
     */
    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.makers_declare_ll_village:
                    // Starts the location drill-down from a fixed root code.
                    loadRegions("611000000000");
                    break;
                // Hides the recording row and clears its path; the player itself is kept until the
                // next recording replaces it or the activity is destroyed.
                case R.id.makers_declare_qksm_img_close:
                    binding.mQksmAudioLayout.setVisibility(View.GONE);
                    qksmAudioPath = "";
                    break;
                case R.id.makers_declare_knsq_img_close:
                    binding.mKnsqAudioLayout.setVisibility(View.GONE);
                    knsqAudioPath = "";
                    break;
                case R.id.makers_declare_qksm_play:
                    // Setting the animation background on every click gives getBackground a fresh
                    // AnimationDrawable, since the completion listener swaps the background back
                    // to v_anim5.
                    binding.mQksmRecorderAnim.setBackgroundResource(R.drawable.play_anim);
                    qksmAnimation = (AnimationDrawable) binding.mQksmRecorderAnim.getBackground();
                    if (!qksmPlayer.isPlaying()) {
                        // Pauses the other player first, so only one recording plays at a time.
                        if (knsqPlayer != null && knsqPlayer.isPlaying()) {
                            knsqPlayer.pause();
                            knsqAnimation.stop();
                        }
                        qksmPlayer.start();
                        qksmAnimation.start();
                    } else {
                        qksmPlayer.pause();
                        qksmAnimation.stop();
                    }
                    break;
                case R.id.makers_declare_knsq_play:
                    // Same toggle as qksm, with the roles of the two players swapped.
                    binding.mKnsqRecorderAnim.setBackgroundResource(R.drawable.play_anim);
                    knsqAnimation = (AnimationDrawable) binding.mKnsqRecorderAnim.getBackground();
                    if (!knsqPlayer.isPlaying()) {
                        if (qksmPlayer != null && qksmPlayer.isPlaying()) {
                            qksmPlayer.pause();
                            qksmAnimation.stop();
                        }
                        knsqPlayer.start();
                        knsqAnimation.start();
                    } else {
                        knsqPlayer.pause();
                        knsqAnimation.stop();
                    }
                    break;
                // Checks run in order: name, phone of exactly 11 characters, card number of
                // exactly 18, qksm text or recording, knsq text or recording, then a location down
                // to regionCode05; the first failure shows a toast and stops, e.g. a 10-digit
                // phone never reaches the card check.
                case R.id.makers_declare_tvsumbit:
                    poorName = binding.mNameEdit.getText().toString();
                    if (StringUtils.isEmptyOrNull(poorName)) {
                        ToastUtils.showToast("请输入户主姓名");
                    } else {

                        phone = binding.mPhoneEdit.getText().toString();
                        if (StringUtils.isEmptyOrNull(phone)) {
                            ToastUtils.showToast("手机号不能为空");
                        } else if (phone.length() != 11) {
                            ToastUtils.showToast("手机号位数错误或非法字符，请核实");
                        } else {

                            poorCardId = binding.mCardEdit.getText().toString();
                            if (StringUtils.isEmptyOrNull(poorCardId)) {
                                ToastUtils.showToast("证件号码错误，请核实");
                            } else if (poorCardId.length() != 18) {
                                ToastUtils.showToast("证件号码错误，请核实");
                            } else {
                                qksmText = binding.mQksmEdit.getText().toString();
                                // Either typed text or a recording satisfies this field; knsq
                                // below follows the same rule.
                                if (StringUtils.isEmptyOrNull(qksmText) && StringUtils.isEmptyOrNull(qksmAudioPath)) {
                                    ToastUtils.showToast("情况说明不能为空");
                                } else {
                                    knsqText = binding.mKnsqEdit.getText().toString();
                                    if (StringUtils.isEmptyOrNull(knsqText) && StringUtils.isEmptyOrNull(knsqAudioPath)) {
                                        ToastUtils.showToast("困难诉求不能为空");
                                    } else {
                                        if (!StringUtils.isEmptyOrNull(regionCode05)) {
                                            loadingDialog = DialogUtils.showLoading(MakersDeclareActivity.this, "正在拼命加载，请稍候", true);
                                            // With no recordings and no photos there is nothing to
                                            // upload, so the declaration is sent at once with an
                                            // empty code.
                                            if (StringUtils.isEmptyOrNull(qksmAudioPath) && StringUtils.isEmptyOrNull(knsqAudioPath)
                                                    && binding.mPhotoLayout.getData().size() == 0) {
                                                submitDeclare("");
                                            } else {
                                                uploadImages();
                                            }
                                        } else {
                                            ToastUtils.showToast("所在地未选择到村，请重新选择");
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 初始化数据
     */
    private void initLists() {
        // Entries named "1" in fxlx.json supply the items of the second grid; every other entry
        // becomes a cell of the first grid.
        categories = new ArrayList<>();
        subCategories = new ArrayList<>();
        String text = AssetJsonUtils.readAssetFile(this, "fxlx.json");
        List<Category> category = AssetJsonUtils.parseJsonArray(text, Category.class);
        for (int i = 0; i < category.size(); i++) {
            if ("1".equals(category.get(i).getName())) {
                for (int j = 0; j < category.get(i).getItems().size(); j++) {
                    // Flags are reset so both grids start with nothing ticked, matching the empty
                    // id lists.
                    category.get(i).getItems().get(j).setChecked(false);
                    subCategories.add(category.get(i).getItems().get(j));
                }
            } else {
                category.get(i).setSelected(false);
                categories.add(category.get(i));
            }
        }
        categoryAdapter = new FxlxMultipleAdapter(this, categories);
        binding.mFxlxGrid.setAdapter(categoryAdapter);
        binding.mFxlxGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // toggleItem runs first, so isSelected already reflects the new state when it is
                // read.
                categoryAdapter.toggleItem(position);
                if (categories.get(position).isSelected()) {
                    riskCategoryIds.add(categories.get(position).getName());
                } else {
                    // remove(Object) drops the first matching name, undoing the add from the
                    // earlier click.
                    riskCategoryIds.remove(categories.get(position).getName());
                }
            }
        });

        subCategoryAdapter = new FxlxListAdapter(this, subCategories);
        binding.mZrzhGrid.setAdapter(subCategoryAdapter);
        binding.mZrzhGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same flip-then-read order as the first grid, but on the checked flag and using
                // item keys.
                subCategoryAdapter.toggleItem(position);
                if (subCategories.get(position).isChecked()) {
                    riskSubCategoryIds.add(subCategories.get(position).getKey());
                    // "1" is appended only when no marker is present, so at most one is held. It
                    // marks the parent entry named "1" from fxlx.json.
                    if (!riskSubCategoryIds.contains("1")) {
                        riskSubCategoryIds.add("1");
                    }
                } else {
                    riskSubCategoryIds.remove(subCategories.get(position).getKey());
                    // When the removal leaves one element, it is the marker "1", which is dropped
                    // so an empty selection sends no sub ids.
                    if (riskSubCategoryIds.size() == 1) {
                        riskSubCategoryIds.remove("1");
                    }
                }
            }
        });
    }

    /**
     * RxPermissions emits a single Boolean for the whole group, true only when all four are
     * granted; a denial shows a toast but leaves the form usable.
     */
    private void requestPermissions() {
        com.tbruyelle.rxpermissions2.RxPermissions rxPermission = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        rxPermission.request(
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (!granted) {
                    // At least one permission is denied
                    ToastUtils.showToast("请先获取应用权限");
                }
            }
        });
    }

    /**
     * Wires the form: photo grid limits, click targets, and the recorder callbacks that create the
     * playback players.
     */
    private void initViews() {
        EditTextFilters.applyInputFilters(binding.mNameEdit);
        // Six photos at most; choicePhotoWrapper subtracts the current count from this limit.
        binding.mPhotoLayout.setMaxItemCount(6);
        binding.mPhotoLayout.setEditable(true);
        binding.mPhotoLayout.setSortable(true);
        binding.mPhotoLayout.setPlusEnable(true);
        binding.mPhotoLayout.setDelegate(this);
        binding.mSubmitText.setOnClickListener(clickListener);
        binding.mVillageLayout.setOnClickListener(clickListener);

        binding.mQksmRecorderAnim.setBackgroundResource(R.drawable.v_anim5);
        binding.mQksmRecorderButton.setAudioFinishRecorderListener(new AudioRecorderButton.AudioRecordFinishListener() {
            @Override
            public void onRecordFinished(float seconds, String filePath) {
                // The stored path makes the recording count for validation and upload; the shown
                // length is rounded, so 3.6 seconds reads 4".
                qksmAudioPath = filePath;
                binding.mQksmAudioLayout.setVisibility(View.VISIBLE);
                binding.mQksmTimeText.setText(Math.round(seconds) + "\"");
                // Releases the previous player before making a new one, so each field holds at
                // most one MediaPlayer.
                if (qksmPlayer != null) {
                    qksmPlayer.release();
                }
                qksmPlayer = new MediaPlayer();
                qksmPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                qksmPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Puts back the static image when playback ends, stopping the visible
                        // animation.
                        binding.mQksmRecorderAnim.setBackgroundResource(R.drawable.v_anim5);
                    }
                });
                // prepare is synchronous, so the player is ready for the play click; on
                // IOException it stays unprepared while the path remains set.
                try {
                    qksmPlayer.setDataSource(qksmAudioPath);
                    qksmPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.mQksmPlayLayout.setOnClickListener(clickListener);
        binding.mQksmCloseImage.setOnClickListener(clickListener);
        binding.mKnsqRecorderButton.setAudioFinishRecorderListener(new AudioRecorderButton.AudioRecordFinishListener() {
            @Override
            public void onRecordFinished(float seconds, String filePath) {
                // Mirrors the qksm callback for the knsq recording, player and views.
                knsqAudioPath = filePath;
                binding.mKnsqAudioLayout.setVisibility(View.VISIBLE);
                binding.mKnsqTimeText.setText(Math.round(seconds) + "\"");
                if (knsqPlayer != null) {
                    knsqPlayer.release();
                }
                knsqPlayer = new MediaPlayer();
                knsqPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                knsqPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        binding.mKnsqRecorderAnim.setBackgroundResource(R.drawable.v_anim5);
                    }
                });
                try {
                    knsqPlayer.setDataSource(knsqAudioPath);
                    knsqPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.mKnsqCloseImage.setOnClickListener(clickListener);
        binding.mKnsqPlayLayout.setOnClickListener(clickListener);
    }

    /**
     * Request codes that tell the picker result from the preview result in onActivityResult;
     * RC_CHOOSE_PHOTO also ties the permission retry to choicePhotoWrapper.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;

    /**
     * After the permission dialog grants both permissions, EasyPermissions calls this method again
     * through the annotation, relying on onRequestPermissionsResult forwarding the result.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "JYMSTakePhoto");
            BGAPhotoPickerActivity.IntentBuilder photoPickerIntentBuilder = new BGAPhotoPickerActivity.IntentBuilder(MakersDeclareActivity.this);
            photoPickerIntentBuilder.takePhotoDir(takePhotoDir); // 拍照后照片的存放目录
            // Only the free slots can be chosen, e.g. with 2 photos already in the grid the picker
            // allows 6 - 2 = 4 more.
            photoPickerIntentBuilder.maxChooseCount(binding.mPhotoLayout.getMaxItemCount() - binding.mPhotoLayout.getItemCount()); // 最多可以选择的图片张数
            photoPickerIntentBuilder.selectedPhotos(null);
            photoPickerIntentBuilder.pauseOnScroll(false);
            startActivityForResult(photoPickerIntentBuilder.build(), RC_CHOOSE_PHOTO);
        } else {
            // Without both permissions, shows the rationale and asks for them under
            // RC_CHOOSE_PHOTO.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    public void onAddPhotoClick(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        // The grid's plus cell opens the picker through the permission check.
        choicePhotoWrapper();
    }

    @Override
    public void onPhotoClick(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int position, String model, ArrayList<String> arrayList) {
        // Opens a preview of all current photos, all marked selected, starting at the tapped one;
        // its result replaces the grid's list in onActivityResult.
        BGAPhotoPickerPreviewActivity.IntentBuilder photoPickerPreviewIntentBuilder = new BGAPhotoPickerPreviewActivity.IntentBuilder(this);
        photoPickerPreviewIntentBuilder.previewPhotos(arrayList);
        photoPickerPreviewIntentBuilder.selectedPhotos(arrayList);
        photoPickerPreviewIntentBuilder.maxChooseCount(binding.mPhotoLayout.getMaxItemCount()); // 最多可以选择的图片总数

        photoPickerPreviewIntentBuilder.currentPosition(position); // 当前预览图片的索引
        photoPickerPreviewIntentBuilder.isFromTakePhoto(false);
        startActivityForResult(photoPickerPreviewIntentBuilder.build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onDeletePhotoClick(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Deletion happens directly on the grid, whose data is what the submit path reads.
        binding.mPhotoLayout.removeItem(i);
    }

    @Override
    public void onPhotosExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {

    }

    /**
     * 获取图片地址
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picked photos are appended only on RESULT_OK; a preview result replaces the whole list
        // with what stayed selected.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            binding.mPhotoLayout.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            binding.mPhotoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and window setup come first; initViews and initLists then fill the bound views,
        // and permissions are requested last.
        setContentView(R.layout.activity_makers_declare);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setFullScreen(this);
        showContent();

        setTitle("困难申报");
        initViews();
        initLists();
        requestPermissions();

    }

    /**
     * Besides answering, stores the focused EditText in currentEditText; the bounds are strict, so
     * with left 40 and width 200 a touch at x 250, or exactly at 240, counts as outside.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            currentEditText = (EditText) v;
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (!(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each press, if the focused EditText was touched outside its bounds, the keyboard is
        // hidden and focus cleared before the press is dispatched as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    if (currentEditText != null) {
                        currentEditText.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions go to the window first and fall back to onTouchEvent when no view handles
        // them.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the page leaves the foreground; the play animations are left as
        // they are.
        if (qksmPlayer != null && qksmPlayer.isPlaying()) {
            qksmPlayer.pause();
        }
        if (knsqPlayer != null && knsqPlayer.isPlaying()) {
            knsqPlayer.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions is what lets @AfterPermissionGranted call
        // choicePhotoWrapper again after a grant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whichever players were created; both stay null if nothing was recorded.
        if (qksmPlayer != null) {
            qksmPlayer.release();
        }
        if (knsqPlayer != null) {
            knsqPlayer.release();
        }
    }
}
