package com.elnovio.busi.entities.bean;

/**
 * The road transport certificate of a truck or trailer; it has the keys of a driving licence.
 */
public class RoadTransportCertificateBean extends DrivingLicenseBean {
}
