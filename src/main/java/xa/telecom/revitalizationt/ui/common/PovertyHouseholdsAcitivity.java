/*
 * Shows three lists of monitored households as tabs, using a ViewPager fed by a
 * FragmentPagerAdapter and a TabLayout that takes its labels from that adapter. Position i pairs
 * tabTitles[i] with fragments[i], so both must stay in the same order and hold as many entries as
 * getCount returns.
 */
package xa.telecom.revitalizationt.ui.common;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseActivity;
import app.databinding.TabPagerBinding;
import app.ui.poorlist.PoorListFragment;
import app.viewmodel.AppViewModel;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.margin.MarginListActivity;
import xa.telecom.revitalizationt.ui.supervise.SuperviseListActivity;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * description 监测户
 */
public class PovertyHouseholdsAcitivity extends BaseActivity<AppViewModel, TabPagerBinding> {
    /**
     * Filled once by setupViewPager in tab order; the adapter hands out these same instances
     * rather than creating new ones.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_a_visit);
        tabTitles = new String[]{"脱贫不稳定户", "边缘易致贫户", "突发严重困难户"};
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setLightStatusBar(this);
        setTitle("监测户");
        // Runs after tabTitles is assigned, because setupWithViewPager asks the adapter for page
        // titles.
        setupViewPager();
    }

    private void setupViewPager() {
        fragments.add(new SuperviseListActivity());
        fragments.add(new MarginListActivity());
        fragments.add(new PoorListFragment());
        HouseholdPagerAdapter adapter = new HouseholdPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        showContent();
    }

    public class HouseholdPagerAdapter extends FragmentPagerAdapter {
        public HouseholdPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at 3 to match the three titles and three fragments, so adding a tab means
            // changing all three.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
