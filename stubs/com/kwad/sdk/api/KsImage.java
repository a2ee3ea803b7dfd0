// Stand-in for the Kuaishou ad SDK (com.kwad), which no registry serves.
// Written from the app's calls only: init succeeds, nothing shows an ad.
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();

    int getWidth();

    int getHeight();
}
