/*
 * Hosts the search results screen. It reads the search context from the launching Intent, shows
 * either an editable search bar or a fixed title, and pages through five
 * WallpaperSearchResultFragment tabs that all get the same keyword, id, position and source. Text
 * edits, the keyboard's search action and the search button all update keyword, keywordId and
 * keywordPos. A confirmed search is posted as a RefreshKeywordEvent on EventBus2; the tabs are not
 * rebuilt. Tab styling is set when the custom tab views are created and then kept in step by the
 * TabLayout selection callbacks.
 */
package com.android.theme.xiu.app.search.result;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.model.entity.TabItem;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.DePagerAdapter;
import com.beizi.ad.R;
import com.google.android.material.tabs.TabLayout;

import app.event.KeyedData;
import app.event.RefreshKeywordEvent;

import java.util.ArrayList;
import java.util.List;

import app.util.KeyboardUtils;
import app.util.StringUtils;

import bus.EventBus2;

import app.util2.ToastUtils;

import org.simple.eventbus.EventBus;

public class SearchResultActivity extends BaseBzShowActivity implements TextWatcher, TextView.OnEditorActionListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.ll_head_search)
    LinearLayout mLlHeadSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.layout_tab)
    TabLayout mLayoutTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private DePagerAdapter pagerAdapter;
    /**
     * Tab labels, kept in the same order as the fragments built in initTabs. The custom-view loop
     * reads this list by tab position, so both lists must be appended in step.
     */
    private List<TabItem> tabItems = new ArrayList<>();

    /**
     * Column code from the Intent that picks the first tab. It defaults to the 动静混合 code, which
     * selects tab 0.
     */
    private int pColumnsId;
    private String keyword;
    /**
     * Id and list position of the keyword that started the search. keywordId drops to 0 as soon as
     * the typed text differs from keyword, and searches started from the bar or the keyboard pass
     * 0 for both.
     */
    private int keywordId;
    private int keywordPos;
    /**
     * Launch source from the Intent, defaulting to 1. Values 2 and 3 switch the header to title
     * mode.
     */
    private int fromType;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_result_merge;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The extras are read first because updateHeadVisibility, initTabs and setKeywordText all
        // use the fields filled here.
        if (getIntent() != null) {
            pColumnsId = getIntent().getIntExtra("data_pcolumns_id", EnumTabType.动静混合.getCode());
            keyword = getIntent().getStringExtra("data_search_keyword");
            fromType = getIntent().getIntExtra("data_from", 1);
            keywordId = getIntent().getIntExtra("data_search_keyword_id", 0);
            keywordPos = getIntent().getIntExtra("data_search_keyword_pos", 0);
        }
        updateHeadVisibility();
        initTabs();
        // The watcher is attached before setKeywordText, so filling the box with the Intent
        // keyword runs afterTextChanged once. Since that text equals keyword, the keywordId from
        // the Intent survives. A null or empty keyword leaves the box untouched.
        mEtSearch.addTextChangedListener(this);
        mEtSearch.setOnEditorActionListener(this);
        setKeywordText(keyword);

        // Posts a KeyedData keyed by MainActivity's simple class name, carrying the 详情页沉浸式视频
        // value. It goes on the org.simple EventBus, which is a different bus from the EventBus2
        // used for keyword refreshes.
        EventBus.getDefault()
                .post(new KeyedData(MainActivity.class.getSimpleName(), Integer.valueOf(EnumAdShowType.详情页沉浸式视频.getValue())));
    }

    /**
     * Builds five fragments that differ only in the type code passed to newInstance, pairs each
     * with a title and a TabItem, binds them to the ViewPager through DePagerAdapter, and swaps
     * every tab for a custom view. Any Throwable along the way is printed and swallowed, which can
     * leave the pager or the tabs partly set up.
     */
    private void initTabs() {
        try {
            ArrayList<Fragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            fragments.add(WallpaperSearchResultFragment.newInstance(EnumTabType.动静混合.getCode(), keyword, keywordId, keywordPos, fromType));
            titles.add(getString(R.string.tab_title_motion_mix));
            tabItems.add(new TabItem(getString(R.string.tab_title_motion_mix), "", ""));

            fragments.add(WallpaperSearchResultFragment.newInstance(EnumTabType.动态壁纸.getCode(), keyword, keywordId, keywordPos, fromType));
            titles.add(getString(R.string.tab_title_motion_wallpaper));
            tabItems.add(new TabItem(getString(R.string.tab_title_motion_wallpaper), "", ""));

            fragments.add(WallpaperSearchResultFragment.newInstance(EnumVideoBtnClickType.设主题.getCode(), keyword, keywordId, keywordPos, fromType));
            titles.add(getString(R.string.tab_title_theme));
            tabItems.add(new TabItem(getString(R.string.tab_title_theme), "", ""));

            fragments.add(WallpaperSearchResultFragment.newInstance(EnumVideoBtnClickType.设小组件.getCode(), keyword, keywordId, keywordPos, fromType));
            titles.add(getString(R.string.tab_title_widget));
            tabItems.add(new TabItem(getString(R.string.tab_title_widget), "", ""));

            fragments.add(WallpaperSearchResultFragment.newInstance(EnumTabType.静态壁纸.getCode(), keyword, keywordId, keywordPos, fromType));
            titles.add(getString(R.string.tab_title_static_wallpaper));
            tabItems.add(new TabItem(getString(R.string.tab_title_static_wallpaper), "", ""));
            pagerAdapter = new DePagerAdapter(getSupportFragmentManager(), titles, fragments);
            mViewPager.setAdapter(pagerAdapter);
            // The limit equals the tab count (5), so all five pages stay alive while the user
            // switches tabs.
            mViewPager.setOffscreenPageLimit(tabItems.size());
            mLayoutTab.setupWithViewPager(mViewPager);
            // Tab 0 is drawn in the selected style here because the pager starts on page 0.
            for (int i = 0; i < mLayoutTab.getTabCount(); ++i) {
                TabItem tab = tabItems.get(i);
                View view = getTabView(tab, i == 0);
                mLayoutTab.getTabAt(i).setCustomView(view);
            }
            // The listener is added before setCurrentItem, so jumping to tab 4 or tab 1 fires
            // onTabUnselected for tab 0 and onTabSelected for the target, which moves the
            // highlight. With setCurrentItem(0) nothing changes, and the initial styling is
            // already correct.
            mLayoutTab.addOnTabSelectedListener(this);

            // 静态壁纸是第 5 个标签
            if(pColumnsId == EnumTabType.静态壁纸.getCode()){
                // Index 4 is the fifth fragment, created with the 静态壁纸 code, and index 1 is the
                // 动态壁纸 fragment. Any other code, including the default, stays on tab 0.
                mViewPager.setCurrentItem(4);
            }else if(pColumnsId == EnumTabType.动态壁纸.getCode()){
                mViewPager.setCurrentItem(1);
            }else{
                mViewPager.setCurrentItem(0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one custom tab view with a null parent and styles it. Selected tabs get the theme
     * color and a visible indicator; other tabs get texcolor_c2 and an INVISIBLE indicator, which
     * keeps its space so the layout does not shift. The text size is 16 in both states.
     * onTabSelected and onTabUnselected repeat this styling, so all three must stay in step.
     */
    public View getTabView(TabItem tab, boolean selected) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_custom_tab, null);
        TextView tv = (TextView) view.findViewById(R.id.tab_tv);
        tv.setText(tab.getName());
        ImageView iv = (ImageView) view.findViewById(R.id.iv_indictor);
        if (selected) {
            tv.setTextColor(getResources().getColor(R.color.theme));
            tv.setTextSize(16.0f);
            iv.setVisibility(View.VISIBLE);
        } else {
            tv.setTextColor(getResources().getColor(R.color.texcolor_c2));
            tv.setTextSize(16.0f);
            iv.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * 更新头部搜索框和标题的显示
     */
    private void updateHeadVisibility() {
        // A fromType of 2 or 3 hides the search bar and shows keyword as a fixed title. Every
        // other value, including the default 1, shows the editable bar.
        if (fromType == 2 || fromType == 3) {
            mLlHeadSearch.setVisibility(View.GONE);
            mRlTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(keyword);
        } else {
            mLlHeadSearch.setVisibility(View.VISIBLE);
            mRlTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard, finishes the activity, then replaces the default close
        // animation with the alpha fade pair.
        KeyboardUtils.hideInputMethod(mEtSearch);
        finish();
        overridePendingTransition(R.anim.ab_alpha_enter, R.anim.ab_alpha_exit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every non-empty edit stores the trimmed text as keyword, and resets keywordId to 0 when
        // that text differs. For example, editing 'cat' to 'cats' drops the id, while setting
        // 'cat' again keeps it. Clearing the box, or leaving only spaces, hides the cancel icon
        // and closes the screen through onBackPressed.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            if (!TextUtils.equals(keyword, s.toString().trim())) {
                keywordId = 0;
            }
            keyword = s.toString().trim();
            mIvCancel.setVisibility(View.VISIBLE);
        } else {
            mIvCancel.setVisibility(View.GONE);
            onBackPressed();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search and go IME actions are handled; blank input shows the input hint toast
        // instead. Returning false lets the editor's default action handling continue.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_GO)) {
            if (!StringUtils.isBlank(v.getText().toString())) {
                keyword = v.getText().toString().trim();
                searchKeyword(keyword, 0, 0);
            } else {
                ToastUtils.getInstance().showToastRes(R.string.input_search_hint);
            }
        }
        return false;
    }

    @OnClick({R.id.tv_search, R.id.iv_back, R.id.iv_cancel, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Searches with the keyword field, which afterTextChanged keeps equal to the
                // trimmed box text, and resets id and position to 0. This path does not check for
                // blank text itself.
                searchKeyword(keyword, 0, 0);
                break;
            case R.id.iv_back:
            // Back, cancel and close all leave the screen through onBackPressed.
            case R.id.iv_cancel:
            case R.id.iv_close:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 100 is the only one handled here; every call still reaches the superclass
        // afterwards. An empty result array counts as a failure.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtils.getInstance().showToast("权限已开启，点击组件试试吧");
            } else {
                ToastUtils.getInstance().showToast("权限请求失败，无法添加该组件");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // On ACTION_DOWN, the keyboard is hidden when the focused view is an EditText and the
            // touch lands outside it. The event is then dispatched normally.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View focus = getCurrentFocus();
                // 或得到当前得到焦点的View
                if (isTouchOutsideEditText(focus, event)) {
                    KeyboardUtils.hideInputMethod(focus);
                }
                return super.dispatchTouchEvent(event);
            }
            // Other actions go to the window first. If the window does not consume them, or if
            // anything above throws, the activity's onTouchEvent gets the event.
            if (getWindow().superDispatchTouchEvent(event)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onTouchEvent(event);
    }

    /**
     * 判断触摸位置是否在编辑框之外
     *
     * @param view 焦点View
     * @param ev   触摸事件
     * @return 焦点是编辑框且触摸点不在其范围内时返回 true
     */
    public boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        try {
            if (view != null && (view instanceof EditText)) {
                // Compares the raw event coordinates with the view's position in the window using
                // strict bounds, so a touch exactly on an edge counts as outside. For example,
                // with left 40 and width 200, x = 240 returns true. A null or non-EditText focus,
                // or any exception, returns false.
                int[] location = {0, 0};
                view.getLocationInWindow(location);
                int left = location[0], top = location[1], right = left + view.getWidth(), bootom = top + view.getHeight();
                if (ev.getX() > left && ev.getX() < right
                        && ev.getY() > top && ev.getY() < bootom) {
                    // 假如焦点在Edittext上面
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Overwrites keyword, keywordId and keywordPos before setText, so the watcher sees text equal
     * to keyword and leaves the new keywordId alone. An empty or null key skips the box update but
     * still hides the keyboard and posts a RefreshKeywordEvent to EventBus2 subscribers.
     */
    public void searchKeyword(String key, int keywordId, int keywordPos) {
        this.keywordId = keywordId;
        this.keyword = key;
        this.keywordPos = keywordPos;
        if (!TextUtils.isEmpty(key)) {
            if (mEtSearch != null) {
                mEtSearch.setText(key);
                mEtSearch.setSelection(key.length());
            }
        }
        KeyboardUtils.hideInputMethod(mEtSearch);
        EventBus2.getInstance().post(new RefreshKeywordEvent(keyword));
    }

    /**
     * Fills the search box and puts the cursor at the end. Null or empty keys are ignored, and the
     * text watcher runs as it does for any setText.
     */
    public void setKeywordText(String key) {
        if (!TextUtils.isEmpty(key)) {
            if (mEtSearch != null) {
                mEtSearch.setText(key);
                mEtSearch.setSelection(key.length());
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // Applies the selected look from getTabView. A tab without a custom view throws inside
            // the try, and the error is only printed.
            View view = tab.getCustomView();
            TextView tv = (TextView) view.findViewById(R.id.tab_tv);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_indictor);
            tv.setTextColor(getResources().getColor(R.color.theme));
            tv.setTextSize(16.0f);
            iv.setVisibility(View.VISIBLE);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        try {
            // Restores the unselected look from getTabView, hiding the indicator with INVISIBLE.
            View view = tab.getCustomView();
            TextView tv = (TextView) view.findViewById(R.id.tab_tv);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_indictor);
            tv.setTextColor(getResources().getColor(R.color.texcolor_c2));
            tv.setTextSize(16.0f);
            iv.setVisibility(View.INVISIBLE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
