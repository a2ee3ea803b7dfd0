/*
 * Defines the two sides of the immersive theme detail screen for an MVP setup. The model turns
 * request objects into RxJava observables of widget, wallpaper and theme list responses. The view
 * receives their results as success or failure callbacks, paging state and loading indicators.
 * Callers pair each model query with the matching view callback.
 */
package com.android.theme.xiu.app.themewidget.theme.themedetail;

import androidx.annotation.NonNull;

import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.req.QueryWidgetPageReq;
import com.android.theme.xiu.model.req.ThemeRecommandtListReq;
import com.android.theme.xiu.model.req.WidgetListInfoReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.android.theme.xiu.model.resp.ThemeListResp;
import com.android.theme.xiu.model.resp.WidgetListResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ThemeImmersionContract {
    interface View extends IView {
        void onFailed();

        void onSuccess(List<WidgetListInfo> widgetListInfos);

        void onOneThemeSuccess(List<ThemeInfo> themeList);

        /**
         * 主题大图 成功
         *
         * @param themeList
         */
        void onThemeBgSuccess(List<ThemeInfo> themeList);

        /**
         * 主题大图 失败
         */
        void onThemeBgFailed();


        /**
         * Delivers a page of themes together with the total count and a type value, so the view
         * can tell which list the page belongs to.
         */
        void onImmersionThemeSuccess(List<ThemeInfo> themeList, int totalCount, int type);

        /**
         * Tells the view whether another page can be requested.
         */
        void hasMore(boolean hasMore);

        void showLoading();

        void hideLoading();

        @Override
        void showMessage(@NonNull String message);
    }

    interface Model extends IModel {

        @Override
        void onDestroy();


        /**
         * Each query returns a cold observable, so nothing is sent until the caller subscribes.
         */
        Observable<WidgetListResp> doQueryWidgetList(WidgetListInfoReq req);

        Observable<QueryVideoResp> doQueryRecommendWallpaperList(WidgetListInfoReq req);

        /**
         * Overloaded by request type: this form takes a recommendation list request and the next
         * takes a widget page request, and both yield a ThemeListResp.
         */
        Observable<ThemeListResp> doQueryThemeList(ThemeRecommandtListReq req);

        Observable<ThemeListResp> doQueryThemeList(QueryWidgetPageReq req);

    }
}
