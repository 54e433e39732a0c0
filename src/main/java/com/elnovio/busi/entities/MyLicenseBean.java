package com.elnovio.busi.entities;

/**
 * The OCR result of a licence or certificate; valid_to is "yyyy-MM-dd".
 */
public class MyLicenseBean {
    private String valid_to;

    public String getValid_to() {
        return valid_to;
    }

    public void setValid_to(String valid_to) {
        this.valid_to = valid_to;
    }
}
