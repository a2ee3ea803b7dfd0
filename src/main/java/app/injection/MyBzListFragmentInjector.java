package app.injection;

import com.android.theme.xiu.app.minebzlist.MyBzListFragment;

public interface MyBzListFragmentInjector {

  /**
   * Fills the injectable members of the given MyBzListFragment instance.
   */
  void inject(MyBzListFragment fragment);

}
