/*
 * Declares the contract between the theme list screen's presenter, its fragment and its model. The
 * presenter pulls pages from the Model as an Observable of ThemeListResp and pushes each outcome
 * to the View as onSuccess, hasMore or onFailed.
 */
package com.android.theme.xiu.app.themewidget.theme.main;

import androidx.annotation.NonNull;

import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.req.QueryWidgetPageReq;
import com.android.theme.xiu.model.resp.ThemeListResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ThemeMainContract {

    interface View extends IView {

        /**
         * The presenter passes its whole accumulated list each time. curPosition is the list size
         * before this page was added, and inserCount counts the new rows, ad rows included.
         */
        void onSuccess(List<ThemeInfo> info,int curPosition,int inserCount);

        /**
         * 显示信息
         *
         * @param message 消息内容, 不能为 {@code null}
         */
        @Override
        void showMessage(@NonNull String message);

        void showLoading();
        void hideLoading();

        /**
         * The presenter calls this for a response that is unsuccessful or empty, and for a stream
         * error.
         */
        void onFailed();

        void hasMore(boolean hasMore);
    }

    interface Model extends IModel {

        /**
         * The returned stream is not bound to any thread, so callers choose the schedulers.
         */
        Observable<ThemeListResp> doQueryThemeList(QueryWidgetPageReq req);

        @Override
        void onDestroy();

    }
}
