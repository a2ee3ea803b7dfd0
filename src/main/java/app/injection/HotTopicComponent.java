/*
 * Declares the entry point that injects dependencies into a HotTopicActivity.
 */
package app.injection;

import com.android.theme.xiu.app.hottopic.HotTopicActivity;

public interface HotTopicComponent {
    void inject(HotTopicActivity fragment);
}
