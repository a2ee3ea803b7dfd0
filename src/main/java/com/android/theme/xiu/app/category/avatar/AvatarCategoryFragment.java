/*
 * Shows avatar categories in a three-column grid and opens the avatar home screen for a tapped
 * category. initData first builds the grid, then either shows the offline layout or asks the
 * presenter to query. The presenter answers through onSuccess or onError, and each of them ends
 * the loading indicator. An empty or null result shows the empty layout with its message;
 * otherwise the list replaces the adapter's data. Each tap is logged as a user action before the
 * activity starts.
 */
package com.android.theme.xiu.app.category.avatar;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.FoundAvatarAdapter;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;

import app.avatar.CategoryView;

import util.Logger;
import app.util2.NetworkUtils;

import app.injection.AvatarCategoryComponent;

import app.di.AvatarCategoryModule;

import analytics.AnalyticsTracker;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class AvatarCategoryFragment extends BaseFragment<AvatarCategoryPresenter> implements CategoryView {

    @BindView(R.id.rv_avatar)
    RecyclerView rvAvatar;

    @BindView(R.id.ll_default)
    LinearLayout llDefault;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private FoundAvatarAdapter adapter;

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Any exception while building the grid is printed and swallowed, so initData still goes
        // on to the network check.
        try {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            rvAvatar.setLayoutManager(gridLayoutManager);
            rvAvatar.setHasFixedSize(true);
            rvAvatar.setNestedScrollingEnabled(false);
            // The adapter starts with an empty list; rows arrive later through setNewData in
            // onSuccess.
            adapter = new FoundAvatarAdapter(getActivity(), new ArrayList<>());
            rvAvatar.setAdapter(adapter);
            adapter.setListener((category, position) -> onCategoryClick(category, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The arguments are an empty bundle, and initParam reads nothing from it.
     */
    public static AvatarCategoryFragment newInstance() {
        AvatarCategoryFragment fragment = new AvatarCategoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void onCategoryClick(Category category, int position) {
        // Logs the tap as a tab_click action, with the category id as columns_id, before
        // navigating.
        AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "category_avatar_columns").buildProperties("columns_id", category.getId()));
        // The target screen receives the tapped position, the category id and the category name as
        // extras.
        Intent intent = new Intent(getActivity(), AvatarHomeActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("data_columns_id", category.getId());
        intent.putExtra("data_title", category.getName());
        startActivity(intent);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // This injection is what sets mPresenter; initData skips the query if mPresenter is still
        // null.
        AvatarCategoryComponent.builder()
                .component(appComponent)
                .module(new AvatarCategoryModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131427654, container, false);
    }

    /**
     * With no network the default layout stays visible and no query is made. With a network,
     * loading shows until onSuccess or onError hides it, but only if a presenter was injected.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            hideLoading();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                showLoading();
                mPresenter.doQueryCategory();
            }
        }
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    /**
     * Both loading methods delegate to the CategoryView interface's default implementations.
     */
    public void showLoading() {
        CategoryView.super.showLoading();
    }

    public void hideLoading() {
        CategoryView.super.hideLoading();
    }

    /**
     * Receives the presenter's own category list, which is empty rather than null when the
     * response had a false flag or no data.
     */
    @Override
    public void onSuccess(List<Category> list) {
        if (list == null || list.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        } else {
            if (llEmpty != null) llEmpty.setVisibility(View.GONE);
            adapter.setNewData(list);
        }
        hideLoading();
    }

    /**
     * Only logs and ends loading; the empty and default layouts keep whatever state they already
     * had.
     */
    @Override
    public void onError(Throwable e) {
        Logger.debug("jdoe", TAG + " -> onError");
        hideLoading();
    }
}
