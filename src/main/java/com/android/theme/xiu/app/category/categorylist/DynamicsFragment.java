/*
 * Shows a three-column grid of categories for one column id, loaded page by page through the
 * presenter, with pull-to-refresh, scroll-ahead paging, an offline placeholder and a Lottie
 * spinner. The first load waits until both initData and setUserVisibleHint(true) have run, in
 * either order, and it happens only once; that same step also wires up the RecyclerView and the
 * refresh listeners. Results come back through showCategories or onError, and both end any refresh
 * or load-more in progress and clear isLoadingMore. Tapping a category opens CategoryListActivity
 * with the parent, column and category ids.
 */
package com.android.theme.xiu.app.category.categorylist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.category.list.CategoryListActivity;
import com.android.theme.xiu.app.wallpaper.detail.WallpaperFragment;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.DynamicsCategoryAdapter;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import category.di.CategoryListView;

import app.event.KeyedData;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.jess.arms.di.component.AppComponent;

import analytics.AnalyticsTracker;

import analytics.Analytics;

import util.Logger;
import app.util2.NetworkUtils;

import java.util.List;

import org.simple.eventbus.Subscriber;

import app.injection.DynamicsComponentImpl;

import app.di.DynamicsCategoryModule;

public class DynamicsFragment extends BaseFragment<DynamicsCategoryPresenter> implements CategoryListView, OnRefreshListener, OnLoadMoreListener, DynamicsCategoryAdapter.OnCategoryClickListener {
  /**
   * Uses the runtime class, so a subclass logs under its own name.
   */
  protected final String logTag = this.getClass().getSimpleName();
  @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.layoutDefault)
  LinearLayout mLayoutDefault;
  @BindView(R.id.rv_category)
  RecyclerView mRvCategorys;
  @BindView(R.id.lottie_loading)
  LottieAnimationView mLoadingLottie;
  /**
   * Gates loadMoreData; it starts false and within this class is only set through hasMore, which
   * showCategories calls with false.
   */
  private boolean hasMoreData;
  /**
   * Set when scroll paging fires and cleared by every result, error, refresh or retry, so
   * scrolling asks for at most one page until the pending request ends.
   */
  private boolean isLoadingMore;
  /**
   * 是否第一次加载
   */
  protected boolean isLazyLoadPending = true;
  /**
   * 是否准备好数据
   */
  protected boolean isDataInit;
  private DynamicsCategoryAdapter categoryAdapter;
  /**
   * 是否展示
   */
  protected boolean isUserVisible;
  /**
   * Read from the arguments in initParam and passed on to the presenter and, when a category is
   * tapped, to CategoryListActivity.
   */
  private int parentColumnsId;
  private int columnsId;
  private int secondColumnsId;

  /**
   * Everything is wrapped in a catch, so a failure here is only printed; because the refresh and
   * load-more listeners are registered here, they are not hooked up until the first lazyLoad.
   */
  private void initRecyclerView() {
    try {
      final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
      gridLayoutManager.setSmoothScrollbarEnabled(true);
      mRvCategorys.setHasFixedSize(true);
      mRvCategorys.setLayoutManager(gridLayoutManager);
      mRvCategorys.setItemViewCacheSize(10);
      // The adapter is built on the list the presenter returns.
      categoryAdapter = new DynamicsCategoryAdapter(getActivity(), mPresenter.getCategoryList());
      mRvCategorys.setAdapter(categoryAdapter);
      categoryAdapter.setListener(this);
      mRefreshLayout.setOnLoadMoreListener(this);
      mRefreshLayout.setOnRefreshListener(this);

      mRvCategorys.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          super.onScrolled(recyclerView, dx, dy);
          try {
            int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
            int totalItemCount = gridLayoutManager.getItemCount();
            // Load the next page when scrolling down near the end of the list
            if (lastVisibleItemPosition >= (totalItemCount - 5) && dy > 0 && !isLoadingMore) {
              loadMoreData();
              // The branch requires isLoadingMore to be false, so this toggle always sets it to
              // true.
              isLoadingMore = !isLoadingMore;
            }
          } catch (Throwable e) {
            Logger.log("robin", logTag + " -> onScrolled : ex -> " + e.getMessage());
          }
        }
      });
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * 获取数据
   */
  private void lazyLoad() {
    // Each flag is set by a different callback, so whichever of initData or setUserVisibleHint
    // comes last triggers the load, and clearing isLazyLoadPending keeps it from running again.
    if (!isDataInit || !isUserVisible || !isLazyLoadPending) {
      return;
    }
    isLazyLoadPending = false;
    initRecyclerView();
    // If the device is offline at first load, the placeholder is shown and no request is made; the
    // retry button is then the way to start loading.
    if (!NetworkUtils.getInstance().isNetworkAvailable()) {
      mLayoutDefault.setVisibility(View.VISIBLE);
    } else {
      mLayoutDefault.setVisibility(View.GONE);
      showLoading();
      if (mPresenter != null) {
        isLoadingMore = false;
        mPresenter.dropDown();
      }
    }
  }

  private void loadMoreData() {
    Logger.log("robin", logTag + " -> loadMoreData");
    // When hasMoreData is false nothing is requested, so the caller must close any load-more
    // footer itself, as onLoadMore does.
    if (mPresenter != null && hasMoreData) {
      mPresenter.queryCategories(columnsId);
    }
  }

  /**
   * The keys written here are the ones initParam reads; data_second_columns_id is not put, so
   * secondColumnsId falls back to 0.
   */
  public static DynamicsFragment newInstance(int pColumnsId, int columnsId, boolean isFirstTab) {
    DynamicsFragment fragment = new DynamicsFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("data_pcolumns_id", pColumnsId);
    bundle.putInt("data_columns_id", columnsId);
    bundle.putBoolean("is_first_tab", isFirstTab);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public boolean useEventBus() {
    return true;
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    // Builds the component with a module that wraps this fragment as the view, then injects the
    // fragment's fields.
    DynamicsComponentImpl.builder()
      .appComponent(appComponent)
      .dynamicsCategoryModule(new DynamicsCategoryModule(this))
      .build()
      .inject(this);
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.layout_fragment_dynamics_category, container, false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    Logger.log("robin", logTag + "initData");
    isDataInit = true;
    lazyLoad();
  }

  @Override
  public void initParam(Bundle bundle) {
    parentColumnsId = bundle.getInt("data_pcolumns_id");
    columnsId = bundle.getInt("data_columns_id", 0);
    // This key is absent from the newInstance arguments, so the value is 0 unless the bundle came
    // from elsewhere.
    secondColumnsId = bundle.getInt("data_second_columns_id", 0);
    // setPaging is skipped if the presenter has not been injected yet.
    if (mPresenter != null) {
      mPresenter.setPaging(parentColumnsId, columnsId, secondColumnsId);
    }
  }

  @Override
  public void showCategories(List<Category> data) {
    if (null != categoryAdapter) {
      categoryAdapter.setNewData(data);
    }
    isLoadingMore = false;
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
    // Passing false puts the footer into its no-more-data state after every delivered page.
    hasMore(false);
    hideLoading();
  }

  @Override
  public void onError(Throwable throwable) {
    if (null != throwable) {
      Logger.log("robin", logTag + " -> onError : " + throwable.getMessage());
    }
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
    isLoadingMore = false;
    // Any error, including a failed page load, shows the placeholder over the list.
    mLayoutDefault.setVisibility(View.VISIBLE);
    hideLoading();
  }

  @Subscriber
  public void onEventMainThread(KeyedData keyedData) {
    // Events with any other key are ignored; this key hides the placeholder and reloads with the
    // same presenter call used by first load and refresh.
    if (!keyedData.matchesKey("action_network_error")) {
      return;
    }
    try {
      mLayoutDefault.setVisibility(View.GONE);
      isLoadingMore = false;
      if (mPresenter != null) {
        mPresenter.dropDown();
      }
    } catch (Exception e) {
      Logger.error("robin", WallpaperFragment.class.getSimpleName() + " -> onEventMainThread", e);
    }
  }

  public void hasMore(boolean isMore) {
    Logger.log("robin", logTag + " -> hasMore : " + isMore);
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
    this.hasMoreData = isMore;
    if (!isMore) {
      // Puts the SmartRefreshLayout footer into its no-more-data state.
      mRefreshLayout.finishLoadMoreWithNoMoreData();
    }
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    Logger.log("robin", logTag + " -> onLoadMore");
    // When offline, both finish calls stop the spinner that SmartRefreshLayout started, since no
    // request will answer it.
    if (!NetworkUtils.getInstance().isNetworkAvailable()) {
      mLayoutDefault.setVisibility(View.VISIBLE);
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
      return;
    }
    if (mPresenter != null) {
      mLayoutDefault.setVisibility(View.GONE);
      loadMoreData();
      // No request was made, so the footer is closed here rather than left waiting for
      // showCategories.
      if (!hasMoreData) {
        refreshLayout.finishLoadMore();
      }
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    Logger.log("robin", logTag + " -> onRefresh");
    if (!NetworkUtils.getInstance().isNetworkAvailable()) {
      mLayoutDefault.setVisibility(View.VISIBLE);
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
      return;
    }
    if (mPresenter != null) {
      mLayoutDefault.setVisibility(View.GONE);
      // Clearing the flag re-enables scroll paging for the reloaded list.
      isLoadingMore = false;
      mPresenter.dropDown();
    }
  }

  @Override
  public void onItemClick(Category category, int position) {
    Logger.log("robin", " -> category : " + category.getName());
    if (mPresenter != null) {
      // The analytics record and the screen launch both run only when the presenter exists,
      // although neither of them uses it.
      AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("tab_click")
        .buildProperties("tab_type", "category_live_columns")
        .buildProperties("columns_id", columnsId)
        .buildProperties("ccolumns_id", category.getId())
      );
      Intent intent = new Intent(mContext, CategoryListActivity.class);
      intent.putExtra("data_title", category.getName());
      intent.putExtra("data_pcolumns_id", parentColumnsId);
      intent.putExtra("data_columns_id", columnsId);
      // The tapped category's id becomes the second-level column id for the next screen.
      intent.putExtra("data_second_columns_id", category.getId());
      startActivity(intent);
    }
  }

  @OnClick({R.id.img_retry, R.id.layoutDefault})
  public void onViewClicked(View view) {
    // Both ids are bound here: a tap on the placeholder itself falls into the empty case and does
    // nothing, while img_retry also reaches onViewClicked() right after this method.
    switch (view.getId()) {
      case R.id.img_retry:
        // While offline the retry does nothing and the placeholder stays visible.
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
          return;
        }
        if (mPresenter != null) {
          mLayoutDefault.setVisibility(View.GONE);
          isLoadingMore = false;
          mPresenter.dropDown();
        }
        break;
      case R.id.layoutDefault:
        break;
    }
  }

  public void showLoading() {
    if (null != mLoadingLottie) {
      mLoadingLottie.setVisibility(View.VISIBLE);
      mLoadingLottie.playAnimation();
    }
  }

  public void hideLoading() {
    // Skips the change when the view is unbound or when the activity is gone or finishing.
    if (null != mLoadingLottie && null != getActivity() && !getActivity().isFinishing()) {
      mLoadingLottie.cancelAnimation();
      mLoadingLottie.setVisibility(View.GONE);
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Reads the stored hint back instead of using the argument; a false value only records that
    // the fragment is hidden and never cancels a load.
    isUserVisible = getUserVisibleHint();
    Logger.log("robin", logTag + " -> getUserVisibleHint: " + isUserVisible);
    if (isUserVisible) {
      lazyLoad();
    }
  }

  /**
   * Runs after onViewClicked(View) on the same retry tap; it logs the retry event but does not
   * reload by itself.
   */
  @OnClick(R.id.img_retry)
  public void onViewClicked() {
    if (!NetworkUtils.getInstance().isNetworkAvailable()) {
      return;
    }
    if (mPresenter != null) {
      mLayoutDefault.setVisibility(View.GONE);
      Analytics.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
    }
  }
}
