/*
 * Runs the farmer home tab: four entry tiles share one click listener that builds an Intent and
 * starts it, while each resume reloads user info through UserViewModel and connects RongIM with a
 * token fetched from ApiService. onActivityCreated must run first, since dataLoaded gates both the
 * refresh in onVisible and the pause in onInvisible. The video and hotline entries need a saved
 * "userCard" preference; without it a PeasantIdentityDialog is shown and a successful verification
 * only reloads user info instead of navigating.
 */
package pub.devrel.easypermissions.h;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import app.api.ApiService;
import app.databinding.FarmerHomeBaseBinding;
import app.home.UserViewModel;
import app.member.dialog.PeasantIdentityDialog;
import app.ui.base.BaseFragment;

import io.rong.imkit.RongIM;

import io.rong.imlib.ConnectionErrorCode;
import io.rong.imlib.RongIMClient;

import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.farmer.makers.MakersDeclareActivity;
import xa.telecom.revitalizationt.farmer.makers.ProgressListActivity;
import xa.telecom.revitalizationt.utils.PreferenceUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;

/**
 * 农户首页 Fragment。
 * <p>
 * 提供进度查询、困难申报、热线电话、视频申报等功能入口，
 * 并在加载时请求用户信息和融云连接令牌。
 */
public class FarmerHomeFragment extends BaseFragment<UserViewModel, FarmerHomeBaseBinding> {

