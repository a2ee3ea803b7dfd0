/*
 * Photo-selection presenter that only hands its PhotoModel and PhotoView to BasePresenter, adding
 * no logic.
 */
package com.android.theme.xiu.app.localfile.photo;

import com.jess.arms.mvp.BasePresenter;

import contract.PhotoModel;
import contract.PhotoView;

/**
 * @Description: 照片选择BasePresenter实现类
 */
public class BasePhotoPresenter extends BasePresenter<PhotoModel, PhotoView> {
    public BasePhotoPresenter(PhotoModel model, PhotoView rootView) {
        super(model, rootView);
    }
}
