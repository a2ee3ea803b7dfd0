package app.di;

import com.android.theme.xiu.app.wallpaper.ldx.VideoShowModel;
import app.wallpaper.videoshow.VideoShowModelContract;
import app.wallpaper.videoshow.VideoShowViewContract;

public class VideoShowModule {

    private VideoShowViewContract view;

    public VideoShowModule(VideoShowViewContract view) {
        this.view = view;
    }

    VideoShowViewContract getView() {
        return view;
    }

    /**
     * Returns the same model instance, typed as the VideoShowModelContract interface.
     */
    VideoShowModelContract bindModel(VideoShowModel model) {
        // A null argument is returned as null; nothing here checks it.
        return model;
    }

}
