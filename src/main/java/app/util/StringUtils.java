/*
 * String helpers for blank checks, whitespace removal, regex search, truncation, phone formatting,
 * masking and JSON conversion. Blank means null or empty after trim, and most helpers return "" or
 * null for blank input.
 */
package app.util;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
	/**
	 * 去除字符串的所有空白字符：空格、制表符、回车、换行
	 * 
	 * @param str
	 * @return
	 */
	public static String removeWhitespace(String str) {
		if (isBlank(str))
			return "";
		return str.replaceAll("\\s+", "");
	}

	/**
	 * Returns the first match anywhere in str, or "" if there is none.
	 */
	public static String regexFind(String str, String regex) {
		Pattern pattern = Pattern.compile(regex);
		Matcher m = pattern.matcher(str);
		String result = "";
		if (m.find()) {
			result = m.group();
		}
		return result;
	}

	/**
	 * 省略尾部多余的字符
	 * 
	 * @param content
	 * @param desiredWidth
	 * @return
	 */
	public static String ellipsize(String content, int desiredWidth) {
		String result = content;
		// The result can be longer than desiredWidth. For example, "abcdefgh" with 5 gives
		// "abcd...", which is 7 characters.
		if (content.length() > desiredWidth) {
			result = content.substring(0, desiredWidth - 1) + "...";
		}
		return result;
	}

	/**
	 * 格式化手机号码
	 * 
	 * @param phoneNumber
	 * @return
	 */
	public static String formatPhone(String phoneNumber) {
		String result = phoneNumber;
		// Only 11-character input is split into 3-4-4 groups, so "12345678901" becomes "123 4567
		// 8901". Other lengths are returned unchanged.
		if (phoneNumber.length() == 11) {
			result = phoneNumber.substring(0, 3) + " "
					+ phoneNumber.substring(3, 7) + " "
					+ phoneNumber.substring(7, 11);
		}
		return result;
	}

	/**
	 * Returns null for blank JSON and for any parse failure, which is printed.
	 */
	public static <T> T parseJson(String json, Type clazz) {
		if (!isNotBlank(json)) {
			return null;
		}
		T h = null;
		try {
			h = JSON.parseObject(json, clazz);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return h;
	}

	public static boolean isBlank(String str) {
		return !isNotBlank(str);
	}

	public static boolean isNotBlank(String str) {
		if (str == null) {
			return false;
		} else if ("".equals(str.trim())) {
			return false;
		}
		return true;
	}

	/**
	 * 将某部分字符串用*代替
	 * 
	 * @param str
	 * @param startIndex
	 *            开始下标 下标的值使用值+1
	 * @param endIndex
	 *            结束下标 下标的值使用值(length-1)-1
	 * @return
	 */
	public static final String maskString(String str, int startIndex,
			int endIndex) {
		if (StringUtils.isBlank(str)) {
			return "";
		}
		char[] charArray = str.toCharArray();
		StringBuffer sf = new StringBuffer();
		// Returns str unchanged if either index is past the last character.
		if (startIndex > charArray.length - 1
				|| endIndex > charArray.length - 1) {
			return str;
		}
		for (int i = 0; i < charArray.length; i++) {
			// Keeps indices 0 through startIndex and the last endIndex characters. For example,
			// "abcdefgh" with 1 and 2 gives "ab****gh".
			if (i <= startIndex || i > (charArray.length - 1) - endIndex) {
				sf.append(charArray[i]);
				continue;
			}
			sf.append("*");
		}
		return sf.toString();
	}

	/**
	 * 转换json字符串
	 * @param pojo
	 * @return
	 */
	public static String toJsonString(Object pojo){
		if(pojo == null)
			return "";
		return JSON.toJSONString(pojo);
	}
}
