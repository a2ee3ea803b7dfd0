/*
 * Shows the creation recommendation page: a strip of tabs, one for each special column fetched
 * from the server, above a pager of pages for each column. A default page is shown when the device
 * is offline or the list comes back empty. Loading is lazy: lazyLoad asks the presenter for
 * columns only after initData has run and the fragment is visible to the user. needLoad stops
 * repeat requests after an attempt made while connected. The presenter hands the columns to
 * onSuccess, which chooses the first tab from the bundle's column id and builds the tabs.
 * initFragment then builds each page by position. selectedColumns holds the current column so that
 * tab changes, resume and visibility events can report it.
 */
package com.android.theme.xiu.app.create.recommend.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.create.CreationActivity;
import com.android.theme.xiu.app.create.recommend.template.TemplateFragment;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainFragment;
import com.android.theme.xiu.model.entity.ItabData;
import com.android.theme.xiu.model.entity.SpecialColumns;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.widget.CustomViewPager;
import com.android.theme.xiu.widget.TabHorizontalScrollView1;
import com.beizi.ad.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.Logger;
import app.util2.NetworkUtils;

import diyrecommend.SpecialColumnsView;

import app.injection.DiyRecommendComponent2;

import app.di.DiyRecommendModule;

import app.callback.FragmentFactory;

import analytics.Analytics;

import analytics.AnalyticsTracker;

import com.jess.arms.di.component.AppComponent;

