/*
 * Configuration screen for placing a home-screen widget. initData reads the widget id and size
 * type from the launching intent, sets the title by type, loads the matching widget entries from
 * the database and passes them to initRecyclerView. Choosing an entry copies it into a record
 * bound to this widget id, saves it, calls MainService.enableAndStart, refreshes the widget and
 * returns RESULT_OK with the id. RESULT_CANCELED is set first, so leaving any other way reports a
 * cancel.
 */
package com.android.theme.xiu.app.themewidget.config;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetConfigInfo;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.beizi.ad.R;
import com.galmevio.client.domain.enums.EnumListType;

import java.util.ArrayList;
import java.util.List;

import util.Logger;

import debug.DebugLog;

/**
 * 小组件配置界面
 */
public class WidgetConfigActivity extends BaseBzShowActivity {
    protected final String TAG = getClass().getSimpleName();
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_widget)
    RecyclerView mRvWidget;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    private SelectWidgetAdapter mAdapter;
    /**
     * Widget id taken from the launching intent. It is 0 when the extra is missing, which initData
     * treats as invalid.
     */
    private int mAppwidgetId;
    /**
     * Replaced by the database result in initData before the adapter is built, so the adapter
     * holds that list rather than this empty one.
     */
    private List<AppWidgetInfo> mWidgetBeans = new ArrayList<>();
    /**
     * initData overwrites this with the intent extra, which defaults to 1 rather than to this
     * value.
     */
    private int mWidgetType = EnumWidgetType.小号.getCode();

    private void initRecyclerView() {
        try {
            DebugLog.print(TAG + " -> initRecyclerView");
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mRvWidget.setLayoutManager(layoutManager);
            mRvWidget.setHasFixedSize(true);
            mRvWidget.setNestedScrollingEnabled(false);
            mAdapter = new SelectWidgetAdapter(mWidgetBeans);
            mRvWidget.setAdapter(mAdapter);
            mAdapter.setListener(((widgetBean, pos) -> {
                try {
                    // The saved record starts as a copy of the tapped entry and then gets this
                    // screen's widget id.
                    AppWidgetIdInfo waiting = WidgetUtil.copyFields(widgetBean);
                    Logger.info("widgetcfg", "配置页看组件id " + mAppwidgetId);
                    waiting.setWidgetId(mAppwidgetId);
                    // A config stored for the entry's id is applied first, and the entry's own
                    // config, when present, overrides it. With neither, the record keeps what
                    // copyFields gave it.
                    AppWidgetConfigInfo info = AppWidgetDatabase.getInstance().getWidgetConfigInfoDao().selectByBindId(widgetBean.getMyId());
                    if (info != null && info.getConfigInfo() != null) {
                        waiting.setConfigInfo(info.getConfigInfo());
                    }
                    if (widgetBean.getConfigInfo() != null) {
                        waiting.setConfigInfo(widgetBean.getConfigInfo());
                    }
                    // The record is saved before updateWidget runs, so the record exists when the
                    // widget is refreshed.
                    AppWidgetDatabase.getInstance().getWidgetDao().save(waiting);
                    Toast.makeText(WidgetConfigActivity.this, "组件添加成功", Toast.LENGTH_LONG).show();
                    MainService.enableAndStart();
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(WidgetConfigActivity.this);
                    WidgetUtil.updateWidget(appWidgetManager, mAppwidgetId);
                    // The result intent carries EXTRA_APPWIDGET_ID back, as the platform expects
                    // from a widget configuration activity that returns RESULT_OK.
                    Intent resultValue = new Intent();
                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppwidgetId);
                    setResult(RESULT_OK, resultValue);
                    finish();
                } catch (Exception e) {
                    // A failure anywhere above is only logged. The screen stays open, and the
                    // cancelled result stays in place unless setResult had already run.
                    Logger.error("widgetcfg", e.toString());
                }
            }));

            // The empty view shows when the database returned no entries.
            if (mWidgetBeans != null && mWidgetBeans.size() > 0) {
                mLlEmpty.setVisibility(View.GONE);
            } else {
                mLlEmpty.setVisibility(View.VISIBLE);
            }
        } catch (Throwable throwable) {
            DebugLog.print(TAG + " -> initRecyclerView : " + throwable.getMessage());
            throwable.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427497;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        try {
            // Set before anything else, so every early finish or failure below leaves the host
            // with RESULT_CANCELED.
            setResult(RESULT_CANCELED);
            if (getIntent() != null) {
                mAppwidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
                mWidgetType = getIntent().getIntExtra("key_widget_type", 1);
                Logger.info("widgetcfg", TAG + " -> appwidgetId : " + mAppwidgetId);
                Logger.info("widgetcfg", TAG + " -> appwidgetType : " + mWidgetType);
            }
            // An id of 0 or below means there is no usable widget, so the screen closes at once.
            if (mAppwidgetId <= 0) {
                DebugLog.print(TAG + " -> init -> finish");
                finish();
                return;
            }
            // Both 特小号 codes share one title, and any unknown type gets the small title.
            if (mWidgetType == EnumWidgetType.特小号_1x2.getCode() || mWidgetType == EnumWidgetType.特小号_2x1.getCode()) {
                mTvTitle.setText("特小号组件");
            } else if (mWidgetType == EnumWidgetType.中号.getCode()) {
                mTvTitle.setText("中号组件");
            } else if (mWidgetType == EnumWidgetType.大号.getCode()) {
                mTvTitle.setText("大号组件");
            } else {
                mTvTitle.setText("小号组件");
            }

            mWidgetBeans = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectByShowType(mWidgetType);
            DebugLog.print(TAG + " -> mWidgetBeans : " + mWidgetBeans.size());
            initRecyclerView();
        } catch (Exception exception) {
            DebugLog.print(TAG + " -> initData : " + exception.getMessage());
            exception.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.more_widgets})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.more_widgets:
                // Opens the wider widget list without finishing, so this screen stays behind it
                // with its cancelled result.
                Intent intent = new Intent(this, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "小组件");
                intent.putExtra("data_type", EnumListType.组件.getCode());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
