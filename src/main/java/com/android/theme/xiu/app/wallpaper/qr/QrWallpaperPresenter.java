/*
 * Presenter for the QR wallpaper screen. It holds the model and view through BasePresenter and an
 * RxErrorHandler that QrWallpaperPresenter_MembersInjector fills in, and onDestroy drops that
 * handler after the base cleanup.
 */
package com.android.theme.xiu.app.wallpaper.qr;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import qrcontract.IQrWallpaperModel;
import qrcontract.IQrWallpaperView;

public class QrWallpaperPresenter extends BasePresenter<IQrWallpaperModel, IQrWallpaperView> {

    RxErrorHandler errorHandler;

    public QrWallpaperPresenter(IQrWallpaperModel model, IQrWallpaperView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

}
