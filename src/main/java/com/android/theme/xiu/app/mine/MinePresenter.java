/*
 * Presenter for the mine screen, joining a MineModel2 with a MineView. It reports history access
 * to analytics and drops its injected error handler on destroy.
 */
package com.android.theme.xiu.app.mine;

import com.android.theme.xiu.log.LogEnums;
import com.jess.arms.mvp.BasePresenter;

import analytics.AnalyticsTracker;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import mine.di.MineModel2;
import mine.di.MineView;

public class MinePresenter extends BasePresenter<MineModel2, MineView> {

    RxErrorHandler errorHandler;


    public MinePresenter(MineModel2 model, MineView rootView) {
        super(model, rootView);
    }

    /**
     * Builds and submits one analytics record on the shared AnalyticsTracker: column history,
     * value 1, action save_columns_log. The operation code is the ordinal of TAB_OPERATE.ACCESS,
     * so reordering that enum changes the number that gets logged.
     */
    public void logHistoryAccess() {
        new AnalyticsTracker.JsonBuilder(AnalyticsTracker.getInstance())
                .setColumn("history")
                .setOperate(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .setValue(1)
                .setAction("save_columns_log")
                .submit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
