/*
 * Application subclass that holds process-wide singletons and runs startup. onCreate records the
 * instance, builds the shared AppVM, then hands initialisation to AppInitManager. When that
 * manager reports completion in the main process, the app fetches the float bar and app config
 * over HTTP, applies the night skin and may schedule a market prompt. Results land in the static
 * lists, SettingUtils flags and AppVM LiveData fields that the UI observes. The static getters
 * rely on onCreate having run first.
 */
package com.obtador.lib_common;

import android.app.Application;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProvider;

import com.obtador.lib_common.data.response.AppConfigBean;
import com.obtador.lib_common.data.response.FloatBarConfigBean;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.callback.HttpResult;
import com.obtador.lib_common.http.callback.JsonCallBack;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.init.RoomInit;
import com.obtador.lib_common.room.AppDatabase;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.SettingUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import com.sankuai.erp.component.appinit.api.AppInitManager;
import com.sankuai.erp.component.appinit.api.SimpleAppInitCallback;
import com.sankuai.erp.component.appinit.common.AppInitItem;
import com.sankuai.erp.component.appinit.common.ChildInitTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

import timber.log.Timber;

public class App extends Application {
    private static App mInstance;
    private static Gson mGson;
    private static AppVM mAppVM;
    /**
     * Full bar list: server items between a home entry (id -1) at the front and a shrink entry (id
     * -2) at the end. It stays empty until getFloatBarConfig succeeds.
     */
    private static List<FloatBarConfigBean> floatBarConfigBeans = new ArrayList<>();
    /**
     * Main-screen list: the same server items plus the shrink entry, with no home entry.
     */
    private static List<FloatBarConfigBean> mainFloatBarConfigBeans = new ArrayList<>();

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the skin when the system night setting changes, before the init modules are
        // told about it.
        setThemeMode(newConfig);
        AppInitManager.get().onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Created before appinit so the init callbacks and the network results can reach it
        // through getAppVM.
        mAppVM = ViewModelProvider.AndroidViewModelFactory.getInstance(this).create(AppVM.class);
        appinit();
    }

    private void appinit() {
        AppInitManager.get().init(this, new SimpleAppInitCallback() {
            @Override
            public void onInitStart(boolean isMainProcess, String launchInfo) {
            }

            @Override
            public void onInitFinished(boolean isMainProcess, String launchInfo, List<ChildInitTable> childInitTableList, List<AppInitItem> completeAppInitList) {
                // Fetches, skinning and the delayed prompt run only in the main process; other
                // processes skip them.
                if (isMainProcess) {
                    getFloatBarConfig();
                    getAppConfig();
                    setThemeMode(App.this.getResources().getConfiguration());
                    if (!SettingUtils.hasGotoMarket()) {
                        // 15 * 60 * 1000 = 900000 ms, so the dialog flag is posted fifteen minutes
                        // after init, and only if the user has not yet gone to the market.
                        new Handler().postDelayed(() -> App.getAppVM().showGoMarketDialog.postValue(true), 15 * 60 * 1000);
                    }
                }
            }

            @Override
            public boolean isDebug() {
                return false;
            }

            @Override
            public Map<String, String> getCoordinateAheadOfMap() {
                return super.getCoordinateAheadOfMap();
            }
        });
    }

    private void setThemeMode(Configuration newConfig) {
        // Unless dark mode is set to follow the system, the current skin is left untouched.
        if (!SettingUtils.isDarkFollowSystem()) {
            return;
        }
        SkinCompatManager instance = SkinCompatManager.getInstance();
        if (instance == null) {
            return;
        }
        // The mask keeps only the night bits. UI_MODE_NIGHT_UNDEFINED matches neither case and
        // changes nothing.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                Timber.i("=====开启夜间模式====");
                // 夜间模式
                SettingUtils.darkModeSwitch(true);
                // Loads night.skin from the assets folder. The dark flag is saved as true before
                // the load finishes.
                instance.loadSkin("night.skin", new SkinCompatManager.SkinLoaderListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess() {
                        Timber.i("==========换肤成功====================");
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        // Resets the flag saved just before the load, so the stored mode matches
                        // the skin actually shown.
                        SettingUtils.darkModeSwitch(false);
                        Timber.e("加载暗黑主题失败：%s", errMsg);
                    }
                }, SkinCompatManager.SKIN_LOADER_STRATEGY_ASSETS);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                // 日间模式
                // 1.需要保存当前为false
                Timber.i("=====关闭夜间模式====");
                SettingUtils.darkModeSwitch(false);
                // Drops any loaded skin and returns to the built-in resources.
                instance.restoreDefaultTheme();
                break;
        }
    }

    private void getAppConfig() {
        // Sends a GET to APP_CONFIG, parses it with JsonCallBack, and passes it through
        // httpResponseTransformer before the lambdas receive it.
        OkGo.<HttpResult<AppConfigBean>>get(HttpApi.APP_CONFIG).converter(new JsonCallBack<HttpResult<AppConfigBean>>() {
        }).adapt(new ObservableBody<HttpResult<AppConfigBean>>()).compose(RxUtils.httpResponseTransformer())
                .subscribe(result -> {
                    if (result == null) {
                        return;
                    }
                    List<AppConfigBean.ListBean> list = result.getList();
                    if (list == null) {
                        return;
                    }
                    for (AppConfigBean.ListBean listBean : list) {
                        // Only the telphone_collect_switch key is read. An android value of 1
                        // turns force-binding on; any other value or a null value turns it off. If
                        // the key repeats, the last entry wins.
                        if (TextUtils.equals("telphone_collect_switch", listBean.getKey())) {
                            AppConfigBean.ListBean.ValueBean value = listBean.getValue();
                            SettingUtils.isForceBindPhone(value != null && value.getAndroid() == 1);
                        }
                    }
                }, error -> {
                    // On failure the error is only logged, and the force-bind flag keeps its
                    // earlier value.
                    Timber.e("App获取配置信息失败");
                });
    }

    private void getFloatBarConfig() {
        OkGo.<HttpResult<List<FloatBarConfigBean>>>get(HttpApi.FLOATING_BAR_CONFIG)
                .converter(new JsonCallBack<HttpResult<List<FloatBarConfigBean>>>() {
                }).adapt(new ObservableBody<HttpResult<List<FloatBarConfigBean>>>())
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(new CommonObserver<List<FloatBarConfigBean>>() {
                    @Override
                    public void onNext(@NonNull List<FloatBarConfigBean> configBeans) {
                        // The server list is copied into both lists. The empty callback adds
                        // nothing.
                        ListUtil.checkNullOrEmpty(configBeans, s -> {
                            floatBarConfigBeans.addAll(s);
                            mainFloatBarConfigBeans.addAll(s);
                        }, () -> {
                        });

                        // For example, with three server items the full list becomes home, the
                        // three items, then shrink (five entries), and the main list gets four.
                        // The same shrink object is shared by both lists.
                        FloatBarConfigBean homeConfigBean = new FloatBarConfigBean();
                        homeConfigBean.setId(-1);
                        homeConfigBean.setTitle("回首页");
                        floatBarConfigBeans.add(0, homeConfigBean);
                        FloatBarConfigBean shrinkBean = new FloatBarConfigBean();
                        shrinkBean.setId(-2);
                        shrinkBean.setTitle("收起");
                        floatBarConfigBeans.add(shrinkBean);
                        mainFloatBarConfigBeans.add(shrinkBean);

                        App.getAppVM().showFloatBar.setValue(true);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The bar is shown on error too. The lists then hold no new entries.
                        App.getAppVM().showFloatBar.setValue(true);
                    }
                });
    }

    public static App getApp() {
        return mInstance;
    }

    public static AppVM getAppVM() {
        return mAppVM;
    }

    /**
     * Built lazily on first call. LOWER_CASE_WITH_UNDERSCORES maps a field such as userName to the
     * JSON key user_name.
     */
    public static Gson getGson() {
        if (mGson == null) {
            mGson = new GsonBuilder()
                    .disableHtmlEscaping()  //防止特殊字符出现乱码
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create();
        }
        return mGson;
    }

    public static String getSafeString(@StringRes int resourceId){
        // Reads through the Application's resources, so it needs onCreate to have set mInstance.
        return getApp().getResources().getString(resourceId);
    }

    public static String getSafeString(@StringRes int resourceId,Object... formatArgs){
        // Formats the resolved string with the default locale, so the argument count must match
        // the placeholders.
        return String.format(getSafeString(resourceId),formatArgs);
    }

    public static int getSafeColor(@ColorRes int color) {
        // SkinCompatResources resolves the colour against the active skin, so the night skin's
        // value is returned while it is loaded.
        return SkinCompatResources.getColor(getApp(), color);
    }

    public static Drawable getSafeDrawable(@DrawableRes int drawable) {
        return SkinCompatResources.getDrawable(getApp(), drawable);
    }

    public static AppDatabase getRoom() {
        // Delegates to RoomInit, which owns the database instance.
        return RoomInit.get();
    }

    public static List<FloatBarConfigBean> getFloatBarConfigBeans(boolean isMain) {
        // Returns the live static list, not a copy. Passing true gives the list without the home
        // entry.
        return isMain ? mainFloatBarConfigBeans : floatBarConfigBeans;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Memory and termination callbacks are forwarded so the init modules receive the same
        // lifecycle events.
        AppInitManager.get().onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AppInitManager.get().onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        AppInitManager.get().onTrimMemory(level);
    }
}
