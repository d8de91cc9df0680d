/*
 * Gathers app-wide constant values in one holder class, grouped by nested static classes: tracking
 * event names, module names, push-channel account values, keys for stored settings, and the
 * integer codes for questions, shop items and home menu targets. Most members are constant
 * expressions that Java inlines into the code that uses them, so changing one means rebuilding
 * every user. CHANNEL and AES_KEY instead run utility methods once, when the class is first
 * initialized. NEW_QUESTION_INTERFACE is a mutable flag shared by the whole process.
 */
package com.obtador.lib_common.constant;

import com.obtador.lib_common.utils.AppUtils;
import com.obtador.lib_common.utils.CommonUtils;

public class CommonConstants {

    /**
     * Alpha runs from 0 to 1, so 0.7f makes the mask 70 percent opaque and lets 30 percent of what
     * is behind it show through.
     */
    public static final float DARK_ALPHA = 0.7f;                // 背景遮罩透明度


    // event track
    public static class EventName {
        /**
         * The string value, not the constant name, identifies the event; for example, SHOP_VIEW
         * carries product_page_view.
         */
        public static final String SHOP_VIEW = "product_page_view";
        public static final String BANNER = "banner";
        public static final String APPLY = "apply";
        public static final String COURSE_COMMENT = "course_comment";
        public static final String WATCH_VIDEO = "watch_video";
        public static final String SHARE = "share";
    }

    /**
     * Module identifiers as lower-case strings; MODULE_REGISTER_LOGIN joins its two words with no
     * separator.
     */
    public static class Module {
        public static final String MODULE_COMMON = "common";
        public static final String MODULE_APP = "app";
        public static final String MODULE_HOME = "home";
        public static final String MODULE_COURSE = "course";
        public static final String MODULE_QUESTION = "question";
        public static final String MODULE_MINE = "mine";
        public static final String MODULE_REGISTER_LOGIN = "registerlogin";
        public static final String MODULE_PUSH = "push";
        public static final String MODULE_UMENG = "umeng";
        public static final String MODULE_UPDATE = "update";
    }

    /**
     * Account values for the push channels, two per vendor: either an id plus a key, or a key plus
     * a secret, depending on the vendor.
     */
    public static class PushAccount {
        // Umeng
        public static final String UMENG_PUSH_APP_KEY = "YOUR_UMENG_PUSH_APP_KEY";
        public static final String UMENG_PUSH_MESSAGE_SECRET = "YOUR_UMENG_PUSH_MESSAGE_SECRET";

        // Xiaomi
        public static final String XIAOMI_PUSH_APP_ID = "YOUR_XIAOMI_PUSH_APP_ID";
        public static final String XIAOMI_PUSH_APP_KEY = "YOUR_XIAOMI_PUSH_APP_KEY";

        // OPPO Push
        public static final String OPPO_PUSH_APP_KEY = "YOUR_OPPO_PUSH_APP_KEY";
        public static final String OPPO_PUSH_APP_SECRET = "YOUR_OPPO_PUSH_APP_SECRET";

        // Meizu Push
        public static final String MEIZU_PUSH_APP_ID = "YOUR_MEIZU_PUSH_APP_ID";
        public static final String MEIZU_PUSH_APP_KEY = "YOUR_MEIZU_PUSH_APP_KEY";
    }

    // 专业信息
    public static class Profession {
        // 专业信息： ID 、 name
        public static final String LIST_PROFESSION_ID_NAME = "list_profession_id_name";

        // as :  专业——subjectID
        public static final String MAP_PROFESSION_LIST_SUBJECTS = "map_profession_list_subjects";
    }

    /**
     * Four package names that share one prefix and differ only in their last segment.
     */
    public static class PackageName {

        public static final String AM = "com.obtador.bxam";
        public static final String BM = "com.obtador.bxbm";
        public static final String CM = "com.obtador.bxcm";
        public static final String MM = "com.obtador.bxmm";

    }


    /**
     * Codes for the kind of web page to open; 1 and 2 are the only values defined.
     */
    public static class WebUrlType {
        public static final int TYPE_ACTIVITY = 1;           // 活动详情
        public static final int TYPE_MEMORIZE_WORDS = 2;     // 速记单词
    }


