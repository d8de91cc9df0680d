/*
 * Immutable state values that MineVM publishes through its subject for the mine screen. Each class
 * wraps one value: a loading flag, a loaded response (user info, group orders, main course or web
 * URL), or an ApiException. A subscriber can tell the states apart only by their type.
 */
package com.obtador.module_mine.ui.mine;

import com.obtador.lib_common.data.request.WebViewUrlBean;
import com.obtador.lib_common.data.response.CourseMainBean;
import com.obtador.lib_common.data.response.UserInfoBean;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.module_mine.data.response.GroupOrderBean;

public interface MainMineState {

    /**
     * MineVM emits Loading(true) only when a fetch asks for it, and emits Loading(false) whenever
     * a fetch ends, whether it succeeded, failed or was disposed.
     */
    final class Loading implements MainMineState {
        private final boolean showLoading;

        public Loading(boolean showLoading) {
            this.showLoading = showLoading;
        }

        public boolean isShowLoading() {
            return showLoading;
        }
    }

    final class UserInfo implements MainMineState {
        private final UserInfoBean userInfoBean;

        public UserInfo(UserInfoBean userInfoBean) {
            this.userInfoBean = userInfoBean;
        }

        public UserInfoBean getUserInfo() {
            return userInfoBean;
        }
    }

    /**
     * Holds the response for page 1 of group orders, the same page GroupOrderActivity loads.
     */
    final class GroupOrderList implements MainMineState {
        private final GroupOrderBean groupOrderBean;

        public GroupOrderList(GroupOrderBean groupOrderBean) {
            this.groupOrderBean = groupOrderBean;
        }

        public GroupOrderBean getGroupOrder() {
            return groupOrderBean;
        }
    }


    final class UserCourse implements MainMineState {
        private final CourseMainBean courseMainBean;

        public UserCourse(CourseMainBean courseMainBean) {
            this.courseMainBean = courseMainBean;
        }

        public CourseMainBean getCourse() {
            return courseMainBean;
        }
    }


    final class WebUrl implements MainMineState {
        private final WebViewUrlBean webUrl;

        public WebUrl(WebViewUrlBean webViewUrlBean) {
            this.webUrl = webViewUrlBean;
        }

        public WebViewUrlBean getWebUrl() {
            return webUrl;
        }
    }

    /**
     * Emitted when any of the four combined requests fails. States already sent for the other
     * requests are not withdrawn.
     */
    final class Error implements MainMineState {
        private final ApiException ex;

        public Error(ApiException e) {
            this.ex = e;
        }

        public ApiException getError() {
            return ex;

        }

    }
}
