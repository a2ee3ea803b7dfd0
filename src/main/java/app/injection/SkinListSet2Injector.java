/*
 * Declares the single inject entry point for SkinListSet2Activity.
 */
package app.injection;

import com.android.theme.xiu.app.setskin.skinlistset.SkinListSet2Activity;

public interface SkinListSet2Injector {
  void inject(SkinListSet2Activity skinListSet2Activity);
}
