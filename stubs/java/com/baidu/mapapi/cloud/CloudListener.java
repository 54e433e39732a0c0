// Stand-in for Baidu Map SDK (com.baidu.mapapi.cloud.CloudListener): results of LBS cloud searches.
package com.baidu.mapapi.cloud;

public interface CloudListener {

    void onGetSearchResult(CloudSearchResult result, int error);

    void onGetDetailSearchResult(DetailSearchResult result, int error);

    void onGetCloudRgcResult(CloudRgcResult result, int error);
}
