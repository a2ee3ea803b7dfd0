package editcontract;

import com.jess.arms.mvp.IView;

/**
 * View side of the profile field editor; it adds nothing to IView.
 */
public interface PermissionUtil extends IView {
}