    /**
     * Holds three families of integer codes: answer display status from 1 to 5, question source
     * type, and the screen or list an exam was opened from.
     */
    public static class Question {
        // 创建试卷虚拟KEY
        public static final int STATUS_TEXT = 1;
        public static final int STATUS_USER_RIGHT = 2;
        public static final int STATUS_USER_WRONG = 3;
        public static final int STATUS_TEXT_SELECT = 4;
        public static final int STATUS_TEXT_RIGHT = 5;

        // 真题虚拟id
        public static final int TYPE_NORMAL = 0;    // 普通
        public static final int TYPE_ZJLX = 1;            //章节练习
        public static final int TYPE_MNSJ = 2;           // 模拟试卷
        public static final int TYPE_LNZT = 3;         // 历年真题
        /**
         * TYPE_EXAM and TYPE_EXAM_FINISH reuse the values 1 and 2 of TYPE_ZJLX and TYPE_MNSJ. A
         * value of 1 therefore means either one, depending on which field it came from, and a
         * single switch can't have case labels for both.
         */
        public static final int TYPE_EXAM = 1;         //正常考试
        public static final int TYPE_EXAM_FINISH = 2;      //考试完成
        /**
         * Skips 4, so the source type values are 0 to 3 and 5.
         */
        public static final int TYPE_VIP = 5;              //vip专享


        /**
         * The FROM_ codes run from 1 to 11 with no gaps.
         */
        public static final int FROM_DEFAULT = 1;               // 普通试卷
        public static final int FROM_STAR = 2;                  // 星标试卷
        public static final int FROM_WRONG = 3;                 // 错题巩固
        public static final int FROM_INTELLIGENT = 4;           // 智能巩固试卷
        public static final int FROM_INTELLIGENT_WEEKLY = 5;    // 智能诊断周报
        public static final int FROM_INTELLIGENT_WEEKLY_RECORD = 6;     // 智能诊断周报记录
        public static final int FROM_DAY = 7;                 // 每日一练
        public static final int FROM_MONTH = 8;                 // 每月一练
        public static final int FROM_MONTH_RECORD = 9;                 // 每月一练 历史纪录
        public static final int FROM_MESSAGE = 10;                 // 消息
        public static final int FROM_NOTIFICATION = 11;            //通知信息
    }

    // 商品属性
    public static class ShopInfo {
        /**
         * Purchase state codes from 0 to 2.
         */
        public static final int TYPE_NO_BUY = 0;    // 没有购买记录
        public static final int TYPE_BUY = 1;       // 购买但是没有开通
        public static final int TYPE_CODE_BUY = 2;  // 激活码购买

        /**
         * Product kind codes from 1 to 4.
         */
        public static final int PRODUCT_TYPE_COURSE = 1;    // 课程商品
        public static final int PRODUCT_TYPE_QUESTION = 2;  // 刷题商品
        public static final int PRODUCT_TYPE_BOOK = 3;      // 教材商品
        public static final int PRODUCT_TYPE_PUTONGHUA = 4; // 普通话商品

        /**
         * The buy-mode codes reuse 0 to 2, the same values as the purchase states above, so the
         * two sets can only be told apart by the field that holds them.
         */
        public static final int TYPE_BUY_SINGLE = 0;    // 单独购买
        public static final int TYPE_BUY_LEADER = 1;    // 开团
        public static final int TYPE_BUY_GROUP = 2;     // 拼团
    }


    /**
     * INITIALLY is 0 and the screen targets run from 1 to 11, but TYPE_MOCK_TEST is -11, outside
     * that range, so a check such as type > 0 leaves it out.
     */
    public static class HomeMenuType {
        public static final int INITIALLY = 0;
        public static final int TYPE_COURSE_DETAIL = 1;         // 课程
        public static final int TYPE_CHAPTER_PRACTICE = 2;      // 章节练习
        public static final int TYPE_OVER_YEARS_TEST = 3;       // 历年真题
        public static final int TYPE_VIP_QUESTION = 4;          // 诊断题
        public static final int TYPE_WRONG_STAR = 5;            // 错题星标
        public static final int TYPE_COLLECT_QUESTION = 6;      // 题目收藏
        public static final int TYPE_LISTEN_PRACTICE = 7;       // 听力宝典
        public static final int TYPE_DAILY_ENGLISH = 8;         // 每日英语
        public static final int TYPE_GROUP_BUY = 9;             // 拼团购买活动页面
        public static final int TYPE_MAIN_HOME_PAGE = 10;       // 主页首页
        public static final int TYPE_MAIN_SUJECT_PAGE = 11;       // 主页科目页
        public static final int TYPE_MOCK_TEST = -11;         //  模考大赛
    }

