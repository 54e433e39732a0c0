/*
 * Screen for handing group ownership to another member. It loads the group's members through the
 * presenter, drops the current user, sorts the rest by pinyin and lists them with an A–Z side
 * index for jumping. Tapping a member opens a confirmation dialog whose confirm action asks the
 * presenter to transfer ownership; success shows a toast and closes the screen. The back button
 * goes through SingleClickAspect with a closure, and onClickBody does the dispatch.
 */
package com.pelmerex.groupuikit.groupownertransfer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.GroupRouterCons;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.aop.SingleClickAspect;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.SideBar;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.pelmerex.groupuikit.databinding.ActivityGroupOwnerTransferBinding;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * style: 群主转让界面
 */
@Route(path = GroupRouterCons.GroupOwnerTransferActivity)
public class GroupOwnerTransferActivity extends BaseActivity implements GroupOwnerTransferContract.View {

    private static Annotation singleClickAnnotation;
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initJoinPoints();
    }

    public static final String TAG = GroupOwnerTransferActivity.class.getSimpleName();

    /**
     * Intent extra key under which callers pass the group id.
     */
    private static final String PARAM_GROUP_ID = "GROUP_ID";

    private ActivityGroupOwnerTransferBinding binding;

    private String groupId;

    private IGroupEntity groupEntity;

    private GroupOwnerTransferContract.Presenter presenter;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, then
     * notifyDataSetChanged is called, so the object is never replaced.
     */
    private List<IGroupUserEntity> mData = new ArrayList<>();
    private GroupOwnerTransferAdapter adapter;

    /**
     * Letters shown by the side bar; "#" is listed, but selecting it does nothing.
     */
    private static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E",
            "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};

    // AspectJ 织入 @SingleClick 所需的连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("GroupOwnerTransferActivity.java", GroupOwnerTransferActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.pelmerex.groupuikit.groupownertransfer.GroupOwnerTransferActivity", "android.view.View", "view", "",
                        "void"), 45);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupOwnerTransferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The new presenter is not kept here; the presenter field is filled only by setPresenter,
        // and initData depends on that having already happened.
        new GroupOwnerTransferPresenter(this);

        // groupId must be read before initData sends it in the member request.
        getIncomingData();
        initViews();
        initData();
    }

    private void getIncomingData() {
        groupId = getIntent().getStringExtra(PARAM_GROUP_ID);
    }

    private void initData() {
        presenter.reqGetGroupMembers(groupId);
    }

    private void initViews() {
        setOnClickListener(binding.ivGroupOwnerTransferBack);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvGroupMemberList.setLayoutManager(layoutManager);
        adapter = new GroupOwnerTransferAdapter(mData);
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into mData.
                IGroupUserEntity entity = mData.get(position);
                handleClickGroupUser(entity);
            }
        });
        binding.rvGroupMemberList.setAdapter(adapter);
        binding.sideBar.setIndexItems(DEFAULT_INDEX_ITEMS);
        binding.sideBar.setOnSelectIndexItemListener(new SideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // "#" has no jump target, so it is ignored.
                if ("#".equals(index)){
                    return;
                }
                // -1 means no member's pinyin starts with that letter, and the list does not move.
                int position = getPositionByIndex(index);
                if (position != -1){
                    // Adds the header count because RecyclerView positions include header rows
                    // while the index counts only mData. For example, one header and a match at
                    // index 3 scrolls to position 4; offset 0 puts that row at the top.
                    layoutManager.scrollToPositionWithOffset(position + adapter.getHeaderLayoutCount(), 0);
                }
            }
        });
    }

    /**
     * Linear scan for the first member whose pinyin starts with the given letter, ignoring case;
     * for example "b" matches a pinyin starting with "B". Returns -1 when no member matches.
     */
    private int getPositionByIndex(String index){
        for (int i=0; i<mData.size(); i++){
            if (mData.get(i).getPinyin().substring(0, 1).equalsIgnoreCase(index)){
                return i;
            }
        }
        return -1;
    }

    private void handleClickGroupUser(IGroupUserEntity entity) {
        // Choosing yourself does nothing.
        if (entity.getUserId().equals(YueyunClient.getInstance().getSelfId())){
            return;
        }
        // The dialog prefers the member's name within the group and falls back to the user name
        // when that is null or empty.
        String showName = entity.getGroupUserName();
        if (TextUtils.isEmpty(showName)){
            showName = entity.getUserName();
        }
        String content = "确定选择 " + showName + " 为新群主,你将自动放弃群主身份.";
        // No transfer request is sent until the dialog's listener fires. The lambda captures the
        // chosen entity's user id.
        DialogUtil.showTwoButtonDialog(this,
                new DialogUtil.DialogParams(
                        null,
                        content,
                        v -> presenter.reqGroupOwnerTransfer(groupId, entity.getUserId())
                ));
    }

    /**
     * Only the back view is handled; other views are ignored.
     */
    static final void onClickBody(GroupOwnerTransferActivity activity, View view, JoinPoint joinPoint) {
        if (view == activity.binding.ivGroupOwnerTransferBack){
            activity.finish();
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Packs this, the view and the join point into the closure's state array in the order it
        // reads them, and lets SingleClickAspect.aroundJoinPoint decide whether onClickBody runs.
        try {
            // 交由 SingleClickAspect 环绕执行点击逻辑
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new GroupOwnerTransferOnClickClosure(state).linkClosureAndJoinPoint(69648);
            // Reflection runs only while the static cache is empty.
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = GroupOwnerTransferActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown unchanged because onClick cannot
            // declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(GroupOwnerTransferContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleGroupInfo(IGroupEntity groupEntity) {
        this.groupEntity = groupEntity;
    }

    @Override
    public void handleGroupMemberList(List<IGroupUserEntity> groupUserEntityList) {
        // The list is cleared first, so each reply replaces the previous one; a null list leaves
        // it empty. The current user is skipped, matching the check in handleClickGroupUser.
        mData.clear();
        if (groupUserEntityList != null){
            for (IGroupUserEntity userEntity : groupUserEntityList){
                if (userEntity.getUserId().equals(YueyunClient.getInstance().getSelfId())){
                    continue;
                }
                mData.add(userEntity);
            }
        }
        sortData();
        adapter.notifyDataSetChanged();
    }

    /**
     * Sorts in place with String.compareTo, which is case sensitive and orders by char code; for
     * example "li" comes before "wang", and any uppercase pinyin sorts before all lowercase.
     */
    private void sortData(){
        Collections.sort(mData, new Comparator<IGroupUserEntity>() {
            @Override
            public int compare(IGroupUserEntity o1, IGroupUserEntity o2) {
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
    }

    /**
     * On success a toast is shown and the screen closes.
     */
    @Override
    public void handleGroupOwnerTransfer() {
        ToastUtils.showMessage("转让成功.");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Recycles the presenter and clears the field so nothing uses it after destruction.
        if (presenter != null){
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * Rethrows any Throwable unwrapped; the RuntimeException return type only lets callers write
     * "throw sneakyThrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
