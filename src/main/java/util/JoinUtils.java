package util;

/**
 * Joins texts with a separator; a null part counts as "".
 */
public class JoinUtils {

    private JoinUtils() {
    }

    public static String join(String[] parts, String separator) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            if (parts[i] != null) {
                builder.append(parts[i]);
            }
        }
        return builder.toString();
    }
}
