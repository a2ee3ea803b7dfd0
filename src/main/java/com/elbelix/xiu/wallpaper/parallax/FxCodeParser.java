package com.elbelix.xiu.wallpaper.parallax;

/**
 * Reads the effect code and blend modes that older wallpaper packages encode in file names.
 */
public class FxCodeParser {

    /**
     * The digits in an fx file name are the effect code ("fx5" and "5" both give 5); a name
     * without digits gives 0.
     */
    public static int parseFx(String name) {
        if (name == null) {
            return 0;
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            } else if (digits.length() > 0) {
                break;
            }
        }
        if (digits.length() == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(digits.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * '1' and '2' select the additive and screen blends; any other character the normal one.
     */
    public static int parseBlendMode(char code) {
        if (code == '1') {
            return 1;
        }
        if (code == '2') {
            return 2;
        }
        return 0;
    }
}
