/*
 * Wraps an SDK PoiInfo with a mutable selected flag, so list selection is tracked without touching
 * the SDK object. The getters read the wrapped object's fields directly, so they throw
 * NullPointerException while poiInfo is null.
 */
package com.elnovio.saas.chat.choseposi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiInfoProxy {
    /**
     * Package-private: the activity flips it directly and the adapter reads it when binding rows.
     */
    boolean selected;
    PoiInfo poiInfo;

    public String getName(){
        return poiInfo.name;
    }

    public LatLng getLocation(){
        return poiInfo.location;
    }

    public String getAddress(){
        return poiInfo.address;
    }

    public int getDistance(){
        return poiInfo.distance;
    }

    public PoiInfoProxy(PoiInfo poiInfo){
        this.poiInfo = poiInfo;
    }

    public void setPoiInfo(PoiInfo poiInfo){
        this.poiInfo = poiInfo;
    }

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public static PoiInfoProxy createProxy(PoiInfo poiInfo){
        return new PoiInfoProxy(poiInfo);
    }

    /**
     * Builds one unselected proxy per input, in the same order; an empty input gives an empty
     * list.
     */
    public static List<PoiInfoProxy> createProxyList(List<PoiInfo> dataList){
        List<PoiInfoProxy> proxyList = new ArrayList<>();
        for(PoiInfo info : dataList){
            proxyList.add(new PoiInfoProxy(info));
        }
        return proxyList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
