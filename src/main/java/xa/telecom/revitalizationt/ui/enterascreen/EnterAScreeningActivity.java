/*
 * Hosts a two-tab screening screen whose title and data depend on the "tableFlag" extra. onCreate
 * reads the flag and sets one of three titles for it. setupTabs then builds both fragments, passes
 * each the flag through its arguments, and wires them into the view pager and tab layout through
 * TabPagerAdapter. The adapter serves fragments from tabFragments and labels from tabTitles by
 * position.
 */
package xa.telecom.revitalizationt.ui.enterascreen;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.databinding.TabPagerBinding;
import app.ui.base.BaseActivity;
import app.viewmodel.AppViewModel;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * @describe : 入户排查
 */
public class EnterAScreeningActivity extends BaseActivity<AppViewModel, TabPagerBinding> {

    private List<Fragment> tabFragments = new ArrayList<>();
    /**
     * Indexed by the same position as tabFragments, so entry i labels fragment i.
     */
    private String[] tabTitles = {"待排查对象", "已排查日志"};

    private String tableFlag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_a_visit);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setupWindow(this);
        showContent();

        // The extra may be absent and give null. In that case, as with any value other than jzpc,
        // dqpc or rcpc, no title is set here and both fragments receive null as their flag.
        tableFlag = getIntent().getStringExtra("tableFlag");
        if ("jzpc".equals(tableFlag)) {
            setTitle("集中排查");
        } else if ("dqpc".equals(tableFlag)) {
            setTitle("定期排查");
        } else if ("rcpc".equals(tableFlag)) {
            setTitle("日常排查");
        }

        setupTabs();
    }

    private void setupTabs() {
        // One Bundle instance is set as the arguments of both fragments, so both read the same
        // tableFlag.
        Bundle bundle = new Bundle();
        bundle.putString("tableFlag", tableFlag);

        // Adding order sets tab order: PendingScreeningFragment is tab 0 and
        // ScreeningObjectFragment is tab 1, matching tabTitles.
        Fragment pendingFragment = new PendingScreeningFragment();
        pendingFragment.setArguments(bundle);
        Fragment logFragment = new ScreeningObjectFragment();
        logFragment.setArguments(bundle);
        tabFragments.add(pendingFragment);
        tabFragments.add(logFragment);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // The tab layout builds its tabs from the adapter's getCount and getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment prebuilt in setupTabs rather than creating one, so the fragment
            // that received the flag is the one the pager shows.
            return tabFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            // Fixed count. tabFragments and tabTitles must each hold at least two entries, or getItem
            // and getPageTitle index out of range.
            return 2;
        }
    }
}
