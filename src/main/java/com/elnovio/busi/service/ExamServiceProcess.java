/*
 * Converts exam module responses into result objects. Every handler builds a new RspParam from its
 * argument and hands a Runnable to process(). Inside it, the handler calls commonHandle with an
 * RspHandle whose onSuccess parses the JSON payload of that copy into beans or lists, reading
 * single-letter keys. The failed-list, train-answer-ids and train-answer-result handlers first
 * fetch a value stored under the response's message id and drop the response when it is missing;
 * handleSuccess takes its value from the service share instead. The class is a lazily created
 * singleton whose service id, 81, matches the module id ExamManager registers.
 */
package com.elnovio.busi.service;

import android.util.Log;

import com.elnovio.busi.constants.ExamDefine;
import com.elnovio.busi.entities.CeItemBean;
import com.elnovio.busi.entities.CheckFailedBean;
import com.elnovio.busi.entities.CheckProcessBean;
import com.elnovio.busi.entities.FinishBean;
import com.elnovio.busi.entities.FinishRes;
import com.elnovio.busi.entities.MsdsBean;
import com.elnovio.busi.entities.SafeGroupBean;
import com.elnovio.busi.entities.TrainAnswerBean;
import com.elnovio.busi.entities.TrainSubjectBean;
import com.elnovio.busi.entities.interfaces.ExamListsBean;
import com.elnovio.busi.entities.interfaces.ExamResult1;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.entities.interfaces.QuestionOption;
import com.elnovio.busi.iservice.IExamServiceProcess;
import com.elnovio.busi.remote.parsers.TrainAnswerIdsParser;
import com.elnovio.busi.remote.parsers.TrainAnswerResultParser;
import com.elnovio.busi.remote.parsers.VecheckProListParser;
import com.elnovio.busi.utils.FastJsonUtils;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ExamServiceProcess extends BaseServiceProcess implements ExamDefine, IExamServiceProcess {

    private static final String TAG = "ExamServiceProcess";
    private static volatile ExamServiceProcess instance;

    private ExamServiceProcess() {
    }

    /**
     * Returns the same ExamServiceShare singleton each time; handleSuccess reads its per-message
     * flag from it.
     */
    @Override
    public ExamServiceShare getServiceShare() {
        return ExamServiceShare.getInstance();
    }

    @Override
    public void beforeSyncModuleData() {
    }

    /**
     * Wakes one thread waiting on this singleton's monitor. notify is called inside a synchronized
     * block on that same object because Object.notify throws IllegalMonitorStateException when the
     * caller does not hold the monitor.
     */
    @Override
    protected void syncModuleData() {
        YLog.d("ExamServiceProcess syncModuleData()");
        synchronized (ExamServiceProcess.getInstance()) {
            YLog.protocolLog("trans notify");
            ExamServiceProcess.getInstance().notify();
        }
    }

    /**
     * Double-checked locking on the class. The volatile field makes the constructed instance
     * visible to threads that skip the lock.
     */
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
    public void onStatusChanged() {
        YLog.d("ExamServiceProcess", "onStatusChanged: ");
    }


    @Override
    public void handleExamLists(RspParam rspParam) {
        // The queued task reads a new RspParam built from the argument rather than the argument
        // itself, which ExamProcess passes straight from its sharedRspParam field.
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        ExamListsBean examListsBean = new ExamListsBean();
                        try {
                            // Key b is the exam id and d an array of questions, each with a as id
                            // and b as type code. For {"b":7,"d":[{"a":3,"b":1}]} the bean gets
                            // exam id 7 and one question with id 3 and the type for code 1.
                            // Without d the question list is never set, and on a JSONException the
                            // partly filled bean is still returned, not null.
                            JSONObject data = new JSONObject(sharedRspParam.getParam());
                            examListsBean.setExamId(data.optInt("b"));
                            if (data.has("d")) {
                                // d is read back as text and parsed again, so it must hold a JSON
                                // array. Otherwise the JSONArray constructor throws and the bean
                                // is returned holding only the exam id.
                                JSONArray json_questionList = new JSONArray(data.optString("d"));
                                List<QuestionBean> questionBeans = new ArrayList<>();
                                for (int i = 0; i < json_questionList.length(); i++) {
                                    QuestionBean temp = new QuestionBean();
                                    temp.setQuestionId(json_questionList.optJSONObject(i).optInt("a"));
                                    temp.setQuestionType(QuestionBean.QuestionType.valueOf(json_questionList.optJSONObject(i).optInt("b")));
                                    questionBeans.add(temp);
                                }
                                examListsBean.setQuestionBeans(questionBeans);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return examListsBean;
                    }
                });
            }
        });

    }


    @Override
    public void handleExamFailedLists(RspParam rspParam) {
        // The exam id is the value stored locally under this response's message id and is read
        // before queuing. With none stored, the response is dropped and commonHandle is never
        // called.
        Integer examId = (Integer)getParam(rspParam.getMsgId());
        if (examId== null) {
            return;
        }
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        ExamListsBean examListsBean = new ExamListsBean();
                        try {
                            JSONObject data = new JSONObject(sharedRspParam.getParam());
                            // Each entry under b carries the question id in b and the chosen
                            // option in d. The correct and error counts (d, e) and the start and
                            // end times (f, g) are read only when b is present. The locally stored
                            // exam id is set in every case unless the payload itself fails to
                            // parse first.
                            if (data.has("b")) {
                                JSONArray json_questionList = new JSONArray(data.optString("b"));
                                List<QuestionBean> questionBeans = new ArrayList<>();
                                for (int i = 0; i < json_questionList.length(); i++) {
                                    QuestionBean temp = new QuestionBean();
                                    JSONObject model = json_questionList.optJSONObject(i);
                                    temp.setQuestionId(model.optInt("b"));
                                    temp.setChoseOPtion(model.optString("d"));
                                    questionBeans.add(temp);
                                }
                                examListsBean.setQuestionBeans(questionBeans);
                                examListsBean.setCorrectNum(data.optInt("d"));
                                examListsBean.setErrorNum(data.optInt("e"));
                                examListsBean.setStartTime(data.optLong("f"));
                                examListsBean.setEndTime(data.optLong("g"));
                            }
                            examListsBean.setExamId(examId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return examListsBean;
                    }
                });
            }
        });

    }


    @Override
    public void handleCheckItem(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        CeItemBean ceItemBean = new CeItemBean();
                        try {
                            JSONObject data = new JSONObject(sharedRspParam.getParam());
                            // Keys g, h, b and e give the item id, title, picture flag and
                            // content. A payload that fails to parse yields null instead of a
                            // bean.
                            ceItemBean.setCeId(data.optInt("g"));
                            ceItemBean.setTitle(data.optString("h"));
                            ceItemBean.setHasPic(data.optInt("b"));
                            ceItemBean.setContent(data.optString("e"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ceItemBean = null;
                        }
                        return ceItemBean;
                    }
                });
            }
        });

    }

    @Override
    public void handleSuccess(RspParam rspParam) {
        // The flag is read from the service share under the message id at dispatch time and
        // returned unchanged, possibly null; the response payload is never parsed.
        Integer flag = (Integer) getServiceShare().getParam(rspParam.getMsgId());
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        return flag;
                    }
                });
            }
        });

    }


    @Override
    public void handleVecheckDetail(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        List<CheckFailedBean> beanList = new ArrayList<>();
                        try {
                            // The list under d is converted by FastJsonUtils. If anything throws,
                            // the empty list created first is returned, so this handler yields an
                            // empty list rather than null on failure.
                            JSONObject json = new JSONObject(sharedRspParam.getParam());
                            beanList = FastJsonUtils.getJsonToList(json.optString("d"), CheckFailedBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return beanList;
                    }
                });
            }
        });
    }

    /**
     * Follows handleVecheckDetail's pattern, turning d into CheckProcessBean items, with the same
     * empty list on any exception.
     */
    @Override
    public void handleCheckProcess(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        List<CheckProcessBean> beanList = new ArrayList<>();
                        try {
                            JSONObject json = new JSONObject(sharedRspParam.getParam());
                            beanList = FastJsonUtils.getJsonToList(json.optString("d"), CheckProcessBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return beanList;
                    }
                });
            }
        });
    }


    /**
     * Serves command ids 21, 22 and 23 alike, turning d into MsdsBean items the same way as
     * handleVecheckDetail.
     */
    @Override
    public void handleMsds(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        List<MsdsBean> beanList = new ArrayList<>();
                        try {
                            JSONObject json = new JSONObject(sharedRspParam.getParam());
                            beanList = FastJsonUtils.getJsonToList(json.optString("d"), MsdsBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return beanList;
                    }
                });
            }
        });
    }


    @Override
    public void handleCheckList(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Parsing of the whole payload is left to VecheckProListParser, and
                        // whatever it returns, including null, becomes the result.
                        return VecheckProListParser.parserVecheckProList(sharedRspParam.getParam());
                    }
                });
            }
        });
    }

    @Override
    public void handleSafeFinishData(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        FinishRes finishRes = new FinishRes();
                        List<FinishBean> finishBeans = new ArrayList<>();
                        try {
                            JSONObject json = new JSONObject(sharedRspParam.getParam());
                            // Each entry of array a gives a name (a), finished flag (b) and time
                            // (c), and top-level key b gives the size. Null is returned when a is
                            // absent or an entry is not a JSON object, because getJSONObject
                            // throws JSONException there where optJSONObject would not.
                            if (json.has("a")) {
                                JSONArray array = json.optJSONArray("a");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject model = array.getJSONObject(i);
                                    FinishBean bean = new FinishBean();
                                    bean.setName(model.optString("a"));
                                    bean.setIsFished(model.optInt("b"));
                                    bean.setTime(model.optLong("c"));
                                    finishBeans.add(bean);
                                }
                                finishRes.setLists(finishBeans);
                                finishRes.setSize(json.optInt("b"));
                                return finishRes;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
            }
        });
    }

    @Override
    public void handleSafeData(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        List<TrainSubjectBean> trainSubjectBeans = new ArrayList<>();
                        try {
                            JSONObject json = new JSONObject(sharedRspParam.getParam());
                            // Entries of a map keys a to g onto data id, finished, file id, date,
                            // name, learning time and file type. As in handleSafeFinishData, a
                            // missing a or a non-object entry gives null rather than an empty
                            // list.
                            if (json.has("a")) {
                                JSONArray array = json.optJSONArray("a");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject model = array.getJSONObject(i);
                                    TrainSubjectBean bean = new TrainSubjectBean();
                                    bean.setDataId(model.optInt("a"));
                                    bean.setFinished(model.optString("b"));
                                    bean.setFileId(model.optString("c"));
                                    bean.setDate(model.optLong("d"));
                                    bean.setDataName(model.optString("e"));
                                    bean.setLearningTime(model.optLong("f"));
                                    bean.setFileType(model.optInt("g"));
                                    trainSubjectBeans.add(bean);
                                }
                                return trainSubjectBeans;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
            }
        });


    }


    @Override
    public void handleSafeGroup(RspParam rspParam) {
        final RspParam sharedRspParam=new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        List<SafeGroupBean> beans=new ArrayList<>();
                        try {
                            JSONObject json=new JSONObject(sharedRspParam.getParam());
                            // Unlike the other list handlers, this one catches every Exception, so
                            // any failure while reading the groups (a id, b name, c for
                            // GroupNoneNum) returns null.
                            if(json.has("a")){
                                JSONArray jsonArray=json.optJSONArray("a");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject model=jsonArray.getJSONObject(i);
                                    SafeGroupBean bean=new SafeGroupBean();
                                    bean.setGroupId(model.optInt("a"));
                                    bean.setGroupName(model.optString("b"));
                                    bean.setGroupNoneNum(model.optInt("c"));
                                    beans.add(bean);
                                }
                                return beans;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
            }
        });
    }

    @Override
    public void handleExamItem(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {

                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        QuestionBean questionBean = new QuestionBean();
                        try {
                            JSONObject data = new JSONObject(sharedRspParam.getParam());
                            // Keys g, b, c and e give the id, question type, content type and
                            // text. Options under f carry their content in a and the right-answer
                            // flag in b. A JSONException anywhere discards the whole question and
                            // returns null, so no half-built question is passed on in that case.
                            questionBean.setQuestionId(data.optInt("g"));
                            questionBean.setQuestionType(QuestionBean.QuestionType.valueOf(data.optInt("b")));
                            questionBean.setContentType(QuestionBean.ContentType.valueOf(data.optInt("c")));
                            questionBean.setQuestionContent(data.optString("e"));
                            if (data.has("f")) {
                                JSONArray options = new JSONArray(data.optString("f"));
                                List<QuestionOption> optionList = new ArrayList<>();
                                for (int i = 0; i < options.length(); i++) {
                                    QuestionOption temp = new QuestionOption();
                                    temp.setIsRightOption(options.optJSONObject(i).optInt("b"));
                                    temp.setOptionContent(options.optJSONObject(i).optString("a"));
                                    optionList.add(temp);
                                }
                                questionBean.setOptions(optionList);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            questionBean = null;
                        }
                        return questionBean;
                    }
                });

            }
        });
    }

    @Override
    public void handleExamResult(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        ExamResult1 result = new ExamResult1();
                        try {
                            JSONObject data = new JSONObject(sharedRspParam.getParam());
                            // Keys e, f, g and h give the pass flag, can-out flag, start time and
                            // end time. Absent keys become 0 through optInt and optLong; only a
                            // payload that cannot be parsed as an object returns null.
                            result.setPass(data.optInt("e"));
                            result.setCanOut(data.optInt("f"));
                            result.setStartTime(data.optLong("g"));
                            result.setEndTime(data.optLong("h"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            result = null;
                        }
                        return result;
                    }
                });
            }
        });

    }


    @Override
    public void handleTrainAnswerIds(RspParam rspParam) {
        // Uses the same local-value guard as handleExamFailedLists. The stored answer id is set on
        // the parsed bean directly, so the parser's result must not be null.
        Integer answerId = (Integer)getParam(rspParam.getMsgId());
        if (answerId == null) {
            Log.e(TAG, "handleTrainAnswerResult local param error: ");
            return;
        }
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        TrainAnswerBean bean = TrainAnswerIdsParser.parseTrainAnswerIds(sharedRspParam.getParam());
                        bean.setAnswerId(answerId);
                        return bean;
                    }
                });
            }
        });
    }


    @Override
    public void handleTrainAnswerResult(RspParam rspParam) {
        // The stored answer id is passed into the parser together with the raw payload, tying the
        // result to the request that produced it.
        Integer answerId = (Integer) getParam(rspParam.getMsgId());
        if (answerId == null) {
            Log.e(TAG, "handleTrainAnswerResult local param error: ");
            return;
        }
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(sharedRspParam, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        return TrainAnswerResultParser.parseTrainAnswerResult(answerId, sharedRspParam.getParam());
                    }
                });
            }
        });
    }

    @Override
    public void handleTrainAnswerSubmit(RspParam rspParam) {
        final RspParam sharedRspParam = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                // Uses the commonHandle overload without an RspHandle, so no result object is
                // built for a submit response.
                commonHandle(sharedRspParam);
            }
        });
    }

    /**
     * The names returned here and by getProcessThreadName are given to the base class for its
     * acknowledgement and processing threads.
     */
    @Override
    protected String getAckThreadName() {
        return "EXAM_ACK";
    }

    @Override
    protected String getProcessThreadName() {
        return "EXAM_PROCESS";
    }

    /**
     * 81 is the same module id that ExamManager registers in hex as "51".
     */
    @Override
    public int getServiceId() {
        return 81;
    }
}
