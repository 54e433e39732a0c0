/*
 * Groups search hits under a dataType; mData starts as an empty list.
 */
package com.elnovio.baselib.pojoproxy;

import java.util.ArrayList;
import java.util.List;

public class SearchGroup {

    public int dataType;
    public List<SearchBean> mData = new ArrayList<>();
}
