/*
 * Both helpers build their operands with BigDecimal.valueOf. That method uses the double's
 * shortest decimal text, so 1.1 enters as exactly 1.1 rather than its binary approximation.
 */
package com.elnovio.busi.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的浮点运算：数量（千克、分）与显示值（吨、元）的换算
 */
public class Arith {

    /**
     * v1 / v2，四舍五入保留 3 位小数，如 div3(12345, 1000.0) = 12.345
     */
    public static double div3(int v1, double v2) {
        // A v2 of 0 makes divide throw ArithmeticException, and the rounded quotient is turned
        // back into a double.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 3, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * v1 * v2，不带二进制浮点误差，如 mul(1.1, 100.0) = 110.0
     */
    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }
}
