/*
 * Declares injection for a FunnyPlayFragment, plus a nested Builder that takes a PlayView and an
 * AppComponent before build.
 */
package app.injection;

import com.android.theme.xiu.app.play.funny.FunnyPlayFragment;

import app.play.PlayView;
import com.jess.arms.di.component.AppComponent;

/**
 * An injector for the funny play fragment.
 */
public interface FunnyPlayFragmentInjector {

  void inject(FunnyPlayFragment fragment);

  interface Builder {
    Builder view(PlayView view);

    Builder appComponent(AppComponent appComponent);

    FunnyPlayFragmentInjector build();
  }
}
