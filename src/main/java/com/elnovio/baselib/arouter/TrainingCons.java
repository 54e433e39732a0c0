/*
 * Launches the training screens through ARouter using the explicit GROUP_TRAINING group. Two
 * routes take no extras, and two pass an int id plus a name.
 */
package com.elnovio.baselib.arouter;

import com.alibaba.android.arouter.launcher.ARouter;

public class TrainingCons {
    /**
     * This value matches the first segment of the four activity paths, but not of
     * SERVICE_TRAINING.
     */
    public static final String GROUP_TRAINING = "training";
    public static final String SERVICE_TRAINING = "/yyservice/training";

    public static final String TrainingActivity = "/training/main";
    public static final String TrainingTaskActivity = "/training/tasklist";
    public static final String TrainingSubjectsActivity = "/training/subjectlist";
    public static final String TaskDetailActivity = "/training/taskdetail";

    public static void startTrainingActivity() {
        ARouter.getInstance().build(TrainingActivity, GROUP_TRAINING).navigation();
    }

    public static void startTrainingTaskActivity() {
        ARouter.getInstance().build(TrainingTaskActivity, GROUP_TRAINING).navigation();
    }

    /**
     * Uses the literal keys moduleId and moduleName rather than ParamsConstant, so the target must
     * read exactly these strings. moduleId goes in as an int extra.
     */
    public static void startTrainingSubjectsActivity(int moduleId, String moduleName) {
        ARouter.getInstance().build(TrainingSubjectsActivity, GROUP_TRAINING).withInt("moduleId", moduleId).withString("moduleName", moduleName).navigation();
    }

    /**
     * Follows the same pattern with the keys taskId (an int) and taskName (a String).
     */
    public static void startTaskDetailActivity(int taskId, String taskName) {
        ARouter.getInstance().build(TaskDetailActivity, GROUP_TRAINING).withInt("taskId", taskId).withString("taskName", taskName).navigation();
    }
}
