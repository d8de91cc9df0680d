/*
 * Collects the request URLs the app calls as string constants. Most are HOST followed by a path,
 * so each is built once, when the class initializes, from whatever HostUtil returns at that
 * moment. A few page and share links are fixed absolute strings and ignore that host choice.
 * Because HOST comes from a method call, the derived fields are not compile-time constants, are
 * not inlined into callers, and must be declared after HOST. Several names point to the same path,
 * and many paths have a v2 counterpart kept beside the older one.
 */
package com.obtador.lib_common.http;

import com.obtador.lib_common.http.utils.HostUtil;

public class HttpApi {
    /**
     * Holds the same string as STANDBY_HOST; they are separate fields, so editing one leaves the
     * other unchanged.
     */
    private static final String HOST_DEBUG = "http://www.standby-host.example";

    //课程分享页面
    public static final String COMMON_SHARE_URL = "http://api.exam-portal.example/public/wxpub/page/videoCourse.html";

    /**
     * Evaluated once at class initialization; a different value from HostUtil later does not reach
     * any URL already built from it.
     */
    public static final String HOST = HostUtil.getApiHost();

    /**
     * No URL in this class is built from HOST_IMAGE or HOST_DATA_REPORT; both are set from
     * HostUtil when HOST is.
     */
    public static final String HOST_IMAGE = HostUtil.getImageHost();//图片服务器

    public static final String HOST_DATA_REPORT = HostUtil.getSensorHost();//神策数据服务器

    /**
     * A fixed string, not taken from HostUtil, so it stays the same whichever host HOST resolves
     * to.
     */
    public static final String STANDBY_HOST = "http://www.standby-host.example";

    /**
     * Plain concatenation adds no separator, so each path here starts with a slash and HOST is
     * expected to end without one.
     */
    public static final String APP_CONFIG = HOST + "/app/index/get_config_list";

    //协议页面
    public static final String USER_AGREEMENT = "http://api.exam-portal.example/public/wxpub/page/pact.html";

    /**
     * Like the other agreement page and the course share page, this is an absolute string and does
     * not follow HOST.
     */
    public static final String PRIVACY_AGREEMENT = "http://api.exam-portal.example/public/wxpub/page/secrecy.html";

    //团购分享
    public static final String GROUP_BUY_SHARE_URL = HOST + "/public/wxpub/page/activity/20200331/groupBuyShare.html";

    //用于获取验证码
    public static final String SEND_MSG = HOST + "/app/login/smsv2";

    public static final String LOGIN_WITH_MSG_CODE = HOST + "/app/login/sms_login";

    public static final String HOME_ALL_SUBJECTS = HOST + "/wxpub/api/subject_list";

    public static final String MY_ORDER = HOST + "/wxpub/api/order";

    /**
     * Both catalog versions are kept, and nothing here switches between them; callers pick one by
     * the constant they reference.
     */
    public static final String QUESTION_CATALOG = HOST + "/wxpub/api/simulation";
    public static final String QUESTION_CATALOG_V2 = HOST + "/wxpub/api/simulationv2";

    public static final String QUESTION_ALL_PROGRESS = HOST + "/storage/question/all_progress";

    //刷题
    public static final String EXAM_RECORD = HOST + "/storage/question/progress";

    public static final String EXAM_DETAIL = HOST + "/wxpub/api/exam_question";
    /**
     * EXAM_DETAIL and EXAM_DETAIL2 are separate paths, the second ending in v2.
     */
    public static final String EXAM_DETAIL2 = HOST + "/wxpub/api/exam_questionv2";

    /**
     * Same URL as EXAM_RECORD; the two are separate constants, so changing one path does not
     * change the other.
     */
    public static final String UPLOAD_EXAM_RECORD = HOST + "/storage/question/progress";

    /**
     * Each add or remove call for collected and wrong questions has a v2 path next to the
     * original, and both are kept.
     */
    public static final String ADD_QUESTION_COLLECT = HOST + "/storage/question/add_collect";

    public static final String ADD_QUESTION_COLLECT_V2 = HOST + "/storage/question/add_collectv2";

    public static final String REMOVE_QUESTION_COLLECT = HOST + "/storage/question/delete_collect";

    public static final String REMOVE_QUESTION_COLLECT_V2 = HOST + "/storage/question/delete_collectv2";

    public static final String QUESTION_WRONG = HOST + "/storage/question/wrong";

    public static final String QUESTION_COLLECTION = HOST + "/storage/question/collect";

    public static final String ADD_WRONG_QUESTION = HOST + "/storage/question/add_wrong";

    public static final String ADD_WRONG_QUESTION_V2 = HOST + "/storage/question/add_wrongv2";

    public static final String REMOVE_WRONG_QUESTION = HOST + "/storage/question/delete_wrong";

    public static final String REMOVE_WRONG_QUESTION_V2 = HOST + "/storage/question/delete_wrongv2";

