package app.di;

import com.android.theme.xiu.app.wallpaper.ldx.VideoShowModel;
import videoshow.VideoShowDataSource;
import videoshow.VideoShowView;

public class VideoShowModule {

    private VideoShowView view;

    public VideoShowModule(VideoShowView view) {
        this.view = view;
    }

    VideoShowView getView() {
        return view;
    }

    /**
     * Returns the same model instance, typed as the VideoShowDataSource interface.
     */
    VideoShowDataSource bindModel(VideoShowModel model) {
        return model;
    }

}
