/*
 * View contract with no members of its own beyond IView.
 */
package mine.di;

import com.jess.arms.mvp.IView;

public interface MineView extends IView {}
