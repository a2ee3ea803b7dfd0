/*
 * Empty final class with no members, state or behaviour.
 */
package com.android.theme.xiu.app.themewidget.widget.home;

public final class WidgetHomePlaceholder {
}
