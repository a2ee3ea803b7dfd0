package app.di;

import userinfo.UserInfoModelContract;
import userinfo.UserInfoView;
import com.android.theme.xiu.app.account.userinfo.UserInfoModel;

public class UserInfoModule {

    private UserInfoView delegate;

    public UserInfoModule(UserInfoView delegate) {
        this.delegate = delegate;
    }

    UserInfoView getDelegate() {

        return delegate;
    }

    /**
     * Hands the model back unchanged, so UserInfoModel must stay assignable to
     * UserInfoModelContract for this to compile.
     */
    UserInfoModelContract bindModel(UserInfoModel model) {

        return model;
    }
}
