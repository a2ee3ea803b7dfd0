// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: the image loader
// the AppComponent hands out. The app loads its images through its own helpers, so it carries no strategy.
package com.jess.arms.http.imageloader;

public final class ImageLoader {
    public ImageLoader() {
    }
}
