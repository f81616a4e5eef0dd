/*
 * Shows the profile tab with the app version, avatar, display name and region, plus entries for
 * checking updates and logging out. onActivityCreated marks the fragment loaded and binds three
 * views to one SingleClickListener. onResume, also called from onVisible, asks
 * UserViewModel.getUserInfo for fresh data; once that LiveData reports "200", it fills the views
 * from the values the view model has just written to preferences. Logging out goes through a
 * confirmation HintDialog and then observes UserViewModel.logout. The version entry requests
 * runtime permissions before UpdateManager checks for an update.
 */
package app.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.databinding.ImageRowBaseBinding;
import app.member.dialog.HintDialog;
import app.ui.base.BaseFragment;

import io.rong.imkit.RongIM;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.common.LoginActivity;
import xa.telecom.revitalizationt.utils.PreferenceUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.UpdateManager;

public class MineFragment extends BaseFragment<UserViewModel, ImageRowBaseBinding> {

    @Override
    protected void onRetry() {
    }    private boolean firstLoad = true;
    /**
     * Guards onVisible and onInvisible until onActivityCreated has set up the binding.
     */
    private boolean loaded;    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContent();
        loaded = true;
        initViews();
    }

    /**
     * A new dialog is created on each exit click, and the field holds only the latest one.
     */
    private HintDialog logoutDialog;    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            // my_ll_role and my_tv_exit share one branch, so both ask for logout confirmation; ids
            // without a case do nothing.
            switch (v.getId()) {
                case R.id.my_ll_version:
                    requestPermissionsAndUpdate();
                    break;
                case R.id.my_ll_role:
                case R.id.my_tv_exit:
                    logoutDialog = new HintDialog(getActivity(), "是否退出当前账号？");
                    logoutDialog.show();
                    // The listener is attached right after show(), and logout runs only when the
                    // user confirms in the dialog.
                    logoutDialog.setOnConfirmListener(new HintDialog.OnConfirmListener() {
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
     * Reads versionName from this app's own package info. If the package manager cannot find the
     * package it returns null, so the label reads Vnull and checkUpdate receives null.
     */
    public static String getVersionName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }    private void logout() {
        // Only a true result clears "user_id", calls RongIM.getInstance().logout(), opens LoginActivity and finishes
        // the host activity. False or null leaves the user signed in; on false the view model has
        // already toasted msg.
        LiveData<Boolean> logoutResult = viewModel.logout();
        // Each logout() call returns a new LiveData, so this removal only clears that instance
        // before the single observer below is added.
        logoutResult.removeObservers(this);
        // Observing with the fragment as lifecycle owner delivers the result only while the
        // fragment is active and drops the observer when the fragment is destroyed.
        logoutResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null) {
                    if (aBoolean) {
                        PreferenceUtils.remove("user_id");
                        RongIM.getInstance().logout();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        // LoginActivity is started before the host activity finishes, so the user
                        // lands on the login screen instead of leaving the app.
                        getActivity().finish();
                    }
                }
            }
        });
    }

    private void requestPermissionsAndUpdate() {
        // RxPermissions is created from the host activity, so the fragment must be attached when
        // the version entry is tapped.
        com.tbruyelle.rxpermissions2.RxPermissions permissionManager = new com.tbruyelle.rxpermissions2.RxPermissions(getActivity());
        permissionManager
                .request(Manifest.permission.INTERNET,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                ).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        // The request merges all four permissions into one Boolean, which is true
                        // only if every one is granted; otherwise no update check runs and a toast
                        // asks for the permissions.
                        if (aBoolean) {
                            UpdateManager updateManager = new UpdateManager(getActivity());
                            updateManager.checkUpdate(getVersionName(getActivity()), "0");
                        } else {
                            ToastUtils.showToast("请先获取应用权限");
                        }
                    }
                });
    }

    private void initViews() {
        // Set once in initViews and not refreshed on resume.
        binding.valueText.setText("V" + getVersionName(getActivity()));
        binding.titleText.setOnClickListener(clickListener);
        binding.topLayout.setOnClickListener(clickListener);
        binding.bottomLayout.setOnClickListener(clickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a new getUserInfo request and observes its own fresh LiveData.
        LiveData<String> userInfo = viewModel.getUserInfo();
        userInfo.removeObservers(this);
        userInfo.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The view model sets "200" after writing all the preferences, and an empty string
                // on a non-200 code. The views are therefore updated only on success, when the
                // stored values are current.
                if (!StringUtils.isEmptyOrNull(s) && "200".equals(s)) {
                    // Any appidentity other than "1", including a missing one that falls back to
                    // "", selects icon_peasant.
                    if ("1".equals(PreferenceUtils.getString("appidentity", ""))) {
                        binding.avatarImage.setImageResource(R.drawable.icon_functionary);
                    } else {
                        binding.avatarImage.setImageResource(R.drawable.icon_peasant);
                    }
                    // Falls back to username when nickName is empty or missing, so the name line
                    // is filled whenever either value was stored.
                    if (!StringUtils.isEmptyOrNull(PreferenceUtils.getString("nickName", ""))) {
                        binding.subtitleText.setText(PreferenceUtils.getString("nickName", ""));
                    } else {
                        binding.subtitleText.setText(PreferenceUtils.getString("username", ""));
                    }
                    String region01 = StringUtils.nullToEmpty(PreferenceUtils.getString("region01", ""));
                    String region02 = StringUtils.nullToEmpty(PreferenceUtils.getString("region02", ""));
                    String region03 = StringUtils.nullToEmpty(PreferenceUtils.getString("region03", ""));
                    String region04 = StringUtils.nullToEmpty(PreferenceUtils.getString("region04", ""));
                    String region05 = StringUtils.nullToEmpty(PreferenceUtils.getString("region05", ""));
                    // The five region parts are joined with no separator, unlike HomeFragment's
                    // space-separated label.
                    binding.actionText.setText(region01 + region02 + region03 + region04 + region05);
                }
            }
        });
    }

    @Override
    protected void onVisible() {
        // Refreshes the profile every time the tab becomes visible after onActivityCreated.
        if (loaded) {
            onResume();
        }
        if (isVisibleToUser && loaded && firstLoad) {
            firstLoad = false;
        }
    }

    @Override
    protected void onInvisible() {
        if (loaded) {
            onPause();
        }
    }
}
