// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: implemented by the
// Application that holds the AppComponent.
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

public interface App {
    @NonNull
    AppComponent getAppComponent();
}
