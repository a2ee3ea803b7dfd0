/*
 * Builds a tabbed page over a ViewPager. It always has a recommendation fragment and adds a
 * watermark fragment when DeviceInfo.shouldShowVip() passes, using custom tab views styled as
 * selected or unselected. The base initData, refreshData, an AiDrawViewModule event and an
 * activity result with request code 263 all end in the private initData(), which rebuilds the
 * tabs, adapter and listener from scratch. Tab selections are logged through AnalyticsTracker, and
 * selecting any tab except the watermark one posts a ClearContentEvent on EventBus2.
 */
package com.android.theme.xiu.app.create;

import com.android.theme.xiu.R;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.theme.xiu.app.create.recommend.home.DiyRecommendFragment;
import com.android.theme.xiu.app.create.watermark.WaterMarkFragment;
import com.android.theme.xiu.model.entity.TabItem;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.DePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;

import event.AiDrawViewModule;
import app.event.ClearContentEvent;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import bus.EventBus2;

import app.util2.DeviceInfo;
import util.Logger;

import org.simple.eventbus.Subscriber;

import app.callback.RefreshHandler;
import app.callback.PermissionCallback;

import analytics.AnalyticsTracker;

public class CreationFragment extends BaseFragment implements PermissionCallback, RefreshHandler {
    public static final String TAG = CreationFragment.class.getSimpleName();
    @BindView(2131231723)
    ImageView mIvTopBg;
    @BindView(R.id.layout_tab)
    TabLayout tlTopTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.layout_default)
    LinearLayout llDefault;

    /**
     * This list runs parallel to tabList and fragments in initData, so index i in each describes
     * the same page, and the tab loop reads it by tab index.
     */
    private List<TabItem> tabItems = new ArrayList<>();
    private DePagerAdapter pagerAdapter;
    protected boolean initialized = false;

    /**
     * Flags
     */
    private boolean dataLoaded = false;
    protected boolean lazyLoadEnabled = true;

    @Override
    public void refreshData() {
        initData();
    }

    /**
     * Logs the three flags, then rebuilds the tabs without checking any of them.
     */
    private void lazyLoad() {
        Logger.log("dev", TAG + "lazyLoad:" + initialized + "," + dataLoaded + "," + lazyLoadEnabled);
        initData();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initialized = true;
        Logger.log("dev", TAG + "initData:" + dataLoaded);
        lazyLoad();
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(2131427665, viewGroup, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 263 triggers a rebuild; any other code leaves the tabs as they are.
        // initData(null) also sets initialized.
        if (requestCode == 263) {
            initData(null);
        }
    }

    @Override
    public void onDeny(List<String> deniedPermissions, int position) {
    }


    /**
     * Selected tabs get bold text, the selected colour and a bottom drawable, while unselected
     * tabs get normal text, another colour and no drawable. Both use 16dip text. The selection
     * listener in initData repeats this styling, so the two must change together.
     */
    public View createTabView(TabItem item, boolean isSelected) {
        View view = LayoutInflater.from(getContext()).inflate(2131428131, null);
        TextView tabView = view.findViewById(2131233806);
        tabView.setText(item.getName());
        if (isSelected) {
            tabView.setTextColor(getResources().getColor(2131034236));
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tabView.setTypeface(null, Typeface.BOLD);
            tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(2131166257));
        } else {
            tabView.setTextColor(getResources().getColor(2131034268));
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tabView.setTypeface(null, Typeface.NORMAL);
            tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        return view;
    }

    /**
     * Shows the default layout again, undoing the hide in initData. The null check covers calls
     * that arrive before binding or after unbind.
     */
    @Override
    public void onDismiss() {
        if (llDefault != null) {
            llDefault.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any AiDrawViewModule posted on the simple event bus rebuilds the tabs, provided this
     * fragment is registered with that bus.
     */
    @Subscriber
    public void onEventMainThread(AiDrawViewModule event) {
        lazyLoad();
    }

    /**
     * Each call starts over: it clears tabItems, creates new fragment instances and a new adapter,
     * so repeated refreshes replace the pager's pages rather than add to them.
     */
    private void initData() {
        Logger.log("dev", TAG + " -> initData");
        if (llDefault != null) {
            llDefault.setVisibility(View.GONE);
        }
        tabItems.clear();
        List<String> tabList = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        //Diy推荐
        fragments.add(DiyRecommendFragment.newInstance());
        tabList.add(getResources().getString(2131755218));
        tabItems.add(new TabItem(getString(2131755218), "", ""));

        //去水印
        if (DeviceInfo.shouldShowVip()) {
            fragments.add(WaterMarkFragment.newInstance());
            tabList.add(getResources().getString(2131755354));
            tabItems.add(new TabItem(getString(2131755354), "", ""));
        }

        AnalyticsTracker.getInstance().onCreationTabsInit();
        pagerAdapter = new DePagerAdapter(getChildFragmentManager(), tabList, fragments);
        viewPager.setAdapter(pagerAdapter);
        // Setting the limit to the tab count keeps every page alive while switching between them.
        viewPager.setOffscreenPageLimit(tabItems.size());
        tlTopTab.setupWithViewPager(viewPager);
        // setupWithViewPager makes one tab per adapter page, so getTabCount matches
        // tabItems.size() and get(i) stays in range. Tab 0 is styled as selected to match the
        // pager's first page.
        for (int i = 0; i < tlTopTab.getTabCount(); i++) {
            View view = createTabView(tabItems.get(i), i == 0);
            tlTopTab.getTabAt(i).setCustomView(view);
        }
        // The listener is attached after setup, so the first tab is logged here or it would never
        // be logged.
        trackTabClick(tabList.get(0));
        // setOnTabSelectedListener replaces the listener set by the previous rebuild, so rebuilds
        // do not pile up listeners.
        tlTopTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.log("dev", TAG + " -> onTabSelected : " + tab.getPosition());
                try {
                    if (tab.getText() != null) {
                        trackTabClick(tab.getText().toString());
                        // Only the watermark title skips ClearContentEvent, so selecting the
                        // recommendation tab posts it.
                        if (!getResources().getString(2131755354).equals(tab.getText().toString())) {
                            EventBus2.getInstance().post(new ClearContentEvent());
                        }
                    }
                    View view = tab.getCustomView();
                    if (view != null) {
                        TextView tabView = view.findViewById(2131233806);
                        tabView.setTextColor(getResources().getColor(2131034236));
                        tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        tabView.setTypeface(null, Typeface.BOLD);
                        tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(2131166257));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tabView = view.findViewById(2131233806);
                    tabView.setTextColor(getResources().getColor(2131034268));
                    tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    tabView.setTypeface(null, Typeface.NORMAL);
                    tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Maps a tab label to an analytics value by comparing it with three literal labels. Any other
     * label falls back to create_rec_v2, the same value the second literal maps to.
     */
    private void trackTabClick(String tabType) {
        String target;
        if ("本地上传".equals(tabType)) {
            target = "upload";
        } else if ("创作".equals(tabType)) {
            target = "create_rec_v2";
        } else if ("导入视频".equals(tabType)) {
            target = "import_external";
        } else {
            target = "create_rec_v2";
        }
        AnalyticsTracker.getInstance().logUserAction(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", target));
    }
}
