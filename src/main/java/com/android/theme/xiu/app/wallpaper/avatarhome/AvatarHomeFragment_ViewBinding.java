/*
 * Connects the fragment's tab strip and default-page layout to the inflated view, and routes
 * reload-button clicks through a debouncing listener to onViewClicked. Every lookup fails if its
 * id is missing from the layout. unbind clears the fields and the listener so the view tree no
 * longer points at the fragment.
 */
package com.android.theme.xiu.app.wallpaper.avatarhome;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.widget.TabHorizontalScrollView;
import com.beizi.ad.R;

public class AvatarHomeFragment_ViewBinding implements Unbinder {
  private AvatarHomeFragment target;

  private View loadAgainView;

  @UiThread
  public AvatarHomeFragment_ViewBinding(final AvatarHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mTabListView = Utils.findRequiredViewAsType(source, R.id.mTabListView, "field 'mTabListView'", TabHorizontalScrollView.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.mLayoutDefault, "field 'mLayoutDefault'", LinearLayout.class);
    // Only the view is kept, not as a field of the fragment, since it is needed just to detach its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.mBtnLoadAgain, "method 'onViewClicked'");
    loadAgainView = view;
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
    AvatarHomeFragment target = this.target;
    // Called twice, unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabListView = null;
    target.mLayoutDefault = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment.
    loadAgainView.setOnClickListener(null);
    loadAgainView = null;
  }
}
