/*
 * Parses the JSON bodies of exam-module responses into entity objects. Each handler wraps its
 * parsing in an anonymous RspHandle and passes it, with the RspParam, to the inherited
 * commonHandle. Inside onSuccess, getParam() is read with org.json, single-letter keys are mapped
 * onto beans, and the bean, list or id is returned as an Object. Parse failures are caught inside
 * onSuccess and become null, a partly filled result or an empty result, depending on the handler.
 * The class is a lazily created singleton that ExamProcess dispatches to, and it exposes
 * ExamServiceShare, from which handleSuccess reads a value stored per message id.
 */
package com.elnovio.examlib.service;

import com.elnovio.baselib.utils.FastJsonUtils;
import com.elnovio.examlib.constant.ExamDefine;
import com.elnovio.examlib.entities.CeItemBean;
import com.elnovio.examlib.entities.CheckBean;
import com.elnovio.examlib.entities.CheckFailedBean;
import com.elnovio.examlib.entities.CheckProcessBean;
import com.elnovio.examlib.entities.CheckResult;
import com.elnovio.examlib.entities.FinishBean;
import com.elnovio.examlib.entities.FinishRes;
import com.elnovio.examlib.entities.MsdsBean;
import com.elnovio.examlib.entities.SafeGroupBean;
import com.elnovio.examlib.entities.TrainSubjectBean;
import com.elnovio.examlib.entities.interfaces.ExamListsBean;
import com.elnovio.examlib.entities.interfaces.ExamResult1;
import com.elnovio.examlib.entities.interfaces.QuestionBean;
import com.elnovio.examlib.entities.interfaces.QuestionOption;
import com.elnovio.examlib.iservice.IExamServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private; ExamProcess, which is in the same package, holds this instance and calls the
 * handlers.
 */
final class ExamServiceProcess extends BaseServiceProcess implements ExamDefine, IExamServiceProcess {

    private static final String TAG = "CircleServiceProcess";
    private static volatile ExamServiceProcess instance;

    private ExamServiceProcess() {

    }

    public static ExamServiceProcess getInstance() {
        if (instance == null) {
            synchronized (ExamServiceProcess.class) {
                if (instance == null) {
                    instance = new ExamServiceProcess();
                }
            }
        }
        return instance;
    }

    @Override
    public ExamServiceShare getServiceShare() {
        return ExamServiceShare.getInstance();
    }

    @Override
    protected void syncModuleData() {
        YLog.d("ExamServiceProcess syncModuleData()");
        // Locks the singleton's monitor and calls notify on it, which wakes one thread, if any,
        // that is waiting on this same instance. notify must be called while holding that monitor,
        // or it throws IllegalMonitorStateException.
        synchronized (ExamServiceProcess.getInstance()) {
            YLog.protocolLog("trans notify");
            ExamServiceProcess.getInstance().notify();
        }
    }

    @Override
    public void beforeSyncModuleData() {

    }

    @Override
    public void onStatusChanged() {
        YLog.d("CircleServiceProcess", "onStatusChanged: ");
    }

