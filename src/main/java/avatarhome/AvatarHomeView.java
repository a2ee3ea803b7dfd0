package avatarhome;

import com.android.theme.xiu.model.entity.Category;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the avatar home page; a failure comes through onError (with null when the reply had no
 * tabs).
 */
public interface AvatarHomeView extends IView {
    void onSuccess(List<Category> categories);
}
