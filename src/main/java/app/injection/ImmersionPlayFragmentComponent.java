package app.injection;

import app.video.VideoListView;
import com.android.theme.xiu.app.play.ImmersionPlayFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Declares a builder and fragment injection. Its module step takes the VideoListView itself.
 */
public interface ImmersionPlayFragmentComponent {

  interface Builder {

    Builder module(VideoListView view);

    Builder appComponent(AppComponent appComponent);

    ImmersionPlayFragmentComponent build();
  }

  void inject(ImmersionPlayFragment fragment);
}
