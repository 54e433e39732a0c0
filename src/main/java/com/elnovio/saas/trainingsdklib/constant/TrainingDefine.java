/*
 * Command numbers and notify ids for the training module. A notify id places the module number in
 * the top byte (16777216 is 2^24) and adds a command number, or a custom id shifted by 256.
 */
package com.elnovio.saas.trainingsdklib.constant;

public interface TrainingDefine {


    int CMD_TRAINING_FOLDERS = 1;
    int CMD_TRAINING_DATA = 2;
    int CMD_TRAINING_MY_TASKS = 5;
    int CMD_TRAINING_REPORT = 6;

    int CMD_TRAINING_TASK_END = 7;
    int CMD_TRAINING_DATA_COMPLETION = 8;

    int CMD_TRAINING_TASK_DATAS = 9;
    int CMD_TRAINING_TASK_DATA_END = 10;

    int CMD_TRAINING_TASK_ANSWER_IDS = 11;
    int CMD_TRAINING_TASK_DETAIL = 11;

    int CUSTOM_CID_NEW_TASK_PUSH = 12;


    int MID_MOVE_LEFT = 16777216;
    int CUSTOM_CID_MOVE_LEFT = 256;

    int MOD_TRAINING = 71;
    /**
     * 71 * 16777216 = 1191182336, which fits in an int.
     */
    int FUNC_ID_BASE = MOD_TRAINING * MID_MOVE_LEFT;




    /**
     * 1191182336 + 7 = 1191182343.
     */
    int NOTIFY_ID_TASK_END = FUNC_ID_BASE + CMD_TRAINING_TASK_END;

    int NOTIFY_ID_TASK_DATA_END = FUNC_ID_BASE + CMD_TRAINING_TASK_DATA_END;

    /**
     * The push id is shifted left by 8 bits: 12 * 256 = 3072, giving 1191185408.
     */
    int NOTIFY_ID_NEW_TASK_PUSH = FUNC_ID_BASE + CUSTOM_CID_NEW_TASK_PUSH * CUSTOM_CID_MOVE_LEFT;
}
