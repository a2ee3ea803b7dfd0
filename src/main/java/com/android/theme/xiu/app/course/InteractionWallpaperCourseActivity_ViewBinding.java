/*
 * Connects an InteractionWallpaperCourseActivity to its views. The constructor finds required
 * views in the source tree, stores them in the activity's fields and attaches debouncing click
 * listeners that forward to onViewClicked. unbind undoes this by nulling the fields and detaching
 * the listeners, and it may run only once per instance.
 */
package com.android.theme.xiu.app.course;

import com.beizi.ad.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InteractionWallpaperCourseActivity_ViewBinding implements Unbinder {
  private InteractionWallpaperCourseActivity target;

  /**
   * This view, like setCourseView and backView, is kept only so unbind can remove the listener
   * attached to it.
   */
  private View downLoadCourseView;

  private View setCourseView;

  private View backView;

  @UiThread
  public InteractionWallpaperCourseActivity_ViewBinding(final InteractionWallpaperCourseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and its message includes the description string
    // naming the field and method. A missing view therefore fails at bind time rather than as a
    // later null.
    view = Utils.findRequiredView(source, 2131233753, "field 'mTvSetCourse' and method 'onViewClicked'");
    target.mTvSetCourse = Utils.castView(view, 2131233753, "field 'mTvSetCourse'", TextView.class);
    setCourseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131233504, "field 'mTvDownLoadCourse' and method 'onViewClicked'");
    target.mTvDownLoadCourse = Utils.castView(view, 2131233504, "field 'mTvDownLoadCourse'", TextView.class);
    downLoadCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The panels get no listener because they are only shown or hidden by the tab clicks.
    target.mLlSetCourse = Utils.findRequiredViewAsType(source, 2131232733, "field 'mLlSetCourse'", NestedScrollView.class);
    target.mLlDownLoadCourse = Utils.findRequiredViewAsType(source, 2131232471, "field 'mLlDownLoadCourse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractionWallpaperCourseActivity target = this.target;
    // The target field doubles as the bound flag, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSetCourse = null;
    target.mTvDownLoadCourse = null;
    target.mLlSetCourse = null;
    target.mLlDownLoadCourse = null;

    // Detaching the listeners stops the views from calling into an activity whose fields are now
    // null.
    setCourseView.setOnClickListener(null);
    setCourseView = null;
    downLoadCourseView.setOnClickListener(null);
    downLoadCourseView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
