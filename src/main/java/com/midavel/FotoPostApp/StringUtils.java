package com.midavel.FotoPostApp;

/**
 * String helpers.
 */
public class StringUtils {
    /**
     * Returns true if the given string is null or empty.
     *
     * @param string the input string
     */
    public static boolean IsNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
