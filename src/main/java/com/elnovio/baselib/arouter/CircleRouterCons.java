/*
 * Route paths for circle screens, with static helpers that open those screens through ARouter.
 * Each helper builds a postcard for one path with the explicit circle group, attaches the screen's
 * arguments as extras under fixed upper-case keys, and navigates. The receiving screens must read
 * exactly those keys. The picture preview helper navigates with an activity and a request code, so
 * its result comes back to that activity.
 */
package com.elnovio.baselib.arouter;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.ArrayList;

public class CircleRouterCons {

    public static final String GROUP_CIRCLE = "circle";
    public static final String CircleActivity2 = "/circle/main";
    public static final String CircleDetailActivity = "/circle/detail";
    public static final String ShareListActivity = "/circle/personal";
    public static final String CirclePhotoDisplayActivity = "/circle/photodisplay";
    public static final String CirclePicPreviewActivity = "/circle/picpreview";
    public static final String CommentPublishActivity = "/circle/commentpub";
    public static final String CirclePubActivity = "/circle/circlepub";
    public static final String CircleTxtDetailActivity = "/circle/txtdetail";


    public static final String SERVICE_CIRCLE = "/circleservice/circle";

    public static void launchCircleActivity() {
        ARouter.getInstance().build(CircleActivity2,GROUP_CIRCLE).navigation();
    }

    /**
     * CIRCLE_ID and PUB_TIME are the same keys the text detail helper sends, so both detail
     * screens read identical extras.
     */
    public static void launchCircleDetailActivity(String circleId, long pubTime) {
        ARouter.getInstance().build(CircleDetailActivity,GROUP_CIRCLE)
                .withString("CIRCLE_ID", circleId)
                .withLong("PUB_TIME", pubTime)
                .navigation();
    }

    public static void launchShareListActivity(String userId) {
        ARouter.getInstance().build(ShareListActivity,GROUP_CIRCLE)
                .withString("USER_ID",userId)
                .navigation();
    }

    /**
     * INDEX goes with the FILES list; CircleFile must be Parcelable to travel in the bundle as a
     * parcelable list.
     */
    public static void launchCirclePhotoDisplayActivity(int index, ArrayList<CircleFile> files) {
        ARouter.getInstance().build(CirclePhotoDisplayActivity,GROUP_CIRCLE)
                .withInt("INDEX",index)
                .withParcelableArrayList("FILES",files)
                .navigation();
    }

    /**
     * Starts the preview for result, so the outcome arrives in the given activity's
     * onActivityResult with requestCode. INDEX and FILE_PATHS follow the photo display helper's
     * pattern, but carry plain strings instead of CircleFile objects.
     */
    public static void launchCirclePicPreviewActivityForResult(Activity activity,int index,ArrayList<String> filePaths,int requestCode) {
        ARouter.getInstance().build(CirclePicPreviewActivity,GROUP_CIRCLE)
                .withInt("INDEX",index)
                .withStringArrayList("FILE_PATHS",filePaths)
                .navigation(activity,requestCode);
    }

    /**
     * Sends only CIRCLE_ID; the overload below adds USER_ID to the same screen.
     */
    public static void launchCommentPublishActivity(String circleId) {
        ARouter.getInstance().build(CommentPublishActivity,GROUP_CIRCLE)
                .withString("CIRCLE_ID",circleId)
                .navigation();
    }

    /**
     * Same route as the one-argument overload, with USER_ID added. Callers of the shorter form
     * leave that extra absent.
     */
    public static void launchCommentPublishActivity(String circleId,String userId) {
        ARouter.getInstance().build(CommentPublishActivity,GROUP_CIRCLE)
                .withString("CIRCLE_ID",circleId)
                .withString("USER_ID",userId)
                .navigation();
    }

    public static void launchCirclePubActivity() {
        ARouter.getInstance().build(CirclePubActivity,GROUP_CIRCLE)
                .navigation();
    }

    /**
     * Mirrors launchCircleDetailActivity's extras exactly, differing only in the path
     * /circle/txtdetail.
     */
    public static void launchCircleTxtDetailActivity(String circleId, long pubTime){
        ARouter.getInstance().build(CircleTxtDetailActivity,GROUP_CIRCLE)
                .withString("CIRCLE_ID", circleId)
                .withLong("PUB_TIME", pubTime)
                .navigation();
    }

}
