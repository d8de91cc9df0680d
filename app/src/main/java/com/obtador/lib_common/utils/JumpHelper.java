/*
 * Turns a server-supplied JSON jump descriptor into navigation. Each public method parses the
 * string with the app's shared Gson into a JumpDataBean and reads its jump_type. functionJump
 * sends type 0 to a web page. For other types it shows an upgrade dialog when app_version is
 * missing or newer than the installed app, then maps types 1 to 8 to router destinations.
 * bannerJump uses the same version test but only chooses between a course page and the web page.
 * The remaining methods only classify a descriptor, and every web page requires login, falling
 * back to the login proxy screen.
 */
package com.obtador.lib_common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.BannerBean;
import com.obtador.lib_common.data.response.ColumnBean;
import com.obtador.lib_common.data.response.JumpDataBean;
import com.obtador.lib_common.widget.dialog.OneButtonDialog;
import com.lxj.xpopup.XPopup;
import com.xiaojinzi.component.impl.Router;

import java.util.ArrayList;

import timber.log.Timber;

public class JumpHelper {

    /**
     * Convenience overload for catalog-style jumps: passes no column or banner lists, so cases 5
     * to 7 receive null extras.
     */
    public void functionJump(Context context, String jumpData, String urlPath, int subjectId) {
        functionJump(context, jumpData, urlPath, subjectId, null, null);
    }

    /**
     * Listening-practice overload: subjectId is 0 and only the banner list is carried, which case
     * 7 forwards.
     */
    public void functionJump(Context context, String jumpData, String urlPath, ArrayList<BannerBean> bannerList) {
        functionJump(context, jumpData, urlPath, 0, null, bannerList);
    }

    /**
     * Plain overload with subjectId 0 and no lists, enough for link, course and daily-English
     * jumps.
     */
    public void functionJump(Context context, String jumpData, String urlPath) {
        functionJump(context, jumpData, urlPath, 0, null, null);
    }

    /**
     * @param context
     * @param jumpData
     * @param urlPath
     * @param subjectId
     * @param bannerList 听力练习首页数据
     */
    public void functionJump(Context context, String jumpData, String urlPath, int subjectId, ArrayList<ColumnBean> columnList, ArrayList<BannerBean> bannerList) {
        // Strings rejected by DataUtil.isAvailableStr return silently, whereas a null parse result
        // below shows the upgrade dialog.
        if (!DataUtil.isAvailableStr(jumpData)) {
            return;
        }
        JumpDataBean bean = App.getGson().fromJson(jumpData, JumpDataBean.class);
        // Gson yields null for input such as the JSON literal null, which is treated like an
        // unsupported descriptor.
        if (bean == null) {
            showUnDoDialog(context);
            return;
        }
        // Type 0 is handled before the version check, so web links open whatever app_version says.
        if (bean.getJump_type() == 0) {
            //链接
            jumpWebViewActivity(context, urlPath);
            return;
        }
        String versionName = bean.getApp_version();
        Timber.i("后台返回的版本号：%s", versionName == null ? "null" : versionName);
        // A missing app_version blocks the jump. A positive compareVersion result means, per the
        // note below, that the installed app is older than the version the server requires.
        if (TextUtils.isEmpty(versionName) || AppUtils.compareVersion(versionName, AppUtils.getAppInfo().getVersionName()) > 0) {
            showUnDoDialog(context);
            //当前app版本太旧了
            return;
        }
        // jump_type values outside 0 to 8 match no case and do nothing.
        switch (bean.getJump_type()) {
            case 0:
                //链接
                jumpWebViewActivity(context, urlPath);
                break;
            case 1:
                //课程直播
                Router.with(context)
                        .hostAndPath("course/course/detail/activity")
                        .putInt("courseId", bean.getData().getCourse_id())
                        .forward();
                break;
            // Cases 2, 3 and 4 open the same catalog screen and differ only in title, examType (1,
            // 3, 5) and isGetProgress, which is false only for past papers.
            case 2:
                //章节练习
                Router.with(context)
                        .hostAndPath("question/catalog/activity")
                        .putInt("subjectId", subjectId)
                        .putInt("from", 1)
                        .putString("title", "章节练习")
                        .putInt("examType", 1)
                        .putBoolean("isGetProgress", true)
                        .putBoolean("isTree", false)
                        .forward();
                break;
            case 3:
                //历年真题
                Router.with(context)
                        .hostAndPath("question/catalog/activity")
                        .putInt("subjectId", subjectId)
                        .putInt("from", 1)
                        .putString("title", "历年真题")
                        .putInt("examType", 3)
                        .putBoolean("isGetProgress", false)
                        .putBoolean("isTree", false)
                        .forward();
                break;
            case 4:
                //VIP押题
                Router.with(context)
                        .hostAndPath("question/catalog/activity")
                        .putInt("subjectId", subjectId)
                        .putInt("from", 1)
                        .putString("title", "VIP押题")
                        .putInt("examType", 5)
                        .putBoolean("isGetProgress", true)
                        .putBoolean("isTree", false)
                        .forward();
                break;
            // Cases 5 and 6 share the starred-question screen: from 1 selects the wrong-question
            // book, from 2 the favourites. columnList goes out as icons.
            case 5:
                //错题本列表
                Router.with(context)
                        .hostAndPath("question/star/question/activity")
                        .putInt("from", 1)
                        .putInt("subjectId", subjectId)
                        .putParcelableArrayList("icons", columnList)
                        .forward();
                break;
            case 6:
                //收藏列表
                Router.with(context)
                        .hostAndPath("question/star/question/activity")
                        .putInt("from", 2)
                        .putInt("subjectId", subjectId)
                        .putParcelableArrayList("icons", columnList)
                        .forward();
                break;
            // bannerList is null unless the banner overload was used.
            case 7:
                //听力练习
                Router.with(context)
                        .hostAndPath("home/listen/practice/activity")
                        .putParcelableArrayList("banner", bannerList)
                        .forward();
                break;
            // The daily-English screen takes no extras.
            case 8:
                //天天美语
                Router.with(context)
                        .hostAndPath("home/daily/english/word/activity")
                        .forward();
                break;
        }
    }

