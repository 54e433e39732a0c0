/*
 * Text-only circle rows: all binding is the shared base behavior, and viewType 5 has no stub case
 * in CircleAdapter2, so the attachment stub stays uninflated.
 */
package com.pelmerex.circleuikit.circlemain.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmerex.circleuikit.circlemain.CircleContract;
import com.pelmerex.circleuikit.proxy.ICircleEntityProxy;

public class WordItemProvider extends CircleBaseItemProvider {

    public WordItemProvider(CircleContract.Presenter presenter) {
        super(presenter);
    }

    public WordItemProvider(CircleContract.Presenter presenter, boolean showBottom) {
        super(presenter, showBottom);
    }

    @Override
    public void convert(BaseViewHolder helper, ICircleEntityProxy data, int position) {
        super.convert(helper, data, position);

    }

    @Override
    public int viewType() {
        return 5;
    }
}
