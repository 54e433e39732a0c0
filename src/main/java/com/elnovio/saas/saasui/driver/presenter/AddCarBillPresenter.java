/*
 * Connects the add-car-bill screen to the SaaS service, where adding, changing and deleting a car
 * bill are each one service call. Each call hands its success or error code back to the view.
 * Before upload, yasuo splits the chosen files into local ones, which are compressed on an IO
 * thread, and remote ones, which are kept as they are. It merges both and returns them through
 * handleYasuo with the isAdd flag passed back unchanged. Service and task callbacks reach the view
 * only when checkView() passes, and recycle() cancels any compression task still held.
 */
package com.elnovio.saas.saasui.driver.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.ThreadUtils;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.saas.SaasApplication;
import com.elnovio.saas.saasui.driver.contract.AddCarBillContract;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.luban.CompressionPredicate;
import com.dravivan.luban.Luban;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddCarBillPresenter extends BaseAbsPresenter<AddCarBillContract.View> implements AddCarBillContract.Presenter {

    public AddCarBillPresenter(AddCarBillContract.View view) {
        super(view);
    }

    @Override
    public void reqAddCarBill(int waybillId, int type, double weight, String carNo, String remark, ArrayList<CircleFile> files) {
        // Both outcomes call completeRefresh first, so the view's loading state ends whether the
        // add succeeds or fails.
        SaasManager.getSaasService().reqAddCarBill(waybillId, type, weight, carNo, remark, files, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleSucc();
                }
            }

            @Override
            public void callbackErr(int i) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(i);
                }
            }
        });
    }

    @Override
    public void reqModifyCarBill(int carBillId, int weight, double amount, String reamrk, ArrayList<CircleFile> files) {
        // Follows the same callback pattern as the add request; only the service call and its
        // arguments differ.
        SaasManager.getSaasService().reqModifyCarBill(carBillId, weight, amount, reamrk, files, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleSucc();
                }
            }

            @Override
            public void callbackErr(int i) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(i);
                }
            }
        });
    }


    /**
     * Holds only the latest compression task so recycle() can cancel it; a second yasuo call
     * replaces the reference to the first.
     */
    private ThreadUtils.SimpleTask<List<CircleFile>> task;

    // Compresses files with a local path (except gif/mp4) off the main thread; files without one are passed on unchanged
    @Override
    public void yasuo(ArrayList<CircleFile> files, boolean isAdd) {
        // Files are split by whether getLocalPath() is empty. For example, two local photos plus
        // one remote file give paths of size 2 and a finalCircleFiles holding the remote file.
        List<String> paths = new ArrayList<>();
        ArrayList<CircleFile> finalCircleFiles = new ArrayList<>();
        for (CircleFile file : files) {
            if (!TextUtils.isEmpty(file.getLocalPath())) {
                paths.add(file.getLocalPath());
            } else {
                finalCircleFiles.add(file);
            }

        }
        // With nothing local to compress, the caller's own list goes back at once on the calling
        // thread, and no task is started.
        if (ArrayUtils.isEmpty(paths)) {
            view.handleYasuo(isAdd, files);
        } else {
            task = new ThreadUtils.SimpleTask<List<CircleFile>>() {

                @Override
                public List<CircleFile> doInBackground() throws Throwable {

                    List<CircleFile> list = new ArrayList<>();
                    try {
                        // Luban writes compressed copies into the user directory. ignoreBy(80)
                        // sets its size threshold below which a file is left uncompressed, and the
                        // filter keeps empty paths and gif or mp4 files out of compression.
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
                            // Each output file becomes a new CircleFile carrying its new absolute
                            // path and file type 1.
                            circleFile.setFileType(1);
                            list.add(circleFile);
                            Log.d("yasuo", "yasuo: " + circleFile.getLocalPath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Rethrowing after logging sends the failure to onFail instead of
                        // returning a partial list.
                        throw e;
                    }
                    return list;
                }

                @Override
                public void onSuccess(List<CircleFile> result) {
                    // Compressed files are appended after the untouched ones, so the returned
                    // order is remote files first, then compressed files.
                    finalCircleFiles.addAll(result);
                    if (checkView()) {
                        view.handleYasuo(isAdd, finalCircleFiles);
                    }
                }

                @Override
                public void onCancel() {
                    if (checkView()) {
                        view.completeRefresh();
                        // Cancellation and failure both end loading and report the same fixed
                        // error code, 11000.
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
    public void reqDeleteCarBill(int billid, int waybillId) {
        // A successful delete reports through handleDelete rather than handleSucc, so the view can
        // tell it apart from add or modify.
        SaasManager.getSaasService().reqDeleteCarBill(billid, waybillId, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleDelete();
                }
            }

            @Override
            public void callbackErr(int i) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(i);
                }
            }
        });
    }


    @Override
    public void recycle() {
        super.recycle();
        // task stays null until a yasuo call has actually needed compression, hence the check.
        if (null != task) {
            task.cancel();
        }
    }
}
