/*
 * Empty IView contract; WebViewPresenterFactory supplies it as the presenter's view.
 */
package app.webview.di;

import com.jess.arms.mvp.IView;

public interface WebViewViewContract extends IView {
}
