package contract;

import com.jess.arms.mvp.IView;

/**
 * View contract of the local photo pages; it adds nothing to IView.
 */
public interface PhotoView extends IView {
}
