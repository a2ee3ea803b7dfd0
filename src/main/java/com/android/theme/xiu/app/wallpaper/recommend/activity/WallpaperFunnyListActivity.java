/*
 * Hosts one list screen whose header and content depend on the title, type and column id that
 * initParms reads, so initData relies on initParms having run first. initData sets the header to a
 * tutorial-video link, a search bar or the plain title, then places one fragment, chosen by type,
 * in the container. In search mode the presenter fetches keywords and calls back
 * onSearchWordsSuccess or onSearchWordsFailed, which fill searchWords and hand them to the
 * marquee; a tapped keyword opens HotSearchActivity. Header taps go through onViewClicked, and a
 * CountHolder event with count 4 shows a success dialog.
 */
package com.android.theme.xiu.app.wallpaper.recommend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import analytics.AnalyticsTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.festivalavatar.FestivalAvatarFragment;
import com.android.theme.xiu.app.gesturelock.GestureLockConfigActivity;
import com.android.theme.xiu.app.inputskin.InputSkinSettingActivity;
import com.android.theme.xiu.app.search.HotSearchActivity;
import com.android.theme.xiu.app.search.hotsearch.HotSearchFragment;
import com.android.theme.xiu.app.special.list.CategoryListFragment;
import com.android.theme.xiu.app.themewidget.theme.main.ThemeMainFragment;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainFragment;
import com.android.theme.xiu.app.wallpaper.avatar.AvatarFragment;
import com.android.theme.xiu.app.wallpaper.gravity.WallpaperGravityFragment;
import com.android.theme.xiu.app.wallpaper.ldx.VideoShowFragment;
import com.android.theme.xiu.app.wallpaper.recommend.WallpaperFunnyListFragment;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.activity.PlayerVideoActivity;
import com.android.theme.xiu.widget.MarqueeTextView;
import com.beizi.ad.R;
import com.galmevio.client.domain.enums.EnumListType;

import app.di.WallpaperFunnyListModule;

import app.event.CountHolder;

import app.funny.SearchWordsView;

import app.injection.DaggerWallpaperFunnyListComponent;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

import util.Logger;

/**
 * Implements SearchWordsView so the presenter built for it can report keyword results back here.
 */
public class WallpaperFunnyListActivity extends BaseBzShowActivity<WallpaperFunnyListActivityPresenter> implements SearchWordsView {

    private String title;

