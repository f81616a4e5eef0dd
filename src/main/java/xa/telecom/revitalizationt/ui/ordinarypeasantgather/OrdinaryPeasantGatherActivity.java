/*
 * Collects a basic household record (holder name, ID type and number, whether the household is an
 * empty registration, a place chosen through drill-down department pickers, a grid, and the
 * device's last known coordinates) and submits it as one string map. onCreate asks for location
 * permission and wires the clicks. Each click opens a wheel picker whose list is fetched through
 * the view model, and the picker writes its selection into fields of this activity. Only
 * submitForm reads those fields: it validates them, posts the map, and on a returned id either
 * opens the family details screen or just closes. All pickers share one pickerView field, so the
 * cancel and confirm buttons act on whichever picker was last assigned there.
 */
package xa.telecom.revitalizationt.ui.ordinarypeasantgather;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.base.BaseActivity;
import app.databinding.PeasantGatherBaseBinding;
import app.model.ItemModel;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.familydetails.FamilyDetailsActivity01;
import xa.telecom.revitalizationt.utils.EditTextFilters;
import xa.telecom.revitalizationt.utils.DialogUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.PreferenceUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;

public class OrdinaryPeasantGatherActivity extends BaseActivity<PeasantGatherViewModel, PeasantGatherBaseBinding> {

    /**
     * Shown by submitForm and closed when the add call posts its result; it is null until the
     * first submit.
     */
    private Dialog loadingDialog;

    /**
     * Each picker method overwrites this before showing. The custom cancel and confirm buttons
     * read it at click time, so they target the picker currently on screen.
     */
    private OptionsPickerView pickerView;

    private List<String> cardTypeNames; // 证件类型

