/*
 * Declares how a toast host attaches to the Application and receives text and configuration.
 */
package app.toast;

import android.app.Application;

public interface ToastHost {

    public void attach(Application app);

    public void setTextValue(CharSequence text);

    public void setConfig(ToastConfig<?> config);

}
