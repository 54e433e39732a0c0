/*
 * Plain mutable pair of one chat message and a day-of-month string, read and written through
 * getters and setters or directly within this package.
 */
package com.elnovio.saas.chat.searchchathistory.date;

import com.elnovio.imsdklib.entities.interfaces.IImMessage;

public class MsgDateByDay {

    IImMessage message;
    String dayOfMonth;

    public IImMessage getMessage() {
        return message;
    }

    public void setMessage(IImMessage message) {
        this.message = message;
    }

    public String getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(String dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }
}
