/*
 * Turns responses for one service into typed result objects on a worker run through the inherited
 * process(). Most handlers wrap the incoming RspParam in a new RspParam and pass a Runnable to
 * process(). That Runnable calls commonHandle with an RspHandle whose onSuccess builds the result,
 * mostly by reading the JSON field "d" and converting it with FastJsonUtils or a parser class. The
 * class is a lazily created singleton. getServiceShare links it to Saas2ServiceShare, and
 * syncModuleData wakes a thread waiting on the singleton's monitor.
 */
package com.elnovio.busi.service;

import com.elnovio.busi.constants.Saas2Define;
import com.elnovio.busi.entities.bean.CarOutInfo;
import com.elnovio.busi.entities.bean.CarTransportCapacityDetails;
import com.elnovio.busi.entities.bean.CertificatesBean;
import com.elnovio.busi.entities.bean.CheckInfo;
import com.elnovio.busi.entities.bean.DrivingLicenseBean;
import com.elnovio.busi.entities.bean.GuaTransportCapacityDetails;
import com.elnovio.busi.entities.bean.IEnum.CarType;
import com.elnovio.busi.entities.bean.IEnum.GuaType;
import com.elnovio.busi.entities.bean.IEnum.Insurance;
import com.elnovio.busi.entities.bean.LogbookBean;
import com.elnovio.busi.entities.bean.LogbookDetailsBean;
import com.elnovio.busi.entities.bean.MessageListBeanNew;
import com.elnovio.busi.entities.bean.OrderDetailsEvaluate;
import com.elnovio.busi.entities.bean.RoadTransportCertificateBean;
import com.elnovio.busi.entities.bean.TankInspectionCertificate;
import com.elnovio.busi.entities.bean.TaskDayBean;
import com.elnovio.busi.entities.bean.TaskEventBean;
import com.elnovio.busi.entities.bean.TransportCapacityBean;
import com.elnovio.busi.entities.bean.Weather;
import com.elnovio.busi.remote.parsers.DepartmentPersonsParser;
import com.elnovio.busi.remote.parsers.DriverParser;
import com.elnovio.busi.remote.parsers.TruckListParser;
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

/**
 * @ClassName Saas2ServiceProcess
 */
public class Saas2ServiceProcess extends BaseServiceProcess implements Saas2Define {

    /**
     * Declared volatile so that, with the double-checked locking in getInstance, a thread that
     * reads a non-null value also sees the fully constructed object.
     */
    private static volatile Saas2ServiceProcess instance;

    /**
     * Lazily creates the singleton. The unsynchronized first check keeps later calls lock-free,
     * and the second check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    static Saas2ServiceProcess getInstance() {
        if (instance == null) {
            synchronized (Saas2ServiceProcess.class) {
                if (instance == null) {
                    instance = new Saas2ServiceProcess();
                }
            }
        }
        return instance;
    }

    @Override
    public BaseServiceShare getServiceShare() {
        // Ties this process to the Saas2ServiceShare singleton, whose own getService returns
        // SaasService.
        return Saas2ServiceShare.getInstance();
    }

    /**
     * Empty, so no work is done here before syncModuleData.
     */
    @Override
    public void beforeSyncModuleData() {
    }

    @Override
    protected void syncModuleData() {
        YLog.d("Saas2ServiceProcess syncModuleData");
        // Locks the singleton's monitor because notify may only be called by a thread holding it,
        // or it throws IllegalMonitorStateException. getInstance is static, so the qualified call
        // returns the same singleton that is notified below.
        synchronized (Saas2ServiceProcess.this.getInstance()) {
            YLog.protocolLog("trans notify");
            // Wakes one thread, if any, that is waiting on the singleton's monitor. If none is
            // waiting, the notification has no effect.
            getInstance().notify();
        }
    }

    @Override
    public void onStatusChanged() {
        YLog.d("outer SaasServiceProcess onStatusChanged");
    }

    @Override
    public int getServiceId() {
        return 59;
    }

    @Override
    protected String getAckThreadName() {
        return "SAAS2_ACK_THREAD";
    }

    @Override
    protected String getProcessThreadName() {
        return "SAAS2_PROCESS_THREAD";
    }

