/*
 * Connects the widget-editing screen's layout to WidgetEditActivity. The constructor looks up each
 * required view in a source view, casts it and stores it in the activity's fields. It also wires
 * four views (the date row, back, save and done) to the activity's onViewClick. unbind reverses
 * this, clearing every field and detaching the listeners, and it may run only once. The views that
 * got listeners are kept in this object's own fields because unbind needs them after the
 * activity's references are cleared.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetedit;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class WidgetEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private WidgetEditActivity target;

  /**
   * Kept only so unbind can remove the listener attached to the date row.
   */
  private View rlDateView;

  private View clickView1;

  private View clickView2;

  private View clickView3;

  @UiThread
  public WidgetEditActivity_ViewBinding(WidgetEditActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WidgetEditActivity_ViewBinding(final WidgetEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, with the quoted text
    // naming the field in the message, so a layout change fails here instead of later as a null
    // field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvPhotoPreview = Utils.findRequiredViewAsType(source, R.id.rv_photo_preview, "field 'mRvPhotoPreview'", RecyclerView.class);
    target.mRvWidgetRecommand = Utils.findRequiredViewAsType(source, R.id.rv_widget_recommand, "field 'mRvWidgetRecommand'", RecyclerView.class);
    target.mRvThemeRecommend = Utils.findRequiredViewAsType(source, R.id.rv_theme_recommend, "field 'mRvThemeRecommend'", RecyclerView.class);
    target.mTvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'mTvSelectedTime'", TextView.class);
    target.mTvSelectPhotoOne = Utils.findRequiredViewAsType(source, R.id.tv_select_photo_one, "field 'mTvSelectPhotoOne'", TextView.class);
    // rl_date is both a field and a click target, so it is fetched once as a plain View, cast
    // separately for the field, and the raw View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClick'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    // All four click targets call the same onViewClick, which must tell them apart by the view it
    // receives; the debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlPictureSelect = Utils.findRequiredViewAsType(source, R.id.rl_picture_select, "field 'rlPictureSelect'", RelativeLayout.class);
    target.rlSelectPhotoOne = Utils.findRequiredViewAsType(source, R.id.rl_select_photo_one, "field 'rlSelectPhotoOne'", RelativeLayout.class);
    target.rlSelectPhotoOneTv = Utils.findRequiredViewAsType(source, R.id.rl_select_photo_one_tv, "field 'rlSelectPhotoOneTv'", TextView.class);
    target.rlSelectPhotoTwo = Utils.findRequiredViewAsType(source, R.id.rl_select_photo_two, "field 'rlSelectPhotoTwo'", RelativeLayout.class);
    // Looked up by a raw id number rather than a resource constant, but it is still required like
    // the others.
    target.llSelectTwoPhoto = Utils.findRequiredViewAsType(source, 2131232565, "field 'llSelectTwoPhoto'", LinearLayout.class);
    target.llRecommendWidget = Utils.findRequiredViewAsType(source, R.id.ll_recommend_widget, "field 'llRecommendWidget'", LinearLayout.class);
    target.llRecommendTheme = Utils.findRequiredViewAsType(source, R.id.ll_recommend_theme, "field 'llRecommendTheme'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.llEditLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit_layout, "field 'llEditLayout'", LinearLayout.class);
    target.rlControlLayout = Utils.findRequiredViewAsType(source, R.id.rl_controlLayout, "field 'rlControlLayout'", LinearLayout.class);
    target.rlPhotoPreviewLarge = Utils.findRequiredViewAsType(source, R.id.rl_photo_preview_large, "field 'rlPhotoPreviewLarge'", RelativeLayout.class);
    target.parentLayoutSmall = Utils.findRequiredViewAsType(source, R.id.parent_layout_small, "field 'parentLayoutSmall'", FrameLayout.class);
    target.parentLayoutMiddle = Utils.findRequiredViewAsType(source, R.id.parent_layout_middle, "field 'parentLayoutMiddle'", FrameLayout.class);
    target.parentLayoutLarge = Utils.findRequiredViewAsType(source, R.id.parent_layout_large, "field 'parentLayoutLarge'", FrameLayout.class);
    target.ivSelectVideoPahto = Utils.findRequiredViewAsType(source, R.id.iv_select_video_photo, "field 'ivSelectVideoPahto'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.llSelectVideo = Utils.findRequiredViewAsType(source, R.id.ll_selectVideo, "field 'llSelectVideo'", LinearLayout.class);
    target.llRedpacket = Utils.findRequiredViewAsType(source, R.id.ll_redpacket, "field 'llRedpacket'", LinearLayout.class);
    // Back, save and done get no field on the activity; they are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onViewClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetEditActivity target = this.target;
    // Rejects a second call; binding again needs a new instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding already reads as unbound if a later step throws.
    this.target = null;

    target.mTvTitle = null;
    target.mRvPhotoPreview = null;
    target.mRvWidgetRecommand = null;
    target.mRvThemeRecommend = null;
    target.mTvSelectedTime = null;
    target.mTvSelectPhotoOne = null;
    target.rlDate = null;
    target.rlPictureSelect = null;
    target.rlSelectPhotoOne = null;
    target.rlSelectPhotoOneTv = null;
    target.rlSelectPhotoTwo = null;
    target.llSelectTwoPhoto = null;
    target.llRecommendWidget = null;
    target.llRecommendTheme = null;
    target.editText = null;
    target.llEditLayout = null;
    target.rlControlLayout = null;
    target.rlPhotoPreviewLarge = null;
    target.parentLayoutSmall = null;
    target.parentLayoutMiddle = null;
    target.parentLayoutLarge = null;
    target.ivSelectVideoPahto = null;
    target.ivDelete = null;
    target.ivAdd = null;
    target.llSelectVideo = null;
    target.llRedpacket = null;

    // Removing the listeners drops the views' references back to the activity, which the anonymous
    // listeners hold through the captured target.
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
  }
}
