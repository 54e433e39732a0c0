/*
 * Formats doubles for display, rounded half up to at most digits decimals, with trailing zeros
 * dropped.
 */
package com.elnovio.busi.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字显示
 */
public class NumberDealUtil {

    /**
     * 最多保留 digits 位小数，去掉末尾的 0，如 fractionDigitFormat(12.5, 3) = "12.5"
     */
    public static String fractionDigitFormat(double value, int digits) {
        BigDecimal d = BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).stripTrailingZeros();
        // toPlainString keeps 1200 as "1200", not "1.2E+3"; any zero result prints as "0".
        return d.signum() == 0 ? "0" : d.toPlainString();
    }
}
