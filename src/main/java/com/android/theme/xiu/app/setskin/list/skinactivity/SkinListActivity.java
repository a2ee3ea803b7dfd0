/*
 * Shows skin columns as tabs above a ViewPager, with one list page per column. initData reads the
 * column id from the intent and asks the injected presenter to load the columns. The result comes
 * back asynchronously through showSkinColumns or showEmptyState. Building the tabs fills
 * columnList, tabItems and the pager in the same order, so tab position i, page i and column i
 * always match. Tab selection callbacks restyle the custom tab views and log the chosen column id.
 * A preference flag is set to true on entry and cleared only in onBackPressed.
 */
package com.android.theme.xiu.app.setskin.list.skinactivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.setskin.list.SkinListFragment;
import com.android.theme.xiu.app.setskin.search.SkinSearchActivity;
import com.android.theme.xiu.app.setskin.set.SkinSettingActivity;
import com.android.theme.xiu.model.entity.SkinColumnListInfo;
import com.android.theme.xiu.model.entity.TabItem;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.DePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import app.di.SkinListActivityModule;
import app.injection.DaggerSkinListComponent;
import util.Logger;

import com.jess.arms.di.component.AppComponent;

import prefs.PrefsUtil;

import skinlist.SkinListView;

import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

public class SkinListActivity extends BaseBzShowActivity<SkinListActivityPresenter> implements SkinListView, TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_layout)
    TabLayout mLayoutTab;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Assigned once the column list arrives; it stays null until then.
     */
    private DePagerAdapter pagerAdapter;
    /**
     * Kept parallel to the tabs: index i holds the title shown on tab i.
     */
    private List<TabItem> tabItems = new ArrayList<>();
    /**
     * Kept so that a tab position can be mapped back to a column id for analytics logging.
     */
    List<SkinColumnListInfo> columnList;
    /**
     * Passed unchanged to every page fragment; it falls back to 1 when the intent has no extra.
     */
    private int columnsId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_skin_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent() != null) {
            // If the extra "data_columns_id" is missing, the value is 1.
            columnsId = getIntent().getIntExtra("data_columns_id", 1);
        }
        if (mPresenter != null) {
            // Nothing is drawn here; the tabs are built later, when the presenter calls back into
            // this view.
            mPresenter.loadSkinColumns();
        }
        // Stays true until onBackPressed sets it back to false.
        PrefsUtil.putBoolean("key_enter_skin_list", true);
    }

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as the view, and inject(this) fills this activity's
        // injected fields from the built component.
        DaggerSkinListComponent
                .builder()
                .appComponent(appComponent)
                .module(new SkinListActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds one fragment, one title and one TabItem for each column, in list order, and passes
     * the second argument as a fixed 1. Any exception is caught and printed, so a failure leaves
     * the tabs partly built instead of ending the activity.
     */
    private void setupTabs(List<SkinColumnListInfo> list) {
        try {
            // set adapter
            ArrayList<Fragment> fragments = new ArrayList<>();
            List<String> titleList = new ArrayList<>();
            columnList = list;
            for (SkinColumnListInfo item : list) {
                fragments.add(SkinListFragment.newInstance(columnsId, 1, item.getId()));
                titleList.add(item.getName());
                tabItems.add(new TabItem(item.getName(), "", ""));
            }
            pagerAdapter = new DePagerAdapter(getSupportFragmentManager(), titleList, fragments);
            mViewPager.setAdapter(pagerAdapter);
            // All pages are kept alive once they are created; for example, 5 columns give a limit
            // of 5.
            mViewPager.setOffscreenPageLimit(tabItems.size());
            // Creates one tab per adapter title, so getTabCount equals the size of the list.
            mLayoutTab.setupWithViewPager(mViewPager);

            // set custom view
            for (int index = 0; index < mLayoutTab.getTabCount(); index++) {
                // Only index 0 gets the selected style, which matches the ViewPager's starting
                // page.
                View view = getTabView(tabItems.get(index), index == 0);
                mLayoutTab.getTabAt(index).setCustomView(view);
            }

            // set tab listener
            mLayoutTab.addOnTabSelectedListener(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates item_tab_bottom with no parent and applies the selected or unselected style. The
     * colors, typeface and drawables here must stay the same as those in onTabSelected and
     * onTabUnselected.
     */
    public View getTabView(TabItem value, boolean isSelected) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_bottom, null);
        LinearLayout linearLayout = view.findViewById(R.id.tab_linear);
        TextView tabTvTitle = view.findViewById(R.id.tvTitle);
        tabTvTitle.setText(value.getName());

        if (isSelected) {
            tabTvTitle.setTextColor(getResources().getColor(R.color.c_343949));
            tabTvTitle.setTypeface(null, Typeface.BOLD);
            linearLayout.setBackground(getResources().getDrawable(R.drawable.bg_skin_tab_select));

        } else {
            tabTvTitle.setTextColor(getResources().getColor(R.color.c_aeafb5));
            tabTvTitle.setTypeface(null, Typeface.NORMAL);
            linearLayout.setBackground(getResources().getDrawable(R.drawable.bg_skin_tab_unselect));
        }
        return view;
    }

    @OnClick({R.id.iv_back, R.id.iv_setting, R.id.ll_search})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Goes through the override below, so the preference flag is cleared.
                onBackPressed();
                break;
            case R.id.iv_setting:
                startActivity(new Intent(this, SkinSettingActivity.class));
                break;
            case R.id.ll_search:
                // Logs the search click before the search screen opens.
                AnalyticsTracker.getInstance().track(
                        new UserActionLogSaveReq("tab_click")
                                .buildProperties("tab_type", "wx_skin_search")
                );
                startActivity(new Intent(SkinListActivity.this, SkinSearchActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showEmptyState() {
        // Only logs the failure, so the screen keeps no tabs.
        Logger.debug("morgan", "onSkinColumnListFailed");
    }

    @Override
    public void showSkinColumns(List<SkinColumnListInfo> data) {
        setupTabs(data);
        // Falls back to 1 when there is no column; otherwise it logs the first column, which is
        // the page shown first.
        int sColId = 1;
        if (columnList != null && !columnList.isEmpty()) {
            sColId = columnList.get(0).getId();
        }
        AnalyticsTracker.getInstance().track(
                new UserActionLogSaveReq("tab_click")
                        .buildProperties("tab_type", "wx_skin_columns")
                        .buildProperties("columns_id", sColId)
        );
        Logger.debug("morgan", "onSkinColumnListSuccess" + data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, which ends the screen.
        PrefsUtil.putBoolean("key_enter_skin_list", false);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            int sColId = 1;
            // The bounds check keeps the lookup safe; a position outside columnList logs 1
            // instead.
            if (columnList != null && !columnList.isEmpty() && tab.getPosition() < columnList.size()) {
                sColId = columnList.get(tab.getPosition()).getId();
            }
            AnalyticsTracker.getInstance().track(
                    new UserActionLogSaveReq("tab_click")
                            .buildProperties("tab_type", "wx_skin_columns")
                            .buildProperties("columns_id", sColId)
            );

            // Applies the same selected style that getTabView gives to tab 0.
            View view = tab.getCustomView();
            LinearLayout linearLayout = view.findViewById(R.id.tab_linear);
            TextView tabTvTitle = view.findViewById(R.id.tvTitle);
            tabTvTitle.setTextColor(getResources().getColor(R.color.c_343949));
            tabTvTitle.setTypeface(null, Typeface.BOLD);
            linearLayout.setBackground(getResources().getDrawable(R.drawable.bg_skin_tab_select));

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        try {

            // Returns the tab to the unselected style used by getTabView.
            View view = tab.getCustomView();
            LinearLayout linearLayout = view.findViewById(R.id.tab_linear);
            TextView tabTvTitle = view.findViewById(R.id.tvTitle);
            tabTvTitle.setTextColor(getResources().getColor(R.color.c_aeafb5));
            tabTvTitle.setTypeface(null, Typeface.NORMAL);
            linearLayout.setBackground(getResources().getDrawable(R.drawable.bg_skin_tab_unselect));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onError(Throwable t) {
        SkinListView.super.onError(t);
    }

}
