/*
 * Empty view contract; it adds nothing to what IView declares.
 */
package contract;

import com.jess.arms.mvp.IView;

public interface RingDetailView extends IView {

}
