/*
 * Shows one picture in a zoomable view, using a file id that newInstanceTcp stores in the fragment
 * arguments. When the view is created, the id is read back and appended to the BizinHttpUtils
 * download prefix. Glide then downloads the file, and its path is loaded into the zoom view. A tap
 * on the picture goes through SingleClickAspect and, when allowed, closes the host gallery
 * activity. onDestroyView recycles the zoom view and clears binding, which the download callback
 * checks before touching views.
 */
package com.elnovio.saas.saasui.article;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.databinding.ItemPictureDisplayBinding;
import com.elnovio.baselib.media.image.subsampling.ImageSource;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.io.File;
import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BizinPictureDisplayFragment extends BaseFragment {
    private static final String TAG = BizinPictureDisplayFragment.class.getSimpleName();

    private static final String EXTRA_FILE = "EXTRA_FILE";

    // Cached @SingleClick annotation of onClick
    private static Annotation singleClickAnnotation;
    /**
     * Describes onClick's signature for every join point; it is built once when the class loads.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticParts();
    }

    private String mFileId;

    private ItemPictureDisplayBinding binding;

    private static void initStaticParts() {
        Factory factory = new Factory("BizinPictureDisplayFragment.java", BizinPictureDisplayFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.elnovio.saas.saasui.article.BizinPictureDisplayFragment",
                        "android.view.View", "view", "", "void"), 40);
    }

    static final void onClickBody(BizinPictureDisplayFragment fragment, View view, JoinPoint joinPoint) {
        FragmentActivity activity = fragment.getActivity();
        // Only a BizinPictureDisplayActivity host is closed; in any other host the tap does
        // nothing.
        if (activity instanceof BizinPictureDisplayActivity) {
            ((BizinPictureDisplayActivity) activity).finishActivity();
        }
    }

    public static BizinPictureDisplayFragment newInstanceTcp(String fileId) {
        BizinPictureDisplayFragment fragment = new BizinPictureDisplayFragment();
        Bundle args = new Bundle();
        // Stored under FILE_ID, the key that getIncomingData reads back.
        args.putString("FILE_ID", fileId);
        fragment.setArguments(args);
        return fragment;
    }

    // Routes the click through SingleClickAspect, which runs onClickBody
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure casts index 0 to the fragment, index 1 to the view and index 2 to the
            // join point, so this order must hold.
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new BizinPictureDisplayFragmentOnClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            // The annotation is looked up by reflection on the first click and kept in the static
            // field for later clicks in any instance.
            if (annotation == null) {
                annotation = BizinPictureDisplayFragment.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Checked exceptions from the aspect or from the reflection lookup are rethrown
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemPictureDisplayBinding.inflate(inflater, container, false);
        // The id must be read before displayImage builds the URL from it. It is read again from
        // the arguments each time the view is created.
        getIncomingData();
        initViews();

        displayImage();
        return binding.getRoot();
    }

    private void initViews() {
        // Registers the zoom view for clicks, so a tap on the picture reaches onClick.
        setOnClickListener(binding.zoomView);
    }

    private void getIncomingData() {
        mFileId = getArguments().getString("FILE_ID");
    }

    private void displayImage() {
        YFileHelper.makePicName(mFileId);
        // The URL is the download prefix with the file id appended.
        String picUrl = BizinHttpUtils.getPhotoUrls + mFileId;
        Log.d(TAG, "showImageThumbWithGlide: " + picUrl);

        // Glide is bound to the activity rather than this fragment, so the download can finish
        // after this view is destroyed; onResourceReady checks binding for that case.
        Glide.with(getActivity())
                .load(picUrl)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        Log.d(TAG, "加载失败");
                    }

                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        Log.d(TAG, "onResourceReady: " + resource);
                        if (resource == null) {
                            Log.d(TAG, "加载失败");
                        } else if (binding != null) {
                            binding.zoomView.setImage(ImageSource.uri(resource.getAbsolutePath()));
                            // Caps how far the user can zoom in.
                            binding.zoomView.setMaxScale(5);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Frees the zoom view's image before binding is cleared.
        binding.zoomView.recycle();
        binding = null;
        super.onDestroyView();
    }

    public void updateArgs(String fileId) {
        Log.d(TAG, "updateArgs: " + fileId);
        // Only the field changes; no image is reloaded here, and the next onCreateView reads the
        // arguments again.
        mFileId = fileId;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
