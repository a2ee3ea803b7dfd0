/*
 * Shows a discovery home screen with four sections (recommended videos, avatar categories,
 * compilations and categories) filled from one presenter request, and routes taps on them to the
 * player, avatar, collection and category screens. initData sets up the lists first, then either
 * shows the offline layout or shows loading and calls the presenter's dropDown. The presenter
 * answers through onSuccess, onError or showMessage, and each of them hides the loading indicator.
 * onSuccess passes each section record to applyHomeInfo, which picks an adapter by the record's
 * type code. The recommended videos are also copied into videoList, which is put into DataCache
 * under "data_video_list" before the player or list screens open.
 */
package com.android.theme.xiu.app.found;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.category.list.CategoryListActivity;
import com.android.theme.xiu.app.collection.CollectionActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.CompilationInfo;
import com.android.theme.xiu.model.entity.FoundHomeInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.adapter.FoundAvatarAdapter;
import com.android.theme.xiu.ui.adapter.FoundCategoryAdapter;
import com.android.theme.xiu.ui.adapter.FoundCollectionAdapter;
import com.android.theme.xiu.ui.adapter.FoundTodayAdapter;
import com.android.theme.xiu.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.galmevio.base.core.ui.decoration.SpacesItemDecoration;
import com.galmevio.client.domain.enums.EnumListType;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsTracker;

import app.injection.FoundHomeComponent;

import app.foundhome.FoundHomeView;

import app.util.ScreenUtils;

import app.di.FoundHomeModule;

