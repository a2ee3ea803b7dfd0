/*
 * Final class with no members, so it holds no constants.
 */
package com.android.theme.xiu.widget;

public final class WidgetConstants2 {
}
