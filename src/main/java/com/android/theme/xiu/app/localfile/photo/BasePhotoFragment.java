package com.android.theme.xiu.app.localfile.photo;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.c_2;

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
     * PhotoView errors go to c_2.d with this fragment as the first argument.
     */
    @Override
    public void onError(Throwable throwable) {
        c_2.d(this,throwable);
    }
}
