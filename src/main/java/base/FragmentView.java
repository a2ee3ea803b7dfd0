package base;

import androidx.annotation.NonNull;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;

import cache.CacheStore;

/**
 * A video fragment as its host, dialogs and set buttons see it: the MVPArms fragment steps
 * (IFragment: arguments, component, view, data; and its cache) and the set actions a user starts on
 * the current video.
 */
public interface FragmentView extends IFragment, FragmentLifecycleable {

    @NonNull
    CacheStore<String, Object> provideCache();

    void onSetCallShowClick(Video video, boolean fromCheckbox);

    void onSetRingClick(Video video);

    void onSetSkinClick(Video video, int index);

    void onSetLockScreenClick(Video video, boolean textLockScreen);

    void onSetContactsClick();

    void onVideoComment(Video video);

    void onVideoDelete(Video video);

    void onVideoSetDefault();

    void onSelectChanged(int index, boolean selected);

    void onMessage(String message);

    void onOpenSettings();

    void retrySet();

    void skipAdTip();

    void onAdUnlockCancel();

    void checkStorageForContacts();

    void checkStorageForRing();
}
