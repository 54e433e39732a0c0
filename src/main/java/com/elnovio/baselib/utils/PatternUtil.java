package com.elnovio.baselib.utils;

import java.util.regex.Pattern;

public class PatternUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_NUMBER = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");

    /**
     * A mainland mobile number: 11 digits starting with 13..19.
     */
    public static boolean checkPhoneNumberFormat(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * An 18-character resident ID number: area, birth date, sequence and check character.
     */
    public static boolean checkIDNumberFormat(String idNumber) {
        return idNumber != null && ID_NUMBER.matcher(idNumber).matches();
    }
}
