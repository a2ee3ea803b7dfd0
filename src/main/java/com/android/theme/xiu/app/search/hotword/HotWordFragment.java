/*
 * Shows hot search words in a RecyclerView and hands a tapped entry to the hosting
 * HotSearchActivity as a search. initParam reads the column id, then initData builds the adapter
 * on the presenter's own videoList and either shows the offline placeholder or asks the presenter
 * for dynamic or static hot words by that id. The presenter answers through onSuccess or the
 * no-argument onError. onSuccess refreshes the adapter and, on the first non-empty result, records
 * the first word as the current keyword. Because the adapter is built from mPresenter, the
 * presenter must be injected before initRecyclerView runs.
 */
package com.android.theme.xiu.app.search.hotword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.search.HotSearchActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.adapter.HotListAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;

import java.util.List;

import util.Logger;
import app.util2.NetworkUtils;

import app.injection.HotWordComponent;

import app.di.HotWordModule;

import app.search.SearchVideoView;

import com.jess.arms.di.component.AppComponent;

/**
 * 热词Fragment
 */
public class HotWordFragment extends BaseFragment<HotWordPresenter> implements SearchVideoView, BaseRecAdapter.OnItemTapListener {

    protected final String logTag = this.getClass().getSimpleName();
    @BindView(R.id.rv_hot_word)
    RecyclerView mRvHotWord;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;

    /**
     * Column id from the arguments, used by initData to choose which hot-word request to make. It
     * stays 0 when the bundle or the presenter is missing.
     */
    private int columnId;
    private HotListAdapter adapter;
    /**
     * Name of the last tapped entry, or the first word of the first non-empty result. While it is
     * empty, onSuccess seeds it and may set the search hint.
     */
    private String currentKeyword;

    private void initRecyclerView() {
        // Any failure here, such as a null presenter, is printed and swallowed and leaves adapter
        // null, which onSuccess checks for.
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setSmoothScrollbarEnabled(true);
            mRvHotWord.setLayoutManager(layoutManager);
            mRvHotWord.setHasFixedSize(true);
            mRvHotWord.setNestedScrollingEnabled(false);

            // 创建Adapter，并指定数据集
            adapter = new HotListAdapter(mPresenter.getVideoList());
            mRvHotWord.setAdapter(adapter);

            // 添加监听
            adapter.setOnItemTapListener(this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onItemTap(BaseRecAdapter adapter, View view, int position) {
        Video video = (Video) adapter.getItem(position);
        if (video != null) {
            currentKeyword = video.getName();
            if (getActivity() != null && getActivity() instanceof HotSearchActivity) {
                ((HotSearchActivity) getActivity()).search(currentKeyword, video.getId(), position);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        // When offline, the placeholder is shown and no request is made. When online, it is hidden
        // before the request so that a later onError can show it again.
        if (!NetworkUtils.getInstance().isConnected()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                // Only these two column codes start a load; any other columnId leaves the list
                // empty and sends no request.
                if (columnId == EnumTabType.动态壁纸.getCode()) {
                    Logger.debug("tom", "查询动态热词");
                    mPresenter.loadDynamicHotWords();
                } else if (columnId == EnumTabType.静态壁纸.getCode()) {
                    Logger.debug("tom", "查询静态热词");
                    mPresenter.loadStaticHotWords();
                }
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initParam(Bundle bundle) {
        // columnId is read only when a presenter is already present, so the component must be set
        // up before this call.
        if (mPresenter != null && bundle != null) {
            columnId = bundle.getInt("data_pcolumns_id");
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_search_word, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        HotWordComponent.builder().appComponent(appComponent).module(new HotWordModule(this)).build().inject(this);
    }

    @Override
    public void onError(Throwable throwable) {
        SearchVideoView.super.onError(throwable);
    }

    @Override
    public void onError() {
        // The view binding's unbind sets mLayoutDefault to null, so a response that arrives late
        // must not touch it.
        if (mLayoutDefault != null) {
            mLayoutDefault.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(List<Video> videoList) {
        if (mLayoutDefault != null) {
            mLayoutDefault.setVisibility(View.GONE);
        }
        // Example: a first result [A, B] with no keyword yet sets the hint to A (only for the 动态壁纸
        // column) and currentKeyword to A. Later results change neither, because currentKeyword is
        // no longer empty.
        if (TextUtils.isEmpty(currentKeyword)) {
            if (videoList != null && !videoList.isEmpty()) {
                if (getActivity() != null && getActivity() instanceof HotSearchActivity) {
                    if (columnId == EnumTabType.动态壁纸.getCode()) {
                        // 更新搜索框提示文本
                        ((HotSearchActivity) getActivity()).setSearchHint(videoList.get(0).getName());
                    }
                }
                currentKeyword = videoList.get(0).getName();
            }
        }
        // adapter is null if initRecyclerView failed. The list passed in here is the presenter's
        // list, which the adapter already wraps.
        if (adapter != null) {
            adapter.setNewData(videoList);
        }
    }
}
