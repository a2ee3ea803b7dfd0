/*
 * Declares the single method through which a MouldFragment receives its dependencies.
 */
package app.injection;

import com.android.theme.xiu.app.create.mould.MouldFragment;

public interface MouldFragmentComponent {
    void inject(MouldFragment mouldFragment);
}
