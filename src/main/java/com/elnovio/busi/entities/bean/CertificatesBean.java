/*
 * Carries a person's name and phone plus four certificate records: ID card, driver licence,
 * qualification certificate and pressure vessel qualification certificate. Fastjson serializes all
 * of them under short keys. The four nested types are non-static inner classes of the same shape:
 * front and back file ids, a closing date, a list of picture ids and, for the ID card, the card
 * number. Each offers getCircleFiles, which turns its picture list into two CircleFile slots. The
 * slots are filled from the first two ids and padded with blank entries when fewer exist.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.elnovio.busi.utils.ArrayUtils;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.ArrayList;
import java.util.List;

public class CertificatesBean {
    /**
     * Keys "a" to "f" name the top-level JSON properties. The nested objects reuse "a", "b", "c"
     * and "ab" within their own scopes without conflict.
     */
    @JSONField(name = "a")
    private String userName;
    @JSONField(name = "b")
    private String userPhone;
    @JSONField(name = "c")
    private IDCardInformation idCardInformation;
    @JSONField(name = "d")
    private DriverLicenseInfo driverLicenseInfo;
    @JSONField(name = "e")
    private QualificationCertificate qualificationCertificate;
    @JSONField(name = "f")
    private PressureVesselQualificationCertificate pressureVesselQualificationCertificate;


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public IDCardInformation getIdCardInformation() {
        return idCardInformation;
    }

    public void setIdCardInformation(IDCardInformation idCardInformation) {
        this.idCardInformation = idCardInformation;
    }

    public DriverLicenseInfo getDriverLicenseInfo() {
        return driverLicenseInfo;
    }

    public void setDriverLicenseInfo(DriverLicenseInfo driverLicenseInfo) {
        this.driverLicenseInfo = driverLicenseInfo;
    }

    public QualificationCertificate getQualificationCertificate() {
        return qualificationCertificate;
    }

    public void setQualificationCertificate(QualificationCertificate qualificationCertificate) {
        this.qualificationCertificate = qualificationCertificate;
    }

    public PressureVesselQualificationCertificate getPressureVesselQualificationCertificate() {
        return pressureVesselQualificationCertificate;
    }

    public void setPressureVesselQualificationCertificate(PressureVesselQualificationCertificate pressureVesselQualificationCertificate) {
        this.pressureVesselQualificationCertificate = pressureVesselQualificationCertificate;
    }

    /**
     * Non-static inner class, so Java code must create it from an enclosing instance, as in
     * outer.new IDCardInformation().
     */
    public class IDCardInformation {
        @JSONField(name = "a")
        private String positiveFileId;
        @JSONField(name = "b")
        private String theOtherSideFileId;
        @JSONField(name = "c")
        private long closingDate;
        /**
         * The card number uses key "e"; this class has no field under "d".
         */
        @JSONField(name = "e")
        private String idCardNo;
        /**
         * Picture file ids; getCircleFiles reads at most the first two.
         */
        @JSONField(name = "ab")
        private List<String> pics;

        /**
         * Returns the stored list itself, so a caller that edits it also changes what
         * getCircleFiles sees.
         */
        public List<String> getPics() {
            return pics;
        }

        /**
         * Builds a two-slot list from pics. When ArrayUtils.isEmpty reports pics as empty, both
         * slots are new blank CircleFile objects. With one id, the first slot gets file type 1 and
         * that id, and the second slot is blank. With two or more ids, the slots take the first
         * two and the rest are ignored; for ["p1", "p2", "p3"] the result holds p1 and p2 only. A
         * fresh list is built on each call, so editing it leaves pics unchanged.
         */
        public List<CircleFile> getCircleFiles() {
            List<CircleFile> list = new ArrayList<>();
            if (ArrayUtils.isEmpty(pics)) {
                // Blank placeholders keep the two-slot shape even with no pictures, so callers can
                // index 0 and 1 without checking the size.
                list.add(new CircleFile());
                list.add(new CircleFile());
                return list;
            }
            // Exactly one id: the second slot is padded so the list still has two entries.
            if (pics.size() == 1) {
                CircleFile circleFile = new CircleFile();
                // File type 1 is set only on slots that carry an id; blank slots keep whatever
                // CircleFile's constructor sets.
                circleFile.setFileType(1);
                circleFile.setRealFileId(pics.get(0));
                list.add(circleFile);
                list.add(new CircleFile());
                return list;
            }
            {
                // Reached only when size is at least 2, so get(1) below is in range.
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(1);
                circleFile.setRealFileId(pics.get(0));
                list.add(circleFile);
            }
            {
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(1);
                circleFile.setRealFileId(pics.get(1));
                list.add(circleFile);
            }

            return list;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public String getPositiveFileId() {
            return positiveFileId;
        }

        public void setPositiveFileId(String positiveFileId) {
            this.positiveFileId = positiveFileId;
        }

        public String getTheOtherSideFileId() {
            return theOtherSideFileId;
        }

        public void setTheOtherSideFileId(String theOtherSideFileId) {
            this.theOtherSideFileId = theOtherSideFileId;
        }

        public long getClosingDate() {
            // closingDate is a raw long; no conversion happens here.
            return closingDate;
        }

        public void setClosingDate(long closingDate) {
            this.closingDate = closingDate;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }
    }

    /**
     * Same layout as IDCardInformation without the card number, and likewise an inner class that
     * needs an outer instance.
     */
    public class DriverLicenseInfo {
        @JSONField(name = "a")
        private String positiveFileId;
        @JSONField(name = "b")
        private String theOtherSideFileId;
        @JSONField(name = "ab")
        private List<String> pics;

        /**
         * Same two-slot mapping as IDCardInformation.getCircleFiles: two blanks for no pictures,
         * one filled slot plus a blank for a single id, and the first two ids otherwise.
         */
        public List<CircleFile> getCircleFiles() {
            List<CircleFile> list = new ArrayList<>();
            if (ArrayUtils.isEmpty(pics)) {
                list.add(new CircleFile());
                list.add(new CircleFile());
                return list;
            }
            if (pics.size() == 1) {
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(1);
                circleFile.setRealFileId(pics.get(0));
                list.add(circleFile);
                list.add(new CircleFile());
                return list;
            }
            {
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(1);
                circleFile.setRealFileId(pics.get(0));
                list.add(circleFile);
            }
            {
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(1);
                circleFile.setRealFileId(pics.get(1));
                list.add(circleFile);
            }

            return list;
        }

        /**
         * Declared after getCircleFiles but still an ordinary field mapped to key "c"; where a
         * field sits in the class does not affect the JSON.
         */
        @JSONField(name = "c")
        private long closingDate;


        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public String getTheOtherSideFileId() {
            return theOtherSideFileId;
        }

        public void setTheOtherSideFileId(String theOtherSideFileId) {
            this.theOtherSideFileId = theOtherSideFileId;
        }

        public long getClosingDate() {
            return closingDate;
        }

        public void setClosingDate(long closingDate) {
            this.closingDate = closingDate;
        }

        public String getPositiveFileId() {
            return positiveFileId;
        }

        public void setPositiveFileId(String positiveFileId) {
            this.positiveFileId = positiveFileId;
        }
    }

    /**
     * Same fields and keys as DriverLicenseInfo, kept as its own type.
     */
    public class QualificationCertificate {

        @JSONField(name = "a")
        private String positiveFileId;
        @JSONField(name = "b")
        private String theOtherSideFileId;
        @JSONField(name = "c")
        private long closingDate;
        @JSONField(name = "ab")
        private List<String> pics;

        public List<String> getPics() {
            return pics;
        }

        /**
         * Same slot rule: empty gives two blanks, one id gives a filled slot then a blank, and
         * more ids keep only indices 0 and 1.
         */
        public List<CircleFile> getCircleFiles() {
            List<CircleFile> list = new ArrayList<>();
            if (ArrayUtils.isEmpty(pics)) {
                list.add(new CircleFile());
                list.add(new CircleFile());
                return list;
            }
            if (pics.size() == 1) {
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(1);
                circleFile.setRealFileId(pics.get(0));
                list.add(circleFile);
                list.add(new CircleFile());
                return list;
            }
            {
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(1);
                circleFile.setRealFileId(pics.get(0));
                list.add(circleFile);
            }
            {
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(1);
                circleFile.setRealFileId(pics.get(1));
                list.add(circleFile);
            }

            return list;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public String getPositiveFileId() {
            return positiveFileId;
        }

        public void setPositiveFileId(String positiveFileId) {
            this.positiveFileId = positiveFileId;
        }

        public String getTheOtherSideFileId() {
            return theOtherSideFileId;
        }

        public void setTheOtherSideFileId(String theOtherSideFileId) {
            this.theOtherSideFileId = theOtherSideFileId;
        }

        public long getClosingDate() {
            return closingDate;
        }

        public void setClosingDate(long closingDate) {
            this.closingDate = closingDate;
        }
    }

    /**
     * Same shape again; its closingDate field is declared at the end of the class.
     */
    public class PressureVesselQualificationCertificate {
        @JSONField(name = "a")
        private String positiveFileId;
        @JSONField(name = "b")
        private String theOtherSideFileId;
        @JSONField(name = "ab")
        private List<String> pics;

        /**
         * Same two-slot rule; each path that returns yields exactly two entries.
         */
        public List<CircleFile> getCircleFiles() {
            List<CircleFile> list = new ArrayList<>();
            if (ArrayUtils.isEmpty(pics)) {
                list.add(new CircleFile());
                list.add(new CircleFile());
                return list;
            }
            if (pics.size() == 1) {
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(1);
                circleFile.setRealFileId(pics.get(0));
                list.add(circleFile);
                list.add(new CircleFile());
                return list;
            }
            {
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(1);
                circleFile.setRealFileId(pics.get(0));
                list.add(circleFile);
            }
            {
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(1);
                circleFile.setRealFileId(pics.get(1));
                list.add(circleFile);
            }
            return list;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public String getPositiveFileId() {
            return positiveFileId;
        }

        public void setPositiveFileId(String positiveFileId) {
            this.positiveFileId = positiveFileId;
        }

        public String getTheOtherSideFileId() {
            return theOtherSideFileId;
        }

        public void setTheOtherSideFileId(String theOtherSideFileId) {
            this.theOtherSideFileId = theOtherSideFileId;
        }

        public long getClosingDate() {
            return closingDate;
        }

        public void setClosingDate(long closingDate) {
            this.closingDate = closingDate;
        }

        /**
         * Mapped to key "c", like closingDate in the sibling classes.
         */
        @JSONField(name = "c")
        private long closingDate;
    }

}
