/*
 * Runs the main screen: a two-tab bottom bar drives a ViewPager that holds the home and mine
 * fragments. A scan button opens a QR and barcode scanner, and the scanner's result is passed to a
 * details screen. onCreate sets up the window and tabs, then reports app identity "1" through
 * MainViewModel. It then asks for permissions, and when they are granted it checks for an update
 * using the installed version name. The back key must be pressed twice within two seconds to close
 * the screen.
 */
package xa.telecom.revitalizationt.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.yzq.zxinglibrary.android.CaptureActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import app.ui.adapter.TabPagerAdapter;
import app.databinding.MainPagerBinding;
import app.home.HomeFragment;
import app.home.MineFragment;
import app.ui.base.BaseActivity;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.general.ScanDetailsActivity;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.WindowUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.SingleToast;
import xa.telecom.revitalizationt.utils.UpdateManager;

public class NewMainActivity extends BaseActivity<MainViewModel, MainPagerBinding> {


    /**
     * onActivityResult matches this code to tell the scanner's reply apart from other results.
     */
    private int scanRequestCode = 101;
    /**
     * The list order must follow the tab order, so index 0 is home and index 1 is mine.
     */
    private List<Fragment> fragments;


    /**
     * Returns null when the package is not found, and that null is then passed to the update
     * check.
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        PackageInfo pi=null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // 未找到包信息时返回null
        }
        return versionName;
    }
    /**请求权限**/
    private void requestAppPermissions() {

        // For request(), RxPermissions emits a single true only when every listed permission is
        // granted, so one denial skips the update check.
        new RxPermissions(this)
                .request(Manifest.permission.INTERNET,Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ,Manifest.permission.RECORD_AUDIO,Manifest.permission.ACCESS_FINE_LOCATION
                        ,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if(aBoolean){
                            UpdateManager mUpdateManager = new UpdateManager(NewMainActivity.this);
                            mUpdateManager.checkUpdate(getVersionName(NewMainActivity.this), "1");
                        } else{
                                ToastUtils.showToast("请先获取应用权限");
                        }


                    }
                });


    }
    private void setupTabs() {
        // Tabs are added in the same order as the fragments below, so setupWithViewPager links tab
        // i to page i.
        PageNavigationView.CustomBuilder mNavigationBuilder = binding.mNavigationView.custom();
        mNavigationBuilder.addItem(createTabItem(R.drawable.tab_home_wxz,R.drawable.tab_home_xz,"首页"));
        mNavigationBuilder.addItem(createTabItem(R.drawable.tab_my_wxz,R.drawable.tab_my_xz,"我的"));
        me.majiajie.pagerbottomtabstrip.NavigationController mNavigationController = mNavigationBuilder.build();
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new MineFragment());
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        binding.mViewPager.setAdapter(adapter);
        // With two pages, a limit of 1 keeps both fragments alive while the user switches tabs.
        binding.mViewPager.setOffscreenPageLimit(1);
        binding.mViewPager.setCurrentItem(0);
        // The bar is linked to the pager before setSelect(0), so selecting the tab also moves the
        // pager.
        mNavigationController.setupWithViewPager(binding.mViewPager);
        mNavigationController.setSelect(0);
        binding.mContainer.setOnClickListener(new SingleClickListener() {
            @SuppressLint("CheckResult")
            @Override
            protected void onSingleClick(View v) {
                // The scanner needs camera and storage access, and these are requested again on
                // every click.
                new RxPermissions(NewMainActivity.this)
                        .request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                if(aBoolean){
                                    Intent intent = new Intent(NewMainActivity.this, CaptureActivity.class);
                                    /**扫码界面配置**/
                                     ZxingConfig config =new ZxingConfig();
                                    config.setShowbottomLayout(false);
                                    config.setPlayBeep(true);
                                    config.setShake(true);
                                    config.setDecodeBarCode(true);
                                    config.setReactColor(R.color.colorTheme);
                                    config.setFrameLineColor(R.color.colorTheme);
                                    config.setScanLineColor(R.color.colorTheme);
                                    config.setFullScreenScan(false);
                                    // The scanner screen gets its settings through the
                                    // "zxingConfig" extra.
                                    intent.putExtra("zxingConfig", config);/**配置扫描**/
                                    startActivityForResult(intent, scanRequestCode);
                                }
                                else {
                                    // If any permission is refused, a toast asks the user to turn
                                    // on the camera permission in settings.
                                    SingleToast.showSingleToast(NewMainActivity.this,"请设置里面打开相机权限");

                                }
                            }
                        });

            }
        });

    }



    /**
     * 创建Tab按钮
     */
    private me.majiajie.pagerbottomtabstrip.item.BaseTabItem createTabItem(int normalIcon, int selectIcon, String title) {
        me.majiajie.pagerbottomtabstrip.item.NormalItemView tab = new me.majiajie.pagerbottomtabstrip.item.NormalItemView(this);
        tab.initialize(normalIcon, selectIcon, title);
        // Tab labels show grey when not selected and red when selected.
        tab.setTextDefaultColor(Color.parseColor("#666666"));
        tab.setTextCheckedColor(Color.parseColor("#EA433A"));
        return tab;
    }

    private void observeAppIdentity() {
        // The reply is observed with the activity's lifecycle, but its value is ignored.
        viewModel.checkIdentity("1").observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // 结果无需处理
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's own request that returns RESULT_OK with data is handled. Cancelled
        // scans fall through without doing anything.
        if(requestCode == scanRequestCode && resultCode == RESULT_OK && data != null) {
            String scanResult = data.getStringExtra("codedContent");
            Uri uri = Uri.parse(scanResult);
            // For example, scanned text that ends with "?openId=abc" gives the huId "abc". Opaque
            // text such as "mailto:x" gives null, and so does text with no openId parameter. The
            // details screen opens either way.
            String huId = uri.isHierarchical() ? uri.getQueryParameter("openId") : null;
            Intent intent = new Intent(NewMainActivity.this, ScanDetailsActivity.class);
            intent.putExtra("huId", huId);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showContent();
        hideToolbar();
        WindowUtils.setupWindow(this,null);
        WindowUtils.setupStatusBar(this);
        setupTabs();//设置底部菜单
        // The identity report does not wait for permissions; it runs before the permission request
        // starts.
        observeAppIdentity();
        /**请求权限**/
        requestAppPermissions();

    }
    /**
     * Holds the time of the last back press that showed the hint. Starting at 0 makes the first
     * press always show the hint.
     */
    private long checkPressBackTime = 0l;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // For example, a press at t shows the hint. A second press at t+1500 ms finishes the
            // screen. A press at t+2500 ms shows the hint again and restarts the window.
            if (System.currentTimeMillis() - checkPressBackTime > 2 * 1000l) {
                Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                checkPressBackTime = System.currentTimeMillis();
            } else {
                finish();

            }

            // The back-down event is consumed, so the default back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
