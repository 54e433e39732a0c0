/*
 * A plain bean that pairs a truck and its trailer by id and plate number, matched by property
 * name.
 */
package com.elnovio.busi.entities.bean;

/**
 * A truck with its trailer in the transport-capacity list (0x3b/54).
 */
public class TransportCapacityBean {
    /**
     * name is free text kept apart from both plate numbers.
     */
    private String name;
    private int carId;
    private String carNum;
    /**
     * guaId and guaNum are set independently of carId and carNum, and nothing links or checks the
     * pair.
     */
    private int guaId;
    private String guaNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public int getGuaId() {
        return guaId;
    }

    public void setGuaId(int guaId) {
        this.guaId = guaId;
    }

    public String getGuaNum() {
        return guaNum;
    }

    public void setGuaNum(String guaNum) {
        this.guaNum = guaNum;
    }
}
