/*
 * Connects the template-operation screen's layout to its activity. Nine views are stored in
 * activity fields, and clicks on nine views all go to one onViewClicked handler. Lookups use
 * snake_case resource ids such as rl_group, and any missing or mistyped view fails the
 * constructor. The clickable views are also kept here so unbind can remove their listeners. unbind
 * then nulls every activity view field and may be called only once.
 */
package com.android.theme.xiu.app.create.recommend.operation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class TemplateOperationActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is how a repeated unbind is detected.
   */
  private TemplateOperationActivity target;

  /**
   * Each of these nine references holds a clicked view until unbind. The names follow the handler
   * role, not the id: backView is iv_back, submitView is iv_save_album, storeAlbumView is
   * tv_set_wallpaper, storePendantView is ic_collapse and nextView is tv_set_lock_screen.
   */
  private View weChatSkinView;

  private View textLockScreenView;

  private View modifyImageView;

  private View modifyTextView;

  private View backView;

  private View submitView;

  private View storeAlbumView;

  private View storePendantView;

  private View nextView;

  @UiThread
  public TemplateOperationActivity_ViewBinding(final TemplateOperationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. A wrong view class in the layout fails
    // here with the field name in the message.
    target.mRlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'mRlGroup'", RelativeLayout.class);
    // The same view object is cast into the field and also given a listener, so one lookup serves
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_we_chat_skin, "field 'mTvWeChatSkin' and method 'onViewClicked'");
    target.mTvWeChatSkin = Utils.castView(view, R.id.tv_we_chat_skin, "field 'mTvWeChatSkin'", TextView.class);
    weChatSkinView = view;
    // The debouncing listener suppresses a second click arriving before the main thread re-enables
    // clicks. This holds across all debounced views on this screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_lock_screen, "field 'mTvTextLockScreen' and method 'onViewClicked'");
    target.mTvTextLockScreen = Utils.castView(view, R.id.tv_text_lock_screen, "field 'mTvTextLockScreen'", TextView.class);
    textLockScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_image, "field 'mLlModifyImage' and method 'onViewClicked'");
    target.mLlModifyImage = Utils.castView(view, R.id.ll_modify_image, "field 'mLlModifyImage'", LinearLayout.class);
    modifyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound like the three views above it: it becomes a field and also gets a click listener.
    view = Utils.findRequiredView(source, R.id.ll_modify_text, "field 'mLlModifyText' and method 'onViewClicked'");
    target.mLlModifyText = Utils.castView(view, R.id.ll_modify_text, "field 'mLlModifyText'", LinearLayout.class);
    modifyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views are bound as fields only and get no listener. The activity reads them
    // directly.
    target.mRlChangeImage = Utils.findRequiredViewAsType(source, R.id.rl_change_image, "field 'mRlChangeImage'", RelativeLayout.class);
    target.mTvChangeTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_title, "field 'mTvChangeTitle'", TextView.class);
    target.mRvSelectImage = Utils.findRequiredViewAsType(source, R.id.rv_select_image, "field 'mRvSelectImage'", RecyclerView.class);
    target.mRvModifyText = Utils.findRequiredViewAsType(source, R.id.rv_modify_text, "field 'mRvModifyText'", RecyclerView.class);
    // From here on the views get listeners but no activity field. onViewClicked distinguishes them
    // only by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save_album, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_wallpaper, "method 'onViewClicked'");
    storeAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ic_collapse is bound to the storePendantView slot. Its click reaches the same handler as
    // every other view.
    view = Utils.findRequiredView(source, R.id.ic_collapse, "method 'onViewClicked'");
    storePendantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_lock_screen, "method 'onViewClicked'");
    nextView = view;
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
    // Read into a local first so this.target can be cleared before the fields are nulled through
    // the local.
    TemplateOperationActivity target = this.target;
    // Reached on any repeated unbind, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGroup = null;
    target.mTvWeChatSkin = null;
    target.mTvTextLockScreen = null;
    target.mLlModifyImage = null;
    target.mLlModifyText = null;
    target.mRlChangeImage = null;
    target.mTvChangeTitle = null;
    target.mRvSelectImage = null;
    target.mRvModifyText = null;

    // Listeners are removed before the references are dropped. Otherwise the views would keep the
    // captured activity reachable.
    weChatSkinView.setOnClickListener(null);
    weChatSkinView = null;
    textLockScreenView.setOnClickListener(null);
    textLockScreenView = null;
    modifyImageView.setOnClickListener(null);
    modifyImageView = null;
    modifyTextView.setOnClickListener(null);
    modifyTextView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    storeAlbumView.setOnClickListener(null);
    storeAlbumView = null;
    storePendantView.setOnClickListener(null);
    storePendantView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
