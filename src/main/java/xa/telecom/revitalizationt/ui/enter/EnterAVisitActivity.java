/*
 * Hosts a two-tab pager for home visits, with an operation tab and a history tab. onCreate sets up
 * the window and title, then initViewPager fills the fragment list and binds the adapter. Each
 * adapter position indexes both the fragment list and the title array.
 */
package xa.telecom.revitalizationt.ui.enter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseActivity;
import app.databinding.TabPagerBinding;
import app.viewmodel.AppViewModel;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

public class EnterAVisitActivity extends BaseActivity<AppViewModel, TabPagerBinding> {
/**
 * fragments and pageTitles run in parallel: index 0 is EnterOperateFragment and index 1 is
 * EnterHistoryFragment, matching the two titles.
 */
private List<Fragment> fragments = new ArrayList<>();
private String[] pageTitles = new String[]{"走访操作", "历史数据"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_a_visit);
        StatusBarUtils.setColor(this, androidx.core.content.ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.initStatusBar(this);
        showContent();
        setTitle("入户走访");
        initViewPager();
    }

    private void initViewPager() {
        // The order of adding fixes the tab order and must match pageTitles.
        fragments.add(new EnterOperateFragment());
        fragments.add(new EnterHistoryFragment());
        VisitPagerAdapter pagerAdapter = new VisitPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // Tab labels are taken from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Serves the prebuilt fragments from the outer list instead of creating one per position.
     */
    public class VisitPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {//头部导航的适配器 相当于viewpager的适配器和fragment的适配器的合集
        public VisitPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 2, so the fragment list and the title array must each hold at least two
            // entries. Any extra fragments in the list are never shown.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }


    }


}
