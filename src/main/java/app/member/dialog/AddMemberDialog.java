/*
 * Shows a title-less form dialog that adds one member under the poorId passed to the constructor
 * and posts it to the addMember endpoint. Tapping the card-type or relation row fetches that
 * dictionary through getDictData and opens a wheel picker inside the dialog's root layout. The
 * picked entry's label is shown in the row and its value is kept in cardTypeCode or relationCode.
 * submit checks the fields in a fixed order and sends them with a fixed member status; on a "200"
 * code it calls the AddCallback and closes. setAddCallback must be called before any submit can
 * succeed.
 */
package app.member.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiService;
import app.model.ItemModel;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.DialogUtils;
import xa.telecom.revitalizationt.utils.EditTextFilters;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;

/**
 * 添加成员弹窗
 */

public class AddMemberDialog extends Dialog {
    /**
     * Used to inflate the layout, show the loading dialog, build pickers and resolve colours.
     */
    private Context context;
    /**
     * Sent unchanged as "poorId" with every add request.
     */
    private String poorId;
    /**
     * Root of the inflated layout, used as the picker's decor view so the picker appears inside
     * this dialog's window.
     */
    private RelativeLayout rlRoot;

    private EditText etName;
    private EditText etCard;
    private TextView tvSubmit;
    private ImageView imgClose;
    private LinearLayout llCardType;
    private LinearLayout llRelation;
    private LinearLayout llStatus;
    private TextView tvCardType;
    private TextView tvRelation;
    private String memberStatus;


    /**
     * Holds the most recently built picker; the custom cancel and confirm buttons read this field,
     * so they act on whichever picker was built last.
     */
    private OptionsPickerView optionPicker;
    /**
     * Empty until the user picks a type, and an empty value makes submit stop with a prompt. It
     * holds the dictValue of the chosen entry; for example "01" also brings in the 18-character
     * rule.
     */
    private String cardTypeCode = "";
    private String relationCode = "";

    /**
     * Called once when the server answers with code "200". It is not null-checked, so it must be
     * set before a submit succeeds.
     */
    private AddCallback addCallback;

    /**
     * A new loading dialog is created for each request, and both network callbacks dismiss it.
     */
    private Dialog loadingDialog;

    public AddMemberDialog(Context context, String poorId) {
        super(context, R.style.My_Dialog_Style);
        // Must run before initView calls setContentView, because Android rejects window features
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        this.context = context;
        this.poorId = poorId;
        initView();
    }

