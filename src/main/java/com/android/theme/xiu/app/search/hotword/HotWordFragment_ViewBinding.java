/*
 * Looks up the fragment's RecyclerView and placeholder layout in the inflated view and assigns
 * them to its fields, then clears them on unbind.
 */
package com.android.theme.xiu.app.search.hotword;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class HotWordFragment_ViewBinding implements Unbinder {
  private HotWordFragment target;

  @UiThread
  public HotWordFragment_ViewBinding(HotWordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has the wrong type, and names the
    // field in its message.
    target.mRvHotWord = Utils.findRequiredViewAsType(source, R.id.rv_hot_word, "field 'mRvHotWord'", RecyclerView.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotWordFragment target = this.target;
    // A second unbind throws. The target is cleared first, so the fields are set to null only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHotWord = null;
    target.mLayoutDefault = null;
  }
}
