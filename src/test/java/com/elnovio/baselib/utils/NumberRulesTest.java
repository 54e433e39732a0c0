/*
 * Checks the unit conversions and display rounding for pound weights and costs, and the phone and
 * ID number checks used at login.
 */
package com.elnovio.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** 磅单、费用的换算与显示，登录手机号校验。 */
public class NumberRulesTest {

    @Test
    public void weightsAndAmountsConvertExactly() {
        // the server sends kilograms and fen as integers
        assertEquals(12.345, Arith.div3(12345, 1000.0), 0);
        // A delta of 0 demands exact equality, so each division must give precisely the double
        // nearest the decimal result.
        assertEquals(0.001, Arith.div3(1, 1000.0), 0);
        assertEquals(19.99, Arith.div3(1999, 100.0), 0);
        assertEquals(1999.0, Arith.mul(19.99, 100.0), 0);
        // Two digits round 12.345 up to 12.35. Trailing zeros are dropped (12.5 with three
        // digits), and whole numbers show no decimals or grouping.
        assertEquals("12.35", NumberDealUtil.fractionDigitFormat(12.345, 2));
        assertEquals("12.5", NumberDealUtil.fractionDigitFormat(12.5, 3));
        assertEquals("1234567", NumberDealUtil.fractionDigitFormat(1234567, 2));
    }

    @Test
    public void phoneNumbersAreElevenDigitsFrom13To19() {
        assertTrue(PatternUtil.checkPhoneNumberFormat("13800138000"));
        assertTrue(PatternUtil.checkPhoneNumberFormat("19912345678"));
        assertFalse(PatternUtil.checkPhoneNumberFormat("12800138000"));
        assertFalse(PatternUtil.checkPhoneNumberFormat("1380013800"));
        assertFalse(PatternUtil.checkPhoneNumberFormat(null));
        assertTrue(PatternUtil.checkIDNumberFormat("11010519491231002X"));
        // The month field here is 13, so a correctly shaped 18-character number is still rejected.
        assertFalse(PatternUtil.checkIDNumberFormat("110105194913310021"));
    }
}
