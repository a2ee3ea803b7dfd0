package contract;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the local photo pages. The photos come from the phone's media store, so it
 * adds nothing to IModel.
 */
public interface PhotoModel extends IModel {
}
