package app.injection;

import app.video.ImmersionPlayView;
import com.android.theme.xiu.app.play.ImmersionPlayFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Declares a builder and fragment injection. Its module step takes the ImmersionPlayView itself.
 */
public interface ImmersionPlayFragmentComponent {

  interface Builder {

    Builder module(ImmersionPlayView view);

    Builder appComponent(AppComponent appComponent);

    ImmersionPlayFragmentComponent build();
  }

  void inject(ImmersionPlayFragment fragment);
}
