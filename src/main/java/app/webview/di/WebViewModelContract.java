/*
 * Empty IModel contract; WebViewPresenterFactory supplies it as the presenter's model.
 */
package app.webview.di;

import com.jess.arms.mvp.IModel;

public interface WebViewModelContract extends IModel {
}
