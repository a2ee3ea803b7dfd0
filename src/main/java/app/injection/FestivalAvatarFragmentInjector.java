package app.injection;

import com.android.theme.xiu.app.festivalavatar.FestivalAvatarFragment;

public interface FestivalAvatarFragmentInjector {
  void inject(FestivalAvatarFragment fragment);
}
