package app.setcallvideo.di;

import com.jess.arms.mvp.IModel;

/**
 * Model side of the call-show set screen (VideoSetActivity).
 */
public interface VideoSetModelContract extends IModel {
}
