/*
 * Declares injection into a TemplateOperationActivity, with a Builder whose setters take an
 * AppComponent and a TemplateOperationView and whose build() returns the component.
 */
package app.injection;

import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationActivity;
import com.jess.arms.di.component.AppComponent;
import app.operation.TemplateOperationView;

public interface TemplateOperationComponent {
    void inject(TemplateOperationActivity component);

    interface Builder {
        Builder appComponent(AppComponent component);
        Builder templateOperationModule(TemplateOperationView module);
        TemplateOperationComponent build();
    }
}
