/*
 * Presenter for a task and message screen that loads today's tasks, task events, weather and
 * articles from service singletons through asynchronous callbacks, and reads or changes locally
 * stored messages through LitePal. Each remote callback checks checkView() before touching the
 * view and calls completeRefresh so the view can end its refresh state. Articles load in two
 * stages: a base list first, then details delivered to the shared articleListCallback. Message
 * queries and the bulk read run on the IO thread as ThreadUtils tasks kept in fields, so recycle
 * can cancel them.
 */
package com.elnovio.saas.task;

import android.content.ContentValues;
import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.utils.ThreadUtils;
import com.elnovio.busi.entities.bean.TaskDayBean;
import com.elnovio.busi.entities.bean.TaskEventBean;
import com.elnovio.busi.entities.bean.Weather;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.busi.service.Saas2Service;
import com.elnovio.contentmngsdklib.constant.IArticleCallbackNotify;
import com.elnovio.contentmngsdklib.iservice.ArticleManager;
import com.elnovio.contentsdklib.constant.IContentCallbackNotify;
import com.elnovio.contentsdklib.entity.ArticleBase;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.iservice.ContentManager;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.thirdpartylib.entities.local.MessageBeanNew;
import com.dravivan.thirdpartylib.service.ThirdPartyService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.litepal.LitePal;

public class TaskPresenter extends BaseAbsPresenter<TaskContract.View> implements TaskContract.Presenter {
    public static final String TAG = "TaskPresenter";
    /**
     * Holds the latest message query so recycle can cancel it; each getMsg call replaces it, so
     * only the most recent query is ever cancelled.
     */
    private ThreadUtils.SimpleTask<List<MessageBeanNew>> task;
    /**
     * Holds the latest bulk-read task for cancellation in recycle, replaced on each allRead call.
     */
    private ThreadUtils.SimpleTask<Boolean> allReadTask;

    public TaskPresenter(TaskContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
    }

    @Override
    protected void registNotify() {
        super.registNotify();
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
    }

