/*
 * Drives a vehicle-out screen: it submits an out-car request with location and photos, reads back
 * the first out-car record for a driver, and compresses photos that have a local path on an IO
 * thread. Network replies and compression results reach the view only when checkView() returns
 * true. The compression task is kept in a field so recycle can cancel it. A second yasuo call
 * replaces that reference, so only the latest task can be cancelled.
 */
package com.elnovio.saas.saasui.driver.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.ThreadUtils;
import com.elnovio.busi.entities.bean.CarOutInfo;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.busi.iservice.Saas2Manager;
import com.elnovio.busi.service.Saas2Service;
import com.elnovio.saas.SaasApplication;
import com.elnovio.saas.saasui.driver.contract.OutCarContract;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.luban.CompressionPredicate;
import com.dravivan.luban.Luban;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OutCarPresenter extends BaseAbsPresenter<OutCarContract.View>
        implements OutCarContract.Presenter {

    public static final String TAG = OutCarPresenter.class.getSimpleName();

    /**
     * Holds the task from the most recent yasuo call that reached background compression, and
     * stays null until then.
     */
    private ThreadUtils.SimpleTask<List<CircleFile>> task;

    /**
     * Logs each outcome under TAG. On success it ends the refresh before handleCheck, and on error
     * it shows the code before ending the refresh.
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

    public OutCarPresenter(OutCarContract.View view) {
        super(view);
    }

    @Override
    public void reqOutCar(int carId, double latitude, double longitude, String location, int type,
                             long id, List<CircleFile> photos) {

        // reqCarout takes photos before id, so these two arguments are passed in a different order
        // from this method's signature.
        Saas2Service.getInstance().reqCarout(carId, latitude, longitude, location, type,
                photos, id, new INotifyCallBack.CommonCallback() {
                    @Override
                    public void callbackSucc() {
                        if (checkView()) {
                            view.completeRefresh();
                            view.handleCheck();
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
    public void getCarOutInfo(int outDriverId) {
        // Requests out-car records for outDriverId with 0L as the second argument and shows only
        // the first record. If ArrayUtils.isEmpty reports the list empty, the refresh ends without
        // calling handleCheckInfo.
        Saas2Manager.getSaasService().getCarOut(outDriverId, 0L, new ISaas2NotifyCallback.CarOutInfoCallback() {
            @Override
            public void callbackSucc(List<CarOutInfo> carOutInfo) {
                if (checkView()) {
                    view.completeRefresh();
                    if (ArrayUtils.isEmpty(carOutInfo)){
                        return;
                    }
                    view.handleCheckInfo(carOutInfo.get(0));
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
        // Runs the base cleanup, then cancels the latest compression task if one was started.
        super.recycle();
        if (task != null) {
            task.cancel();
        }
    }


    @Override
    public void yasuo(ArrayList<CircleFile> mFileList) {
        // Files with a local path are compressed, and files without one are kept as they are. Kept
        // files come first and compressed ones follow, so the order can change: for A(local), B(no
        // path), C(local), paths is [A, C], finalCircleFiles starts as [B] and after success
        // becomes [B, A', C'].
        List<String> paths = new ArrayList<>();
        final ArrayList<CircleFile> finalCircleFiles = new ArrayList<>();
        for (CircleFile circleFile : mFileList) {
            if (!TextUtils.isEmpty(circleFile.getLocalPath())) {
                paths.add(circleFile.getLocalPath());
            } else {
                finalCircleFiles.add(circleFile);
            }
        }
        // If no file has a local path, the original list goes straight to the view with no
        // background work, and task is left unchanged.
        if (ArrayUtils.isEmpty(paths)) {
            view.handleYasuo(mFileList);
            return;
        }
        // The assignment inside the call stores the task before it runs, so recycle can reach it.
        ThreadUtils.executeByIo(task = new ThreadUtils.SimpleTask<List<CircleFile>>() {
            @Override
            public List<CircleFile> doInBackground() throws Throwable {
                List<CircleFile> circleFiles = new ArrayList<>();
                try {
                    // Output goes into the user directory from YFileHelper. The predicate returns
                    // false for empty paths and for paths ending in .gif or .mp4, compared in
                    // lower case.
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
                    // Each output file becomes a new CircleFile with only its absolute path and
                    // file type 1 set, so no other field of the input file is carried over.
                    for (File file : list1) {
                        CircleFile circleFile = new CircleFile();
                        circleFile.setLocalPath(file.getAbsolutePath());
                        circleFile.setFileType(1);
                        circleFiles.add(circleFile);
                        Log.d("yasuo", "yasuo: " + circleFile.getLocalPath());
                    }
                } catch (Exception e) {
                    // A compression error is logged and rethrown, so onFail reports it.
                    e.printStackTrace();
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

            // Cancellation and failure are reported the same way: the refresh ends, then error
            // code 11000 is shown.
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
