package app.di;

import syvizo.TemplateListView;
import syvizo.TemplateModel2;
import com.android.theme.xiu.app.syvizo.SyviZoFragmentModel;

public class SyviZoModule {
  private TemplateListView delegate;

  public SyviZoModule(TemplateListView delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns the model itself, typed as TemplateModel2. A null argument is returned as null.
   */
  TemplateModel2 asContract(SyviZoFragmentModel delegate) {
    return delegate;
  }

  TemplateListView getDelegate() {
    return delegate;
  }
}
