package app.di;

import app.skinlist.HomeEnterListModel;
import app.skinlist.VideoListView;
import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivityModel;

public class SkinListSetModule2 {

    private VideoListView view;

    public SkinListSetModule2(VideoListView view) {
        this.view = view;
    }

    VideoListView getView() {
        return view;
    }

    /**
     * Returns the same model instance, typed as the HomeEnterListModel interface it must
     * implement.
     */
    HomeEnterListModel bindModel(SkinListSetActivityModel model) {
        return model;
    }

}
