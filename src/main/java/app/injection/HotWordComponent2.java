/*
 * Declares the entry point that injects dependencies into a HotWordFragment.
 */
package app.injection;

import com.android.theme.xiu.app.search.hotword.HotWordFragment;

public interface HotWordComponent2 {
    void inject(HotWordFragment fragment);
}
