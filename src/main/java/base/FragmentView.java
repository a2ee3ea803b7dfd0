package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;

import cache.CacheStore;

/**
 * A video fragment as its host, dialogs and set buttons see it: the MVPArms fragment steps
 * (arguments, component, view, data, cache) and the set actions a user starts on the current video.
 */
public interface FragmentView extends FragmentLifecycleable {

    void initParam(Bundle args);

    void setupFragmentComponent(@NonNull AppComponent appComponent);

    View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    boolean useEventBus();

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
