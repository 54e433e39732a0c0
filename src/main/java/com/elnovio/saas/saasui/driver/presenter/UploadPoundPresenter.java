/*
 * Runs the pound-upload screen. Pound records, location check-ins and deletions go out through
 * SaasManager, and a single pound record is read through Saas2Manager. Each outcome reaches the
 * view after its refresh state is ended. A push listener is built in initNotify and then added or
 * removed in registNotify and unRegistNotify, so pound uploads reported by the service also reach
 * the view. yasuo compresses local images with Luban on an IO thread and keeps the running task in
 * a field so recycle can cancel it.
 */
package com.elnovio.saas.saasui.driver.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.ThreadUtils;
import com.elnovio.busi.entities.bean.PoundNewInfo;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.Saas2Manager;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.saas.SaasApplication;
import com.elnovio.saas.saasui.driver.contract.UploadPoundContract;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.luban.CompressionPredicate;
import com.dravivan.luban.Luban;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadPoundPresenter extends BaseAbsPresenter<UploadPoundContract.View> implements UploadPoundContract.Presenter {

    public static final String TAG = UploadPoundPresenter.class.getSimpleName();

    /**
     * Built in initNotify and shared by registNotify and unRegistNotify, so the same instance is
     * added and later removed. It holds null until initNotify has run.
     */
    private ISaasNotifyCallback.UploadPoundNotify uploadPoundNotify;

    /**
     * Holds only the task from the most recent yasuo call, because each call replaces it. recycle
     * cancels this one task.
     */
    private ThreadUtils.SimpleTask<List<CircleFile>> task;

    public UploadPoundPresenter(UploadPoundContract.View view) {
        super(view);
    }

    @Override
    public  void reqPoundUpload(int type, int mode, List<CircleFile> filePath,double weight,String carPlateNo,String remark){
        // The arguments pass straight through. On success the view is told the upload finished,
        // and on failure it gets the error code. In both cases completeRefresh comes first, and
        // only if checkView() passes.
        SaasManager.getSaasService().reqPoundInfo(type, mode, filePath,weight,carPlateNo,remark, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errCode);
                }
            }

            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.completeRefresh();
                    view.handlePoundUpload();
                }
            }
        });
    }


    @Override
    public void reqPoundCheck(int checkPointType, int type, double latitude, double longitude, String position, int statusType,int startTime,int endTime) {
        // Sends the check point as a location report with null for one argument. The result goes
        // to the shared checkCallback, whose success path calls handleCheck.
        SaasManager.getSaasService().reqNewLocationReport(checkPointType, latitude, longitude, position, statusType, null,checkCallback);
    }

    @Override
    public void reqDeletePound(int mode, int id, int itemId) {
        SaasManager.getSaasService().reqDeletePound(mode, id, itemId, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                Log.e(TAG, "reqDeletePound succ");
                if (checkView()) {
                    view.completeRefresh();
                    view.rePoundDeteleSucc();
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
    public void getPoundId(int poundId) {
        Saas2Manager.getSaasService().getPoundInfo(poundId, new ISaas2NotifyCallback.PoundPoundInfoCallback() {
            @Override
            public void callbackSucc(PoundNewInfo poundNewInfo) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handlePoundInfo(poundNewInfo);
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
    protected void registNotify() {
        super.registNotify();
        SaasManager.getSaasService().registReportPoundNotify(uploadPoundNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        SaasManager.getSaasService().unRegistReportPoundNotify(uploadPoundNotify);
    }

    /**
     * The listener must exist before registNotify runs, since registNotify passes whatever the
     * field holds at that moment.
     */
    @Override
    protected void initNotify() {
        super.initNotify();

        uploadPoundNotify = new ISaasNotifyCallback.UploadPoundNotify() {
            @Override
            public void notifyPoundUpload() {
                if (checkView()) {
                    view.handlePoundUpload();
                }
            }
        };
    }

    @Override
    public void recycle() {
        super.recycle();
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    public void yasuo(ArrayList<CircleFile> files) {
        List<String> paths = new ArrayList<>();
        final ArrayList<CircleFile> finalCircleFiles = new ArrayList<>();
        for (CircleFile file : files) {
            if (!TextUtils.isEmpty(file.getLocalPath())) {
                paths.add(file.getLocalPath());
            } else {
                finalCircleFiles.add(file);
            }
        }
        // When there is nothing local to compress, the original list goes back at once and no task
        // is started.
        if (ArrayUtils.isEmpty(paths)) {
            view.handleYasuo(files);
            return;
        }

        task = new ThreadUtils.SimpleTask<List<CircleFile>>() {
            @Override
            public List<CircleFile> doInBackground() throws Throwable {
                List<CircleFile> circleFiles = new ArrayList<>();
                try {
                    // Luban.get() works synchronously, which is why it runs inside doInBackground.
                    // ignoreBy(80) is Luban's size threshold, in kilobytes, below which an image
                    // is not compressed. Output is written to the user directory.
                    List<File> imgfiles = Luban.with(SaasApplication.getInstance().getApplicationContext())
                            .load(paths)
                            .ignoreBy(80)
                            .setTargetDir(YFileHelper.getUserDir() + "/")
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Empty paths, and paths ending in .gif or .mp4 in any letter
                                    // case, are not compressed.
                                    return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif") && !path.toLowerCase().endsWith(".mp4");
                                }
                            })
                            .get();
                    for (File file:imgfiles){
                        CircleFile circleFile = new CircleFile();
                        circleFile.setLocalPath(file.getAbsolutePath());
                        // Each returned file becomes a new CircleFile that carries only its path
                        // and file type 1. No other field from the input entry is kept.
                        circleFile.setFileType(1);
                        circleFiles.add(circleFile);
                        Log.d("yasuo", "yasuo: "+circleFile.getLocalPath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rethrowing makes the task fail, so onFail reports the error instead of
                    // onSuccess receiving a partial list.
                    throw e;
                }
                return circleFiles;
            }

            @Override
            public void onSuccess(List<CircleFile> result) {
                finalCircleFiles.addAll(result);

                if (checkView()) {
                    view.handleYasuo(finalCircleFiles);
                }
            }

            @Override
            public void onCancel() {
                if (checkView()) {
                    view.completeRefresh();
                    // Cancellation and failure both end the refresh state and report the same
                    // code, 11000.
                    view.showError(11000);
                }
            }

            @Override
            public void onFail(Throwable t) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(11000);
                }
            }
        };
        ThreadUtils.executeByIo(task);
    }

    /**
     * Shared by every reqPoundCheck call. On error it shows the code before calling
     * completeRefresh, the reverse of the order used in the other callbacks.
     */
    private INotifyCallBack.CommonCallback checkCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            YLog.d(TAG, "uploadCallback callbackSucc  :");
            if (checkView()) {
                view.completeRefresh();
                view.handleCheck();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            YLog.d(TAG, "uploadCallback callbackErr errorCode :" + errCode);
            if (checkView()) {
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };
}
