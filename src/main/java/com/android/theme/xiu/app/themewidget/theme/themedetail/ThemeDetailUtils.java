/*
 * Declares a final class with no members, fields or behavior.
 */
package com.android.theme.xiu.app.themewidget.theme.themedetail;

public final class ThemeDetailUtils {
}