    /** 视图是否已初始化 */
    private boolean dataLoaded;
    /** 待启动的 Intent */
    private Intent pendingIntent;
    /** 标记是否首次进入可见状态 */
    private boolean firstVisit = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_farmer_home;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContent();
        // Set only once the content state is shown; until then onVisible and onInvisible skip
        // their manual onResume and onPause calls.
        dataLoaded = true;
        // All four tiles share the single clickListener field, which tells them apart by view id.
        bindClicks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each call observes the LiveData returned by getUserInfo() again and enqueues a new token
        // request.
        loadUserStatus();
        // 连接融云服务
        loginRongCloud();
    }

    @Override
    protected void onRetry() {
    }

    @Override
    protected void onVisible() {
        if (dataLoaded) {
            // Calls onResume() on every show after setup, so user info and the connection are refreshed
            // each time, not only the first.
            onResume();
        }
        if (isVisibleToUser && dataLoaded && firstVisit) {
            // 首次可见后清除标记
            firstVisit = false;
        }
    }

    @Override
    protected void onInvisible() {
        if (dataLoaded) {
            // Mirrors onVisible: only after setup does hiding the tab call onPause() directly.
            onPause();
        }
    }

    /**
     * 点击事件监听器。
     * <p>
     * 根据点击的控件 ID 执行不同操作：
     * - 进度查询 (jdcx)：跳转 ProgressListActivity
     * - 困难申报 (knsb)：跳转 MakersDeclareActivity
     * - 视频申报 (spss)：已认证身份时跳转 VideoPersonnelListActivity，否则弹出身份认证对话框
     * - 热线电话 (rxsb)：已认证身份时拨打热线电话，否则弹出身份认证对话框
     */
    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            // Each branch either assigns pendingIntent and breaks to the shared startActivity
            // call, or returns early after a toast or dialog; an unknown id returns without
            // starting anything.
            switch (view.getId()) {
                case R.id.farmer_home_ll_jdcx:
                    // 进度查询
                    pendingIntent = new Intent(getActivity(), ProgressListActivity.class);
                    break;
                case R.id.farmer_home_ll_knsb:
                    // 困难申报
                    pendingIntent = new Intent(getActivity(), MakersDeclareActivity.class);
                    break;
                case R.id.farmer_home_ll_spss:
                    // 视频申报：验证身份后查看在线网格员列表
                    if (!StringUtils.isEmptyOrNull(PreferenceUtils.getString("userCard", ""))) {
                        pendingIntent = new Intent(getActivity(), VideoPersonnelListActivity.class);
                        // VideoPersonnelListActivity reads "1" to choose its grid-worker wording
                        // and sends it as appIdentity in its list request.
                        pendingIntent.putExtra("appidentity", "1");
                    } else {
                        PeasantIdentityDialog identityDialog = new PeasantIdentityDialog(getActivity());
                        identityDialog.show();
                        // The listener is attached after show(); verification only refreshes user
                        // info, so the user must tap the tile again to reach the list.
                        identityDialog.setOnVerifiedListener(new PeasantIdentityDialog.OnVerifiedListener() {
                            @Override
                            public void onVerified() {
                                // 验证成功后刷新用户状态
                                loadUserStatus();
                            }
                        });
                        // Returning skips startActivity, which would otherwise launch a
                        // pendingIntent left over from an earlier tap, since the field is never
                        // cleared.
                        return;
                    }
                    break;
                case R.id.farmer_home_ll_rxsb:
                    // 热线电话：检查身份，然后拨号
                    if (!StringUtils.isEmptyOrNull(PreferenceUtils.getString("userCard", ""))) {
                        String hotlinePhone = PreferenceUtils.getString("hotlinePhone", "");
                        // The stored value is compared with a fixed no-service message; when it
                        // matches, that message is toasted instead of dialing.
                        if (!"暂无服务电话".equals(hotlinePhone)) {
                            // ACTION_DIAL only opens the dialer with the number filled in and
                            // needs no call permission; the user still presses call.
                            pendingIntent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + hotlinePhone);
                            pendingIntent.setData(data);
                        } else {
                            ToastUtils.showToast(hotlinePhone);
                            return;
                        }
                    } else {
                        PeasantIdentityDialog identityDialog = new PeasantIdentityDialog(getActivity());
                        identityDialog.show();
                        identityDialog.setOnVerifiedListener(new PeasantIdentityDialog.OnVerifiedListener() {
                            @Override
                            public void onVerified() {
                                // 验证成功后刷新用户状态
                                loadUserStatus();
                            }
                        });
                        return;
                    }
                    break;
                default:
                    return;
            }
            // Reached only through the four break paths, each of which has just assigned
            // pendingIntent.
            startActivity(pendingIntent);
        }
    };

    /**
     * 连接融云服务。
     * <p>
     * 流程：
     * 1. 请求融云 Token
     * 2. 若获取成功，使用 Token 连接融云 IM
     * 3. 若 Token 无效，重新获取
     */
    private void loginRongCloud() {
        // Asynchronous Retrofit call; the body is parsed as a JSON string and the token is read
        // from data.token only when code is "200".
        ApiService.getInstance().registerVideoCallUser().enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.e("农户融云获取token", "======response received");
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // Any other code, like a non-2xx HTTP response, ends the attempt with no
                        // retry.
                        if ("200".equals(jsonObject.getString("code"))) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            String token = data.getString("token");
                            Log.e("token", "======token received");
                            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                                @Override
                                public void onError(ConnectionErrorCode b1) {
                                    Log.e("融云errorCode", "=====" + b1);
                                    // Only an incorrect-token error restarts the whole
                                    // fetch-and-connect cycle; every other error code is just
                                    // logged.
                                    if (b1.equals(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)){
                                        loginRongCloud();
                                    }
                                }

                                @Override
                                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus e1) {

                                }

                                @Override
                                public void onSuccess(String s) {

                                }
                            });
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing code, data or token key lands here and is
                        // only printed.
                        e.printStackTrace();
                    }
                }
            }

            // Network failures are ignored; the next visible transition tries again through onResume().
            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable error) {
            }
        });
    }

    /**
     * 请求用户信息，结果当前未被使用。
     */
    private void loadUserStatus() {
        // The activity, not the fragment, is the lifecycle owner, so each observer stays
        // registered until the activity is destroyed.
        viewModel.getUserInfo().observe(getActivity(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!StringUtils.isEmptyOrNull(s)) {
                    "200".equals(s);
                }
            }
        });
    }

    /**
     * 绑定点击监听到各功能入口。
     */
    private void bindClicks() {
        binding.jdcxLayout.setOnClickListener(clickListener);
        binding.knsbLayout.setOnClickListener(clickListener);
        binding.rxsbLayout.setOnClickListener(clickListener);
        binding.spssLayout.setOnClickListener(clickListener);
    }

}
