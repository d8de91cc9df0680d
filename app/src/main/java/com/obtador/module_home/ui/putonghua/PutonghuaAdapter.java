/*
 * Drives the Putonghua test home list, where each PutonghuaModel is drawn with one of six layouts
 * chosen by its item type. convert() switches on that type to fill the views of each row: the
 * header with scores and targets, recommendations, the training menu, past-exam training, pre-exam
 * tips and quick test. Most buttons open web pages through RouterApi, with the course id added to
 * the URL where needed. The header's level and date cards open a popup or date picker, and the
 * choice goes to uploadPutonghuaTarget. On success, that method writes the new value into the bean
 * of the first data item and redraws position 0, so the header row is expected at index 0.
 */
package com.obtador.module_home.ui.putonghua;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.ColumnBean;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.lib_common.widget.decoration.GridLayoutItemDecoration;
import com.obtador.lib_datepicker.TimePickerBuilder;
import com.obtador.lib_progress_orb.CircleProgress;
import com.obtador.module_home.R;
import com.obtador.module_home.data.HomeRepo;
import com.obtador.module_home.data.model.PutonghuaModel;
import com.obtador.module_home.data.response.PutongHolderBean;
import com.obtador.module_home.data.response.PutonghuaBean;
import com.lorbenor.module_common.JumpHelper;
import com.lorbenor.module_common.RouterApi;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.xiaojinzi.component.impl.Router;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Item types 1 to 6 map to the header, recommend, menu, past-exam, tips and quick-test layouts
 * registered in the constructor.
 */
public class PutonghuaAdapter extends BaseMultiItemQuickAdapter<PutonghuaModel, BaseViewHolder> {

    /**
     * The six target-level labels shown in the level popup, in this order; the popup reports one
     * of these exact strings, which is then uploaded as the level.
     */
    private String[] putonghuaLevel = new String[]{"一级甲等", "一级乙等", "二级甲等", "二级乙等", "三级甲等", "三级乙等"};
    /**
     * A single menu adapter reused by the type 3 row; it is attached only when the menu
     * RecyclerView has no adapter yet, so rebinding the row only swaps its data.
     */
    private PutonghuaMenuAdapter menuAdapter = new PutonghuaMenuAdapter(null);
    /**
     * Handed to PutoRecommendView so that it can host its child fragments inside this adapter's
     * fragment.
     */
    private final FragmentManager childFragmentManager;

    public static final String MENU_WEB_URL = HttpApi.HOST + "/public/wxpub/page/mandarin/subjectLists.html";
    public static final String URL_EXAM_OUTLINE = HttpApi.HOST + "/public/wxpub/page/mandarin/testNotice.html?id=1";
    public static final String URL_SCORING_SYSTEM = HttpApi.HOST + "/public/wxpub/page/mandarin/testNotice.html?id=2";
    public static final String URL_AUXILIARY_PROCESS = HttpApi.HOST + "/public/wxpub/page/mandarin/testNotice.html?id=3";
    public static final String URL_CUSTOMS_CHEATS = HttpApi.HOST + "/public/wxpub/page/mandarin/testNotice.html?id=4";
    public static final String URL_QUICK_TEST = HttpApi.HOST + "/public/wxpub/page/mandarin/fast_test_index.html";
    public static final String URL_BUY_VIP = HttpApi.HOST + "/public/wxpub/page/mandarin/vip.html";
    public final static String URL_OVER_YEARS_TEST = HttpApi.HOST + "/public/wxpub/page/mandarin/subject.html?type=5";//真题训练

    /**
     * The data starts as null and is filled later through setNewData; the child FragmentManager is
     * kept for the recommend row.
     */
    public PutonghuaAdapter(FragmentManager childFragmentManager) {
        super(null);
        this.childFragmentManager = childFragmentManager;
        addItemType(1, R.layout.item_putonghua_head);
        addItemType(2, R.layout.item_putonghua_recommend);
        addItemType(3, R.layout.item_putonghua_test);
        addItemType(4, R.layout.item_putonghua_over_year_test);
        addItemType(5, R.layout.item_putonghua_tips);
        addItemType(6, R.layout.item_putonghua_quick_test);
    }

