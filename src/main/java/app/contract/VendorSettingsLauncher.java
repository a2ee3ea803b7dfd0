package app.contract;

import com.jess.arms.mvp.IView;

/**
 * View side of the profile screen. It adds nothing to IView; the presenter reports results through
 * the callbacks it is given.
 */
public interface VendorSettingsLauncher extends IView {
}
