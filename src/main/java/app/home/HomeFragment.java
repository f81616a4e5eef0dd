/*
 * Builds the home tab: a region label read from preferences, three household counts fetched from
 * the server, and a set of tiles that each open a different activity. onActivityCreated marks the
 * fragment loaded and attaches one shared SingleClickListener to the tiles. onResume, which
 * onVisible also calls, refreshes the label, requests the statistics and connects to RongIM with a
 * freshly fetched token. Both network calls run asynchronously through Retrofit callbacks and
 * write straight into the binding. The statistics callback shares the three count fields across
 * its loop iterations.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.api.ApiService;
import app.databinding.CardBinding;
import app.ui.base.BaseFragment;
import app.viewmodel.AppViewModel;

import io.rong.imkit.RongIM;

import io.rong.imlib.ConnectionErrorCode;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import pub.devrel.easypermissions.h.VideoPersonnelListActivity;
import xa.telecom.revitalizationt.ui.common.PovertyHouseholdsAcitivity;
import xa.telecom.revitalizationt.ui.enter.EnterAVisitActivity;
import xa.telecom.revitalizationt.ui.enterascreen.EnterAScreeningHomeActivity;
import xa.telecom.revitalizationt.ui.general.GeneralListActivity;
import xa.telecom.revitalizationt.ui.ordinarypeasantgather.OrdinaryPeasantGatherActivity;
import xa.telecom.revitalizationt.ui.poverty.PovertyListActivity;
import xa.telecom.revitalizationt.ui.village.VillageFeelingActivity;
import xa.telecom.revitalizationt.utils.PreferenceUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;

/**
 * Inflates fragment_home into CardBinding through the BaseFragment type parameters; all view
 * access goes through the inherited binding field.
 */
public class HomeFragment extends BaseFragment<AppViewModel, CardBinding> {

    /**
     * Left empty, so a retry request from the base class reloads nothing; data is fetched again
     * only through onResume.
     */
    @Override
    protected void onRetry() {
    }

