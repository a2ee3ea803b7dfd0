package app.injection;

import com.android.theme.xiu.app.minebzlist.CylaRexFragment;

public interface CylaRexFragmentInjector {

  /**
   * Fills the injectable members of the given CylaRexFragment instance.
   */
  void inject(CylaRexFragment fragment);

}
