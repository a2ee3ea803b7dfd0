/*
 * Wires the views of a PanoramaPlayFragment's layout into the fragment's fields and releases them
 * again. The constructor looks up each required view by id under the given root and casts it to
 * the field's type. It also attaches a debounced click listener to the guide layout that forwards
 * to the fragment's onViewClicked. unbind may run once after the view is gone; it clears every
 * field and the listener, so the fragment stops holding the old view tree.
 */
package com.android.theme.xiu.app.play.panorama;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;

public class PanoramaPlayFragment_ViewBinding implements Unbinder {
  private PanoramaPlayFragment target;

  /**
   * Kept here so unbind can still detach the click listener after the fragment's own mLayoutGuide
   * field has been nulled.
   */
  private View layoutGuideView;

  @UiThread
  public PanoramaPlayFragment_ViewBinding(final PanoramaPlayFragment target, View source) {
    this.target = target;

    target.mViewPagerPlayers = Utils.findRequiredViewAsType(source, R.id.mViewPagerPlayers, "field 'mViewPagerPlayers'", ViewPager2.class);
    target.mIvScrollGuide = Utils.findRequiredViewAsType(source, R.id.mIvScrollGuide, "field 'mIvScrollGuide'", LottieAnimationView.class);
    // Looked up as a plain View first because it backs both the field and the click handler; the
    // cast to FrameLayout is a separate step.
    View view = Utils.findRequiredView(source, R.id.mLayoutGuide, "field 'mLayoutGuide' and method 'onViewClicked'");
    target.mLayoutGuide = Utils.castView(view, R.id.mLayoutGuide, "field 'mLayoutGuide'", FrameLayout.class);
    layoutGuideView = view;
    // The debouncing listener ignores further clicks until its re-enable is posted on the main
    // thread, so a burst of rapid taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.mLayoutDefault, "field 'mLayoutDefault'", FrameLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.mLayoutEmpty, "field 'mLayoutEmpty'", FrameLayout.class);
    target.mCover = Utils.findRequiredView(source, R.id.mCover, "field 'mCover'");
    target.mTvErrorHint = Utils.findRequiredViewAsType(source, R.id.mTvErrorHint, "field 'mTvErrorHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanoramaPlayFragment target = this.target;
    // A second unbind fails fast; target is nulled before the fields are cleared, so the binding
    // already reads as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPagerPlayers = null;
    target.mIvScrollGuide = null;
    target.mLayoutGuide = null;
    target.mLayoutDefault = null;
    target.mLayoutEmpty = null;
    target.mCover = null;
    target.mTvErrorHint = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which would
    // otherwise stay reachable from the view.
    layoutGuideView.setOnClickListener(null);
    layoutGuideView = null;
  }
}
