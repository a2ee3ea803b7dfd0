/*
 * Model contract for the history screen with no methods of its own; the presenter factory supplies
 * it as the service.
 */
package history;

import com.jess.arms.mvp.IModel;

public interface HistoryVideoRepository extends IModel {

}