    /**
     * 提交
     */
    private void submit() {
        // Values are trimmed, so input made only of spaces counts as empty.
        String memName = etName.getText().toString().trim();
        String memCard = etCard.getText().toString().trim();

        // The checks run in a fixed order and stop at the first failure with one toast: name, ID
        // number, ID type, the length for that type, then relation.
        if (StringUtils.isEmptyOrNull(memName)) {
            ToastUtils.showToast("请输入成员姓名");
            return;
        } else if (StringUtils.isEmptyOrNull(memCard)) {
            ToastUtils.showToast("请输入证件号码");
            return;
        } else if (StringUtils.isEmptyOrNull(cardTypeCode)) {
            ToastUtils.showToast("请选择户证件类型");
            return;
        } else {
            // Only "01" and "09" have fixed lengths; any other type accepts a non-empty number of
            // any length. For example, type "01" with 17 characters shows the error and keeps the
            // dialog open. setFilters replaces any other input filters on etCard.
            if ("01".equals(cardTypeCode)) {
                etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                if (memCard.length() != 18) {
                    ToastUtils.showToast("证件号码错误，请核实");
                    return;
                }
            } else if ("09".equals(cardTypeCode)) {
                etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                if (memCard.length() != 20) {
                    ToastUtils.showToast("证件号码错误，请核实");
                    return;
                }
            }
        }

        // Relation is checked only after the number length has passed.
        if (StringUtils.isEmptyOrNull(relationCode)) {
            ToastUtils.showToast("请选择与户主关系");
        } else {
            // The spinner appears only after every check passes, so a rejected form never leaves
            // it open.
            loadingDialog = DialogUtils.showLoadingDialog(context, "正在拼命加载，请稍候");

            Map<String, String> params = new HashMap<>();
            params.put("poorId", poorId);
            params.put("memberName", memName);
            params.put("memberidType", cardTypeCode);
            params.put("memberCardid", memCard);
            params.put("relationPoor", relationCode);
            // The status row is hidden in this dialog, so the fixed value "2" is sent instead of a
            // picked one.
            params.put("memberStatus", "2");

            // The call runs asynchronously, and Retrofit on Android delivers the callbacks on the
            // main thread, so the toast and dismiss calls inside them run on the UI thread.
            ApiService.ApiClient.createApiService().addMember(ApiService.ApiClient.toJsonBody(params)).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A non-2xx response skips parsing and only closes the spinner, leaving the
                    // form open with no message.
                    if (response.isSuccessful()) {
                        try {
                            JSONObject json = new JSONObject(response.body());
                            // The server's code is compared as a string. Any other code shows the
                            // server's msg and keeps the form open for correction.
                            if ("200".equals(json.getString("code"))) {
                                ToastUtils.showToast("添加成功");
                                addCallback.onAdded();
                                dismiss();
                            } else {
                                ToastUtils.showToast(json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A parse failure is only logged; control still reaches the dismiss
                            // below.
                            e.printStackTrace();
                        }
                    }
                    // This sits after the try/catch, so the spinner closes on every response,
                    // whether it parsed or not.
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    // A network failure closes the spinner with no message, and the entered values
                    // stay in place.
                    loadingDialog.dismiss();
                }
            });
        }
    }


    /**
     * Fetches the dictionary again on every tap and turns each entry into a label/value item,
     * keeping the server's order, then opens a picker. A non-200 code shows the server msg; a
     * network failure changes nothing.
     */
    private void loadDictOptions(String type, final TextView textView, final String title) {
        final List<ItemModel> options = new ArrayList<>();
        ApiService.ApiClient.createApiService().getDictData(type).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if ("200".equals(jsonObject.getString("code"))) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject dictEntry = data.getJSONObject(i);
                                ItemModel item = new ItemModel();
                                item.setLabel(dictEntry.getString("dictLabel"));
                                item.setValue(dictEntry.getString("dictValue"));
                                options.add(item);
                            }
                            // The picker opens only after the whole array parses. A missing
                            // dictLabel or dictValue in any entry throws JSONException, and no
                            // picker appears.
                            showOptionPicker(options, textView, title);
                        } else {
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A network error here is silent: no toast and no picker.
            @Override
            public void onFailure(Call<String> call, Throwable throwable) {

            }
        });
    }

    /**
     * Routes clicks by view id. The title strings passed here must match the ones compared in
     * showOptionPicker exactly; otherwise a pick updates only the row's text.
     */
    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_addmember_imgclose:
                    dismiss();
                    break;
                case R.id.dialog_addmember_tvsumbit:
                    submit();
                    break;
                case R.id.dialog_addmember_ll_cardtype:
                    loadDictOptions("zj_type", tvCardType, "选择户证件类型");
                    break;
                case R.id.dialog_addmember_ll_relation:
                    loadDictOptions("poor_member_connect", tvRelation, "与户主关系");
                    break;


            }
        }
    };

    /**
     * Inflates with a null parent, sets the view as the dialog content, then binds the views.
     */
    private void initView() {
        View view = View.inflate(context, R.layout.dialog_add_member, null);
        setContentView(view);
        bindViews(view);
    }

    private void bindViews(View view) {
        rlRoot = view.findViewById(R.id.dialog_addmember_rl);
        etName = view.findViewById(R.id.dialog_addmember_etname);
        etCard = view.findViewById(R.id.dialog_addmember_etcard);
        tvSubmit = view.findViewById(R.id.dialog_addmember_tvsumbit);
        imgClose = view.findViewById(R.id.dialog_addmember_imgclose);
        llCardType = view.findViewById(R.id.dialog_addmember_ll_cardtype);
        llRelation = view.findViewById(R.id.dialog_addmember_ll_relation);
        llStatus = view.findViewById(R.id.dialog_addmember_ll_stauts);

        // The status row is hidden, and no click listener is registered on it in this dialog.
        llStatus.setVisibility(View.GONE);

        tvCardType = view.findViewById(R.id.dialog_addmember_tv_cardtype);
        tvRelation = view.findViewById(R.id.dialog_addmember_tv_relation);
        TextView tvStatus = view.findViewById(R.id.dialog_addmember_tv_stauts);

        tvSubmit.setOnClickListener(clickListener);
        llRelation.setOnClickListener(clickListener);
        llCardType.setOnClickListener(clickListener);
        imgClose.setOnClickListener(clickListener);

        // Only the name field gets EditTextFilters; the card field gets just a length filter once
        // a type is known.
        EditTextFilters.applyInputFilters(etName);
    }


    /**
     * The picker shows only labels. Its selected index options1 maps back to the same position in
     * options to read the value.
     */
    private void showOptionPicker(final List<ItemModel> options, final TextView textView, final String title) {
        final List<String> option = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            option.add(options.get(i).getLabel());
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                textView.setText(options.get(options1).getLabel());
                // The title acts as the key that decides which code field receives the value.
                if ("选择户证件类型".equals(title)) {
                    cardTypeCode = options.get(options1).getValue();
                } else if ("与户主关系".equals(title)) {
                    relationCode = options.get(options1).getValue();
                } else if ("家庭成员状态".equals(title)) {
                    memberStatus = options.get(options1).getValue();
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                // This runs after every pick, including relation picks, so the card-length limit
                // always follows the type currently stored.
                if ("01".equals(cardTypeCode)) {
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                } else if ("09".equals(cardTypeCode)) {
                    etCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                }
            }
        });
        builder.setDecorView(rlRoot);
        builder.setDividerColor(Color.parseColor("#F1F1F1"));
        builder.setTextColorCenter(Color.parseColor("#0C0C0C"));
        builder.setContentTextSize(15);
        builder.setLineSpacingMultiplier(3.0f);
        // The custom header replaces the library's default buttons, so its cancel and confirm
        // actions are wired here by hand.
        builder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
            @Override
            public void customLayout(View view) {
                TextView xuan_cancel = view.findViewById(R.id.select_option_cancel);
                TextView xuan_next = view.findViewById(R.id.select_option_next);
                xuan_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionPicker.dismiss();
                    }
                });
                xuan_next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the wheel's current position to onOptionsSelect before
                        // the picker closes; cancel closes without storing anything.
                        optionPicker.returnData();
                        optionPicker.dismiss();
                    }
                });
            }
        });
        optionPicker = builder.build();
        optionPicker.setPicker(option);
        optionPicker.show();
    }

    /**
     * Replaces any earlier callback; only the last one set is notified.
     */
    public void setAddCallback(AddCallback addCallback) {
        this.addCallback = addCallback;
    }

    public interface AddCallback {
        void onAdded();
    }

}
