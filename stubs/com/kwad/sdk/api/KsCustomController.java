// Stand-in for the Kuaishou ad SDK (com.kwad), which no registry serves.
// Written from the app's calls only: init succeeds, nothing shows an ad.
package com.kwad.sdk.api;

/** Privacy switches the app hands to the SDK; the defaults allow nothing and give no ids. */
public abstract class KsCustomController {

    public boolean canReadLocation() {
        return false;
    }

    public boolean canUsePhoneState() {
        return false;
    }

    public boolean canUseOaid() {
        return false;
    }

    public String getOaid() {
        return null;
    }

    public boolean canReadInstalledPackages() {
        return false;
    }

    public boolean canUseMacAddress() {
        return false;
    }
}
