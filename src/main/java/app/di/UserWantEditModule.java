/*
 * Stores the UserWantEditView given at construction and returns it from getView; bindModel returns
 * the given UserWantEditModel as a UserWantRepository.
 */
package app.di;

import com.android.theme.xiu.app.search.want.UserWantEditModel;

import app.userwant.UserWantEditView;
import app.userwant.UserWantRepository;

public class UserWantEditModule {

    private UserWantEditView view;

    public UserWantEditModule(UserWantEditView view) {
        this.view = view;
    }

    UserWantRepository bindModel(UserWantEditModel model) {
        return model;
    }

    UserWantEditView getView() {
        return view;
    }
}
