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

/**
 * Binds the activity's views by id and routes four click targets to onViewClick. Unbind undoes all
 * of it and may run only once.
 */
public class WidgetEditActivity_ViewBinding implements Unbinder {
  private WidgetEditActivity target;

  private View rlDateView;

  private View clickView1;

  private View clickView2;

  private View clickView3;

  @UiThread
  public WidgetEditActivity_ViewBinding(WidgetEditActivity target) {
    // Searches the whole window's decor view, so ids anywhere in the activity's content resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WidgetEditActivity_ViewBinding(final WidgetEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // and the field types must stay in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvPhotoPreview = Utils.findRequiredViewAsType(source, 2131233075, "field 'mRvPhotoPreview'", RecyclerView.class);
    target.mRvWidgetRecommand = Utils.findRequiredViewAsType(source, 2131233108, "field 'mRvWidgetRecommand'", RecyclerView.class);
    target.mRvThemeRecommend = Utils.findRequiredViewAsType(source, 2131233093, "field 'mRvThemeRecommend'", RecyclerView.class);
    target.mTvSelectedTime = Utils.findRequiredViewAsType(source, 2131233747, "field 'mTvSelectedTime'", TextView.class);
    target.mTvSelectPhotoOne = Utils.findRequiredViewAsType(source, 2131233741, "field 'mTvSelectPhotoOne'", TextView.class);
    // rlDate is both a field and a click target. The view is also kept in rlDateView so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, 2131232954, "field 'rlDate' and method 'onViewClick'");
    target.rlDate = Utils.castView(view, 2131232954, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    // Debouncing drops further clicks until the main thread re-enables them, so a quick double tap
    // calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlPictureSelect = Utils.findRequiredViewAsType(source, 2131232929, "field 'rlPictureSelect'", RelativeLayout.class);
    target.rlSelectPhotoOne = Utils.findRequiredViewAsType(source, 2131232955, "field 'rlSelectPhotoOne'", RelativeLayout.class);
    target.rlSelectPhotoOneTv = Utils.findRequiredViewAsType(source, 2131232956, "field 'rlSelectPhotoOneTv'", TextView.class);
    target.rlSelectPhotoTwo = Utils.findRequiredViewAsType(source, 2131232957, "field 'rlSelectPhotoTwo'", RelativeLayout.class);
    target.llSelectTwoPhoto = Utils.findRequiredViewAsType(source, 2131232565, "field 'llSelectTwoPhoto'", LinearLayout.class);
    target.llRecommendWidget = Utils.findRequiredViewAsType(source, 2131232550, "field 'llRecommendWidget'", LinearLayout.class);
    target.llRecommendTheme = Utils.findRequiredViewAsType(source, 2131232549, "field 'llRecommendTheme'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, 2131233508, "field 'editText'", EditText.class);
    target.llEditLayout = Utils.findRequiredViewAsType(source, 2131232881, "field 'llEditLayout'", LinearLayout.class);
    target.rlControlLayout = Utils.findRequiredViewAsType(source, 2131232869, "field 'rlControlLayout'", LinearLayout.class);
    target.rlPhotoPreviewLarge = Utils.findRequiredViewAsType(source, 2131232928, "field 'rlPhotoPreviewLarge'", RelativeLayout.class);
    target.parentLayoutSmall = Utils.findRequiredViewAsType(source, 2131231307, "field 'parentLayoutSmall'", FrameLayout.class);
    target.parentLayoutMiddle = Utils.findRequiredViewAsType(source, 2131231306, "field 'parentLayoutMiddle'", FrameLayout.class);
    target.parentLayoutLarge = Utils.findRequiredViewAsType(source, 2131231305, "field 'parentLayoutLarge'", FrameLayout.class);
    target.ivSelectVideoPahto = Utils.findRequiredViewAsType(source, 2131231664, "field 'ivSelectVideoPahto'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, 2131231515, "field 'ivDelete'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, 2131231423, "field 'ivAdd'", ImageView.class);
    target.llSelectVideo = Utils.findRequiredViewAsType(source, 2131232563, "field 'llSelectVideo'", LinearLayout.class);
    target.llRedpacket = Utils.findRequiredViewAsType(source, 2131232551, "field 'llRedpacket'", LinearLayout.class);
    // These three views get listeners but no fields. clickView1 to clickView3 exist only so unbind
    // can reach them.
    view = Utils.findRequiredView(source, 2131231433, "method 'onViewClick'");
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
    view = Utils.findRequiredView(source, 2131233728, "method 'onViewClick'");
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
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // The listeners capture target, so removing them lets the activity be released even if the
    // views live on.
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
