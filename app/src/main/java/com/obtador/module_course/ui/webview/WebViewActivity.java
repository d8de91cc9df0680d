/*
 * Hosts a web page in an AgentWeb-managed WebView and exposes a JavaScript bridge named bxapp.
 * Through it, pages on an allow-listed domain can ask the app to share to WeChat or QQ, open
 * native screens, record and upload audio, play audio, save or preview images, and read device
 * details. handleView builds the WebView, rewrites the allow list for the current API host, syncs
 * cookies and loads the page. CustomWebViewClient then keeps the url field current, syncs cookies
 * again on each page start, and injects assets/api.js when an allowed page finishes. Each
 * non-empty bridge method runs through callAndroid, which checks the domain and moves the work to
 * the main thread. Replies and lifecycle events (onHide, onShow, onKeyback, onClose) go back
 * through callJs.
 */
package com.obtador.module_course.ui.webview;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.obtador.lib_common.App;
import com.obtador.lib_common.constant.CommonConstants;
import com.obtador.lib_common.data.response.UploadFileResult;
import com.obtador.lib_common.data.response.UploadFileSign;
import com.obtador.lib_common.function.Consumer;
import com.obtador.lib_common.function.DoubleConsumer;
import com.obtador.lib_common.function.Supplier;
import com.obtador.lib_common.function.VoidCallback;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.callback.HttpResult;
import com.obtador.lib_common.http.callback.JsonCallBack;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.utils.AppUtils;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.DeviceUtils;
import com.obtador.lib_common.utils.FileUtils;
import com.obtador.lib_common.utils.GsonUtil;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.lib_common.utils.audio.PlayAudio;
import com.obtador.lib_common.utils.audio.RecorderAudio;
import com.obtador.lib_common.utils.audio.RecorderConfig;
import com.obtador.lib_common.widget.dialog.DialogClickListener;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.lib_common.widget.html.LollipopFixedWebView;
import com.obtador.lib_common.widget.share_pop.SharePopupwindow;
import com.obtador.module_course.R;
import com.obtador.module_course.databinding.ActivityWebViewBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.lorbenor.module_common.JumpHelper;
import com.lorbenor.module_common.RouterApi;
import com.lorbenor.module_common.base.BaseActivity;
import com.google.gson.JsonElement;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jiushig.imgpreview.ImageBuilder;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xiaojinzi.component.impl.Router;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import timber.log.Timber;

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {
    /**
     * Base domains a page host must equal or end with (after a dot) before the bridge, cookies or
     * api.js are applied. The array is static and resetAllowDomain rewrites it in place, so the
     * rewritten values are shared by every later instance in the process.
     */
    private static final String[] allowDomain = new String[]{"sitea.example", "sitea-net.example", "siteb.example", "sitec.example", "sited.example", "sited.example"};
    /**
     * Exact hosts that also receive the SWOOLESESSSIONNAME session cookie in setCookie. Unlike
     * allowDomain, these entries are compared by equality, so subdomains not listed here get only
     * the PAGERECORDER cookie.
     */
    private static final String[] allowDomainCookie = new String[]{"www.siteb.example", "api.siteb.example", "www.sitec.example", "api.sitec.example", "api.sited.example", "cp.sited.example"};
    private AgentWeb agentWeb;
    /**
     * isBacked marks that the user is leaving by back, so onPause skips the onHide event.
     * isCreated stays false until the first onResume, so onShow is sent only on later resumes.
     */
    private boolean isBacked, isCreated;
    private AndroidInterfaceWeb androidInterface;
    /**
     * The URL of the page currently loading or loaded. The no-argument isAllowDomain, callJs and
     * callAndroid all check this field rather than an argument. It is updated in handleView,
     * onPageStarted and onPageFinished.
     */
    private String url;
    /**
     * Read from the "isPay" intent extra. When true, the title is fixed to the paying text and the
     * activity finishes itself once the user comes back after leaving.
     */
    private boolean isPay = false;
    private LollipopFixedWebView webView;
    /**
     * Set on every onPause. Together with isPay, it lets onResume detect a return from another
     * screen.
     */
    private boolean isLeave = false;
    private IWXAPI api;
    /**
     * Created lazily by startRecord and reused for later recordings. It is stopped without a
     * callback in onDestroy.
     */
    RecorderAudio recorderAudio;
    /**
     * Created lazily by playVoice, reused by later playVoice and stopVoice calls, and released in
     * onDestroy.
     */
    private PlayAudio playAudio;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs the result of the share activity it launched, so the QQ share listeners in
        // shareToWx get their onResult, onError or onCancel calls.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @SuppressWarnings("ConstantConditions")
    private void setCookie(String url, boolean clear) {
        // Anything not starting with "http" is skipped; this covers https as well. A failed or
        // hostless parse below returns in the same way.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return;
        }
        final HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null || TextUtils.isEmpty(httpUrl.host())) {
            return;
        }
        // Before Lollipop, the cookie sync manager has to exist before cookies can be written.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
        }
        if (clear) {
            AgentWebConfig.removeAllCookies();
        }
        // This check uses the url field, not the url argument, so callers must assign the field
        // first. handleView and onPageStarted both do this.
        if (isAllowDomain()) {
            final String pageRecorderToken = (String) KVUtils.get("key_pagerecorder", "");
            final String leadCursorCookies = "PAGERECORDER=" + pageRecorderToken;
            AgentWebConfig.syncCookie(httpUrl.scheme() + "://" + httpUrl.host(), leadCursorCookies);
            // 设置swoole session
            ListUtil.find(Arrays.asList(allowDomainCookie),
                    item -> item.equals(httpUrl.host()),
                    item -> {
                        // Runs only when the host exactly equals an allowDomainCookie entry. It
                        // adds the session cookie taken from the stored key_auth_token next to
                        // PAGERECORDER.
                        AgentWebConfig.syncCookie(
                                httpUrl.scheme() + "://" + httpUrl.host(),
                                "SWOOLESESSSIONNAME=" + KVUtils.get("key_auth_token", ""));
                        Timber.d("已设置 SWOOLESESSSIONNAME");
                    });
            Timber.w("网页cookie已同步--> %s", httpUrl.host());
        }
    }

    /**
     * 根据当前环境的域名替换允许的域名
     */
    private void resetAllowDomain() {
        // HttpApi.HOST must have exactly three dot-separated labels. For example,
        // "api.sitex.example" splits into api, sitex and example; any other count is logged and
        // the lists stay unchanged.
        final String[] split = HttpApi.HOST.split("\\.");
        if (split.length != 3) {
            Timber.e("resetAllowDomain error, %s", HttpApi.HOST);
            return;
        }
        // The middle label replaces "sitea" in each entry. With "sitex", "sitea.example" becomes
        // "sitex.example" and "sitea-net.example" becomes "sitex-net.example". When the middle
        // label is already "sitea", nothing is replaced.
        final String replacement = split[1];
        if ("sitea".equals(replacement)) {
            return;
        }
        // Both arrays are static and are rewritten in place, so the result lasts beyond this
        // activity and is seen by every later isAllowDomain and setCookie call.
        for (int i = 0; i < allowDomainCookie.length; i++) {
            allowDomainCookie[i] = allowDomainCookie[i].replace("sitea", replacement);
        }
        for (int i = 0; i < allowDomain.length; i++) {
            allowDomain[i] = allowDomain[i].replace("sitea", replacement);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    protected boolean showFloatBar() {
        return false;
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        // After a login, the cookies are cleared and written again with the new tokens before the
        // reload, so the page sees the new session.
        App.getAppVM().loginState.observe(this, (state) -> {
            if (state) {
                setCookie(webView.getUrl(), true);
                webView.reload();
            }
        });
    }

    @Override
    protected void clickRightImage() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    protected void clickBack() {
        // Marking the exit before super.clickBack stops onPause from sending onHide to a page that
        // is closing.
        isBacked = true;
        super.clickBack();

    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        // The right-hand toolbar image becomes a refresh button, handled by clickRightImage.
        getRightImage().setVisibility(View.VISIBLE);
        getRightImage().setImageResource(R.drawable.web_refresh);
        // Must run before the first setCookie and isAllowDomain call, or the allow list would
        // still hold unrewritten entries.
        resetAllowDomain();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        isPay = getIntent().getBooleanExtra("isPay", false);
        setActivityTitle("加载中..");
        final String url = getIntent().getStringExtra("url");
        Timber.d("加载网页  %s", url);
        webView = new LollipopFixedWebView(this);
        // The flag defaults to true, so the first run clears all web cookies, storage and cache,
        // then stores false so later runs skip the clear. The WebView must already exist, because
        // clearWebViewAllCache calls webView.clearCache.
        boolean clear = (Boolean) KVUtils.get("key_force_clear_web_view_cache", true);
        if (clear) {
            clearWebViewAllCache();
            KVUtils.put("key_force_clear_web_view_cache", false);
        }
        // The url field is assigned before setCookie, because setCookie's domain check reads this
        // field.
        this.url = url;
        setCookie(url, true);
        // AgentWeb places the prepared WebView full-size in binding.layoutMain and installs both
        // custom clients. It then starts loading the intent URL.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.layoutMain, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebView(webView)
                .setWebViewClient(new CustomWebViewClient())
                .setWebChromeClient(new CustomWebChromeViewClient())
                .createAgentWeb()
                .ready()
                .go(url);

        WebSettings webSettings = agentWeb.getAgentWebSettings().getWebSettings();
        String userAgent = webSettings.getUserAgentString();
        // Appends the app marker to the default agent. For example, "<default UA>
        // BxApp/<versionName> (1 <CHANNEL>)", which lets the page tell it is inside this app.
        userAgent = String.format("%s BxApp/%s (%s %s)", userAgent, AppUtils.getAppInfo().getVersionName(), "1", CommonConstants.CHANNEL);
        webSettings.setUserAgentString(userAgent);
        Timber.d("userAgent  %s", userAgent);

        // Exposes the bridge object to page script as window.bxapp. Only methods annotated with
        // @JavascriptInterface are callable from JavaScript.
        agentWeb.getJsInterfaceHolder().addJavaObject("bxapp", androidInterface = new AndroidInterfaceWeb());
        // A login or a course purchase reloads the current page so it reflects the new state.
        App.getAppVM().loginState.observe(this, (state) -> {
            if (state) {
                webView.reload();
            }
        });
        App.getAppVM().buyCourse.observe(this, (state) -> {
            if (state) {
                webView.reload();
            }
        });
    }

    /**
     * Each failure is caught and logged, so a problem in clearing the cache never stops the
     * activity from being set up.
     */
    private void clearWebViewAllCache() {
        Timber.d("强制清除Web所有缓存");
        try {
            AgentWebConfig.removeAllCookies();
            WebStorage.getInstance().deleteAllData();
            webView.clearCache(true);
        } catch (Exception e) {
            Timber.e(e, "强制清除web缓存失败");
        }
    }


    @Override
    protected void onPause() {
        // The WebView is paused first. If the user is not leaving by back, the page gets onHide
        // with ret 0.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
        if (androidInterface != null) {
            // Stays true for the rest of the activity once set by clickBack or onBackPressed.
            if (!isBacked) {
                androidInterface.callJs("bxapi.callEventListener", "onHide", new GsonUtil.Builder().set("ret", 0).set("errmsg", "成功").getStr());
            }
        }
        isLeave = true;
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
        // The first resume happens right after creation and sends no onShow. isCreated makes only
        // later resumes report it.
        if (androidInterface != null && isCreated) {
            androidInterface.callJs("bxapi.callEventListener", "onShow", new GsonUtil.Builder().set("ret", 0).set("errmsg", "成功").getStr());
        }
        isCreated = true;
        // On a payment page, coming back after any pause closes the activity after 200 ms. finish
        // still sends onClose and RESULT_OK.
        if (isLeave && isPay) {
            new Handler().postDelayed(this::finish, 200);
        }

    }


    @Override
    public void onDestroy() {
        // Recording and playback are stopped before the WebView is destroyed. A stop callback of
        // null means no upload starts.
        if (recorderAudio != null) {
            recorderAudio.stopRecord(null);
        }
        if (playAudio != null) {
            playAudio.release();
        }
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb handles the key first, for example by going back in the page history. Only
        // unhandled keys reach the activity.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The page is told about the back press before navigation. isBacked stops the onHide event
        // in the pause that follows.
        isBacked = true;
        if (androidInterface != null) {
            androidInterface.callJs("bxapi.callEventListener", "onKeyback", new GsonUtil.Builder().set("ret", 0).set("errmsg", "成功").getStr());
        }
        // back() returns false when the WebView has no history left. Only then does the activity
        // close.
        if (!agentWeb.back()) {
            finish();
        }
    }

    @Override
    public void finish() {
        // Every close path sets RESULT_OK and sends onClose to the page. These paths include
        // closeWin, product with forward, the payment return and back.
        setResult(RESULT_OK);
        if (androidInterface != null) {
            androidInterface.callJs("bxapi.callEventListener", "onClose", new GsonUtil.Builder().set("ret", 0).set("errmsg", "成功").getStr());
        }
        super.finish();
    }

    private boolean isAllowDomain() {
        return isAllowDomain(url);
    }

    /**
     * A host matches when it equals an entry or ends with "." plus the entry. For example,
     * "m.sitec.example" matches "sitec.example", but "xsitec.example" does not. An empty or
     * unparseable URL returns false.
     */
    private boolean isAllowDomain(String pageUrl) {
        if (CommonUtils.isEmptyStr(pageUrl)) return false;
        final HttpUrl httpUrl = HttpUrl.parse(pageUrl);
        if (httpUrl == null) return false;
        final String host = httpUrl.host();
        Timber.d("host>>  %s", host);
        for (String s : allowDomain) {
            // 只接受该域名本身或其子域名
            if (host.equals(s) || host.endsWith("." + s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The object script reaches as window.bxapp. Each bridge method takes one JSON string, usually
     * with a callbackKey. Its answer is sent back as bxapi.callback(callbackKey, json).
     */
    public class AndroidInterfaceWeb {
        /**
         * Bound to the main looper, so bridge handlers posted through callAndroid run on the UI
         * thread and can touch views and the WebView.
         */
        private Handler handler = new Handler(Looper.getMainLooper());
        /**
         * The list getMethods returns to the page as is.
         */
        private final String[] methods = new String[]{"share", "product", "pay", "login", "order", "kefu", "profile", "startRecord", "stopRecord", "closeWin", "playVoice", "stopVoice", "refreshNative", "downloadImage", "getDisplayMode", "previewImage", "switchToNativePage"};
        /**
         * Set by shareToWx for url and image shares. The QQ path shares each one that is non-null.
         */
        UMWeb web = null;
        UMImage image = null;

        /**
         * JS调用Android，在主线程执行
         *
         * @param paramsString 参数
         * @param autoReply    是否自动回复
         * @param action       回调
         */
        void callAndroid(JsonElement paramsString, boolean autoReply, Consumer<JsonElement> action) {
            Timber.d(Thread.currentThread().getName());
            // Runs on the thread that invoked the bridge method and checks the url field. The
            // posted task checks again against webView.getUrl() on the main thread, because the
            // page may have changed in between.
            if (!isAllowDomain()) {
                Timber.w("不被允许的域名");
                return;
            }
            AtomicReference<String> callbackKey = new AtomicReference<>();
            handler.post(() -> {
                if (webView == null || !isAllowDomain(webView.getUrl())) {
                    Timber.w("不被允许的域名");
                    return;
                }
                try {
                    // callbackKey is read before the action runs, so an exception thrown by the
                    // action can still be answered. A missing "callbackKey" leaves the key empty.
                    final JsonElement keyElement = paramsString.isJsonObject() ? paramsString.getAsJsonObject().get("callbackKey") : null;
                    if (keyElement != null && keyElement.isJsonPrimitive()) {
                        callbackKey.set(keyElement.getAsString());
                    }
                    if (action != null) {
                        action.accept(paramsString);
                    }
                    // With autoReply, success is sent with no data once the action returns. The
                    // exception branch sends an error with the exception message. Without a
                    // callbackKey, neither reply is sent.
                    if (autoReply) {
                        if (CommonUtils.isNotEmptyStr(callbackKey.get())) {
                            callJsByKeySuccess(callbackKey.get(), null);
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e, "JS调用Android失败");
                    if (autoReply) {
                        if (CommonUtils.isNotEmptyStr(callbackKey.get())) {
                            callJsByKeyError(callbackKey.get(), e.getMessage());
                        }
                    }
                }
            });
        }

        void callAndroid(String paramsString, boolean autoReply, Consumer<JsonElement> action) {
            // Parsing runs on the calling thread, before the post and outside the posted task's
            // try block. A parse failure therefore never reaches the callbackKey error reply.
            JsonElement root = GsonUtil.getJsonParser().parse(paramsString);
            callAndroid(root, autoReply, action);
        }

        void callAndroid(String paramsString, DoubleConsumer<JsonElement, String> action) {
            JsonElement root = GsonUtil.getJsonParser().parse(paramsString);
            // Here the payload must be a JSON object with a callbackKey, or this line throws
            // before anything is posted. The handler receives the key and must reply itself,
            // because autoReply is false.
            final String callbackKey = root.getAsJsonObject().get("callbackKey").getAsString();
            callAndroid(root, false, (p) -> {
                if (action != null) {
                    action.accept(p, callbackKey);
                }
            });
        }

        /**
         * @param func 方法名
         * @param args 回调参数
         */
        void callJs(String func, String... args) {
            // Replies and events are dropped when the url field is not on an allowed domain or the
            // function name is empty.
            if (!isAllowDomain()) {
                Timber.w("不被允许的域名");
                return;
            }
            if (CommonUtils.isEmpty(func)) {
                Timber.e("调用JS 空方法名");
                return;
            }
            // AgentWeb builds the call from the function name and arguments. For example, func
            // "bxapi.callback" with a key and JSON becomes bxapi.callback(key, json) in the page.
            agentWeb.getJsAccessEntrace().quickCallJs(func, args);
        }

        void callJsByKey(String callbackKey, String json) {
            // Every keyed reply goes through the page's bxapi.callback, with the key the page sent
            // in its request.
            callJs("bxapi.callback", callbackKey, json);
        }

        void callJsByKeySuccess(String callbackKey, Object data) {
            // Success replies have ret 0, errmsg 成功 and the given data. The data may be null, as
            // in the autoReply path.
            String json = new GsonUtil.Builder().set("ret", 0).set("errmsg", "成功").set("data", data).getStr();
            callJsByKey(callbackKey, json);
        }

        void callJsByKeyError(String callbackKey, String errmsg) {
            // Error replies have ret 1 and the given message, and carry no data field.
            String json = new GsonUtil.Builder().set("ret", 1).set("errmsg", errmsg).getStr();
            callJsByKey(callbackKey, json);
        }


        @JavascriptInterface
        public void getMethods(String params) {
            // Replies with the methods array as data.
            callAndroid(params, (p, key) -> {
                callJsByKeySuccess(key, methods);
            });
        }

        @JavascriptInterface
        public void share(String params) {
            callAndroid(params, (p, key) -> {
                // A loading indicator shows while an imageUrl is fetched. Both the success and
                // failure callbacks dismiss it. The path with no image dismisses it at once.
                showLoading();
                String imageUrl = GsonUtil.getString(p, "imageUrl");
                String type = GsonUtil.getString(p, "type");
                String shareType = GsonUtil.getString(p, "shareType");
                String title = GsonUtil.getString(p, "title");
                String desc = GsonUtil.getString(p, "desc");
                String contentUrl = GsonUtil.getString(p, "contentUrl");
                String dataSource = GsonUtil.getString(p, "dataSource");
                // The share result becomes a reply: "ok" is sent as success, and any other string
                // is sent as the error message.
                Consumer<String> consumer = (result) -> {
                    if ("ok".equals(result)) {
                        callJsByKeySuccess(key, null);
                    } else {
                        callJsByKeyError(key, result);
                    }
                };
                if (CommonUtils.isNotEmptyStr(imageUrl)) {
                    // The image is fetched to a Bitmap first, so it can become the thumbnail or
                    // image data. A failed fetch replies with an error and no share is made.
                    FileUtils.getImageBitmap(WebViewActivity.this, imageUrl, (b) -> {
                        dismissLoading();
                        // 分享
                        shareToWx(shareType, contentUrl, b, dataSource, desc, title, type, consumer);
                    }, (err) -> {
                        Timber.e("分享失败 获取图片失败 %s", err);
                        callJsByKeyError(key, "获取图片失败");
                        dismissLoading();
                    });
                } else {
                    dismissLoading();
                    // 分享
                    shareToWx(shareType, contentUrl, null, dataSource, desc, title, type, consumer);
                }

            });
        }

        /**
         * The parameter order differs from the caller. The JS field "shareType" arrives here as
         * type and picks the target. The JS field "type" arrives as shareType and picks between
         * url and image content.
         */
        private void shareToWx(String type, String contentUrl, Bitmap bitmap, String dataSource, String description, String title, String shareType, Consumer<String> consumer) {
            // Checked before any target is chosen, so the QQ and popup paths also end here with
            // 微信未安装 when WeChat is not installed.
            if (!api.isWXAppInstalled()) {
                consumer.accept("微信未安装");
                return;
            }

            // The bitmap wins over dataSource. A base64 dataSource is passed through
            // handleImgBase64Str and then decoded. The supplier runs again on each get(), so the
            // bytes are rebuilt for every use below.
            Supplier<byte[]> data = () -> {
                if (bitmap != null) {
                    byte[] thumb = CommonUtils.Bitmap2Bytes(bitmap);
                    return thumb;
                } else if (CommonUtils.isNotEmptyStr(dataSource)) {
                    String base64 = CommonUtils.handleImgBase64Str(dataSource);
                    return Base64.decode(base64, Base64.DEFAULT);
                }
                return null;
            };
            WXMediaMessage message;
            // A url share sends a WeChat webpage object and also prepares a Umeng UMWeb for QQ.
            // Both use the contentUrl as passed through getImageUrl, plus the optional thumbnail.
            if ("url".equals(shareType)) {
                WXWebpageObject web = new WXWebpageObject();
                web.webpageUrl = CommonUtils.getImageUrl(contentUrl);
                message = new WXMediaMessage(web);
                message.thumbData = data.get();
                this.web = new UMWeb(CommonUtils.getImageUrl(contentUrl));
                if (data.get() != null) {
                    this.web.setThumb(new UMImage(WebViewActivity.this, data.get()));
                }
                this.web.setTitle(title);
                this.web.setDescription(description);
            } else if ("image".equals(shareType)) {
                // An image share sends the raw bytes to WeChat and builds a UMImage for QQ.
                WXImageObject imageObject = new WXImageObject();
                imageObject.imageData = data.get();
                message = new WXMediaMessage(imageObject);
                this.image = new UMImage(WebViewActivity.this, data.get());
                this.image.setTitle(title);
                this.image.setDescription(description);
            } else {
                // Any other content type is answered as an error before a request is built.
                Timber.e("无效的分享类型 %s", shareType);
                consumer.accept("无效的分享类型");
                return;
            }

            message.title = title;
            message.description = description;
            // One request is shared by the WeChat senders. Each sender sets scene just before
            // sendReq, so the same message can go to chat or to timeline.
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = message;
            req.transaction = "";

            // Sends to a WeChat chat and reports "ok" when sendReq accepted the request.
            VoidCallback toWx = () -> {
                req.scene = SendMessageToWX.Req.WXSceneSession;
                boolean result = api.sendReq(req);
                consumer.accept(result ? "ok" : "分享失败");
            };

            // Same as toWx but posts to the WeChat timeline.
            VoidCallback toWxFriend = () -> {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                boolean result = api.sendReq(req);
                consumer.accept(result ? "ok" : "分享失败");
            };

            // Shares through Umeng to QQ. The result comes later through the listener, after
            // onActivityResult forwards the share activity's result.
            VoidCallback toQQ = () -> {
                if (web != null) {
                    UMShareListener listener = new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            consumer.accept("ok");
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            consumer.accept("分享失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            consumer.accept("取消分享");
                        }
                    };
                    new ShareAction(WebViewActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(listener).share();
                }
                if (image != null) {
                    UMShareListener listener = new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            consumer.accept("ok");
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            consumer.accept("分享失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            consumer.accept("取消分享");
                        }
                    };
                    new ShareAction(WebViewActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(image).setCallback(listener).share();
                }
            };
            // session, timeline and qq share at once. Any other value opens a popup with the three
            // targets, and each choice shares and then dismisses the popup.
            if ("session".equals(type)) {
                toWx.done();
            } else if ("timeline".equals(type)) {
                toWxFriend.done();
            } else if ("qq".equals(type)) {
                toQQ.done();
            } else {
                XPopup.Builder builder = new XPopup.Builder(WebViewActivity.this);
                SharePopupwindow sharePopupwindow = (SharePopupwindow) builder.asCustom(new SharePopupwindow(WebViewActivity.this));
                sharePopupwindow.shareWeixinListener((pop, v) -> {
                    toWx.done();
                    pop.dismiss();
                }).sharePengyouquanListener((pop, v) -> {
                    toWxFriend.done();
                    pop.dismiss();
                }).shareQQLisener((pop, v) -> {
                    toQQ.done();
                    pop.dismiss();
                }).show(false);
            }
        }


        @JavascriptInterface
        public void coupon(String params) {

        }

        @JavascriptInterface
        public void product(String params) {
            // courseId is read as a string and converted with castInt, and the payload must
            // contain it. The success reply is sent from the router's callback, not right away.
            callAndroid(params, (p, key) -> {
                int courseId = DataUtil.castInt(p.getAsJsonObject().get("courseId").getAsString());
                // Only the presence of "forward" is checked, so any value, even false, closes this
                // page after the course detail screen is opened.
                boolean forward = p.getAsJsonObject().get("forward") != null;
                Timber.d("执行顺序：product");
                Router.withApi(RouterApi.class).skipCourseDetailActivity(WebViewActivity.this, courseId, () -> {
                    callJsByKeySuccess(key, null);
                    if (forward) {
                        WebViewActivity.this.finish();
                    }
                });
            });
        }

        @JavascriptInterface
        public void pay(String params) {
            // tradePno is required. The auto reply reports success as soon as the order
            // confirmation screen is launched, not when payment finishes.
            callAndroid(params, true, (p) -> {
                final String tradePno = p.getAsJsonObject().get("tradePno").getAsString();
                Router.withApi(RouterApi.class).skipOrderConfirmActivity(WebViewActivity.this, tradePno, null, null, false, null);
            });
        }

        @JavascriptInterface
        public void login(String params) {
            // No reply is sent. After login, the loginState observers refresh the cookies and
            // reload the page.
            callAndroid(params, false, (p) -> {
                Router.with(WebViewActivity.this).hostAndPath("login/proxy/activity").forward();
            });
        }

        @JavascriptInterface
        public void address(String params) {
            callAndroid(params, true, (p) -> {
                Router.with(WebViewActivity.this).hostAndPath("mine/address/manager/activity").forward();
            });
        }

        @JavascriptInterface
        public void order(String params) {
            // A missing type opens the orders screen with fragment 0. Otherwise its string value
            // is converted with castInt.
            callAndroid(params, true, (p) -> {
                int order = p.getAsJsonObject().get("type") != null ? DataUtil.castInt(p.getAsJsonObject().get("type").getAsString()) : 0;
                Router.with(WebViewActivity.this).hostAndPath("mine/my/order/activity").putInt("fragment", order).forward();
            });
        }

        @JavascriptInterface
        public void live(String params) {

        }

        @JavascriptInterface
        public void exam(String params) {

        }

        @JavascriptInterface
        public void kefu(String params) {
            // Missing courseId or subjectId is passed as -1 in the route extras.
            callAndroid(params, true, (p) -> {
                final JsonElement courseId = p.getAsJsonObject().get("courseId");
                final JsonElement subjectId = p.getAsJsonObject().get("subjectId");
                int courseIda = courseId != null ? DataUtil.castInt(courseId.getAsString()) : -1;
                int subjectIda = subjectId != null ? DataUtil.castInt(subjectId.getAsString()) : -1;
                Router.with(WebViewActivity.this)
                        .hostAndPath("course/kefu/activity")
                        .putInt("subjectId", subjectIda)
                        .putInt("courseId", courseIda)
                        .forward();
            });
        }

        @JavascriptInterface
        public void profile(String params) {
            // Replies with a map of platform_type, channel, device type, manufacturer-model, OS
            // release, app version, the stored openid and a device id.
            callAndroid(params, (p, key) -> {
                Map<String, String> result = new HashMap<>();
                result.put("platform_type", "1");
                result.put("channel", CommonConstants.CHANNEL);
                result.put("devtype", "android");
                result.put("manufacturer", DeviceUtils.getManufacturer() + "-" + DeviceUtils.getModel());
                result.put("system_version", String.valueOf(android.os.Build.VERSION.RELEASE));
                result.put("app_version", Objects.requireNonNull(AppUtils.getAppInfo()).getVersionName());
                result.put("openid", (String) KVUtils.get("key_user_openid", ""));
                result.put("device_id", DeviceUtils.produceDeviceId());
                callJsByKeySuccess(key, result);
            });
        }

        @JavascriptInterface
        public void shopCart(String params) {

        }

        @JavascriptInterface
        public void startRecord(String params) {
            callAndroid(params, (p, key) -> {
                final JsonElement duration = p.getAsJsonObject().get("duration");
                final JsonElement sampleRate = p.getAsJsonObject().get("sampleRate");
                final JsonElement numberOfChannels = p.getAsJsonObject().get("numberOfChannels");
                final JsonElement encodeBitRate = p.getAsJsonObject().get("encodeBitRate");
                final JsonElement format = p.getAsJsonObject().get("format");

                // Missing fields are passed to castInt as null. A result of 0 then takes the
                // defaults below.
                final int durationN = DataUtil.castInt(duration == null ? null : duration.getAsString());
                final int sampleRateN = DataUtil.castInt(sampleRate == null ? null : sampleRate.getAsString());
                final int numberOfChannelsN = DataUtil.castInt(numberOfChannels == null ? null : numberOfChannels.getAsString());
                final int encodeBitRateN = DataUtil.castInt(encodeBitRate == null ? null : encodeBitRate.getAsString());
                // 录音格式固定，不使用js传入的format
                RecorderConfig config = new RecorderConfig();
                // Defaults: duration 10*60*1000 = 600000, sample rate 8000, 2 channels and bit
                // rate 48000. The format is always 2, whatever the page sends.
                config.setDuration(durationN == 0 ? 10 * 60 * 1000 : durationN);
                config.setSampleRate(sampleRateN == 0 ? 8 * 1000 : sampleRateN);
                config.setNumberOfChannels(numberOfChannelsN == 0 ? 2 : numberOfChannelsN);
                config.setEncodeBitRate(encodeBitRateN == 0 ? 48000 : encodeBitRateN);
                config.setFormat(2);

                // Storage and audio permissions are requested together. Recording starts only when
                // all of them are granted.
                XXPermissions.with(WebViewActivity.this)
                        .constantRequest()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                // A partial grant (isAll false) sends no reply. A full grant
                                // starts recording, and the success or failure of the start is
                                // reported to the page.
                                if (isAll) {
                                    if (recorderAudio == null) {
                                        recorderAudio = new RecorderAudio();
                                    }
                                    recorderAudio.startRecord(config, (result) -> {
                                        if (result) {
                                            callJsByKeySuccess(key, null);
                                        } else {
                                            callJsByKeyError(key, "录音失败");
                                        }
                                    });
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                callJsByKeyError(key, "没有录音权限");
                            }
                        });
            });
        }

        @JavascriptInterface
        public void stopRecord(String params) {
            // Stopping hands the recorded file to uploadAudioFile. Without a recorder or without a
            // file, the page gets 停止录音失败.
            callAndroid(params, (p, key) -> {
                if (recorderAudio != null) {
                    recorderAudio.stopRecord((file) -> {
                        if (file != null) {
                            uploadAudioFile(file, key);
                        } else {
                            callJsByKeyError(key, "停止录音失败");
                        }
                    });
                } else {
                    Timber.e("停止录音失败");
                    callJsByKeyError(key, "停止录音失败");
                }
            });
        }

        void uploadAudioFile(File file, String key) {
            // Uploading takes two requests. The first GET fetches upload_url, auth_key and
            // auth_code. The nested POST then sends the file with those credentials. If the first
            // request fails, only CommonObserver's own handling runs and no reply reaches the
            // page.
            OkGo.<HttpResult<UploadFileSign>>get(HttpApi.UPLOAD_FILE_AUTH)
                    .converter(new JsonCallBack<HttpResult<UploadFileSign>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<UploadFileSign>>())
                    .compose(RxUtils.httpResponseTransformer(false))
                    .subscribe(new CommonObserver<UploadFileSign>() {
                        @Override
                        public void onNext(UploadFileSign d) {
                            OkGo.<String>post("http://" + d.getUpload_url())
                                    .removeAllParams()
                                    .removeAllHeaders()
                                    .params("auth_key", d.getAuth_key())
                                    .params("auth_code", d.getAuth_code())
                                    .params("fileContent", file)
                                    .params("fileName", file.getName())
                                    .isMultipart(true)
                                    .isSpliceUrl(true)
                                    .converter(new JsonCallBack<String>() {
                                    })
                                    .adapt(new ObservableBody<String>())
                                    .subscribe(new CommonObserver<String>() {
                                        @Override
                                        public void onNext(String s) {
                                            // An empty response body returns without any reply to
                                            // the page.
                                            if (TextUtils.isEmpty(s)) {
                                                return;
                                            }
                                            final UploadFileResult uploadFileResult = App.getGson().fromJson(s, UploadFileResult.class);
                                            if (uploadFileResult != null
                                                    && uploadFileResult.getErrcode() == 0
                                                    && uploadFileResult.getData() != null) {
                                                HashMap<String, String> map = new HashMap<>();
                                                map.put("code", "0");
                                                map.put("filePath", "https://cdn.sitec.example/" + uploadFileResult.getData().getFilePath());
                                                callJsByKeySuccess(key, map);
                                            } else {
                                                callJsByKeyError(key, "上传录音成功，但返回路径有误");
                                            }
                                        }

                                        @Override
                                        protected void onError(ApiException e) {
                                            // A failed upload request is reported to the page
                                            // after the base observer's own handling.
                                            super.onError(e);
                                            callJsByKeyError(key, "上传录音失败");
                                        }
                                    });
                        }
                    });
        }

        @JavascriptInterface
        public void closeWin(String params) {
            // No reply is sent. finish sends onClose to the page instead.
            callAndroid(params, false, (p) -> {
                Timber.d("执行顺序：closeWin");
                finish();
            });
        }

        @JavascriptInterface
        public void playVoice(String params) {
            // The single player is pointed at the new path and starts playing. Success is replied
            // right after play() is called, not when playback ends.
            callAndroid(params, (p, key) -> {
                JsonElement filePath = p.getAsJsonObject().get("filePath");
                if (filePath != null) {
                    String filePathStr = filePath.getAsString();
                    if (playAudio == null) {
                        playAudio = new PlayAudio();
                    }
                    playAudio.init(filePathStr);
                    playAudio.play();
                    callJsByKeySuccess(key, null);
                } else {
                    callJsByKeyError(key, "js传递的filePath为空");
                }
            });
        }

        @JavascriptInterface
        public void stopVoice(String params) {
            // Replies with an error only when no player was ever created.
            callAndroid(params, (p, key) -> {
                JsonElement filePath = p.getAsJsonObject().get("filePath");
                if (playAudio != null) {
                    playAudio.stop();
                    callJsByKeySuccess(key, null);
                } else {
                    callJsByKeyError(key, "停止播放失败");
                }
            });
        }

        @JavascriptInterface
        public void refreshNative(String params) {
            // Tells the app's main page, through the shared view model, to refresh. postValue can
            // be called from any thread.
            callAndroid(params, false, (p) -> {
                App.getAppVM().refreshMainPage.postValue(true);
            });
        }

        @JavascriptInterface
        public void downloadImage(String params) {
            // Both type and url are required. Without them the call ends with no reply.
            callAndroid(params, (p, key) -> {
                JsonElement type = p.getAsJsonObject().get("type");
                JsonElement url = p.getAsJsonObject().get("url");
                if (type != null && url != null) {
                    final String url_ = url.getAsString();
                    final String type_ = type.getAsString();
                    checkPermission(url_, type_, key);
                }
            });
        }

        @JavascriptInterface
        public void getDisplayMode(String params) {
            // Replies "1" in dark mode and "0" otherwise.
            callAndroid(params, (p, key) -> {
                boolean darkMode = SettingUtils.isDarkMode();
                callJsByKeySuccess(key, darkMode ? "1" : "0");
            });
        }

        /**
         * Saving runs only after all storage permissions are granted. type "base64" or "url" picks
         * the saver, and any other type does nothing and sends no reply.
         */
        private void checkPermission(String url, String type, String key) {
            XXPermissions.with(WebViewActivity.this)
                    .constantRequest()
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                if (TextUtils.equals("base64", type)) {
                                    realDownloadImageBase64(url, key);
                                } else if (TextUtils.equals("url", type)) {
                                    realDownloadImageurl(url, key);
                                }
                            }
                        }

                        // On denial, no reply is sent. Instead a dialog offers to open the app's
                        // permission settings.
                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // 自定义弹窗
                            XPopup.Builder builder = new XPopup.Builder(WebViewActivity.this);
                            TwoButtonDialog dialog = (TwoButtonDialog) builder.asCustom(new TwoButtonDialog(WebViewActivity.this));
                            dialog.setTitle("温馨提示").setBody("亲爱的用户，保存图片需要您同意存储权限").setConfirmText("去设置").setConfirmListener(
                                    new DialogClickListener() {
                                        @Override
                                        public void btnClick(BasePopupView pop, View view) {
                                            // 跳转到设置
                                            pop.dismiss();
                                            XXPermissions.gotoPermissionSettings(WebViewActivity.this);
                                        }
                                    }
                            ).show();
                        }
                    });
        }

        /**
         * Downloads through Glide and copies the result into the public Pictures directory, under
         * com.obtador.download.
         */
        private void realDownloadImageurl(String url, String callbackKey) {
            String JPEG_FILE_PREFIX = "image";
            String JPEG_FILE_SUFFIX = ".jpg";
            // The file name is "image", then a 15-character yyyyMMdd_HHmmss timestamp, then
            // ".jpg". Two saves in the same second therefore get the same name.
            String timeStamp = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)).toString();
            String mImageName = JPEG_FILE_PREFIX + timeStamp + JPEG_FILE_SUFFIX;
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);//获取系统公共相册目录
            File dir = new File(path, "com.obtador.download");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // submit() starts the load at once. The blocking send.get() runs on the disk I/O
            // executor, so the main thread never waits for the download.
            FutureTarget<File> send = Glide.with(WebViewActivity.this).asFile().load(url).submit();
            ArchTaskExecutor.getInstance().executeOnDiskIO(() -> {
                try {
                    File file = new File(dir, mImageName);//将要保存图片的路径和图片名称
                    boolean result = FileUtils.copyFile(send.get(), file, true);
                    if (result) {
                        // The media scanner is given the saved file.
                        WebViewActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        callJsByKeySuccess(callbackKey, "保存成功");
                    } else {
                        callJsByKeyError(callbackKey, "保存失败");
                    }
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    callJsByKeyError(callbackKey, "保存失败" + e.getMessage());
                }
            });
        }

        private void realDownloadImageBase64(String base64_code, String callbackKey) {
            // Everything, including decoding and writing, runs on the disk I/O executor. Replies
            // are sent from that thread.
            ArchTaskExecutor.getInstance().executeOnDiskIO(() -> {
                String JPEG_FILE_PREFIX = "image";
                String JPEG_FILE_SUFFIX = ".jpg";
                String timeStamp = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)).toString();
                String mImageName = JPEG_FILE_PREFIX + timeStamp + JPEG_FILE_SUFFIX;
                // These images go to jsfile/download under FileUtils.getSDPath(), not to the
                // Pictures folder used for URL downloads.
                File dir = new File(FileUtils.getSDPath() + "/jsfile/download/");
                if (!dir.exists()) dir.mkdirs();
                File file = new File(dir.getPath(), mImageName);//将要保存图片的路径和图片名称

                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // The decoded bitmap is written as JPEG at quality 100. Only an IOException is
                    // turned into the 保存失败 reply.
                    FileUtils.base64Image2Bitmap(base64_code).compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    // This scan request names the download directory rather than the new file.
                    WebViewActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(dir.getPath()))));
                    callJsByKeySuccess(callbackKey, "保存成功");
                } catch (IOException e) {
                    e.printStackTrace();
                    callJsByKeyError(callbackKey, "保存失败");
                }
            });
        }

        @JavascriptInterface
        public void previewImage(String params) {
            // Each URL and the current URL are passed through getImageUrl before the preview
            // screen opens. A missing urls field gives an empty list and a missing current gives
            // null. No reply is sent.
            callAndroid(params, (p, key) -> {
                JsonElement current = p.getAsJsonObject().get("current");
                JsonElement urls = p.getAsJsonObject().get("urls");
                List<String> urls_ = new ArrayList<>();
                if (urls != null) {
                    for (JsonElement url : urls.getAsJsonArray()) {
                        if (url != null) {
                            final String urlStr = CommonUtils.getImageUrl(url.getAsString());
                            urls_.add(urlStr);
                        }
                    }
                }
                String current_ = null;
                if (current != null) {
                    current_ = CommonUtils.getImageUrl(current.getAsString());
                }
                new ImageBuilder(WebViewActivity.this)
                        .setUrls(urls_.toArray(new String[]{}))
                        .setCurrentUrl(current_).start();
            });
        }

        @JavascriptInterface
        public void switchToNativePage(String params) {
            // jump_data is handed as a string to JumpHelper, which picks the native screen.
            // Without it, nothing happens and no reply is sent.
            callAndroid(params, (p, key) -> {
                JsonElement url = p.getAsJsonObject().get("jump_data");
                if (url != null) {
                    String jumpData = url.getAsString();
                    new JumpHelper().functionJump(WebViewActivity.this, jumpData, null);
                }
            });
        }
    }

    /**
     * Keeps the toolbar title in step with the page and logs progress and console output.
     */
    private final class CustomWebChromeViewClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Payment pages always show 微信支付中.. whatever title the page reports.
            if (isPay) {
                setActivityTitle("微信支付中..");
            } else {
                // A title containing either domain is ignored, so the toolbar keeps its previous
                // title.
                if (title.contains("sitec.example") || title.contains("siteb.example")) {
                    return;
                }
                setActivityTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Timber.d("progress  %s", newProgress);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Timber.d("console %s", consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * Tracks the current URL and syncs cookies as each page starts. When a page finishes, it
     * either injects the bridge script or hides bxapp.
     */
    private final class CustomWebViewClient extends WebViewClient {

        /**
         * Calls window.bxapi.init() when it exists and swallows any error, so pages without bxapi
         * are not affected.
         */
        static final String jsString = "try{window.bxapi && window.bxapi.init();} catch(e) {}";

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            Timber.d("url %s", url);
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The field is updated to the final URL, which may differ from the started one after
            // redirects, before the domain check below.
            WebViewActivity.this.url = url;
            if (isAllowDomain()) {
                InputStream inputStream;
                try {
                    // The whole asset is read and run as script in the page, so the page gets the
                    // bridge's JavaScript side.
                    inputStream = getAssets().open("api.js");
                    // available() is used as the full size of the asset, and a single read fills
                    // the buffer.
                    byte[] data = new byte[inputStream.available()];
                    inputStream.read(data);
                    inputStream.close();
                    String content = new String(data);
                    agentWeb.getJsAccessEntrace().callJs(content);
                } catch (IOException e) {
                    Timber.e(e);
                }
            } else {
                // On other domains, the page's bxapp variable is set to undefined.
                agentWeb.getJsAccessEntrace().callJs("bxapp = undefined;");
            }
            if (isAllowDomain()) {
                // Runs after api.js was injected, so anything it placed on window.bxapi is present
                // for init. The page is then told whether dark mode is on.
                agentWeb.getJsAccessEntrace().callJs(jsString);
                agentWeb.getJsAccessEntrace().quickCallJs("bxapi.callEventListener", "isDarkMode", String.valueOf(SettingUtils.isDarkMode()));
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The field is set first because setCookie's domain check reads it. Cookies are
            // written without clearing, so existing cookies survive the navigation.
            WebViewActivity.this.url = url;
            setCookie(WebViewActivity.this.url, false);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }
}
