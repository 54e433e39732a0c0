// Stand-in for Baidu Map SDK (com.baidu.mapapi.http.HttpClient): HTTP callbacks and the SDK's key check; with no key check passed there is no auth token.
package com.baidu.mapapi.http;

public class HttpClient {

    public enum HttpStateError {
        NO_ERROR, NETWORK_ERROR, INNER_ERROR
    }

    public abstract static class ProtoResultCallback {
        public abstract void onSuccess(String response);

        public abstract void onFailed(HttpStateError error);
    }

    /** Issued by Baidu's key check, which this stand-in cannot pass. */
    public static String getAuthToken() {
        return null;
    }

    /** Device parameters added to request URLs; none are sent. */
    public static String getPhoneInfo() {
        return "";
    }
}
