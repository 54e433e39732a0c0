/*
 * Shows the current user's QR card: avatar, nickname, gender icon, address and a QR code whose
 * text is "userId=" plus the user's id. onCreate builds the view, creates the presenter and asks
 * it for the user's details. The presenter answers through handleSelfInfo, which fills the views
 * and starts a Glide load of the avatar. When that load ends, whether it succeeds or fails,
 * loadBitmap encodes the QR code, using the avatar as its center logo when one arrived. A click on
 * the back button goes through SingleClickAspect before the activity finishes.
 */
package com.pelmerex.frienduikit.minetab.myqrcode;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.utils.GlideRoundTransform;
import com.google.zxing.client.result.ParsedResultType;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.module.auth.remote.entities.UserExtraBean;
import com.dravivan.sdklib.utils.FileHttpUtil;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityMyQrcodeBinding;
import com.zxing.encode.QREncode;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@Route(path = FriendRouterCons.MyQrcodeActivity, group = FriendRouterCons.GROUP_FRIEND)
public class MyQrcodeActivity extends BaseActivity implements MyQrcodeContract.View {

    /**
     * Cached SingleClick annotation of onClick, looked up by reflection on the first click and
     * reused afterwards.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static join-point description for onClick, filled by ajc$preClinit from the static
     * initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    public static final String TAG;

    private ActivityMyQrcodeBinding binding;
    private IUserBasicBean selfInfo;
    private MyQrcodeContract.Presenter presenter;
    /**
     * Pixel size of 60dp, set in initData. It is used as the width and height of the avatar bitmap
     * and as the QR logo size; on a screen with density 3.0 it is 180.
     */
    private float sp45;

    static {
        // Runs first so that ajc$tjp_0 is ready before any instance can receive a click.
        ajc$preClinit();
        TAG = MyQrcodeActivity.class.getSimpleName();
    }

    // join point for the @SingleClick advice around onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyQrcodeActivity.java", MyQrcodeActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelmerex.frienduikit.minetab.myqrcode.MyQrcodeActivity",
                        "android.view.View", "view", "", "void"), 141);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyQrcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter field is assigned only in setPresenter, and initData uses it right after,
        // so this creation must come before initData.
        new MyQrcodePresenter(this);

        initViews();
        initData();
    }

    private void initData() {
        // Computed before the request is sent, because handleViews reads it once the profile
        // arrives.
        sp45 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        presenter.reqSelfInfo();
    }

    private void initViews() {
        setOnClickListener(binding.ivBack);
    }

    @Override
    public void handleSelfInfo(IUserBasicBean userBasicBean) {
        this.selfInfo = userBasicBean;
        handleViews();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.layout_background_color).fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f).init();
    }

    private void handleViews() {
        // Nothing is shown when the presenter delivers a null profile.
        if(selfInfo == null) {
            return;
        }

        binding.headView.displayThumbHttp(selfInfo.getUserId());
        UserExtraBean userExtraBean = selfInfo.getUserExtraBean();
        IUserExtraBean.GenderEnum gender = userExtraBean.getGender();
        // A missing or NONE gender shows no icon; MALE shows the male drawable and every other
        // value shows the female one.
        if(gender == null || gender == IUserExtraBean.GenderEnum.NONE) {
            binding.ivGender.setVisibility(View.GONE);
        } else {
            binding.ivGender.setVisibility(View.VISIBLE);
            binding.ivGender.setImageResource(gender == IUserExtraBean.GenderEnum.MALE ?
                    R.drawable.contact_male : R.drawable.contact_female);
        }

        binding.tvAddress.setText(userExtraBean.getAddress());

        String headUrl = FileHttpUtil.getHeadUrl(selfInfo.getHeadFileId());
        // The QR text uses the id from the presenter, not the profile's own user id. It is final
        // so the Glide callbacks can capture it.
        final StringBuilder baseUrl = new StringBuilder();
        baseUrl.append("userId=");
        baseUrl.append(presenter.getSelfId());
        // The avatar is center-cropped, then rounded with radius 8, and decoded at sp45 by sp45 so
        // that it fits the QR center as a logo.
        Glide.with(this).load(headUrl).asBitmap()
                .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 8))
                .into(new SimpleTarget<Bitmap>((int) sp45, (int) sp45) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                loadBitmap(resource, baseUrl);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // A failed avatar load still produces a QR code, just without a logo.
                loadBitmap(null, baseUrl);
            }
        });

        binding.tvNick.setText(selfInfo.getUserName());
    }

    /**
     * Encodes baseUrl at size 500 with no margin; a null resource means the code has no logo.
     */
    private void loadBitmap(Bitmap resource, StringBuilder baseUrl) {
        QREncode qrEncode = new QREncode.Builder(getContext())
                .setMargin(0)
                // 二维码内容类型
                .setParsedResultType(ParsedResultType.TEXT)
                // 要生成二维码的内容
                .setContents(baseUrl.toString())
                // 二维码的尺寸大小
                .setSize(500)
                //二维码中间的logo
                .setLogoBitmap(resource, (int) sp45)
                .build();
        Bitmap b = qrEncode.encodeAsBitmap();
        binding.ivQrcode.setImageBitmap(b);
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // The presenter calls this after both success and error, closing any progress dialog.
        dismissProgress();
    }

    @Override
    public void setPresenter(MyQrcodeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The real click behavior: only ivBack is registered in initViews, so any click closes the
     * screen.
     */
    static final void onClick_aroundBody0(MyQrcodeActivity activity, View v, JoinPoint joinPoint) {
        activity.finish();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // Packs the activity, view and join point into a closure that
            // SingleClickAspect.aroundJoinPoint receives along with the annotation. Running that
            // closure reaches onClick_aroundBody0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = MyQrcodeActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged rather than wrapped.
            throw rethrow$(throwable);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is null if setPresenter was never called. Otherwise it is recycled and
        // cleared before the base class tears down.
        if(presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            MyQrcodeActivity.onClick_aroundBody0((MyQrcodeActivity) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
