/*
 * Shows a filter dialog with two pickers, one for household type and one for check result, and
 * hands both choices back through OnFilterSubmitListener. The caller's current type and result
 * code/name pairs seed the fields and the displayed text. Each picker selection overwrites one
 * pair, and submit passes all four values to the listener before the dialog closes. The result
 * options are built locally, while the type options are fetched from a dictionary endpoint each
 * time the row is tapped, so that picker appears only after the network call returns.
 */
package app.member.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ApiService;
import app.model.ItemModel;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;

public class AdvancedFilterDialog extends Dialog {

    private Context context;
    private LinearLayout resultLayout, timeLayout, typeLayout;
    private TextView submitView, cancelView, resultView, timeView, typeView;
    /**
     * Holds the most recently built picker; the custom header buttons read this field when
     * clicked, so they act on whichever picker was built last.
     */
    private OptionsPickerView pickerView;
    private RelativeLayout rootLayout;
    /**
     * Current selection as code/name pairs; they start as the caller's values and are exactly what
     * onSubmit receives, with an empty result code standing for the first result option.
     */
    private String typeCode = "", typeName = "", resultCode = "", resultName = "";
    private OnFilterSubmitListener submitListener;

    /**
     * The window feature must be requested before initView calls setContentView, since Android
     * rejects feature requests once content is added; the four arguments are stored first so
     * bindViews can show names already chosen.
     */
    public AdvancedFilterDialog(Context context, String typeCode, String typeName, String resultCode, String resultName) {
        super(context, R.style.My_Dialog_Style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Taps outside the window do not close it, so it closes only through its buttons or the
        // back key.
        this.setCanceledOnTouchOutside(false);
        this.context = context;
        this.typeCode = typeCode;
        this.typeName = typeName;
        this.resultCode = resultCode;
        this.resultName = resultName;
        initView();
    }

    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_advanced_filter_ll_result:
                    // The result options are fixed: index 0 carries an empty value, index 1 value
                    // "1", index 2 value "0", and showOptionPicker maps the picked index back into
                    // this list.
                    List<ItemModel> list = new ArrayList<>();
                    ItemModel allOption = new ItemModel();
                    allOption.setLabel("全部");
                    allOption.setValue("");
                    ItemModel atRiskOption = new ItemModel();
                    atRiskOption.setLabel("有风险");
                    atRiskOption.setValue("1");
                    ItemModel noRiskOption = new ItemModel();
                    noRiskOption.setLabel("无风险");
                    noRiskOption.setValue("0");
                    list.add(allOption);
                    list.add(atRiskOption);
                    list.add(noRiskOption);
                    showOptionPicker(list, resultView, "排查结果");
                    break;
                case R.id.dialog_advanced_filter_ll_type:
                    // Only starts a request; the picker opens later from the response callback,
                    // and a failed request opens nothing.
                    loadDictOptions("poor_huType", typeView, "农户类型");
                    break;
                case R.id.dialog_advanced_filter_tv_sumbit:
                    // submitListener must be set through setOnSubmitListener before submit is
                    // tapped.
                    submitListener.onSubmit(typeCode, typeName, resultCode, resultName);
                    // falls through: the dialog closes after submitting
                case R.id.dialog_advanced_filter_tv_cancle:
                    dismiss();
                    break;
            }
        }
    };

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_advanced_filter, null);
        setContentView(view);
        bindViews(view);
    }

    private void bindViews(View view) {
        rootLayout = view.findViewById(R.id.dialog_advanced_filter_rl);
        resultLayout = view.findViewById(R.id.dialog_advanced_filter_ll_result);
        timeLayout = view.findViewById(R.id.dialog_advanced_filter_ll_time);
        typeLayout = view.findViewById(R.id.dialog_advanced_filter_ll_type);
        resultView = view.findViewById(R.id.dialog_advanced_filter_tv_result);
        timeView = view.findViewById(R.id.dialog_advanced_filter_tv_time);
        typeView = view.findViewById(R.id.dialog_advanced_filter_tv_type);
        submitView = view.findViewById(R.id.dialog_advanced_filter_tv_sumbit);
        cancelView = view.findViewById(R.id.dialog_advanced_filter_tv_cancle);
        submitView.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
        resultLayout.setOnClickListener(clickListener);
        timeLayout.setOnClickListener(clickListener);
        typeLayout.setOnClickListener(clickListener);
        // Only a non-empty name replaces the placeholder text and switches it to the normal text
        // color; codes stay in the fields regardless, so a code passed with an empty name is still
        // returned on submit without being shown.
        if (!StringUtils.isEmptyOrNull(typeName)) {
            typeView.setText(typeName);
            typeView.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        }
        if (!StringUtils.isEmptyOrNull(resultName)) {
            resultView.setText(resultName);
            resultView.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        }
    }

    /**
     * Fills the option list inside the Retrofit callback, which on Android runs on the main thread
     * by default, so the picker can be shown directly from there.
     */
    private void loadDictOptions(String type, TextView view, String title) {
        List<ItemModel> items = new ArrayList<>();
        ApiService service = ApiClient.createApiService();
        retrofit2.Call<String> call = service.getDictData(type);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        // Expected body: an object with a code, a data array of entries carrying
                        // dictLabel and dictValue, and a msg used when code is not "200";
                        // getString turns a numeric 200 into "200", so the string comparison
                        // matches either form.
                        JSONObject object = new JSONObject(response.body());
                        String code = object.getString("code");
                        if ("200".equals(code)) {
                            JSONArray array = object.getJSONArray("data");
                            // For example, data [{"dictLabel":"A","dictValue":"2"}] yields one
                            // item labelled A with value 2; picking it later sets typeName to A
                            // and typeCode to 2.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject dictEntry = array.getJSONObject(i);
                                ItemModel model = new ItemModel();
                                model.setLabel(dictEntry.getString("dictLabel"));
                                model.setValue(dictEntry.getString("dictValue"));
                                items.add(model);
                            }
                            showOptionPicker(items, view, title);
                        } else {
                            // A non-200 code shows the server's message, a malformed body only
                            // prints a stack trace, and HTTP errors and network failures show a
                            // fixed toast; in each case no picker opens and the current selection
                            // stays as it was.
                            ToastUtils.showToast(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast("加载失败");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                ToastUtils.showToast("加载失败");
            }
        });
    }

    /**
     * Shows a single-column picker of the items' labels; the chosen index is read back from items
     * to get both label and value, so list and items must keep the same order.
     */
    private void showOptionPicker(final List<ItemModel> items, final TextView textView, final String title) {
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            list.add(items.get(i).getLabel());
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards the index before reading items, so an out-of-range position changes
                // nothing.
                if (options1 < 0 || options1 >= items.size()) {
                    return;
                }
                textView.setText(items.get(options1).getLabel());
                // The title doubles as the key for which pair to update: the type title sets
                // typeName/typeCode, the result title sets resultCode/resultName, and any other
                // title changes only the displayed text.
                if ("农户类型".equals(title)) {
                    typeName = items.get(options1).getLabel();
                    typeCode = items.get(options1).getValue();
                } else if ("排查结果".equals(title)) {
                    resultCode = items.get(options1).getValue();
                    resultName = items.get(options1).getLabel();
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorText));
            }
        });
        // Attaching to the dialog's root layout makes the picker appear inside the dialog window
        // rather than behind it in the activity.
        builder.setDecorView(rootLayout);
        builder.setDividerColor(Color.parseColor("#F1F1F1"));
        builder.setTextColorCenter(Color.parseColor("#0C0C0C"));
        builder.setContentTextSize(15);
        builder.setLineSpacingMultiplier(3.0f);
        // The custom header replaces the library's own buttons, so its cancel and confirm clicks
        // are wired here by hand.
        builder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView cancel = v.findViewById(R.id.select_option_cancel);
                TextView next = v.findViewById(R.id.select_option_next);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData reports the current wheel position to the
                        // OnOptionsSelectListener above; cancel dismisses without it, so the
                        // selection stays untouched.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
            }
        });
        // build() must come before setPicker and show, and it also assigns pickerView, which the
        // header buttons read.
        pickerView = builder.build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    public void setOnSubmitListener(OnFilterSubmitListener listener) {
        this.submitListener = listener;
    }

    public interface OnFilterSubmitListener {
        void onSubmit(String typeCode, String typeName, String resultCode, String resultName);
    }
}
