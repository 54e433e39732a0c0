/*
 * Checks that an undefined result code maps to the shared ERRCODE_UNKNOWN without changing it.
 */
package com.dravivan.sdklib.yueyunsdk.common.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dravivan.sdklib.yueyunsdk.common.constant.ErrorCodeUtil.ErrorCode;

import org.junit.Test;

/** 结果码查表：未定义的码得到 Unknown error，共享的未知常量不被改写。 */
public class ErrorCodeUtilTest {

    @Test
    public void anUndefinedCodeLeavesTheUnknownConstantAsItWas() {
        // Taken before the undefined 20 is looked up, so the value check after it shows that
        // lookup left ERRCODE_UNKNOWN, which -10 maps to, unchanged.
        ErrorCode unknown = ErrorCodeUtil.getErrorEnum(-10);
        assertSame(ErrorCode.ERRCODE_UNKNOWN, ErrorCodeUtil.getErrorEnum(20));
        assertEquals("Unknown error", ErrorCodeUtil.getErrorDesc(20));
        assertEquals(-10, unknown.getValue());
        assertSame(ErrorCode.ERRCODE_UNKNOWN, ErrorCodeUtil.getErrorEnum(-10));
    }
}
