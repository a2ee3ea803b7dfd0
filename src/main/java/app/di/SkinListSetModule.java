/*
 * Holds the VideoListView passed to its constructor and returns it from getView; bindModel returns
 * the given SkinListSetActivityModel unchanged, typed as HomeEnterListModel.
 */
package app.di;

import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivityModel;

import app.skinlist.HomeEnterListModel;
import app.skinlist.VideoListView;

public class SkinListSetModule {

    private VideoListView view;

    public SkinListSetModule(VideoListView view) {
        this.view = view;
    }

    HomeEnterListModel bindModel(SkinListSetActivityModel model) {
        return model;
    }

    VideoListView getView() {
        return view;
    }
}
