/*
 * Loads department data for a view through TransportService. reqDepartment fetches the departments
 * for an id, and reqDepartmentPerson fetches the people for a department id and staff id pair.
 * Each passes an anonymous callback that stops the view's refresh and delivers the list or error
 * code, but only when checkView() passes. The notify lifecycle overrides only delegate to the base
 * presenter.
 */
package com.pelmerex.frienduikit.department.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.local.Department;
import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.service.TransportService;
import com.pelmerex.frienduikit.department.contract.DepartmentContract;

import java.util.List;

public class DepartmentPresenter extends BaseAbsPresenter<DepartmentContract.View> implements
        DepartmentContract.Presenter {

    public DepartmentPresenter(DepartmentContract.View view) {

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
    public void reqDepartmentPerson(int departmentId, int departmentStaffId) {
        // Both ids are forwarded unchanged. How the pair selects people is left to the service.
        TransportService.getInstance().reqDepartmentPerson(departmentId, departmentStaffId,
                new ITransportNotifyCallback.DepartmentPersonCallBack() {
                    @Override
                    public void callbackSucc(List<DepartmentPerson> list) {
                        if (checkView()) {
                            // The refresh stops before the list is handed over, in both success
                            // paths of this class.
                            view.completeRefresh();
                            view.handleDepartmentPerson(list);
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

    @Override
    public void reqDepartment(int departmentId) {

        TransportService.getInstance().reqDepartment(departmentId, new ITransportNotifyCallback
                .DepartmentCallBack() {
            @Override
            public void callbackSucc(List<Department> list) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleDepartment(list);
                }
            }

            @Override
            public void callbackErr(int code) {
                if (checkView()) {
                    // This error path shows the error before stopping the refresh, the reverse of
                    // reqDepartmentPerson's error path.
                    view.showError(code);
                    view.completeRefresh();
                }
            }
        });
    }
}
