package app.di;

import com.android.theme.xiu.app.wallpaper.avatar.AvatarModel;

import app.avatar2.AvatarRepository;
import app.avatar2.AvatarView;

/**
 * Holds the AvatarView of the avatar list; bindModel hands out AvatarModel as the AvatarRepository.
 */
public class AvatarModule {

    private AvatarView view;

    public AvatarModule(AvatarView view) {
        this.view = view;
    }

    AvatarView getView() {
        return view;
    }

    AvatarRepository bindModel(AvatarModel model) {
        return model;
    }
}