    /**
     * List type from "data_type", compared with EnumListType values to pick both the header mode
     * and the fragment; 0 when the key is missing.
     */
    private int type;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_search)
    MarqueeTextView mTvSearch;
    @BindView(R.id.rl_title_search)
    RelativeLayout rlTitleSearch;

    /**
     * Keywords for the marquee, cleared and refilled in place by the two query callbacks, so the
     * object handed to the marquee stays the same.
     */
    List<String> searchWords = new ArrayList<>();

    /**
     * Gives the marquee the current words and a click callback; called again after each query
     * answer so it shows the latest list.
     */
    private void setupSearchView() {
        mTvSearch.setData(searchWords, (v, position) -> {
            onSearchItemClicked(v, position);
        });
    }

    /**
     * 界面搜索项点击
     */
    private void onSearchItemClicked(View v, int position) {
        Logger.log("app", TAG + " -> position : " + position);

        // 日志统计
        AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("tab_click")
            .buildProperties("tab_type", "search"));

        // An out-of-range position opens nothing, e.g. position 3 when the list holds three words.
        if (position < searchWords.size()) {
            // The tapped word becomes the search keyword, and the module log extra carries the
            // EnumMouldLogType.壁纸 value.
            Intent intent = new Intent(this, HotSearchActivity.class);
            intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
            intent.putExtra("data_search_keyword", searchWords.get(position));
            startActivityForResult(intent, 307);
        }
    }

    /**
     * Column id from "data_columns_id", default 0; ids 23, 24 and 26 change the header and click
     * handling, and it is the only argument given to the 节日头像 fragment.
     */
    private int columnsId;

    @Override
    public void initParms(Bundle parms) {
        // Any failure while reading, such as a null bundle, is printed and leaves the fields not
        // yet set at their defaults (null title, 0 type and column).
        try {
            title = parms.getString("data_title");
            type = parms.getInt("data_type");
            columnsId = parms.getInt("data_columns_id", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427485;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        tvTitle.setText(title);

        // 标题栏：视频教程入口或搜索栏
        if (columnsId == 23 || columnsId == 26 || type == EnumListType.息屏显示.getValue()) {
            // Branches are tested in order, so the tutorial link wins when both apply: columnsId
            // 24 with type 息屏显示 shows the link and never queries keywords, while columnsId 24 with
            // any other type gets the search bar.
            tvCourse.setVisibility(View.VISIBLE);
            tvCourse.setText("视频教程");
        } else if (type == EnumListType.键盘皮肤.getValue() || columnsId == 24) {
            // Search mode swaps the whole title bar for the search bar; its words arrive later
            // through the presenter callbacks.
            rlTitle.setVisibility(View.GONE);
            rlTitleSearch.setVisibility(View.VISIBLE);

            // 搜索词查询
            if (mPresenter != null) {
                // mPresenter exists only after setupActivityComponent has injected it; without it
                // no query is made.
                mPresenter.doQuerySearchWords();
            }
        }
        else {
            tvCourse.setVisibility(View.GONE);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Exactly one fragment goes into the container; every branch but 节日头像 passes the launching
        // intent's extras as its arguments.
        if (type == EnumListType.头像.getValue()) {
            Fragment fragment = new AvatarFragment();
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.container, fragment);
        } else if (type == EnumListType.来电秀.getValue()) {
            Fragment fragment = new VideoShowFragment();
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.container, fragment);
        } else if (type == EnumListType.重力壁纸.getValue()) {
            Fragment fragment = new WallpaperGravityFragment();
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.container, fragment);
        } else if (type == EnumListType.搜索热榜.getValue()) {
            Fragment fragment = new HotSearchFragment();
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.container, fragment);
        } else if (type == EnumListType.分类.getValue()) {
            Fragment fragment = new CategoryListFragment();
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.container, fragment);
        } else if (type == EnumListType.主题.getValue()) {
            Fragment fragment = new ThemeMainFragment();
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.container, fragment);
        } else if (type == EnumListType.节日头像.getValue()) {
            Fragment fragment = FestivalAvatarFragment.newInstance(columnsId);
            transaction.replace(R.id.container, fragment);
        } else if (type == EnumListType.组件.getValue()) {
            Fragment fragment = new WidgetMainFragment();
            // The extras bundle gets data_from = 4 added before it is handed to the fragment.
            Bundle bundle = getIntent().getExtras();
            bundle.putInt("data_from", 4);
            fragment.setArguments(bundle);
            transaction.replace(R.id.container, fragment);
        }
        else {
            // Any type not matched above, including 0 from a missing "data_type", gets
            // WallpaperFunnyListFragment.
            Fragment fragment = new WallpaperFunnyListFragment();
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.container, fragment);
        }
        // commitAllowingStateLoss commits without throwing even after the activity state was
        // saved, at the cost that the change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module holding this activity as the
        // view, then injects this activity's dependencies.
        DaggerWallpaperFunnyListComponent
            .builder()
            .setAppComponent(appComponent)
            .setModule(new WallpaperFunnyListModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void onError(Throwable e) {
        // Uses the default onError from SearchWordsView.
        SearchWordsView.super.onError(e);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.tv_course, R.id.iv_close, R.id.iv_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close and back both act as a back press.
            case R.id.iv_close:
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_course:
                // Mirrors the header test in initData, so the link opens the video matching the
                // same column or type that made it visible.
                if (columnsId == 23) {
                    PlayerVideoActivity.launch(this, "http://cdn.example/mp4/trends_nickname.mp4");
                } else if (columnsId == 26) {
                    PlayerVideoActivity.launch(this, "http://cdn.example/mp4/pyq/tutorial.mp4");
                } else if (type == EnumListType.息屏显示.getValue()) {
                    PlayerVideoActivity.launch(this, "http://cdn.example/mp4/off_screen/common.mp4");
                }
                break;
            case R.id.iv_settings:
                // Column 24 is checked before the type, so column 24 with type 键盘皮肤 opens the
                // gesture lock settings rather than the input skin settings.
                if (columnsId == 24) {
                    Intent intent = new Intent(this, GestureLockConfigActivity.class);
                    startActivity(intent);
                } else if (type == EnumListType.键盘皮肤.getValue()) {
                    Intent intent = new Intent(this, InputSkinSettingActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Subscriber
    public void onEventMainThread(CountHolder holder) {
        Logger.log("app", TAG + " -> AddWidgetEvent : " + holder.getCount());
        // Only a count of exactly 4 shows the dialog; any other count is just logged.
        if (holder.getCount() == 4) {
            WidgetUtil.showSuccessDialog(this, 0);
        }
    }

    @Override
    public void onSearchWordsFailed() {
        // On failure the list holds one fixed fallback word, so the marquee still shows an entry
        // and tapping it opens the hot search with that word.
        if (searchWords != null) {
            searchWords.clear();
            searchWords.add("搜索");
        }
        setupSearchView();
    }

    @Override
    public void onSearchWordsSuccess(List<String> list) {
        // The presenter calls this only with a non-null, non-empty list.
        if (searchWords != null) {
            searchWords.clear();
            searchWords.addAll(list);
        }
        setupSearchView();
    }
}
