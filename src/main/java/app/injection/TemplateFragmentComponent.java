package app.injection;

import com.android.theme.xiu.app.create.recommend.template.TemplateFragment;

/**
 * Injection contract; an implementation fills TemplateFragment's injected members.
 */
public interface TemplateFragmentComponent {
    void inject(TemplateFragment templateFragment);
}
