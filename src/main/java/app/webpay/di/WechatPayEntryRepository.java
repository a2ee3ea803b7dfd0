/*
 * Adds no members to IView. The presenter factory supplies it as the presenter's second
 * constructor argument.
 */
package app.webpay.di;

import com.jess.arms.mvp.IView;

public interface WechatPayEntryRepository extends IView {
}
