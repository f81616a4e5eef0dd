/*
 * Collects a member's name and ID number and checks them with the certifyFarmer endpoint, sending
 * validStatus "0" and the logged-in user's id. Both fields are trimmed and must be non-empty
 * before a loading dialog appears and the request goes out. A code "200" reply with data other
 * than "-1" toasts success, notifies OnVerifiedListener and closes; data "-1" closes this dialog
 * and opens CoverInfoDialog with the same ID number and name, which resends them with validStatus
 * "1". Other codes show the server message.
 */
package app.member.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ApiService;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.DialogUtils;
import xa.telecom.revitalizationt.utils.EditTextFilters;
import xa.telecom.revitalizationt.utils.PreferenceUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;

public class PeasantIdentityDialog extends Dialog {

    private Context context;
    private EditText nameInput, idCardInput;
    private TextView submitView, cancelView;
    /**
     * Must be set through setOnVerifiedListener before a successful submit.
     */
    private OnVerifiedListener verifiedListener;
    private Dialog loadingDialog;

    public PeasantIdentityDialog(Context context) {
        super(context, R.style.My_Dialog_Style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(false);
        this.context = context;
        initView();
    }

    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_peasant_identity_tv_sumbit:
                    submitIdentity();
                    break;
                case R.id.dialog_peasant_identity_tv_cancle:
                    dismiss();
                    break;
            }
        }
    };

    private void submitIdentity() {
        // Trimming makes input of only spaces count as empty, so it is rejected below with a toast
        // and the server is not contacted.
        String name = nameInput.getText().toString().trim();
        String card = idCardInput.getText().toString().trim();
        if (StringUtils.isEmptyOrNull(name)) {
            ToastUtils.showToast("请输入成员姓名");
            return;
        }
        if (StringUtils.isEmptyOrNull(card)) {
            ToastUtils.showToast("请输入证件号码");
            return;
        }
        // For example, name A and card B produce the body fields poorName A, poorCardId B,
        // validStatus "0" and id from preferences.
        loadingDialog = DialogUtils.showLoadingDialog(context, "正在拼命加载，请稍候");
        Map<String, String> map = new HashMap<>();
        map.put("poorName", name);
        map.put("poorCardId", card);
        map.put("validStatus", "0");
        map.put("id", PreferenceUtils.getString("user_id", ""));
        ApiService service = ApiClient.createApiService();
        // name and card are captured by the callback, so CoverInfoDialog receives exactly the
        // values that were sent.
        retrofit2.Call<String> call = service.certifyFarmer(ApiClient.toJsonBody(map));
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String code = object.getString("code");
                        if ("200".equals(code)) {
                            if (!"-1".equals(object.getString("data"))) {
                                ToastUtils.showToast("认证成功");
                                verifiedListener.onVerified();
                                dismiss();
                            } else if ("-1".equals(object.getString("data"))) {
                                dismiss();
                                CoverInfoDialog dialog = new CoverInfoDialog(context, card, name);
                                dialog.show();
                            } else {
                                ToastUtils.showToast(object.getString("msg"));
                            }
                        } else {
                            ToastUtils.showToast(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Placed after all response branches, so the loading dialog closes on success,
                // server error, HTTP error and parse failure alike, while onFailure covers network
                // errors.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_peasant_identity, null);
        setContentView(view);
        bindViews(view);
    }

    private void bindViews(View view) {
        nameInput = view.findViewById(R.id.dialog_peasant_identity_etname);
        idCardInput = view.findViewById(R.id.dialog_peasant_identity_etcard);
        submitView = view.findViewById(R.id.dialog_peasant_identity_tv_sumbit);
        cancelView = view.findViewById(R.id.dialog_peasant_identity_tv_cancle);
        submitView.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
        // The name field gets the input filters from EditTextFilters; the ID number field gets
        // none here.
        EditTextFilters.applyInputFilters(nameInput);
    }

    public void setOnVerifiedListener(OnVerifiedListener verifiedListener) {
        this.verifiedListener = verifiedListener;
    }

    public interface OnVerifiedListener {
        void onVerified();
    }
}
