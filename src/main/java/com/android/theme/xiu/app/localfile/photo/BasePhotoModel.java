/*
 * Photo-picker model adding nothing to BaseModel: it passes the repository manager to the base and
 * defers onDestroy to it.
 */
package com.android.theme.xiu.app.localfile.photo;

import com.jess.arms.mvp.BaseModel;

import contract.PhotoModel;

import com.jess.arms.integration.IRepositoryManager;

/**
 * @Description: 照片选择BaseModel实现类
 */
public class BasePhotoModel extends BaseModel implements PhotoModel {
    public BasePhotoModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
