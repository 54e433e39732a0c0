// Stand-in for Baidu Map SDK internals (com.baidu.platform.comjni.map.cloud.PostResultTask): hands a response to the CloudCenterImpl on the thread that runs it.
package com.baidu.platform.comjni.map.cloud;

class PostResultTask implements Runnable {

    private final SearchCallback callback;
    private final String response;

    PostResultTask(SearchCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.owner.handleResponse(response);
    }
}
