/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package com.android.theme.xiu.app.themewidget.theme.home;

public final class ThemeHomeEmpty {

}
