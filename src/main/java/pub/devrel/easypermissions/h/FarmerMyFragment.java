/*
 * Shows the signed-in farmer's profile page. Each time the fragment resumes, loadUserInfo asks
 * UserViewModel for user info and, when the reply is "200", fills the name, ID card, address and
 * phone from PreferenceUtils rather than from the reply. onVisible and onInvisible forward to
 * onResume and onPause only after onActivityCreated has set dataLoaded, so a switch from hidden to
 * shown also refreshes the page. The real-name entry and the exit button share one
 * SingleClickListener. Confirming the exit dialog calls logout, which clears the stored user data
 * and moves to LoginActivity.
 */
package pub.devrel.easypermissions.h;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.databinding.ActivityFarmerMyBinding;
import app.home.UserViewModel;
import app.member.dialog.HintDialog;
import app.member.dialog.PeasantIdentityDialog;
import app.ui.base.BaseFragment;
import app.ui.resources.Config;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.common.LoginActivity;
import xa.telecom.revitalizationt.utils.PreferenceUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StringUtils;

/**
 * 农户端-我的界面
 */
public class FarmerMyFragment extends BaseFragment<UserViewModel, ActivityFarmerMyBinding> {

    //是否第一次显示
    private boolean isFirstShow = true;
    //是否数据加载过
    private boolean dataLoaded;
    /**
     * LiveData from the most recent getUserInfo call, kept with its observer so the next
     * loadUserInfo can detach it. Both are null until the first load.
     */
    private LiveData<String> userInfoData;
    private Observer<String> userInfoObserver;

    /**
     * 注销退出
     */
    private void logout() {
        // Observes with the host activity as lifecycle owner. Only a non-null true result clears
        // the stored data and leaves the page; false or null keeps the user on this screen.
        mViewModel.logout().observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                if (result != null && result) {
                    // The stored user id and Config are cleared before LoginActivity starts. The
                    // host activity is then finished, so this profile page leaves the back stack.
                    PreferenceUtils.remove("user_id");
                    Config.getInstance().clear();
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        //获取用户个人信息
        if (userInfoData != null) {
            // Each load gets a fresh LiveData from the view model. Without this detach, every
            // onResume and every verification refresh would leave one more observer attached to
            // the activity lifecycle.
            userInfoData.removeObserver(userInfoObserver);
        }
        userInfoData = mViewModel.getUserInfo();
        userInfoData.observe(getActivity(), userInfoObserver = new Observer<String>() {
            @Override
            public void onChanged(String result) {
                if (!StringUtils.isEmptyOrNull(result)) {
                    // The reply is only a status string. An empty reply or any value other than
                    // "200" leaves the views untouched, and the fields shown below come from
                    // PreferenceUtils, not from the reply.
                    if ("200".equals(result)) {
                        String region01 = StringUtils.nullToEmpty(PreferenceUtils.getString("region01", ""));
                        String region02 = StringUtils.nullToEmpty(PreferenceUtils.getString("region02", ""));
                        String region03 = StringUtils.nullToEmpty(PreferenceUtils.getString("region03", ""));
                        String region04 = StringUtils.nullToEmpty(PreferenceUtils.getString("region04", ""));
                        String region05 = StringUtils.nullToEmpty(PreferenceUtils.getString("region05", ""));
                        // The nickname wins when it is non-empty; otherwise the username fills
                        // both the body text and the title.
                        if (!StringUtils.isEmptyOrNull(PreferenceUtils.getString("nickName", ""))) {
                            //昵称
                            binding.tvNickName.setText(PreferenceUtils.getString("nickName", ""));
                            binding.tvTitleName.setText(PreferenceUtils.getString("nickName", ""));
                        } else {
                            //用户名
                            binding.tvNickName.setText(PreferenceUtils.getString("username", ""));
                            binding.tvTitleName.setText(PreferenceUtils.getString("username", ""));
                        }
                        // A stored ID card number hides the real-name entry. Without one the entry
                        // is made visible again, which also undoes a hide from an earlier load.
                        if (!StringUtils.isEmptyOrNull(PreferenceUtils.getString("userCard", ""))) {
                            //身份证号
                            binding.tvIdCard.setText(PreferenceUtils.getString("userCard", ""));
                            //隐藏实名认证入口
                            binding.farmerMyLlIdentifica.setVisibility(View.GONE);
                        } else {
                            //显示实名认证入口
                            binding.farmerMyLlIdentifica.setVisibility(View.VISIBLE);
                        }
                        //地址
                        if (!StringUtils.isEmptyOrNull(region05)) {
                            // The address is shown only when the fifth region part is non-empty.
                            // Then all five parts are joined without separators, so parts A, B, C,
                            // D and E show as ABCDE.
                            binding.tvAddress.setText(region01 + region02 + region03 + region04 + region05);
                        } else {
                            binding.tvAddress.setText("");
                        }
                        //电话
                        binding.tvPhone.setText(PreferenceUtils.getString("phonenumber", ""));
                    }
                }
            }
        });
        
    }

    /**
     * Shared by the two views bound in bindClickListeners. The switch picks by view id, and any
     * other id does nothing.
     */
    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.farmer_my_ll_identifica:
                    //点击实名认证
                    PeasantIdentityDialog identityDialog = new PeasantIdentityDialog(getActivity());
                    // When the dialog reports onVerified, user info is reloaded, so the ID card
                    // appears and the entry hides without leaving the page.
                    identityDialog.show();
                    identityDialog.setOnVerifiedListener(new PeasantIdentityDialog.OnVerifiedListener() {
                        @Override
                        public void onVerified() {
                            //刷新数据
                            loadUserInfo();
                        }
                    });
                    break;
                case R.id.farmer_my_tv_exit:
                    //点击退出登录
                    HintDialog hintDialog = new HintDialog(getActivity(), "是否退出当前账号？");
                    hintDialog.show();
                    // Logout runs only after the user confirms the dialog; dismissing it does
                    // nothing.
                    hintDialog.setOnConfirmListener(new HintDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            logout();
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Called once, from onActivityCreated.
     */
    private void bindClickListeners() {
        binding.farmerMyLlIdentifica.setOnClickListener(clickListener);
        binding.farmerMyTvExit.setOnClickListener(clickListener);
    }

    @Override
    public void onResume() {
        //用于请求数据
        super.onResume();
        // Reloads on every resume, and also on each visible switch through onVisible, so returning
        // to this page always refetches.
        loadUserInfo();
    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected void onVisible() {
        //确保数据加载过在显示
        if (dataLoaded) {
            // dataLoaded is set only in onActivityCreated, so a visibility change before onActivityCreated has run never
            // triggers a reload.
            onResume();
        }
        // isFirstShow becomes false the first time the fragment is visible after data has loaded;
        // isVisibleToUser is inherited from BaseFragment.
        if (isVisibleToUser && dataLoaded && isFirstShow) {
            isFirstShow = false;
        }
    }

    @Override
    protected void onInvisible() {
        //确保数据加载过在隐藏
        if (dataLoaded) {
            // Mirrors onVisible: hiding the fragment runs the pause callbacks, but only after
            // onActivityCreated.
            onPause();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_farmer_my;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Content is shown and dataLoaded set here, and from then on visibility changes forward to
        // onResume and onPause.
        showContent();
        //数据加载完成
        dataLoaded = true;
        //绑定点击事件
        bindClickListeners();
    }
}
