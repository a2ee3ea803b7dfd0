/*
 * Declares the one injection entry point for a SelectPetActivity.
 */
package app.injection;

import com.android.theme.xiu.app.pet.SelectPetActivity;

public interface SelectPetInjector
{
    void inject(SelectPetActivity fragment);
}
