/*
 * Declares injection into a WXPayEntryActivity, with a Builder whose setters take an AppComponent
 * and a WechatPayEntryRepository and whose build() returns the component.
 */
package app.injection;

import app.webpay.di.WechatPayEntryRepository;
import com.elbelix.xiu.wxapi.WXPayEntryActivity;
import com.jess.arms.di.component.AppComponent;

public interface WXPayEntryComponent {
    void inject(WXPayEntryActivity component);

    interface Builder {
        Builder appComponent(AppComponent component);

        Builder wxPayModule(WechatPayEntryRepository module);

        WXPayEntryComponent build();
    }

}
