/*
 * Wraps a Country with a selection flag; toString shows only the country, not selected.
 */
package com.elnovio.baselib.pojoproxy;

public class CountryRegion {
    public boolean selected;
    public Country CountryRegion;

    @Override
    public String toString() {
        return "CountryRegion{" +
                "CountryRegion=" + CountryRegion +
                '}';
    }
}
