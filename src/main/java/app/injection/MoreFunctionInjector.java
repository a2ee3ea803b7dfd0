/*
 * Declares injection into MoreFunctionActivity, plus a fluent builder that takes an AppComponent
 * and a MoreFunctionView before build() returns the injector.
 */
package app.injection;

import com.android.theme.xiu.app.more.MoreFunctionActivity;

import morefunction.MoreFunctionView;
import com.jess.arms.di.component.AppComponent;

public interface MoreFunctionInjector {
  void inject(MoreFunctionActivity activity);

  interface MoreFunctionComponentBuilder {
    MoreFunctionComponentBuilder appComponent(AppComponent appComponent);

    MoreFunctionComponentBuilder moreFunctionView(MoreFunctionView view);

    MoreFunctionInjector build();
  }
}
