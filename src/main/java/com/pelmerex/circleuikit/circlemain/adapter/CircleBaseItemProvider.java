/*
 * Binds the parts every circle row shares into the common item_circle_list layout: avatar, name,
 * relative time, text, delete button and praise list. Each shown subclass calls super.convert
 * first and then fills its own attachment views, so the shared binding comes before type-specific
 * work. Clickable children are registered with addOnClickListener, which leaves the click handling
 * to the adapter's listener. Row state that must survive recycling, such as whether the text is
 * expanded, is kept on the post object rather than on the view.
 */
package com.pelmerex.circleuikit.circlemain.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.adapter.BaseItemProvider;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.widget.HeadView2;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.circlemain.CircleContract;
import com.pelmerex.circleuikit.proxy.ICircleEntityProxy;
import com.pelmerex.circleuikit.widgets.ExpandTextView;
import com.pelmerex.circleuikit.widgets.PraiseListView;

import java.util.List;

public abstract class CircleBaseItemProvider extends BaseItemProvider<ICircleEntityProxy, BaseViewHolder> {
    public static final String TAG = CircleBaseItemProvider.class.getSimpleName();

    /**
     * Shared with subclasses; VideoItemProvider uses it to request video downloads.
     */
    protected CircleContract.Presenter presenter;


    public CircleBaseItemProvider(CircleContract.Presenter presenter) {
        this(presenter, true);
    }

    public CircleBaseItemProvider(CircleContract.Presenter presenter, boolean showBottom) {
        this.presenter = presenter;
    }

    @Override
    public int layout() {
        return R.layout.item_circle_list;
    }

    /**
     * Hook that gates avatar loading in handleHead. It returns true here, and no shown subclass
     * overrides it.
     */
    protected boolean canShowImg() {
        return true;
    }


    @Override
    public void convert(BaseViewHolder helper, ICircleEntityProxy data, int position) {
        handleHead(helper, data);
        handleNameTimeTxt(helper, data, position);
        handleOther(helper, data);
        helper.addOnClickListener(R.id.circle_view);
    }


    private void handleHead(BaseViewHolder helper, ICircleEntityProxy data) {
        String userId = data.getPubUser().getUserId();
        HeadView2 headView = helper.getView(R.id.head_view);
        if (canShowImg()) {
            headView.displayThumbHead(userId);
        }
        helper.addOnClickListener(R.id.head_view);
    }

    private void handleNameTimeTxt(BaseViewHolder helper, ICircleEntityProxy data, int position) {
        TextView nameTxt = helper.getView(R.id.tv_name);
        ExpandTextView contentTxt = helper.getView(R.id.tv_content);
        TextView timeTxt = helper.getView(R.id.tv_time);
        long time = data.getPubTime();
        nameTxt.setText(data.getPubUser().getUserName());
        timeTxt.setText(DateUtils.getCommonTime(time, mContext.getResources()));
        String str = data.getCircleTitle();
        String detailContent = data.getDetailContent();
        String fileContentId = data.getFileContentId();
        // Reset first, because a recycled view may still carry the tint from an earlier post.
        contentTxt.setBackground(null);
        // Posts with a file content id get a tinted background; otherwise the detail is appended to the title
        if (!TextUtils.isEmpty(fileContentId)) {
            contentTxt.setBackgroundColor(Color.parseColor("#33888888"));
        } else if (!TextUtils.isEmpty(detailContent)) {
            str = str + detailContent;
        }
        // Example: title "Trip" and detail " photos" with no file id show "Trip photos". With a
        // file id, only "Trip" shows, on the tinted background. With no title and no detail, the
        // view is hidden.
        if (TextUtils.isEmpty(str)) {
            contentTxt.setVisibility(View.GONE);
        } else {
            contentTxt.setVisibility(View.VISIBLE);
            contentTxt.setText(str);
        }
        // Expand state is read from the post and written back through the listener, so a row keeps
        // it after scrolling away and back.
        contentTxt.setExpand(data.isExpand());
        contentTxt.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
            @Override
            public void statusChange(boolean isExpand) {
                data.setExpand(isExpand);
            }
        });
        helper.addOnClickListener(R.id.tv_content);
        helper.addOnClickListener(R.id.tv_name);
    }

    private void handleOther(BaseViewHolder helper, ICircleEntityProxy data) {
        ImageView moreImg = helper.getView(R.id.iv_more);
        PraiseListView praiseListView = helper.getView(R.id.praiseListView);
        LinearLayout digCommentBody = helper.getView(R.id.digCommentBody);
        TextView deleteBtn = helper.getView(R.id.tv_delete);

        // The delete button shows only on the signed-in user's own posts, found by comparing the
        // publisher id with getSelfId().
        deleteBtn.setVisibility(data.getPubUser().getUserId().equals(YueyunClient.getInstance().getSelfId()) ? View.VISIBLE : View.GONE);
        final List<IUserBasicBean> praiseList = data.getPraiseList();
        // An empty praise list hides the whole digCommentBody container. getPraiseList() must not
        // return null, since isEmpty() is called on it directly.
        if (praiseList.isEmpty()) {
            digCommentBody.setVisibility(View.GONE);
        } else {
            digCommentBody.setVisibility(View.VISIBLE);
            // Tapping a praiser only logs that user's id and phone number.
            praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    String phone = praiseList.get(position).getCellPhone();
                    String userId = praiseList.get(position).getUserId();
                    Log.d(TAG, "onClick: " + userId + "---" + phone);
                }
            });
            praiseListView.setDatas(praiseList);
            praiseListView.setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.iv_more);
        helper.addOnClickListener(R.id.tv_delete);
    }


}
