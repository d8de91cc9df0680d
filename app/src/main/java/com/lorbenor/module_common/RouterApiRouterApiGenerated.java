/*
 * Implements RouterApi by turning each call into a Router request. The host-and-path string picks
 * the target page, each argument becomes a named extra, and navigate() starts it. Methods that
 * take an Action attach it with afterAction. The for-result variant instead requests a random
 * request code and delivers the ActivityResult to its callback. Extra keys do not always match
 * parameter names, so a receiving page must read the key used here, for example courseName for
 * title or code for token.
 */
package com.lorbenor.module_common;

import android.content.Context;

import com.obtador.lib_common.data.model.CourseInfoBean;
import com.obtador.lib_common.data.model.GroupBuyOrderBean;
import com.obtador.lib_common.data.response.ExamQuestionBean;
import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.impl.BiCallback;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.support.Action;

import java.util.ArrayList;

public final class RouterApiRouterApiGenerated implements RouterApi {
  public void skipMainActivity(Context context, Action action) {
    Router.with(context).hostAndPath("app/main/activity").afterAction(action).navigate();
  }

  public void skipBindPhoneActivity(Context context, boolean isSplash, String headUrl,
      boolean isShowLocalLogin, Action action) {
    // The bind-phone page receives headUrl and isShowLocalLogin under those exact keys, whatever
    // the interface calls the parameters.
    Router.with(context).hostAndPath("login/gift/course/activity").putBoolean("isSplash", isSplash).putString("headUrl", headUrl).putBoolean("isShowLocalLogin", isShowLocalLogin).afterAction(action).navigate();
  }

  public void skipBindPhoneActivityForResult(Context context, boolean isSplash, String headUrl,
      boolean ifLogin, BiCallback<ActivityResult> callback) {
    // Uses the same page and keys as skipBindPhoneActivity, with ifLogin stored under
    // isShowLocalLogin; requestCodeRandom supplies the request code for navigateForResult.
    Router.with(context).hostAndPath("login/gift/course/activity").putBoolean("isSplash", isSplash).putString("headUrl", headUrl).putBoolean("isShowLocalLogin", ifLogin).requestCodeRandom().navigateForResult(callback);
  }

  public void skipLoginNewActivity(Context context, Action action) {
    Router.with(context).hostAndPath("login/new/activity").afterAction(action).navigate();
  }

  public void skipCourseDetailActivity(Context context, int courseId, Action action) {
    Router.with(context).hostAndPath("course/course/detail/activity").putInt("courseId", courseId).afterAction(action).navigate();
  }

  public void skipCourseDetailActivity(Context context, int courseId, int currentTab, Action action) {
    // Same page as the three-argument overload, adding currentTab so the page can open on a given
    // tab.
    Router.with(context).hostAndPath("course/course/detail/activity").putInt("courseId", courseId).putInt("currentTab", currentTab).afterAction(action).navigate();
  }

  public void skipCourseCommentActivity(Context context, String title, String price, String tradeNo,
      int courseId) {
    // title is stored under courseName; this method takes no Action.
    Router.with(context).hostAndPath("course/course/comment/activity").putString("courseName", title).putString("price", price).putString("tradeNo", tradeNo).putInt("courseId", courseId).navigate();
  }

  public void skipWebViewActivity(Context context, String url) {
    Router.with(context).hostAndPath("course/webview/activity").putString("url", url).navigate();
  }

  public void skipWebViewActivity(Context context, String url, boolean set) {
    // The set flag travels as the interceptor extra, and BindPhoneInterceptor runs on this request
    // before the webview page opens.
    Router.with(context).hostAndPath("course/webview/activity").putString("url", url).putBoolean("interceptor", set).interceptors(BindPhoneInterceptor.class).navigate();
  }

  public void skipDoQuestionCatalogActivity(Context context, int columnId, int subjectId,
      int from, String title, int examType, boolean isGetProgress, boolean isTree,
      ArrayList<ExamQuestionBean> selectList) {
    // Every argument is forwarded one to one, with selectList stored as a parcelable list under
    // the key list.
    Router.with(context).hostAndPath("question/catalog/activity").putInt("columnId", columnId).putInt("subjectId", subjectId).putInt("from", from).putString("title", title).putInt("examType", examType).putBoolean("isGetProgress", isGetProgress).putBoolean("isTree", isTree).putParcelableArrayList("list", selectList).navigate();
  }

  public void skipCodeOrderConfirmActivity(Context context, String token) {
    // The token argument is stored under the key code.
    Router.with(context).hostAndPath("course/code/order/confirm/activity").putString("code", token).navigate();
  }

  public void skipCodeActiveCourseSuccessActivity(Context context, Action action) {
    Router.with(context).hostAndPath("course/code/order/success/activity").afterAction(action).navigate();
  }

  public void skipNewListenerDetailActivity(Context context, int id, int type, int subjectId) {
    Router.with(context).hostAndPath("home/new/listener/detail/activity").putInt("id", id).putInt("type", type).putInt("subjectId", subjectId).navigate();
  }

  public void skipOrderConfirmActivity(Context context, String token,
      CourseInfoBean courseInfoBean, GroupBuyOrderBean groupInfo, boolean isSelectTicket,
      Action action) {
    // token is stored as tradeNo, the two beans as Serializable extras courseInfo and groupBuy,
    // and isSelectTicket as isFromOrder.
    Router.with(context).hostAndPath("course/order/confirm/activity").putString("tradeNo", token).putSerializable("courseInfo", courseInfoBean).putSerializable("groupBuy", groupInfo).putBoolean("isFromOrder", isSelectTicket).afterAction(action).navigate();
  }
}
