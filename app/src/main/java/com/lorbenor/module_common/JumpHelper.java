/*
 * Reads a jump configuration JSON string into a JumpDataBean and turns its jump_type into a page
 * navigation, and also offers queries that classify the same JSON without navigating. Every
 * functionJump overload ends in the eight-argument form. That form parses the JSON and sends type
 * 0 straight to the webview or login page. For any other type it first checks the configured
 * minimum app_version against the installed version, then maps types 1 to 11 to routed pages.
 * Unparseable JSON, a missing version or a version above the installed one shows a one-button
 * upgrade dialog instead, and the query methods parse the JSON again on each call.
 */
package com.lorbenor.module_common;

import android.content.Context;
import android.text.TextUtils;

import com.obtador.lib_common.App;
import com.obtador.lib_common.constant.CommonConstants;
import com.obtador.lib_common.data.response.BannerBean;
import com.obtador.lib_common.data.response.ColumnBean;
import com.obtador.lib_common.data.response.JumpDataBean;
import com.obtador.lib_common.utils.AppUtils;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.lib_common.widget.dialog.OneButtonDialog;
import com.lxj.xpopup.XPopup;
import com.xiaojinzi.component.impl.Router;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Has no fields, so one instance can be reused for any number of jumps and queries.
 */
public class JumpHelper {

    public JumpHelper() {
    }

    /**
     * 解析后台配置的json数据，并根据其中的内容进行跳转
     * <p>
     * json中的字段:
     * jump_type 根据此字段获取跳转类型，为0时跳转至webView页面
     * app_version 通过此字段去获取需要支持的最低版本
     * <p>
     * 如果未配置版本或版本不支持则会弹窗提示版本较低，不进行跳转
     */
    public void functionJump(Context context, String json, String url,int subjectId) {
        // Delegates with columnId 0, no title, no column list and no banners, so subjectId is the
        // only page argument this overload sets.
        functionJump(context, json, url, 0, subjectId, null, null, null);
    }

    public void functionJump(Context context, String json, String url, ArrayList<BannerBean> banners) {
        // Used when banners must reach the type 7 listening page; columnId and subjectId both go
        // through as 0.
        functionJump(context, json, url, 0, 0, null, null, banners);
    }

    public void functionJump(Context context, String json, String url) {
        // Chains through the banner overload with null banners, so it ends in the full form with
        // both ids 0.
        functionJump(context, json, url, null);
    }

