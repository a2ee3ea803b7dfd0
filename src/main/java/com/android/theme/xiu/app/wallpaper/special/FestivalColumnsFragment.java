/*
 * Shows festival wallpaper columns as swipeable tabs. The column list is loaded once, and only
 * after initData has finished and the fragment is visible to the user. lazyLoad checks those two
 * flags and needsLoad, then checks connectivity and asks the presenter to query. The presenter
 * answers through onSuccess, which fills tabDataList and builds the tabs, or through onError,
 * which shows the default layout with its refresh button. initFragment builds each tab's page from
 * its tab data, a tab_click action is logged for each selected column, and the tab popup closes on
 * touch or item tap.
 */
package com.android.theme.xiu.app.wallpaper.special;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.wallpaper.avatar.AvatarFragment;
import com.android.theme.xiu.app.wallpaper.detail.WallpaperFragment;
import com.android.theme.xiu.app.wallpaper.qr.home.QrWallpaperHomeFragment;
import com.android.theme.xiu.model.entity.ItabData;
import com.android.theme.xiu.model.entity.SpecialColumns;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.widget.CustomViewPager;
import com.android.theme.xiu.widget.TabHorizontalScrollView1;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import analytics.Analytics;

import util.Logger;
import app.util2.NetworkUtils;
import app.util2.ToastUtils;

import app.injection.DaggerFestivalColumnsFragmentComponent;

import app.di.FestivalColumnsModule;

import app.callback.FragmentFactory;

import analytics.AnalyticsTracker;

import festivalcolumns.FestivalColumnsView;

