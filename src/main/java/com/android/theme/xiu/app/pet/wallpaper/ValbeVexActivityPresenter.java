package com.android.theme.xiu.app.pet.wallpaper;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import valbevex.ValbeVexService;
import valbevex.ValbeVexView;

/**
 * Presenter of the desk-pet wallpaper screen. The error handler is set by
 * ValbeVexActivityPresenter_MembersInjector after construction.
 */
public class ValbeVexActivityPresenter extends BasePresenter<ValbeVexService, ValbeVexView> {
    RxErrorHandler errorHandler;

    public ValbeVexActivityPresenter(ValbeVexService model, ValbeVexView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
