/*
 * Screen for creating a contact label: it shows the friend list sorted by pinyin, lets the user
 * tick members, and submits the trimmed label name with the ticked user ids. onCreate inflates the
 * layout, constructs the presenter, wires the views, then requests the friend list, whose reply
 * refills mData through handleFriendList. mChoseData tracks the ticked rows and, together with the
 * name field, decides whether confirm is enabled. Each click on onClick passes through
 * SingleClickAspect before onClick_aroundBody0 dispatches it to the back or confirm action.
 */
package com.pelmerex.frienduikit.createcontactlabel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.pojoproxy.IUserBasicBeanProxy;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.databinding.ActivityAddContactTagBinding;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@Route(path = FriendRouterCons.CreateContactLabelActivity, group = FriendRouterCons.GROUP_FRIEND)
public class CreateContactLabelActivity extends BaseActivity implements CreateContactLabelContract.View {

    private static Annotation ajc$anno$0;
    /**
     * onClick needs this value for Factory.makeJP, so it has to be filled before any click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private CreateContactLabelContract.Presenter presenter;
    public static final String TAG;
    /**
     * The same list object is handed to the adapter, and the row-click handler indexes it by
     * adapter position.
     */
    private List<IUserBasicBeanProxy> mData = new ArrayList<>();
    /**
     * Holds the ticked subset of mData in tap order. Its size gates the confirm button, and its
     * user ids are what gets submitted.
     */
    private List<IUserBasicBeanProxy> mChoseData = new ArrayList<>();

    private CreateContactLabelAdapter adapter;
    ActivityAddContactTagBinding binding;

    static {
        // The join point is prepared first, while the class initialises and before any instance
        // can receive a click.
        ajc$preClinit();
        TAG = CreateContactLabelActivity.class.getSimpleName();
    }

    // Static join point for the woven @SingleClick advice on onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("CreateContactLabelActivity.java", CreateContactLabelActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.pelmerex.frienduikit.createcontactlabel.CreateContactLabelActivity", "android.view.View",
                        "view", "", "void"), 61);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddContactTagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The result is not stored here, because the presenter field is assigned only in
        // setPresenter, and initData depends on that having happened already.
        new CreateContactLabelPresenter(this);
        initViews();
        initData();
    }

    private void initData() {
        presenter.reqFriendList();
    }

    /**
     * Holds the actual click handling and runs only when the aspect proceeds. Views other than
     * back and confirm are ignored.
     */
    static final void onClick_aroundBody0(CreateContactLabelActivity activity, View view, JoinPoint joinPoint) {
        if (view == activity.binding.ivBack) {
            activity.onBackClick();
        } else if (view == activity.binding.tvConfirm) {
            activity.onConfirmClick();
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            // Each click builds a fresh join point for this instance and view. AjcClosure1.run
            // unpacks the state array in the same order: activity, view, join point.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = CreateContactLabelActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            // The aspect decides whether the click is acted on, because onClick_aroundBody0 runs
            // only if it proceeds the closure.
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, escapes unchanged rather than wrapped.
            throw rethrow$(throwable);
        }
    }

    private void initViews() {
        setOnClickListener(binding.ivBack, binding.tvConfirm);
        // The confirm state is re-evaluated on every edit of the name.
        binding.etTag.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateButtonStatus();
            }
        });

        binding.rvCreateNewTag.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CreateContactLabelAdapter(mData);
        adapter.setHasStableIds(true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap toggles the row. For example, two taps on the same row first add it to
                // mChoseData and then remove it, returning the size to where it was.
                if (view.getId() == R.id.ll_label_create_item) {
                    IUserBasicBeanProxy userBasicBeanProxy = mData.get(position);
                    userBasicBeanProxy.setSelected(!userBasicBeanProxy.isSelected());
                    if (userBasicBeanProxy.isSelected()) {
                        mChoseData.add(userBasicBeanProxy);
                    } else {
                        mChoseData.remove(userBasicBeanProxy);
                    }
                    // A full refresh redraws the selection icons, and the confirm state is then
                    // rechecked with the new count.
                    CreateContactLabelActivity.this.adapter.notifyDataSetChanged();
                    updateButtonStatus();
                }
            }
        });
        binding.rvCreateNewTag.setAdapter(adapter);
    }

    /**
     * Confirm is enabled only when at least one member is ticked and the name field is non-empty.
     */
    private void updateButtonStatus() {
        int chosedSize = mChoseData.size();

        String name = binding.etTag.getText().toString();
        if (chosedSize == 0 || TextUtils.isEmpty(name)) {
            binding.tvConfirm.setEnabled(false);
        } else {
            binding.tvConfirm.setEnabled(true);
        }

    }

    public void onBackClick() {
        finish();
    }


    public void onConfirmClick() {
        // The trimmed name is sent with the ids in the order the members were ticked.
        String name = binding.etTag.getText().toString().trim();
        List<String> chosedMemberIds = getChosedMemberIds();
        presenter.reqCreateNewTag(name, chosedMemberIds);
    }

    /**
     * The ids follow mChoseData order; an empty selection yields an empty list.
     */
    private List<String> getChosedMemberIds() {
        List<String> result = new ArrayList<>();
        for (IUserBasicBeanProxy proxy : mChoseData) {
            result.add(proxy.getUserId());
        }
        return result;
    }



    @Override
    public void showError(int errType) {
        showErrorToast(errType);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(CreateContactLabelContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The presenter is released and cleared before the base teardown; the null check covers a
        // presenter that was never set.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleCreateTag() {
        // A successful creation simply closes the screen.
        finish();
    }

    @Override
    public void handleFriendList(List<IUserBasicBean> friendList) {
        // A null list leaves mData empty but still sorted and refreshed. mChoseData is not touched
        // here.
        mData.clear();
        if (friendList != null) {
            List<IUserBasicBeanProxy> proxyList = IUserBasicBeanProxy.createProxyList(friendList);
            mData.addAll(proxyList);
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    private void sortData() {
        //将好友按照拼音排序
        Collections.sort(mData, new Comparator<IUserBasicBean>() {
            @Override
            public int compare(IUserBasicBean lhs, IUserBasicBean rhs) {
                return lhs.getPinyin().compareTo(rhs.getPinyin());
            }
        });
    }

    /**
     * The cast to the erased type parameter is unchecked, which lets a checked throwable escape
     * without a throws clause. The RuntimeException return type lets callers write throw
     * rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * run ignores its argument and calls onClick_aroundBody0 with the state captured at
     * construction. It returns null because onClick is void.
     */
    public static class AjcClosure1 extends AroundClosure {
        public AjcClosure1(Object[] args) {
            super(args);
        }

        public Object run(Object[] args) {
            Object[] state = this.state;
            CreateContactLabelActivity.onClick_aroundBody0((CreateContactLabelActivity) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
