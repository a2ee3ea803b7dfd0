/*
 * Connects the activity's title TextView and return button to the inflated view tree, and undoes
 * the links in unbind. Both lookups fail if the id is absent from the layout. Clicks pass through
 * a debouncing listener into onViewClicked.
 */
package com.android.theme.xiu.app.wallpaper.avatarhome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class AvatarHomeActivity_ViewBinding implements Unbinder {
  private AvatarHomeActivity target;

  private View returnView;

  @UiThread
  public AvatarHomeActivity_ViewBinding(final AvatarHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mImgReturn, "method 'onViewClicked'");
    returnView = view;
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
    AvatarHomeActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