    @Override
    public void getTaskToday() {
        Log.d(TAG, "getTaskToday: ");
        long now = System.currentTimeMillis();
        long timeZoneSize = TimeZone.getDefault().getRawOffset();
        // Local midnight in epoch milliseconds, from the raw offset, which leaves out daylight
        // saving. With an offset of 8 hours and a UTC time of 02:00, now + offset is 10:00 into
        // its day, so subtracting 10 hours gives local midnight (16:00 UTC the day before).
        long startTime = now - (now + timeZoneSize) % (24 * 3600 * 1000);
        // Both outcomes call completeRefresh before delivering the data or the error code, so the
        // refresh state ends either way.
        Saas2Service.getInstance().getTaskToday(startTime, new ISaas2NotifyCallback.TaskDayCallBack() {
            @Override
            public void callbackSucc(TaskDayBean data) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleTask(data);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errCode);
                }
            }
        });
    }

    @Override
    public void getTaskEvent(int page) {
        // The page number goes to the service unchecked; the view gets each page's list as it
        // arrives and must decide whether to append or replace it.
        Saas2Service.getInstance().getTaskEventList(page, new ISaas2NotifyCallback.TaskEventCallBack() {
            @Override
            public void callbackSucc(List<TaskEventBean> data) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleTaskEvent(data);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errCode);
                }
            }
        });
    }

    @Override
    public void getWeather(String geo) {
        // The geo string goes to the service as it is; the view gets the raw Weather and can pass
        // it to transformWeather to pick an icon.
        Saas2Service.getInstance().getWeather(geo, new ISaas2NotifyCallback.WeatherCallBack() {
            @Override
            public void callbackSucc(Weather data) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleWeather(data);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errCode);
                }
            }
        });
    }

    @Override
    public void readEvent(int event, String id, String key) {
        // Both callbacks are empty, so a failed read report is neither retried nor shown to the
        // user.
        Saas2Service.getInstance().readTaskEvent(event, id, key,
                new INotifyCallBack.CommonCallback() {
                    @Override
                    public void callbackSucc() {

                    }

                    @Override
                    public void callbackErr(int errCode) {

                    }
                });
    }


    @Override
    public void reqSaasArticleList() {
        // Only page 1 is ever requested here.
        ArticleManager.getService().reqSaasArticleList(1, new IArticleCallbackNotify.ArticleListCallback() {
            @Override
            public void callbackSucc(List<ArticleBase> list) {
                // A null or empty base list reaches the view as null, not as an empty list, and
                // skips the detail request.
                if (list == null || list.size() == 0) {
                    if (checkView()) {
                        view.handleArticleList(null);
                        view.completeRefresh();
                    }
                } else {
                    // For a non-empty list the view is not refreshed yet; completeRefresh waits
                    // for articleListCallback.
                    reqArticleListData(list);
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                if (checkView()) {
                    view.showError(errorCode);
                    view.completeRefresh();
                }
            }
        });
    }

    /**
     * Public, so a list from another source can also be sent for details; the results always reach
     * the shared articleListCallback.
     */
    public void reqArticleListData(List<ArticleBase> list) {
        Log.d(TAG, "reqArticleListData: " + list);
        ContentManager.getService().reqArticleList(list, articleListCallback);
    }

    /**
     * Shared by every detail request, so concurrent requests all report to the same view methods
     * in whatever order they finish.
     */
    private IContentCallbackNotify.ArticleListCallback articleListCallback = new IContentCallbackNotify
            .ArticleListCallback() {
        @Override
        public void callbackSucc(List<ArticleDetail> list) {
            Log.d(TAG, "articleListCallback callbackSucc: " + list);
            if (checkView()) {
                view.handleArticleList(list);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            Log.d(TAG, "articleListCallback callbackErr: " + errorCode);
            if (checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    /**
     * 获取消息列表
     */
    @Override
    public void getMsg() {
        task = new ThreadUtils.SimpleTask<List<MessageBeanNew>>() {
            @Override
            public List<MessageBeanNew> doInBackground() throws Throwable {
                // Runs off the main thread; the query keeps only rows of the signed-in user,
                // newest id first, and the true argument asks LitePal to load associated records
                // eagerly.
                YueyunClient client = YueyunClient.getInstance();
                List<MessageBeanNew> all =
                        LitePal.order("id desc").where("userId = ?", client.getSelfId()).find(MessageBeanNew.class, true);

                return all;
            }

            @Override
            public void onSuccess(List<MessageBeanNew> result) {
                // onSuccess is only shown for the success path; the view gets the full list, which
                // may be empty.
                if (checkView()) {
                    view.handleMsg(result);
                    view.completeRefresh();
                }
            }

        };
        ThreadUtils.executeByIo(task);
    }

    /**
     * 一键阅读
     */
    @Override
    public void allRead() {
        allReadTask = new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // Runs on the IO thread, so the database write stays off the UI thread.
                ContentValues values = new ContentValues();
                values.put("isReaded", true);
                // Marks only MessageBeanNew rows of the signed-in user as read, in one update on the
                // IO thread.
                LitePal.updateAll(MessageBeanNew.class, values, "userId = ?",
                        YueyunClient.getInstance().getSelfId());
                // Always returns true once the update call returns; the value is not checked in
                // onSuccess.
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                // The view update and the UI notification both happen only while the view is still
                // attached.
                if (checkView()) {
                    view.handleReadAll();
                    view.completeRefresh();
                    // 通知界面刷新消息状态
                    ThirdPartyService.getInstance().notifyUI(1073741888);
                }
            }
        };
        ThreadUtils.executeByIo(allReadTask);
    }

    /**
     * 点击消息已阅读
     *
     * @param mbn
     * @param position
     */
    @Override
    public void readOne(MessageBeanNew mbn, int position) {
        // Runs on the caller's thread: save() writes the row at once, and the notification goes
        // out even if the view has gone.
        mbn.setIsReaded(1);
        mbn.save();
        ThirdPartyService.getInstance().notifyUI(1073741888);
        if (checkView()) {
            view.handleReadOne(position);
        }
    }

    /**
     * 删除一条消息
     *
     * @param mbn
     * @param position
     */
    @Override
    public void deleteOne(MessageBeanNew mbn, int position) {
        // Matches by saveTime alone, so every stored message with the same saveTime is deleted,
        // whatever its user.
        LitePal.deleteAll(MessageBeanNew.class, "saveTime = ?", mbn.getSaveTime() + "");
        if (checkView()) {
            view.handleDeleteOne(position);
        }
    }

    @Override
    public void recycle() {
        // The null checks are needed because each task exists only after getMsg or allRead has run
        // once.
        super.recycle();
        if (null != task) {
            task.cancel();
        }
        if (null != allReadTask) {
            allReadTask.cancel();
        }
    }

    @Override
    public void transformWeather(Weather weather) {
        //获取白天状态
        String code;
        // The code is taken from the night or day field of the Weather, depending on the device's
        // current hour.
        if (isNight()) {
            code = weather.getCodeNight();
        } else {
            code = weather.getCodeDay();
        }
        // Starts as the fallback icon, which stays for "99" and any code not listed below.
        int weatherId = R.drawable.icon_other;
        // A null code would throw NullPointerException, since a switch on a String calls its
        // hashCode.
        switch (code) {
            // 0-3 晴天
            case "0":
            case "1":
            case "2":
            case "3":
                weatherId = R.drawable.icon_sunny;
                break;
            // 4-8 多云系列
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
                weatherId = R.drawable.icon_cloudy;
                break;
            // 阴天
            case "9":
                weatherId = R.drawable.icon_overcast;
                break;
            // 10 - 15 雨
            case "10":
            case "11":
            case "12":
            case "13":
            case "14":
            case "15":
                weatherId = R.drawable.icon_rain;
                break;
            // 16 - 18 暴雨系列
            case "16":
            case "17":
            case "18":
                weatherId = R.drawable.icon_rainstorm;
                break;
            // 19 - 25 雪系列
            case "19":
            case "20":
            case "21":
            case "22":
            case "23":
            case "24":
            case "25":
                weatherId = R.drawable.icon_snow;
                break;
            // 26 - 29 扬沙系列
            case "26":
            case "27":
            case "28":
            case "29":
                weatherId = R.drawable.icon_yangsha;
                break;
            // 30 雾
            case "30":
                weatherId = R.drawable.icon_fog;
                break;
            // 31 霾
            case "31":
                weatherId = R.drawable.icon_haze;
                break;
            // 32 - 36 风系列
            case "32":
            case "33":
            case "34":
            case "35":
            case "36":
                weatherId = R.drawable.icon_wind;
                break;
            // 37 冷
            case "37":
                weatherId = R.drawable.icon_cold;
                break;
            // 38 热
            case "38":
                weatherId = R.drawable.icon_hot;
                break;
            // 99 未知
            case "99":
                break;
            default:
                break;
        }
        // Calls the view without checkView, so the caller must make sure the view is still
        // attached.
        view.handleWeatherId(weatherId);
    }

    /**
     * Reads the hour from the default time zone as 0–23. Night is 18:00 to 05:59, so hour 5 and
     * hour 18 count as night, while hour 6 and hour 17 count as day.
     */
    public boolean isNight() {
        String pattern = "HH";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String time = format.format(new Date());
        // "HH" always gives two digits, so parsing "07" yields 7.
        int hour = Integer.parseInt(time);
        return hour >= 0 && hour < 6 || hour >= 18 && hour < 24;
    }
}
