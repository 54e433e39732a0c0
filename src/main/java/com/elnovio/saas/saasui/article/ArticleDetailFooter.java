/*
 * Builds a footer view that shows a read count and a list of recommended articles. The constructor
 * inflates the binding, sets up the list, and at once requests recommended articles from
 * ContentService. That callback replaces the list contents and refreshes the adapter. A tapped row
 * is passed to the OnRecommendArticleItemClickListener when one is set.
 */
package com.elnovio.saas.saasui.article;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.widget.NoVerticalScrollLinearLayoutManager;
import com.elnovio.contentsdklib.constant.IContentCallbackNotify;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.service.ContentService;
import com.elnovio.saas.databinding.ArticleDetailFooterBinding;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailFooter {

    TextView tvReadedCount;
    RecyclerView recyclerView;

    private Context mContext;
    private View view;
    private ArticleListAdapter adapter;
    OnRecommendArticleItemClickListener onRecommendArticleItemClickListener;

    private List<ArticleDetail> mData = new ArrayList<>();
    private ArticleDetailFooterBinding binding;

    public ArticleDetailFooter(Context context) {
        mContext = context;
        binding = ArticleDetailFooterBinding.inflate(LayoutInflater.from(context));
        view = binding.getRoot();
        tvReadedCount = binding.tvReadedCount;
        recyclerView = binding.rvRecommendArticles;
        initViews();
        initData();
    }

    private void initData() {
        // The request starts during construction, so the list is empty at first and fills in later
        // when callbackSucc arrives.
        ContentService.getInstance().reqRecommendArticles(recommentCallback);
    }

    private void initViews() {
        recyclerView.setLayoutManager(new NoVerticalScrollLinearLayoutManager(mContext));
        adapter = new ArticleListAdapter(mData);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData, the list that backs the adapter. Without a listener the
                // tap is ignored.
                ArticleDetail articleDetail = mData.get(position);
                if (onRecommendArticleItemClickListener != null) {
                    onRecommendArticleItemClickListener.onRecommendArticleItemClick(articleDetail);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public View getView() {
        return view;
    }

    public void updateContentData(int readedCount) {
        // The count is joined with a fixed suffix, so 5 becomes "5 阅读".
        tvReadedCount.setText(readedCount + " 阅读");
    }

    public void onDestroy() {

    }

    public void setOnRecommendArticleItemClickListener(OnRecommendArticleItemClickListener listener) {
        onRecommendArticleItemClickListener = listener;
    }

    private IContentCallbackNotify.ArticleListCallback recommentCallback = new IContentCallbackNotify.ArticleListCallback() {

        @Override
        public void callbackSucc(List<ArticleDetail> details) {
            // Clearing first makes each result replace the previous one, and a null result leaves
            // the list empty.
            mData.clear();
            if (details != null) {
                mData.addAll(details);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void callbackErr(int i) {

        }
    };

    interface OnRecommendArticleItemClickListener {
        void onRecommendArticleItemClick(ArticleDetail articleDetail);
    }
}
