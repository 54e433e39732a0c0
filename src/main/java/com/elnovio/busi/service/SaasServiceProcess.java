/*
 * Turns service responses into result objects: each handleX method wraps the incoming RspParam,
 * passes a Runnable to the inherited process(), and inside it calls commonHandle with an RspHandle
 * whose onSuccess parses the body. Some handlers pass the body to DriverParser,
 * DriverbillListParser or CreateAnswerParser. Others read the "d" field of the JSON body here and
 * turn it into a list or an integer. One instance is shared through getInstance, and
 * syncModuleData uses that same instance as the monitor it notifies. The remaining overrides give
 * the base class its share object, thread names and service id.
 */
package com.elnovio.busi.service;

import android.util.Log;

import com.elnovio.busi.constants.SaasDefine;
import com.elnovio.busi.entities.bean.CarCheckLog;
import com.elnovio.busi.entities.bean.EmergencyBean;
import com.elnovio.busi.entities.bean.UserExamLog;
import com.elnovio.busi.remote.parsers.CreateAnswerParser;
import com.elnovio.busi.remote.parsers.DriverParser;
import com.elnovio.busi.remote.parsers.DriverbillListParser;
import com.elnovio.busi.utils.FastJsonUtils;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SaasServiceProcess extends BaseServiceProcess implements SaasDefine {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile SaasServiceProcess instance;

    static SaasServiceProcess getInstance() {
        // The outer check skips locking once the instance exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (SaasServiceProcess.class) {
                if (instance == null) {
                    instance = new SaasServiceProcess();
                }
            }
        }
        return instance;
    }

    @Override
    public BaseServiceShare getServiceShare() {
        // Links this processor to SaasServiceShare, whose getService in turn returns SaasService's
        // instance.
        return SaasServiceShare.getInstance();
    }

    @Override
    protected void syncModuleData() {
        YLog.d("SaasServiceProcess syncModuleData");
        // notify() requires the caller to hold this object's monitor, or it throws
        // IllegalMonitorStateException. So the call sits in a block synchronized on the same
        // singleton it notifies, and it wakes one thread waiting on that instance.
        synchronized (SaasServiceProcess.getInstance()) {
            YLog.protocolLog( "trans notify");
            SaasServiceProcess.getInstance().notify();
        }
    }

    @Override
    public void onStatusChanged() {
        YLog.d("outer SaasServiceProcess onStatusChanged");
    }

    public void handleDriverbillList(RspParam rspParam) {
        // Each handler builds a new RspParam from the incoming one and keeps it in a final local,
        // so the anonymous Runnable and RspHandle below can capture it.
        final RspParam sharedRspParam = new RspParam(rspParam);
        // The work goes through the inherited process(), and whatever onSuccess returns is the
        // parsed object this handler gives to commonHandle.
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        return DriverbillListParser.parserDriverbillList(sharedRspParam.getParam());
                    }
                });
            }
        });
    }

    public void handleTimeLine(RspParam rspParam){
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Unlike the other delegating handlers, this one passes the whole RspParam
                        // rather than only its body string.
                        return DriverParser.parserTimeLine(sharedRspParam);
                    }
                });
            }
        });
    }

    public void handleCheckHistory(RspParam rspParam){
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Starts as an empty list, so a body that cannot be parsed as a JSON
                        // object returns this list rather than null.
                        List<CarCheckLog> carCheckLogs = new ArrayList<>();
                        try{
                            // optString does not throw when "d" is absent; only a body that is not
                            // a JSON object raises the JSONException caught below.
                            String jsonStr = new JSONObject(sharedRspParam.getParam()).optString("d");
                            carCheckLogs = FastJsonUtils.getJsonToList(jsonStr,CarCheckLog.class);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        return carCheckLogs;
                    }
                });
            }
        });
    }

    public void handleEmergencyList(RspParam rspParam){
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Same pattern as handleCheckHistory, with the "d" field mapped to
                        // EmergencyBean objects.
                        List<EmergencyBean> beans = new ArrayList<>();
                        try{
                            String jsonStr = new JSONObject(sharedRspParam.getParam()).optString("d");
                            beans = FastJsonUtils.getJsonToList(jsonStr,EmergencyBean.class);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        return beans;
                    }
                });
            }
        });
    }

    public void handleExamHistory(RspParam rspParam){
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Same pattern as handleCheckHistory, with the "d" field mapped to
                        // UserExamLog objects.
                        List<UserExamLog> logs = new ArrayList<>();
                        try{
                            String jsonStr = new JSONObject(sharedRspParam.getParam()).optString("d");
                            logs = FastJsonUtils.getJsonToList(jsonStr,UserExamLog.class);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        return logs;
                    }
                });
            }
        });
    }
    public  void handleDriverWaybillInfo(RspParam rspParam){
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        return DriverParser.parserDriverDetails(sharedRspParam.getParam());
                    }
                });
            }
        });
    }
    public  void handlePoundListInfo(RspParam rspParam){
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                @Override
                public Object onSuccess() {
                  return DriverParser.parsePoundList(sharedRspParam.getParam());
                    }
                });
            }
        });
    }
    public void handleCarBillList(RspParam rspParam){
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        return DriverParser.parserCarBillList(sharedRspParam.getParam());
                    }
                });
            }
        });
    }


    public void handleExamResult(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        return DriverParser.parserDriverResult(sharedRspParam.getParam());
                    }
                });
            }
        });
    }


    public void handleSucc(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Only the outcome of the response is passed on; onSuccess returns null,
                        // so no parsed object goes with it.
                        return null;
                    }
                });
            }
        });
    }

    public void handleEmergencyDetails(RspParam rspParam){
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        return DriverParser.parserEmergencyDetails(sharedRspParam.getParam());
                    }
                });
            }
        });
    }

    public void handleEmergencyOrWaybillNum(RspParam rspParam){
        final RspParam sharedRspParam=new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        try {
                           JSONObject jsonObject=new JSONObject(sharedRspParam.getParam());
                           // isNull is true both for a missing "d" key and for an explicit JSON
                           // null, and both cases fall through to return 0.
                           if(!jsonObject.isNull("d")){
                               // optInt converts numbers and numeric strings, so {"d":7} and
                               // {"d":"7"} both give 7, while a non-numeric value such as
                               // {"d":"x"} gives 0. The int is autoboxed into the Object result.
                               return jsonObject.optInt("d") ;
                           }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return 0;
                    }
                });
            }
        });
    }

    public void handleCreateAnswer(RspParam rspParam){
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        return CreateAnswerParser.parserCreateAnswer(sharedRspParam.getParam());
                    }
                });
            }
        });
    }

    public void handleSubmitExamResult(RspParam rspParam){
        final RspParam sharedRspParam = new RspParam(rspParam);
        // Logs the error code on the calling thread, before process() is called.
        Log.d(TAG, "handleSubmitExamResult: "+sharedRspParam.getErrcode());
        process(new Runnable() {
            @Override
            public void run() {
                // Uses the commonHandle overload that takes no RspHandle, so no parsed object is
                // produced for this response.
                commonHandle(sharedRspParam);
            }
        });
    }

    @Override
    public void beforeSyncModuleData() {
    }

    @Override
    protected String getAckThreadName() {
        return "SAAS_ACK1";
    }

    @Override
    protected String getProcessThreadName() {
        return "SAAS_PROCESS1";
    }

    @Override
    public int getServiceId() {
        return 58;
    }
}
