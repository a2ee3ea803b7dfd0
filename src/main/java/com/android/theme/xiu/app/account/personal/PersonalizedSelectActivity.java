/*
 * Hosts the gender and age picker as the only page of a ViewPager linked to a tab strip, and
 * closes on the close icon. After the base setup, initData builds one PersonalizedSelectFragment
 * with the title 性别年龄, attaches the pager adapter and links the TabLayout to the pager. It then
 * installs a listener that recolors the title of any tab that has a custom view. The choice itself
 * is stored by the fragment, not here.
 */
package com.android.theme.xiu.app.account.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.DePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

public class PersonalizedSelectActivity extends BaseBzShowActivity {

    @BindView(R.id.tlTopTab)
    TabLayout tlTopTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private DePagerAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_personalized_select;
    }

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setupTabs();
    }

    private void setupTabs() {
        // Titles and fragments are parallel lists: the title at an index labels the fragment at
        // that index.
        List<String> tabTitles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(PersonalizedSelectFragment.newInstance());
        tabTitles.add("性别年龄");
        // The child fragment manager is not used, so the page fragment is managed by this
        // activity's own manager.
        adapter = new DePagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive instead of destroying them.
        viewPager.setOffscreenPageLimit(2);
        // Tabs are built from the pager's adapter, so this call has to follow setAdapter.
        tlTopTab.setupWithViewPager(viewPager);
        tlTopTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are left untouched; with one, its tvTitle turns white
                // here and homeHintColor when unselected.
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tv = customView.findViewById(R.id.tvTitle);
                    tv.setTextColor(getResources().getColor(com.beizi.ad.R.color.white));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tv = customView.findViewById(R.id.tvTitle);
                    tv.setTextColor(getResources().getColor(R.color.homeHintColor));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.ivClose})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Closing finishes the activity without storing anything.
        if (id == R.id.ivClose) {
            finish();
        }
    }
}
