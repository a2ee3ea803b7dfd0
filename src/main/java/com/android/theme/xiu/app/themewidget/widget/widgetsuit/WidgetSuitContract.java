/*
 * Declares both sides of the widget-suit list screen. The model turns a list request into an
 * Observable of the response. The view receives either the widget list through onSuccess or a bare
 * failure callback.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetsuit;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.req.WidgetListReq;
import com.android.theme.xiu.model.resp.WidgetListResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * @描述 组件模式约定接口类
 */
public interface WidgetSuitContract {

    interface View extends IView {


        void onSuccess(List<WidgetListInfo> mWidgetList);

        public void onFailed();


        @Override
        void showMessage(@NonNull String message);


    }

    interface Model extends IModel {
        Observable<WidgetListResp> doQueryWidgetList(WidgetListReq widgetListReq);

        @Override
        void onDestroy();
    }
}