    /**
     * Dictionary value of the chosen ID type, empty until a type is picked. submitForm refuses to
     * send while it is empty and uses "01" and "09" to choose the length rule.
     */
    private String cardType = ""; // 证件类型
    /**
     * Starts at "0", which matches the "否" text set in initViews, so a household submitted without
     * opening that picker goes on to family details.
     */
    private String whetherKgh = "0"; // 是否空挂户
    /**
     * These stay empty if permission is denied or no provider has a last known fix, and are then
     * submitted as empty strings.
     */
    private String longitude = ""; // 地理位置经度
    private String latitude = ""; // 地理位置纬度
    /**
     * The six 03 to 05 fields are set together from one village picker selection and hold the last
     * level the user confirmed in the drill-down.
     */
    private String azdregionCode05 = ""; // 所在地行政编码05
    private String azdregion05 = ""; // 所在地行政名称05
    /**
     * Set from the grid picker; region06 takes the chosen item's display name.
     */
    private String regionCode06 = ""; // 所在地行政编码06
    private String region06 = ""; // 所在地行政名称06
    private String azdregionCode04 = "";// 所在地行政编码04
    private String azdregion04 = "";// 所在地行政名称04
    private String azdregionCode03 = "";// 所在地行政编码03
    private String azdregion03 = "";// 所在地行政名称03

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ordinary_peasant_gather);

        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);

        WindowUtils.init(this);

        showContent();

        setTitle("一般农户采集");

        // Runs before the form is filled, so coordinates are usually ready by submit time. The
        // request is asynchronous and the fields are set only when the grant arrives.
        requestLocation();

        initViews();
    }

    /**
     * Among the last known fixes of all enabled providers, picks the one with the smallest
     * accuracy radius. No new fix is requested, so the result may be stale or null. Example: GPS
     * at 8 m and network at 40 m gives the GPS fix.
     */
    private Location findBestLocation() {
        LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Location bestLocation = null;
        // Passing true limits the list to enabled providers, so a switched-off GPS is skipped
        // entirely.
        List<String> matchingProviders = locationManager.getProviders(true);
        for (String provider : matchingProviders) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                if (bestLocation == null) {
                    bestLocation = location;
                } else if (location.getAccuracy() < bestLocation.getAccuracy()) {
                    // 如果当前的地址位置精度更高
                    bestLocation = location;
                }
            }
        }
        return bestLocation;
    }

    /**
     * RxPermissions emits one combined result, true only when both location permissions are
     * granted. Only then is a fix read, because getLastKnownLocation needs the permission.
     */
    private void requestLocation() {
        new com.tbruyelle.rxpermissions2.RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    Location location = findBestLocation();
                    if (location != null) {
                        // The doubles become strings by concatenation because the submitted map
                        // holds only strings.
                        longitude = location.getLongitude() + "";
                        latitude = location.getLatitude() + "";
                    }
                } else {
                    // 权限被拒绝
                    ToastUtils.showToast("请先获取应用权限");
                }
            }
        });
    }

    private void initViews() {

        EditTextFilters.applyInputFilters(binding.etName);

        // All five tappable rows share one listener, which dispatches by view id.
        binding.llCardType.setOnClickListener(clickListener);
        binding.tvNext.setOnClickListener(clickListener);
        binding.llEmptyDoor.setOnClickListener(clickListener);
        binding.llXz.setOnClickListener(clickListener);
        binding.llBqazd.setOnClickListener(clickListener);

        // Shows the default of whetherKgh so the screen and the field agree before the picker is
        // ever opened.
        binding.tvEmptyDoor.setText("否");
        binding.tvEmptyDoor.setTextColor(ContextCompat.getColor(this, R.color.colorText));
    }

    /**
     * Fetches the ID types afresh on each tap of the row and opens the picker when the list
     * arrives. If the request fails, nothing is posted and no picker appears.
     */
    private void showCardTypePicker() {
        viewModel.getCardTypeList().observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> items) {
                // Rebuilt for every list that arrives so names from an earlier opening do not pile
                // up. option1 then indexes items and this list in the same order.
                cardTypeNames = new ArrayList<>();

                for (int i = 0; i < items.size(); i++) {
                    cardTypeNames.add(items.get(i).getName());
                }

                OptionsPickerBuilder optionPickerBuilder = new OptionsPickerBuilder(OrdinaryPeasantGatherActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View view) {

                        // option1 indexes items directly because cardTypeNames was filled from
                        // items in the same order.
                        binding.tvCardType.setText(items.get(option1).getName());
                        cardType = items.get(option1).getId();
                        binding.tvCardType.setTextColor(ContextCompat.getColor(OrdinaryPeasantGatherActivity.this, R.color.colorText));

                        // Caps the number field's length as soon as the type is chosen: 18
                        // characters for "01", 20 for "09". Any other type keeps whatever filter
                        // was set before.
                        if ("01".equals(cardType)) {

                            binding.etCardId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});

                        } else if ("09".equals(cardType)) {

                            binding.etCardId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                        }
                    }
                });

                // Hosts the picker inside the activity's root layout.
                optionPickerBuilder.setDecorView(binding.rootLayout);
                optionPickerBuilder.setDividerColor(Color.parseColor("#F1F1F1"));
                optionPickerBuilder.setTextColorCenter(Color.parseColor("#0C0C0C"));
                optionPickerBuilder.setContentTextSize(15);
                optionPickerBuilder.setLineSpacingMultiplier(3f);
                // 自定义布局
                optionPickerBuilder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView tvCancel = v.findViewById(R.id.select_option_cancel);
                        TextView tvNext = v.findViewById(R.id.select_option_next);

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });

                        tvNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the wheel's current index.
                                // dismiss comes after it so the selection is delivered first.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                    }
                });

                // Assigned right after build and before show, so the header handlers find this
                // picker when clicked.
                pickerView = optionPickerBuilder.build();

                pickerView.setPicker(cardTypeNames);

                pickerView.show();
            }
        });
    }

    /**
     * Builds the yes/no choices locally. In these models the id holds the label shown and the name
     * holds the code stored in whetherKgh. No is added first, so it is listed first.
     */
    private void showWhetherPicker() {
        ItemModel yesModel = new ItemModel();
        yesModel.setName("1");
        yesModel.setId("是");

        ItemModel noModel = new ItemModel();
        noModel.setName("0");
        noModel.setId("否");

        List<ItemModel> models = new ArrayList<>();
        models.add(noModel);
        models.add(yesModel);

        List<String> wGIsNames = new ArrayList<>();

        for (int i = 0; i < models.size(); i++) {
            wGIsNames.add(models.get(i).getId());
        }

        OptionsPickerBuilder optionPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View view) {

                binding.tvEmptyDoor.setText(models.get(option1).getId());
                binding.tvEmptyDoor.setTextColor(ContextCompat.getColor(OrdinaryPeasantGatherActivity.this, R.color.colorText));

                // Example: choosing 是 sets whetherKgh to "1" and relabels the button 完成. After a
                // successful submit the screen then closes without opening family details.
                whetherKgh = models.get(option1).getName();
                if ("1".equals(whetherKgh)) { // 是 --》 完成
                    binding.tvNext.setText("完成");
                } else { // 否 --》 进入户详情填写
                    binding.tvNext.setText("进入户详情编辑");
                }
            }
        });

        optionPickerBuilder.setDecorView(binding.rootLayout);
        optionPickerBuilder.setDividerColor(Color.parseColor("#F1F1F1"));
        optionPickerBuilder.setTextColorCenter(Color.parseColor("#0C0C0C"));
        optionPickerBuilder.setContentTextSize(15);
        optionPickerBuilder.setLineSpacingMultiplier(3f);
        // 自定义布局
        optionPickerBuilder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
            @Override
            public void customLayout(View v) {

                TextView tvCancel = v.findViewById(R.id.select_option_cancel);
                TextView tvNext = v.findViewById(R.id.select_option_next);

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });

                tvNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
            }
        });

        pickerView = optionPickerBuilder.build();

        pickerView.setPicker(wGIsNames);

        pickerView.show();
    }

    /**
     * Drill-down place picker. It fetches the child departments of deptId, and confirming an entry
     * stores that entry's region levels and fetches its children. The chain stops when a level has
     * no children, because an empty list returns without showing anything, and the fields keep the
     * last confirmed level.
     */
    private void showVillagePicker(String deptId) {
        // Created per call and captured by the observer, so each level starts with a fresh name
        // list.
        List<String> names = new ArrayList<>();

        viewModel.getVillageList(deptId).observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> list) {

                // Also reached on a network failure or a non-200 reply, since both post an empty
                // list. A JSON parse error posts nothing, so this callback is not reached at all.
                if (list.size() == 0) {
                    return;
                }

                for (int i = 0; i < list.size(); i++) {
                    names.add(list.get(i).getName());
                }

                OptionsPickerBuilder optionPickerBuilder = new OptionsPickerBuilder(OrdinaryPeasantGatherActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View view) {

                        // Overwrites all three levels at once so the stored place always comes
                        // from a single item.
                        azdregion03 = list.get(option1).getRegion03();
                        azdregion04 = list.get(option1).getRegion04();
                        azdregion05 = list.get(option1).getRegion05();
                        azdregionCode03 = list.get(option1).getRegionCode03();
                        azdregionCode04 = list.get(option1).getRegionCode04();
                        azdregionCode05 = list.get(option1).getRegionCode05();

                        binding.tvBqazd.setText(list.get(option1).getName());
                        binding.tvBqazd.setTextColor(Color.parseColor("#333333"));

                        // Closed here before the next level loads, so the next picker replaces
                        // this one instead of stacking on it.
                        pickerView.dismiss();

                        showVillagePicker(list.get(option1).getId());
                    }
                });

                optionPickerBuilder.setDecorView(binding.rootLayout);
                optionPickerBuilder.setDividerColor(Color.parseColor("#F1F1F1"));
                optionPickerBuilder.setTextColorCenter(Color.parseColor("#0C0C0C"));
                optionPickerBuilder.setContentTextSize(15);
                optionPickerBuilder.setLineSpacingMultiplier(3f);
                // 自定义布局
                optionPickerBuilder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.select_option_cancel);
                        TextView tvNext = v.findViewById(R.id.select_option_next);

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });

                        tvNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                    }
                });

                pickerView = optionPickerBuilder.build();

                pickerView.setPicker(names);

                pickerView.show();
            }
        });
    }

    /**
     * Same drill-down as showVillagePicker, but for the grid row, starting from the department id
     * saved in preferences. It stores regionCode06 and the item's name. It does not dismiss itself
     * in the select callback and relies on the confirm button's dismiss.
     */
    private void showGridPicker(String deptId) {
        List<String> names = new ArrayList<>();

        viewModel.getGridList(deptId).observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> list) {

                if (list.size() == 0) {
                    return;
                }

                for (int i = 0; i < list.size(); i++) {
                    names.add(list.get(i).getName());
                }

                OptionsPickerBuilder optionPickerBuilder = new OptionsPickerBuilder(OrdinaryPeasantGatherActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View view) {

                        regionCode06 = list.get(option1).getRegionCode06();
                        region06 = list.get(option1).getName();

                        binding.tvXz.setText(region06);
                        binding.tvXz.setTextColor(Color.parseColor("#333333"));

                        // Loads the chosen entry's children; an empty reply ends the chain and
                        // keeps the last choice.
                        showGridPicker(list.get(option1).getId());
                    }
                });

                optionPickerBuilder.setDecorView(binding.rootLayout);
                optionPickerBuilder.setDividerColor(Color.parseColor("#F1F1F1"));
                optionPickerBuilder.setTextColorCenter(Color.parseColor("#0C0C0C"));
                optionPickerBuilder.setContentTextSize(15);
                optionPickerBuilder.setLineSpacingMultiplier(3f);
                // 自定义布局
                optionPickerBuilder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.select_option_cancel);
                        TextView tvNext = v.findViewById(R.id.select_option_next);

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });

                        tvNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                    }
                });

                pickerView = optionPickerBuilder.build();

                pickerView.setPicker(names);

                pickerView.show();
            }
        });
    }

    /**
     * Routes each row tap by layout id; these ids must match the views given this listener in
     * initViews.
     */
    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.peasant_gather_ll_cardtype:
                    showCardTypePicker();
                    break;
                case R.id.peasant_gather_ll_bqazd:
                    // The village drill-down always starts from this fixed root department id.
                    showVillagePicker("610900000000");
                    break;
                case R.id.peasant_gather_ll_xz:
                    // Empty if no deptId was saved; the empty id is still sent as parentId.
                    String deptId = PreferenceUtils.getString("deptId", "");
                    showGridPicker(deptId);
                    break;
                case R.id.peasant_gather_ll_empty_door:
                    showWhetherPicker();
                    break;
                case R.id.peasant_gather_tvnext:
                    submitForm();
                    break;
            }
        }
    };

    /**
     * Validates name, then number, then type, then number length, stopping at the first failure
     * with a toast. Only after all pass is the loading dialog shown and the map posted. The result
     * observer treats any non-empty string as the new household id.
     */
    private void submitForm() {
        String name = binding.etName.getText().toString();
        if (StringUtils.isEmptyOrNull(name)) {
            ToastUtils.showToast("请输入户主姓名");
            return;
        }
        String cardId = binding.etCardId.getText().toString();
        if (StringUtils.isEmptyOrNull(cardId)) {
            ToastUtils.showToast("证件号码错误，请核实");
            return;
        }
        if (StringUtils.isEmptyOrNull(cardType)) {
            ToastUtils.showToast("请选择户证件类型");
            return;
        }
        if (StringUtils.isEmptyOrNull(cardType)) {
            ToastUtils.showToast("请选择户证件类型");
            return;
        }

        // Re-applies the length cap and requires an exact length. Example: type "01" with a
        // 17-character number fails and with 18 it passes. Other types are not length-checked.
        if ("01".equals(cardType)) {
            binding.etCardId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            if (cardId.length() != 18) {
                ToastUtils.showToast("证件号码错误，请核实");
                return;
            }
        } else if ("09".equals(cardType)) {
            binding.etCardId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            if (cardId.length() != 20) {
                ToastUtils.showToast("证件号码错误，请核实");
                return;
            }
        }

        loadingDialog = DialogUtils.showLoadingDialog(this, "正在拼命加载，请稍候", true);

        // Keys are the server's field names. Location and region values may be empty strings when
        // they were never set.
        Map<String, String> map = new HashMap<>();
        map.put("poorName", name);
        map.put("memberidType", cardType);
        map.put("poorCardid", cardId);
        map.put("whetherKgh", whetherKgh);
        map.put("clng", longitude);
        map.put("clat", latitude);
        map.put("azdregionCode05", azdregionCode05);
        map.put("azdregionCode04", azdregionCode04);
        map.put("azdregionCode03", azdregionCode03);
        map.put("azdregion05", azdregion05);
        map.put("azdregion04", azdregion04);
        map.put("azdregion03", azdregion03);
        map.put("regionCode06", regionCode06);
        map.put("region06", region06);

        viewModel.addPeasant(map).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String huId) {

                // An empty string comes back for every failed add, so the form stays open for
                // correction; the view model has already toasted any server message.
                if (!StringUtils.isEmptyOrNull(huId)) {
                    ToastUtils.showToast("添加成功");
                    // Only a household marked not empty goes on to family details, which receives
                    // the id as huId.
                    if ("0".equals(whetherKgh)) { // 否--》 跳转户编辑详情
                        Intent intent = new Intent(OrdinaryPeasantGatherActivity.this, FamilyDetailsActivity01.class);
                        intent.putExtra("huId", huId);
                        startActivity(intent);
                    }
                    finish();
                }

                // Runs on both outcomes, so the dialog is closed whether or not the screen
                // finishes.
                loadingDialog.dismiss();
            }
        });
    }
}
