/*
 * Holds one month of results: a year-month string that the adapter splits on '-' and a map from
 * day-of-month string to message, which getMsgData returns for callers to fill in place.
 */
package com.elnovio.saas.chat.searchchathistory.date;

import com.elnovio.imsdklib.entities.interfaces.IImMessage;

import java.util.HashMap;
import java.util.Map;

public class SearchChByDateData {
    private String yearMonth;
    private Map<String, IImMessage> msgData = new HashMap<>();

    public Map<String, IImMessage> getMsgData() {
        return msgData;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
