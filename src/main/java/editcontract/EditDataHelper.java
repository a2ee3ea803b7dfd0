package editcontract;

import com.jess.arms.mvp.IModel;

/**
 * Model side of the profile field editor. The edited value goes back to the profile screen, which
 * uploads it, so the model adds nothing to IModel.
 */
public interface EditDataHelper extends IModel {
}
