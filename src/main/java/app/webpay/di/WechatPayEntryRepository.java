package app.webpay.di;

import com.jess.arms.mvp.d_2;

/**
 * Declares no members of its own; it only names the repository type the pay-entry presenter
 * receives.
 */
public interface WechatPayEntryRepository extends d_2 {
}
