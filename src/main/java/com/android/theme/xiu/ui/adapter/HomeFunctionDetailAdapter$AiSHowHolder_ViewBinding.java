/*
 * Fills the nine view fields of a HomeFunctionDetailAdapter.AiSHowHolder from its item view, and
 * clears them again later. ButterKnife.bind, called in the holder's constructor, finds this class
 * by the holder's binary name plus _ViewBinding. It then calls the constructor with the holder and
 * its view. After that, unbind() may run once.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class HomeFunctionDetailAdapter$AiSHowHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated call is caught.
   */
  private HomeFunctionDetailAdapter.AiSHowHolder target;

  @UiThread
  public HomeFunctionDetailAdapter$AiSHowHolder_ViewBinding(HomeFunctionDetailAdapter.AiSHowHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. A missing or wrongly typed
    // view throws, and the quoted text names the field in the message. So a layout that lacks any
    // of these views fails while the holder is being built.
    target.mIvCategoryIcon = Utils.findRequiredViewAsType(source, R.id.iv_category_icon, "field 'mIvCategoryIcon'", SimpleDraweeView.class);
    target.mIvHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'mIvHot'", ImageView.class);
    target.mIvDynamic = Utils.findRequiredViewAsType(source, R.id.iv_dynamic, "field 'mIvDynamic'", ImageView.class);
    target.mIvTheme = Utils.findRequiredViewAsType(source, R.id.iv_theme, "field 'mIvTheme'", ImageView.class);
    target.mIvTemplate = Utils.findRequiredViewAsType(source, R.id.iv_template, "field 'mIvTemplate'", ImageView.class);
    target.ivPhoneBg = Utils.findRequiredViewAsType(source, R.id.iv_phone_bg, "field 'ivPhoneBg'", ImageView.class);
    target.mTvCollections = Utils.findRequiredViewAsType(source, R.id.tv_collections, "field 'mTvCollections'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", RelativeLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, 2131231144, "field 'mCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFunctionDetailAdapter.AiSHowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind() throws at the check above.
    this.target = null;

    target.mIvCategoryIcon = null;
    target.mIvHot = null;
    target.mIvDynamic = null;
    target.mIvTheme = null;
    target.mIvTemplate = null;
    target.ivPhoneBg = null;
    target.mTvCollections = null;
    target.constraintLayout = null;
    target.mCardView = null;
  }
}