    public static final String QUESTION_EXAM_DETAIL = HOST + "/wxpub/api/question";

    public static final String COURSE_MAIN_PAGE = HOST + "/wxpub/api/user_course";

    public static final String HOME_SUB_PAGE_DATA = HOST + "/wxpub/api/subject_inf";

    public static final String PUTONGHUA_PAGE = HOST + "/app/mandarinExam/index";

    public static final String COURSE_DETAIL = HOST + "/app/iap/course_videov2";

    public static final String COURSE_COMMENT = HOST + "/app/iap/comment";

    public static final String VIDEO_STS = HOST + "/wxpub/api/sts";

    public static final String WEIXIN_LOGIN = HOST + "/app/login/wxauth";

    public static final String PLACE_ORDER = HOST + "/wxpub/api/free_order";

    public static final String POST_COURSE_COMMENT = HOST + "/wxpub/api/comment";

    public static final String SERVICE_PERSON_LIST = HOST + "/wxpub/api/kefu_qrcode";

    /**
     * Only the v2 user-info path is defined here; no unsuffixed constant exists for it.
     */
    public static final String USER_INFO = HOST + "/wxpub/api/user_infov2";

    //登录后获取用户级别
    public static final String USER_TARGET = HOST + "/web/user/target";

    public static final String LOGIN_OUT = HOST + "/app/login/login_out";

    /**
     * Same URL as USER_TARGET, so both names reach one endpoint.
     */
    public static final String POST_FIRST_USER_TARGET = HOST + "/web/user/target";

    //目标顾问选择，目标顾问修改
    public static final String POST_USER_TARGET = HOST + "/web/user/target_edit";

    public static final String ORDER_ADDRESS = HOST + "/wxpub/api/pre_order";

    public static final String CREATE_ORDER = HOST + "/wxpub/shop/create_order";

    public static final String PAY = HOST + "/wxpub/ShopCoupons/jsapi_order";

    public static final String MODIFY_ORDER = HOST + "/wxpub/shopCoupons/update_order";

    public static final String DELETE_ORDER = HOST + "/app/api/order_delete";

    public static final String ORDER_INFO = HOST + "/wxpub/shop/order_info";

    public static final String ORDER_STATUS = HOST + "/app/pay/order_status";

    /**
     * Same URL as USER_ADDRESS; MODIFY_ADDRESS and DELETE_ADDRESS add their own suffixes to this
     * base path.
     */
    public static final String NEW_ADDRESS = HOST + "/wxpub/api/user_address";

    public static final String MODIFY_ADDRESS = HOST + "/wxpub/api/user_address_put";

    public static final String LOCAL_PHONE_LOGIN = HOST + "/app/login/pns_login";

    /**
     * Video progress is written and read through separate push and pull paths under
     * /storage/video.
     */
    public static final String UPLOAD_VIDEO_PROGRESS = HOST + "/storage/video/push_progress";

    public static final String GET_VIDEO_PROGRESS = HOST + "/storage/video/pull_progress";

    //验证激活码
    public static final String CHECK_ACTIVE_CODE = HOST + "/wxpub/api/code";

    public static final String ACTIVITE_COURSE = HOST + "/wxpub/api/activation";

    public static final String ENGLISH_LISTEN_LIST = HOST + "/wxpub/api/listening";

    /**
     * Same URL as ENGLISH_LISTEN_LIST, so list and detail requests share one endpoint.
     */
    public static final String ENGLISH_LISTEN_DETAIL = HOST + "/wxpub/api/listening";

    public static final String PUTONGHUA_POST_TARGET = HOST + "/app/mandarinExam/subLevel";

    public static final String CHECK_APP_VERSION = HOST + "/app/login/checkv2";

    //刷新登录凭证
    public static final String REFRESH_AUTH_TOKEN = HOST + "/app/login/refresh_login";

    public static final String DAILY_ENGLISH_WORD = HOST + "/app/api/every_word";

    public static final String COURSE_SHARE = HOST + "/app/operation/share_link";

    public static final String SERVICE_LIST = HOST + "/wxpub/api/service_subject";

    public static final String CHECK_BIND_PHONE_OR_WX = HOST + "/web/user/check_bind";

    public static final String SEND_MSG_IN_LOGINED = HOST + "/wxpub/api/sms_code";

    public static final String BIND_PHONE = HOST + "/wxpub/api/sms_verify";

    /**
     * BIND_PHONE sits under /wxpub/api, while this one sits under /app/login beside
     * LOCAL_PHONE_LOGIN, so the two bind requests go to different path groups.
     */
    public static final String BIND_PHONE_WITH_LOCAL = HOST + "/app/login/pns_verify";

    public static final String BIND_WEIXIN = HOST + "/app/login/wx_bind";

    public static final String LOGISC_INFO = HOST + "";


    public static final String USER_ADDRESS = HOST + "/wxpub/api/user_address";
    /**
     * A v2 address path sits beside the original, and USER_ADDRESS itself equals NEW_ADDRESS.
     */
    public static final String USER_ADDRESS2 = HOST + "/wxpub/api/user_addressv2";

