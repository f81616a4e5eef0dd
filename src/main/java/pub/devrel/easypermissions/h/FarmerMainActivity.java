/*
 * Hosts the farmer app's two tabs, home and profile, in a ViewPager tied to a bottom navigation
 * bar. onCreate shows the content, hides the toolbar, applies window styling, builds the tabs,
 * starts an identity check and finally requests permissions; the update check runs with the
 * current version name only when RxPermissions reports all four granted. Back must be pressed
 * twice within two seconds to finish.
 */
package pub.devrel.easypermissions.h;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import app.databinding.MainPagerBinding;
import app.ui.adapter.TabPagerAdapter;
import app.ui.base.BaseActivity;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.main.MainViewModel;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.UpdateManager;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * 农户主Activity（ViewPager + BottomNav 方式）。
 * 使用 pagerbottomtabstrip 实现底部导航，ViewPager 管理首页（FarmerHomeFragment）和我的（FarmerMyFragment）两个 Fragment。
 * 启动时加载数据、申请权限，授权后检查版本更新。
 */
public class FarmerMainActivity extends BaseActivity<MainViewModel, MainPagerBinding> {

    private List<Fragment> fragments;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    private long lastBackPressTime = 0;

    /**
     * 获取当前应用的版本名称，如获取不到返回null。
     */
    public static String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A null result is passed as is to UpdateManager.checkUpdate.
            return null;
        }
    }

    /**
     * 检查并申请应用所需权限（网络、存储、录音、相机）。
     * 授权通过后触发版本更新检查。
     */
    private void requestPermissions() {
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        // INTERNET is a normal permission granted at install, so in practice only storage, audio
        // and camera can be refused here.
        rxPermissions.request(Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean) {
                    UpdateManager updateManager = new UpdateManager(FarmerMainActivity.this);
                    updateManager.checkUpdate(getVersionName(FarmerMainActivity.this), "1");
                } else {
                    ToastUtils.showToast("请先获取应用权限");
                }
            }
        });
    }

    /**
     * 初始化底部导航栏 Tab（首页、我的）和 ViewPager，
     * 并设置默认选中首页。
     */
    private void initTabs() {
        PageNavigationView.CustomBuilder builder = binding.mNavigationView.custom();
        builder.addItem(newTabItem(R.drawable.tab_home_wxz, R.drawable.tab_home_xz, "首页"));
        builder.addItem(newTabItem(R.drawable.tab_my_wxz, R.drawable.tab_my_xz, "我的"));
        me.majiajie.pagerbottomtabstrip.NavigationController navigationController = builder.build();

        fragments = new ArrayList<>();
        // Order must match the tabs added above: index 0 is home and index 1 is the profile tab.
        fragments.add(new FarmerHomeFragment());
        fragments.add(new FarmerMyFragment());

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        binding.mViewPager.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // recreate them.
        binding.mViewPager.setOffscreenPageLimit(1);
        binding.mViewPager.setCurrentItem(0);
        navigationController.setupWithViewPager(binding.mViewPager);
        navigationController.setSelect(0);
        binding.mContainer.setVisibility(View.GONE);
    }

    /**
     * 创建底部导航栏单个 Tab 项。
     *
     * @param drawable 未选中时的图标资源ID
     * @param checked  选中时的图标资源ID
     * @param title    Tab 标题文字
     * @return 配置好的导航栏 Tab 项
     */
    private me.majiajie.pagerbottomtabstrip.item.BaseTabItem newTabItem(int drawable, int checked, String title) {
        me.majiajie.pagerbottomtabstrip.item.NormalItemView item = new me.majiajie.pagerbottomtabstrip.item.NormalItemView(this);
        item.initialize(drawable, checked, title);
        // Unchecked labels are grey and checked labels red, set per item.
        item.setTextDefaultColor(Color.parseColor("#666666"));
        item.setTextCheckedColor(Color.parseColor("#EA433A"));
        return item;
    }

    /**
     * 加载初始数据，结果当前未被使用。
     */
    private void loadData() {
        viewModel.checkIdentity("2").observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showContent();
        hideToolbar();
        WindowUtils.configure(this, null);
        WindowUtils.applyWindowStyle(this);
        initTabs();
        loadData();
        // Runs last, after the tabs exist; the update check inside waits on the user's answer.
        requestPermissions();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at time t shows the toast and stores t; another press before t+2000
            // finishes, a later one shows the toast again and restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is consumed in both cases, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
