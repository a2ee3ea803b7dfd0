/*
 * Shows the videos of one hot-rank theme in a two-column grid, with a list of related themes below
 * it, and opens the player or another theme screen on tap. initParam reads the theme id and
 * source, and initData wires both lists. When a network is available, initData asks the injected
 * presenter to load videos and, unless data_from is 2, related themes. The presenter reports back
 * through onSuccess, showRelatedThemes, hideRelatedThemes, showMessage and onError; all of these
 * except hideRelatedThemes also hide the loading animation. Analytics events are recorded when the
 * list opens and when a related theme is tapped.
 */
package com.android.theme.xiu.app.hotrank.list;

import hotrank.HotRankListView;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.HotThemeInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.adapter.SimilarThemeAdapter;
import com.android.theme.xiu.ui.adapter.VideoListAdapter;
import com.jess.arms.base.BaseFragment;

import java.util.List;

import util.Logger;
import app.util2.NetworkUtils;
import util.DataCache;

import tools.ClickThrottle;

import app.injection.HotRankListFragmentComponent;

import app.di.HotRankListModule;

import analytics.AnalyticsTracker;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

/**
 * 描述：热榜列表
 */
public class HotRankListFragment extends BaseFragment<HotRankListPresenter> implements HotRankListView, VideoListAdapter.ItemClickListener
{
    protected final String className = getClass().getSimpleName();

    @BindView(R.id.rv_videos)
    RecyclerView mRvVideos;

    @BindView(R.id.tv_relative_topic)
    TextView mTvRelativeTopic;

    @BindView(R.id.rv_relative_list)
    RecyclerView mRvRelativeList;

    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoadingLottie;

    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;

    /**
     * Stay null if their set-up method fails, which is why the callbacks that fill them check for
     * null first.
     */
    private VideoListAdapter videoAdapter;
    private SimilarThemeAdapter similarThemeAdapter;
    /**
     * Theme whose videos and related themes are loaded; 0 unless initParam finds data_theme_id.
     */
    private int themeId;
    /**
     * Source of the screen: 2 hides the related-theme section and skips loading it, while any
     * other value shows and loads it. Defaults to 1 when data_from is absent.
     */
    private int fromType;

    private void initRecyclerView()
    {
        try
        {
            // A GridLayoutManager is a LinearLayoutManager, so the two-column grid can be held in
            // that type.
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            mRvVideos.setHasFixedSize(true);
            mRvVideos.setLayoutManager(linearLayoutManager);
            videoAdapter = new VideoListAdapter(getActivity(), 6);
            mRvVideos.setAdapter(videoAdapter);
            // Video taps come back to this fragment's onItemClick.
            videoAdapter.setItemClickListener(this);
        }
        catch(Throwable th)
        {
            th.printStackTrace();
        }
    }

    private void initRelatedList()
    {
        try
        {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            layoutManager.setSmoothScrollbarEnabled(true);
            mRvRelativeList.setHasFixedSize(true);
            mRvRelativeList.setLayoutManager(layoutManager);
            similarThemeAdapter = new SimilarThemeAdapter(getActivity());
            mRvRelativeList.setAdapter(similarThemeAdapter);
            // Each related-theme tap goes to openSimilarTheme with the tapped item and its
            // position.
            similarThemeAdapter.setListener((adapter, item, position) -> {
                openSimilarTheme(adapter, item, position);
            });


        }
        catch(Throwable th)
        {
            th.printStackTrace();
        }
    }

