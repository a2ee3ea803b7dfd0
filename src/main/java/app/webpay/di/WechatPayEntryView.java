/*
 * Marker interface that adds no members to the framework's IView.
 */
package app.webpay.di;

import com.jess.arms.mvp.IView;

public interface WechatPayEntryView extends IView {
}