    private boolean firstLoad = true;
    /**
     * Stays false until onActivityCreated has run with the binding ready, so visibility callbacks
     * that arrive earlier skip onResume and onPause.
     */
    private boolean loaded;
    /**
     * These counts are fields, reset at the start of each successful load, so a type missing from a
     * later response counts as zero in the total.
     */
    private int povertyCount1 = 0;
    private int povertyCount2 = 0;
    private int povertyCount3 = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContent();
        // Set before the listeners are bound; from this point onVisible may call onResume and
        // touch the binding.
        loaded = true;
        bindClickListeners();
    }

    /**
     * The default branch returns before startActivity, so an unknown id never relaunches the previously
     * stored target.
     */
    private Intent intent;

    // 点击监听器
    private SingleClickListener clickListener = new SingleClickListener() {
        // Picks the target activity from the clicked view's id, stores it in the shared intent
        // field, then launches it once after the switch, so each case only has to build the
        // Intent.
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.home_ll_functionary_jch:
                    intent = new Intent(getActivity(), PovertyHouseholdsAcitivity.class);
                    break;
                case R.id.home_ll_functionary_tph:
                    intent = new Intent(getActivity(), PovertyListActivity.class);
                    break;
                case R.id.home_ll_functionary_ybnh:
                    intent = new Intent(getActivity(), GeneralListActivity.class);
                    break;
                case R.id.home_ll_functionary_hxxcj:
                    intent = new Intent(getActivity(), OrdinaryPeasantGatherActivity.class);
                    break;
                case R.id.home_ll_functionary_cqjj:
                    intent = new Intent(getActivity(), VillageFeelingActivity.class);
                    break;
                case R.id.home_ll_functionary_rhzf:
                    intent = new Intent(getActivity(), EnterAVisitActivity.class);
                    break;
                case R.id.home_img_fxyp:
                    intent = new Intent(getActivity(), EnterAScreeningHomeActivity.class);
                    break;
                case R.id.home_img_spth:
                    intent = new Intent(getActivity(), VideoPersonnelListActivity.class);
                    // The extra is a String, so the receiving activity has to read it with
                    // getStringExtra; this is the only tile that adds an extra.
                    intent.putExtra("appidentity", "2");
                    break;
                default:
                    return;
            }
            startActivity(intent);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // nullToEmpty keeps a null preference from showing up as the text null. The five values
        // are the region01 to region05 strings that UserViewModel.getUserInfo saves, so before
        // that has run all five are empty and the label shows the prefix followed by four spaces.
        String region01 = StringUtils.nullToEmpty(PreferenceUtils.getString("region01", ""));
        String region02 = StringUtils.nullToEmpty(PreferenceUtils.getString("region02", ""));
        String region03 = StringUtils.nullToEmpty(PreferenceUtils.getString("region03", ""));
        String region04 = StringUtils.nullToEmpty(PreferenceUtils.getString("region04", ""));
        String region05 = StringUtils.nullToEmpty(PreferenceUtils.getString("region05", ""));
        // The parts are joined with single spaces, whereas MineFragment shows the same values with
        // no separator.
        binding.actionText.setText("您所在的村：" + region01 + " " + region02 + " " + region03 + " " + region04 + " " + region05);
        //调用统计列表
        loadStatistics();

        // This runs on every onResume, so a new token is requested each time the tab becomes visible.
        connectRongIm();
    }

    /**
     * 连接融云的方法
     */
    private void connectRongIm() {
        // Requests a token with registerVideoCallUser and hands it to RongIM.connect. The connect
        // happens only when the HTTP call succeeds and the JSON code field equals the string
        // "200".
        ApiService.createApiService().registerVideoCallUser().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Responses that are not successful are dropped without a log or toast.
                if (response.isSuccessful()) {
                    Log.e("融云获取token", "======" + response.code());
                    try {
                        // A body that is not a JSON object, or that lacks code, data or token,
                        // throws JSONException. The exception is only printed and no connection is
                        // attempted.
                        JSONObject jsonObject = new JSONObject(response.body());
                        if ("200".equals(jsonObject.getString("code"))) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            String token = data.getString("token");
                            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                                @Override
                                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus e1) {

                                }

                                @Override
                                public void onError(ConnectionErrorCode b1) {
                                    Log.e("融云errorCode", "=====" + b1);
                                    // Only an incorrect-token error leads to another attempt, in
                                    // which connectRongIm fetches a new token from the server and
                                    // connects with it. Any other error code is only logged.
                                    if (b1.equals(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                                        //token错误
                                        connectRongIm();
                                    }
                                }

                                // Neither a successful connection nor the database-open event
                                // needs handling here.
                                @Override
                                public void onSuccess(String s) {

                                }
                            });

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the house-visit statistics request with four filter keys, all with empty values, then
     * spreads the returned per-type counts over the three labels.
     */
    private void loadStatistics() {
        Map<String, String> param = new HashMap<>();
        param.put("allDeath", "");
        param.put("poorName", "");
        param.put("poorType", "");
        param.put("cardId", "");
        ApiService.createApiService().listHouseVisits(param).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Logged before the success check, so failed HTTP codes also show up in the log.
                Log.e("头部-统计卡", "====" + response.code());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if ("200".equals(jsonObject.getString("code"))) {
                            // Each element is expected to carry poor_type and countT as strings; a
                            // missing key throws JSONException and stops the loop part way
                            // through.
                            JSONArray data = jsonObject.getJSONArray("data");
                            povertyCount1 = 0;
                            povertyCount2 = 0;
                            povertyCount3 = 0;
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject typeCount = data.getJSONObject(i);
                                // Types "5" and "6" each overwrite their own label directly with
                                // countT and never enter the total.
                                if ("5".equals(typeCount.getString("poor_type"))) {
                                    binding.subtitleText.setText(typeCount.getString("countT") + "户");
                                } else if ("6".equals(typeCount.getString("poor_type"))) {
                                    binding.noteText.setText(typeCount.getString("countT") + "户");
                                } else {
                                    if ("1".equals(typeCount.getString("poor_type"))) {
                                        // countT is parsed with Integer.valueOf, so it must be a
                                        // plain decimal integer string.
                                        povertyCount1 = Integer.valueOf(typeCount.getString("countT"));
                                    } else if ("2".equals(typeCount.getString("poor_type"))) {
                                        povertyCount2 = Integer.valueOf(typeCount.getString("countT"));
                                    } else if ("3".equals(typeCount.getString("poor_type"))) {
                                        povertyCount3 = Integer.valueOf(typeCount.getString("countT"));
                                    }
                                    // The sum is recomputed after each entry, so titleText ends at
                                    // the full total. For entries 1:3, 2:4, 3:5 it shows 3户, then
                                    // 7户, then 12户. If the array holds only types "5" and "6",
                                    // titleText keeps the text from the previous load even though
                                    // the counts were reset.
                                    int total = povertyCount1 + povertyCount2 + povertyCount3;
                                    binding.titleText.setText(total + "户");
                                }
                            }
                        } else {
                            // A non-200 code toasts the server's msg; if msg is missing, getString
                            // throws and the catch below prints it instead.
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    // 绑定点击监听器
    private void bindClickListeners() {
        // All eight views share clickListener. A view opens an activity only if its id matches a
        // case in onSingleClick; otherwise the default branch returns.
        binding.actionLayout.setOnClickListener(clickListener);
        binding.rowLayout3.setOnClickListener(clickListener);
        binding.rowLayout5.setOnClickListener(clickListener);
        binding.rowLayout2.setOnClickListener(clickListener);
        binding.rowLayout4.setOnClickListener(clickListener);
        binding.rowLayout1.setOnClickListener(clickListener);
        binding.iconImage1.setOnClickListener(clickListener);
        binding.iconImage2.setOnClickListener(clickListener);
    }

    @Override
    protected void onVisible() {
        // onResume runs every time the fragment becomes visible after onActivityCreated, refreshing the label and
        // counts.
        if (loaded) {
            onResume();
        }
        if (isVisibleToUser && loaded && firstLoad) {
            firstLoad = false;
        }
    }

    @Override
    protected void onInvisible() {
        // Same guard: nothing runs until onActivityCreated has set up the views.
        if (loaded) {
            onPause();
        }
    }
}
