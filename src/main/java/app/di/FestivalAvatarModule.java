package app.di;

import festivalavatar.TemplateListView;
import festivalavatar.TemplateModel2;
import com.android.theme.xiu.app.festivalavatar.FestivalAvatarFragmentModel;

public class FestivalAvatarModule {
  private TemplateListView delegate;

  public FestivalAvatarModule(TemplateListView delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns the model itself, typed as TemplateModel2. A null argument is returned as null.
   */
  TemplateModel2 asContract(FestivalAvatarFragmentModel delegate) {
    return delegate;
  }

  TemplateListView getDelegate() {
    return delegate;
  }
}
