/*
 * Shows a web page in an in-app WebView, taking the title and address from the intent extras
 * "protocolTitle" and "protocolUrl". onCreate reads those extras, builds the title bar, and
 * configures the WebView with JavaScript, storage, caching, a progress bar and a JavaScript bridge
 * named "app". It then clears session cookies and loads the address. Page script calls the
 * bridge's request method with a JSON string, which Gson turns into a ProtocolRequest that is
 * logged. When the activity is destroyed, the WebView's cache, form data and history are cleared.
 */
package com.pelmerex.frienduikit;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.FriendRouterCons;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pelmerex.frienduikit.databinding.ActivityWebLayoutBinding;

@Route(path = FriendRouterCons.WebviewActivity)
public class WebViewActivity extends BaseActivity {

    public static final String TAG = WebViewActivity.class.getSimpleName();

    private ActivityWebLayoutBinding binding;
    private String title;
    private String url;
    /**
     * One Gson instance, shared by the JavaScript bridge for parsing request JSON.
     */
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extras must be read first, because initTitle uses title and initData loads url.
        // initViews configures the WebView before initData calls loadUrl, so the settings and the
        // bridge are in place for the first page.
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)  //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .init();
    }

    /**
     * Either value is null if the caller did not supply that extra.
     */
    public void getIncomingData() {
        title = getIntent().getStringExtra("protocolTitle");
        url = getIntent().getStringExtra("protocolUrl");
    }

    /**
     * 同步一下cookie（清除会话cookie）
     */
    public static void synCookies(Context context, String url) {
        // createInstance has to run before CookieSyncManager.getInstance, which throws
        // IllegalStateException when no instance exists.
        CookieSyncManager.createInstance(context);

        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.setAcceptCookie(true);

        // Only session cookies are dropped, and persistent cookies stay.
        cookieManager.removeSessionCookie();

        // Pushes the cookie change to storage.
        CookieSyncManager.getInstance().sync();
    }

    /**
     * web参数初始化
     */
    private void initWebParams() {
        Log.d(TAG, "web view init..");
        WebSettings webSettings = binding.webView.getSettings();

        // Lets page script open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //优先采用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置不支持缩放
        webSettings.setSupportZoom(false);
        //设置不支持缩放
        webSettings.setBuiltInZoomControls(false);
        //设置启用宽视图端口
        webSettings.setUseWideViewPort(true);
        //设置拥有概览模式
        webSettings.setLoadWithOverviewMode(true);
        //设置支持JavaScript脚本，这句不写，网页里写js不会运行
        webSettings.setJavaScriptEnabled(true);
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        // 支持本地存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        //开启数据库
        webSettings.setDatabaseEnabled(true);
        //插入交互
        binding.webView.addJavascriptInterface(new Protocol(), "app");

        //设置在WebView内部加载网页
        binding.webView.setWebViewClient(new WebViewClient() {
        });

        // Drives the progress bar from the page load progress reported by the chrome client.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is updated only while it is visible. At 100 it is set to GONE, and
                // nothing here makes it visible again, so later loads in the same screen show no
                // progress.
                if (binding.webProgress.getVisibility() == View.VISIBLE) {
                    binding.webProgress.setProgress(newProgress);
                    if (newProgress == 100) {
                        binding.webProgress.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public final class Protocol {
        @JavascriptInterface
        public void request(String param) {
            Log.e(TAG, "request :" + param);
            // Gson fills fields by matching the JSON keys md, cmd, id and param. Absent keys keep
            // 0 or null, and malformed JSON makes fromJson throw JsonSyntaxException. Example:
            // {"md":1,"cmd":2,"id":7} logs md=1, cmd=2, id=7, param='null'.
            ProtocolRequest protocolRequest = gson.fromJson(param, ProtocolRequest.class);
            Log.e(TAG, "request param:" + protocolRequest.toString());
        }

    }

    /**
     * The message shape that script sends through the bridge. The no-argument constructor lets
     * Gson create an instance before it fills the fields.
     */
    private static class ProtocolRequest {
        /**
         * 模块
         */
        public int md;
        /**
         * 命令
         */
        public int cmd;

        /**
         * 请求标识
         */
        public long id;
        /**
         * 请求参数
         */
        public String param;

        @Override
        public String toString() {
            return "A{" +
                    "md=" + md +
                    ", cmd=" + cmd +
                    ", id=" + id +
                    ", param='" + param + '\'' +
                    '}';
        }

        public ProtocolRequest() {
        }

        public ProtocolRequest(int md, int cmd, long id, String param) {
            this.md = md;
            this.cmd = cmd;
            this.id = id;
            this.param = param;
        }

        public int getMd() {
            return md;
        }

        public void setMd(int md) {
            this.md = md;
        }

        public int getCmd() {
            return cmd;
        }

        public void setCmd(int cmd) {
            this.cmd = cmd;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }
    }

    private static class ProtocolResponse {

        /**
         * 请求标识
         */
        public long id;

        /**
         * 请求结果
         */
        public String res;

        /**
         * 请求状态码
         */
        public int code;

        @Override
        public String toString() {
            return "B{" +
                    "id=" + id +
                    ", res='" + res + '\'' +
                    ", code=" + code +
                    '}';
        }

        public ProtocolResponse(long id, String res, int code) {
            this.id = id;
            this.res = res;
            this.code = code;
        }

        public ProtocolResponse() {
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    @Override
    protected void onDestroy() {
        // clearCache(true) removes the WebView's disk cache files as well as its in-memory cache,
        // so nothing from this page stays cached after the screen closes.
        if (binding.webView != null) {
            binding.webView.removeAllViews();
            binding.webView.clearCache(true);
            binding.webView.clearFormData();
            binding.webView.clearHistory();
        }
        super.onDestroy();
    }

    private void initData() {
        // 进入界面得时候,清除 cookie缓存
        synCookies(this, "");
        Log.e(TAG, "init url:" + url);
        binding.webView.loadUrl(url);
    }

    private void initViews() {
        initWebParams();
    }

    private void initTitle() {
        // Binds the title bar to the title_container view, shows title in white, and makes the
        // back icon finish the activity.
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle(title);
        titleModule.setActionLeftIcon(R.drawable.icon_back);
        titleModule.setActionTitleColor(Color.parseColor("#ffffff"));
        titleModule.setLeftEvent(v -> finish());
    }
}
