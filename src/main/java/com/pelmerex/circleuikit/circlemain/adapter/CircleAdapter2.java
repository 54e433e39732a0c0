/*
 * Feeds circle posts into a multi-type RecyclerView. Each post's getType() value selects the item
 * provider whose viewType() matches (word 5, single image 1, multiple images 6, video 3), and the
 * same presenter goes to every provider. When a holder is created for types 1, 6 or 3, the row's
 * ViewStub gets the matching attachment layout and is inflated, so later binds find those views in
 * place. Type 5 leaves the stub uninflated.
 */
package com.pelmerex.circleuikit.circlemain.adapter;

import android.view.ViewGroup;
import android.view.ViewStub;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.adapter.MultipleItemRvAdapter;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.circlemain.CircleContract;
import com.pelmerex.circleuikit.proxy.ICircleEntityProxy;

import java.util.List;

public class CircleAdapter2 extends MultipleItemRvAdapter<ICircleEntityProxy, BaseViewHolder> {

    private CircleContract.Presenter presenter;
    private boolean showBottom;

    /**
     * showBottom defaults to true.
     */
    public CircleAdapter2(List<ICircleEntityProxy> data, CircleContract.Presenter presenter) {
        this(data, presenter, true);
    }

    public CircleAdapter2(List<ICircleEntityProxy> data, CircleContract.Presenter presenter, boolean showBottom) {
        super(data);
        this.presenter = presenter;
        this.showBottom = showBottom;
        // presenter and showBottom are assigned before this call, so they already hold their
        // values when registerItemProvider builds the providers from them.
        finishInitialize();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A ViewStub can be inflated only once. Inflating it here at creation, not in convert,
        // means a recycled holder never inflates it twice.
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // 1: single image, 6: multiple images, 3: video
        switch (viewType) {
            case 1 :{
                ViewStub stub = viewHolder.getView(R.id.viewStub);
                stub.setLayoutResource(R.layout.stub_circle_item_img);
                stub.inflate();
                break;
            }
            case 6:{
                ViewStub stub = viewHolder.getView(R.id.viewStub);
                stub.setLayoutResource(R.layout.stub_circle_item_multi_img);
                stub.inflate();
                break;
            }
            case 3 :{
                ViewStub stub = viewHolder.getView(R.id.viewStub);
                stub.setLayoutResource(R.layout.stub_circle_item_video);
                stub.inflate();
                break;
            }
        }

        return viewHolder;
    }

    @Override
    protected int getViewType(ICircleEntityProxy circleEntityProxy) {
        return circleEntityProxy.getType();
    }

    @Override
    public void registerItemProvider() {
        // Every provider gets the same presenter, so row actions such as video downloads go
        // through one presenter.
        mProviderDelegate.registerProvider(new WordItemProvider(presenter, showBottom));
        mProviderDelegate.registerProvider(new ImgItemProvider(presenter,showBottom));
        mProviderDelegate.registerProvider(new MultiImgItemProvider(presenter,showBottom));
        mProviderDelegate.registerProvider(new VideoItemProvider(presenter,showBottom));
    }
}
