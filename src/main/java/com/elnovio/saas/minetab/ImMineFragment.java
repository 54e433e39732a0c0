/*
 * Shows the signed-in user's profile page with avatar, name and phone, plus entries that open the
 * profile, settings, a circle screen, help, an article list and a qualification screen. Data loads
 * lazily through loadData, which asks the presenter for the self detail and the transport user
 * info. The presenter answers through handleSelfInfo, handleUserChanged and handleUserInfo. Each
 * click first passes through SingleClickAspect, and onClick_aroundBody0 picks the action only when
 * the aspect proceeds. A call-permission request under code 10010 leads to a dial menu.
 */
package com.elnovio.saas.minetab;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnovio.baselib.LazyPhotoFragment;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.SaasFragmentMineBinding;
import com.elnovio.saas.friend.personalsettings.PersonalSettingsActivity2;
import com.elnovio.saas.saasui.article.ArticleListActivity;
import com.elnovio.saas.saasui.work.QualificationActivity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class ImMineFragment extends LazyPhotoFragment implements SaasMineContract.View {

    /**
     * The annotation is fetched by reflection on the first click and cached, so later clicks skip
     * the getDeclaredMethod lookup.
     */
    private static Annotation singleClickAnnotation;
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Runs at class load, so onClickJoinPoint is set before any onClick builds a join point
        // from it.
        initJoinPoints();
    }

    public static final String TAG = ImMineFragment.class.getSimpleName();


    private SaasFragmentMineBinding binding;
    private SaasMineContract.Presenter presenter;
    private IUserBasicBean userEntity;

    /**
     * Only results for code 10010, the code reqCallPermission uses, open the dial menu. A denial
     * marked as permanent shows the settings dialog instead.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 10010) {
                handleCallPermissionGranted();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (AndPermission.hasAlwaysDeniedPermission(ImMineFragment.this.getActivity(), deniedPermissions)) {
                AndPermission.defaultSettingDialog(ImMineFragment.this.getActivity(), 300).show();
            }
        }
    };

    private static void initJoinPoints() {
        Factory factory = new Factory("ImMineFragment.java", ImMineFragment.class);
        // Describes onClick(View) as a method-execution point, and every click reuses the
        // resulting static part.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.elnovio.saas.minetab.ImMineFragment", "android.view.View",
                        "view", "", "void"), 137);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SaasFragmentMineBinding.inflate(inflater, container, false);
        // The instance is not kept here, and the presenter field is filled only through
        // setPresenter.
        new SaasMinePresenter(this);
        // Top padding equal to the status bar height is added only from KitKat on.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            binding.llRoot.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0);
        }
        initView();
        return binding.getRoot();
    }




    private void initView() {
        setOnClickListener(binding.rlMyMaterial,
                binding.llContactUs, binding.llSysSettings, binding.llRiderCircle, binding.llFeedbackHelp, binding.llBizin);

       // For one specific self id the article entry is hidden, and every other user keeps it.
       if(YueyunClient.getInstance().getSelfId().equals("430220")){
           binding.llBizin.setVisibility(View.GONE);
       }
    }

    private void initData() {
        // The two requests answer independently, and each answer calls completeRefresh on its own.
        presenter.reqSelfDetail();
        presenter.getUserInfo();
    }

    public void updatePersonalInfo() {
        // Does nothing until a profile has arrived through handleSelfInfo or handleUserChanged.
        if (userEntity == null) {
            return;
        }
        binding.mineHeadView.displayThumbHttp(userEntity.getUserId());
        binding.tvMyName.setText(userEntity.getUserName());

        userEntity.getUserExtraBean();
        binding.tvWxId.setText(userEntity.getCellPhone());
    }

    @Override
    public void handleSelfInfo(IUserBasicBean userInfo) {
        userEntity = userInfo;
        updatePersonalInfo();
    }

    @Override
    public void handleUserChanged(UserChangedBean bean) {
        List<IUserBasicBean> userList = bean.getChangedBeans();

        // A null list leaves the page unchanged.
        if (userList == null) {
            return;
        }

        // Only the first entry whose id equals the presenter's self id replaces the shown profile,
        // and other changed users are ignored.
        for (IUserBasicBean tmpUserEntity : userList) {
            if (tmpUserEntity.getUserId().equals(presenter.getSelfId())) {
                userEntity = tmpUserEntity;
                updatePersonalInfo();
                break;
            }
        }
    }

    @Override
    public void handleUserInfo(EntUserInfo userInfo) {

        // Matches by substring on the position string against the escort and driver values turned
        // into text. When neither is found, the visibility stays as the layout set it.
        if (userInfo.getUserPositionStr().contains((EntUserInfo.UserType.ESCORT.getValue()) + "")
                || userInfo.getUserPositionStr().contains((EntUserInfo.UserType.DRIVER.getValue()) + "")
        ){
            binding.llContactUs.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Dispatches by comparing the clicked view's identity with each bound view, and a view
     * matching none of them does nothing.
     */
    static final void onClick_aroundBody0(ImMineFragment fragment, View view, JoinPoint point) {
        if (view == fragment.binding.rlMyMaterial) {
            FriendRouterCons.startActivityMyInfo2();
        } else if (view == fragment.binding.llSysSettings) {
            fragment.onSysSettingsClick();
        } else if (view == fragment.binding.llContactUs) {
            fragment.startActivity(new Intent(fragment.getContext(), QualificationActivity.class));
        } else if (view == fragment.binding.llRiderCircle) {
            CircleRouterCons.launchCircleActivity();
        }else if(view == fragment.binding.llFeedbackHelp){
            FriendRouterCons.startWebviewActivity("帮助", "http://view.example/h5/feedback");
        }else if(view ==  fragment.binding.llBizin){
            fragment.startActivity(new Intent(fragment.getContext(), ArticleListActivity.class));
        }
    }

    /**
     * Runs the click handling through SingleClickAspect.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            // The join point and an array of fragment, view and point go into AjcClosure1, whose
            // run calls onClick_aroundBody0. The aspect receives that closure and the SingleClick
            // annotation and decides whether to proceed.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            ProceedingJoinPoint proceedingPoint = new AjcClosure1(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = ImMineFragment.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, checked ones included, leave unchanged although onClick
            // declares none.
            throw rethrow(throwable);
        }
    }


    /**
     * 点击支持电话咨询信息
     */
    private void preDialog() {
        // Only a tap on the lin1 item starts the dialer, with the number filled in, and other
        // items do nothing here.
        DialogUtil.showFuMenuDialog0(getContext(), view -> {
            if (view.getId() == R.id.lin1) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:4000-000-000"));
                startActivity(intent);
            }
        }, new int[]{}, true, "呼叫 4000-000-000");

    }

    public void reqCallPermission() {
        // Requests CALL_PHONE under code 10010, and the outcome returns through
        // onRequestPermissionsResult to permissionListener.
        AndPermission.with(this).requestCode(10010).permission(android.Manifest.permission.CALL_PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(ImMineFragment.this.getContext(), rationale).show();
                    }
                }).send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards every permission result to AndPermission together with permissionListener.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    private void handleCallPermissionGranted() {
        preDialog();
    }



    protected void onSysSettingsClick() {
        startActivity(new Intent(this.getContext(), PersonalSettingsActivity2.class));
    }

    @Override
    public void showError(int resultCode) {
        showErrorToast(resultCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }


    @Override
    public void setPresenter(SaasMineContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onDestroyView() {
        // Recycles and drops the presenter and drops the binding with the view. A later
        // onCreateView inflates a new binding and creates a new presenter.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        binding = null;
        super.onDestroyView();
    }

    @Override
    protected void loadData() {
        initData();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Keeps fragment, view and join point in state in that order, and run unpacks them to perform
     * the actual click handling.
     */
    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            ImMineFragment.onClick_aroundBody0((ImMineFragment) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
