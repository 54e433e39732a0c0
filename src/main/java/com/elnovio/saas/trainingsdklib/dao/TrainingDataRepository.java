/*
 * Lazily creates one shared repository instance on first request, with a class-level lock and a
 * second null check inside it so concurrent first callers build only one.
 */
package com.elnovio.saas.trainingsdklib.dao;

public class TrainingDataRepository {
    private static TrainingDataRepository instance;
    private TrainingDataRepository() {

    }
    public static TrainingDataRepository getInstance() {
        if(instance == null) {
            synchronized (TrainingDataRepository.class) {
                if (instance == null) {
                    instance = new TrainingDataRepository();
                }
            }
        }
        return instance;
    }
}
