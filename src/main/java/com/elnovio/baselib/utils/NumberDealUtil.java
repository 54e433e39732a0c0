package com.elnovio.baselib.utils;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class NumberDealUtil {

    /**
     * The number with at most digits decimals, rounded half up and without trailing zeros or
     * grouping: (12.3456, 2) gives "12.35", (12.5, 3) gives "12.5".
     */
    public static String fractionDigitFormat(double value, int digits) {
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(false);
        format.setMaximumFractionDigits(digits);
        format.setMinimumFractionDigits(0);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
