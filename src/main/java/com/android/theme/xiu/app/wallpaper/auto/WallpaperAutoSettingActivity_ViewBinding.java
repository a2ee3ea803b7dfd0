/*
 * Binds WallpaperAutoSettingActivity to its layout. It assigns the banner, the position label, the
 * voice toggle and four interval text views into the activity's fields. It attaches one debounced
 * click listener to each of eleven views, and every listener calls onViewClicked. The eleven
 * listened views are also kept in private fields so unbind can detach their listeners. unbind
 * clears every activity field and every listener, and the object cannot be reused afterwards.
 */
package com.android.theme.xiu.app.wallpaper.auto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.pager2banner.Banner;

public class WallpaperAutoSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private WallpaperAutoSettingActivity target;

  /**
   * Holds the view with id iv_close so unbind can remove its listener.
   */
  private View backView;

  private View switchVoiceView;

  private View fiveMinutesView;

  private View tenMinutesView;

  private View oneHourView;

  private View oneDayView;

  /**
   * position1View through position4View hold tv_clear, tv_hot_video, tv_like_video and
   * tv_native_video, respectively.
   */
  private View position1View;

  private View position2View;

  private View position3View;

  private View position4View;

  /**
   * Holds the bt_apply view for unbind.
   */
  private View confirmView;

  /**
   * Must run on the UI thread. source is the root view that is searched. Any missing id makes
   * findRequired* throw, with a message naming the field or method.
   */
  @UiThread
  public WallpaperAutoSettingActivity_ViewBinding(final WallpaperAutoSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Views with no click handling are looked up and cast in one step.
    target.mBannerWallpaper = Utils.findRequiredViewAsType(source, R.id.banner_wallpaper, "field 'mBannerWallpaper'", Banner.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    // For a view that is both a field and a click target, the view is found once and cast for the
    // field. The uncast reference is kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_switch_voice, "field 'mIvSwitchVoice' and method 'onViewClicked'");
    target.mIvSwitchVoice = Utils.castView(view, R.id.iv_switch_voice, "field 'mIvSwitchVoice'", ImageView.class);
    switchVoiceView = view;
    // Every listener forwards to onViewClicked, which must tell the sources apart by view id. The
    // debounce drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four interval options are bound the same way as the voice toggle.
    view = Utils.findRequiredView(source, R.id.tv_five_minutes, "field 'mTvFiveMinutes' and method 'onViewClicked'");
    target.mTvFiveMinutes = Utils.castView(view, R.id.tv_five_minutes, "field 'mTvFiveMinutes'", TextView.class);
    fiveMinutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ten_minutes, "field 'mTvTenMinutes' and method 'onViewClicked'");
    target.mTvTenMinutes = Utils.castView(view, R.id.tv_ten_minutes, "field 'mTvTenMinutes'", TextView.class);
    tenMinutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_hour, "field 'mTvOneHour' and method 'onViewClicked'");
    target.mTvOneHour = Utils.castView(view, R.id.tv_one_hour, "field 'mTvOneHour'", TextView.class);
    oneHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_day, "field 'mTvOneDay' and method 'onViewClicked'");
    target.mTvOneDay = Utils.castView(view, R.id.tv_one_day, "field 'mTvOneDay'", TextView.class);
    oneDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views get listeners but no activity field, so the activity reaches them
    // only through onViewClicked's argument.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    position1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_video, "method 'onViewClicked'");
    position2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_video, "method 'onViewClicked'");
    position3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_native_video, "method 'onViewClicked'");
    position4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_apply, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperAutoSettingActivity target = this.target;
    // Fails fast on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.mBannerWallpaper = null;
    target.mTvPosition = null;
    target.mIvSwitchVoice = null;
    target.mTvFiveMinutes = null;
    target.mTvTenMinutes = null;
    target.mTvOneHour = null;
    target.mTvOneDay = null;

    // Listeners are removed too, since each anonymous listener holds the activity as its target.
    switchVoiceView.setOnClickListener(null);
    switchVoiceView = null;
    fiveMinutesView.setOnClickListener(null);
    fiveMinutesView = null;
    tenMinutesView.setOnClickListener(null);
    tenMinutesView = null;
    oneHourView.setOnClickListener(null);
    oneHourView = null;
    oneDayView.setOnClickListener(null);
    oneDayView = null;
    backView.setOnClickListener(null);
    backView = null;
    position1View.setOnClickListener(null);
    position1View = null;
    position2View.setOnClickListener(null);
    position2View = null;
    position3View.setOnClickListener(null);
    position3View = null;
    position4View.setOnClickListener(null);
    position4View = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
