/*
 * Groups the records of one trailer: its number, GuaType, driving licence data, road transport
 * certificate, a list of Insurance entries and a tank inspection certificate. It is a plain holder
 * with no JSON annotations or Parcel support of its own. Every field starts null, and each setter
 * stores the given object or list reference as it is.
 */
package com.elnovio.busi.entities.bean;

import com.elnovio.busi.entities.bean.IEnum.GuaType;
import com.elnovio.busi.entities.bean.IEnum.Insurance;

import java.util.List;

public class GuaTransportCapacityDetails {
    private String carNum;
    private GuaType guaType;
    private DrivingLicenseBean bean;
    private RoadTransportCertificateBean certificateBean;
    private List<Insurance> insurances;
    private TankInspectionCertificate tankInspectionCertificate;

    public TankInspectionCertificate getTankInspectionCertificate() {
        return tankInspectionCertificate;
    }

    public void setTankInspectionCertificate(TankInspectionCertificate tankInspectionCertificate) {
        this.tankInspectionCertificate = tankInspectionCertificate;
    }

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

    public GuaType getGuaType() {
        return guaType;
    }

    public void setGuaType(GuaType guaType) {
        this.guaType = guaType;
    }
}
