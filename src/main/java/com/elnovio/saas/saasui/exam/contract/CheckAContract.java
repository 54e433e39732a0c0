/*
 * Pairs an empty presenter contract with an empty view contract, adding nothing beyond the base
 * presenter and view types.
 */
package com.elnovio.saas.saasui.exam.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public class CheckAContract {

    public interface Presenter extends BasePresenter {
    }

    public interface View extends BaseView<Presenter> {
    }
}
