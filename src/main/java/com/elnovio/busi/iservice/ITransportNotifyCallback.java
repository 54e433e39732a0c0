/*
 * Declares the typed result callbacks used by the transport service. Each nested abstract class
 * only fixes the payload type of the SDK's CommonAbsCallback, so a caller subclasses, for example,
 * DepartmentCallBack and handles a List of Department rather than an untyped result.
 * ITransportService extends this interface, so its request methods name these types without
 * qualification.
 */
package com.elnovio.busi.iservice;

import com.elnovio.busi.entities.bean.IdCardBean;
import com.elnovio.busi.entities.bean.LicenseBean;
import com.elnovio.busi.entities.bean.LineBean;
import com.elnovio.busi.entities.bean.LineDetailBean;
import com.elnovio.busi.entities.bean.ProductInfo;
import com.elnovio.busi.entities.local.Department;
import com.elnovio.busi.entities.local.DepartmentDriver;
import com.elnovio.busi.entities.local.DepartmentEscort;
import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.entities.local.Fapiao;
import com.elnovio.busi.entities.local.UnitType;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public interface ITransportNotifyCallback {

    abstract class DepartmentCallBack extends INotifyCallBack.CommonAbsCallback<List<Department>>{
    }

    abstract class ProductInfoCallBack extends INotifyCallBack.CommonAbsCallback<ProductInfo>{
    }

    abstract class DataDicListCallback extends INotifyCallBack.CommonAbsCallback<UnitType>{
    }

    /**
     * Same payload type as DepartmentPersonCallBack below, but a distinct class, so the two cannot
     * be passed in place of each other.
     */
    abstract class CompanyUserInfoCallback extends INotifyCallBack.CommonAbsCallback<List<DepartmentPerson>>{
    }

    abstract class TransUserInfoCallback extends INotifyCallBack.CommonAbsCallback<EntUserInfo> {
    }

    abstract class DepartmentPersonCallBack extends INotifyCallBack.CommonAbsCallback<List<DepartmentPerson>>{
    }
    abstract class DepartmentDriverCallBack extends INotifyCallBack.CommonAbsCallback<List<DepartmentDriver>>{
    }
    abstract class DepartmentEscortCallBack extends INotifyCallBack.CommonAbsCallback<List<DepartmentEscort>>{
    }

    abstract class FapiaoDriverCallBack extends INotifyCallBack.CommonAbsCallback<Fapiao>{
    }

    abstract class LineDetailsCallBack extends INotifyCallBack.CommonAbsCallback<LineDetailBean>{
    }

    abstract class LineListCallBack extends INotifyCallBack.CommonAbsCallback<List<LineBean>>{

    }

    abstract class SfzCallBack extends INotifyCallBack.CommonAbsCallback<IdCardBean>{

    }

    abstract class LicenseCallBack extends INotifyCallBack.CommonAbsCallback<LicenseBean>{

    }


    /**
     * A plain listener rather than a CommonAbsCallback subclass; checkUserInfoCallback2 takes one
     * of these alongside a CommonAbsCallback.
     */
    interface ReqUserInfoCallback2{
        void callback(EntUserInfo userInfo);
    }
}
