/*
 * Builds random fake training data with the Faker library, so the SDK's bean types can be filled
 * without a server. Each list factory draws a count from 0 to 9 and turns any count of 5 or below
 * into 0. A call therefore returns either an empty list or six to nine beans. Ids are single
 * random digits and can repeat, and times are random birthday dates in epoch milliseconds. The
 * methods share no state and can be called in any order.
 */
package com.elnovio.saas.trainingsdklib;

import com.elnovio.saas.trainingsdklib.entities.TrainingDataBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataCompletionBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingModuleBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskBean;
import com.elnovio.saas.trainingsdklib.entities.TrainingTaskDataBean;
import com.github.javafaker.Faker;

import java.util.ArrayList;
import java.util.List;

public class Test {

    public static final boolean DEBUG = false;

    public static List<TrainingModuleBean> createTrainingModuleData(){
        // Math.random() * 10 truncates to 0..9; for example 0.73 gives 7, which is kept, while
        // 0.42 gives 4, which becomes 0. About six calls in ten return an empty list.
        int moduleCount = (int) (Math.random() * 10);
        if(moduleCount <= 5){
            moduleCount = 0;
        }
        List<TrainingModuleBean> modules = new ArrayList<>();
        for (int i = 0; i < moduleCount; i++) {
            TrainingModuleBean moduleBean = new TrainingModuleBean();
            // randomDigit returns 0..9, so module ids within one list may collide.
            moduleBean.setModuleId(Faker.instance().number().randomDigit());
            moduleBean.setModuleName(Faker.instance().funnyName().name());
            modules.add(moduleBean);
        }
        return modules;
    }

    public static List<TrainingDataBean> createTrainingDataData(){
        int dataCount = (int) (Math.random() * 10);
        if(dataCount <= 5){
            dataCount = 0;
        }
        List<TrainingDataBean> data = new ArrayList<>();
        for (int i = 0; i < dataCount; i++) {
            TrainingDataBean dataBean = new TrainingDataBean();
            dataBean.setModuleId(Faker.instance().number().randomDigit());
            dataBean.setDataId(Faker.instance().number().randomDigit());
            // Create time and learning time are drawn independently, so neither is guaranteed to
            // come before the other.
            dataBean.setCreateTime(Faker.instance().date().birthday().getTime());
            dataBean.setFileId(Faker.instance().internet().uuid());
            // Every generated item gets file type 1.
            dataBean.setFileType(1);
            dataBean.setDataTitle(Faker.instance().funnyName().name());
            dataBean.setLearningTime(Faker.instance().date().birthday().getTime());
            data.add(dataBean);
        }
        return data;
    }

    /**
     * Wraps each generated TrainingDataBean in a TrainingTaskDataBean; only the wrapped data bean
     * is set on the wrapper.
     */
    public static List<TrainingTaskDataBean> createTaskDataData(){
        int dataCount = (int) (Math.random() * 10);
        if(dataCount <= 5){
            dataCount = 0;
        }
        List<TrainingTaskDataBean> datas = new ArrayList<>();
        for (int i = 0; i < dataCount; i++) {
            TrainingTaskDataBean data = new TrainingTaskDataBean();
            TrainingDataBean dataBean = new TrainingDataBean();
            dataBean.setModuleId(Faker.instance().number().randomDigit());
            dataBean.setDataId(Faker.instance().number().randomDigit());
            dataBean.setCreateTime(Faker.instance().date().birthday().getTime());
            dataBean.setFileId(Faker.instance().internet().uuid());
            dataBean.setFileType(1);
            dataBean.setDataTitle(Faker.instance().funnyName().name());
            dataBean.setLearningTime(Faker.instance().date().birthday().getTime());
            data.setDataBean(dataBean);
            datas.add(data);
        }
        return datas;
    }


    /**
     * Task beans carry only an id, a name and a publish time.
     */
    public static List<TrainingTaskBean> createTrainingTaskData(){
        int trainingTaskCount = (int) (Math.random() * 10);
        if(trainingTaskCount <= 5){
            trainingTaskCount = 0;
        }
        List<TrainingTaskBean> tasks = new ArrayList<>();
        for (int i = 0; i < trainingTaskCount; i++) {
            TrainingTaskBean task = new TrainingTaskBean();
            TrainingDataBean data = new TrainingDataBean();
            task.setTaskId(Faker.instance().number().randomDigit());
            task.setTaskName(Faker.instance().funnyName().name());
            task.setPubTime(Faker.instance().date().birthday().getTime());
            tasks.add(task);
        }
        return tasks;
    }

    /**
     * Unlike the list factories, this always returns one populated task and has no empty case.
     */
    public static TrainingTaskBean createTrainingTaskDetail(){
        TrainingTaskBean task = new TrainingTaskBean();
        task.setTaskId(Faker.instance().number().randomDigit());
        task.setTaskName(Faker.instance().funnyName().name());
        task.setPubTime(Faker.instance().date().birthday().getTime());
        return task;
    }

    /**
     * Every generated completion entry gets status 2, paired with a random user id and name.
     */
    public static List<TrainingDataCompletionBean> createTrainingCompletionData(){
        int trainingTaskCount = (int) (Math.random() * 10);
        if(trainingTaskCount <= 5){
            trainingTaskCount = 0;
        }
        List<TrainingDataCompletionBean> tasks = new ArrayList<>();
        for (int i = 0; i < trainingTaskCount; i++) {
            TrainingDataCompletionBean task = new TrainingDataCompletionBean();
            task.setUserId(Faker.instance().number().randomDigit());
            task.setUserName(Faker.instance().funnyName().name());
            task.setStatus(2);
            tasks.add(task);
        }
        return tasks;
    }



}
