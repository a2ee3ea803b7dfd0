/*
 * Builds the category home screen. On startup it asks the presenter for the category list, turns
 * the returned categories into tabs over a view pager, and shows a default retry layout when
 * loading fails. Each tab page is a DynamicsFragment created on demand through initFragment. The
 * column id read in initParam picks which category starts selected, with the first category as
 * fallback. Page changes and taps in the category popup both update the current category field,
 * and a tap also moves the tab strip and closes the popup.
 */
package com.android.theme.xiu.app.category.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.Analytics;

import app.callback.FragmentFactory;
import app.callback.ThrottledClickListener;

import categoryhome.CategoryHomeView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.category.categorylist.DynamicsFragment;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.ItabData;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.widget.CustomViewPager;
import com.android.theme.xiu.widget.TabHorizontalScrollView1;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;

import app.di.CategoryHomeModule;

import app.injection.DaggerCategoryHomeComponent;

import java.util.ArrayList;
import java.util.List;

import util.Logger;
import app.util2.NetworkUtils;
import app.util2.ToastUtils;
import com.jess.arms.di.component.AppComponent;

public class CategoryHomeFragment extends BaseFragment<CategoryHomePresenter> implements CategoryHomeView, FragmentFactory,
        ViewPager.OnPageChangeListener, BaseRecAdapter.OnItemTapListener {

    @BindView(R.id.tabListView)
    TabHorizontalScrollView1 mTabListView;
    @BindView(R.id.layoutDefault)
    LinearLayout mLayoutDefault;

    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;

    /**
     * Tab source passed to the tab view. onSuccess clears it and refills it with addAll.
     */
    List<ItabData> tabDataList = new ArrayList<>();
    protected final String tag = getClass().getSimpleName();

    /**
     * Fixed tab type handed to every DynamicsFragment this screen creates.
     */
    private int tabType = EnumTabType.分类.getCode();
    /**
     * Column id from the launch bundle. It is 0 when absent and is matched against category ids in
     * onSuccess.
     */
    private int columnsId;

    /**
     * Holds the same Category objects that were added to tabDataList, so setSelect changes the
     * objects the tabs were given.
     */
    private List<Category> categoryList = new ArrayList<>();
    /**
     * Currently selected category, set from onSuccess, onPageSelected and onItemTap. It is null
     * until the first successful load.
     */
    private Category category;

    public static CategoryHomeFragment newInstance() {
        return new CategoryHomeFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The presenter is injected in setupFragmentComponent. The query result arrives later in
        // onSuccess or onError.
        if(mPresenter != null){
            mPresenter.doQueryCategory();
        }
    }

    @Override
    public void initParam(Bundle params) {
        // If getInt throws, the catch leaves columnsId at 0, and onSuccess then falls back to the
        // first category unless one has id 0.
        try{
            columnsId = params.getInt("data_columns_id", 0);
            Logger.debug("neil", tag + " -> mColumnsId : " + columnsId);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Registers this fragment as the view in CategoryHomeModule and injects the presenter into
        // it.
        DaggerCategoryHomeComponent
                .builder()
                .appComponent(appComponent)
                .module(new CategoryHomeModule(this))
                .build()
                .inject(this);
    }

    public void onUserVisibilityChanged(boolean isVisibleToUser) {

    }



    /**
     * Called only from onSuccess after a non-empty list, so tabDataList is never empty here. Pages
     * are built through this class's initFragment, and page changes come back to onPageSelected.
     */
    private void initTabs() {
        try {
            if (mTabListView != null) {
                mTabListView.setShowMoreButton(true);
                mTabListView.setTabBackgrounds(2131166923, 2131165954);
                mTabListView.setTabSize(14);
                mTabListView.setSelectTabSize(14);
                mTabListView.setTabLeftRightPadding(24);
                mTabListView.setTabMarginRight(12);
                mTabListView.setupTabs(tabDataList, 0, customViewPager, getChildFragmentManager(), this);
                mTabListView.setOnPageChangeListener(this);
                // The throttled listener filters rapid repeat clicks on the more button before the
                // category popup opens.
                mTabListView.setOnMoreClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {
                        if (mTabListView != null) {
                            mTabListView.showCategoryPopup();
                        }
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.retry)
    public void onViewClicked() {
        // Retry does nothing while offline. When connected, it hides the default layout, queries
        // again and records a refresh event.
        if (NetworkUtils.getInstance().isConnected()) {
            if(mPresenter != null){
                mLayoutDefault.setVisibility(View.GONE);
                mPresenter.doQueryCategory();
                String desc="网络异常缺省页-刷新";
                Analytics.onEvent("action_network_erro_page_refresh", desc);
            }
        }
    }

    @Override
    public void onSuccess(List<Category> list) {
        // Hidden on every success. An empty or null list then only shows a toast and builds no
        // tabs.
        mLayoutDefault.setVisibility(View.GONE);
        Logger.debug("neil", tag + "-> onSuccess");
        if(list != null && list.size() > 0) {
            tabDataList.clear();
            tabDataList.addAll(list);

            categoryList.clear();
            categoryList.addAll(list);
            // There is no break, so if several categories share columnsId, each is marked selected
            // and the last one becomes the current category.
            for(Category category : categoryList){
                if(category.getId() == columnsId){
                    category.setSelect(true);
                    this.category = category;
                }
            }

            // The fallback runs only while the field is still null. For example, columnsId 0 with
            // ids 5 and 7 selects the id-5 entry at index 0.
            if(category == null){
                categoryList.get(0).setSelect(true);
                this.category = categoryList.get(0);
            }

            initTabs();
        }else{
            ToastUtils.getInstance().show("获取分类列表失败");
        }
    }

    @Override
    public void onError(Throwable t) {
        // Shows the retry layout. t is null when the presenter received a response without usable
        // data.
        mLayoutDefault.setVisibility(View.VISIBLE);
    }

    @Override
    public Fragment initFragment(int position, int columnsId, String title, ItabData data) {
        // Only the first page autoplays: position 0 gives true and position 2 gives false. The
        // columnsId parameter supplied by the tab view is used, not the field.
        boolean autoPlay = position == 0;
        return DynamicsFragment.newInstance(tabType, columnsId, autoPlay);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Logger.debug("neil", "onPageSelected" + position);
        // Reads the presenter's list rather than categoryList. Negative or out-of-range positions
        // leave category unchanged.
        if(mPresenter != null && position >= 0 && mPresenter.getCategoryList() != null && mPresenter.getCategoryList().size() > position){
            category = mPresenter.getCategoryList().get(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemTap(BaseRecAdapter adapter, View view, int position) {
        // The tapped position indexes the presenter's list. A found category moves the pager to
        // that tab and closes the popup.
        Category category = mPresenter.getCategoryList().get(position);
        if(category != null){
            this.category = category;
            mTabListView.setCurrentItem(position);
            dismiss();
        }
    }


    private void dismiss() {
        // The popup is dismissed only while the host activity exists and is not finishing.
        if(getActivity() != null && !getActivity().isFinishing()) {
            mTabListView.dismissCategoryPopup();
        }
    }

}
