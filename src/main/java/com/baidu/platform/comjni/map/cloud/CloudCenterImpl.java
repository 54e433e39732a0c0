/*
 * Builds signed request URLs for cloud search, detail search and reverse geocoding, sends them
 * asynchronously, and hands parsed results or error codes to one CloudListener. Each public
 * request method sets requestType and withToken before calling buildUrl. Later, handleResponse and
 * notifyError switch on that same requestType to choose the result class and the listener
 * callback. SearchCallback carries the HTTP outcome back here and moves success handling onto the
 * main thread when needed. The listener is written and invoked only while holding lock.
 */
package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapsdkplatform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudCenterImpl implements ICloudCenter {
	/**
	 * 请求锁
	 */
	protected final Lock lock = new ReentrantLock();


	/**
	 * Single receiver for all three request kinds; replaced through setCloudListener.
	 */
	private CloudListener listener;

	/**
	 * 请求类型
	 */
	private int requestType;

	/**
	 * 是否携带ak验证信息
	 */
	private boolean withToken = true;

	/**
	 * 是否生成sign签名
	 */
	private boolean signEnabled = true;

	private AsyncHttpClient httpClient = new AsyncHttpClient();

	/**
	 * Set by SearchCallback.onSuccess to the latest raw body, before that body is handled.
	 */
	String response;

	/**
	 * Bound to the main looper; SearchCallback posts off-main-thread results through it.
	 */
	Handler handler = new Handler(Looper.getMainLooper());

	public CloudCenterImpl() {

	}

	/**
	 * 设置云检索监听事件
	 *
	 * @param listener : 监听事件
	 */
	@Override
	public void setCloudListener(CloudListener listener) {
		lock.lock();
		this.listener = listener;
		lock.unlock();
	}

	/**
	 * 发动云检索请求
	 *
	 * @param url
	 */
	@Override
	public boolean searchCloud(String url) {
		// requestType must be set before buildUrl, because buildUrl may call notifyError, which
		// picks its callback from requestType.
		requestType = 10001;
		withToken = false;
		return sendRequest(buildUrl(url));
	}

	/**
	 * 发动详情检索请求
	 *
	 * @param url
	 */
	@Override
	public boolean searchDetail(String url) {
		requestType = 10002;
		withToken = false;
		return sendRequest(buildUrl(url));
	}

	/**
	 * 发动云逆地理编码请求
	 *
	 * @param url
	 */
	@Override
	public boolean reverseGeocode(String url) {
		requestType = 10003;
		// Reverse geocoding is the only request kind that sets withToken, so only its URL gets the
		// token parameter.
		withToken = true;
		return sendRequest(buildUrl(url));
	}


	/**
	 * 发起http请求
	 *
	 * @param url
	 * @return
	 */
	private boolean sendRequest(String url) {
		// A null URL means buildUrl rejected the input or found no auth token, so nothing is sent
		// and false is returned.
		if (url == null) {
			return false;
		}

		// Each request gets its own callback bound to this instance; the result type is read from
		// requestType only when the response arrives.
		httpClient.get(url, new SearchCallback(this));

		return true;
	}

	/**
	 * A thread without a looper gets null from myLooper, so it counts as not being the main
	 * thread.
	 */
	final boolean isMainThread() {
		Looper mainLooper = Looper.getMainLooper();
		Looper myLooper = Looper.myLooper();
		return myLooper == mainLooper;
	}

	private String buildUrl(String url) {
		// Null or empty input returns null without notifying the listener, unlike a missing token.
		if (url == null || url.equals("")) {
			return null;
		}
		StringBuilder sb = new StringBuilder(url);

		String authToken = HttpClient.getAuthToken();
		// 若获取鉴权token失败，通知错误
		if (authToken == null) {
			// Reported synchronously on the calling thread, before any request exists.
			notifyError(-4);
			return null;
		}

		if (withToken) {
			//http请求中增加ak鉴权校验信息
			sb.append("&token=");
			sb.append(AppMD5.encodeUrlParamsValue(authToken));
		}

		url = sb.toString();

		// 增加公共参数
		url += HttpClient.getPhoneInfo();

		if (signEnabled) {
			// Parsing and rebuilding yields the encoded query, meaning everything after '?'. The
			// MD5 sign is computed over that query and then appended as the last parameter, so any
			// parameter added after this point would not be covered.
			Uri uri = Uri.parse(url);
			Uri.Builder builder = uri.buildUpon();
			uri = builder.build();
			url += "&sign=" + AppMD5.getSignMD5String(uri.getEncodedQuery());
		}

		return url;
	}

	final void handleResponse(String response) {
		JSONObject object;
		try {
			// A body that is not JSON is only logged, and the listener receives nothing for this
			// request.
			object = new JSONObject(response);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		switch (requestType) {

			case 10001:
				CloudSearchResult searchResult = new CloudSearchResult();
				try {
					// A field-level parse failure is logged, but the partly filled result is still
					// delivered with whatever status it holds.
					searchResult.parseFromJSON(object);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				lock.lock();
				try {
					listener.onGetSearchResult(searchResult, searchResult.status);
				} finally {
					lock.unlock();
				}

				break;
			case 10002:
				DetailSearchResult detailSearchResult = new DetailSearchResult();
				try {
					detailSearchResult.parseFromJSON(object);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				lock.lock();
				try {
					listener.onGetDetailSearchResult(detailSearchResult, detailSearchResult.status);
				} finally {
					lock.unlock();
				}
				break;
			case 10003:
				CloudRgcResult rgcResult = new CloudRgcResult();
				try {
					rgcResult.parseFromJSON(object);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				lock.lock();
				try {
					listener.onGetCloudRgcResult(rgcResult, rgcResult.status);
				} finally {
					lock.unlock();
				}
				break;
		}

	}

	void notifyError(int errCode) {

		// Any other requestType value, such as the initial 0, delivers nothing.
		switch (requestType) {

			case 10001:
				// An empty result object is paired with the error code in place of a parsed
				// status.
				CloudSearchResult searchResult = new CloudSearchResult();

				lock.lock();
				try {
					listener.onGetSearchResult(searchResult, errCode);
				} finally {
					lock.unlock();
				}

				break;
			case 10002:
				DetailSearchResult detailSearchResult = new DetailSearchResult();

				lock.lock();
				try {
					listener.onGetDetailSearchResult(detailSearchResult, errCode);
				} finally {
					lock.unlock();
				}
				break;
			case 10003:
				CloudRgcResult rgcResult = new CloudRgcResult();

				lock.lock();
				try {
					listener.onGetCloudRgcResult(rgcResult, errCode);
				} finally {
					lock.unlock();
				}
				break;
		}
	}
}
