/*
 * Declares an empty final class with no fields or methods.
 */
package com.android.theme.xiu.app.themewidget.widget.main;

public final class WidgetMainPlaceholder {
}
