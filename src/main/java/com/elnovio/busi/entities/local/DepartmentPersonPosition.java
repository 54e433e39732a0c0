package com.elnovio.busi.entities.local;

/**
 * One position label of a department person (key "c" of the entries in "h").
 */
public class DepartmentPersonPosition {
    private String position;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