import util.DataCache;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.ThreadUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class FoundHomeFragment extends BaseFragment<FoundHomePresenter> implements FoundHomeView {

    @BindView(R.id.rl_today_recommend)
    RelativeLayout mRlTodayRecommend;
    @BindView(R.id.rv_today_recommend)
    RecyclerView rvTodayRecommend;

    @BindView(R.id.rl_avatar)
    RelativeLayout mRlAvatar;
    @BindView(R.id.rv_avatar)
    RecyclerView rvAvatar;

    @BindView(R.id.rl_collection)
    RelativeLayout  mRlCollection;
    @BindView(R.id.rv_collection)
    RecyclerView rvCollection;

    @BindView(R.id.rl_category)
    RelativeLayout  mRlHotCategory;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;

    @BindView(R.id.ll_default_layout)
    LinearLayout llDefault;

    @BindView(R.id.ll_empty_layout)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Created in initRecyclerView with no data; their contents are replaced later by setNewData in
     * applyHomeInfo.
     */
    private FoundTodayAdapter todayAdapter;
    private FoundAvatarAdapter avatarAdapter;
    private FoundCollectionAdapter collectionAdapter;
    private FoundCategoryAdapter categoryAdapter;

    /**
     * Mirrors the videos shown by todayAdapter from the latest type 1 record, and stays empty
     * until one arrives; it is shared with launched screens through DataCache rather than through
     * intent extras.
     */
    private List<Video> videoList = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module that holds this fragment as the view, then
        // inject(this) performs the field injection for this fragment.
        FoundHomeComponent.builder()
                .appComponent(appComponent)
                .foundHomeModule(new FoundHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_found, container, false);
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapters must exist before any response can arrive, so the lists are set up before
        // the request starts.
        initRecyclerView();
        // When offline, no request is made: the default layout stays visible and the lists stay
        // empty until a retry click succeeds.
        if (!NetworkUtils.getInstance().isAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            hideLoading();
        } else {
            llDefault.setVisibility(View.GONE);
            // Without a presenter nothing is requested and loading is never shown.
            if (mPresenter != null) {
                showLoading();
                mPresenter.dropDown();
            }
        }
    }

    private void initRecyclerView() {
        // One try covers all four lists, so an exception stops setup at that point and the later
        // adapters stay unassigned.
        try {
            LinearLayoutManager todayLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rvTodayRecommend.setLayoutManager(todayLayoutManager);
            rvTodayRecommend.setHasFixedSize(true);
            // Nested scrolling is off so the enclosing scrolling parent handles the scroll instead
            // of each list.
            rvTodayRecommend.setNestedScrollingEnabled(false);
            todayAdapter = new FoundTodayAdapter(getActivity(), null);
            rvTodayRecommend.setAdapter(todayAdapter);
            // Taps on a recommended video open the player with the shared video cache.
            todayAdapter.setListener((video, position) -> {
                openVideoPlayer(video, position);
            });

            LinearLayoutManager avatarLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rvAvatar.setLayoutManager(avatarLayoutManager);
            rvAvatar.setHasFixedSize(true);
            rvAvatar.setNestedScrollingEnabled(false);
            avatarAdapter = new FoundAvatarAdapter(getActivity(), null);
            rvAvatar.setAdapter(avatarAdapter);
            avatarAdapter.setListener((category, position) -> openAvatarHome(category, position));

            LinearLayoutManager collectionLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rvCollection.setLayoutManager(collectionLayoutManager);
            rvCollection.setHasFixedSize(true);
            rvCollection.setNestedScrollingEnabled(false);
            collectionAdapter = new FoundCollectionAdapter(getActivity(), null);
            rvCollection.setAdapter(collectionAdapter);
            // The 8dp item spacing is converted to pixels for the screen's density by dip2px.
            rvCollection.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dip2px(getActivity(), 8.0F)));
            collectionAdapter.setListener((info, position) -> openCompilationPlayer(info, position));

            // 分类
            LinearLayoutManager categoryLayoutManager = new HackGridLayoutManager(getActivity(), 4);
            categoryLayoutManager.setSmoothScrollbarEnabled(true);
            rvCategory.setLayoutManager(categoryLayoutManager);
            rvCategory.setHasFixedSize(true);
            rvCategory.setNestedScrollingEnabled(false);
            categoryAdapter = new FoundCategoryAdapter(getActivity(), null);
            rvCategory.setAdapter(categoryAdapter);
            // The adapter argument is passed through to openCategoryList along with the tapped
            // category.
            categoryAdapter.setListener((adapter, category, position) -> openCategoryList(adapter, category, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入合辑页面
     */
    private void openCollectionList() {
        // Starts through launchActivity, which goes through ArmsUtils and not the fragment's own
        // startActivity.
        Intent intent = new Intent(getActivity(), CollectionActivity.class);
        intent.putExtra("data_from", 2);
        launchActivity(intent);
    }

    /**
     * 打开列表界面
     */
    private void openFunnyList(String title, int type, int columnsId, int amuseLocation) {
        // The cached videos are stored before the activity starts, so they are in place when the
        // list screen opens.
        DataCache.getInstance().put("data_video_list", videoList);
        Intent intent = new Intent(mContext, WallpaperFunnyListActivity.class);
        intent.putExtra("data_title", title);
        intent.putExtra("data_type", type);
        intent.putExtra("data_columns_id", columnsId);
        intent.putExtra("data_amuse_location", amuseLocation);
        startActivity(intent);
    }

    /**
     * 打开播放界面
     */
    private void launchWithVideoCache(Intent intent) {
        // Writes the cache at launch time, so the receiving screen gets whatever videoList holds
        // when the posted task runs.
        DataCache.getInstance().put("data_video_list", videoList);
        launchActivity(intent);
    }

    /**
     * 播放今日主推
     */
    private void openVideoPlayer(Video video, int position) {
        // Builds the intent at once but posts the cache write and launch through ThreadUtils.post.
        // It sends page index 2 and has_more true, unlike the compilation path.
        AnalyticsTracker.getInstance().recordClick();
        Intent intent = new Intent(mContext, PlayerActivity.class);
        intent.putExtra("data_video_id", video.getId());
        intent.putExtra("data_pcolumns_id", EnumTabType.今日主推.getCode());
        intent.putExtra("data_is_gravity", video.isGravity());
        intent.putExtra("data_module", EnumTabType.今日主推.getCode());
        intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
        intent.putExtra("data_page_index", 2);
        intent.putExtra("data_has_more", true);
        ThreadUtils.post(() -> launchWithVideoCache(intent));
    }

    /**
     * 打开头像墙
     */
    private void openAvatarHome(Category category, int position) {
        // The tapped item's position is sent as "position"; the avatar "more" click in
        // onViewClicked opens the same screen with 0.
        Intent intent = new Intent(getActivity(), AvatarHomeActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * 播放合集视频
     */
    private void openCompilationPlayer(CompilationInfo info, int position) {
        // The same event name, prefixed with "ev.", is sent as data_ev_path. Example:
        // "ev.compilation.find.compilation_list.compilation_video.detail".
        AnalyticsTracker.getInstance().recordEvent("compilation.find.compilation_list.compilation_video.detail");
        Intent intent = new Intent(mContext, PlayerActivity.class);
        // Video id is 0 and the compilation id selects the content. Unlike openVideoPlayer, no
        // video list is written to DataCache here.
        intent.putExtra("data_video_id", 0);
        intent.putExtra("data_compilation_Id", info.getCompilationId());
        intent.putExtra("data_module", EnumTabType.合集.getCode());
        intent.putExtra("data_module_log", EnumMouldLogType.合集.getValue());
        intent.putExtra("data_page_index", 1);
        intent.putExtra("data_has_more", false);
        intent.putExtra("data_ev_path", "ev." + "compilation.find.compilation_list.compilation_video.detail");
        launchActivity(intent);
    }

    /**
     * 显示分类列表
     */
    private void openCategoryList(RecyclerView.Adapter adapter, Category category, int position) {
        Logger.d("mira", TAG + " -> category : " + category.toString());
        // The parent id goes in as data_columns_id and the category's own id as
        // data_second_columns_id, so the list screen receives both levels of the selection.
        Intent intent = new Intent(mContext, CategoryListActivity.class);
        intent.putExtra("data_title", category.getName());
        intent.putExtra("data_pcolumns_id", EnumTabType.分类.getCode());
        intent.putExtra("data_columns_id", category.getParentId());
        intent.putExtra("data_second_columns_id", category.getId());
        startActivity(intent);
    }

    /**
     * Each numeric case below must stay equal to an id listed here and bound in
     * FoundHomeFragment_ViewBinding, or the click reaches no case.
     */
    @OnClick({2131233926, 2131233456, 2131233401, R.id.btn_retry_view, R.id.ll_default_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131233926:
                Logger.d("mira", TAG + " -> click today more");
                // Opens the recommended list with the EnumListType code, columns id 1 and amuse
                // location 1, after caching videoList.
                openFunnyList("今日主推", EnumListType.今日主推.getCode(), 1, 1);
                break;
            case 2131233456:
                Logger.d("mira", TAG + " -> click collection more");
                openCollectionList();
                break;
            case 2131233401:
                Logger.d("mira", TAG + " -> click avatar more");
                Intent intent = new Intent(getActivity(), AvatarHomeActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.btn_retry_view:
                // Retry acts only when the network is available and a presenter exists; otherwise
                // the click is ignored and the current layout stays.
                if (NetworkUtils.getInstance().isAvailable() && mPresenter != null) {
                    llDefault.setVisibility(View.GONE);
                    showLoading();
                    mPresenter.dropDown();
                }
                break;
        }
    }

    /**
     * 刷新布局
     */
    private void applyHomeInfo(FoundHomeInfo info) {
        // Null records are skipped, and type codes other than 1 to 4 are ignored. A later record
        // of the same type replaces the data set by an earlier one.
        if (info != null) {
            if (info.getType() == 1) {
                todayAdapter.setNewData(info.getRecVideoList());
                // 缓存视频数据
                videoList.clear();
                videoList.addAll(info.getRecVideoList());
            } else if (info.getType() == 2) {
                avatarAdapter.setNewData(info.getAvatarColumnsList());
            } else if (info.getType() == 3) {
                collectionAdapter.setNewData(info.getCompilationList());
            } else if (info.getType() == 4) {
                categoryAdapter.setNewData(info.getColumnsList());
            }
        }
    }

    @Override
    public void onSuccess(List<FoundHomeInfo> homeInfoList) {
        // A null or empty list shows the empty layout with its message, and the adapters keep any
        // earlier data.
        if (homeInfoList == null || homeInfoList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        } else {
            // Hides an empty layout that an earlier empty response may have left visible.
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            // Records are applied in list order, so the last record of each type decides that
            // section.
            for (FoundHomeInfo info : homeInfoList) {
                applyHomeInfo(info);
            }
        }
        hideLoading();
    }

    @Override
    public void onError(Throwable t) {
        // Errors are only logged: neither the empty nor the offline layout is shown, so the lists
        // keep whatever they held.
        Logger.d("mira", TAG + " -> onError");
        hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The presenter calls this when the response flag is false or its data is null, passing
        // the response's msg.
        ArmsUtils.snackbarText(message);
        hideLoading();
    }

    public void showLoading() {
        // Delegates to the default implementation in FoundHomeView.
        FoundHomeView.super.showLoading();
    }

    public void hideLoading() {
        FoundHomeView.super.hideLoading();
    }

    public void launchActivity(@NonNull Intent intent) {
        // Used by the collection, compilation and recommended-video paths; the avatar, category
        // and list screens use startActivity directly.
        ArmsUtils.startActivity(intent);
    }
}