    // 设置信息
    public static class Setting {
        /**
         * Keys for stored values. Each must stay unique, because two settings sharing a key would
         * overwrite each other in any store keyed by them.
         */
        public static final String KEY_RANDOM_DEVICE_ID = "key_random_device_id";       // 随机生成的deviceId
        public static final Object KEY_SUBJECT_SOLUTION_CONFIG = "key_subject_solution_config"; // 题目解析配置
        public static final String KEY_APP_CHANNEL = "ke_app_channel";                   // 渠道标识
        public static final String KEY_BUY_COURSE_NUM = "key_buy_course_num";           // 购买课程数目
        public static final String KEY_IS_LOGIN = "key_is_login";                       // 用户是否登录！
        public static final String KEY_USER_HEAD_URL = "key_user_head_url";            // 用户头像
        public static final String KEY_USER_INFO = "key_user_info";                     // 用户信息
        public static final String KEY_BIND_PHONE = "key_bind_phone";
        public static final String KEY_BIND_WEIXIN = "key_bind_weixin";
        public static final String KEY_AUTH_TOKEN = "key_auth_token";
        public static final String KEY_LOGIN_USER_OPEN_ID = "key_user_openid";
        public static final String KEY_REFRESH_TOKEN = "key_refresh_token";
        public static final String KEY_GUIDE_ACTIVITY_SWITCH = "key_guide_switch";      // 活动引导页面默认展示
        public static final String KEY_PAGERECORDER = "key_pagerecorder";             // 用户的答题历史记录
        public static final String KEY_SHOW_PRIVATE_POLICY = "key_show_private_policy";     // 是否显示隐私政策
        public static final String KEY_HAS_GOTO_MARKET = "key_has_goto_market";     // 是否已前往应用市场
        public static final String KEY_FORCE_BIND_PHONE = "key_force_bind_phone";   // 强制绑定手机号码
        public static final String KEY_FOLLOW_SYSTEM_MODE = "key_follow_system_mode";   // 跟随系统
        public static final String KEY_DARK_MODE_SWITCH = "key_dark_mode_switch";   // 是否开启夜模式
        public static final String KEY_FORCE_CLEAR_WEB_VIEW_CACHE = "key_force_clear_web_view_cache"; // 强制清除WebView缓存，需要清除WebView缓存的机型

        /**
         * A prefix, not a whole key: joined with a value such as 42, it gives user_42.
         */
        public static final String PREFIX_PUSH_ALIA = "user_";      // 前缀：推送——别名前缀
        public static final String ACTIVITY_TIME = "activity_time";
        public static final String ACTIVITY_IS_SHOWED = "activity_showed";
    }

    /**
     * Dotted flag strings that name the login check and the phone-binding check.
     */
    public static final String FLAG_LOGIN_INTERCEPTOR = "user.login";

    public static final String FLAG_BIND_PHONE_INTERCEPTOR = "user.bind.phone";


    // 微信
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";


    // Bugly
    public static final String BUGGLY_APPID = "YOUR_BUGLY_APP_ID";


    /**
     * Set by calling AppUtils.getChannel once, during class initialization. Because it isn't a
     * constant expression, it isn't inlined, and callers read the field at run time. If that call
     * throws, initialization of CommonConstants fails and every member of the class becomes
     * unusable.
     */
    public static final String CHANNEL = AppUtils.getChannel();

    /**
     * Also computed once, during class initialization, from CommonUtils.encryptDIY, so its value
     * stays fixed for the life of the process.
     */
    public static final String AES_KEY = CommonUtils.encryptDIY();

    /**
     * Not final, so any code can switch this shared flag at run time; it starts as true.
     */
    public static boolean NEW_QUESTION_INTERFACE = true;

    // 神策
    public static final String SENSORS_ID = "YOUR_SENSORS_ID";
    public static final String SENSORS_SECRET = "YOUR_SENSORS_SECRET";

    // SIGN
    public static final String SIGN = "YOUR_SIGN_KEY";
}