public class FestivalColumnsFragment extends BaseFragment<FestivalColumnsPresenter> implements FestivalColumnsView, FragmentFactory, BaseRecAdapter.OnItemTapListener,
        View.OnTouchListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.root)
    CoordinatorLayout mRoot;
    @BindView(R.id.tab_list_view)
    TabHorizontalScrollView1 mTabListView;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    @BindView(R.id.custom_view_pager)
    CustomViewPager customViewPager;
    List<ItabData> tabDataList = new ArrayList<>();
    /**
     * needsLoad starts true and is cleared at the first load attempt, so lazyLoad queries at most
     * once however often visibility changes. Any later query comes only from the refresh button.
     */
    protected boolean needsLoad = true;
    /**
     * initData sets dataInitialized and setUserVisibleHint sets userVisible, independently of each
     * other. Whichever of the two arrives last lets lazyLoad go ahead.
     */
    protected boolean dataInitialized;
    protected boolean userVisible;
    /**
     * Holds the column whose id goes into tab_click logs. It starts as the first returned column
     * and follows page selection and item taps.
     */
    private SpecialColumns selectedColumns;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131427718, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        dataInitialized = true;
        lazyLoad();
    }

    /**
     * Called from onTouch and onItemTap. It does nothing when the fragment has no activity or that
     * activity is finishing.
     */
    private void dismiss() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mTabListView.dismissPopup();
    }

    @Override
    public void onSuccess(List<SpecialColumns> categoryList) {
        // The default layout is hidden before the list is checked, so an empty result shows only
        // the toast.
        mLayoutDefault.setVisibility(View.GONE);
        Logger.debug("alex", TAG + " -> onSuccess");
        if (categoryList != null && categoryList.size() > 0) {
            // The columns are appended to tabDataList, and the first one becomes selected so that
            // it matches the tab opened at index 0 in initTabView.
            tabDataList.addAll(categoryList);
            selectedColumns = categoryList.get(0);
            initTabView();
        } else {
            ToastUtils.getInstance().showToast("获取分类列表失败");
        }
    }

    private void initTabView() {
        Logger.debug("alex", TAG + " -> initTabView");
        // Builds no tabs and logs nothing once the view fields have been cleared by unbind.
        if (mTabListView != null) {
            mTabListView.setIndicatorEnabled(true);
            mTabListView.setTabResources(2131166923, 2131165954);
            mTabListView.setTabSize(14);
            mTabListView.setSelectTabSize(14);
            mTabListView.setTabLeftRightPadding(24);
            // Opens at index 0 and drives customViewPager through the child fragment manager. This
            // fragment is passed as the FragmentFactory, and its initFragment supplies each page.
            mTabListView.initTabs(tabDataList, 0, customViewPager, getChildFragmentManager(), this);
            mTabListView.setOnPageChangeListener(this);
            mTabListView.notifyTabsChanged();
            // The first column is logged here directly rather than through onPageSelected.
            if (selectedColumns != null) {
                saveUserAction(selectedColumns.getId());
            }
        }
    }

    private void lazyLoad() {
        try {
            // Example: initData runs while userVisible is false, so this returns. A later
            // setUserVisibleHint(true) passes all three checks, clears needsLoad and starts the
            // query. Any further visibility change returns at this check.
            if (!dataInitialized || !userVisible || !needsLoad) {
                return;
            }
            Logger.debug("alex", TAG + " -> lazyLoad : ");
            // Cleared before the network check, so a first attempt made offline is never retried
            // by visibility changes; only refresh queries again.
            needsLoad = false;
            if (NetworkUtils.getInstance().isConnected()) {
                mLayoutDefault.setVisibility(View.GONE);
                if (mPresenter != null) {
                    mPresenter.doQueryCategory();
                }
            } else {
                mLayoutDefault.setVisibility(View.VISIBLE);
                Analytics.logEvent("action_network_erro_page", "显示网络异常缺省页");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the default layout and its refresh button both when the request fails and when the
        // response is unsuccessful or empty (the presenter passes null in that case).
        mLayoutDefault.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh:
                //刷新
                if (NetworkUtils.getInstance().isConnected()) {
                    // Tapping while offline does nothing and leaves the default layout shown. The
                    // layout is hidden only when a presenter exists to run the query.
                    if (mPresenter != null) {
                        mLayoutDefault.setVisibility(View.GONE);
                        mPresenter.doQueryCategory();
                        Analytics.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemTap(BaseRecAdapter baseRecAdapter, View view, int postion) {
        // Looks up the tapped column by position in the presenter's latest list. A null entry
        // leaves the selection and the pager unchanged.
        SpecialColumns specialColumns = mPresenter.getCategoryList().get(postion);
        if (specialColumns != null) {
            selectedColumns = specialColumns;
            mTabListView.setCurrentItem(postion);
            dismiss();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module holding this fragment,
        // then injects this fragment.
        DaggerFestivalColumnsFragmentComponent
                .builder()
                .appComponent(appComponent)
                .festivalColumnsModule(new FestivalColumnsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public Fragment initFragment(int position, int classifyId, String title, ItabData itabData) {
        Logger.debug("alex", TAG + " -> initFragment -> position: " + position + ", id: " + classifyId);

        //如果是二维码 或 头像
        if (itabData.getOtherId() == 2) {
            return QrWallpaperHomeFragment.newInstance(2);
        } else if (itabData.getOtherId() == 3) {
            return AvatarFragment.newInstance(2, classifyId);
        } else {
            // Any other otherId gets a WallpaperFragment under the 节日专栏 tab type for classifyId.
            return WallpaperFragment.newInstance(EnumTabType.节日专栏.getCode(), classifyId, true);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back getUserVisibleHint instead of the argument, so userVisible matches what the
        // base Fragment recorded.
        this.userVisible = getUserVisibleHint();
        Logger.debug("alex", TAG + " -> getUserVisibleHint: " + userVisible);
        if (userVisible) {
            lazyLoad();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Logger.debug("alex", "onPageSelected" + position);
        // The bounds check skips positions outside the presenter's list. For example, position 5
        // with 3 columns is ignored.
        if (mPresenter != null && position >= 0 && mPresenter.getCategoryList() != null && mPresenter.getCategoryList().size() > position) {
            SpecialColumns specialColumns = mPresenter.getCategoryList().get(position);
            selectedColumns = specialColumns;
            saveUserAction(specialColumns.getId());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dismiss();
        // Returning false leaves the touch unconsumed, so the touched view still handles it after
        // the popup closes.
        return false;
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    /**
     * Called from initTabView for the first column and from onPageSelected for each later
     * selection.
     */
    private void saveUserAction(int classfiyId) {
        AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                .buildProperties("tab_type", "festival_columns")
                .buildProperties("columns_id", classfiyId));
    }
}
