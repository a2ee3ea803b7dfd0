/*
 * Empty final class with no members or behavior.
 */
package com.android.theme.xiu.app.themewidget.theme.detail;

public final class ThemeDetailStub {
}
