package paycontract;

import com.jess.arms.mvp.IModel;

/**
 * Model side of the WeChat pay result screen. The screen reports the result itself, so the model
 * adds nothing to IModel.
 */
public interface WechatPayEntryModelContract extends IModel {
}
