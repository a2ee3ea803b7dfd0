package app.util2;

import android.text.TextUtils;

/**
 * Letters for the A-Z index of the app and contact lists.
 */
public final class CollectionModule {

    private CollectionModule() {
    }

    /**
     * Lower-case pinyin of text, as DialerUtils makes it.
     */
    public static String toPinyin(String text) {
        return DialerUtils.toPinyin(text);
    }

    /**
     * True when text starts with a letter or with a character whose pinyin starts with one, so it
     * files under A-Z; digits and symbols go under "#".
     */
    public static boolean isIndexable(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String pinyin = toPinyin(text.substring(0, 1));
        if (pinyin.isEmpty()) {
            return false;
        }
        char c = pinyin.charAt(0);
        return c >= 'a' && c <= 'z';
    }
}
