/*
 * Hosts a tabbed wallpaper home page. After initData, lazyLoad checks connectivity and asks the
 * presenter for the column's categories and search words, and the presenter answers through the
 * WallpaperHomePageData callbacks. onSuccess copies the categories into categoryList, and
 * initTabView hands them to the tab strip together with the view pager, passing this fragment as
 * the FragmentFactory whose initFragment creates the WallpaperFragment for a tab position. Showing
 * the first tab, selecting a page and tapping in the category popup change currentCategory; the
 * first two also record logs keyed by the parent column id pcolumnsId. Header buttons open other
 * screens, the VIP hint starts a web payment, and an error layout with a refresh button covers
 * network failures.
 */
package com.android.theme.xiu.app.wallpaper.home;

import wallpaperhome.WallpaperHomePageData;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.aidraw.AiHomeActivity;
import com.android.theme.xiu.app.category.CategoryHomeActivity;
import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.theme.xiu.app.wallpaper.detail.WallpaperFragment;
import com.android.theme.xiu.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.ItabData;
import com.android.theme.xiu.model.entity.QueryHomeCardInfo;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.widget.CustomViewPager;
import com.android.theme.xiu.widget.MarqueeTextView;
import com.android.theme.xiu.widget.TabHorizontalScrollView1;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumListType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import app.event.NameHolder;
import app.event.TextHolder;

import java.util.ArrayList;
import java.util.List;

import bus.EventBus2;

import analytics.Analytics;

import app.util2.DeviceInfo;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.ToastUtils;
import util.DataCache;
import app.util2.SpHelper;
import app.util2.DateUtil;

import org.simple.eventbus.Subscriber;

import injection.DaggerWallpaperHomeComponent;

import app.webpay.WebPayPresenter;

import app.di.WallpaperHomeModule;

import com.jess.arms.di.component.AppComponent;

import app.account.AppConfig2;

import app.callback.ThrottledClickListener;
import app.callback.FragmentFactory;

import analytics.AnalyticsTracker;

