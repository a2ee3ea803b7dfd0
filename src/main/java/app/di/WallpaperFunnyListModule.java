/*
 * Keeps the SearchWordsView supplied at construction, and presents a
 * WallpaperFunnyListActivityModel as SearchWordsApi by returning it without change.
 */
package app.di;

import app.funny.SearchWordsApi;
import app.funny.SearchWordsView;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivityModel;

public class WallpaperFunnyListModule {
  private SearchWordsView repository;


  public WallpaperFunnyListModule(SearchWordsView repository) {
    this.repository = repository;
  }

  SearchWordsApi bindModel(WallpaperFunnyListActivityModel model) {
    return model;
  }

  SearchWordsView getRepository() {
    return repository;
  }
}
