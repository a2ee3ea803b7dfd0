/*
 * Codes the two wallpaper kinds as 1 (静态壁纸) and 2 (动态壁纸). getCode returns the number, and toString
 * returns it as a decimal string.
 */
package com.android.theme.xiu.model.enums;

import android.util.SparseArray;

public enum EnumWallpaperType {

    静态壁纸(1),
    动态壁纸(2);

    private final int code;
    private static final SparseArray<EnumWallpaperType> byCode = new SparseArray<>();

    static {
        // Filled once when the class loads, with one entry per code.
        for (EnumWallpaperType type : values()) {
            byCode.put(type.code, type);
        }
    }

    EnumWallpaperType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }

}
