package com.android.theme.xiu.app.themewidget.theme.themedetail;

import com.android.theme.xiu.model.entity.ThemeInfo;

/**
 * What a theme page of the immersion screen reports to its host.
 */
public interface OnThemeDetailListener {

    /**
     * The user asked to apply this theme.
     */
    void onSetThemeClick(ThemeInfo themeInfo);
}
