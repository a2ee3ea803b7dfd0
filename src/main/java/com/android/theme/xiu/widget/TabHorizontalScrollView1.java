package com.android.theme.xiu.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.theme.xiu.model.entity.ItabData;
import com.android.theme.xiu.ui.adapter.DePagerAdapter;
import com.jess.arms.base.BaseRecAdapter;

import java.util.ArrayList;
import java.util.List;

import app.callback.FragmentFactory;

/**
 * A row of text tabs over a ViewPager of fragments. The tabs come from ItabData items; each page is
 * made by the FragmentFactory (initFragment(position, id, name, item)). The pager is the caller's, or,
 * when none is given, one this view adds below the tabs. Optional: a "more" button at the end of the
 * row that opens a popup listing every tab (an item click goes to the factory when it is a
 * BaseRecAdapter.OnItemTapListener, otherwise it selects that tab), an indicator under the
 * selected tab, per-state text sizes, colours and backgrounds.
 */
public class TabHorizontalScrollView1 extends LinearLayout {

    private final HorizontalScrollView scrollView;
    private final LinearLayout tabStrip;
    private final LinearLayout barLayout;
    private final TextView moreButton;
    private final List<ItabData> tabs = new ArrayList<>();
    private final List<TextView> tabViews = new ArrayList<>();

    private ViewPager viewPager;
    private DePagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    private FragmentFactory factory;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnClickListener moreClickListener;
    private OnClickListener reselectListener;
    private PopupWindow popup;

    private int currentIndex;
    private float tabSizeSp = 14;
    private float selectTabSizeSp = 14;
    private int tabPaddingDp = 12;
    private int tabMarginRightDp;
    private int normalBgRes;
    private int selectedBgRes;
    private int tabBgSelectorRes;
    private ColorStateList textColors;
    private int normalTextColor = Color.parseColor("#999999");
    private int selectedTextColor = Color.parseColor("#111111");
    private boolean autoFit;
    private boolean indicatorEnabled;
    private boolean autoScroll = true;
    private boolean tabsEnabled = true;
    private boolean scrollable = true;

    private final ViewPager.OnPageChangeListener innerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    public TabHorizontalScrollView1(Context context) {
        this(context, null);
    }

