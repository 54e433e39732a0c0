/*
 * Receives server responses for the transport service and turns each one into a result object
 * inside a task handed to the inherited process(). Every public hand/handle method builds a new
 * RspParam from its argument, wraps the work in a Runnable, and inside it calls commonHandle with
 * an RspHandle whose onSuccess parses the response text. Most handlers read the JSON field "d" and
 * map it with FastJsonUtils or a dedicated parser class. The two user-info handlers also store
 * their result in the TransportServiceShare singleton. The class is a lazily created singleton,
 * and syncModuleData wakes a thread waiting on that singleton's monitor.
 */
package com.elnovio.busi.service;

import android.util.Log;

import com.elnovio.busi.constants.TransportDefine;
import com.elnovio.busi.entities.bean.IdCardBean;
import com.elnovio.busi.entities.bean.LicenseBean;
import com.elnovio.busi.entities.bean.LineBean;
import com.elnovio.busi.entities.bean.LineDetailBean;
import com.elnovio.busi.entities.local.DepartmentDriver;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.entities.local.Fapiao;
import com.elnovio.busi.entities.local.Unit;
import com.elnovio.busi.entities.local.UnitType;
import com.elnovio.busi.remote.TransportParser;
import com.elnovio.busi.remote.parsers.DepartmentPersonsParser;
import com.elnovio.busi.remote.parsers.EntUserInfoParser;
import com.elnovio.busi.remote.parsers.LowerDepartmentsParser;
import com.elnovio.busi.utils.ArrayUtils;
import com.elnovio.busi.utils.FastJsonUtils;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransportServiceProcess extends BaseServiceProcess implements TransportDefine {

    /**
     * Marked volatile so that the double-checked lock in getInstance never gives another thread a
     * reference to a partly constructed object.
     */
    private static volatile TransportServiceProcess instance;
    public static final String TAG = TransportServiceProcess.class.getSimpleName();

    /**
     * Creates the singleton on first use; the second null check inside the lock stops two threads
     * that both saw null from each building their own instance.
     */
    static TransportServiceProcess getInstance() {
        if (null == instance) {
            synchronized(TransportServiceProcess.class) {
                if (null == instance) {
                    instance = new TransportServiceProcess();
                }
            }
        }
        return instance;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private TransportServiceProcess() {
    }

    @Override
    public BaseServiceShare getServiceShare() {
        // Links this process to its shared state holder, which is where handleUserInfo and
        // handleUserInfoOther leave the parsed user info.
        return TransportServiceShare.getInstance();
    }

    @Override
    public void beforeSyncModuleData() {
    }

    @Override
    protected void syncModuleData() {
        YLog.d("outer TransportServiceProcess syncModuleData");
        // Locks the same singleton that getInstance returns, because notify must be called while
        // holding that object's monitor or it throws IllegalMonitorStateException; it wakes at
        // most one thread waiting on that object.
        synchronized (getInstance()) {
            YLog.protocolLog("trans notify");
            getInstance().notify();
        }
    }

    @Override
    public int getServiceId() {
        return 57;
    }

    @Override
    public void onStatusChanged() {
        YLog.d("outer TransportServiceProcess onStatusChanged");
    }

    @Override
    protected String getProcessThreadName() {
        return "TR_PROCESS";
    }

    @Override
    protected String getAckThreadName() {
        return "TR_ACK";
    }


    public void handProductInfo(RspParam rspParam) {
        // The Runnable reads only sharedRspParam, a new RspParam built from the argument, and
        // never the caller's object; every handler below opens with the same pattern.
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                // commonHandle receives the response and this handler, and onSuccess returns the
                // result object for the request; here TransportParser works on the whole response
                // text rather than on the "d" field.
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        return TransportParser.parseProductInfo(sharedRspParam.getParam());
                    }
                });
            }
        });
    }

    public void handSfzInfo(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Stays null if the response text is not a JSON object, so consumers of
                        // this result must accept null; optString gives an empty string when "d"
                        // is absent, and that is what FastJsonUtils then receives.
                        IdCardBean idCardBean = null;
                        try {
                            JSONObject jsonObject = new JSONObject(sharedRspParam.getParam());
                            String d = jsonObject.optString("d");
                            idCardBean = FastJsonUtils.getJsonToBean(d, IdCardBean.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return idCardBean;
                    }
                });
            }
        });
    }


    public void handOtherCardInfo(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Same steps as handSfzInfo, but "d" is mapped to a LicenseBean; a
                        // JSONException leaves the result null.
                        LicenseBean licenseBean = null;
                        try {
                            JSONObject jsonObject = new JSONObject(sharedRspParam.getParam());
                            String d = jsonObject.optString("d");
                            licenseBean = FastJsonUtils.getJsonToBean(d, LicenseBean.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return licenseBean;
                    }
                });
            }
        });
    }

    public void handLineDetails(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Starts as an empty bean, so a failure thrown before the assignment
                        // returns this empty object rather than null; after a parse it is replaced
                        // by whatever getJsonToBean returns. Any Exception is caught here, not
                        // only JSONException.
                        LineDetailBean lineDetailBean = new LineDetailBean();
                        try {
                            JSONObject jsonObject = new JSONObject(sharedRspParam.getParam());
                            String d = jsonObject.optString("d");
                            lineDetailBean = FastJsonUtils.getJsonToBean(d, LineDetailBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return lineDetailBean;
                    }
                });
            }
        });
    }

    public void handLineList(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // The empty list is returned when parsing fails before the assignment;
                        // otherwise the list from getJsonToList is returned as it comes.
                        List<LineBean> lineBeans = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(sharedRspParam.getParam());
                            String d = jsonObject.optString("d");
                            lineBeans = FastJsonUtils.getJsonToList(d, LineBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return lineBeans;
                    }
                });
            }
        });
    }

    public void handDepartment(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // The whole response text, not only "d", goes to the department parser.
                        return LowerDepartmentsParser.parserLowerDepartments(sharedRspParam.getParam());
                    }
                });
            }
        });
    }

    public void handDepartmentPerson(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // As in handDepartment, the parser receives the whole response text.
                        return DepartmentPersonsParser.parserDepartmentPersons(sharedRspParam.getParam());
                    }
                });
            }
        });
    }


    @Deprecated
    public void handDepartmentDriverOrEscort(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Same list mapping as handLineList but into DepartmentDriver items, and a
                        // failure is also written to the Android log under TAG.
                        List<DepartmentDriver> lineBeans = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(sharedRspParam.getParam());
                            String d = jsonObject.optString("d");
                            lineBeans = FastJsonUtils.getJsonToList(d, DepartmentDriver.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "parser err" + e);
                        }
                        return lineBeans;
                    }
                });
            }
        });
    }

    public void handFapiao(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Null unless "d" maps to a Fapiao; failures are logged under TAG as well
                        // as printed.
                        Fapiao fapiao = null;
                        try {
                            JSONObject jsonObject = new JSONObject(sharedRspParam.getParam());
                            String d = jsonObject.optString("d");
                            fapiao = FastJsonUtils.getJsonToBean(d, Fapiao.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "parser err" + e);
                        }
                        return fapiao;
                    }
                });
            }
        });
    }

    public void handleDataDic(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Layout this loop expects: "d" holds an array of objects whose "a" is a
                        // type name and whose "b" is an array of entries, each with a string "a"
                        // and an integer "b"; optString renders either a string or a nested array
                        // as text, which is then parsed again.
                        List<UnitType> unitTypes = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(sharedRspParam.getParam());
                            // Example: for d = [{"a":"T","b":[{"a":"v","b":3}]}], one UnitType
                            // named T is built holding one Unit with code 3 and value v.
                            JSONArray d = new JSONArray(jsonObject.optString("d"));
                            for (int i = 0; i < d.length(); i++) {
                                JSONObject item = d.optJSONObject(i);
                                UnitType unitType = new UnitType();
                                String a = item.optString("a");
                                unitType.setUnitName(a);
                                JSONArray b = new JSONArray(item.optString("b"));
                                for (int j = 0; j < b.length(); j++) {
                                    JSONObject item1 = b.optJSONObject(j);
                                    Unit unit = new Unit();
                                    // optInt yields 0 when "b" is missing or not numeric, so a
                                    // code of 0 can also mean the field was absent.
                                    unit.setUnitCode(item1.optInt("b"));
                                    unit.setUnitValue(item1.optString("a"));
                                    unitType.getLists().add(unit);
                                }
                                unitTypes.add(unitType);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only the first type is returned; any later entries in "d" are parsed and
                        // then dropped, and an empty result or a failure on the first entry yields
                        // null.
                        if (!ArrayUtils.isEmpty(unitTypes)) {
                            return unitTypes.get(0);
                        }
                        return null;
                    }
                });
            }
        });
    }

    public void handleUserInfo(RspParam rspParam) {
        YLog.d(TAG, "handleUserInfo: ");
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Parsing and caching happen inside the queued task, so the shared user
                        // info changes only when this runs and not when handleUserInfo returns.
                        // setEntUserInfo sets the share's entFlag even if the parsed value is
                        // null.
                        EntUserInfo entUserInfo = EntUserInfoParser.parseEntUserInfo(sharedRspParam.getParam());
                        TransportServiceShare.getInstance().setEntUserInfo(entUserInfo);
                        YLog.d(TAG, "handleUserInfo onSuccess: " + entUserInfo);
                        return entUserInfo;
                    }
                });
            }
        });
    }

    public void handleUserInfoOther(RspParam rspParam) {
        YLog.d(TAG, "handleUserInfo: ");
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Differs from handleUserInfo only in calling parseEntUserInfoOther; both
                        // write the same cache slot, so whichever runs last wins.
                        EntUserInfo entUserInfo = EntUserInfoParser.parseEntUserInfoOther(sharedRspParam.getParam());
                        TransportServiceShare.getInstance().setEntUserInfo(entUserInfo);
                        YLog.d(TAG, "handleUserInfo onSuccess: " + entUserInfo);
                        return entUserInfo;
                    }
                });
            }
        });
    }
}
