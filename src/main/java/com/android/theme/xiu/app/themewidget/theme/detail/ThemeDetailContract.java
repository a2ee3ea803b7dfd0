package com.android.theme.xiu.app.themewidget.theme.detail;

import androidx.annotation.NonNull;

import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.req.QueryWidgetPageReq;
import com.android.theme.xiu.model.req.ThemeRecommandtListReq;
import com.android.theme.xiu.model.req.WidgetListInfoReq;
import com.android.theme.xiu.model.resp.ThemeListResp;
import com.android.theme.xiu.model.resp.WidgetListResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP contract for the theme detail screen: the theme's widgets, one theme by page and the
 * recommended theme backgrounds.
 */
public interface ThemeDetailContract {

    interface View extends IView {

        /**
         * The widget list of the theme could not be had.
         */
        void onFailed();

        void onSuccess(List<WidgetListInfo> widgetListInfos);

        void onThemeSuccess(List<ThemeInfo> themeList);

        /**
         * 主题大图 成功
         */
        void onThemeBgSuccess(List<ThemeInfo> themeList);

        /**
         * 主题大图 失败
         */
        void onThemeBgFailed();

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void showMessage(@NonNull String message);
    }

    interface Model extends IModel {

        Observable<WidgetListResp> doQueryWidgetList(WidgetListInfoReq req);

        /**
         * Two overloads differ only in request type; both yield ThemeListResp.
         */
        Observable<ThemeListResp> doQueryThemeList(QueryWidgetPageReq req);

        Observable<ThemeListResp> doQueryThemeList(ThemeRecommandtListReq req);
    }
}
