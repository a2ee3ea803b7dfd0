/*
 * Hosts a row of tabs over a ViewPager, with one SoundFragment page per category. newInstance
 * packs ids, a name and the category list into a bundle; initParam reads them back into tabData.
 * Tabs are built lazily: initData and setUserVisibleHint each call lazyLoad, which runs
 * initTabView once both flags are set. Tab selection restyles the custom tab views and posts a
 * StopPlayEvent. Visibility is forwarded to the current page.
 */
package com.android.theme.xiu.app.sound.SoundMainFragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.sound.SoundFragment;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.ItabData;
import com.android.theme.xiu.model.entity.TabItem;
import com.android.theme.xiu.ui.adapter.DePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;

import event.StopPlayEvent;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.EventBusManager;

import util.Logger;
import app.util2.ToastUtils;

import app.injection.SoundMainComponentImpl;

import app.di.SoundMainModule;

import ring2.RingHelper;

import com.jess.arms.di.component.AppComponent;

import sound.di.SoundMainView;

public class SoundMainFragment extends BaseFragment<SoundMainFragmentPresenter> implements SoundMainView, TabLayout.OnTabSelectedListener {

  @BindView(R.id.mLayoutTab)
  TabLayout mLayoutTab;
  @BindView(R.id.mViewPager)
  ViewPager mViewPager;

  private DePagerAdapter pagerFm;
  /**
   * Filled from categories in initParam; initTabView makes one page and one tab per entry.
   */
  List<ItabData> tabData = new ArrayList<>();
  private List<TabItem> tabItems = new ArrayList<>();
  protected boolean visibleToUser;
  protected boolean dataInitialized;
  /**
   * Cleared before initTabView runs, so tabs are built at most once, even if building throws.
   */
  protected boolean tabsPending = true;
  ArrayList<Category> categories;
  private int columnsId;
  private String columnsName;
  private int secondColumnsId;

