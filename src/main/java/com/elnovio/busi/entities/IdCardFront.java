package com.elnovio.busi.entities;

/**
 * The OCR result of the front of an ID card.
 */
public class IdCardFront {
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
