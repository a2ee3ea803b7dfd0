/*
 * View contract declaring nothing beyond IView; SoundMainFragmentPresenterFactory depends on it.
 */
package sound.di;

import com.jess.arms.mvp.IView;

public interface SoundMainView extends IView {

}
