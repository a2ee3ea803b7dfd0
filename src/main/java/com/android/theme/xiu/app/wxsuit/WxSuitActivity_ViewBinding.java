/*
 * Binds WxSuitActivity's list, title and two bottom text views. It routes taps on three views
 * (tv_course, iv_back and tv_course_check) to the activity's single onClick, which receives the
 * tapped view to tell them apart. Each click view is kept in its own field so unbind can detach
 * its listener. unbind works once: it clears the target, nulls the bound fields and removes the
 * three listeners, and a second call throws IllegalStateException.
 */
package com.android.theme.xiu.app.wxsuit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class WxSuitActivity_ViewBinding implements Unbinder {
  private WxSuitActivity target;

  private View viewRight;

  private View viewBack;

  private View viewCourse;

  @UiThread
  public WxSuitActivity_ViewBinding(final WxSuitActivity target, View source) {
    this.target = target;

    View view;
    target.rvWxSuit = Utils.findRequiredViewAsType(source, R.id.rv_wx_suit, "field 'rvWxSuit'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title, "field 'tvBottomTitle'", TextView.class);
    target.tvBottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_bottom_desc, "field 'tvBottomDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_course, "method 'onClick'");
    // viewRight holds the tv_course view, while viewCourse below holds tv_course_check.
    viewRight = view;
    // ButterKnife's debouncing listener drops rapid repeated taps instead of passing each one to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_check, "method 'onClick'");
    viewCourse = view;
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
    WxSuitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWxSuit = null;
    target.tvTitle = null;
    target.tvBottomTitle = null;
    target.tvBottomDesc = null;

    // Each listener captures the activity, so removing them lets the binding release it.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCourse.setOnClickListener(null);
    viewCourse = null;
  }
}
