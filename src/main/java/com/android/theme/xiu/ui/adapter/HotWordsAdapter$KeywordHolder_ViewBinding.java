/*
 * Binds the title text and mark image of a HotWordsAdapter.KeywordHolder from a row view,
 * requiring each id to exist with the right type, and nulls both on unbind; a second unbind throws
 * because the target is already gone.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class HotWordsAdapter$KeywordHolder_ViewBinding implements Unbinder {
  private HotWordsAdapter.KeywordHolder target;

  @UiThread
  public HotWordsAdapter$KeywordHolder_ViewBinding(HotWordsAdapter.KeywordHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvMark = Utils.findRequiredViewAsType(source, 2131231598, "field 'mIvMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotWordsAdapter.KeywordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvMark = null;
  }
}
