// Stand-in for com.baidaojuhe.library.baidaolibrary.compat.FormatCompat (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.compat;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Number texts for statistics: whole numbers and percentages.
 */
public class FormatCompat {

    /**
     * The value rounded to a whole number, e.g. 12.6 gives "13".
     */
    public static String formatInteger(double value) {
        return String.format(Locale.US, "%d", Math.round(value));
    }

    /**
     * A fraction as a percentage with up to two decimals, e.g. 0.125 gives "12.5%".
     */
    public static String formatPercent(double fraction) {
        return new DecimalFormat("0.##%").format(fraction);
    }
}
