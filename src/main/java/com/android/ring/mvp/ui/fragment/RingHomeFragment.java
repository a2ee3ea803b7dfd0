/*
 * Builds the ring home screen: a top TabLayout linked to a ViewPager. The pages come from a cached
 * column list, or from RecTabModel when the cache holds no columns. Loading is deferred:
 * initData(Bundle) marks the view prepared, setUserVisibleHint records visibility, and lazyLoad
 * runs the private initData once both are true, in whichever order they arrive. The private
 * initData fills matching title and fragment lists, hands them to DePagerAdapter, gives each tab a
 * custom view, and restyles tabs as the selection changes.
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
import com.android.ring.entity.ColumnItem;
import com.android.ring.mvp.presenter.RingHomePresenter;
import com.android.theme.xiu.model.entity.RecTab;
import com.android.theme.xiu.ui.adapter.DePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.access.model.resp.QueryIndexListRingResp;

import util.ScreenUtils;
import util.Logger;

import contract.RingDetailView;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import util.DataCache;

import di.DaggerRingHomeComponent;

import model.RecTabModel;

public class RingHomeFragment extends BaseFragment<RingHomePresenter> implements RingDetailView {

    @BindView(R.id.tl_top_tab)
    TabLayout mTlTopTab;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;

    private DePagerAdapter pagerAdapter;
    private boolean visibleToUser;
    protected boolean prepared;                  //判断view是否加载完毕
    protected boolean needsLoad = true;           //判断是否需要加载数据

    /**
     * Both callers route here, and the build runs only when the view is prepared, the fragment is
     * visible and no build has run yet.
     */
    private void lazyLoad() {
        Logger.debug("neil",
                TAG + "lazyLoad:" + prepared + "," + visibleToUser + "," + needsLoad);

        //fragment可见时需要 prepared=true 以保证视图加载完毕再加载数据显示
        if (prepared && visibleToUser && needsLoad) {
            // Cleared before building so a later visibility change cannot rebuild the pager;
            // nothing in this class sets it back to true.
            needsLoad = false;
            initData();
        }
    }

    /**
     * Marks the view as ready and tries the load; if visibility has not been reported yet, a later
     * true hint in setUserVisibleHint triggers it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        prepared = true;

        Logger.debug("neil", TAG + "initData:" + visibleToUser);
        //fragment可见时需要 prepared=true 以保证视图加载完毕再加载数据显示
        lazyLoad();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is not added to container here.
        return inflater.inflate(R.layout.fragment_ring_home, container, false);
    }

    /**
     * Inflates one tab label: the selected tab gets the highlight colour at 18dip and the others
     * get the muted colour at 15dip, the same styles the selection listener applies.
     */
    public View createTabView(String text, boolean isSelected) {
        // No parent is given because the view is attached later through setCustomView.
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
     * Builds the Dagger component from the app component, with this fragment as the view, and
     * injects this fragment's fields.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerRingHomeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onError(Throwable t) {
        // Defers to the interface's default error handling.
        RingDetailView.super.onError(t);
    }

    /**
     * Only a true hint tries the load; a false hint just records that the fragment is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = getUserVisibleHint();
        Logger.debug(TAG, "getUserVisibleHint: " + visibleToUser);
        if (visibleToUser) {
            lazyLoad();
        }
    }

    /**
     * Adds titles and pages in the same order, so title i labels page i; the custom tab views
     * later read titles by that index.
     */
    private void initData() {
        ScreenUtils.initScreenSize(getActivity());

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        try {
            //定制数据
            QueryIndexListRingResp body =
                    (QueryIndexListRingResp) DataCache.getInstance().getData("data_index_list");
            // The cached column list is used only when it is present and non-empty; otherwise the
            // RecTabModel tabs are used.
            if(body != null && body.getColumns_list() != null && body.getColumns_list().size() > 0) {
                List<ColumnItem> columnItems = body.getColumns_list();
                for(int index = 0; index < columnItems.size(); index ++) {
                    ColumnItem item = columnItems.get(index);
                    // Null columns are skipped and add neither a title nor a page.
                    if(item == null) {
                        continue;
                    }

                    titleList.add(item.getName());
                    // show_type 2 opens a category page and any other value opens a ring list. Skipped
                    // null entries add no page, so true goes only to the entry that becomes the
                    // first pager page.
                    if(item.getShow_type() == 2) {
                        // Category pages are keyed by the item's id, while list pages use its
                        // columns id.
                        fragmentList.add(RingCategoryFragment.newInstance(item.getId(), item.getName()));
                    } else {
                        fragmentList.add(RingFragment.newInstance(item.getColumns_id(), item.getName(), fragmentList.isEmpty(), false));
                    }
                }
            } else {
                RecTabModel recTabModel = new RecTabModel();
                List<RecTab> recTabs = recTabModel.getRecTabs();

                for(int index = 0; index < recTabs.size(); index ++) {
                    RecTab tab = recTabs.get(index);
                    titleList.add(tab.getName());

                    if(tab.getType() == 2) {
                        fragmentList.add(RingCategoryFragment.newInstance(tab.getColumnsId(), tab.getName()));
                    } else {
                        // No entries are skipped in this branch, so index 0 is the first page.
                        fragmentList.add(RingFragment.newInstance(tab.getColumnsId(), tab.getName(), index == 0, false));
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        pagerAdapter = new DePagerAdapter(getChildFragmentManager(), titleList, fragmentList);
        mVpPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive instead of destroying
        // them.
        mVpPager.setOffscreenPageLimit(3);

        mTlTopTab.setupWithViewPager(mVpPager);
        // setupWithViewPager creates the tabs from the adapter; each tab then gets a custom view,
        // with the first one styled as selected.
        for(int i = 0; i < mTlTopTab.getTabCount(); i++) {
            View tabView = createTabView(titleList.get(i), i == 0);
            mTlTopTab.getTabAt(i).setCustomView(tabView);
        }

        // Restyles the custom tab views on later selection changes; reselecting a tab does
        // nothing.
        mTlTopTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if(view != null) {
                    TextView tabText = view.findViewById(R.id.tv_tab);
                    tabText.setTextColor(getResources().getColor(R.color.ff1193fb));
                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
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
}
