package app.text.util;

/**
 * Static helpers only; the private constructor throws so the class is never instantiated, not even
 * by reflection.
 */
public class StringUtils {
    private StringUtils() {
        //util 类不能实例化
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 如果两个字符串相等则返回true
     */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        // Same reference, including both null, counts as equal.
        if (a == b) {
            return true;
        }
        if ((a == null) || (b == null)) {
            return false;
        }

        // Lengths must match first, because the loop below reads b at every index of a.
        if (a.length() != b.length()) {
            return false;
        }

        // Two Strings use String.equals. Other mixes, e.g. a StringBuilder against a String, are
        // compared char by char.
        if ((a instanceof String) && (b instanceof String)) {
            return a.equals(b);
        }

        // 逐字符比较
        for (int i = 0; i < a.length(); i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 如果两个字符串忽略大小写相等则返回true
     */
    public static boolean isEqualIgnoreCase(String a, String b) {
        if (a == b) {
            return true;
        }
        // Lengths are equal here, so regionMatches over b.length() covers both strings completely.
        if ((a == null) || (b == null) || (a.length() != b.length())) {
            return false;
        }
        return a.regionMatches(true, 0, b, 0, b.length());
    }

    /**
     * 字符串为空或者长度为0
     */
    public static boolean isEmpty(CharSequence charSequence) {
        if (charSequence == null)
            return true;
        if (charSequence.length() == 0)
            return true;
        return false;
    }

    /**
     * Utility method for {@link String#trim()} which is null-safe. Returns
     * {@code true} if the string is {@code null} or is {@link String#length()}
     * is 0 after trimming.
     */
    public static boolean isBlank(String str) {
        // trim drops leading and trailing chars up to U+0020, so "  \t" counts as blank.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 字符串长度，null返回0
     */
    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    /**
     * Converts the initial character of the String to lower case.
     *
     * @param text the String to uncapitalize, may be null
     * @return the decapitalized String, <code>null</code> if null String input
     */
    public static String decapitalize(String text) {
        if (!isEmpty(text) && Character.isUpperCase(text.charAt(0))) {
            // Shifts by the ASCII case offset: 'A' (65) + 32 = 'a' (97).
            return (char) (text.charAt(0) + 32) + text.substring(1);
        }
        return text;
    }

    /**
     * 反转字符串
     */
    public static String reverse(String sourceStr) {
        int len = length(sourceStr);
        if (len <= 1) {
            return sourceStr;
        }
        // Swaps pairs from both ends up to mid. For length 5, mid is 2 and index 2 stays in place.
        int mid = (len >> 1);
        char[] cStr = sourceStr.toCharArray();
        char t;
        int r;
        for (int i = 0; i < mid; i++) {
            r = len - i - 1;
            t = cStr[i];
            cStr[i] = cStr[r];
            cStr[r] = t;
        }
        return new String(cStr);
    }

    /**
     * 转半角
     */
    public static String toHalfWidth(String sourceStr) {
        if (isEmpty(sourceStr)) {
            return sourceStr;
        }
        char[] cStr = sourceStr.toCharArray();
        for (int i = 0, cc = cStr.length; i < cc; i++) {
            // Fullwidth forms sit 65248 above ASCII: 65281 - 65248 = 33 ('!') and 65374 - 65248 =
            // 126 ('~'). The ideographic space is outside that range, so it needs its own case.
            if (cStr[i] == 12288) // 全角空格
                cStr[i] = (char) 32; // 半角空格
            else if (65281 <= cStr[i] && cStr[i] <= 65374) // 检查是否在全角范围
                cStr[i] -= 65248; // 全角减半角差值
            else
                cStr[i] = cStr[i];
        }
        return new String(cStr);
    }

    /**
     * 转全角
     */
    public static String toFullWidth(String sourceStr) {
        if (isEmpty(sourceStr)) {
            return sourceStr;
        }
        char[] cStr = sourceStr.toCharArray();
        for (int i = 0, cc = cStr.length; i < cc; i++) {
            // Inverse of toHalfWidth: 33..126 map to 65281..65374, and space maps to 12288.
            if (cStr[i] == 32) // 半角空格
                cStr[i] = (char) 12288; // 全角空格
            else if (33 <= cStr[i] && cStr[i] <= 126) // 检查是否在半角范围
                cStr[i] += 65248; // 半角加全角差值
            else
                cStr[i] = cStr[i];
        }
        return new String(cStr);
    }

    /**
     * Converts the initial character of the String to upper case.
     *
     * @param text the String to capitalize, may be null
     * @return the capitalized String, <code>null</code> if null String input
     */
    public static String capitalize(String text) {
        if (!isEmpty(text) && Character.isLowerCase(text.charAt(0))) {
            // Shifts by the ASCII case offset: 'a' (97) - 32 = 'A' (65).
            return (char) (text.charAt(0) - 32) + text.substring(1);
        }

        return text;
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
