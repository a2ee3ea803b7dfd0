package localvideo;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the local video list. The videos come from the phone's media store, so it
 * adds nothing to IModel.
 */
public interface LocalVideoModelContract extends IModel {
}
