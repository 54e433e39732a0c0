/*
 * Static helpers that turn unit, case-type and other dictionary codes into display strings and
 * scale or format quantities by unit. Dictionaries are cached in the shared TransportServiceShare;
 * when a slot is empty, a request is sent through TransportManager, and its success callback fills
 * that slot. Each lookup reads the slot straight after sending the request, so it only sees the
 * dictionary if the callback has already run; failures are dropped, leaving the slot empty, so the
 * next call requests again.
 */
package com.elnovio.busi.entities.local;

import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.TransportManager;
import com.elnovio.busi.service.TransportServiceShare;
import com.elnovio.busi.utils.Arith;
import com.elnovio.busi.utils.ArrayUtils;
import com.elnovio.busi.utils.NumberDealUtil;

import java.util.List;

public class CommonUtils {

    /**
     * Only unit code 1 is scaled: count and 1000.00 go to Arith.div3, so 2500 becomes
     * Arith.div3(2500, 1000.00); any other code returns the count unchanged as a double.
     */
    public static double quantityTransform(int count, int unitCode) {
        return unitCode == 1
                ? Arith.div3(count, 1000.00)
                : count;
    }

    public static String transformUnit(int unitCode) {
        // Requests the "unit-type" dictionary only while the cached one is null; a null result
        // from the callback is not stored.
        if (TransportServiceShare.getInstance().getUnitType() == null) {
            TransportManager.getTransportService().reqDataDic("unit-type", new ITransportNotifyCallback.DataDicListCallback() {
                @Override
                public void callbackSucc(UnitType unitType) {
                    if (unitType != null) {
                        TransportServiceShare.getInstance().setUnitType(unitType);
                    }
                }

                @Override
                public void callbackErr(int errCode) {

                }
            });
        }
        UnitType unitType = TransportServiceShare.getInstance().getUnitType();

        String unitStr = "";
        // The loop does not stop at a match, so if several entries share a code the last one wins;
        // no match leaves the empty string.
        if (unitType != null && !ArrayUtils.isEmpty(unitType.getLists())) {
            List<Unit> list = unitType.getLists();
            for (Unit unit : list) {
                if (unitCode == unit.getUnitCode()) {
                    unitStr = unit.getUnitValue();
                }
            }
        } else {
            // With no dictionary or an empty one, the unit falls back to 吨 whatever the code.
            unitStr = "吨";
        }
        return unitStr;
    }

    public static String transformDic(int code,String key) {
        // One dicType slot is shared by every key: the request is made only while that slot is
        // empty, and afterwards every call reads whatever dictionary it holds. Unlike
        // transformUnit, no fallback is used, so a missing dictionary or code returns "".
        if (TransportServiceShare.getInstance().getDicType() == null) {
            TransportManager.getTransportService().reqDataDic(key, new ITransportNotifyCallback.DataDicListCallback() {
                @Override
                public void callbackSucc(UnitType unitType) {
                    if (unitType != null) {
                        TransportServiceShare.getInstance().setDicType(unitType);
                    }
                }

                @Override
                public void callbackErr(int errCode) {

                }
            });
        }
        UnitType unitType = TransportServiceShare.getInstance().getDicType();

        String unitStr = "";
        if (unitType != null && !ArrayUtils.isEmpty(unitType.getLists())) {
            List<Unit> list = unitType.getLists();
            for (Unit unit : list) {
                if (code == unit.getUnitCode()) {
                    unitStr = unit.getUnitValue();
                }
            }
        }
        return unitStr;
    }

    /**
     * Same cached lookup against the caseType slot and the "case-type" dictionary, returning ""
     * when nothing matches.
     */
    public static String transCaseType(int code) {
        if (TransportServiceShare.getInstance().getCaseType() == null) {
            TransportManager.getTransportService().reqDataDic("case-type", new ITransportNotifyCallback.DataDicListCallback() {
                @Override
                public void callbackSucc(UnitType unitType) {
                    if (unitType != null) {
                        TransportServiceShare.getInstance().setCaseType(unitType);
                    }
                }

                @Override
                public void callbackErr(int errCode) {

                }
            });
        }
        UnitType unitType = TransportServiceShare.getInstance().getCaseType();

        String unitStr = "";
        if (unitType != null && !ArrayUtils.isEmpty(unitType.getLists())) {
            List<Unit> list = unitType.getLists();
            for (Unit unit : list) {
                if (code == unit.getUnitCode()) {
                    unitStr = unit.getUnitValue();
                }
            }
        }
        return unitStr;
    }

    /**
     * Prefixes the resolved unit with 元/, so a code resolving to 吨 gives 元/吨 and an unmatched code
     * gives just 元/.
     */
    public static String transformUnitPrice(int unitCode) {
        String unitStr = transformUnit(unitCode);
        return "元/" + unitStr;
    }

    /**
     * Unit code 1 is formatted with 3 fraction digits and every other code with 2, then the unit
     * name from transformUnit is appended.
     */
    public static String transformCount(int unitCode, double count) {
        String result;
        if (unitCode == 1) {
            result = NumberDealUtil.fractionDigitFormat(count, 3);
        } else {
            result = NumberDealUtil.fractionDigitFormat(count, 2);
        }
        return result + CommonUtils.transformUnit(unitCode);
    }
}
