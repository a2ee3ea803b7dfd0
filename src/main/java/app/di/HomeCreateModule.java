/*
 * Holds a VideoListView for getDelegate and returns a HomeCreateModel as VideoQueryModel from
 * bindModel. That method compiles only while HomeCreateModel is a VideoQueryModel subtype.
 */
package app.di;

import com.android.theme.xiu.app.wallpaper.create.HomeCreateModel;
import home.video.VideoListView;
import home.video.VideoQueryModel;

public class HomeCreateModule {

    private VideoListView delegate;

    public HomeCreateModule(VideoListView delegate) {
        this.delegate = delegate;
    }

    VideoListView getDelegate() {

        return delegate;
    }

    VideoQueryModel bindModel(HomeCreateModel model) {

        return model;
    }
}
