/*
 * Shows the signed-in user's account details as a list of menu rows, and opens routed pages when
 * some of those rows are tapped. The intent extra "from" sets the page title. It also decides
 * whether the personal rows (avatar, nickname, study target) come before the account and privacy
 * rows. Each onResume, and each true value from the app-wide refreshLastPage LiveData, calls
 * fetchData. That method loads user info, rebuilds the items list, and either refreshes the
 * existing adapter or creates it on first load.
 */
package com.obtador.module_mine.ui.account_safe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.model.MenuItemModel;
import com.obtador.lib_common.data.response.MyTargetBean;
import com.obtador.lib_common.data.response.UserInfoBean;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.module_mine.R;
import com.obtador.module_mine.data.MineRepo;
import com.obtador.module_mine.databinding.ActivityAccountSafeBinding;
import com.lorbenor.module_common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xiaojinzi.component.impl.Router;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AccountSafeActivity extends BaseActivity<ActivityAccountSafeBinding> {
    /**
     * Rebuilt in place by each fetch and read back by position in the click listener. It is the
     * list handed to AccountSafeAdapter, so clearing it, refilling it and calling
     * notifyDataSetChanged is what updates the screen.
     */
    private List<MenuItemModel> items = new ArrayList<>();
    /**
     * Null until the first successful fetch. Once set, it stops the layout manager, adapter and
     * divider decoration from being set up again.
     */
    private AccountSafeAdapter adapter;
    private int from;//0-账号安全 1-个人信息

    @Override
    public int layoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        // handleView reads from to choose the title, so this assignment has to happen before
        // handleView runs.
        from = getIntent().getIntExtra("from", 0);
        // Lets another page ask this one to reload; a false value is ignored.
        App.getAppVM().refreshLastPage.observe(this, refresh -> {
            if (refresh) {
                fetchData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the page comes back to the foreground, so the rows reflect bindings
        // made on the pages opened from here.
        fetchData();
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle(from == 0 ? "账号安全" : "个人信息");
        binding.menuList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row title picks the action, so these case labels must match the titles built
                // in fetchData exactly. Rows with other titles, such as the headers, 头像 and 昵称, do
                // nothing when tapped.
                String s = items.get(position).getTitle();
                switch (s) {
                    case "绑定手机"://如果已经绑定则不做操作
                        if (!SettingUtils.isBindPhone()) {
                            // Only forwards while no phone is bound, and passes isForce as true to
                            // the bind page.
                            Router.with(AccountSafeActivity.this)
                                    .hostAndPath("bind/phone/proxy/activity")
                                    .putBoolean("isForce", true)
                                    .forward();
                        }
                        break;
                    case "绑定微信":
                        if (!SettingUtils.isBindWeixin()) {
                            Router.with(AccountSafeActivity.this)
                                    .hostAndPath("login/bind/weixin/activity")
                                    .forward();
                        }
                        break;
                    case "学习目标":
                        // Unlike the two binding rows, the target row always opens the selection
                        // page, whatever its current value.
                        Router.with(AccountSafeActivity.this)
                                .hostAndPath("home/select/target/activity")
                                .forward();
                        break;
                }
            }
        });
    }

    /**
     * Treats null, the empty string and the literal text "null" as empty, so a target field
     * holding "null" is left out of the joined text.
     */
    private boolean isEmptyString(String s) {
        return s == null || s.length() == 0 || s.equals("null");
    }

    private void fetchData() {
        // The loading indicator is closed in doFinally, so it goes away on success, on error and
        // on disposal alike.
        showLoading();
        MineRepo.instance()
                .fetchUserInfo()
                .doFinally(() -> dismissLoading())
                .to(RxUtils.autoDisposeConverter(this))
                .subscribe(new CommonObserver<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean bean) {
                        // Cleared before rebuilding so that repeated fetches do not stack
                        // duplicate rows.
                        items.clear();
                        // The personal rows take positions 0 to 3, and the adapter's divider
                        // tables for from 1 count on that order.
                        if (from == 1) {
                            items.add(new MenuItemModel(0, 0, "个人信息", R.color.textColorGrey4, "", false));
                            items.add(new MenuItemModel(0, 0, "头像", "", bean.getHeadimgurl(), false));
                            items.add(new MenuItemModel(0, 0, "昵称", bean.getNickname(), false));
                            MyTargetBean targetBean = bean.getMytarget();
                            String target = null;
                            if (targetBean != null) {
                                // Non-empty parts are joined by commas, with no trailing comma.
                                // For example, computer "A" and othertarget "B" give "A,B", which
                                // is shown as "A、B".
                                StringBuilder stringBuilder = new StringBuilder();
                                if (!isEmptyString(targetBean.getComputer())) {
                                    stringBuilder.append(targetBean.getComputer());
                                    stringBuilder.append(",");
                                }
                                if (!isEmptyString(targetBean.getEnglish())) {
                                    stringBuilder.append(targetBean.getEnglish());
                                    stringBuilder.append(",");
                                }
                                if (!isEmptyString(targetBean.getPostgraduate())) {
                                    stringBuilder.append(targetBean.getPostgraduate());
                                    stringBuilder.append(",");
                                }
                                if (!isEmptyString(targetBean.getUpgraded())) {
                                    stringBuilder.append(targetBean.getUpgraded());
                                    stringBuilder.append(",");
                                }
                                if (!isEmptyString(targetBean.getCertificate())) {
                                    stringBuilder.append(targetBean.getCertificate());
                                    stringBuilder.append(",");
                                }
                                // othertarget is appended last with no comma after it. When it is
                                // empty, the comma left by the previous part is trimmed instead.
                                // The length check stops an empty builder from being cut to length
                                // -1.
                                if (!isEmptyString(targetBean.getOthertarget())) {
                                    stringBuilder.append(targetBean.getOthertarget());
                                } else if (stringBuilder.length() > 0) {
                                    stringBuilder.setLength(stringBuilder.length() - 1);
                                }
                                target = stringBuilder.toString();
                            }
                            // target stays null when there is no target bean, and is empty when
                            // every part is empty. In both cases the row shows nothing if
                            // getTarget() is 1, and 未选择 otherwise.
                            if (!TextUtils.isEmpty(target)) {
                                target = target.replace(",", "、");
                                items.add(new MenuItemModel(0, 0, "学习目标", R.color.textColorPrimary2, bean.getTarget() == 1 ? target : "未选择", true));
                            } else {
                                items.add(new MenuItemModel(0, 0, "学习目标", R.color.textColorPrimary2, bean.getTarget() == 1 ? "" : "未选择", true));
                            }
                        }
                        items.add(new MenuItemModel(0, 0, "账号信息", R.color.textColorGrey4, "", false));
                        String registerType = "";

                        // Any user_type outside 1 to 5 leaves registerType empty, which also hides
                        // both binding rows below.
                        switch (bean.getUser_type()) {
                            case 1:
                                registerType = "微信公众号注册";
                                break;
                            case 2:
                                registerType = "手机号注册";
                                break;
                            case 3:
                                registerType = "微信授权";
                                break;
                            case 4:
                                registerType = "苹果手机游客";
                                break;
                            case 5:
                                registerType = "小程序";
                                break;
                        }
                        // 注册方式 and 注册时间 close the account group. The adapter puts its 12dp gap
                        // after 注册时间, at position 2 for from 0 and position 6 for from 1.
                        items.add(new MenuItemModel(0, 0, "注册方式", registerType, R.color.textColorGrey, false));
                        items.add(new MenuItemModel(0, 0, "注册时间", bean.getCreate_time(), R.color.textColorGrey, false));
                        items.add(new MenuItemModel(0, 0, "隐私设置", R.color.textColorGrey4, "", false));
                        // The binding rows are chosen by comparing the display text set above, so
                        // renaming a registerType string also changes which row appears.
                        if (TextUtils.equals("微信授权", registerType)) {
                            // The number is shown only when the setting says a phone is bound and
                            // the bean has one. The last argument follows !isBindPhone(), the same
                            // condition under which a tap on this row acts.
                            items.add(new MenuItemModel(0, 0, "绑定手机", SettingUtils.isBindPhone() && !TextUtils.isEmpty(bean.getTelphone()) ? bean.getTelphone() : "未绑定", R.color.textColorGrey, !SettingUtils.isBindPhone()));
                        }
                        if (TextUtils.equals("手机号注册", registerType)) {
                            items.add(new MenuItemModel(0, 0, "绑定微信", SettingUtils.isBindWeixin() ? "已绑定" : "未绑定", R.color.textColorGrey, false));
                        }
                        // Later fetches only notify; the else branch runs once, on the first
                        // result.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            binding.menuList.setLayoutManager(new LinearLayoutManager(AccountSafeActivity.this));
                            adapter = new AccountSafeAdapter(items, from);
                            binding.menuList.setAdapter(adapter);
                            // Added only here, so the decoration is not stacked again on each
                            // reload. The adapter supplies the size, color and margins for each
                            // position.
                            binding.menuList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(AccountSafeActivity.this).sizeProvider(adapter).colorProvider(adapter).marginProvider(adapter).build());
                        }
                    }
                });
    }

    @Override
    public void bindViewModel() {

    }
}
