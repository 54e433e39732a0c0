/*
 * Drives a screen that submits several car bills together. reqAddCarBill hands the whole list to
 * an AddCarBillRequest and relays its success or error code to the view, each time after ending
 * the loading state. yasuo prepares the chosen files before that upload: it compresses those with
 * a local path on an IO thread and passes the rest through. It then gives the merged list and the
 * isAdd flag to handleYasuo. Async results reach the view only when checkView() passes, and
 * recycle() cancels any pending compression task.
 */
package com.elnovio.saas.saasui.driver.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.ThreadUtils;
import com.elnovio.busi.entities.bean.UpLoadCarbillBean;
import com.elnovio.saas.SaasApplication;
import com.elnovio.saas.saasui.driver.contract.AddMoreCarBillContract;
import com.elnovio.saas.saasui.work.AddCarBillRequest;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.luban.CompressionPredicate;
import com.dravivan.luban.Luban;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddMoreCarBillPresenter extends BaseAbsPresenter<AddMoreCarBillContract.View> implements AddMoreCarBillContract.Presenter {
    public AddMoreCarBillPresenter(AddMoreCarBillContract.View view) {
        super(view);
    }

    @Override
    public void reqAddCarBill(List<UpLoadCarbillBean> list) {
        // The callback is attached before startReq() is called; of its three methods, only
        // requestSuccess and requestFailed touch the view.
        new AddCarBillRequest(list)
                .setRequestCallback(new AddCarBillRequest.RequestCallback() {
                    @Override
                    public void requestSuccess() {
                        if (checkView()){
                            view.completeRefresh();
                            view.handleSucc();
                        }
                    }

                    @Override
                    public void requestOnSuccess() {

                    }

                    @Override
                    public void requestFailed(int i) {
                        if (checkView()) {
                            view.completeRefresh();
                            view.showError(i);
                        }
                    }
                })
                .startReq();
    }

    /**
     * Latest compression task, kept so recycle() can cancel it.
     */
    private ThreadUtils.SimpleTask<List<CircleFile>> task;

    // Compresses files with a local path (except gif/mp4) off the main thread; files without one are passed on unchanged
    @Override
    public void yasuo(ArrayList<CircleFile> files, boolean isAdd) {
        // For example, files [local A, remote B] give paths [A] and finalCircleFiles [B], and B
        // stays ahead of A's compressed copy in the result.
        List<String> paths = new ArrayList<>();
        ArrayList<CircleFile> finalCircleFiles = new ArrayList<>();
        for (CircleFile file : files) {
            if (!TextUtils.isEmpty(file.getLocalPath())) {
                paths.add(file.getLocalPath());
            } else {
                finalCircleFiles.add(file);
            }
        }
        // If no file has a local path, the caller's list is returned as is and no task is started.
        if (ArrayUtils.isEmpty(paths)) {
            view.handleYasuo(isAdd, files);
        } else {
            task = new ThreadUtils.SimpleTask<List<CircleFile>>() {

                @Override
                public List<CircleFile> doInBackground() throws Throwable {

                    List<CircleFile> list = new ArrayList<>();
                    try {
                        // ignoreBy(80) is Luban's size threshold for skipping compression, and the
                        // filter skips empty paths and gif or mp4 files; output goes to the user
                        // directory.
                        List<File> result = Luban.with(SaasApplication.getInstance().getApplicationContext()).load(paths).
                                ignoreBy(80).setTargetDir(YFileHelper.getUserDir() + "/").filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !TextUtils.isEmpty(path) && !(path.toLowerCase().endsWith(".gif") || path.toLowerCase().endsWith(".mp4"));
                            }
                        }).get();
                        for (File file : result) {
                            CircleFile circleFile = new CircleFile();
                            circleFile.setLocalPath(file.getAbsolutePath());
                            circleFile.setFileType(1);
                            list.add(circleFile);
                            Log.d("yasuo", "yasuo: " + circleFile.getLocalPath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Rethrown so the task ends in onFail rather than succeeding with fewer
                        // files.
                        throw e;
                    }
                    return list;
                }

                @Override
                public void onSuccess(List<CircleFile> result) {
                    // Appending keeps remote files first, followed by the compressed files.
                    finalCircleFiles.addAll(result);
                    if (checkView()) {
                        view.handleYasuo(isAdd, finalCircleFiles);
                    }
                }

                @Override
                public void onCancel() {
                    if (checkView()) {
                        view.completeRefresh();
                        // Cancellation and failure are reported the same way, with loading ended
                        // and error code 11000.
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
    }

    @Override
    public void recycle() {
        super.recycle();
        // Null when no compression has been started.
        if (null != task) {
            task.cancel();
        }
    }
}
