/*
 * Declares the task screen's presenter requests and the view callbacks that answer them. These
 * cover today's tasks, the events for a given day, weather lookup and conversion, and a message
 * list with read, delete and read-all actions. They also cover an article list.
 */
package com.elnovio.saas.task;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.TaskDayBean;
import com.elnovio.busi.entities.bean.TaskEventBean;
import com.elnovio.busi.entities.bean.Weather;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.dravivan.thirdpartylib.entities.local.MessageBeanNew;

import java.util.List;

public interface TaskContract {
    interface Presenter extends BasePresenter {
        void getTaskToday();

        void getTaskEvent(int day);

        void transformWeather(Weather weather);

        void getWeather(String city);

        void getMsg();

        /**
         * handleReadOne and handleDeleteOne take the same position, so the view can update the row
         * the action came from.
         */
        void readOne(MessageBeanNew bean, int position);

        void deleteOne(MessageBeanNew bean, int position);

        void allRead();//一键已读

        void readEvent(int taskId, String d, String regId);

        void reqSaasArticleList();
    }

    interface View extends BaseView<TaskContract.Presenter> {
        void handleTask(TaskDayBean task);

        void handleTaskEvent(List<TaskEventBean> task);

        void handleRefresh();

        void handleWeather(Weather result);

        void handleWeatherId(int weatherId);

        void handleMsg(List<MessageBeanNew> msgs);

        void handleReadOne(int position);

        void handleDeleteOne(int position);

        void handleReadAll();

        void handleArticleList(List<ArticleDetail> articleDetailList);
    }
}
