/*
 * Holds the VideoSelectView given to the constructor for getDelegate. asContract returns its
 * SelectVideoModel argument unchanged, typed as VideoSelectModelContract, and a null argument
 * comes back as null.
 */
package app.di;

import com.android.theme.xiu.app.localfile.videoselect.SelectVideoModel;
import videoselect.VideoSelectModelContract;
import videoselect.VideoSelectView;

public class SelectVideoModule {
  private VideoSelectView delegate;

  public SelectVideoModule(VideoSelectView delegate) {
    this.delegate = delegate;
  }

  VideoSelectModelContract asContract(SelectVideoModel delegate) {
    return delegate;
  }

  VideoSelectView getDelegate() {
    return delegate;
  }
}
