/*
 * Declares how InteractionWallpaperActivity gets injected: a Builder taking the
 * InteractionWallpaperView itself plus an AppComponent, whose build returns this component.
 */
package app.injection;

import app.wallpaper.InteractionWallpaperView;
import com.android.theme.xiu.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.jess.arms.di.component.AppComponent;

public interface InteractionWallpaperActivityComponent {

  interface Builder {

    Builder module(InteractionWallpaperView view);

    Builder appComponent(AppComponent appComponent);

    InteractionWallpaperActivityComponent build();
  }

  void inject(InteractionWallpaperActivity activity);
}