    /**
     * Parses the "d" field of the response JSON into a CheckInfo.
     */
    public void handleCheckInfo(RspParam param){
        // The Runnable works on this new RspParam built from param, not on param itself. The local
        // is effectively final, so the anonymous classes can capture it.
        RspParam sharedRspParam = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        CheckInfo info = null;
                        // Only JSONException is caught, so onSuccess returns null when the
                        // response text is not a JSON object. Other exceptions thrown during the
                        // bean conversion are not caught here.
                        try {
                            info = FastJsonUtils.getJsonToBean(new JSONObject(sharedRspParam.getParam()
                            ).optString("d"), CheckInfo.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return info;
                    }
                });
            }
        });
    }

    /**
     * For responses with no payload to parse: onSuccess returns null, leaving all the work to
     * commonHandle.
     */
    public void handleSucc(RspParam param){
        RspParam sharedRspParam = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        return null;
                    }
                });
            }
        });
    }

    /**
     * Same flow as handleCheckInfo, with "d" converted to an OrderDetailsEvaluate and null
     * returned on JSONException.
     */
    public void handleSafetyEvaluation(RspParam param){
        RspParam sharedRspParam = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        OrderDetailsEvaluate info = null;
                        try {
                            info = FastJsonUtils.getJsonToBean(new JSONObject(sharedRspParam.getParam()
                            ).optString("d"), OrderDetailsEvaluate.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return info;
                    }
                });
            }
        });
    }

    /**
     * Hands the whole response string, not just "d", to DriverParser.parsePound.
     */
    public void handlePoundInfo(RspParam param){
        RspParam sharedRspParam = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        return DriverParser.parsePound(sharedRspParam.getParam());
                    }
                });
            }
        });
    }

    /**
     * Builds one TransportCapacityBean per element of the "d" array by hand, reading the keys a,
     * ad, ae, d and e of each element.
     */
    public void handTransportCapacity(RspParam param){
        RspParam sharedRspParam = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        List<TransportCapacityBean> beans = new ArrayList<>();
                        try {
                            // optJSONArray returns null when "d" is missing or is not an array.
                            // The array.length() call then throws, the catch swallows the
                            // exception, and an empty list is returned.
                            JSONArray array = new JSONObject(sharedRspParam.getParam()).optJSONArray("d");
                            JSONObject jsonObject;
                            TransportCapacityBean bean;
                            // If element i is not a JSON object, optJSONObject returns null and
                            // the loop stops there, keeping the beans already added. For three
                            // elements where the second is a number, the result holds one bean.
                            for (int i = 0; i<array.length(); i++){
                                bean = new TransportCapacityBean();
                                jsonObject = array.optJSONObject(i);
                                bean.setName(jsonObject.optString("a"));
                                bean.setCarNum(jsonObject.optString("ad"));
                                bean.setGuaNum(jsonObject.optString("ae"));
                                // optInt yields 0 for a missing or non-numeric id, and optString
                                // yields an empty string for a missing name or number.
                                bean.setCarId(jsonObject.optInt("d"));
                                bean.setGuaId(jsonObject.optInt("e"));
                                beans.add(bean);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return beans;
                    }
                });
            }
        });
    }

    /**
     * Fills a CarTransportCapacityDetails from the object in "d". Key a is the plate number, b the
     * car type code, c the driving licence, d the road transport certificate and f the insurance
     * list.
     */
    public void handVehicleQualification(RspParam param){
        RspParam sharedRspParam = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        CarTransportCapacityDetails details = new CarTransportCapacityDetails();
                        // The setters run in order inside one try, so a failure partway keeps the
                        // earlier fields and leaves the later ones unset. If "d" is not an object,
                        // the result is an empty details bean.
                        try {
                            JSONObject jsonObject =  new JSONObject(sharedRspParam.getParam()).optJSONObject("d");
                            details.setCarNum(jsonObject.optString("a"));
                            details.setCarType(CarType.valueOf(jsonObject.optInt("b")));
                            details.setBean(FastJsonUtils.getJsonToBean(jsonObject.optString("c"), DrivingLicenseBean.class));
                            details.setInsurances(FastJsonUtils.getJsonToList(jsonObject.optString("f"), Insurance.class));
                            details.setCertificateBean(FastJsonUtils.getJsonToBean(jsonObject.optString("d"), RoadTransportCertificateBean.class));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return details;
                    }
                });
            }
        });
    }


    /**
     * Like handVehicleQualification, but fills a GuaTransportCapacityDetails, uses GuaType for key
     * b and adds the tank inspection certificate from key e.
     */
    public void handGuaQualification(RspParam param){
        RspParam sharedRspParam = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        GuaTransportCapacityDetails details = new GuaTransportCapacityDetails();
                        try {
                            JSONObject jsonObject =  new JSONObject(sharedRspParam.getParam()).optJSONObject("d");
                            details.setCarNum(jsonObject.optString("a"));
                            details.setGuaType(GuaType.valueOf(jsonObject.optInt("b")));
                            details.setBean(FastJsonUtils.getJsonToBean(jsonObject.optString("c"), DrivingLicenseBean.class));
                            TankInspectionCertificate certificate =  new TankInspectionCertificate();
                            details.setTankInspectionCertificate( FastJsonUtils.getJsonToBean(jsonObject.optString("e"), TankInspectionCertificate.class));
                            details.setInsurances(FastJsonUtils.getJsonToList(jsonObject.optString("f"), Insurance.class));
                            details.setCertificateBean(FastJsonUtils.getJsonToBean(jsonObject.optString("d"), RoadTransportCertificateBean.class));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return details;
                    }
                });
            }
        });
    }

    /**
     * Converts "d" to a Weather. Any exception, not just JSONException, is caught and yields null.
     */
    public void handleWeather(RspParam param){
        RspParam sharedRspParam = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        Weather info = null;
                        try {
                            info = FastJsonUtils.getJsonToBean(new JSONObject(sharedRspParam.getParam()
                            ).optString("d"), Weather.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return info;
                    }
                });
            }
        });
    }

    /**
     * Converts "d" to a TaskDayBean, returning null on any exception.
     */
    public void handleDayTask(RspParam param){
        RspParam sharedRspParam = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        TaskDayBean info = null;
                        try {
                            info = FastJsonUtils.getJsonToBean(new JSONObject(sharedRspParam.getParam()
                            ).optString("d"), TaskDayBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return info;
                    }
                });
            }
        });
    }

    /**
     * Converts "d" to a list of TaskEventBean.
     */
    public void handleDayTaskEvent(RspParam param){
        RspParam sharedRspParam = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Starts as an empty list so that a parse failure returns an empty list
                        // rather than null. On success, the list from getJsonToList replaces it.
                        List<TaskEventBean> beans = new ArrayList<>();
                        try {
                            beans = FastJsonUtils.getJsonToList(new JSONObject(sharedRspParam.getParam()
                            ).optString("d"), TaskEventBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return beans;
                    }
                });
            }
        });
    }

    /**
     * Passes the full response string to TruckListParser.parserTruckList.
     */
    public void handleTruckList(RspParam param) {
        RspParam sharedRspParam = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        return  TruckListParser.parserTruckList(sharedRspParam.getParam());
                    }
                });
            }
        });
    }

    /**
     * Converts "d" to a LogbookBean, returning null on any exception.
     */
    public void handleLogbook(RspParam param) {
        RspParam sharedRspParam = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        LogbookBean logbookBean = null;
                        try {
                            logbookBean = FastJsonUtils.getJsonToBean(new JSONObject(sharedRspParam.getParam()
                            ).optString("d"), LogbookBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return logbookBean;
                    }
                });
            }
        });
    }

    /**
     * Converts "d" to a list of LogbookDetailsBean, returning an empty list on any exception.
     */
    public void handleLogbookDetails(RspParam param) {
        RspParam sharedRspParam = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        List<LogbookDetailsBean> list = new ArrayList<>();
                        try {
                            list = FastJsonUtils.getJsonToList(new JSONObject(sharedRspParam.getParam()
                            ).optString("d"), LogbookDetailsBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return list;
                    }
                });
            }
        });
    }

    /**
     * Converts "d" to a list of MessageListBeanNew, returning an empty list on any exception.
     */
    public void handleMsg(RspParam param) {
        RspParam sharedRspParam = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        List<MessageListBeanNew> list = new ArrayList<>();
                        try {
                            list = FastJsonUtils.getJsonToList(new JSONObject(sharedRspParam.getParam()
                            ).optString("d"), MessageListBeanNew.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return list;
                    }
                });
            }
        });
    }

    public void handleCarOutInfo(RspParam param) {
        RspParam sharedRspParam = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        List<CarOutInfo> list = new ArrayList<>();
                        try {
                            // Unlike the optString handlers, this one needs "d" to be a JSON
                            // array. If "d" is missing or of another type, optJSONArray returns
                            // null, toString throws, and the empty list is returned.
                            list = FastJsonUtils.getJsonToList(new JSONObject(sharedRspParam.getParam()
                            ).optJSONArray("d").toString(), CarOutInfo.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return list;
                    }
                });
            }
        });
    }

    /**
     * Passes the caller's RspParam itself to commonHandle and reads from it, instead of wrapping
     * it in new RspParam(param) as the other handlers do.
     */
    public void handleQualification(RspParam param) {
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Starts as an empty CertificatesBean. When the response is not a JSON
                        // object, the JSONException is swallowed and this empty bean, not null, is
                        // returned.
                        CertificatesBean info = new CertificatesBean();
                        try {
                            info = FastJsonUtils.getJsonToBean(new JSONObject(param.getParam()
                            ).optString("d"), CertificatesBean.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return info;
                    }
                });
            }
        });
    }

    /**
     * Passes the full response string to DepartmentPersonsParser.parserDepartmentPersons.
     */
    public void handDepartmentPerson2(RspParam param) {
        RspParam sharedRspParam = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        return  DepartmentPersonsParser.parserDepartmentPersons(sharedRspParam.getParam());
                    }
                });
            }
        });
    }

}
