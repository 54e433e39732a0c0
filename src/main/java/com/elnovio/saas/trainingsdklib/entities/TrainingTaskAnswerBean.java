package com.elnovio.saas.trainingsdklib.entities;

/**
 * The answer sheet of a training task's quiz, as ITrainingCallback.TaskAnswerIdsCallback delivers
 * it. The quiz itself is fetched through the exam service (TrainAnswerBean), so nothing reads its
 * fields yet.
 */
public class TrainingTaskAnswerBean {
}
