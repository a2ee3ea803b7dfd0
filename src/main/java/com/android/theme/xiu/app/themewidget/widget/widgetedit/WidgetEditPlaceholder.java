/*
 * Declares an empty final class with no members or behaviour.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetedit;

public final class WidgetEditPlaceholder {
}
