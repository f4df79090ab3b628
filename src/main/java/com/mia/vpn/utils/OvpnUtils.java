/*
 * Turns byte counts into short text with a unit prefix.
 */
package com.mia.vpn.utils;

import java.util.Locale;

public final class OvpnUtils {
    private OvpnUtils() {
    }

    /**
     * A byte count made short for people: powers of 1000 (kB, MB, ...) when si is true, of 1024
     * (KiB, MiB, ...) when false, with one decimal.
     */
    public static String humanReadableCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        // Counts below one unit stay whole: 999 with si gives "999 B", and 1023 without si gives
        // "1023 B".
        if (bytes < unit) {
            return bytes + " B";
        }
        double value = bytes;
        int exp = 0;
        // Divides until the value drops below one unit; 1,500,000 with si goes to 1500.0, then
        // 1.5, leaving exp at 2.
        while (value >= unit && exp < 6) {
            value /= unit;
            exp++;
        }
        // exp is at least 1 here, so exp - 1 indexes the prefix letter (exp 2 gives M), and "i" is
        // appended only for powers of 1024.
        return String.format(Locale.US, "%.1f %c%sB", value, (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1), si ? "" : "i");
    }
}