    public static final String DELETE_ADDRESS = HOST + "/wxpub/api/user_address_delete";

    /**
     * The plain and 2-suffixed free-course constants use different path groups, fission and
     * assistance, rather than two versions of one path.
     */
    public static final String HAS_FREE_COURSE = HOST + "/app/fission/unclaimed_check";
    public static final String HAS_FREE_COURSE2 = HOST + "/app/assistance/unclaimed_check";

    /**
     * Pairs with HAS_FREE_COURSE through the fission group, as ACTIVATE_FREE_COURSE2 pairs with
     * HAS_FREE_COURSE2 through assistance.
     */
    public static final String ACTIVATE_FREE_COURSE = HOST + "/app/fission/activate";
    public static final String ACTIVATE_FREE_COURSE2 = HOST + "/app/assistance/receive_course";

    public static final String ACTIVITY_URL = HOST + "/app/iap/active_url";

    public static final String UPLOAD_FILE_AUTH = HOST + "/app/funAuth/upload_file_auth";

    public static final String HOME_MAIN_RECOMMEND = HOST + "/wxpub/profile/index";

    //拼团到货消息（开课）提醒
    public static final String GROUP_START_NOTICE = HOST + "/app/AssembleBuy/notice";

    //拼团到货消息（开课）取消
    public static final String GROUP_CANCEL_NOTICE = HOST + "/app/AssembleBuy/cancle_notice";

    //团长创建订单
    public static final String LEADER_CREATE_ORDER = HOST + "/app/AssembleBuy/store_active";

    //我的-拼团订单列表
    public static final String GROUP_LIST = HOST + "/app/AssembleBuy/all_list";

    //物流详情
    public static final String LOGISTISCS_INFO = HOST + "/app/iap/track";
    /**
     * These group-buy paths share the /app/AssembleBuy prefix with the notice, leader-order and
     * list constants above.
     */
    public static final String GROUP_CREATE_ORDER= HOST + "/app/AssembleBuy/store_active_result";
    public static final String GROUP_BUY_PAGE_INFO = HOST + "/app/AssembleBuy/buy_page_info";
    public static final String GROUP_SHARE_INFO = HOST + "/app/AssembleBuy/active_result_process";
    public static final String GROUP_BUY_POSTER = HOST + "/app/AssembleBuy/assemble_sharev2";
    public static final String GROUP_ORDER_LIST = HOST + "/app/AssembleBuy/active_result_list_by_user";
    public static final String GROUP_ORDER_DELETE = HOST + "/app/AssembleBuy/destroy_result";

    /**
     * Sits in the /app/login group beside CHECK_APP_VERSION and the login calls, so it resolves
     * against the same HOST.
     */
    public static final String ACTIVITY_CONFIG = HOST + "/app/login/activity";
    public static final String QUERY_COURSE_STATE = HOST + "/app/api/course_status";
    public static final String LISTEN_PRACTICE_BANNER = HOST + "/wxpub/api/banner_toast";

    //二维码取课程详情
    public
    static final
    String
    COURSE_INFO_BY_CODE
            =
            HOST + "/wxpub/api/code_detail";
    //    获取二维码URL
    public static final String QRCODE_URL = HOST + "/wxpub/api/code_qrcode";

    //    听力详情评价
    public static final String LISTEN_DETAIL_COMMENT = HOST + "/app/Listen/recommend";

    //    发送听力详情的评论
    public static final String SEND_LISTEN_DETAIL_COMMENT = HOST + "/app/Listen/recommend";

    //别人也在看
    public
    static final
    String
    LISTEN_DETAIL_BANNER_RECOMMEND
            =
            HOST + "/app/Listen/recommend_course";

    //    获取朋友圈信息
    public static final String LISTENT_DETAIL_CIRCLE = HOST + "/app/Listen/ad_img";

    //    听说读详情分享链接
    public static final String LISTEN_DETAIL_SHARE_URL = HOST + "/public/wxpub/page/cet_v2.html";

    //    更多课程
    public static final String LISTEN_DETAIL_MORE_COURSE = HOST + "/app/Listen/more_course";

    /**
     * Split across lines but an ordinary constant; it is the v2 form of the subject-info path
     * HOME_SUB_PAGE_DATA uses.
     */
    public
    static final
    String
    HOME_SUB_V2
            =
            HOST + "/wxpub/api/subject_infv2";

    /**
     * Built from HOST like the rest, so it resolves against the host chosen when the class first
     * loads.
     */
    public
    static final
    String
    QUERY_TRADE_NO_BY_COURSE_ID
            =
            HOST + "/wxpub/api/my_trade_no";

    /**
     * Like every HOST-based URL, it changes only if the class is reloaded with a different host.
     */
    public static final String FLOATING_BAR_CONFIG = HOST + "/app/api/toast";
}
