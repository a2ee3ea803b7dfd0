/*
 * Defines the MVP contract for the widget home screen. The model returns RxJava observables for
 * categories, home function entries and search keywords. The view offers one callback per result:
 * categories have only a success path, while functions and search words each pair a success with a
 * failure callback.
 */
package com.android.theme.xiu.app.themewidget.widget.home;

import androidx.annotation.NonNull;

import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.HomeFunctionInfo;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryHomeEnterReq;
import com.android.theme.xiu.model.req.WidgetListReq;
import com.android.theme.xiu.model.resp.HomeFunctionResp;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.android.theme.xiu.model.resp.SearchWordsResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface WidgetHomeContract {
    interface View extends IView {
        /**
         * Has no matching failure callback, so a category query error must be reported through
         * showMessage or not at all.
         */
        void onCategorySuccess(List<Category> categoryList);

        void onFunctionSuccess(List<HomeFunctionInfo> functionList);

        void onFunctionFailed();

        void onSearchWordsSuccess(List<String> keywordList);

        void onSearchWordsFailed();

        @Override
        void showMessage(@NonNull String message);
    }

    interface Model extends IModel {

        /**
         * Each observable is lazy: the request is made only when a presenter subscribes.
         */
        Observable<QueryCategoryResp> doQueryCategory(WidgetListReq req);

        Observable<HomeFunctionResp> doQueryHomeFunctionList(QueryHomeEnterReq req);

        Observable<SearchWordsResp> doQuerySearchWords(BaseReq req);


        @Override
        void onDestroy();
    }
}
