/*
 * Settings screen that builds a fixed list of menu rows in observeData and shows them through
 * SetupAdapter in handleView. The adapter is built on the same items list, so later edits to a row
 * show once the adapter is notified. Taps are dispatched on each row's own position code to
 * routing, cache clearing, version checks, web pages or the app store. A silent version check can
 * rewrite the version row. Logout runs through a confirmation dialog and a server call. Only after
 * the call succeeds are session data, caches and push binding cleared and the page closed.
 */
package com.obtador.module_mine.ui.setup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.model.MenuItemModel;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.service.IBindPushAliasProvider;
import com.obtador.lib_common.service.ICheckAppVersionOnlyProvider;
import com.obtador.lib_common.service.ICheckAppVersionProvider;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.AppUtils;
import com.obtador.lib_common.utils.ClearCacheUtils;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.lib_common.video.DownloadService;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_mine.R;
import com.obtador.module_mine.data.MineRepo;
import com.obtador.module_mine.databinding.ActivitySetupBinding;
import com.lorbenor.module_common.RouterApi;
import com.lorbenor.module_common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.db.CacheManager;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.service.ServiceManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.taltaro.lib_sensors.SensorsSdk;

import java.util.ArrayList;
import java.util.List;

import skin.support.utils.SkinPreference;

public class SetupActivity extends BaseActivity<ActivitySetupBinding> {
    /**
     * Shared with the adapter. Indices follow the add order in observeData, and index 2 is the
     * version row relied on by the update check.
     */
    private List<MenuItemModel> items = new ArrayList<>();
    private SetupAdapter adapter;

    @Override
    public int layoutId() {
        return R.layout.activity_setup;
    }

    @Override
    public void bindViewModel() {
        // The status bar background follows the emitted dark-mode value, while the font darkness
        // is read from SettingUtils.isDarkMode().
        App.getAppVM().darkModeSwitch.observe(this, isDarkMode ->
                ImmersionBar.with(this)
                        .statusBarColorInt(Color.parseColor(isDarkMode ? "#0F0F0F" : "#FFFFFF"))
                        .statusBarDarkFont(!SettingUtils.isDarkMode())
                        .supportActionBar(false).fitsSystemWindows(true)
                        .keyboardEnable(false)
                        .init());
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        items.add(new MenuItemModel(0, 0, "账号安全", "", true));

        // The cache size text is computed once here. clearCache later echoes it in its toast as
        // the amount freed.
        items.add(new MenuItemModel(2, 0, "清理缓存", ClearCacheUtils.getTotalCacheSize(App.getApp()), true));

        String currentVersion = String.format("当前版本%s", AppUtils.getAppInfo().getVersionName());
        // Version row, built with the constructor taking two flags and showing the installed
        // version name.
        items.add(new MenuItemModel(3, 0, "版本信息", currentVersion, false, true));

        items.add(new MenuItemModel(4, 0, "用户协议", "", true));
        items.add(new MenuItemModel(5, 0, "隐私政策", "", true));
        // The switch starts checked only when the current skin name is "night.skin".
        items.add(new MenuItemModel(2, 6, "夜间模式", TextUtils.equals(SkinPreference.getInstance().getSkinName(), "night.skin")));

        items.add(new MenuItemModel(7, 0, "去评分", "", true));
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("设置");

        binding.menuList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SetupAdapter(items);
        // The adapter supplies each divider's margin, size and color by position.
        binding.menuList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .marginProvider(adapter)
                .sizeProvider(adapter)
                .colorProvider(adapter)
                .build());

        binding.menuList.setAdapter(adapter);

        binding.btnLoginOut.setOnClickListener(view -> {
            // 退出登录
            showLoginOutDialog();
        });

