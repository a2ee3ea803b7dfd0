package com.android.theme.xiu.app.permission;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.ArrayList;
import java.util.List;

import app.item.PermissionEntity;
import app.permission2.AndroidPermissionGuide;
import app.permission2.PermissionGuideBase;

/**
 * The presenter of a permission page: the permissions of the phone's permission guide, each with
 * its state.
 */
public abstract class PermissionListPresenter<M extends IModel, V extends IView> extends BasePresenter<M, V> {

    private PermissionGuideBase guide;

    protected PermissionListPresenter(M model, V rootView) {
        super(model, rootView);
    }

    /**
     * The visible items of the phone's permission guide, their states read again.
     */
    protected List<PermissionEntity> visibleItems() {
        if (guide == null) {
            guide = new AndroidPermissionGuide();
        }
        guide.refreshItems();
        List<PermissionEntity> visible = new ArrayList<>();
        for (PermissionEntity item : guide.getItems()) {
            if (item.isVisible()) {
                visible.add(item);
            }
        }
        return visible;
    }

    /**
     * The item of requestCode, or null where there is none or nothing was loaded yet.
     */
    protected PermissionEntity itemOf(int requestCode) {
        if (guide == null) {
            return null;
        }
        for (PermissionEntity item : guide.getItems()) {
            if (item.getRequestCode() == requestCode) {
                return item;
            }
        }
        return null;
    }
}