    /**
     * Logged-in users get the web view with a full URL that CommonUtils builds from urlPath.
     * Otherwise the login proxy opens and urlPath is not carried over.
     */
    private void jumpWebViewActivity(Context context, String urlPath) {
        if (SettingUtils.isLogin()) {
            Router.with(context)
                    .hostAndPath("course/webview/activity")
                    .putString("url", CommonUtils.getUrlByPath(urlPath))
                    .forward();
        } else {
            Router.with(context)
                    .hostAndPath("login/proxy/activity")
                    .forward();
        }
    }

    /**
     * Unlike functionJump, every failed check here falls back to the web page instead of the
     * dialog. Those checks are a null bean, a missing or newer app_version, missing data, or
     * course_id 0. jump_type is ignored, and only a non-zero course_id opens the course detail on
     * tab 0.
     */
    public void bannerJump(Context context, String jumpData, String urlPath) {
        if (!DataUtil.isAvailableStr(jumpData)) {
            return;
        }
        JumpDataBean bean = App.getGson().fromJson(jumpData, JumpDataBean.class);
        if (bean == null
                || TextUtils.isEmpty(bean.getApp_version()) ||
                AppUtils.compareVersion(bean.getApp_version(), AppUtils.getAppInfo().getVersionName()) > 0
                || bean.getData() == null || bean.getData().getCourse_id() == 0) {
            if (SettingUtils.isLogin()) {
                Router.with(context)
                        .hostAndPath("course/webview/activity")
                        .putString("url", CommonUtils.getUrlByPath(urlPath))
                        .forward();
            } else {
                Router.with(context)
                        .hostAndPath("login/proxy/activity")
                        .forward();
            }
        } else {
            //课程直播
            Router.with(context)
                    .hostAndPath("course/course/detail/activity")
                    .putInt("courseId", bean.getData().getCourse_id())
                    .putInt("currentTab", 0)
                    .forward();
        }
    }

    /**
     * The cast restores the OneButtonDialog type after asCustom so its title, body and button
     * setters can be chained. The single button only dismisses the popup.
     */
    private void showUnDoDialog(Context context) {
        ((OneButtonDialog) new XPopup.Builder(context)
                .asCustom(new OneButtonDialog(context)))
                .setTitle("非常抱歉！")
                .setBody("亲，您当前的版本较低，还不能体验该功能哦~ 请升级后再来试试吧！")
                .setButtonText("我知道了")
                .setButtonClickListener((view, customView) -> view.dismiss())
                .show();
    }

    /**
     * 判断是不是该获取题库的时候
     *
     * @param jumpData jump_type
     */
    public boolean isQuestionType(String jumpData) {
        // Returns true only for types 2 to 6, the catalog and starred-question screens. Types 0,
        // 1, 7, 8 and unknown values give false.
        if (!DataUtil.isAvailableStr(jumpData)) {
            return false;
        }
        JumpDataBean bean = App.getGson().fromJson(jumpData, JumpDataBean.class);
        if (bean == null || bean.getJump_type() == 0) {
            return false;
        }
        return bean.getJump_type() == 2 ||
                bean.getJump_type() == 3 ||
                bean.getJump_type() == 4 ||
                bean.getJump_type() == 5 ||
                bean.getJump_type() == 6;
    }

    /**
     * Exact match on jump_type, but a descriptor of type 0 returns false first, so isNeedType(json
     * of type 0, 0) is false.
     */
    public boolean isNeedType(String jumpData, int type) {
        if (!DataUtil.isAvailableStr(jumpData)) {
            return false;
        }
        JumpDataBean bean = App.getGson().fromJson(jumpData, JumpDataBean.class);
        if (bean == null || bean.getJump_type() == 0) {
            return false;
        }
        return bean.getJump_type() == type;
    }

    /**
     * -1 marks an unusable or null descriptor, kept apart from the valid link type 0.
     */
    public int getType(String jumpData) {
        if (!DataUtil.isAvailableStr(jumpData)) {
            return -1;
        }
        JumpDataBean bean = App.getGson().fromJson(jumpData, JumpDataBean.class);
        if (bean == null) {
            return -1;
        }
        return bean.getJump_type();
    }

    /**
     * No availability check precedes parsing. Gson returns null for a null string, which gives
     * false, and only types 5 and 6 (wrong-question book, favourites) give true.
     */
    public boolean isWrongOrCollect(String jumpData) {
        JumpDataBean bean = App.getGson().fromJson(jumpData, JumpDataBean.class);
        if (bean == null || bean.getJump_type() == 0) {
            return false;
        }
        int type = bean.getJump_type();
        return type == 5 || type == 6;
    }
}