    @Override
    public void handleExamLists(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                ExamListsBean listsBean = new ExamListsBean();
                try {
                    // Missing keys read as defaults: optInt returns 0, so a body without "b"
                    // yields exam id 0.
                    JSONObject obj = new JSONObject(rspParam.getParam());
                    listsBean.setExamId(obj.optInt("b"));
                    if (obj.has("d")) {
                        // The "d" value is re-parsed from its string form, and each element
                        // supplies question id "a" and type code "b". If this parse fails, the
                        // exam id stays set but no question list is attached, and the bean is
                        // still returned.
                        JSONArray array = new JSONArray(obj.optString("d"));
                        List<QuestionBean> oBeans = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            QuestionBean questionBean = new QuestionBean();
                            questionBean.setQuestionId(array.optJSONObject(i).optInt("a"));
                            questionBean.setQuestionType(QuestionBean.QuestionType.valueOf(array.optJSONObject(i).optInt("b")));
                            oBeans.add(questionBean);
                        }
                        listsBean.setQuestionBeans(oBeans);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return listsBean;
            }
        });
    }

    @Override
    public void handleExamFailedLists(final RspParam param) {
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                ExamListsBean listsBean = new ExamListsBean();
                try {
                    JSONObject obj = new JSONObject(param.getParam());
                    if (obj.has("b")) {
                        // Here each element's question id comes from "b" rather than "a", and "d"
                        // supplies the chosen-option text stored on the bean.
                        JSONArray array = new JSONArray(obj.optString("b"));
                        List<QuestionBean> oBeans = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            QuestionBean questionBean = new QuestionBean();
                            questionBean.setQuestionId(array.optJSONObject(i).optInt("b"));
                            questionBean.setChoseOPtion(array.optJSONObject(i).optString("d"));
                            oBeans.add(questionBean);
                        }
                        listsBean.setQuestionBeans(oBeans);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return listsBean;
            }
        });
    }

    @Override
    public void handleCheckItem(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                CeItemBean ceItemBean = new CeItemBean();
                try {
                    JSONObject obj = new JSONObject(rspParam.getParam());
                    // Fields come from keys g, h, b and e. Unlike the list handlers, this one
                    // returns null on a JSONException instead of a partial bean.
                    ceItemBean.setCeId(obj.optInt("g"));
                    ceItemBean.setTitle(obj.optString("h"));
                    ceItemBean.setTitle(obj.optString("h"));
                    ceItemBean.setHasPic(obj.optInt("b"));
                    ceItemBean.setContent(obj.optString("e"));
                    return ceItemBean;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    @Override
    public void handleSuccess(RspParam rspParam) {
        // Reads the id that was stored against this message id before the request went out. It is
        // read before commonHandle runs. A missing value is passed on as null; if it is not an
        // Integer, the cast throws ClassCastException.
        Integer id = (Integer) getServiceShare().getParam(rspParam.getMsgId());
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                return id;
            }
        });
    }

    @Override
    public void handleCheckFailed(final RspParam param) {
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<CheckFailedBean> failedBeans = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(param.getParam());
                    // Whatever FastJsonUtils returns for the "d" string replaces the empty list.
                    // Any exception, not only JSONException, leaves the empty list in place, so
                    // bad input yields an empty list rather than null.
                    failedBeans = FastJsonUtils.getJsonToList(obj.optString("d"), CheckFailedBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return failedBeans;
            }
        });
    }

    @Override
    public void handleCheckProcess(final RspParam param) {
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<CheckProcessBean> beans = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(param.getParam());
                    // Same pattern as handleCheckFailed: any exception leaves the initial empty
                    // list.
                    beans = FastJsonUtils.getJsonToList(obj.optString("d"), CheckProcessBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return beans;
            }
        });
    }

    @Override
    public void handleMsds(final RspParam param) {
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<MsdsBean> msdsBeans = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(param.getParam());
                    // Same pattern again: MSDS items come from the "d" string, and an empty list
                    // is returned on any exception.
                    msdsBeans = FastJsonUtils.getJsonToList(obj.optString("d"), MsdsBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return msdsBeans;
            }
        });
    }

    @Override
    public void handleCheckList(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                CheckResult result = new CheckResult();
                List<CheckBean> oBeans = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(rspParam.getParam());
                    // The id is read from "b", but without a "d" key the method returns null even
                    // when "b" is present.
                    result.setCarCeId(obj.optInt("b"));
                    if (obj.has("d")) {
                        JSONArray array = obj.optJSONArray("d");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj1 = array.getJSONObject(i);
                            CheckBean bean = new CheckBean();
                            bean.setCeId(obj1.optInt("a"));
                            bean.setFileId(obj1.optString("e"));
                            bean.setTitle(obj1.optString("h"));
                            bean.setChecked(obj1.optInt("f"));
                            bean.setResult(obj1.optInt("g"));
                            // A result of 2 on any item clears firstUnPass; items with other
                            // results leave the flag at whatever value CheckResult starts with.
                            if (bean.getResult() == 2) {
                                result.setFirstUnPass(false);
                            }
                            oBeans.add(bean);
                        }
                        result.setList(oBeans);
                        return result;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    @Override
    public void handleSafeFinishData(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                FinishRes finishRes = new FinishRes();
                List<FinishBean> beans = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(rspParam.getParam());
                    // Without "a" the result is null. With it, each element's a, b and c fill
                    // name, finish flag and time, and size comes from the top-level "b", so a body
                    // with two items and b=5 gives 2 entries and size 5.
                    if (obj.has("a")) {
                        JSONArray array = obj.optJSONArray("a");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj1 = array.getJSONObject(i);
                            FinishBean bean = new FinishBean();
                            bean.setName(obj1.optString("a"));
                            bean.setIsFished(obj1.optInt("b"));
                            bean.setTime(obj1.optLong("c"));
                            beans.add(bean);
                        }
                        finishRes.setLists(beans);
                        finishRes.setSize(obj.optInt("b"));
                        return finishRes;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    @Override
    public void handleSafeData(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                //a:[{a:安全资料id,b:是否完成学习0：未完成 1：完成,c:对应的fileid,d:考试签发时间,e:考试名称,f:学习时间时长,g:0:pdf,1:excel,2:word,3:四个以上图片,4:1-2个图片,5:3个图片,6:视频,8:语音}]
                List<TrainSubjectBean> oBeans = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(rspParam.getParam());
                    // Returns null when "a" is absent or parsing fails, and an empty list when "a"
                    // is an empty array; "b" is stored as a string and "d" and "f" as longs.
                    if (obj.has("a")) {
                        JSONArray array = obj.optJSONArray("a");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj1 = array.getJSONObject(i);
                            TrainSubjectBean bean = new TrainSubjectBean();
                            bean.setDataId(obj1.optInt("a"));
                            bean.setFinished(obj1.optString("b"));
                            bean.setFileId(obj1.optString("c"));
                            bean.setDate(obj1.optLong("d"));
                            bean.setDataName(obj1.optString("e"));
                            bean.setLearningTime(obj1.optLong("f"));
                            bean.setFileType(obj1.optInt("g"));
                            oBeans.add(bean);
                        }
                        return oBeans;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    @Override
    public void handleSafeGroup(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                //a:[{a:种类id,b:种类名称,c:完成0.当前无资料}]
                List<SafeGroupBean> oBeans = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(rspParam.getParam());
                    // Each element's a, b and c fill id, name and count. A missing "a" or a parse
                    // error yields null; an empty array yields an empty list.
                    if (obj.has("a")) {
                        JSONArray array = obj.optJSONArray("a");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj1 = array.getJSONObject(i);
                            SafeGroupBean bean = new SafeGroupBean();
                            bean.setGroupId(obj1.optInt("a"));
                            bean.setGroupName(obj1.optString("b"));
                            bean.setGroupNoneNum(obj1.optInt("c"));
                            oBeans.add(bean);
                        }
                        return oBeans;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    @Override
    public void handleExamItem(final RspParam param) {
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                QuestionBean bean = new QuestionBean();
                try {
                    JSONObject obj = new JSONObject(param.getParam());
                    // The question id comes from "g" here, whereas handleExamLists reads it from
                    // "a". The "b" and "c" codes are converted through the bean's own valueOf
                    // methods.
                    bean.setQuestionId(obj.optInt("g"));
                    bean.setQuestionType(QuestionBean.QuestionType.valueOf(obj.optInt("b")));
                    bean.setContentType(QuestionBean.ContentType.valueOf(obj.optInt("c")));
                    bean.setQuestionContent(obj.optString("e"));
                    if (obj.has("f")) {
                        JSONArray array = new JSONArray(obj.optString("f"));
                        List<QuestionOption> options = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            QuestionOption option = new QuestionOption();
                            // Each option's "b" becomes the right-option flag and "a" its content;
                            // ExamPkg later sends the first character of that content as the
                            // answer letter.
                            option.setIsRightOption(array.optJSONObject(i).optInt("b"));
                            option.setOptionContent(array.optJSONObject(i).optString("a"));
                            options.add(option);
                        }
                        bean.setOptions(options);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
                return bean;
            }
        });
    }

    @Override
    public void handleExamResult(final RspParam rspParam) {
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                ExamResult1 result1 = new ExamResult1();
                try {
                    JSONObject obj = new JSONObject(rspParam.getParam());
                    // Keys e and f fill pass and canOut, and g and h fill the start and end times
                    // as longs. Missing keys read as 0, and a body that is not a JSON object
                    // returns null.
                    result1.setPass(obj.optInt("e"));
                    result1.setCanOut(obj.optInt("f"));
                    result1.setStartTime(obj.optLong("g"));
                    result1.setEndTime(obj.optLong("h"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
                return result1;
            }
        });
    }

    @Override
    protected String getAckThreadName() {
        return null;
    }

    @Override
    protected String getProcessThreadName() {
        return null;
    }

    @Override
    public int getServiceId() {
        // The same number 81 that ExamManager writes in hex for its module id string.
        return 81;
    }
}
