/*
 * Fetches either the drivers or the escorts of one department through TransportService, with
 * isEscort choosing which. The result reaches the view through an anonymous callback, and only
 * when checkView() passes.
 */
package com.pelmerex.frienduikit.department.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.local.DepartmentDriver;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.service.TransportService;
import com.pelmerex.frienduikit.department.contract.DriverOrEscortContract;

import java.util.List;

public class DriverOrEscortPresenter extends BaseAbsPresenter<DriverOrEscortContract
        .View> implements
        DriverOrEscortContract.Presenter {

    public DriverOrEscortPresenter(DriverOrEscortContract.View view) {

        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();

    }

    @Override
    protected void registNotify() {

        super.registNotify();
    }

    @Override
    protected void unRegistNotify() {

        super.unRegistNotify();
    }

    @Override
    public void reqDriver(int departmentId, boolean isEscort) {
        // isEscort is forwarded as is. Both kinds come back as DepartmentDriver lists, so the view
        // handles either through the same handleList.
        TransportService.getInstance().reqDepartmentDriverOrEscort(departmentId, isEscort, new
                ITransportNotifyCallback
                        .DepartmentDriverCallBack() {
                    @Override
                    public void callbackSucc(List<DepartmentDriver> list) {
                        if (checkView()) {
                            // Both branches stop the refresh first, then deliver the list or the
                            // error code.
                            view.completeRefresh();
                            view.handleList(list);
                        }
                    }

                    @Override
                    public void callbackErr(int code) {
                        if (checkView()) {
                            view.completeRefresh();
                            view.showError(code);
                        }
                    }
                });
    }
}
