/*
 * Shows one web page inside a fragment. The address comes from the "content" argument, and the
 * WebView with id bd_vb_content is configured, given a client and a chrome client, and then
 * loaded. onInitViews must run before onInitDatas, because it finds mWebView and decodes the app
 * icon that the request interceptors serve for favicon requests. The loading indicator shown by
 * loadUrl is dismissed from several callbacks: page finished, progress 100, main-frame errors,
 * download start, find results and hiding a custom view. Downloads are handed to another app
 * through ACTION_VIEW, and back presses walk the page history before leaving the fragment.
 */
package com.solrotro.baselibrary.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.util.BDUtils;
import com.solrotro.baselibrary.R;
import com.solrotro.baselibrary.compat.AlertDialogCompat;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.solrotro.baselibrary.util.Utils;

import net.tellarel.app.library.impl.IProgressImpl;
import net.tellarel.app.library.util.IAppUtils;

/**
 * 网页基类
 */
public abstract class BaseWebFragment extends BaseFragment implements DownloadListener, WebView.FindListener {

    /**
     * Set in onInitViews and then used without null checks by onInitDatas, the lifecycle overrides
     * and onBackPressed.
     */
    private WebView                             mWebView;
    /**
     * App launcher icon, decoded once and returned for favicon requests as image/png; it stays
     * null when getApplicationInfo returns null.
     */
    private Bitmap                              mIcon;

    @Override
    public void onInitViews(@NonNull Bundle arguments, Bundle savedInstanceState) {

        mWebView = findViewById(R.id.bd_vb_content);
        // mIcon is filled only when application info is available; otherwise it stays null.
        ApplicationInfo applicationInfo = getApplicationInfo();
        if (applicationInfo != null) {
            mIcon = BitmapFactory.decodeResource(getResources(), applicationInfo.icon);
        }
    }

    @Override
    public void onInitListeners(@NonNull Bundle arguments, Bundle savedInstanceState) {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onInitDatas(@NonNull Bundle arguments, Bundle savedInstanceState) {

        // Without an application context nothing is configured and no page is loaded, so the
        // fragment stays blank.
        Context applicationContext = getApplicationContext();
        if (applicationContext == null) {
            return;
        }

        // getDir creates the private "database" directory if it is absent; its path is used only
        // as the geolocation database path below.
        String dir = applicationContext.getDir("database", Context.MODE_PRIVATE).getPath();
        WebSettings settings = mWebView.getSettings();

        // Lets page scripts call window.open without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //支持javascript
        settings.setJavaScriptEnabled(true);

        // 设置是否开启数据库,无需使用WebSQL时尽量不要开启,有被黑客攻击的风险
        settings.setDatabaseEnabled(true);

        // 设置定位的数据库路径
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);

        // 开启DomStorage缓存
        settings.setDomStorageEnabled(true);

        //自适应屏幕
        settings.setUseWideViewPort(true);

        // Together with the wide viewport, a page wider than the screen is zoomed out on first
        // load to fit its width.
        settings.setLoadWithOverviewMode(true);

        // Cached resources are used even when they have expired, and the network is used only when
        // no cached copy exists, so a stale page can be shown.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // Runs after the settings above, so any of the same settings it changes take its value.
        setWebViewCommonAttribute(mWebView);

        mWebView.setFocusableInTouchMode(true);

        mWebView.setWebViewClient(new WebViewClient() {

            // Every link navigation is loaded again in this same WebView instead of going to
            // another app. Returning true tells WebView that the load was handled here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // 返回true,说明自己根据url做新的跳转,此处仍交给当前webView加载
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                // 证书校验失败时取消加载
                handler.cancel();
            }

            // Only main-frame failures reach the user: the error description is shown on M or
            // newer and a fixed failure string otherwise, and then the indicator is hidden.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                // 加载错误的时候会回调，在其中可做错误处理，比如再请求加载一次，或者提示404的错误页面
                super.onReceivedError(view, request, error);
                // An image or script of the page failed: the page itself is still loading.
                if (!request.isForMainFrame()) {
                    return;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showText(error.getDescription());
                } else {
                    showText(R.string.bd_prompt_webview_load_failure);
                }

                loadDismiss();
            }

            // Has no main-frame filter, so any failing request shows its description and hides the
            // indicator.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // 加载错误的时候会回调
                super.onReceivedError(view, errorCode, description, failingUrl);
                showText(description);
                loadDismiss();
            }

