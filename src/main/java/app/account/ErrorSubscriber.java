/*
 * Watches responses for a BaseResp whose code is "9999" and, when one arrives, asks DomainManager
 * to refresh the domain. If a non-blank url comes back, it calls onChangedUrl, which is empty here
 * so that subclasses can override it. Failures inside onNext are caught and printed.
 */
package app.account;

import com.android.theme.xiu.model.resp.BaseResp;

import app.util.StringUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import app.util2.DomainManager;

public class ErrorSubscriber<T> extends ErrorHandleSubscriber<T> {

    public ErrorSubscriber(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
    }

    @Override
    public void onNext(T response) {
        try {
            if (null != response && response instanceof BaseResp) {
                BaseResp resp = (BaseResp) response;
                if ("9999".equals(resp.getCode())) {
                    DomainManager.refreshDomain(url -> {
                        if (StringUtils.isNotBlank(url)) {
                            onChangedUrl();
                        }
                    });
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onChangedUrl() {

    }
}
