package app.injection;

import app.skinsearch.SkinSearchView;
import com.android.theme.xiu.app.setskin.search.SkinSearchActivity;
import com.jess.arms.di.component.AppComponent;

public interface SkinSearchComponent2 {

    void inject(SkinSearchActivity fragment);

    /**
     * Setters return the builder for chaining. build() yields the SkinSearchComponent2.
     */
    interface SkinSearchComponentBuilder {
        SkinSearchComponentBuilder setAppComponent(AppComponent appComponent);

        SkinSearchComponentBuilder setModule(SkinSearchView androidModule);

        SkinSearchComponent2 build();
    }
}
