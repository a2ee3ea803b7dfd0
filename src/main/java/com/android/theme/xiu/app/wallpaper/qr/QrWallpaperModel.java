/*
 * Model for the QR wallpaper screen that adds nothing to BaseModel: it passes the repository
 * manager up and leaves onDestroy to the base class.
 */
package com.android.theme.xiu.app.wallpaper.qr;

import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import qrcontract.IQrWallpaperModel;

public class QrWallpaperModel extends BaseModel implements IQrWallpaperModel {

    public QrWallpaperModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
