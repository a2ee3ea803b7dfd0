/*
 * Declares the two sides of the widget-editing screen. The Model returns the widget and theme
 * recommendation queries as RxJava Observables. The View receives their results as lists, a bare
 * failure signal, or a text message. Both re-declare methods from their base interfaces.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetedit;

import androidx.annotation.NonNull;

import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.req.ThemeRecommandtListReq;
import com.android.theme.xiu.model.req.WidgetListReq;
import com.android.theme.xiu.model.resp.ThemeListResp;
import com.android.theme.xiu.model.resp.WidgetListResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface WidgetEditContract {
    interface Model extends IModel {

        Observable<WidgetListResp> doQueryWidgetList(WidgetListReq widgetInfoListReq);

        Observable<ThemeListResp> doQueryThemeList(ThemeRecommandtListReq themeListReq);

        @Override
        void onDestroy();

    }

    interface View extends IView {

        void onWidgetSuccess(List<WidgetListInfo> widgetitems);

        void onThemeSuccess(List<ThemeInfo> themeitems);

        /**
         * Takes no argument, so the view cannot tell which of the two queries failed.
         */
        void onFailed();

        @Override
        void showMessage(@NonNull String message);
    }
}
