package about;

import com.jess.arms.mvp.IView;

/**
 * The about page: the app's name and version.
 */
public interface AboutUsPageData extends IView {
    void showAppInfo(String appName, String versionName);
}
