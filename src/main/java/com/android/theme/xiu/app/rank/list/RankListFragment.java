/*
 * Shows one ranking board as a two-column grid of videos and opens the matching screen when an
 * item is tapped. newInstance stores the board id and source in arguments, and initParam reads
 * them back. When the network is up, initData builds the grid, shows the loader and requests the
 * board's videos; offline it shows the default layout, whose retry button repeats the request.
 * showRank hides the loader and refills videoList, which the adapter shares. A tap opens a
 * template, theme or player screen depending on the video's show type.
 */
package com.android.theme.xiu.app.rank.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationActivity;
import app.di.RankListModule;
import app.injection.RankListComponent;
import com.android.theme.xiu.app.play.PlayerActivity;
import rank.list.di.RankListViewContract;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailActivity;
import util.DataCache;
import app.util2.NetworkUtils;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.resp.QueryRankResp;
import com.android.theme.xiu.ui.adapter.RankNewAdapter;
import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

//***********itab及排行榜列表
public class RankListFragment extends BaseFragment<RankListPresenter> implements RankListViewContract, RankNewAdapter.OnVideoClickListener {
    /**
     * Simple class name, available as a log tag.
     */
    protected final String tag = this.getClass().getSimpleName();
    private RankNewAdapter adapter;
    /**
     * Shared by reference with the adapter created in initRecyclerView. showRank refills it in
     * place.
     */
    private List<Video> videoList = new ArrayList<>();
    /**
     * Board id from the arguments. It is sent with each request and passed to the player as both
     * its columns id and its rank id.
     */
    private int columnsId;
    private int sourceFrom;
    @BindView(R.id.rv_ring)
    RecyclerView rvHot;  // 排行榜数据
    @BindView(R.id.mLoading_lottie)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.mLayout_default)
    LinearLayout mLayoutDefault;


    private void initRecyclerView() {
        try {
            // Two-column grid. GridLayoutManager extends LinearLayoutManager, so it fits the
            // declared type.
            LinearLayoutManager manager = new GridLayoutManager(getActivity(), 2);
            manager.setSmoothScrollbarEnabled(true);
            // Fixed size lets RecyclerView skip re-measuring itself when items change. Nested
            // scrolling off keeps the list out of nested scrolling with its parents.
            rvHot.setHasFixedSize(true);
            rvHot.setNestedScrollingEnabled(false);
            rvHot.setHasFixedSize(true);
            rvHot.setNestedScrollingEnabled(false);

            rvHot.setLayoutManager(manager);
            // Keeps up to 20 off-screen item views before they go to the recycled pool.
            rvHot.setItemViewCacheSize(20);
            // The adapter gets the same videoList instance that showRank later fills.
            adapter = new RankNewAdapter(getActivity(), videoList);

            adapter.setOnVideoClickListener(this);
            rvHot.setAdapter(adapter);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts both values in the arguments bundle so they survive fragment recreation. The keys must
     * match those read in initParam.
     */
    public static RankListFragment newInstance(int columnsId, int sourceFrom) {
        RankListFragment fragment = new RankListFragment();
        Bundle args = new Bundle();
        args.putInt("data_columns_id", columnsId);
        args.putInt("data_from", sourceFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter through a component built around this fragment.
        RankListComponent
                .builder()
                .appComponent(appComponent)
                .rankListModule(new RankListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initParam(Bundle arguments) {
        // Missing keys default to 0 here, while the activity defaults its own source to 1.
        columnsId = arguments.getInt("data_columns_id", 0);
        sourceFrom = arguments.getInt("data_from", 0);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_arc_rank_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始化RecycleView
        initRecyclerView();

        //网络检查,有网时直接请求数据,无网络时显示缺省页
        if (!NetworkUtils.getInstance().isConnected()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            // The loader stays visible until showRank hides it. The presenter calls showRank on
            // success, on a false flag and on error.
            showLoading();
            if (null != mPresenter) {
                mPresenter.loadRankVideos(columnsId);
            }
        }
    }

    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    public void hideLoading() {
        // Skipped while the host activity is absent or finishing.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }


    @Override
    public void showRank(QueryRankResp resp) {
        hideLoading();
        // A null response, missing data or an empty video list leaves the current grid untouched;
        // only the loader is hidden.
        if (resp != null && resp.getData() != null
                && resp.getData().getVideoList() != null && resp.getData().getVideoList().size() > 0) {
            rvHot.setVisibility(View.VISIBLE);
            // Cleared and refilled in place because the adapter shares this list; setNewData then
            // receives that same list.
            videoList.clear();

            videoList.addAll(resp.getData().getVideoList());
            adapter.setNewData(videoList);
        }

    }


    @Override
    public void onVideoClick(Video video, int position) {
        if (video != null) {
            // Template items with template info open a template screen, with type 5 choosing the
            // dynamic one. Theme items with subject info open the theme detail screen. Anything
            // else, including a template or theme item that lacks its info, goes to the player.
            if (video.getDetailShowType() == EnumShowType.创作模版.getValue() && null != video.getCreateTemplateInfo()) {
                Intent intent = null;
                if (video.getCreateTemplateInfo().getType() == 5) {
                    //这个是动态模板
                    intent = new Intent(getActivity(), DynamicTemplateOperationActivity.class);
                } else {
                    intent = new Intent(getActivity(), TemplateOperationActivity.class);
                }

                intent.putExtra("data", video.getCreateTemplateInfo());
                startActivity(intent);
            } else if (video.getDetailShowType() == EnumShowType.主题.getValue() && null != video.getSubjectInfo()) {
                Intent intent = new Intent(getActivity(), ThemeDetailActivity.class);
                intent.putExtra("data", video.getSubjectInfo());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("data_video_id", video.getId());
                //来源类别ID
                intent.putExtra("data_columns_id", columnsId);
                intent.putExtra("data_pcolumns_id", EnumTabType.动态壁纸.getCode());
                intent.putExtra("data_rank_Id", columnsId);

                // A gravity show type or the isGravity flag marks the video as gravity. Otherwise
                // any positive show type marks it as amuse, and a show type of 0 or less sets
                // neither flag.
                if (video.getDetailShowType() == EnumShowType.重力壁纸.getValue() || video.isGravity()) {
                    intent.putExtra("data_is_gravity", true);
                } else if (video.getDetailShowType() > 0) {
                    intent.putExtra("data_is_amuse", true);
                }
                intent.putExtra("data_module", EnumTabType.最热壁纸.getCode());
                intent.putExtra("data_module_log", EnumMouldLogType.榜单.getValue());
                // Tells the player this is page 1 and that no further pages exist.
                intent.putExtra("data_page_index", 1);
                intent.putExtra("data_has_more", false);
                // 缓存视频列表
                DataCache.getInstance().put("data_video_list", adapter.getData());

                // Started through ArmsUtils, unlike the template and theme branches, which call
                // startActivity.
                launchActivity(intent);
            }
        }

    }

    @OnClick({R.id.mLayout_default, R.id.btn_click_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_click_retry:
                // Retry acts only when the device is connected and the presenter exists. The
                // loader is not shown again.
                if (NetworkUtils.getInstance().isConnected() && null != mPresenter) {
                    mLayoutDefault.setVisibility(View.GONE);
                    mPresenter.loadRankVideos(columnsId);
                }
                break;
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }
}
