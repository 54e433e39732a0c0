/*
 * Handles pound signing: reqPoundCheck reports a location with photos through SaasManager,
 * getCheckInfo reads a check report through Saas2Manager, and yasuo compresses photos that have a
 * local path on an IO thread before handing them to the view. Replies reach the view only when
 * checkView() returns true. The latest compression task is kept so recycle can cancel it.
 */
package com.elnovio.saas.saasui.driver.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.ThreadUtils;
import com.elnovio.busi.entities.bean.CheckInfo;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.busi.iservice.Saas2Manager;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.saas.SaasApplication;
import com.elnovio.saas.saasui.driver.contract.SignPoundContract;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.luban.CompressionPredicate;
import com.dravivan.luban.Luban;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SignPoundPresenter extends BaseAbsPresenter<SignPoundContract.View>
        implements SignPoundContract.Presenter {

    public static final String TAG = SignPoundPresenter.class.getSimpleName();

    /**
     * Set by each yasuo call that reaches background compression, and a later call replaces the
     * earlier reference.
     */
    private ThreadUtils.SimpleTask<List<CircleFile>> task;

    /**
     * Shared by every reqPoundCheck call and logs each outcome. On error it shows the code before
     * ending the refresh, the reverse of the success order.
     */
    private INotifyCallBack.CommonCallback checkCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            YLog.d(TAG, "uploadCallback callbackSucc  :" );
            if (checkView()) {
                view.completeRefresh();
                view.handleCheck();
            }

        }

        @Override
        public void callbackErr(int errorCode) {
            YLog.d(TAG, "uploadCallback callbackErr errorCode :" +errorCode );

            if (checkView()){
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    public SignPoundPresenter(SignPoundContract.View view) {
        super(view);
    }

    @Override
    public void reqPoundCheck(int wayBillId, double longitude, double latitude, String address, int checkType,
                            List<CircleFile> photos) {
        // The location, checkType and photos go to reqNewLocationReport as given, and the reply is
        // routed to checkCallback.
        SaasManager.getSaasService().reqNewLocationReport(wayBillId, longitude, latitude, address, checkType, photos, checkCallback);
    }


    @Override
    public void getCheckInfo(int reportId) {
        // Fetches a check by reportId and passes the single CheckInfo to the view after ending the
        // refresh.
        Saas2Manager.getSaasService().getCheckInfo(reportId, new ISaas2NotifyCallback.PoundCheckInfoCallback() {
            @Override
            public void callbackSucc(CheckInfo checkInfo) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleCheckInfo(checkInfo);
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errorCode);
                }
            }
        });
    }



    @Override
    public void recycle() {
        // Cancels only the most recent compression task, after the base class cleanup.
        super.recycle();
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    public void yasuo(ArrayList<CircleFile> mFileList) {
        // Files without a local path skip compression and come first in the result, with
        // compressed copies appended after them. For X(no path), Y(local), the view gets [X, Y'],
        // where Y' is a new CircleFile.
        List<String> paths = new ArrayList<>();
        final ArrayList<CircleFile> finalCircleFiles = new ArrayList<>();
        for (CircleFile circleFile : mFileList) {
            if (!TextUtils.isEmpty(circleFile.getLocalPath())) {
                paths.add(circleFile.getLocalPath());
            } else {
                finalCircleFiles.add(circleFile);
            }
        }
        // With no local paths there is nothing to compress, so the input list itself is passed on
        // and no task is created.
        if (ArrayUtils.isEmpty(paths)) {
            view.handleYasuo(mFileList);
            return;
        }
        // Assigning task inside the argument stores it before execution, so recycle can reach it.
        ThreadUtils.executeByIo(task = new ThreadUtils.SimpleTask<List<CircleFile>>() {
            @Override
            public List<CircleFile> doInBackground() throws Throwable {
                List<CircleFile> circleFiles = new ArrayList<>();
                try {
                    // Loads every collected path with ignoreBy(80) and writes into the user
                    // directory plus a trailing slash. The predicate rejects empty paths and paths
                    // ending in .gif or .mp4 in any letter case.
                    List<File> list1 = Luban.with(SaasApplication.getInstance().getApplicationContext())
                            .load(paths)
                            .ignoreBy(80)
                            .setTargetDir(YFileHelper.getUserDir() + "/")
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path)
                                            || path.toLowerCase().endsWith(".gif")
                                            || path.toLowerCase().endsWith(".mp4"));
                                }
                            })
                            .get();
                    // Each returned file is wrapped in a new CircleFile with its absolute path and
                    // file type 1, and logged under the tag yasuo.
                    for (File file : list1) {
                        CircleFile circleFile = new CircleFile();
                        circleFile.setLocalPath(file.getAbsolutePath());
                        circleFile.setFileType(1);
                        circleFiles.add(circleFile);
                        Log.d("yasuo", "yasuo: " + circleFile.getLocalPath());
                    }
                } catch (Exception e) {
                    // Errors during compression are printed and passed on, so onFail runs instead
                    // of onSuccess.
                    e.printStackTrace();
                    throw e;
                }
                return circleFiles;
            }

            @Override
            public void onSuccess(List<CircleFile> result) {
                // The result is merged into finalCircleFiles even when checkView() then fails.
                finalCircleFiles.addAll(result);
                if (checkView()) {
                    view.handleYasuo(finalCircleFiles);
                }

            }

            // A cancelled task reports error code 11000, the same code used on failure.
            @Override
            public void onCancel() {
                if (checkView()) {
                    view.completeRefresh();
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
        });
    }
}
