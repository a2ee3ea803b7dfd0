package app.di;

import com.android.theme.xiu.app.videolist.VideoListModel;
import videolist.VideoListApi;
import videolist.VideoListView;

public class VideoListModule {

    private VideoListView view;

    public VideoListModule(VideoListView view) {
        this.view = view;
    }

    VideoListView getView() {
        return view;
    }

    /**
     * Returns the same model instance, typed as the VideoListApi interface.
     */
    VideoListApi bindModel(VideoListModel model) {
        return model;
    }

}
