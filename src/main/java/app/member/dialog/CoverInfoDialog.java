/*
 * Confirmation dialog that sends a stored name and ID number to the certifyFarmer endpoint with
 * validStatus "1", along with the logged-in user's id from preferences. A loading dialog covers
 * the request; a success toast and dismissal follow only when the server answers code "200" with
 * data other than "-1", otherwise the server message is shown and the dialog stays open.
 */
package app.member.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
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
import xa.telecom.revitalizationt.utils.PreferenceUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.ToastUtils;

public class CoverInfoDialog extends Dialog {

    private Context context;
    private TextView submitView, cancelView;
    /**
     * Set once in the constructor and sent unchanged with every submit, so a retry reuses the same
     * values.
     */
    private String cardId = "", poorName = "";
    private Dialog loadingDialog;

    public CoverInfoDialog(Context context, String cardId, String poorName) {
        super(context, R.style.My_Dialog_Style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(false);
        this.context = context;
        this.cardId = cardId;
        this.poorName = poorName;
        initView();
    }

    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_cover_info_tv_cancle:
                    dismiss();
                    break;
                case R.id.dialog_cover_info_tv_sumbit:
                    submitCover();
                    break;
            }
        }
    };

    /**
     * Each tap creates a new loading dialog and request; loadingDialog holds the latest one, which
     * the callback closes.
     */
    private void submitCover() {
        loadingDialog = DialogUtils.showLoadingDialog(context, "正在拼命加载，请稍候");
        Map<String, String> map = new HashMap<>();
        map.put("poorName", poorName);
        map.put("poorCardId", cardId);
        map.put("validStatus", "1");
        // The user id is read from preferences under "user_id", falling back to an empty string
        // when absent.
        map.put("id", PreferenceUtils.getString("user_id", ""));
        ApiService service = ApiClient.createApiService();
        retrofit2.Call<String> call = service.certifyFarmer(ApiClient.toJsonBody(map));
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String code = object.getString("code");
                        if ("200".equals(code)) {
                            // A data value of "-1" under code "200" still counts as a refusal and
                            // shows msg instead of closing.
                            if (!"-1".equals(object.getString("data"))) {
                                ToastUtils.showToast("添加成功");
                                dismiss();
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
                // Runs after every response branch, including HTTP errors and JSON parse failures,
                // so the loading dialog closes however the reply turns out; onFailure does the
                // same for network errors.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_cover_info, null);
        setContentView(view);
        bindViews(view);
    }

    private void bindViews(View view) {
        submitView = view.findViewById(R.id.dialog_cover_info_tv_sumbit);
        cancelView = view.findViewById(R.id.dialog_cover_info_tv_cancle);
        submitView.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
    }
}
