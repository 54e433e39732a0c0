/*
 * Pairs the truck-search presenter, which asks for one page of trucks for a key and the isGua
 * flag, with the view that receives each page.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.VecheckTruckBean;

import java.util.List;

public interface VecheckSearchTruckContract {

    interface Presenter extends BasePresenter{
        void reqVecheckTruckList(String key, int page, boolean isGua);
    }

    interface View extends BaseView<Presenter>{
        void handleTruckList(List<VecheckTruckBean> list);
    }
}
