/*
 * Connection state contract: reacts to status codes and accepts request tasks.
 */
package com.dravivan.sdklib.component.sdk.connect;

public interface IConnectStatus {

    void setConnectStatus(int status);

    void addTask(RequestTask task);

}
