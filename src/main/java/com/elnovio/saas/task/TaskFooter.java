/*
 * Builds a standalone footer view that lists articles and links to the full article list. The
 * caller takes its root from getView and fills it through updateView, which replaces the list the
 * adapter reads. Tapping a row opens that article's detail, and the more link opens the list
 * screen. When the footer is registered as a lifecycle observer, ON_DESTROY drops the activity and
 * the binding, so no method that touches them may run afterwards.
 */
package com.elnovio.saas.task;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.action.ClickAction;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.widget.NoVerticalScrollLinearLayoutManager;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.saas.saasui.article.ArticleDetailActivity;
import com.elnovio.saas.saasui.article.ArticleListActivity;
import com.elnovio.saas.saasui.article.ArticleListAdapter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.pelmerex.frienduikit.databinding.TaskFootLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class TaskFooter implements ClickAction, LifecycleObserver {

    public static final String TAG = TaskFooter.class.getSimpleName();
    private TaskFootLayoutBinding binding;
    /**
     * Used both to inflate the layout and to start activities from the click handlers; it is
     * nulled in onDestroy.
     */
    private Activity context;
    private List<ArticleDetail> datas = new ArrayList<>();
    private ArticleListAdapter articleListAdapter;

    public TaskFooter(Activity context) {
        this.context = context;
        // Inflated without a parent, so nothing shows until the caller attaches getView() to a
        // layout.
        binding = TaskFootLayoutBinding.inflate(LayoutInflater.from(context));
        initViews();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Log.d(TAG, "onCreate: ");
    }

    private void initViews() {
        articleListAdapter = new ArticleListAdapter(datas);
        binding.rv.setLayoutManager(new NoVerticalScrollLinearLayoutManager(context));
        binding.rv.setAdapter(articleListAdapter);
        articleListAdapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes datas directly, the same list that was handed to the
                // adapter.
                ArticleDetail articleDetail = datas.get(position);
                ArticleDetailActivity.launchActivity(context, articleDetail.getContentId());
            }
        });
        binding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ArticleListActivity.class));
            }
        });
    }


    @Override
    @SingleClick
    public void onClick(View v) {
    }

    public void updateView(List<ArticleDetail> articleDetailList) {
        // The more link is only ever made visible, never hidden again by this class, and only when
        // the signed-in id differs from the fixed one. getSelfId must not return null here, or the
        // equals call throws.
        if(!YueyunClient.getInstance().getSelfId().equals("430220")){
            binding.tvMore.setVisibility(View.VISIBLE);
        }

        // Replaces the rows rather than appending to them; articleDetailList must not be null,
        // since addAll rejects null.
        datas.clear();
        datas.addAll(articleDetailList);
        articleListAdapter.notifyDataSetChanged();
    }

    public View getView() {
        return binding.getRoot();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        context = null;
        binding = null;
    }
}