            // HTTP status errors are shown only for the main frame, using the response's reason
            // phrase; errors from subresources are ignored.
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

                super.onReceivedHttpError(view, request, errorResponse);
                if (!request.isForMainFrame()) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    showText(errorResponse.getReasonPhrase());
                } else {
                    showText(R.string.bd_prompt_webview_load_failure);
                }

                loadDismiss();
            }

            // Page completion is one of several places that call loadDismiss, so loadDismiss needs
            // to be harmless when nothing is showing.
            @Override
            public void onPageFinished(WebView view, String url) {

                // 加载结束的时候会回调
                super.onPageFinished(view, url);
                loadDismiss();
            }

            // Subresource requests for a favicon are answered locally with the app icon as
            // image/png and a null encoding, so no network request is made for them. If building
            // the stream throws, returning null lets the request go to the network.
            @Override
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                Uri url = request.getUrl();
                String path = url.getPath();
                if (!request.isForMainFrame() && path != null && path.endsWith("/favicon.ico")) {
                    try {
                        return new WebResourceResponse("image/png", null, Utils.bitmap2InputStream(mIcon));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                if (url.toLowerCase().contains("/favicon.ico")) {
                    try {
                        return new WebResourceResponse("image/png", null, Utils.bitmap2InputStream(mIcon));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            // A two-button dialog lets the user grant or deny location for this origin. The last
            // argument false means the choice is not remembered, so the site is asked again next
            // time.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

                // The user decides whether the site may use the location.
                AlertDialogCompat.show(mWebView.getContext(), getString(R.string.prompt_web_geolocation_, origin),
                        new AlertDialogCompat.DialogButton(R.string.btn_confirm, (dialog, which) -> callback.invoke(origin, true, false)),
                        new AlertDialogCompat.DialogButton(R.string.btn_cancel, (dialog, which) -> callback.invoke(origin, false, false)),
                        null);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // Reaching 100 percent hides the indicator even if onPageFinished has not fired yet.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                //加载网页进度改变的时候会调用
                if (newProgress == 100) {
                    loadDismiss();
                }
                super.onProgressChanged(view, newProgress);
            }

            // Each time the app cache fills, the quota becomes twice what the page asked for; for
            // example, a request for 5 MB sets a 10 MB quota.
            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                quotaUpdater.updateQuota(requiredStorage * 2);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Leaving full-screen content also hides the indicator.
                loadDismiss();
            }
        });

        // The fragment itself receives find-in-page results and download starts.
        mWebView.setFindListener(this);

        // 设置下载监听
        mWebView.setDownloadListener(this);

        // loadUrl checks this argument and closes the fragment when it is missing or not a network
        // path.
        loadUrl(arguments.getString("content"));
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState) {
        // Wraps the fragment_web layout in an action bar container; that layout must contain the
        // bd_vb_content WebView that onInitViews looks up.
        return ActionBarLayout.create(R.layout.fragment_web);
    }

    @Override
    public boolean onBackPressed() {

        // Back moves through the page history first; returning false leaves back handling to the
        // caller once there is no earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {

        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
        // WebView pauses what it can, such as animations and geolocation, together with the
        // fragment.
        mWebView.onPause();
    }

    @Override
    public void onDestroy() {

        // The WebView is destroyed before the base class tears down and must not be used after
        // this.
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        // The file is not downloaded here. Its URL is opened with ACTION_VIEW by whichever app
        // handles it, and the fragment finishes.
        loadDismiss();
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        finish();
    }

    @Override
    public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        // Used only to hide the indicator; the match counts are ignored.
        loadDismiss();
    }

    /**
     * An empty or non-network address shows a failure text and closes the fragment. A host
     * containing the fixed domain goes to BDUtils.startWechat and the fragment closes. Only in any
     * other case is the indicator shown and the page loaded.
     */
    private void loadUrl(String url) {

        if (TextUtils.isEmpty(url) || !IAppUtils.isNetPath(url)) {
            showText(R.string.bd_prompt_webview_load_failure);
            finish();
            return;
        }

        // Any exception while parsing the URI is only logged, and loading continues.
        try {
            String host = Uri.parse(url).getHost();
            if (host != null && host.contains("weixin.qq.com")) {
                BDUtils.startWechat(this);
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // showLoad may return null; the page then loads without an indicator.
        IProgressImpl progressImpl = showLoad();
        if (progressImpl != null) {
            progressImpl.show();
        }
        mWebView.loadUrl(url);
    }
}
