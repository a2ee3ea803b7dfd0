/*
 * Model contract declaring nothing beyond IModel; SoundMainFragmentPresenterFactory depends on it.
 */
package sound.di;

import com.jess.arms.mvp.IModel;

public interface SoundMainModel extends IModel {

}
