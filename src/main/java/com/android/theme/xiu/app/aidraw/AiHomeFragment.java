/*
 * Builds a tabbed pager of AI screens. A drawing tab is always present, and a style tab and a
 * works list tab are added unless from is 2. initParam stores the arguments. initData then
 * assembles the fragments, their titles and matching TabItem entries, attaches the pager to the
 * TabLayout, styles each tab with a custom view and opens the tab at index dataType. A selection
 * listener logs an analytics event per position and recolors the selected and unselected tab
 * titles.
 */
package com.android.theme.xiu.app.aidraw;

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

import com.android.theme.xiu.app.aidraw.draw.AiDrawHomeFragment;
import com.android.theme.xiu.app.aidraw.style.AiStyleHomeFragment;
import com.android.theme.xiu.app.wallpaper.recommend.WallpaperFunnyListFragment;
import com.android.theme.xiu.model.entity.TabItem;
import com.android.theme.xiu.ui.adapter.DePagerAdapter;
import com.beizi.ad.R;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumListType;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import com.jess.arms.di.component.AppComponent;
import util.Logger;

public class AiHomeFragment extends BaseFragment {
    private DePagerAdapter pagerAdapter;
    /**
     * Holds one TabItem per page, in page order. Tab i is styled from element i, so this list must
     * stay the same length as the fragment list.
     */
    private List<TabItem> tabItems = new ArrayList<>();


    @BindView(R.id.tl_top_tab)
    TabLayout tlTopTab;
    @BindView(R.id.view_page)
    ViewPager viewPager;
    /**
     * Index of the page to open and highlight first. from decides how many pages exist, and
     * styleCode and descText go only to the drawing fragment.
     */
    private int dataType;
    private int from;
    private String styleCode;
    private String descText;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.d("ted","AiDrawHomeFragmentinitData:");
        initData();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initParam(Bundle bundle) {
        // A null bundle makes the first read throw. The exception is caught, so every field keeps
        // its default of 0 or null.
        try {
            dataType = bundle.getInt("data_type",0);
            from = bundle.getInt("data_from",0);
            styleCode = bundle.getString("data_style_code");
            descText = bundle.getString("data_desc_text");
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }



    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_de_common_tab, container, false);
        return rootView;
    }

    public View createTabView(TabItem  li, boolean isSelected) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.de_item_tab, null);
        TextView tvContent = itemView.findViewById(R.id.tv_tab_title);
        tvContent.setText(li.getName());

        // Both branches use 17dp, so selection only changes the text color.
        if (isSelected) {
            tvContent.setTextColor(getResources().getColor(R.color.de_text_title));
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        } else {
            tvContent.setTextColor(getResources().getColor(R.color.de_gray333));
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        }
        return itemView;
    }




    private void initData() {
        Logger.d("ted", "AiDrawHomeFragment -> initData");
        List<String> stringList = new ArrayList<>();
        ArrayList<Fragment> baseFragments = new ArrayList<>();
        // The drawing fragment is always page 0, which matches case 0 in the analytics switch.
        baseFragments.add(AiDrawHomeFragment.newInstance(from,styleCode,descText));
        stringList.add(getResources().getString(R.string.bt_ai_draw));
        tabItems.add(new TabItem(getString(R.string.bt_ai_draw),"",""));

        // Example: from 2 gives one page, while from 0 or 1 gives three pages in the order
        // drawing, style, works.
        if(from!= 2){
            baseFragments.add(AiStyleHomeFragment.newInstance(0));
            stringList.add(getResources().getString(R.string.bt_ai_style));
            tabItems.add(new TabItem(getString(R.string.bt_ai_style),"",""));
            baseFragments.add(WallpaperFunnyListFragment.newInstance(EnumListType.AI绘画相关作品.getValue()));
            stringList.add(getResources().getString(R.string.bt_ai_works_list));
            tabItems.add(new TabItem(getString(R.string.bt_ai_works_list),"",""));
        }

        pagerAdapter = new DePagerAdapter(getChildFragmentManager(), stringList, baseFragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeping as many off-screen pages as there are tabs keeps every page alive once created.
        viewPager.setOffscreenPageLimit(tabItems.size());
        // setupWithViewPager builds the tabs from the adapter, so the tab count follows the
        // fragment list built above.
        tlTopTab.setupWithViewPager(viewPager);

        for (int i = 0; i < tlTopTab.getTabCount(); i++) {
            // Only the tab whose index equals dataType starts highlighted. If dataType is out of
            // range, no tab is highlighted.
            View customView = createTabView(tabItems.get(i), i == dataType);
            TabLayout.Tab tab = tlTopTab.getTabAt(i);
            tab.setCustomView(customView);
        }
        // ViewPager clamps an out-of-range index, so dataType 2 with a single page opens page 0.
        viewPager.setCurrentItem(dataType);
        tlTopTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position){
                    case 0://AI绘画
                        Analytics.onEvent("action_ai_draw_click","点击AI绘画");
                        break;
                    case 1://二次元变身
                        Analytics.onEvent("action_ai_style_click","点击二次元变身");
                        break;
                    case 2://用户作品
                        Analytics.onEvent("action_relative_production_click","点击用户作品");
                        break;
                }
                // Tabs without a custom view are skipped. The custom views set above all contain
                // tv_tab_title.
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.tv_tab_title);
                    textView.setTextColor(getResources().getColor(R.color.de_text_title));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the gray color so only one tab title looks selected at a time.
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.tv_tab_title);
                    textView.setTextColor(getResources().getColor(R.color.de_gray333));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

}
