/*
 * Binds the local photo fragment's views. The refresh layout, photo grid, album list, bottom bar,
 * select tip, loading animation and empty-state panel go straight into fields. The album button
 * and the three confirm buttons are also held here and send clicks to onViewClick through
 * debouncing listeners. The constructor fills every field in one pass, so the fragment must not
 * use them before binding. Unbind nulls them all again and detaches the four listeners, so any use
 * after unbind meets null.
 */
package com.android.theme.xiu.app.localfile.photo;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocalPhotoFragment_ViewBinding implements Unbinder {
    private LocalPhotoFragment target;

    private View viewBtnAlbum;
    private View viewBtnSure;
    private View viewBtnSureStatic;
    private View viewBtnSureDynamic;

    @UiThread
    public LocalPhotoFragment_ViewBinding(final LocalPhotoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step, throwing when the id is absent or
        // the view has the wrong type; mViewBottom is kept as a plain View, so any view type fits
        // it.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mGridPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'mGridPhoto'", GridView.class);
        target.mLvAlbum = Utils.findRequiredViewAsType(source, R.id.lv_album, "field 'mLvAlbum'", ListView.class);
        target.mViewBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'mViewBottom'");
        // Clickable views are first found as plain Views so one reference can be cast into the
        // fragment field and also kept in viewBtnAlbum to remove the listener on unbind.
        view = Utils.findRequiredView(source, R.id.btn_album, "field 'mBtnAlbum' and method 'onViewClick'");
        target.mBtnAlbum = Utils.castView(view, R.id.btn_album, "field 'mBtnAlbum'", TextView.class);
        viewBtnAlbum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTextSelectTip = Utils.findRequiredViewAsType(source, R.id.text_select_tip, "field 'mTextSelectTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClick'");
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
        viewBtnSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The static and dynamic confirm buttons share onViewClick with the others; the clicked
        // view is passed along so the handler can tell them apart.
        view = Utils.findRequiredView(source, R.id.btn_sure_static, "field 'mBtnSureStatic' and method 'onViewClick'");
        target.mBtnSureStatic = Utils.castView(view, R.id.btn_sure_static, "field 'mBtnSureStatic'", TextView.class);
        viewBtnSureStatic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure_dynamic, "field 'mBtnSureDynamic' and method 'onViewClick'");
        target.mBtnSureDynamic = Utils.castView(view, R.id.btn_sure_dynamic, "field 'mBtnSureDynamic'", TextView.class);
        viewBtnSureDynamic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.llempty, "field 'mLlEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is nulled before anything is cleared, so a repeated unbind fails at the check
        // and does not touch stale fields.
        LocalPhotoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.mGridPhoto = null;
        target.mLvAlbum = null;
        target.mViewBottom = null;
        target.mBtnAlbum = null;
        target.mTextSelectTip = null;
        target.mBtnSure = null;
        target.mBtnSureStatic = null;
        target.mBtnSureDynamic = null;
        target.mLoadingLottie = null;
        target.mLlEmpty = null;

        // Only these four views got listeners, so only they need detaching; the others just had
        // their fields cleared above.
        viewBtnAlbum.setOnClickListener(null);
        viewBtnAlbum = null;
        viewBtnSure.setOnClickListener(null);
        viewBtnSure = null;
        viewBtnSureStatic.setOnClickListener(null);
        viewBtnSureStatic = null;
        viewBtnSureDynamic.setOnClickListener(null);
        viewBtnSureDynamic = null;
    }
}
