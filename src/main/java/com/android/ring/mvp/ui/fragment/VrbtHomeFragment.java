/*
 * Hosts the Vrbt tabs in a TabLayout over a ViewPager, using deferred loading: initData(Bundle)
 * sets prepared, setUserVisibleHint sets visibleToUser, and lazyLoad builds the pager once both
 * are true. Pages come from two custom config values. A "title|url" entry adds an H5 page, and a
 * plain title adds a VrbtCategoryFragment, so zero, one or two tabs may appear. Each later tab
 * selection posts an ActiveHolder event that tells whether the selected tab's text equals the
 * configured migu_vrbt_tab value.
 */
package com.android.ring.mvp.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.ring.R;
import com.android.theme.xiu.ui.adapter.DePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;

import app.event.ActiveHolder;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import bus.EventBus2;

import app.util2.StringUtils;
import util.Logger;

import app.account.AppConfig2;

import util.ScreenUtils;

public class VrbtHomeFragment extends BaseFragment {

    @BindView(R.id.tl_top_tab)
    TabLayout mTlTopTab;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;

    private DePagerAdapter pagerAdapter;
    private boolean visibleToUser;
    protected boolean prepared;                  //判断view是否加载完毕
    protected boolean needsLoad = true;           //判断是否需要加载数据

    /**
     * Runs the page build at most once per instance: it needs the view prepared, the fragment
     * visible and needsLoad still set.
     */
    private void lazyLoad() {
        Logger.debug("neil",
                TAG + "lazyLoad:" + prepared + "," + visibleToUser + "," + needsLoad);

        //fragment可见时需要 prepared=true 以保证视图加载完毕再加载数据显示
        if (prepared && visibleToUser && needsLoad) {
            // Cleared first so later visibility hints do not rebuild the tabs.
            needsLoad = false;
            initData();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // If the fragment is already visible, this call builds the pages; otherwise the next true
        // visibility hint does.
        prepared = true;

        Logger.debug("neil", TAG + "initData:" + visibleToUser);
        //fragment可见时需要 prepared=true 以保证视图加载完毕再加载数据显示
        lazyLoad();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vrbt_home, container, false);
    }

    /**
     * Uses the same label styles as the selection listener: 18dip highlight when selected and
     * 15dip muted otherwise.
     */
    public View createTabView(String text, boolean isSelected) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_custom_tab, null);
        TextView tabText = view.findViewById(R.id.tv_tab);
        tabText.setText(text);
        if(isSelected) {
            tabText.setTextColor(getResources().getColor(R.color.ff1193fb));
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        } else {
            tabText.setTextColor(getResources().getColor(R.color.c_ffa1a1a6));
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
        }
        return view;
    }

    /**
     * No Dagger component is built, so nothing is injected into this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the value back through getUserVisibleHint after the superclass stores it.
        visibleToUser = getUserVisibleHint();
        Logger.debug(TAG, "getUserVisibleHint: " + visibleToUser);
        if (visibleToUser) {
            lazyLoad();
        }
    }

    private void initData() {
        ScreenUtils.initScreenSize(getActivity());

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        try {
            //定制数据
            String key_mobile_vrbt_h5_url = AppConfig2.getInstance()
                    .getCustomConfig("mobile_vrbt_h5_url");
            String key_unicom_vrbt_tab = AppConfig2.getInstance()
                    .getCustomConfig("unicom_vrbt_tab");
            Logger.debug("neil", "mobileVrbt:" + key_mobile_vrbt_h5_url +
                    ",miguVrbt:,unicomVrbt:" + key_unicom_vrbt_tab);

            if(StringUtils.isNotEmpty(key_mobile_vrbt_h5_url)) {
                // The regex character class matches a literal pipe, since a bare | would mean
                // alternation. For "A|B" the tab title is A, and B goes to H5TabFragment.
                String[] mobileVrbtArr = key_mobile_vrbt_h5_url.split("[|]");
                titleList.add(mobileVrbtArr[0]);
                fragmentList.add(H5TabFragment.newInstance(mobileVrbtArr[1]));
            }

            if(StringUtils.isNotEmpty(key_unicom_vrbt_tab)) {
                // The whole config value becomes the tab title; the category page takes no
                // argument.
                titleList.add(key_unicom_vrbt_tab);
                fragmentList.add(new VrbtCategoryFragment());
            }
        } catch (Throwable throwable) {
            // Config errors are logged, and the pager is still set up with the tabs added so far.
            throwable.printStackTrace();
        }

        pagerAdapter = new DePagerAdapter(getChildFragmentManager(), titleList, fragmentList);
        mVpPager.setAdapter(pagerAdapter);
        mVpPager.setOffscreenPageLimit(3);

        mTlTopTab.setupWithViewPager(mVpPager);
        for(int i = 0; i < mTlTopTab.getTabCount(); i++) {
            View tabView = createTabView(titleList.get(i), i == 0);
            mTlTopTab.getTabAt(i).setCustomView(tabView);
        }

        // Added after the custom views are made, so the first tab's selected look comes from
        // createTabView and not from this listener.
        mTlTopTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab != null) {
                    View view = tab.getCustomView();
                    if(view != null) {
                        TextView tabText = view.findViewById(R.id.tv_tab);
                        tabText.setTextColor(getResources().getColor(R.color.ff1193fb));
                        tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
                    }

                    // Passes the selected tab's text, which postSelectedTab compares with the
                    // config value.
                    notifyTabSelected(VrbtHomeFragment.this,
                            tab.getText().toString());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if(view != null) {
                    TextView tabText = view.findViewById(R.id.tv_tab);
                    tabText.setTextColor(getResources().getColor(R.color.c_ffa1a1a6));
                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Relays to the fragment's private postSelectedTab.
     */
    static void notifyTabSelected(VrbtHomeFragment vrbtHomeFragment, String tabName) {
        vrbtHomeFragment.postSelectedTab(tabName);
    }

    /**
     * Posts true when tabName equals the migu_vrbt_tab config value and false otherwise; when that
     * value is empty, nothing is posted.
     */
    private void postSelectedTab(String tabName) {
        String key_migu_vrbt_tab = AppConfig2.getInstance().getCustomConfig("migu_vrbt_tab");
        if(StringUtils.isNotEmpty(key_migu_vrbt_tab)) {
            EventBus2.getDefault().post(new ActiveHolder(key_migu_vrbt_tab.equals(tabName)));
        }
    }
}