    /**
     * Full form that every overload ends in: columnId and title feed types 2 to 4, subjectId feeds
     * types 2 to 7, columnBeans feeds types 5 and 6 and banners feeds type 7. An unavailable json
     * returns with neither a dialog nor a navigation.
     */
    public void functionJump(Context context, String json, String url, int columnId, int  subjectId, String title, List<ColumnBean> columnBeans, List<BannerBean> banners) {
        if (!DataUtil.isAvailableStr(json)){
            return;
        }


        JumpDataBean jumpDataBean = null;

        // Malformed JSON is logged and leaves jumpDataBean null, so it reaches the upgrade dialog
        // below instead of throwing to the caller.
        try {
            jumpDataBean = App.getGson().fromJson(json, JumpDataBean.class);
        } catch (Exception e) {
            Timber.e("解析跳转页面json失败");
        }

        if (jumpDataBean == null) {
            showUnDoDialog(context);
            return;
        }

        // Type 0 is handled before the version check, so for example jump_type 0 with no
        // app_version still opens url.
        if (jumpDataBean.getJump_type() == 0) {
            jumpWebViewActivity(context, url);
            return;
        }
        String app_version = jumpDataBean.getApp_version();
        Timber.i("后台返回的版本号：%s", app_version == null ? "null" : app_version);
        try {
            // 未配置版本，或后台配置的最低版本高于app当前版本，弹窗提示
            if (TextUtils.isEmpty(app_version) || AppUtils.compareVersion(app_version, AppUtils.getAppInfo().getVersionName()) > 0) {
                showUnDoDialog(context);
                return;
            }

            // Example: jump_type 3 whose app_version is not newer than the installed version opens
            // the question catalog with from 1, examType 3 and isGetProgress false. A type outside
            // 0 to 11 falls to default and does nothing.
            switch (jumpDataBean.getJump_type()) {
                case 0:
                    jumpWebViewActivity(context, url);
                    break;
                case 1:
                    RouterApi api = Router.withApi(RouterApi.class);
                    api.skipCourseDetailActivity(context, jumpDataBean.getData().getCourse_id(), null);
                    break;
                case 2:
                    ((RouterApi) Router.withApi(RouterApi.class)).skipDoQuestionCatalogActivity(context, columnId, subjectId, 1, title, 1, true, false, null);
                    break;
                case 3:
                    ((RouterApi) Router.withApi(RouterApi.class)).skipDoQuestionCatalogActivity(context, columnId, subjectId, 1, title, 3, false, false, null);
                    break;
                case 4:
                    ((RouterApi) Router.withApi(RouterApi.class)).skipDoQuestionCatalogActivity(context, columnId, subjectId, 1, title, 5, true, false, null);
                    break;
                case 5:
                    // Types 5 and 6 open the same page, chosen by
                    // CommonConstants.NEW_QUESTION_INTERFACE, and differ only in from (3 versus
                    // 2); columnBeans is cast to ArrayList so it can be put as a parcelable list.
                    Router.with(context).hostAndPath(CommonConstants.NEW_QUESTION_INTERFACE ? "question/star/question/activity2" : "question/star/question/activity")
                            .putInt("from", 3)
                            .putInt("subjectId", subjectId)
                            .putParcelableArrayList("icons", (ArrayList) columnBeans)
                            .forward();
                    break;
                case 6:
                    Router.with(context).hostAndPath(CommonConstants.NEW_QUESTION_INTERFACE ? "question/star/question/activity2" : "question/star/question/activity")
                            .putInt("from", 2)
                            .putInt("subjectId", subjectId)
                            .putParcelableArrayList("icons", (ArrayList) columnBeans)
                            .forward();
                    break;
                case 7:
                    // Only this type passes banners, so callers need an overload that supplies
                    // them.
                    Router.with(context).hostAndPath("home/listen/practice/activity")
                            .putParcelableArrayList("banner", (ArrayList) banners)
                            .putInt("subjectId", subjectId)
                            .forward();
                    break;
                case 8:
                    Router.with(context).hostAndPath("home/daily/english/word/activity")
                            .forward();
                    break;
                case 9:
                    Router.with(context).hostAndPath("home/group/list/activity")
                            .forward();
                    break;
                case 10:
                    // 底部tab切换至首页，并选中所有考试内容
                    App.getAppVM().getBottomTabChange().postValue(0);
                    App.getAppVM().getHomeSubjectChange().postValue(-10000);
                    // 跳转主页面（首页、我的等）
                    RouterApi mainRouter = Router.withApi(RouterApi.class);
                    mainRouter.skipMainActivity(context, null);
                    break;
                case 11:
                    // 底部tab切换至首页，并选中指定考试内容
                    App.getAppVM().getBottomTabChange().postValue(0);
                    // Without a data object this falls back to the same -10000 subject value that
                    // type 10 posts; otherwise it posts the configured subject_id.
                    if (jumpDataBean.getData() == null){
                        App.getAppVM().getHomeSubjectChange().postValue(-10000);
                    }else{
                        App.getAppVM().getHomeSubjectChange().postValue(jumpDataBean.getData().getSubject_id());
                    }
                    // 跳转主页面（首页、我的等）
                    RouterApi myRouter = Router.withApi(RouterApi.class);
                    myRouter.skipMainActivity(context, null);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 已登录时跳转到webview页面，未登录时跳转到登录页面
     */
    private void jumpWebViewActivity(Context context, String url){
        // A logged-in jump resolves url through CommonUtils.getUrlByPath and passes true, which
        // selects the webview overload that adds BindPhoneInterceptor.
        if (SettingUtils.isLogin()){
            Router.withApi(RouterApi.class)
                .skipWebViewActivity(context, CommonUtils.getUrlByPath(url), true);
        }else{
            Router.with(context).hostAndPath("login/proxy/activity").forward();
        }
    }

    /**
     * Shown for unparseable JSON, a missing app_version and a minimum version above the installed
     * one; its single button only dismisses the dialog.
     */
    private void showUnDoDialog(Context context) {
        XPopup.Builder builder = new XPopup.Builder(context);
        OneButtonDialog dialog = (OneButtonDialog) builder.asCustom(new OneButtonDialog(context));
        dialog.setTitle("非常抱歉！")
                .setBody("亲，您当前的版本较低，还不能体验该功能哦~ 请升级后再来试试吧！")
                .setButtonText("我知道了")
                .setButtonClickListener((dialog1, v) -> dialog1.dismiss())
                .show();
    }

    /**
     * True for types 2 to 6, the catalog and question/star jumps. An unavailable json, a null
     * parse and type 0 all give false, and a Gson parse exception is not caught here.
     */
    public boolean isQuestionType(String json) {
        if (!DataUtil.isAvailableStr(json)) return false;
        JumpDataBean jumpDataBean = App.getGson().fromJson(json, JumpDataBean.class);
        if (jumpDataBean == null || jumpDataBean.getJump_type() == 0) return false;

        switch (jumpDataBean.getJump_type()) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return true;
        }
        return false;
    }


    /**
     * True only for types 2, 3 and 4, the question catalog jumps; types 5 and 6 give false.
     */
    public boolean isStarOrWrongType(String json) {
        if (!DataUtil.isAvailableStr(json)) return false;
        JumpDataBean jumpDataBean = App.getGson().fromJson(json, JumpDataBean.class);
        if (jumpDataBean == null || jumpDataBean.getJump_type() == 0) return false;
        switch (jumpDataBean.getJump_type()) {
            case 2:
            case 3:
            case 4:
                return true;
        }
        return false;
    }

    /**
     * Never matches type 0, because the type must be nonzero and equal needType, so
     * isNeedType(json, 0) is always false.
     */
    public boolean isNeedType(String json, int needType) {
        if (!DataUtil.isAvailableStr(json)) return false;
        JumpDataBean jumpDataBean = App.getGson().fromJson(json, JumpDataBean.class);
        return jumpDataBean != null && jumpDataBean.getJump_type() != 0 && jumpDataBean.getJump_type() == needType;
    }

    /**
     * Returns -1 for an unavailable json or a null parse, which keeps a missing configuration
     * apart from type 0.
     */
    public int getType(String json) {
        if (!DataUtil.isAvailableStr(json)) return -1;
        JumpDataBean jumpDataBean = App.getGson().fromJson(json, JumpDataBean.class);
        if (jumpDataBean == null) return -1;
        return jumpDataBean.getJump_type();
    }


    /**
     * True only for types 5 and 6, the question/star jumps, which isQuestionType also accepts.
     */
    public boolean isWrongOrCollect(String json) {
        JumpDataBean jumpDataBean = App.getGson().fromJson(json, JumpDataBean.class);
        if (jumpDataBean == null || jumpDataBean.getJump_type() == 0) return false;
        switch (jumpDataBean.getJump_type()) {
            case 5:
            case 6:
                return true;
        }

        return false;
    }
}
