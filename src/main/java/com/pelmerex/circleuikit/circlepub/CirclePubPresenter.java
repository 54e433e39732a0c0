/*
 * Sends a post through the circle service and relays its outcome to the view. The picture list and
 * the optional video are joined into one file list before sending. The shared callback stops
 * progress, then either closes the screen on success or shows the error code.
 */
package com.pelmerex.circleuikit.circlepub;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.circlelib.iservice.CircleManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.ArrayList;
import java.util.List;

public class CirclePubPresenter extends BaseAbsPresenter<CirclePubContract.View> implements CirclePubContract.Presenter {

    /**
     * One callback serves every send; it touches the view only while checkView passes.
     */
    private INotifyCallBack.CommonCallback circlePubCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
                view.handleCirclePub();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorCode);
            }

        }
    };

    public CirclePubPresenter(CirclePubContract.View view) {
        super(view);
    }

    @Override
    public void reqSendShare2(String content, List<CircleFile> filePaths, CircleFile videoFile) {
        // copy so the caller's picture list is not changed by adding the video
        List<CircleFile> files = new ArrayList<>(filePaths);
        if (videoFile != null) {
            files.add(videoFile);
        }
        // The video, if present, follows the pictures as the last entry in the list passed to the
        // service.
        CircleManager.getService().reqSendShare2(content, files, circlePubCallback);
    }

}
