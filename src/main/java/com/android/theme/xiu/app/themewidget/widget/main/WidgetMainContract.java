/*
 * Defines the two roles the widget list presenter connects: a model that returns one page of
 * widgets as an Observable, and a view that is told about loading, results, failure and whether
 * more pages exist.
 */
package com.android.theme.xiu.app.themewidget.widget.main;

import androidx.annotation.NonNull;

import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.req.QueryWidgetPageReq;
import com.android.theme.xiu.model.resp.AppWidgetListResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface WidgetMainContract {

    interface Model extends IModel {

        Observable<AppWidgetListResp> doQueryWidgetList(QueryWidgetPageReq req);

        @Override
        void onDestroy();
    }

    interface View extends IView {

        /**
         * data is the whole accumulated list, and start and count mark the span that was just
         * appended.
         */
        void onSuccess(List<WidgetListInfo> data, int start, int count);
        void onFailed();
        void showLoading();
        void hideLoading();
        @Override
        void showMessage(@NonNull String message);
        void hasMore(boolean hasMore);
    }
}