        binding.menuList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch uses the code stored in each MenuItemModel, not the adapter index. A
                // code with no case does nothing.
                switch (items.get(position).getPosition()) {
                    case 0:
                        // 账号安全
                        Router.with(SetupActivity.this)
                                .hostAndPath("mine/account/safe/activity")
                                .putInt("from", 0)
                                .forward();
                        break;
                    case 1:
                        // 网络检测
                        Router.with(SetupActivity.this)
                                .hostAndPath("mine/network/check/activity")
                                .forward();
                        break;
                    case 2:
                        // 清理缓存
                        clearCache(SetupActivity.this.adapter, position, items.get(position).getContent());
                        break;
                    case 3:
                        // 版本信息
                        ICheckAppVersionProvider iCheckAppVersionProvider = ServiceManager.get(ICheckAppVersionProvider.class);
                        if (iCheckAppVersionProvider != null) {
                            iCheckAppVersionProvider.check(SetupActivity.this, true);
                        }
                        break;
                    case 4:
                        // 用户协议
                        Router.withApi(RouterApi.class).skipWebViewActivity(SetupActivity.this,
                                "http://api.app.example/public/wxpub/page/pact.html");
                        break;
                    case 5:
                        // 隐私政策
                        Router.withApi(RouterApi.class).skipWebViewActivity(SetupActivity.this,
                                "http://api.app.example/public/wxpub/page/secrecy.html");
                        break;
                    case 7:
                        // 去评分
                        gotoMarket();
                        break;
                }
            }
        });

        // 检查版本更新
        ICheckAppVersionOnlyProvider iCheckAppVersionOnlyProvider = ServiceManager.get(ICheckAppVersionOnlyProvider.class);
        if (iCheckAppVersionOnlyProvider != null) {
            // On a newer version, the row at index 2 gets the new version text and badge.
            // Reordering the rows in observeData would point this at the wrong row.
            iCheckAppVersionOnlyProvider.check((isUpToDate, newVersionName) -> {
                if (!isUpToDate) {
                    items.get(2).setContent(String.format("可升级版本%s", newVersionName));
                    items.get(2).setShowNewVersion(true);
                    adapter.notifyItemChanged(2);
                }
            });
        }
    }

    /**
     * 跳转到应用市场评价
     */
    private void gotoMarket() {
        // The flag is set before the launch attempt, so it stays set even when no market app is
        // found.
        SettingUtils.setGotoMarket(true);
        try {
            // The market scheme targets this app's own package. Without a handler, startActivity
            // throws ActivityNotFoundException, which the catch turns into a toast.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            T.show("您还没有安装应用市场APP哦");
        }
    }

    /**
     * 清理缓存
     */
    private void clearCache(BaseQuickAdapter adapter, int position, String content) {
        // Clears the app's cache files, then the OkGo cache database. The OkGo clear runs whether
        // or not the first step succeeded.
        boolean isCleared = ClearCacheUtils.clearAllCache(App.getApp());
        CacheManager.getInstance().clear();

        if (isCleared) {
            // The row text and the success toast change only when clearAllCache reports true.
            items.get(position).setContent("0K");
            adapter.notifyItemChanged(position);
            T.show("缓存已清理，共释放%s", content);
        } else {
            T.show("清理失败");
        }
    }

    /**
     * 退出登录确认弹窗
     */
    private void showLoginOutDialog() {
        // The local variable shares the class name and shadows it for the rest of the method.
        TwoButtonDialog TwoButtonDialog = (TwoButtonDialog) new XPopup.Builder(SetupActivity.this)
                .asCustom(new TwoButtonDialog(SetupActivity.this));

        // The dialog is dismissed before the logout request starts.
        TwoButtonDialog.setTitle("确定要退出登录吗？").setConfirmListener((popupView, confirm) -> {
            popupView.dismiss();
            loginOut();
        }).show();
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        // The subscription is bound to this activity's lifecycle through
        // RxUtils.autoDisposeConverter.
        MineRepo.instance().loginOut().to(RxUtils.autoDisposeConverter(this))
                .subscribe(new CommonObserver<Object>() {
                    // onNext is the only override here, so local session data is cleared only
                    // after the server call succeeds.
                    @Override
                    public void onNext(Object o) {
                        // net success 后执行
                        SensorsSdk.loginOut();
                        SettingUtils.setLogin(false);
                        // Posting false lets observers of the login state react before this page
                        // closes.
                        App.getAppVM().loginState.postValue(false);
                        // 清除缓存
                        ClearCacheUtils.clearAllCache(App.getApp());
                        DownloadService.clearVideoData();
                        // 清除收藏题目数据
                        App.getRoom().examQuestionStarDao().deleteAll();
                        // 清除账号相关数据
                        KVUtils.removeValue("key_auth_token");
                        KVUtils.removeValue("key_refresh_token");
                        KVUtils.removeValue("key_user_head_url");
                        KVUtils.removeValue("key_pagerecorder");
                        // 是否需要清理缓存
                        KVUtils.removeValue("key_force_clear_web_view_cache");
                        // 解绑推送别名
                        IBindPushAliasProvider iBindPushAliasProvider = ServiceManager.get(IBindPushAliasProvider.class);
                        if (iBindPushAliasProvider != null) {
                            iBindPushAliasProvider.disablePush();
                        }
                        // 关闭页面
                        finish();
                    }
                });
    }
}
