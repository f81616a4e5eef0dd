/*
 * Shows a swipeable full-screen gallery of the image URLs passed in the "imgList" extra, starting
 * at the "position" extra (0 when absent). onCreate sets the layout and window style, then
 * initViews reads both extras, looks up the widgets and hands the URLs, progress bar and header
 * layout to PhotoPagerAdapter. The page-change listener keeps position and the "n/total" title in
 * step as the user swipes, and the back button finishes the activity.
 */
package pub.devrel.easypermissions.h;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.ui.adapter.PhotoPagerAdapter;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;
import xa.telecom.revitalizationt.view.PhotoViewPager;

/**
 * 大图查看Activity
 * 用于全屏查看图片，支持左右滑动切换图片和页码显示
 * 接收从其他页面传递过来的图片URL列表和初始显示位置
 */
public class BigImageViewActivity extends FragmentActivity {

    /** 图片URL列表 */
    private ArrayList<String> imageUrls;
    /** 图片查看ViewPager */
    private PhotoViewPager viewPager;
    /** 图片页面适配器 */
    private PhotoPagerAdapter pagerAdapter;
    /** 当前显示图片的位置索引 */
    private int position;

    // UI控件
    private ProgressBar progressBar;
    private TextView titleText;
    private ImageView leftButton;
    private FrameLayout headLayout;

    /**
     * ViewPager页面切换监听器
     * 用于更新页码显示和当前位置记录
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int index, float offset, int offsetPixels) {
            // 滚动中，不处理
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // 状态改变，不处理
        }

        @Override
        public void onPageSelected(int index) {
            // 页面选中，更新位置和页码显示
            position = index;
            // Pages are 0-based but the label is 1-based: selecting index 2 of 5 URLs shows "3/5".
            titleText.setText(index + 1 + "/" + imageUrls.size());
        }
    };

    /**
     * 初始化视图组件
     * 加载图片数据、初始化控件、设置ViewPager适配器和监听器
     */
    private void initViews() {
        // 获取传递过来的图片列表和位置
        imageUrls = getIntent().getStringArrayListExtra("imgList");
        // imageUrls is used without a null check below, so callers must always supply a non-empty
        // "imgList" extra.
        position = getIntent().getIntExtra("position", 0);

        // 初始化控件引用
        progressBar = findViewById(R.id.progressBar);
        viewPager = findViewById(R.id.viewpager);
        headLayout = findViewById(R.id.layout_head);
        titleText = findViewById(R.id.base_title_tv_context2);
        leftButton = findViewById(R.id.base_title_img_left);

        // 设置ViewPager预加载页面数量
        viewPager.setOffscreenPageLimit(imageUrls.size() - 1);

        // 初始化页码显示
        titleText.setText(position + 1 + "/" + imageUrls.size());

        // 创建并设置ViewPager适配器
        pagerAdapter = new PhotoPagerAdapter(imageUrls, this, progressBar, headLayout);
        // The adapter gets the shared progress bar and header layout along with the URLs, and must
        // be set before setCurrentItem so the target page exists.
        viewPager.setAdapter(pagerAdapter);

        // 设置初始显示位置
        viewPager.setCurrentItem(position);
        // The listener is attached after setCurrentItem, so the initial jump never reaches
        // onPageSelected; the title text set above covers the first page.
        viewPager.setOnPageChangeListener(pageChangeListener);
        // 设置返回按钮点击事件
        leftButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigimgview);

        // 设置状态栏样式
        StatusBarUtils.setStatusBarColor(BigImageViewActivity.this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.applyWindowStyle(this);

        // Runs after setContentView because every findViewById in initViews needs that layout.
        initViews();
    }
}
