/*
 * Stores a SoundMainView for getDelegate and exposes a SoundMainFragmentModel as SoundMainModel by
 * returning it as is. SoundMainViewFactory and SoundMainPresenterFactory read these two methods.
 */
package app.di;

import com.android.theme.xiu.app.sound.SoundMainFragment.SoundMainFragmentModel;
import sound.di.SoundMainModel;
import sound.di.SoundMainView;

public class SoundMainModule {
  private SoundMainView delegate;

  public SoundMainModule(SoundMainView delegate) {
    this.delegate = delegate;
  }

  SoundMainModel asContract(SoundMainFragmentModel delegate) {
    return delegate;
  }

  SoundMainView getDelegate() {
    return delegate;
  }
}
