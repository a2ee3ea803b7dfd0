package com.android.theme.xiu.app.localfile.photo;

import com.jess.arms.base.BaseFragment;

import contract.PhotoView;

/**
 * @Description: 照片选择抽象Fragment实现类
 */
public abstract class BasePhotoFragment extends BaseFragment<BasePhotoPresenter> implements PhotoView {
    private boolean selectable;

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * PhotoView errors go to the default IView onError for this fragment.
     */
    @Override
    public void onError(Throwable throwable) {
        PhotoView.super.onError(throwable);
    }
}
