/*
 * Regex checks that the whole string is made of ASCII digits of a fixed length.
 */
package app.util;

import java.util.regex.Pattern;

public class RegexUtils {
	public static boolean isPhoneNumber(String phone_num) {
		return Pattern.matches("^\\d{11}$", phone_num);
	}

	public static boolean matchesDigits(String text, int len) {
		// len becomes the quantifier. For example, 6 builds ^\d{6}$.
		return Pattern.matches("^\\d{" + len + "}$", text);
	}
}
