/*
 * Plain mutable record of one insurance entry: two ids, two integer type codes, the insuranceCpy
 * and insuranceNo strings, a begin and end value, a type string, an amount, a charge and a picture
 * string. Each field carries a fastjson @JSONField name, so JSON written or parsed by fastjson
 * uses short keys instead of the Java field names. The getters and setters only read and write the
 * fields, with no checks.
 */
package com.elnovio.busi.entities.bean.IEnum;

import com.alibaba.fastjson.annotation.JSONField;

public class Insurance {

    /**
     * The key letters are the JSON contract: id travels as "aa" and carId as "ab", so changing a
     * name attribute changes the key that must appear in parsed input.
     */
    @JSONField(name = "aa")
    private int id;
    @JSONField(name = "ab")
    private int carId;
    @JSONField(name = "a")
    private int carType;
    @JSONField(name = "b")
    private int resourceType;
    @JSONField(name = "c")
    private String insuranceCpy;
    @JSONField(name = "d")
    private String insuranceNo;
    /**
     * Begin and end are raw long values; nothing here checks that begin precedes end or fixes
     * their unit.
     */
    @JSONField(name = "e")
    private long insuranceDateBegin;
    @JSONField(name = "f")
    private long insuranceDateEnd;
    @JSONField(name = "g")
    private String insuranceType;
    @JSONField(name = "h")
    private long insuranceAmount;
    /**
     * The charge is an int while the amount is a long, so a value copied from amount to charge
     * must stay within int range.
     */
    @JSONField(name = "i")
    private int insuranceCharge;
    /**
     * The picture field uses key "p", skipping the letters j to o.
     */
    @JSONField(name = "p")
    private String pic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getInsuranceCpy() {
        return insuranceCpy;
    }

    public void setInsuranceCpy(String insuranceCpy) {
        this.insuranceCpy = insuranceCpy;
    }

    public String getInsuranceNo() {
        return insuranceNo;
    }

    public void setInsuranceNo(String insuranceNo) {
        this.insuranceNo = insuranceNo;
    }

    public long getInsuranceDateBegin() {
        return insuranceDateBegin;
    }

    public void setInsuranceDateBegin(long insuranceDateBegin) {
        this.insuranceDateBegin = insuranceDateBegin;
    }

    public long getInsuranceDateEnd() {
        return insuranceDateEnd;
    }

    public void setInsuranceDateEnd(long insuranceDateEnd) {
        this.insuranceDateEnd = insuranceDateEnd;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public long getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(long insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public int getInsuranceCharge() {
        return insuranceCharge;
    }

    public void setInsuranceCharge(int insuranceCharge) {
        this.insuranceCharge = insuranceCharge;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
