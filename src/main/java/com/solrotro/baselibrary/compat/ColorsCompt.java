/*
 * A fixed palette of sixteen colors. Two are theme colors read from resources; the rest are
 * literal packed color ints. getColor cycles through the palette by position.
 */
package com.solrotro.baselibrary.compat;

import com.solrotro.baselibrary.R;

import net.tellarel.app.library.helper.IAppHelper;

public interface ColorsCompt {
    /**
     * The array is filled when the interface is first initialized, so the two resource colors are
     * read from IAppHelper at that moment.
     */
    int[] COLORS = new int[]{
            IAppHelper.getColor(R.color.colorThemeYellow),
            -29742,
            -4550402,
            -359292,
            -12534035,
            -11743909,
            -732358,
            IAppHelper.getColor(R.color.colorThemeCyan),
            -275254,
            -2956986,
            -11173889,
            -762846,
            -7750836,
            -4164147,
            -1226105,
            -3689295
    };

    /**
     * Wraps around: position 17 gives 17 % 16 = 1, the second color. A negative position gives a
     * negative index and throws ArrayIndexOutOfBoundsException.
     */
    static int getColor(int position) {
        return COLORS[position % COLORS.length];
    }
}
