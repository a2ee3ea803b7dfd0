/*
 * Declares an inject call for DynamicTemplateOperationActivity, plus a builder contract that takes
 * an AppComponent and a TemplateOperationView before build().
 */
package app.injection;

import app.operation.TemplateOperationView;
import com.android.theme.xiu.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.jess.arms.di.component.AppComponent;

public interface DynamicTemplateOperationInjector {
    void inject(DynamicTemplateOperationActivity activity);

    interface MyBuilder {
        MyBuilder appComponent(AppComponent build);

        MyBuilder module(TemplateOperationView build);

        DynamicTemplateOperationInjector build();
    }
}
