/*
 * Stand-in for the host program's null-safe string helpers.
 */
package ixraren.util;

public class StringExtras {
    public static boolean isBlankNULL(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isEqualNULL(String s1, String s2) {
        return s1 == null ? s2 == null : s1.equals(s2);
    }

    public static String blankNULL(String s) {
        return s == null ? "" : s;
    }
}