    public TabHorizontalScrollView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabHorizontalScrollView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        barLayout = new LinearLayout(context);
        barLayout.setOrientation(HORIZONTAL);
        barLayout.setGravity(Gravity.CENTER_VERTICAL);
        scrollView = new HorizontalScrollView(context) {
            @Override
            public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
                return scrollable && super.onInterceptTouchEvent(ev);
            }
        };
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(HORIZONTAL);
        tabStrip.setGravity(Gravity.CENTER_VERTICAL);
        scrollView.addView(tabStrip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        barLayout.addView(scrollView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        moreButton = new TextView(context);
        moreButton.setText("全部");
        moreButton.setGravity(Gravity.CENTER);
        moreButton.setPadding(dp(12), dp(8), dp(12), dp(8));
        moreButton.setVisibility(GONE);
        moreButton.setOnClickListener(v -> {
            if (moreClickListener != null) {
                moreClickListener.onClick(v);
            } else {
                toggleMorePopup();
            }
        });
        barLayout.addView(moreButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(barLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // ---- set up ----

    /**
     * Shows the tabs of data over viewPager, starting at index; the pages come from factory.
     */
    public void setupTabs(List<? extends ItabData> data, int index, ViewPager viewPager, FragmentManager fm,
                          FragmentFactory factory) {
        this.tabs.clear();
        if (data != null) {
            this.tabs.addAll(data);
        }
        this.viewPager = viewPager;
        this.fragmentManager = fm;
        this.factory = factory;
        this.currentIndex = Math.max(0, Math.min(index, Math.max(0, tabs.size() - 1)));
        buildPages();
        buildTabs();
    }

    /**
     * As setupTabs, with a pager of this view's own below the tabs.
     */
    public void setupTabs(List<? extends ItabData> data, int index, FragmentManager fm, FragmentFactory factory) {
        if (viewPager == null) {
            ViewPager own = new ViewPager(getContext());
            own.setId(View.generateViewId());
            addView(own, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            viewPager = own;
            // The pages need room: a row laid out to wrap its content grows to fill its parent.
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                setLayoutParams(lp);
            }
        }
        setupTabs(data, index, viewPager, fm, factory);
    }

    public void setup(List<? extends ItabData> data, int index, ViewPager viewPager, FragmentManager fm, FragmentFactory factory) {
        setupTabs(data, index, viewPager, fm, factory);
    }

    public void setupWithViewPager(List<? extends ItabData> data, int index, ViewPager viewPager, FragmentManager fm,
                                   FragmentFactory factory) {
        setupTabs(data, index, viewPager, fm, factory);
    }

    public void initTabs(List<? extends ItabData> data, int index, ViewPager viewPager, FragmentManager fm,
                         FragmentFactory factory) {
        setupTabs(data, index, viewPager, fm, factory);
    }

    /**
     * Rebuilds the tab row from the data already given.
     */
    public void initTabs() {
        buildTabs();
    }

    public void refresh() {
        buildTabs();
    }

    public void refreshTabs() {
        buildTabs();
    }

    public void notifyTabsChanged() {
        buildTabs();
    }

    public void clearTabs() {
        tabs.clear();
        tabViews.clear();
        tabStrip.removeAllViews();
        currentIndex = 0;
        if (viewPager != null && pagerAdapter != null) {
            viewPager.setAdapter(null);
            if (fragmentManager != null) {
                FragmentTransaction removal = fragmentManager.beginTransaction();
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    removal.remove(pagerAdapter.getItem(i));
                }
                removal.commitNowAllowingStateLoss();
            }
            pagerAdapter = null;
        }
    }

    private void buildPages() {
        if (viewPager == null || fragmentManager == null || factory == null) {
            return;
        }
        if (pagerAdapter != null) {
            // A rebuild shows the factory's new pages: the pager would otherwise find the old pages under their tags.
            viewPager.setAdapter(null);
            FragmentTransaction removal = fragmentManager.beginTransaction();
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                removal.remove(pagerAdapter.getItem(i));
            }
            removal.commitNowAllowingStateLoss();
        }
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            ItabData item = tabs.get(i);
            fragments.add(factory.initFragment(i, item.getId(), item.getName(), item));
            titles.add(item.getName());
        }
        pagerAdapter = new DePagerAdapter(fragmentManager, titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.removeOnPageChangeListener(innerListener);
        viewPager.addOnPageChangeListener(innerListener);
        if (currentIndex < tabs.size()) {
            viewPager.setCurrentItem(currentIndex, false);
        }
    }

    private void buildTabs() {
        tabStrip.removeAllViews();
        tabViews.clear();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getName());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(dp(tabPaddingDp), dp(8), dp(tabPaddingDp), dp(8));
            tab.setOnClickListener(v -> {
                if (!tabsEnabled) {
                    return;
                }
                if (position == currentIndex && reselectListener != null) {
                    reselectListener.onClick(v);
                    return;
                }
                setCurrentItem(position);
            });
            LinearLayout.LayoutParams lp = autoFit
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = dp(tabMarginRightDp);
            tabStrip.addView(tab, lp);
            tabViews.add(tab);
        }
        if (autoFit) {
            tabStrip.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        selectTab(currentIndex);
    }

    private void selectTab(int index) {
        currentIndex = index;
        for (int i = 0; i < tabViews.size(); i++) {
            TextView tab = tabViews.get(i);
            boolean selected = i == index;
            tab.setSelected(selected);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectTabSizeSp : tabSizeSp);
            tab.getPaint().setFakeBoldText(selected);
            if (textColors != null) {
                tab.setTextColor(textColors);
            } else {
                tab.setTextColor(selected ? selectedTextColor : normalTextColor);
            }
            if (tabBgSelectorRes != 0) {
                tab.setBackgroundResource(tabBgSelectorRes);
            } else if (selected && selectedBgRes != 0) {
                tab.setBackgroundResource(selectedBgRes);
            } else if (!selected && normalBgRes != 0) {
                tab.setBackgroundResource(normalBgRes);
            }
            if (indicatorEnabled) {
                tab.setCompoundDrawables(null, null, null,
                        selected ? indicatorDrawable() : null);
            }
        }
        if (autoScroll && index >= 0 && index < tabViews.size()) {
            final View tab = tabViews.get(index);
            scrollView.post(() -> scrollView.smoothScrollTo(
                    Math.max(0, tab.getLeft() - (scrollView.getWidth() - tab.getWidth()) / 2), 0));
        }
    }

    private ColorDrawable indicatorDrawable() {
        ColorDrawable line = new ColorDrawable(selectedTextColor);
        line.setBounds(0, 0, dp(16), dp(2));
        return line;
    }

    // ---- selection and listeners ----

    public void setCurrentItem(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.setCurrentItem(position);
        }
        selectTab(position);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setOnTabReselectListener(OnClickListener listener) {
        this.reselectListener = listener;
    }

    /**
     * Scrolls the list of the page shown back to its first item.
     */
    public void scrollToTop() {
        Fragment fragment = pagerAdapter == null ? null : pagerAdapter.getCurrentFragment();
        View root = fragment == null ? null : fragment.getView();
        RecyclerView list = root == null ? null : findList(root);
        if (list != null) {
            list.scrollToPosition(0);
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void disableAutoScroll() {
        autoScroll = false;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setTabEnabled(boolean enabled) {
        this.tabsEnabled = enabled;
    }

    public void setTabsEnabled(boolean enabled) {
        setTabEnabled(enabled);
    }

    public void enableTabs(boolean enabled) {
        setTabEnabled(enabled);
    }

    public void hideTabBar() {
        barLayout.setVisibility(GONE);
    }

    // ---- look ----

    public void setTabSize(float sp) {
        this.tabSizeSp = sp;
    }

    public void setSelectTabSize(float sp) {
        this.selectTabSizeSp = sp;
    }

    public void setTabLeftRightPadding(int dp) {
        this.tabPaddingDp = dp;
    }

    public void setTabMarginRight(int dp) {
        this.tabMarginRightDp = dp;
    }

    public void setAutoFit(boolean autoFit) {
        this.autoFit = autoFit;
    }

    public void setFixedMode(boolean fixed) {
        setAutoFit(fixed);
    }

    /**
     * Backgrounds of a tab: normal and selected.
     */
    public void setTabBackgrounds(int normalRes, int selectedRes) {
        this.normalBgRes = normalRes;
        this.selectedBgRes = selectedRes;
        this.tabBgSelectorRes = 0;
    }

    public void setTabBackground(int normalRes, int selectedRes) {
        setTabBackgrounds(normalRes, selectedRes);
    }

    public void setTabStyleRes(int normalRes, int selectedRes) {
        setTabBackgrounds(normalRes, selectedRes);
    }

    public void setTabResources(int normalRes, int selectedRes) {
        setTabBackgrounds(normalRes, selectedRes);
    }

    /**
     * A state-list background for each tab and a colour state list for its text.
     */
    public void setTabDrawables(int backgroundSelectorRes, int textColorSelectorRes) {
        this.tabBgSelectorRes = backgroundSelectorRes;
        try {
            this.textColors = ContextCompat.getColorStateList(getContext(), textColorSelectorRes);
        } catch (RuntimeException e) {
            this.textColors = null;
        }
    }

    /**
     * Background of the whole tab row.
     */
    public void setTabBackground(int res) {
        barLayout.setBackgroundResource(res);
    }

    public void setTabBackGround(int res) {
        setTabBackground(res);
    }

    /**
     * Text colours (colour resources): normal and selected.
     */
    public void setTabTextColor(int normalColorRes, int selectedColorRes) {
        this.normalTextColor = ContextCompat.getColor(getContext(), normalColorRes);
        this.selectedTextColor = ContextCompat.getColor(getContext(), selectedColorRes);
        this.textColors = null;
    }

    public void setTextColors(int normalColorRes, int selectedColorRes) {
        setTabTextColor(normalColorRes, selectedColorRes);
    }

    public void setIndicatorEnabled(boolean enabled) {
        this.indicatorEnabled = enabled;
    }

    public void setShowIndicator(boolean show) {
        setIndicatorEnabled(show);
    }

    // ---- "more" button and popup ----

    public void setShowMoreButton(boolean show) {
        moreButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void setMoreEnabled(boolean enabled) {
        setShowMoreButton(enabled);
    }

    public void setShowMore(boolean show) {
        setShowMoreButton(show);
    }

    public void setShowCategory(boolean show) {
        setShowMoreButton(show);
    }

    public void setOnMoreClickListener(OnClickListener listener) {
        this.moreClickListener = listener;
    }

    public void setOnCategoryClickListener(OnClickListener listener) {
        setOnMoreClickListener(listener);
    }

    public void toggleMorePopup() {
        if (popup != null && popup.isShowing()) {
            dismissPopup();
        } else {
            showCategoryPopup();
        }
    }

    /**
     * Shows every tab in a grid below the row.
     */
    public void showCategoryPopup() {
        dismissPopup();
        RecyclerView grid = new RecyclerView(getContext());
        grid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        grid.setBackgroundColor(Color.WHITE);
        grid.setPadding(dp(12), dp(12), dp(12), dp(12));
        PopupAdapter adapter = new PopupAdapter(new ArrayList<>(tabs));
        adapter.setOnItemTapListener((a, view, position) -> {
            if (factory instanceof BaseRecAdapter.OnItemTapListener) {
                ((BaseRecAdapter.OnItemTapListener) factory).onItemTap(a, view, position);
            } else {
                setCurrentItem(position);
                dismissPopup();
            }
        });
        grid.setAdapter(adapter);
        popup = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.showAsDropDown(this);
    }

    public void dismissPopup() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
    }

    public void dismissCategoryPopup() {
        dismissPopup();
    }

    @Override
    protected void onDetachedFromWindow() {
        dismissPopup();
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class PopupAdapter extends BaseRecAdapter<ItabData, RecyclerView.ViewHolder> {

        PopupAdapter(List<ItabData> data) {
            super(data);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHolder() {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setPadding(dp(4), dp(8), dp(4), dp(8));
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindHolder(@NonNull RecyclerView.ViewHolder holder, ItabData item, int position) {
            TextView text = (TextView) holder.itemView;
            text.setText(item.getName());
            text.setTextColor(position == currentIndex ? selectedTextColor : normalTextColor);
        }
    }
}
