/*
 * Looks up the fragment's four views by id and attaches click handlers to the placeholder and the
 * retry button, then undoes all of it in unbind. The constructor needs every id to be present in
 * source. unbind may run only once, because it nulls target and throws on a second call.
 */
package com.android.theme.xiu.app.category.categorylist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicsFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private DynamicsFragment target;

  /**
   * Kept only so that unbind can detach the listeners.
   */
  private View layoutDefaultView;
  private View emptyRetryView;

  @UiThread
  public DynamicsFragment_ViewBinding(final DynamicsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another class, naming the field in the message.
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.lottie_loading, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.mRvCategorys = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategorys'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutDefault, "field 'mLayoutDefault' and method 'onViewClicked'");
    target.mLayoutDefault = Utils.castView(view, R.id.layoutDefault, "field 'mLayoutDefault'", LinearLayout.class);
    layoutDefaultView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_retry, "method 'onViewClicked' and method 'onViewClicked'");
    emptyRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
        // Both overloads run on one tap, the View one first: it reloads, and then this one hides
        // the placeholder and logs the event.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLottie = null;
    target.mRvCategorys = null;
    target.mRefreshLayout = null;
    target.mLayoutDefault = null;

    // Detaching the listeners drops their references to the fragment.
    layoutDefaultView.setOnClickListener(null);
    layoutDefaultView = null;
    emptyRetryView.setOnClickListener(null);
    emptyRetryView = null;
  }
}
