package app.injection;

import com.android.theme.xiu.app.more.MoreFunctionActivity;

import morefunction.MoreFunctionView;

/**
 * Injection contract for MoreFunctionActivity, with its own builder contract.
 */
public interface MoreFunctionInjector {
  void inject(MoreFunctionActivity activity);

  /**
   * The two setters return the builder for chaining, and build() yields the injector.
   */
  interface MoreFunctionComponentBuilder {
    MoreFunctionComponentBuilder component(jf.a_2 component);

    MoreFunctionComponentBuilder module(MoreFunctionView module);

    MoreFunctionInjector build();
  }
}