    @Override
    protected void convert(BaseViewHolder helper, PutonghuaModel item) {
        switch (item.getItemType()) {
            case 1:
                CircleProgress cpProgress = helper.getView(R.id.cp_progress);
                PutonghuaBean bean = item.getBean();
                // The course link, count and arrow show unless both flags equal 1; for example
                // is_vip=1 with vip_switch=0 still takes the non-VIP branch.
                if (bean.getIs_vip() != 1 || 1 != bean.getVip_switch()) {
                    // Clicking opens the detail page of the course at index 0 of course_info,
                    // handed over by ListUtil.checkInList.
                    helper.getView(R.id.cl_1).setOnClickListener(v -> ListUtil.checkInList(bean.getCourse_info(),
                            0,
                            course -> Router.withApi(RouterApi.class).skipCourseDetailActivity(mContext, course.getId(), null)));
                    helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                    helper.getView(R.id.ll_num).setVisibility(View.VISIBLE);
                    helper.getView(R.id.arrow_go).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_num).setVisibility(View.GONE);
                    helper.getView(R.id.arrow_go).setVisibility(View.GONE);
                }

                // An empty predicted level shows a "no level" placeholder in grey instead of the
                // main text colour.
                cpProgress.setValueWithString(TextUtils.isEmpty(bean.getPredict_level()) ? "暂无等级" : bean.getPredict_level());
                cpProgress.setValueTextColor(App.getSafeColor(TextUtils.isEmpty(bean.getPredict_level()) ? R.color.textColorGrey5 : R.color.textColorPutoMain));
                helper.setText(R.id.tv_average_score, TextUtils.isEmpty(bean.getAverage_score()) ? "0.00" : bean.getAverage_score());
                // The score string is parsed into the ring's value, and an empty score gives 0 to
                // match the "0.00" text above.
                cpProgress.setValue(TextUtils.isEmpty(bean.getAverage_score()) ? 0f : (float) DataUtil.castDouble(bean.getAverage_score()));
                cpProgress.setHintTextColor(App.getSafeColor(R.color.textColorPutoGrey));
                cpProgress.setBgArcColor(App.getSafeColor(R.color.bgColorProgressLight2));
                // The button reads "free test" only while free_count is above zero.
                helper.setText(R.id.btn_test, bean.getFree_count() > 0 ? "免费测试" : "开始测试");
                helper.setText(R.id.tv_free_num, String.valueOf(DataUtil.castInt(bean.getLeft_count())));
                // exam_time holds a count of days and is shown with a day suffix, for example "30"
                // shows as "30天"; if it is empty, a prompt to set the time appears.
                if (TextUtils.isEmpty(bean.getExam_time())) {
                    helper.setText(R.id.tv_time, "设置时间");
                } else {
                    helper.setText(R.id.tv_time, String.format("%s天", bean.getExam_time()));
                }
                if (TextUtils.isEmpty(bean.getTarget_level())) {
                    helper.setText(R.id.tv_level, "设置等级");
                } else {
                    helper.setText(R.id.tv_level, bean.getTarget_level());
                }

                // Opens the exam-record page for this row's course by adding courseId to the URL.
                helper.getView(R.id.cl_2).setOnClickListener(v -> Router.withApi(RouterApi.class)
                        .skipWebViewActivity(mContext, CommonUtils.addParamsForUrl(HttpApi.HOST + "/public/wxpub/page/mandarin/exam_record.html", "courseId", String.valueOf(item.getCourseId())), true));

                helper.getView(R.id.btn_test).setOnClickListener(v ->
                        Router.withApi(RouterApi.class)
                                .skipWebViewActivity(mContext, CommonUtils.addParamsForUrl(HttpApi.HOST + "/public/wxpub/page/mandarin/mandarin_test_native.html", "course_id", String.valueOf(item.getCourseId())), true));

                helper.getView(R.id.cl_3).setOnClickListener(v -> {
                    // If phone binding is forced and no phone is bound yet, the user goes to the
                    // bind-phone screen and the date picker is not shown.
                    if (SettingUtils.getForceBindPhone() && !SettingUtils.isBindPhone()) {
                        Router.with(mContext).hostAndPath("bind/phone/proxy/activity").forward();
                    } else {
                        // The current day count is parsed to an int and used as the picker's
                        // offset from today.
                        showPutonghuaTimeDialog(DataUtil.castInt(bean.getExam_time()));
                    }
                });

                // This uses the same phone-binding gate as the date card, then opens the level
                // popup with the current target preselected.
                helper.getView(R.id.cl_4).setOnClickListener(v -> {
                    if (SettingUtils.getForceBindPhone() && !SettingUtils.isBindPhone()) {
                        Router.with(mContext).hostAndPath("bind/phone/proxy/activity").forward();
                    } else {
                        showPutonghuaLevelDialog(bean.getTarget_level());
                    }
                });

                break;
            case 2:
                //推荐
                PutoRecommendView view = helper.getView(R.id.rpv);
                List<PutongHolderBean> holderBeans = item.getHolderBeans();
                // The recommend view is hidden when there are no holder beans, whether the list is
                // null or empty.
                if (holderBeans == null || holderBeans.isEmpty()) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    view.setDatas(childFragmentManager, holderBeans, item.isAlreadyVip());
                }
                break;
            case 3:
                //菜单
                TextView titleTextView = helper.getView(R.id.live_title).findViewById(R.id.tv_main_title);
                titleTextView.setText("单项训练");
                List<ColumnBean> columnBeans = item.getColumnBeans();
                RecyclerView menuView = helper.getView(R.id.rv_menu);
                // These three guards keep a rebound, recycled holder from getting a second layout
                // manager, adapter or spacing decoration.
                if (menuView.getLayoutManager() == null) {
                    menuView.setLayoutManager(new GridLayoutManager(mContext, 2));
                }
                if (menuView.getAdapter() == null) {
                    menuView.setAdapter(menuAdapter);
                }
                if (menuView.getItemDecorationCount() == 0) {
                    menuView.addItemDecoration(new GridLayoutItemDecoration(2, ScreenUtils.dip2px(5), ScreenUtils.dip2px(5)));
                }
                // Data and click listener are replaced on every bind, so the listener always
                // captures this item's columnBeans and courseId.
                menuAdapter.setNewData(columnBeans);
                menuAdapter.setOnItemClickListener((adapter, view1, position) ->
                        ListUtil.checkInList(columnBeans, position, column -> {
                            // courseId is added to the column's link, and JumpHelper then picks
                            // the destination from jump_data and that URL.
                            String url = CommonUtils.addParamsForUrl(column.getLink(), "courseId", String.valueOf(item.getCourseId()));
                            new JumpHelper()
                                    .functionJump(mContext, column.getJump_data(), url);
                        }));
                break;
            case 4:
                //历年真题
                TextView testTitleTextView = helper.getView(R.id.live_title).findViewById(R.id.tv_main_title);
                testTitleTextView.setText("真题训练");
                // The past-exam page is opened with type 5 and this row's courseId merged into
                // URL_OVER_YEARS_TEST.
                helper.getView(R.id.btn_go_test).setOnClickListener(v -> {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "5");
                    map.put("courseId", String.valueOf(item.getCourseId()));
                    Router.withApi(RouterApi.class)
                            .skipWebViewActivity(mContext, CommonUtils.addParamsForUrl(URL_OVER_YEARS_TEST, map), true);
                });
                break;
            case 5:
                //考前须知
                TextView titleTextViewTips = helper.getView(R.id.live_title).findViewById(R.id.tv_main_title);
                titleTextViewTips.setText("考前须知");
                // The four tip cards each open one fixed notice page.
                helper.getView(R.id.cl_1).setOnClickListener(v -> Router.withApi(RouterApi.class).skipWebViewActivity(mContext, URL_EXAM_OUTLINE, true));
                helper.getView(R.id.cl_2).setOnClickListener(v -> Router.withApi(RouterApi.class).skipWebViewActivity(mContext, URL_SCORING_SYSTEM, true));
                helper.getView(R.id.cl_3).setOnClickListener(v -> Router.withApi(RouterApi.class).skipWebViewActivity(mContext, URL_AUXILIARY_PROCESS, true));
                helper.getView(R.id.cl_4).setOnClickListener(v -> Router.withApi(RouterApi.class).skipWebViewActivity(mContext, URL_CUSTOMS_CHEATS, true));
                break;
            case 6:
                //快测训练
                helper.getView(R.id.btn_test).setOnClickListener(v ->
                        Router.withApi(RouterApi.class).skipWebViewActivity(mContext, URL_QUICK_TEST, true));
                break;
        }
    }

    /**
     * A logged-in user gets the level popup with the current target marked. The chosen level is
     * uploaded with a null date, so only the target level changes. A user who is not logged in is
     * sent to login.
     */
    private void showPutonghuaLevelDialog(String level) {
        if (SettingUtils.isLogin()) {
            PutonghuaLevelSelectPopup popup = (PutonghuaLevelSelectPopup) new XPopup.Builder(mContext)
                    .asCustom(new PutonghuaLevelSelectPopup(mContext, Arrays.asList(putonghuaLevel), level));
            popup.setSelectListener(level1 -> uploadPutonghuaTarget(level1, null))
                    .show();
        } else {
            Router.with(mContext).hostAndPath("login/proxy/activity").forward();
        }
    }

    /**
     * Builds a year-month-day picker that runs from now to the end of the year twenty years ahead,
     * with today plus int_days preselected. The picked date is uploaded as "yyyy-MM-dd" with a
     * null level. A user who is not logged in is sent to login.
     */
    private void showPutonghuaTimeDialog(int int_days) {
        if (SettingUtils.isLogin()) {
            Calendar startDate = Calendar.getInstance();//起始时间
            startDate.setTime(new Date());
            int currentYear = startDate.get(Calendar.YEAR);
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTime(new Date());
            // This is the preselected date; for example, int_days 30 starts the wheels thirty days
            // from today, and 0 from an empty exam_time starts them on today.
            selectedDate.add(Calendar.DATE, int_days);
            Calendar endDate = Calendar.getInstance();//终止时间
            // Calendar months start at zero, so 11 is December and the range ends on 31 December
            // of the current year plus 20.
            endDate.set(currentYear + 20, 11, 31);
            //时间选择器
            new TimePickerBuilder(mContext, (date, v) -> {//选中事件回调
                uploadPutonghuaTarget(null, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));
            })
                    //年月日时分秒的显示与否
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(false)
                    .setTitleText("设置考试时间")
                    .setLineSpacingMultiplier(2.0f)
                    .setRangDate(startDate, endDate)
                    .setDate(selectedDate)
                    .setTextColorCenter(App.getSafeColor(R.color.textColorTheme))
                    .setSubmitColor(App.getSafeColor(R.color.textColorTheme))
                    .setCancelColor(App.getSafeColor(R.color.textColorGrey))
                    .setBgColor(App.getSafeColor(R.color.bgColorWhite))
                    .setTitleBgColor(App.getSafeColor(R.color.bgColorGrey3))
                    .setTitleColor(App.getSafeColor(R.color.textColorPrimary2))
                    .build()
                    .show();
        } else {
            Router.with(mContext).hostAndPath("login/proxy/activity").forward();
        }
    }

    /**
     * Each caller passes exactly one non-null argument, so onNext runs only one of its two
     * branches. Both branches patch getData().get(0), so the list must not be empty and must have
     * the header bean first.
     */
    private void uploadPutonghuaTarget(String level, String examDate) {
        HomeRepo.instance().postPutonghuaTarget(level, examDate)
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (!TextUtils.isEmpty(level)) {
                            T.show("设置考试目标成功");
                            PutonghuaAdapter.this.getData().get(0).getBean().setTarget_level(level);
                            PutonghuaAdapter.this.notifyItemChanged(0);
                        }
                        if (!TextUtils.isEmpty(examDate)) {
                            T.show("设置考试时间成功");
                            // The stored count is the TimeUtils.compareDay result between the exam
                            // date and now, plus one; a result of 29 gives a header of "30天".
                            int days = TimeUtils.compareDay(TimeUtils.getTimestamp("yyyy-MM-dd", examDate), TimeUtils.getTimestamp());
                            PutonghuaAdapter.this.getData().get(0).getBean().setExam_time(String.valueOf(days + 1));
                            PutonghuaAdapter.this.notifyItemChanged(0);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Error code 1102 still shows the success toast, but the header bean is
                        // not updated; every other error goes to the default CommonObserver
                        // handling.
                        if (e.code == 1102) {
                            T.show("设置考试目标成功");
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }
}