    private void openSimilarTheme(RecyclerView.Adapter adapter, HotThemeInfo item, int position)
    {
        //--------埋点
        trackEvent("ev.theme.similarClick", position, item.getId());

        // Opens this same screen for the tapped theme, with its name as the title. data_from 2
        // makes the new screen hide its own related-theme list, so the chain of related themes
        // stops there.
        Intent intent = new Intent(mContext, HotRankListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("data_title", item.getName());
        bundle.putInt("data_theme_id", item.getId());
        bundle.putInt("data_from", 2);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Records one event for the 热榜 tab with the given position and theme id, saved under
     * save_columns_log, then flushes the shared tracker.
     */
    private void trackEvent(String event, int rank, int themeId)
    {
        new AnalyticsTracker.Builder(AnalyticsTracker.getInstance()).begin().event(event).operate(LogEnums.TAB_OPERATE.ACCESS.ordinal()).position(rank).tabType(EnumTabType.热榜.getCode()).themeId(themeId).saveKey("save_columns_log").commit();
        AnalyticsTracker.getInstance().flush();
    }

    @Override
    public void showRelatedThemes(List<HotThemeInfo> hotThemeInfos)
    {
        if(similarThemeAdapter != null)
        {
            similarThemeAdapter.setNewData(hotThemeInfos);
        }
        // The loading animation is hidden here as well as in onSuccess, so whichever request
        // finishes first hides it.
        hideLoading();
    }

    @Override
    public void hideRelatedThemes()
    {
        // Hides the heading and the list together, the same pair initData hides when data_from is
        // 2.
        mTvRelativeTopic.setVisibility(View.GONE);
        mRvRelativeList.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(VideoListAdapter adapter, View view, Video data, int position)
    {
        // Returns at once when ClickThrottle.canClick(500) refuses the tap.
        if(!ClickThrottle.canClick(500))
        {
            return;
        }
        if(data != null)
        {
            try
            {
                Logger.log("jdoe", className + " -> onItemClick : " + data.toString());
                //------埋点
                AnalyticsTracker.getInstance().flush();
                // Pending events are flushed before the event path is switched to the detail path,
                // which is also passed to the player below.
                AnalyticsTracker.getInstance().setEvPath("ev.theme.list.detail");

                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("data_video_id", data.getId());
                // The player is told the request came from the 热榜 tab: columns id 0, this list's
                // theme id, and the tab code as pcolumns id.
                intent.putExtra("data_columns_id", 0);
                intent.putExtra("data_theme_id", themeId);
                intent.putExtra("data_pcolumns_id", EnumTabType.热榜.getCode());
                intent.putExtra("data_is_gravity", data.isGravity());
                // Module and page index 1 are added only when a presenter is present.
                if(mPresenter != null)
                {
                    intent.putExtra("data_module", EnumTabType.热榜.getCode());
                    intent.putExtra("data_page_index", 1);
                }
                intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                intent.putExtra("data_has_more", false);
                intent.putExtra("data_ev_path", "ev.theme.list.detail");
                // The presenter's current video list is stored in DataCache under data_video_list
                // before the launch.
                DataCache.getInstance().put("data_video_list", mPresenter.getVideoList());
                launchActivity(intent);
            }
            catch(Throwable th)
            {
                th.printStackTrace();
            }
        }
    }

    @OnClick({R.id.retry_button, R.id.layout_default})
    public void onViewClicked(View view)
    {
        // Taps on layout_default also arrive here but match no case, so only retry_button acts.
        switch(view.getId())
        {
            case R.id.retry_button:
                // Retry does nothing while offline. When online, it hides the default layout and
                // repeats the same loads initData makes, without showing the loading animation.
                if(NetworkUtils.getInstance().isNetworkAvailable())
                {
                    if(mPresenter != null)
                    {
                        mLayoutDefault.setVisibility(View.GONE);
                        mPresenter.loadVideos(themeId);
                        if(fromType != 2)
                        {
                            mPresenter.loadThemes(themeId);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent)
    {
        // Builds the component from the app component and a module built around this fragment,
        // then injects this fragment.
        HotRankListFragmentComponent.builder().setAppComponent(appComponent).setModule(new HotRankListModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        // Both lists are wired before any request starts, so the presenter's callbacks find
        // adapters to fill.
        initRecyclerView();

        initRelatedList();

        // When offline, only the default layout with its retry button is shown and nothing is
        // requested.
        if(!NetworkUtils.getInstance().isNetworkAvailable())
        {
            mLayoutDefault.setVisibility(View.VISIBLE);
        }
        else
        {
            mLayoutDefault.setVisibility(View.GONE);
            showLoading();
            if(mPresenter != null)
            {
                mPresenter.loadVideos(themeId);
                // For example, a screen opened from openSimilarTheme has fromType 2, so it loads
                // videos only and hides the related section.
                if(fromType == 2)
                {
                    mTvRelativeTopic.setVisibility(View.GONE);
                    mRvRelativeList.setVisibility(View.GONE);
                }
                else
                {
                    mPresenter.loadThemes(themeId);
                }
            }
        }

        //-----热榜列表埋点
        trackEvent("ev.theme.list", 0, themeId);
    }

    @Override
    public void initParam(Bundle savedInstanceState)
    {
        // Any exception while reading is printed, leaving themeId and fromType as they were.
        try
        {
            themeId = savedInstanceState.getInt("data_theme_id");
            fromType = savedInstanceState.getInt("data_from", 1);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.wd_fragment_hotrank_list, container, false);
    }

    public void launchActivity(@NonNull Intent intent)
    {
        // Starts the activity through ArmsUtils rather than through the fragment's own
        // startActivity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message)
    {
        ArmsUtils.snackbarText(message);
        // The presenter calls this when a video response has no usable data, so the loading
        // animation is stopped too.
        hideLoading();
    }

    @Override
    public void onError(Throwable e)
    {
        // Only logs; the grid keeps whatever it already shows.
        Logger.log("jdoe",className + " -> onError : " + e.getMessage());
        hideLoading();
    }

    @Override
    public void onSuccess(List<Video> videos)
    {
        Logger.log("jdoe",className + " -> onSuccess");
        if(videoAdapter != null)
        {
            // The list given here is the presenter's own video list.
            videoAdapter.setNewData(videos);
        }
        hideLoading();
    }

    public void showLoading()
    {
        if(mLoadingLottie != null)
        {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    public void hideLoading()
    {
        // Does nothing when the view is unbound, when the fragment has no activity, or when its
        // activity is finishing.
        if(mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing())
        {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }
}