public class WallpaperHomeFragment extends BaseFragment<WallpaperHomePresenter>
        implements WallpaperHomePageData, FragmentFactory, BaseRecAdapter.OnItemTapListener,
        View.OnTouchListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.root)
    CoordinatorLayout mRoot;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.tv_search)
    MarqueeTextView mTvSearch;
    @BindView(R.id.tab_list_view)
    TabHorizontalScrollView1 mTabListView;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    @BindView(R.id.custom_view_pager)
    CustomViewPager customViewPager;
    @BindView(R.id.head_function)
    LinearLayout mHeadFunction;
    @BindView(R.id.rl_vip_hint)
    RelativeLayout mRlVipHint;
    @BindView(R.id.tv_vip_title)
    TextView mTvVipTitle;
    @BindView(R.id.tv_vip_sub_title)
    TextView mTvVipSubTitle;
    @BindView(R.id.tvAI)
    TextView mTvAI;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tvCategory)
    TextView mTvCategory;

    /**
     * Tabs handed to the tab strip; onSuccess replaces the whole list, so it holds only the latest
     * non-empty category response.
     */
    List<ItabData> categoryList = new ArrayList<>();
    /**
     * Parent column id read in initParam; it picks which categories are queried, is compared with
     * EnumTabType.动态壁纸 to choose the header layout and the log tag, and is passed to each child
     * WallpaperFragment.
     */
    private int pcolumnsId;
    /**
     * Category of the selected tab: the first entry after a load, then updated by page selection
     * and popup taps.
     */
    private Category currentCategory;
    /**
     * Search suggestions from the presenter; after a failed query it holds exactly one fallback
     * word.
     */
    List<String> searchWords = new ArrayList<>();
    /**
     * dataInitialized and needLazyLoad gate lazyLoad: nothing loads until initData has set
     * dataInitialized, and one load clears needLazyLoad so later visibility changes do not query
     * again; userVisible only records the latest visibility hint.
     */
    protected boolean dataInitialized;
    protected boolean userVisible;
    protected boolean needLazyLoad = true;

    /**
     * Stores the parent column id under data_pcolumns_id, the key initParam reads back.
     */
    public static WallpaperHomeFragment newInstance(int pcolumnsId) {
        WallpaperHomeFragment fragment = new WallpaperHomeFragment();
        Bundle args = new Bundle();
        args.putInt("data_pcolumns_id", pcolumnsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // WallpaperHomeModule receives this fragment as the view the presenter calls back into,
        // and inject fills this fragment's injected members.
        DaggerWallpaperHomeComponent
                .builder()
                .appComponent(appComponent)
                .wallpaperHomeModule(new WallpaperHomeModule(this))
                .build().inject(this);
    }

    /**
     * lazyLoad is called on every change, whether the page became visible or hidden; it returns
     * at once before the views are bound or once the page has already loaded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = getUserVisibleHint();
        Logger.d("neil", TAG + " -> getUserVisibleHint: " + userVisible);
        lazyLoad();
    }

    public void onVisibleChanged(boolean isVisibleToUser) {
    }

    @Override
    public void initParam(Bundle params) {
        // A missing key makes Bundle.getInt return 0.
        pcolumnsId = params.getInt("data_pcolumns_id");
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallpaper_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both flags are set before lazyLoad so the first load happens here even if no visibility
        // hint arrives; resetting needLazyLoad makes every initData call start a fresh load.
        dataInitialized = true;
        needLazyLoad = true;
        // Configures the header from pcolumnsId before lazyLoad starts the queries.
        initView();
        lazyLoad();
    }

    /**
     * Runs at most once per initData. needLazyLoad is cleared before the network check, so an
     * offline first attempt is not retried by later visibility changes, only by the refresh
     * button, which queries directly.
     */
    private void lazyLoad() {
        if (!dataInitialized || !needLazyLoad) {
            return;
        }
        try {
            SpHelper.getInstance().getBoolean("sp_is_teen_mode");
            if (mRlSearch != null) {
                mRlSearch.setVisibility(View.GONE);
            }
            Logger.d("neil", TAG + " -> lazyLoad : " + pcolumnsId);
            needLazyLoad = false;
            // Offline shows the error layout with its refresh button and records an event; online
            // hides it and sends the queries.
            if (!NetworkUtils.getInstance().isConnected()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
                Analytics.onEvent("action_network_erro_page", "显示网络异常缺省页");
            } else {
                mLayoutDefault.setVisibility(View.GONE);
                if (mPresenter != null) {
                    // The second argument is 6 on this path, while the refresh button passes 2.
                    mPresenter.queryWallpaperCategory(pcolumnsId, 6);
                    mPresenter.doQuerySearchWords();
                    // Only the EnumTabType.动态壁纸 column also requests the category query.
                    if (pcolumnsId == EnumTabType.动态壁纸.getCode()) {
                        mPresenter.doQueryCategory();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only NameHolder events addressed to this class's simple name: it selects the first
     * tab, renames the same event object to WallpaperFragment's simple name and reposts it on
     * EventBus2, relaying it onward. Before the tab strip is bound, the event is dropped.
     */
    @Subscriber
    public void onEventMainThread(NameHolder event) {
        if (event != null) {
            if (TextUtils.equals(event.getName(), WallpaperHomeFragment.class.getSimpleName())) {
                Logger.d("neil", TAG + " -> PersonalSelectMsgEvent : " + event.getName());
                if (mTabListView != null) {
                    mTabListView.setCurrentItem(0);
                    event.setName(WallpaperFragment.class.getSimpleName());
                    EventBus2.getInstance().post(event);
                }
            }
        }
    }

    @Subscriber
    public void onEventMainThread(TextHolder event) {
        // Any non-null TextHolder event keeps the search bar hidden; its text is only logged.
        if (event != null) {
            Logger.d("neil", TAG + " -> TeenModeRefreshEvent : " + event.getText());
            SpHelper.getInstance().getBoolean("sp_is_teen_mode");
            if (mRlSearch != null) {
                mRlSearch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onHomeCardInfoSuccess(List<QueryHomeCardInfo> homeCardInfoList) {
    }

    @Override
    public void onDynamicSuccess(List<Category> categoryList) {
        // Caches only a non-empty list under data_category_list; a null or empty list leaves the
        // earlier cache as it was.
        if (categoryList != null && categoryList.size() > 0) {
            Logger.d("neil", TAG + " -> onDynamicSuccess");
            DataCache.getInstance().put("data_category_list", categoryList);
        }
    }

    /**
     * Copies the entries into the field list rather than keeping the caller's list, then rebuilds
     * the tabs. For example, a list [A, B, C] makes A the current category, and initTabView logs
     * position 0 with A's id. A null or empty result keeps the old tabs and shows an error toast.
     */
    @Override
    public void onSuccess(List<Category> categoryList) {
        mLayoutDefault.setVisibility(View.GONE);
        Logger.d("neil", TAG + " -> onSuccess : mPcolumnsId : " + pcolumnsId);
        if (categoryList != null && categoryList.size() > 0) {
            this.categoryList.clear();
            this.categoryList.addAll(categoryList);
            currentCategory = categoryList.get(0);
            initTabView();
        } else {
            ToastUtils.getInstance().showError("获取分类列表失败");
        }
    }

    @Override
    public void onError(Throwable t) {
        // Any query failure shows the error layout, whose iv_refresh button retries.
        mLayoutDefault.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Reads the presenter's category list, not categoryList; the bounds check ignores positions
     * outside it, e.g. position 3 with a two-entry list does nothing.
     */
    @Override
    public void onPageSelected(int position) {
        Logger.d("neil", "onPageSelected" + position);
        if (mPresenter != null && position >= 0 && mPresenter.getCategoryList() != null
                && mPresenter.getCategoryList().size() > position) {
            currentCategory = mPresenter.getCategoryList().get(position);
            saveColumnsLog(position, currentCategory.getId(), false);
            saveUserAction(currentCategory.getId());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public Fragment initFragment(int position, int id, String title, ItabData category) {
        Logger.d("neil", TAG + " -> initFragment -> position: " + position + ", id: " + id);
        // Only position 0 passes true as the third argument; the parent column id and the tab's id
        // go to every child.
        return WallpaperFragment.newInstanceWithFrom(pcolumnsId, id, position == 0, 5);
    }

    /**
     * Replaces the suggestions entirely; addAll throws on a null list.
     */
    @Override
    public void onSearchWordsSuccess(List<String> searchWordsList) {
        searchWords.clear();
        searchWords.addAll(searchWordsList);
    }

    @Override
    public void onSearchWordsFailed() {
        searchWords.clear();
        searchWords.add("搜索");
    }

    /**
     * Any touch closes the category popup; returning false leaves the touch to be handled
     * normally.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dismiss();
        return false;
    }

    /**
     * Skips when the fragment has no activity or the activity is finishing.
     */
    private void dismiss() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        mTabListView.dismissCategoryPopup();
    }

    /**
     * Styles the tab strip, binds it to the view pager, and registers this fragment for page
     * changes and the category button. The first tab's access is logged directly at the end, using
     * the currentCategory set by onSuccess.
     */
    private void initTabView() {
        Logger.d("neil", TAG + " -> lazyLoad ->" + pcolumnsId);
        if (mTabListView != null) {
            mTabListView.setShowCategory(true);
            mTabListView.setTabBackground(R.drawable.bg_shape_tab_corner, R.drawable.bg_shape_tab_corner_red);
            mTabListView.setTabSize(14);
            mTabListView.setSelectTabSize(14);
            mTabListView.setTabLeftRightPadding(24);
            // Child fragments go to getChildFragmentManager, so they are owned by this fragment
            // rather than by the activity.
            mTabListView.initTabs(categoryList, 0, customViewPager, getChildFragmentManager(), WallpaperHomeFragment.this);
            mTabListView.setOnPageChangeListener(this);
            // The category button logs the click and opens the popup; the strip is checked again
            // because the click may arrive after the views were unbound.
            mTabListView.setOnCategoryClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    if (pcolumnsId == EnumTabType.动态壁纸.getCode()) {
                        Analytics.onEvent("action_static_category_click", "点击列表分类");
                        if (mTabListView != null) {
                            mTabListView.showCategoryPopup();
                        }
                    } else {
                        Analytics.onEvent("action_static_category_click", "点击列表分类");
                        if (mTabListView != null) {
                            mTabListView.showCategoryPopup();
                        }
                    }
                }
            });
            if (currentCategory != null) {
                saveColumnsLog(0, currentCategory.getId(), false);
                saveUserAction(currentCategory.getId());
            }
        }
    }


    /**
     * One handler for all header buttons; the generated view binding wires each of them with a
     * debouncing listener.
     */
    @OnClick({R.id.tvAI, R.id.ivAvatar, R.id.ivInteraction, R.id.tv3D, R.id.tvCategory, R.id.rl_vip_hint, R.id.iv_refresh, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // While offline, refresh does nothing and the error layout stays visible; online it
            // hides that layout and re-queries only the categories, not the search words.
            case R.id.iv_refresh:
                if (NetworkUtils.getInstance().isConnected() && mPresenter != null) {
                    mLayoutDefault.setVisibility(View.GONE);
                    mPresenter.queryWallpaperCategory(pcolumnsId, 2);
                    Analytics.onEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
                }
                break;
            case R.id.ivInteraction:
                startActivity(new Intent(getActivity(), InteractionWallpaperActivity.class));
                Analytics.onEvent("action_home_interaction_click", "首页点击互动壁纸");
                break;
            case R.id.tvAI:
                Intent aiIntent = new Intent(getActivity(), AiHomeActivity.class);
                aiIntent.putExtra("data_type", 0);
                startActivity(aiIntent);
                Analytics.onEvent("action_home_ai_draw_click", "首页点击AI绘画");
                break;
            case R.id.ivAvatar:
                Intent avatarIntent = new Intent(getActivity(), AvatarHomeActivity.class);
                avatarIntent.putExtra("position", 0);
                startActivity(avatarIntent);
                break;
            case R.id.tv3D:
                // Passes EnumListType.重力壁纸's code as the list type, 1 as the column id and 0 as
                // the location.
                startFunnyListActivity("3D壁纸", EnumListType.重力壁纸.getCode(), 1, 0);
                break;
            case R.id.tvCategory:
                Intent categoryIntent = new Intent(getActivity(), CategoryHomeActivity.class);
                categoryIntent.putExtra("data_columns_id", 0);
                startActivity(categoryIntent);
                break;
            case R.id.rl_vip_hint:
                openVip();
                break;
            case R.id.iv_close:
                // The key is sp_vip_pop followed by today's formatted date, so each date gets its
                // own flag; the hint is hidden at once.
                SpHelper.getInstance().putBoolean("sp_vip_pop" + DateUtil.formatDate(System.currentTimeMillis()), false);
                mRlVipHint.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * requestCode is not used with startActivity; it travels as the data_amuse_location extra, and
     * pos becomes data_columns_id.
     */
    private void startFunnyListActivity(String title, int type, int pos, int requestCode) {
        Intent intent = new Intent(mContext, WallpaperFunnyListActivity.class);
        intent.putExtra("data_title", title);
        intent.putExtra("data_type", type);
        intent.putExtra("data_columns_id", pos);
        intent.putExtra("data_amuse_location", requestCode);
        startActivity(intent);
    }

    /**
     * Selects the tapped category's tab and closes the popup. position must lie inside the
     * presenter's list, and a null entry is ignored.
     */
    @Override
    public void onItemTap(BaseRecAdapter adapter, View view, int position) {
        Category item = mPresenter.getCategoryList().get(position);
        if (item != null) {
            currentCategory = item;
            mTabListView.setCurrentItem(position);
            dismiss();
        }
    }

    /**
     * Needs a user object saved under user; without one nothing happens. The local WebPayPresenter
     * shadows the injected mPresenter, and its callback goes to onPayResult with the same user.
     */
    private void openVip() {
        Logger.d("neil", TAG + " -> openVip");
        User user = SpHelper.getInstance().getObject("user", User.class);
        if (user != null) {
            WebPayPresenter mPresenter = new WebPayPresenter(user.getMobile(),
                    EnumOrderFrom.浮动入口.getCode(), getActivity(),
                    status -> WallpaperHomeFragment.this.onPayResult(user, status));
            mPresenter.createAliOrder(EnumWebPayOrderScene.浮动订购入口.getCode());
        }
    }

    private void onPayResult(User user, Integer status) {
        // Success stores icshow_is_vip and asks the injected presenter to reload the user by
        // mobile; cancel stays silent; any other status shows a failure toast.
        if (status == EnumWebPayStatus.成功.getCode()) {
            SpHelper.getInstance().putBoolean("icshow_is_vip", true);
            ToastUtils.getInstance().showMessage("开通成功");
            if (mPresenter != null) {
                mPresenter.queryUserInfo(user.getMobile());
            }
        } else {
            if (status == EnumWebPayStatus.取消.getCode()) {

            } else {
                ToastUtils.getInstance().showMessage("支付失败");
            }
        }
    }

    /**
     * The EnumTabType.动态壁纸 column hides the function row and shows mTvAI only when
     * DeviceInfo.shouldShowVip is true; other columns also hide the divider, the category button
     * and the search bar.
     */
    private void initView() {
        try {
            if (pcolumnsId == EnumTabType.动态壁纸.getCode()) {
                mHeadFunction.setVisibility(View.GONE);
                boolean isShowVip = DeviceInfo.shouldShowVip();
                if (isShowVip) {
                    mTvAI.setVisibility(View.VISIBLE);
                } else {
                    mTvAI.setVisibility(View.GONE);
                }
            } else {
                mHeadFunction.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
                mTvCategory.setVisibility(View.GONE);
                mRlSearch.setVisibility(View.GONE);
            }
            // The config is split on a literal pipe: "A|B" sets title A in the bundled font and
            // subtitle B, while a value with no pipe leaves the layout's own texts. A null config
            // throws on split, and the catch below absorbs it.
            String vipPopInfo = AppConfig2.getInstance().getCustomConfig("vip_pop_info");
            Logger.d("neil", TAG + " -> vipPopInfo : " + vipPopInfo);
            String[] vipPopInfoArr = vipPopInfo.split("[|]");
            if (vipPopInfoArr.length > 1) {
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
                mTvVipTitle.setText(vipPopInfoArr[0]);
                mTvVipTitle.setTypeface(typeface);
                mTvVipSubTitle.setText(vipPopInfoArr[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves one wp_columns access record with the tab position, the parent column and the tab's
     * column id, then uploads at once. clickable chooses between the tab's id and 0 for the click
     * column id; both callers here pass false, so it is 0.
     */
    private void saveColumnsLog(int pos, int columnsId, boolean clickable) {
        new AnalyticsTracker
                .Builder(AnalyticsTracker.getInstance())
                .begin()
                .setLogTable("wp_columns")
                .setOperateType(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .setPosition(pos)
                .setParentColumnsId(pcolumnsId)
                .setColumnsId(columnsId)
                .setClickColumnsId(clickable ? columnsId : 0)
                .setSource("save_columns_log")
                .save();
        AnalyticsTracker.getInstance().upload();
    }

    /**
     * Records tab_click tagged live_columns_v3 for the EnumTabType.动态壁纸 column and static_columns
     * for any other column.
     */
    private void saveUserAction(int columnsId) {
        if (pcolumnsId == EnumTabType.动态壁纸.getCode()) {
            AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                    .buildProperties("tab_type", "live_columns_v3")
                    .buildProperties("columns_id", columnsId));
        } else {
            AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                    .buildProperties("tab_type", "static_columns")
                    .buildProperties("columns_id", columnsId));
        }
    }


}
