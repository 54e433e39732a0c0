/*
 * Groups a vehicle's transport capacity details: its driving licence and road transport
 * certificate beans, its CarType, its vehicle number and a list of Insurance values. Each accessor
 * reads or replaces one field. The getters hand back the stored objects themselves, so changes
 * made to a returned list or bean show up in this holder.
 */
package com.elnovio.busi.entities.bean;

import com.elnovio.busi.entities.bean.IEnum.CarType;
import com.elnovio.busi.entities.bean.IEnum.Insurance;

import java.util.List;

public class CarTransportCapacityDetails {
    private DrivingLicenseBean bean;
    private RoadTransportCertificateBean certificateBean;
    private CarType carType;
    private String carNum;
    private List<Insurance> insurances;

    public List<Insurance> getInsurances() {
        return insurances;
    }

    public void setInsurances(List<Insurance> insurances) {
        this.insurances = insurances;
    }

    public DrivingLicenseBean getBean() {
        return bean;
    }

    public void setBean(DrivingLicenseBean bean) {
        this.bean = bean;
    }

    public RoadTransportCertificateBean getCertificateBean() {
        return certificateBean;
    }

    public void setCertificateBean(RoadTransportCertificateBean certificateBean) {
        this.certificateBean = certificateBean;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public CarType getCarType() {
        return carType;
    }

    public void setCarType(CarType carType) {
        this.carType = carType;
    }
}