  /**
   * 初始化数据
   */
  private void initTabView() {
    try {
      // Stays empty when the category list was missing, and then no pager or adapter is created.
      if (tabData == null || tabData.isEmpty()) {
        return;
      }
      ArrayList<Fragment> fragments = new ArrayList();
      List<String> titles = new ArrayList<>();
      for (ItabData data : tabData) {
        // Each page gets both column ids plus its own category id and name.
        fragments.add(SoundFragment.newInstance(secondColumnsId, columnsId, data.getId(), data.getName()));
        titles.add(data.getName());
        tabItems.add(new TabItem(data.getName(), "", ""));
      }

      pagerFm = new DePagerAdapter(getChildFragmentManager(), titles, fragments);
      mViewPager.setAdapter(pagerFm);
      // Setting the limit to the tab count keeps every page alive, so switching tabs does not
      // rebuild them.
      mViewPager.setOffscreenPageLimit(tabItems.size());
      mLayoutTab.setupWithViewPager(mViewPager);
      for (int i = 0; i < mLayoutTab.getTabCount(); i++) {
        // Only the first tab starts styled as selected, matching setCurrentItem(0) below.
        View tabView = createTabView(tabItems.get(i), i == 0 ? true : false);
        mLayoutTab.getTabAt(i).setCustomView(tabView);
      }
      mLayoutTab.addOnTabSelectedListener(this);

      mViewPager.setCurrentItem(0);
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }

  private void lazyLoad() {
    // Needs both initData having run and the fragment being visible, in either order; the last of
    // the two triggers the build.
    if (dataInitialized && visibleToUser && tabsPending) {
      tabsPending = false;
      initTabView();
    }
  }

  public static SoundMainFragment newInstance(int columnsId, int secondColumnsId, String columnsName, List<Category> tabData) {
    SoundMainFragment fragment = new SoundMainFragment();
    Bundle args = new Bundle();
    args.putInt("data_columns_id", columnsId);
    args.putInt("data_second_columns_id", secondColumnsId);
    args.putString("data_columns_name", columnsName);
    // The list is copied into an ArrayList because the bundle only stores parcelable lists of that
    // type.
    ArrayList<Category> data = new ArrayList<>(tabData);
    args.putParcelableArrayList("data_category", data);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    dataInitialized = true;
    lazyLoad();
  }

  @Override
  public void initParam(Bundle savedInstanceState) {
    try {
      // Reads the keys newInstance writes; a null bundle throws and is caught below, leaving the
      // fields at their defaults.
      secondColumnsId = savedInstanceState.getInt("data_second_columns_id");
      columnsId = savedInstanceState.getInt("data_columns_id");
      columnsName = savedInstanceState.getString("data_columns_name");
      categories = savedInstanceState.getParcelableArrayList("data_category");
      // A missing or empty list shows a toast and leaves tabData empty, so no tabs are ever built.
      if (categories == null || categories.isEmpty()) {
        ToastUtils.getInstance().show("获取分类列表失败");
        return;
      }
      for (Category category : categories) {
        tabData.add(category);
      }
      if (mPresenter != null) {
        mPresenter.setColumnIds(columnsId, secondColumnsId);
      }
      Logger.log("rowan", TAG + " -> columnsId: " + secondColumnsId + ", mEntityId: " + columnsId + ", columnsName: " + columnsName);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_home_column_pager, container, false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Posts a stop event through RingHelper when the fragment is destroyed.
    RingHelper.postStopEvent(GlobalApp.getContext());
  }

  @Override
  public void onError(@NonNull Throwable throwable) {
    SoundMainView.super.onError(throwable);
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    // Builds the component from the app component and a module holding this fragment, then injects
    // this fragment's fields, including the presenter.
    SoundMainComponentImpl.builder()
        .initialize(appComponent)
        .soundMainModule(new SoundMainModule(this))
        .build()
        .inject(this);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    try {
      // Posted before restyling, so anything still playing stops whenever the user switches tabs.
      EventBusManager.getInstance().post(new StopPlayEvent());
      final View view = tab.getCustomView();
      final LinearLayout layout = (LinearLayout) view.findViewById(R.id.content);
      final TextView textView = (TextView) view.findViewById(R.id.text);
      textView.setTextColor(getResources().getColor(R.color.home_column_tab_selected_text));
      textView.setTypeface(null, Typeface.BOLD);
      layout.setBackground(getResources().getDrawable(R.drawable.home_column_selected_bg));
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    try {
      final View view = tab.getCustomView();
      final LinearLayout layout = (LinearLayout) view.findViewById(R.id.content);
      final TextView textView = (TextView) view.findViewById(R.id.text);
      textView.setTextColor(getResources().getColor(R.color.home_column_tab_text));
      textView.setTypeface(null, Typeface.NORMAL);
      layout.setBackground(getResources().getDrawable(R.drawable.home_column_none_bg));
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }

  /**
   * The selected and unselected styling here is the same as in onTabSelected and onTabUnselected,
   * so initial and later states look alike.
   */
  public View createTabView(TabItem tabItem, boolean selected) {
    View view = LayoutInflater.from(GlobalApp.getContext()).inflate(R.layout.view_home_column_tab, null);
    final LinearLayout layout = (LinearLayout) view.findViewById(R.id.content);
    final TextView textView = (TextView) view.findViewById(R.id.text);
    textView.setText(tabItem.getName());
    if (selected) {
      textView.setTextColor(getResources().getColor(R.color.home_column_tab_selected_text));
      textView.setTypeface(null, Typeface.BOLD);
      layout.setBackground(getResources().getDrawable(R.drawable.home_column_selected_bg));
    } else {
      textView.setTextColor(getResources().getColor(R.color.home_column_tab_text));
      textView.setTypeface(null, Typeface.NORMAL);
      layout.setBackground(getResources().getDrawable(R.drawable.home_column_none_bg));
    }
    return view;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Reads the value back through getUserVisibleHint, not the parameter.
    visibleToUser = getUserVisibleHint();
    Logger.log("rowan", TAG + " -> setUserVisibleHint: " + visibleToUser);
    if (visibleToUser) {
      lazyLoad();
    }
    // Before the tabs exist there is no pager and no page to forward to.
    if (pagerFm == null) {
      return;
    }
    if (isVisibleToUser) {
      // Casts the current page to SoundFragment, since every page initTabView creates is one.
      SoundFragment fragment = (SoundFragment) pagerFm.getCurrentFragment();
      fragment.setUserVisibleHint(isVisibleToUser);
    }
  }

}
