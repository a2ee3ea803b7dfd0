/*
 * Declares injection into a WebViewActivity, with a Builder whose setters take an AppComponent and
 * a WebViewViewContract and whose build() returns the component.
 */
package app.injection;

import app.webview.di.WebViewViewContract;
import com.android.theme.xiu.app.webview.WebViewActivity;
import com.jess.arms.di.component.AppComponent;

public interface WebViewActivityComponent {
    void inject(WebViewActivity component);

    interface Builder {
        Builder appComponent(AppComponent component);

        Builder activityModule(WebViewViewContract module);

        WebViewActivityComponent build();
    }
}
