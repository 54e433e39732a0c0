/*
 * Plain data holder for a country with a code, a name and its states; States starts as an empty
 * list.
 */
package com.elnovio.baselib.pojoproxy;

import java.util.ArrayList;

public class Country {

    public String Code;
    public String Name;
    public ArrayList<State> States = new ArrayList<State>();

    @Override
    public String toString() {
        return "Country{" +
                "Code='" + Code + '\'' +
                ", Name='" + Name + '\'' +
                ", States=" + States +
                '}';
    }
}