public class DiyRecommendFragment extends BaseFragment<DiyRecommendPresenter> implements SpecialColumnsView, FragmentFactory,
        BaseRecAdapter.OnItemTapListener, View.OnTouchListener, ViewPager.OnPageChangeListener {
    protected final String tag = getClass().getSimpleName();

    @BindView(R.id.app_bar)
    AppBarLayout mLayoutAppBar;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title_list)
    TabHorizontalScrollView1 mTabListView;
    @BindView(R.id.vp_pager)
    CustomViewPager customViewPager;
    @BindView(R.id.default_layout)
    LinearLayout mLayoutDefault;
    /**
     * Filled by onSuccess, which adds the fetched columns, and handed to the tab strip in
     * initTabView.
     */
    List<ItabData> tabItems = new ArrayList<>();

    /**
     * Template type given to each TemplateFragment page; it comes from the bundle key "data" and
     * defaults to 1.
     */
    private int templateType = 1;
    /**
     * A value of 0 means no preference, so the first tab is chosen.
     */
    private int initialColumnsId = 0;  //初始选中的专题 id，用于定位初始 tab
    /**
     * The same list object the presenter holds, because onSuccess receives the presenter's list;
     * initFragment uses it to pick the page type for each position.
     */
    List<SpecialColumns> columnsList;
    protected boolean dataReady;//数据准备好标记
    private boolean userVisible;//用户可见标记

    protected boolean needLoad = true;//默认需要加载

    private SpecialColumns selectedColumns; //选中专题实体类，打开页面，切换Tab的时候更新

    public static DiyRecommendFragment newInstance() {
        return new DiyRecommendFragment();
    }

    /**
     * initData and setUserVisibleHint both call this method, so whichever of the two happens
     * second starts the load.
     */
    private void lazyLoad() {
        //控制可以加载的前提
        Logger.debug("alex", tag + "lazyLoad:" + dataReady + "," + userVisible + "," + needLoad);
        if (dataReady && userVisible && needLoad) {
            // Cleared only once the columns are requested, so an offline attempt shows the default
            // page and the next time the tab is shown tries again.
            if (!NetworkUtils.getInstance().isConnected()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
                Analytics.onEvent("action_network_erro_page", "显示网络异常缺省页");
            } else {
                needLoad = false;
                mLayoutDefault.setVisibility(View.GONE);
                if (mPresenter != null) {
                    // If mPresenter is null here, needLoad is already false, so no later call
                    // retries.
                    mPresenter.requestColumns();
                }
            }
        }
    }

    /**
     * Returns the type of the column at position, or 1 when the list is null or position is past
     * its end; for example, with 3 columns, position 5 gives 1.
     */
    private int getColumnTypeAt(List<SpecialColumns> data, int position) {
        if (data != null && position < data.size()) {
            return data.get(position).getType();
        }

        return 1;
    }

    /**
     * Does nothing when the tab strip is not bound. Otherwise it sets the tab styling, gives the
     * strip tabItems, the pager, the child fragment manager and this object as the factory and
     * listener, and selects currentItem. It then reports the selected column.
     */
    private void initTabView(int currentItem) {
        Logger.debug("alex", tag + " -> initTabView");
        if(mTabListView != null){
            mTabListView.setMoreEnabled(true);
            mTabListView.setTabDrawables(R.drawable.tab_selector, R.drawable.text_selector);
            mTabListView.setTabSize(14);
            mTabListView.setSelectTabSize(14);
            mTabListView.setTabLeftRightPadding(24);
            mTabListView.setupTabs(tabItems, 0, customViewPager, getChildFragmentManager(), this);
            mTabListView.setOnPageChangeListener(this);
            mTabListView.refreshTabs();
            mTabListView.setCurrentItem(currentItem);

            //上报当前选中专题的 tab 事件
            if (selectedColumns != null) {
                AnalyticsTracker.getInstance().saveAction(new UserActionLogSaveReq("tab_click")
                        .buildProperties("tab_type", "create_columns_v3")
                        .buildProperties("columns_id", selectedColumns.getId()));

            }
        }
    }

    /**
     * @param type 0上传，1导入
     */
    private void saveUserAction(int type) {
        String tabType;
        // Any type other than 1, including unknown values, reports the upload tab type; only 1
        // reports import.
        if (type == 0) {
            tabType = "create_rec_upload";
        } else if (type == 1) {
            tabType = "create_rec_import";
        } else {
            tabType = "create_rec_upload";
        }
        AnalyticsTracker.getInstance().saveAction(new UserActionLogSaveReq("tab_click")
                .buildProperties("tab_type", tabType));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // dataReady is set before lazyLoad, so the load starts here if the fragment is already
        // visible.
        dataReady = true;
        //控制可以加载的前提
        lazyLoad();
    }

    @Override
    public Fragment initFragment(int position, int id, String name, ItabData data) {
        // Columns of type 2 get a widget page and all others a template page. The widget page is
        // told whether it is at position 0; for example, a type-2 column at position 0 gives
        // getInstance(3, id, true).
        if (getColumnTypeAt(columnsList, position) == 2) {
            return WidgetMainFragment.getInstance(3, id, position == 0);
        }
        return TemplateFragment.newInstance(id, templateType);
    }

    @Override
    public void initParam(Bundle intent) {
        super.initParam(intent);
        if (intent != null) {
            // Missing keys keep the defaults: 1 for the template type and 0 for the column id.
            templateType = intent.getInt("data", 1);
            initialColumnsId = intent.getInt("data_columns_id", 0);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diy_recommend, container, false);
    }

    @OnClick({R.id.iv_add})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_add) {
            // Records an upload action (type 0) before opening the creation screen.
            saveUserAction(0);
            Intent intent = new Intent(getActivity(), CreationActivity.class);
            launchActivity(intent);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Without a presenter there is no column list, so the page change is not recorded.
        if (mPresenter == null) {
            return;
        }
        // The bounds check ignores a page index outside the fetched columns; for example, index 3
        // with 3 columns is skipped.
        if (arg0 >= 0
                && mPresenter.getColumns() != null
                && mPresenter.getColumns().size() > arg0) {
            selectedColumns = mPresenter.getColumns().get(arg0);
            // 切换tab的时候
            AnalyticsTracker.getInstance().saveAction(new UserActionLogSaveReq("tab_click")
                    .buildProperties("tab_type", "create_columns_v3")
                    .buildProperties("columns_id", selectedColumns.getId()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //上报当前选中专题的 tab 事件
        if (selectedColumns != null) {
            AnalyticsTracker.getInstance().saveAction(new UserActionLogSaveReq("tab_click")
                    .buildProperties("tab_type", "create_columns_v3")
                    .buildProperties("columns_id", selectedColumns.getId()));
        }
    }

    @Override
    public void onSuccess(List<SpecialColumns> datalist) {
        // A null or empty list shows the default page and leaves columnsList, tabItems and
        // selectedColumns as they were.
        if (datalist == null || datalist.isEmpty()) {
            if (mLayoutDefault != null) {
                mLayoutDefault.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            if (mLayoutDefault != null) {
                mLayoutDefault.setVisibility(View.GONE);
            }
        }

        this.columnsList = datalist;

        // Each SpecialColumns is also an ItabData, so the columns serve directly as tab items.
        tabItems.addAll(datalist);
        // Counts the columns before the first one whose id matches initialColumnsId. For example,
        // ids [5, 8, 9] with 8 give 1, and an id not in the list counts all 3, which the check
        // below turns back into 0.
        int currentTabIndex = 0;
        if (initialColumnsId != 0) {
            Iterator<SpecialColumns> it = datalist.iterator();
            while (it.hasNext()) {
                SpecialColumns columns = it.next();
                if (columns.getId() != initialColumnsId) {
                    currentTabIndex++;
                } else {
                    break;
                }
            }
        }
        // 未找到对应专题时选中第一个
        if (currentTabIndex >= datalist.size()) {
            currentTabIndex = 0;
        }

        // Set before initTabView so that its tab report names the first selected column.
        selectedColumns = datalist.get(currentTabIndex);

        initTabView(currentTabIndex);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch closes the tab popup; returning false lets the touch continue to normal
        // handling.
        dismiss();
        return false;
    }

    private void dismiss() {
        // The popup is left alone when the fragment has no activity or the activity is finishing.
        if (getActivity() == null || (getActivity() != null && getActivity().isFinishing())) {
            return;
        }
        mTabListView.dismissPopup();
    }

    @Override
    public void onItemTap(BaseRecAdapter baseRecAdapter, View itemView, int position) {
        // position indexes the presenter's column list, the same list the tabs were built from.
        SpecialColumns itemData = mPresenter.getColumns().get(position);
        if (itemData != null) {
            selectedColumns = itemData;
            mTabListView.setCurrentItem(position);
            dismiss();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is read back from the fragment after the superclass stores it, not taken from
        // the argument.
        userVisible = getUserVisibleHint();
        Logger.debug(tag, "getUserVisibleHint: " + userVisible);
        // Becoming visible may start the first load, and each return to this page reports the
        // current column again.
        if (userVisible) {
            //控制可以加载的前提
            lazyLoad();

            // 用户回到当前界面
            if (selectedColumns != null) {
                AnalyticsTracker.getInstance().saveAction(new UserActionLogSaveReq("tab_click")
                        .buildProperties("tab_type", "create_columns_v3")
                        .buildProperties("columns_id", selectedColumns.getId()));
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component and a module given this fragment,
        // then injects this fragment's dependencies.
        DiyRecommendComponent2
                .builder()
                .appComponent(appComponent)
                .module(new DiyRecommendModule(this))
                .build()
                .inject(this);
    }
}
