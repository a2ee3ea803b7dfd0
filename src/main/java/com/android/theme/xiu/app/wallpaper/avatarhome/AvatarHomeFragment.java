/*
 * Shows avatar categories as scrollable tabs, one AvatarFragment page per category. lazyLoad
 * checks connectivity: offline shows the default page, online asks the presenter to query
 * categories, which answers through onSuccess or onError. onSuccess copies the list into tabData
 * and builds the tabs, which call initFragment for each page. Page changes and taps in the
 * category popup both index the presenter's categoryList, so its order must match tabData; since
 * both are filled from the same list, tab i is category i. A tab change updates category and
 * records a tab_click user action.
 */
package com.android.theme.xiu.app.wallpaper.avatarhome;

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

import com.android.theme.xiu.app.wallpaper.avatar.AvatarFragment;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.ItabData;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.widget.TabHorizontalScrollView;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;

import app.callback.FragmentFactory;
import app.callback.ThrottledClickListener;

import app.injection.AvatarHomeComponent;

import avatarhome.AvatarHomeView;

import app.di.AvatarHomeModule;

import analytics.AnalyticsTracker;

import util.Logger;
import app.util2.NetworkUtils;
import app.util2.ToastUtils;
import com.jess.arms.di.component.AppComponent;

/**
 * @description: 头像
 */
public class AvatarHomeFragment extends BaseFragment<AvatarHomePresenter> implements AvatarHomeView, FragmentFactory, BaseRecAdapter.OnItemTapListener, View.OnTouchListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.mTabListView)
    TabHorizontalScrollView mTabListView;
    @BindView(R.id.mLayoutDefault)
    LinearLayout mLayoutDefault;

    private int tabType = EnumTabType.头像.getCode();

    /**
     * Filled from the category list in onSuccess and cleared first, so a retry replaces the tabs
     * instead of appending to them.
     */
    List<ItabData> tabData = new ArrayList<>();

    /**
     * Starting tab index from the "position" argument, default 0; onSuccess uses it to pick
     * category, and initTabView uses it to select a tab.
     */
    private int position;
    private Category category;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        AvatarHomeComponent.builder().appComponent(appComponent).module(new AvatarHomeModule(this))
            .build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_avatar_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        lazyLoad();
    }

    @Override
    public void initParam(Bundle bundle) {
        // bundle must be non-null; there is no catch here as there is in the activity's initParms.
        position = bundle.getInt("position", 0);
    }

    private void lazyLoad() {
        // The catch also covers a call made before mLayoutDefault is bound.
        try {
            Logger.log("alex", TAG + " -> lazyLoad : ");
            // Offline, no request is made and the default page stays until the reload button
            // succeeds.
            if (!NetworkUtils.getInstance().isConnected()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
                Analytics.onEvent("action_network_erro_page", "显示网络异常缺省页");
            } else {
                mLayoutDefault.setVisibility(View.GONE);
                if (mPresenter != null) {
                    mPresenter.doQueryCategory();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismiss() {
        // Skips closing the popup when the fragment is detached or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mTabListView.dismissCategoryPopup();
    }

    private void initTabView() {
        Logger.log("alex", TAG + " -> initTabView");
        if (mTabListView != null) {
            mTabListView.setMoreEnabled(true);
            mTabListView.setTabSize(15);
            mTabListView.setSelectTabSize(18);
            mTabListView.setTabLeftRightPadding(24);
            // Child fragment manager keeps the pages owned by this fragment; passing this makes
            // initFragment the page factory.
            mTabListView.setupTabs(tabData, 0, getChildFragmentManager(), this);
            mTabListView.setOnPageChangeListener(this);
            mTabListView.setOnMoreClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View view) {
                    if (mTabListView != null) {
                        mTabListView.showCategoryPopup();
                    }
                }
            });
            // category is non-null once onSuccess has run, so the tab from the arguments is
            // selected; for example, position 2 opens the third tab.
            if (category != null) {
                mTabListView.setCurrentItem(position);
            }
        }
    }

    @Override
    public Fragment initFragment(int position, int id, String title, ItabData data) {
        Logger.log("alex", TAG + " -> initFragment -> position: " + position + ", id: " + id);
        // id is the tab's category id; the first argument 1 matches what the activity passes.
        AvatarFragment avatarFragment = AvatarFragment.newInstance(1, id);
        return avatarFragment;
    }

    @OnClick({R.id.mBtnLoadAgain})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mBtnLoadAgain) {
            // If still offline, the tap does nothing and the default page stays visible.
            if (NetworkUtils.getInstance().isConnected()) {
                if (mPresenter != null) {
                    mLayoutDefault.setVisibility(View.GONE);
                    mPresenter.doQueryCategory();
                    Analytics.onEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
                }
            }
        }
    }

    @Override
    public void onItemTap(BaseRecAdapter adapter, View view, int position) {
        // The popup row index is used directly as an index into the presenter list, so the popup
        // must list categories in the same order.
        Category categoryItem = mPresenter.getCategoryList().get(position);
        if (categoryItem != null) {
            category = categoryItem;
            mTabListView.setCurrentItem(position);
            dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        mLayoutDefault.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(List<Category> categories) {
        mLayoutDefault.setVisibility(View.GONE);
        Logger.log("alex", TAG + " -> onSuccess");
        // A null or empty list leaves the tabs as they were and only shows a toast.
        if (categories != null && categories.size() > 0) {
            tabData.clear();
            tabData.addAll(categories);
            // position must be below the list size; with 5 categories and position 5, get throws
            // IndexOutOfBoundsException.
            category = categories.get(position);
            initTabView();
        } else {
            ToastUtils.getInstance().show("获取分类列表失败");
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        dismiss();
        // Returning false lets the touch continue to the view after the popup is closed.
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Logger.log("alex", "onPageSelected" + position);
        // The bounds check skips indexes the list lacks; with 4 categories, position 4 records
        // nothing.
        if (mPresenter != null &&
                position >= 0 &&
                mPresenter.getCategoryList() != null &&
                mPresenter.getCategoryList().size() > position) {
            category = mPresenter.getCategoryList().get(position);
            AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "category_avatar_columns").buildProperties("columns_id", category.getId()));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
