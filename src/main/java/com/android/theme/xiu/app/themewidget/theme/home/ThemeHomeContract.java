/*
 * Declares the view and model sides of the theme home screen's MVP split. The model exposes three
 * queries as RxJava Observables, and the view receives each result through a matching success
 * callback. Search words and the function list also have failure callbacks.
 */
package com.android.theme.xiu.app.themewidget.theme.home;

import androidx.annotation.NonNull;

import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.HomeFunctionInfo;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryHomeEnterReq;
import com.android.theme.xiu.model.resp.HomeFunctionResp;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.android.theme.xiu.model.resp.SearchWordsResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * <p>
 * ThemeHome 模块的 MVP 接口.
 * </p>
 */
public interface ThemeHomeContract {

    /**
     * ThemeHome 的视图接口
     */
    interface View extends IView {

        /**
         * 出错时回调
         */
        @Override
        void onError(Throwable throwable);

        /**
         * 显示信息
         *
         * @param message 消息内容, 不能为 {@code null}
         */
        @Override
        void showMessage(@NonNull String message);

        /**
         * 显示加载
         */
        void showLoading();

        /**
         * 隐藏加载
         */
        void hideLoading();

        void onCategorySuccess(List<Category> list);
        void onSearchWordsSuccess(List<String> infos);
        void onFunctionSuccess(List<HomeFunctionInfo> infos);
        /**
         * Failure callbacks take no arguments, so the view learns only that a query failed, not
         * why.
         */
        void onSearchWordsFailed();
        void onFunctionFailed();

    }

    /**
     * ThemeHome 的数据接口
     */
    interface Model extends IModel {

        /**
         * The search words and category queries need only the base request, while the function
         * list query takes a QueryHomeEnterReq.
         */
        Observable<SearchWordsResp> doQuerySearchWords(BaseReq req);

        Observable<QueryCategoryResp> doQueryCategory(BaseReq req);

        Observable<HomeFunctionResp> doQueryHomeFunctionList(QueryHomeEnterReq req);

        @Override
        void onDestroy();
    }
}
