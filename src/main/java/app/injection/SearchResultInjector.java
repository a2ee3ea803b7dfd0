package app.injection;

import com.android.theme.xiu.app.search.result.WallpaperSearchResultFragment;

/**
 * Single-method contract for filling in the search result fragment's dependencies.
 */
public interface SearchResultInjector {
  void inject(WallpaperSearchResultFragment fragment);
}
