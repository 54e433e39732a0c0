/*
 * Binds multi-image posts (viewType 6, matching the stub_circle_item_multi_img stub). All
 * attachments go to the grid layout, and tapping one opens the photo viewer at that item.
 */
package com.pelmerex.circleuikit.circlemain.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.circlemain.CircleContract;
import com.pelmerex.circleuikit.proxy.ICircleEntityProxy;
import com.pelmerex.circleuikit.widgets.CircleMultiImageViewLayout;

import java.util.ArrayList;
import java.util.List;

public class MultiImgItemProvider extends CircleBaseItemProvider {

    public MultiImgItemProvider(CircleContract.Presenter presenter, boolean showBottom) {
        super(presenter, showBottom);
    }

    public MultiImgItemProvider(CircleContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void convert(BaseViewHolder helper, ICircleEntityProxy data, int position) {
        super.convert(helper, data, position);
        final List<CircleFile> photos = data.getAttaths();
        CircleMultiImageViewLayout multiImageView = helper.getView(R.id.miv);
        // The whole attachment list is handed over, unlike the single-image and video providers,
        // which use only the first entry.
        multiImageView.setList(photos);
        multiImageView.setOnItemClickListener(new CircleMultiImageViewLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // photos is final so the listener can capture it. The viewer receives a new
                // ArrayList built from it, together with the tapped position.
                CircleRouterCons.launchCirclePhotoDisplayActivity(position, new ArrayList<>(photos));
            }
        });
    }

    @Override
    public int viewType() {
        return 6;
    }
}
