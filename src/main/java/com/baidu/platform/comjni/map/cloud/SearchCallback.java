/*
 * Receives the HTTP outcome of one CloudCenterImpl request. Bodies go to handleResponse on the
 * main thread, and failures become notifyError codes.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class SearchCallback extends HttpClient.ProtoResultCallback {
  final CloudCenterImpl owner;

  SearchCallback(CloudCenterImpl owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(String response) {
    owner.response = response;
    if (owner.isMainThread()) {
      owner.handleResponse(response);
    } else {
      owner.handler.post(new PostResultTask(this, response));
    }
  }

  @Override
  public void onFailed(HttpClient.HttpStateError error) {
    // NETWORK_ERROR maps to -3 and every other state to 1, delivered on the failing thread.
    if(error == HttpClient.HttpStateError.NETWORK_ERROR) {
      owner.notifyError(-3);
    } else {
      owner.notifyError(1);
    }
  }
}
