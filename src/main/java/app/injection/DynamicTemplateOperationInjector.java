package app.injection;

import app.operation.TemplateOperationView;
import com.android.theme.xiu.app.create.recommend.operation.DynamicTemplateOperationActivity;

public interface DynamicTemplateOperationInjector {
    void inject(DynamicTemplateOperationActivity activity);

    /**
     * The setters return MyBuilder so that calls chain, and build() yields the injector.
     */
    interface MyBuilder {
        MyBuilder setAppComponent(jf.a_2 build);

        MyBuilder setModule(TemplateOperationView build);

        DynamicTemplateOperationInjector build();
    }
}
