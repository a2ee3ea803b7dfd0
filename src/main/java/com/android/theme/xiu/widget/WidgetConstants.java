/*
 * An empty final class; it declares no members.
 */
package com.android.theme.xiu.widget;

public final class WidgetConstants {
}
