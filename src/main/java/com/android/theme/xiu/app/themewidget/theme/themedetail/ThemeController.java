package com.android.theme.xiu.app.themewidget.theme.themedetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeBgAdapter;
import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.ui.adapter.ThemePreviewAdapter;
import com.android.theme.xiu.widget.pager2banner.Banner;
import com.android.theme.xiu.widget.pager2banner.IndicatorView;
import com.android.theme.xiu.widget.pager2banner.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;
import app.util2.DensityUtils;
import butterknife.Unbinder;
import util.Logger;

/**
 * One page of the theme immersion screen: the theme's previews in a banner (desktop, second
 * desktop, chat skin, lock screen), its name, the similar themes and the "use" button.
 */
public class ThemeController {
    private static final String TAG = "ThemeController";

    TextView mTvTitle;
    Banner mBannerTheme;
    RecyclerView mRvtheme;
    TextView mTvWallpaperTitle;
    CustomNestedScrollView mNestScrollView;
    TextView mTvUseTheme;
    IndicatorView mIndicator2;

    /**
     * The page this controller is bound to.
     */
    int mCurrentPosition = -1;

    private View itemView;
    private ThemeInfo mThemeInfo;
    private Unbinder unbinder;
    private ThemePreviewAdapter previewAdapter;
    private ThemeBgAdapter themeBgAdapter;
    private OnThemeDetailListener onThemeDetailListener;

    public void init(View itemView, ThemeInfo themeInfo, int position) {
        this.itemView = itemView;
        this.mThemeInfo = themeInfo;
        this.mCurrentPosition = position;
        unbinder = new ThemeController_ViewBinding(this, itemView);

        mRvtheme.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        mRvtheme.setNestedScrollingEnabled(false);
        themeBgAdapter = new ThemeBgAdapter();
        mRvtheme.setAdapter(themeBgAdapter);
        // A similar theme replaces the page's content in place.
        themeBgAdapter.setListener((data, index) -> {
            mThemeInfo = data;
            initBanner(data);
        });
        // The listener is read at click time, so it may be set after init.
        mTvUseTheme.setOnClickListener(v -> {
            if (onThemeDetailListener != null && mThemeInfo != null) {
                onThemeDetailListener.onSetThemeClick(mThemeInfo);
            }
        });
        setRecommandViewVisibility(false);
    }

    /**
     * Builds the preview pages of the theme: desktop, the second desktop and the chat skin when the
     * theme has them, then the lock screen.
     */
    public void initBanner(ThemeInfo themeInfo) {
        if (themeInfo == null || mBannerTheme == null) {
            return;
        }
        try {
            mTvTitle.setText(themeInfo.getName());
            List<ThemeInfo> pages = new ArrayList<>();
            ThemeInfo desk = new ThemeInfo();
            desk.setLiveDeskPreviewUrl(themeInfo.getLiveDeskPreviewUrl());
            desk.setDeskPreviewUrl(themeInfo.getDeskPreviewUrl());
            desk.setDeskWidgetPreviewUrl(themeInfo.getDeskWidgetPreviewUrl());
            desk.setLiveDeskPreviewUrlWebp(themeInfo.getLiveDeskPreviewUrlWebp());
            pages.add(desk);
            if (StringUtils.isNotBlank(themeInfo.getDeskPreviewUrlTwo())
                    || StringUtils.isNotBlank(themeInfo.getLiveDeskPreviewUrlTwo())) {
                ThemeInfo deskTwo = new ThemeInfo();
                deskTwo.setLiveDeskPreviewUrl(themeInfo.getLiveDeskPreviewUrlTwo());
                deskTwo.setDeskPreviewUrl(themeInfo.getDeskPreviewUrlTwo());
                deskTwo.setDeskWidgetPreviewUrl(themeInfo.getDeskWidgetPreviewUrlTwo());
                pages.add(deskTwo);
            }
            if (StringUtils.isNotBlank(themeInfo.getSkinPreviewUrl())
                    || StringUtils.isNotBlank(themeInfo.getLiveSkinPreviewUrl())) {
                ThemeInfo skin = new ThemeInfo();
                skin.setLiveSkinPreviewUrl(themeInfo.getLiveSkinPreviewUrl());
                skin.setSkinPreviewUrl(themeInfo.getSkinPreviewUrl());
                skin.setLiveSkinPreviewUrlWebp(themeInfo.getLiveSkinPreviewUrlWebp());
                pages.add(skin);
            }
            ThemeInfo lock = new ThemeInfo();
            lock.setLiveLockPreviewUrl(themeInfo.getLiveLockPreviewUrl());
            lock.setLockPreviewUrl(themeInfo.getLockPreviewUrl());
            lock.setLiveLockPreviewUrlWebp(themeInfo.getLiveLockPreviewUrlWebp());
            pages.add(lock);

            if (previewAdapter != null) {
                previewAdapter.onDestroy();
            }
            previewAdapter = new ThemePreviewAdapter(itemView.getContext(), pages);
            // Tapping a preview applies the theme, as the button does.
            previewAdapter.setOnItemClickListener((data, position) -> {
                if (onThemeDetailListener != null && mThemeInfo != null) {
                    onThemeDetailListener.onSetThemeClick(mThemeInfo);
                }
            });
            int screenWidthDp = DensityUtils.px2dp(DensityUtils.getScreenWidth()) - 233;
            mBannerTheme
                    .setAutoPlay(true)
                    .setAutoLoop(true)
                    .setAutoTurningTime(1500)
                    .setIndicator(mIndicator2
                            .setIndicatorColor(itemView.getResources().getColor(R.color.indicator_unselected))
                            .setIndicatorStyle(2)
                            .setIndicatorSelectorColor(itemView.getResources().getColor(R.color.indicator_selected))
                            .setIndicatorSpacing(DensityUtils.dp2px(2)), false)
                    .setPageMargin(DensityUtils.dp2px(5.0f * screenWidthDp / 16.0f), DensityUtils.dp2px(screenWidthDp * 3.0f / 16.0f))
                    .addPageTransformer(new ScaleInTransformer(0.9f))
                    .setAdapter(previewAdapter);
        } catch (Exception e) {
            Logger.e(TAG, "initBanner", e);
        }
    }

    /**
     * Lets the page's scroller hand vertical swipes to the immersion pager once it reaches its end.
     */
    public void setNestScrollView(ViewPager2 viewPager) {
        if (mNestScrollView != null) {
            mNestScrollView.setViewPager(viewPager);
        }
    }

    public void setOnThemeDetailListener(OnThemeDetailListener onThemeDetailListener) {
        this.onThemeDetailListener = onThemeDetailListener;
    }

    /**
     * Shows or hides the similar-themes title and row.
     */
    public void setRecommandViewVisibility(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        if (mTvWallpaperTitle != null) {
            mTvWallpaperTitle.setVisibility(visibility);
        }
        if (mRvtheme != null) {
            mRvtheme.setVisibility(visibility);
        }
    }

    public void setThemeBgList(List<ThemeInfo> themeBgList) {
        if (themeBgAdapter != null) {
            themeBgAdapter.setData(themeBgList);
        }
    }

    /**
     * Stops the previews' players and lets go of the page's views.
     */
    public void onDestroy() {
        if (previewAdapter != null) {
            previewAdapter.onDestroy();
            previewAdapter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
