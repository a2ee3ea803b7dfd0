package app.di;

import app.contract.TraceLog;
import app.contract.VendorSettingsLauncher;
import com.android.theme.xiu.app.account.userinfo.UserInfoModel;

public class UserInfoModule {

    private VendorSettingsLauncher delegate;

    public UserInfoModule(VendorSettingsLauncher delegate) {
        this.delegate = delegate;
    }

    VendorSettingsLauncher getDelegate() {

        return delegate;
    }

    /**
     * Hands the model back unchanged, so UserInfoModel must stay assignable to
     * TraceLog for this to compile.
     */
    TraceLog bindModel(UserInfoModel model) {

        return model;
    }
}
