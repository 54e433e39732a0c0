package com.elnovio.baselib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for amounts and weights (fen to yuan, kilograms to tonnes).
 */
public class Arith {

    /**
     * v1 / v2 rounded half up to 3 decimals: div3(12345, 1000) gives 12.345.
     */
    public static double div3(double v1, double v2) {
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), 3, RoundingMode.HALF_UP).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
