/*
 * Lenient number parsing that returns 0 for blank or malformed input, printing the exception
 * instead of throwing it.
 */
package app.util;

public class ParseUtils  {
	/**
	 * float计算
	 */
	public static float parseFloat(String value) {
		if (StringUtils.isBlank(value))
			return 0;
		float result = 0;
		try {
			result = Float.parseFloat(value);
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		return result;
    }


	/**
	 * int计算
	 */
	public static int parseInt(String value) {
		if (StringUtils.isBlank(value)){
			return 0;
		}
		int result = 0;
		try {
			result = Integer.parseInt(value);
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		return result;
	}


	/**
	 * int[]计算 字符串 用， 隔开
	 */
	public static int[] parseIntArray(String values) {
		if (StringUtils.isBlank(values)){
			return new int[0];
		}
		// Each piece is parsed on its own, and bad pieces become 0. For example, "1, 2,x" gives
		// [1, 0, 0], because Integer.parseInt rejects the leading space in " 2". Trailing empty
		// pieces are dropped by split.
		String[] split = values.split(",");
		int[] result = new int[split.length];

		for (int i = 0; i < split.length; i++) {
			result[i] = parseInt(split[i]);
		}

		return result;
	}
}
