/*
 * Maps an int result code to an enum constant that carries an English description. getErrorDesc
 * calls getErrorEnum, which calls ErrorCode.valueOf(int): a linear scan over the constants that
 * falls back to ERRCODE_UNKNOWN. Inside this class, ErrorCode means the nested enum, which hides
 * the ErrorCode interface of the same package.
 */
package com.dravivan.sdklib.yueyunsdk.common.constant;

/**
 * 响应结果码信息,步覆盖之前错误码定义,使用枚举的方式,便于管理
 */
public class ErrorCodeUtil {

    /**
     * 错误码及解释的枚举
     */
    public enum ErrorCode {
        /**
         * Fallback for unmatched codes; the code -10 itself also matches it directly.
         */
        ERRCODE_UNKNOWN(-10, "Unknown error"),
        ERRCODE_REQ_PARAMS_ERROR(-8, "Request params error"),
        ERRCODE_SUCCESS(0, "Success"),
        /**
         * Declaration order differs from numeric order, but valueOf does not depend on it because
         * each value appears only once.
         */
        ERRCODE_REQ_TIMEOUT(-2,"Request time out"),
        ERRCODE_MSGBODYERR(1,"Request body error"),
        ERRCODE_VERSION_NOT_EXIST(6,"Version not exist"),
        ERRCODE_USERNAMEPWDERR(7,"Username or password error"),
        ERRCODE_CAUSERNOTEXIST(8, "user not registered"),
        ERRCODE_VERICODEEXIST(9, "Verification code does not exist or has expired"),
        ERRCODE_PHONEBINDED(10, "The current mobile phone has been bound"),
        ERRCODE_PHONEISREGIST(12, "Current mobile number registered"),
        ERRCODE_UP_TOO_LONG(13, "Request body is too long"),
        ERRCODE_FILELENERR(14, "Illegal file length"),
        ERRCODE_FILENOTEXIST(15, "File does not exist"),
        ERRCODE_GROUPNOTEXIST(17, "Group does not exist"),
        ERRCODE_GROUPILLEGAL(18, "Group operation is illegal"),
        ERRCODE_USER_NOT_EXIST(19,"User does not exist"),
        ERRCODE_ORIGIN_PWD_ERR(0x4269,"Wrong password"),

        ERRCODE_NORMAL_ERROR_INIT(0x2AF9,"Sdk is not initialized")
        ;

        private int value;
        private String desc;

        public int getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        private ErrorCode(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        /**
         * Overloads the generated valueOf(String) with a numeric lookup. For example, valueOf(7)
         * returns ERRCODE_USERNAMEPWDERR, while valueOf(11), which has no constant, returns
         * ERRCODE_UNKNOWN. Each call loops over values(), which returns a fresh array.
         */
        public static ErrorCode valueOf(int value) {
            for (ErrorCode code : ErrorCode.values()) {
                if (value == code.getValue()) {
                    return code;
                }
            }
            // An unmatched code gets the single shared ERRCODE_UNKNOWN constant, unchanged, so its
            // getValue() stays -10.
            ErrorCode code =  ERRCODE_UNKNOWN;
            return code;
        }
    }

    /**
     * 获得结果码的对应枚举
     * @param value 结果码
     * @return      枚举的对象
     */
     public static ErrorCode getErrorEnum(int value) {
         return ErrorCode.valueOf(value);
     }

    /**
     * 获得结果码的对应描述,如果相应的结果码没有
     * 定义，则返回"Unknown error"
     * @param value 结果码
     * @return      错误原因
     */
     public static String getErrorDesc(int value) {
         // Never returns null, since valueOf never does.
         return getErrorEnum(value).getDesc();
    }
}
