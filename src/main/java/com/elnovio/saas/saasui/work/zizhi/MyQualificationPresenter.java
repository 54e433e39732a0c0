/*
 * Links the identity card screen to the certificate service, a cloud OCR helper and a Luban image
 * compressor. Every callback calls checkView before touching the view. Most also call
 * completeRefresh, which dismisses the screen's progress dialog. Compression runs on an IO thread
 * as a task kept in a field, so that recycle can cancel it. Its result goes back through
 * handleYasuo.
 */
package com.elnovio.saas.saasui.work.zizhi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.FastJsonUtils;
import com.elnovio.baselib.utils.ThreadUtils;
import com.elnovio.busi.entities.IdCardFront;
import com.elnovio.busi.entities.MyLicenseBean;
import com.elnovio.busi.entities.bean.CertificatesBean;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.busi.service.Saas2Service;
import com.elnovio.saas.SaasApplication;
import com.elnovio.saas.scan.hw.OcrUtils;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.luban.CompressionPredicate;
import com.dravivan.luban.Luban;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class MyQualificationPresenter extends BaseAbsPresenter<MyQualificationContract.View> implements MyQualificationContract.Presenter {

    private ThreadUtils.SimpleTask task;

    public MyQualificationPresenter(MyQualificationContract.View baseView) {
        super(baseView);
    }

    @Override
    public void reqMyQualification(Integer certificatesType, int useId) {
        // Both outcomes end the refresh; only success passes the certificate on, and a null bean
        // is handled by the view.
        Saas2Service.getInstance().reqMyCertificates(certificatesType, useId, new ISaas2NotifyCallback.CertificatesCallBack() {
            @Override
            public void callbackSucc(CertificatesBean certificatesBean) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleMyQualification(certificatesBean);
                }
            }

            @Override
            public void callbackErr(int i) {
                if (checkView()) {
                    view.completeRefresh();
                    view.completeRefresh();
                }
            }
        });
    }

    @Override
    public void reqOcr(String path, String ocrType, int type) {

        // The file is decoded on the calling thread; a missing file gives a null bitmap, which is
        // passed on to the OCR service unchanged.
        Bitmap diskBitmap = getDiskBitmap(path);
        OcrUtils.akskOcrService(diskBitmap, ocrType, new OcrUtils.AkskListenerIdBack() {
            @Override
            public void onSuccess(String result) {
                if (result == null) return;
                if (!checkView()) return;
                view.completeRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only a front image of type id-card is read as a front card for its number.
                    // Every other combination, such as a back image with type 0, is parsed as a
                    // license bean whose expiry fills the date field. Both parse the "result"
                    // field of the response.
                    if (type == 1 && ocrType.equals("id-card")) {
                        IdCardFront idCardFront = FastJsonUtils.getJsonToBean(jsonObject.optString("result"), IdCardFront.class);
                        if (idCardFront != null) {
                            view.handleIdNum(idCardFront.getNumber());
                        }
                    } else {
                        MyLicenseBean myLicenseBean = FastJsonUtils.getJsonToBean(jsonObject.optString("result"), MyLicenseBean.class);
                        if (myLicenseBean != null) {
                            view.handleLicenseBean(myLicenseBean);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {
                if (checkView()) view.completeRefresh();
            }
        });
    }

    @Override
    public void reqLicense(int countNo, Long closingDate, String idCardNo, List<CircleFile> circleFiles) {
        Saas2Service.getInstance().reqModifyLicense(countNo, closingDate, idCardNo, circleFiles, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleUploadSuccess();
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
    public void yasuo(String filePath, final int mType) {
        // Each call replaces the held task, so recycle can cancel only the latest compression.
        task = new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                String imagePath = null;
                List<File> files = null;
                try {
                    // Compresses the single path into the user's directory, with ignoreBy(80)
                    // passed as the compressor's size threshold.
                    files = Luban.with(SaasApplication.getInstance().getApplicationContext())
                            .load(filePath)
                            .ignoreBy(80)
                            .setTargetDir(YFileHelper.getUserDir() + "/")
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Returns false for empty paths and for names ending in .gif
                                    // or .mp4, compared in lower case.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif") || path.toLowerCase().endsWith(".mp4"));
                                }
                            }).get();
                } catch (Exception e) {
                    // On failure files stays null and the method returns null, which handleYasuo
                    // ignores.
                    e.printStackTrace();
                }
                if (!ArrayUtils.isEmpty(files)) {
                    // Only one path was loaded, so the first output file is the compressed image.
                    imagePath = files.get(0).getPath();
                }
                return imagePath;
            }

            @Override
            public void onSuccess(String result) {
                if (checkView())
                    view.handleYasuo(result, mType);
            }

            @Override
            public void onCancel() {
                if (checkView()) {
                    view.completeRefresh();
                    // A cancelled or failed task reports error code 11000 and dismisses the
                    // progress dialog.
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
     * Returns null when the file does not exist or cannot be decoded; exceptions are swallowed.
     */
    private Bitmap getDiskBitmap(String pathString) {
        Bitmap bitmap = null;
        try {
            File file = new File(pathString);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e) {
        }
        return bitmap;
    }

    @Override
    public void recycle() {
        super.recycle();
        if (task != null)
            task.cancel();
    }
}
