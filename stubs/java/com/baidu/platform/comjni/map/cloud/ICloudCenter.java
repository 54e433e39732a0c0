// Stand-in for Baidu Map SDK internals (com.baidu.platform.comjni.map.cloud.ICloudCenter): the LBS cloud search interface that the sources' CloudCenterImpl implements.
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

public interface ICloudCenter {

    void setCloudListener(CloudListener listener);

    boolean searchCloud(String url);

    boolean searchDetail(String url);

    boolean reverseGeocode(String url);
}
