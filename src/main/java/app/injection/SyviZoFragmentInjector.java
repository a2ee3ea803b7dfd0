package app.injection;

import com.android.theme.xiu.app.syvizo.SyviZoFragment;

public interface SyviZoFragmentInjector {
  void inject(SyviZoFragment fragment);
}
