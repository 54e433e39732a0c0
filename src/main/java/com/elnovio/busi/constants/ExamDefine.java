/*
 * Command numbers for the exam, safety-check and training features, added on top of SdkDefine. The
 * byte commands are combined with FUNC_ID_BASE to form the int notification ids.
 */
package com.elnovio.busi.constants;

import com.dravivan.sdklib.yueyunsdk.common.constant.SdkDefine;

public interface ExamDefine extends SdkDefine {
    /**
     * 1358954496 is 81 << 24, so NOTIFY_EXAM_SUBMIT is 1358954496 + 3 = 1358954499, with the
     * command in the low byte.
     */
    int FUNC_ID_BASE = 1358954496;
    byte EXAM_GET_EXAM_QUESTION = 1;
    byte EXAM_GET_EXAM_QUES_ITEM = 2;
    byte EXAM_QUESTION_HAND_PAPER = 3;
    byte EXAM_CHECK_LIST = 4;
    byte EXAM_CHECK_ITEM = 5;
    byte CHECK_SUBMIT = 6;
    byte SAFE_DATA = 7;
    byte SAFE_GROUP = 8;
    byte SAFE_DATA_FINISHED = 9;
    byte FAILED_EXAM_LIST = 18;
    byte EXAM_CHECK_ITEM_HISTORY = 19;
    byte CHECK_PROCESS = 20;
    byte MSDS_KNOWLEDGE = 21;
    byte SAFE_KNOWLEDGE_CARD = 22;
    byte EMERGENCY_SUM = 23;
    byte REPEAT_EXAM = 24;
    byte ABNORMAL_CHECK = 25;
    /**
     * SAFE_FINISHED_COMP and NANLIAN_CHECK_LIST both equal 16, and the NANLIAN_* values 2, 3, 5, 6
     * and 7 repeat EXAM_* values, so a raw number alone cannot tell these commands apart.
     */
    byte SAFE_FINISHED_COMP = 16;
    byte NANLIAN_CHECK_LIST = 16;
    byte NANLIAN_GET_ID_ANSWER_DAY = 2;
    byte NANLIAN_QUESTION_LIST = 3;
    byte NANLIAN_QUESTION_HAND_CHECK = 5;
    byte NANLIAN_EXAM_LIST = 6;
    byte NANLIAN_EXAM_DETAIL = 7;
    byte MID_EXAM = 81;
    byte NANLIAN_CHECKING_ANSWER_DAY = 49;
    byte CMD_TRAINING_ANSWER_SUBMIT=33;//安全培训 答试卷

    int NOTIFY_EXAM_SUBMIT = FUNC_ID_BASE + EXAM_QUESTION_HAND_PAPER;
    int NOTIFY_CHECK_SUBMIT = FUNC_ID_BASE + CHECK_SUBMIT;
    int NOTIFY_SAFE_DATA_FINISHED = FUNC_ID_BASE + SAFE_DATA_FINISHED;
    int NOTIFY_TRAINING_ANSWER_SUBMIT = FUNC_ID_BASE + CMD_TRAINING_ANSWER_SUBMIT;

    byte ALL_EXAM_LIST = 32;         //所有答题
    byte CMD_TRAINING_ANSWER_IDS = 34;      //安全培训 当天有哪些试卷要做
    byte CMD_TRAINING_ANSWER_RESULT = 35;      //安全培训 一张试卷可否继续答题

}
