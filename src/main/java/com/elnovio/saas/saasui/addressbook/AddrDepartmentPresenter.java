/*
 * Bridges address-book department screens to the transport service: reqDepartmentPersons and
 * reqDepartment each start an asynchronous request and hand over a field callback, which later
 * pushes the result or error code into the view. Both callbacks touch the view only when
 * checkView() returns true. Both copy the concrete result list into a List<IDepartment>, so the
 * view receives one element type for persons and departments.
 */
package com.elnovio.saas.saasui.addressbook;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.local.Department;
import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.busi.entities.local.IDepartment;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.TransportManager;
import com.elnovio.busi.service.TransportService;

import java.util.ArrayList;
import java.util.List;

public class AddrDepartmentPresenter extends BaseAbsPresenter<AddrDepartmentContract.View> implements AddrDepartmentContract.Presenter{

    public AddrDepartmentPresenter(AddrDepartmentContract.View view) {
        super(view);
    }

    @Override
    public void reqDepartmentPersons(int departmentId) {
        // Persons go through TransportManager.getTransportService(), while reqDepartment below
        // uses TransportService.getInstance(); results arrive in callBack.
        TransportManager.getTransportService().reqDepartmentPersons(departmentId,callBack);
    }

    @Override
    public void reqDepartment(int deptId) {
        TransportService.getInstance().reqDepartment(deptId, departmentCallBack);
    }

    ITransportNotifyCallback.DepartmentPersonCallBack callBack = new ITransportNotifyCallback.DepartmentPersonCallBack() {

        @Override
        public void callbackSucc(List<DepartmentPerson> departmentPersonList) {
            if(checkView()) {
                List<IDepartment> departmentPeople = null;
                if(departmentPersonList != null) {
                    // A List<DepartmentPerson> is not a List<IDepartment>, so the elements are
                    // copied into a new list; a null result is passed on as null.
                    departmentPeople = new ArrayList<>(departmentPersonList);
                }
                view.handleDepartmentPersons(departmentPeople);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if(checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    ITransportNotifyCallback.DepartmentCallBack departmentCallBack = new ITransportNotifyCallback.DepartmentCallBack() {
        @Override
        public void callbackSucc(List<Department> departmentList) {
            if(checkView()) {
                // Unlike the persons callback, success here also ends the refresh before the list
                // is handed over.
                view.completeRefresh();
                List<IDepartment> departments = null;
                if(departmentList != null) {
                    departments = new ArrayList<>(departmentList);
                }
                view.handleDepartment(departments);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if(checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };
}
