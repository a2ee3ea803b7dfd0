/*
 * Butter Knife binding for WallPaperSetSuccessDialog. It assigns tv_title and tv_subtitle and
 * attaches a debouncing click listener to four views: the title, the subtitle, view 2131233748 and
 * the close icon. Each listener forwards to the dialog's onClick, and unbind undoes all of this
 * once.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class WallPaperSetSuccessDialog_ViewBinding implements Unbinder {
  private WallPaperSetSuccessDialog target;

  private View titleView;

  private View subtitleView;

  private View confirmView;

  private View closeView;

  @UiThread
  public WallPaperSetSuccessDialog_ViewBinding(final WallPaperSetSuccessDialog target,
      View source) {
    this.target = target;

    View view;
    // The title and subtitle serve both as bound fields and as click sources, so each is looked up
    // once and then cast; castView fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131233801, "field 'tv_subtitle' and method 'onClick'");
    target.tv_subtitle = Utils.castView(view, 2131233801, "field 'tv_subtitle'", TextView.class);
    subtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two views are only click sources, so only their references are kept, for unbind to
    // detach.
    view = Utils.findRequiredView(source, 2131233748, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WallPaperSetSuccessDialog target = this.target;
    // A second unbind throws here instead of dereferencing the views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_subtitle = null;

    // Each listener is removed before its reference is dropped, so a tap after unbind can no
    // longer reach the released dialog.
    titleView.setOnClickListener(null);
    titleView = null;
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
