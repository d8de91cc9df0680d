/*
 * Renders the Putonghua home page as a multi-type list with five view types: prediction header,
 * recommended course, single-item training grid, past-paper entry and pre-exam notices. convert
 * binds each row from its PutonghuaModel2 and wires clicks that mostly route to course detail or a
 * web view, with the row's course id appended. The header's level and exam-date cells open pickers
 * that require login. A chosen value goes through uploadPutonghuaTarget, which on success writes
 * it back into the bean at data index 0 and rebinds that row, so the header must stay first in the
 * data.
 */
package com.obtador.module_home.ui.putonghua;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.ColumnBean;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.JumpHelper;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.lib_common.widget.decoration.GridLayoutItemDecoration;
import com.obtador.lib_datepicker.TimePickerBuilder;
import com.obtador.lib_progress_orb.CircleProgress;
import com.obtador.module_home.R;
import com.obtador.module_home.data.HomeRepo;
import com.obtador.module_home.data.model.PutonghuaModel2;
import com.obtador.module_home.data.response.CourseBean;
import com.obtador.module_home.data.response.PutonghuaBean;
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

public class PutonghuaAdapter2 extends BaseMultiItemQuickAdapter<PutonghuaModel2, BaseViewHolder> {

    /**
     * Base page for past-paper training; the type-4 row appends type=5 and courseId to it before
     * opening it in the web view.
     */
    public static final String MENU_WEB_URL = "http://api.mandarin-exam.example/public/wxpub/page/mandarin/subjectLists.html";

    /**
     * One menu adapter shared by every type-3 row; convert attaches it to the row's RecyclerView
     * when none is set and afterwards only swaps its data and click listener.
     */
    private PutonghuaMenuAdapter menuAdapter = new PutonghuaMenuAdapter(null);
    /**
     * The six target levels offered by the level picker, in the order they are listed to the user.
     */
    private String[] putonghuaLevel = new String[]{"一级甲等", "一级乙等", "二级甲等", "二级乙等", "三级甲等", "三级乙等"};
    //考试大纲
    public static final String URL_EXAM_OUTLINE = "http://api.mandarin-exam.example/public/wxpub/page/mandarin/testNotice.html?id=1";
    //计分系统
    public static final String URL_SCORING_SYSTEM = "http://api.mandarin-exam.example/public/wxpub/page/mandarin/testNotice.html?id=2";
    //辅助程序
    public static final String URL_AUXILIARY_PROCESS = "http://api.mandarin-exam.example/public/wxpub/page/mandarin/testNotice.html?id=3";
    //规避考试作弊行为通知
    public static final String URL_CUSTOMS_CHEATS = "http://api.mandarin-exam.example/public/wxpub/page/mandarin/testNotice.html?id=4";

    /**
     * The integer types here must match the types PutonghuaVM2 assigns to each PutonghuaModel2,
     * since convert switches on the same values to pick what to bind.
     */
    public PutonghuaAdapter2() {
        super(null);
        addItemType(1, R.layout.item_putonghua_head);//预测考试结果
        addItemType(2, R.layout.item_putonghua_recommend);//推荐课程
        addItemType(3, R.layout.item_putonghua_test);//单项训练
        addItemType(4, R.layout.item_putonghua_over_year_test);//历年真题
        addItemType(5, R.layout.item_putonghua_tips);//考前须知

    }

    @Override
    protected void convert(BaseViewHolder helper, PutonghuaModel2 item) {
        switch (item.getItemType()) {
            case 1:
                //测试结果
                CircleProgress progress = helper.getView(R.id.cp_progress);
                PutonghuaBean bean = item.getBean();
                // An empty predicted level shows placeholder text in grey; a real level is shown
                // in the primary text colour.
                if (TextUtils.isEmpty(bean.getPredict_level())) {
                    progress.setValueWithString("暂无等级");
                    progress.setValueTextColor(App.getSafeColor(R.color.textColorGrey5));
                } else {
                    progress.setValueWithString(bean.getPredict_level());
                    progress.setValueTextColor(App.getSafeColor(R.color.textColorPrimary2));
                }
                // Score text and ring value both fall back to zero when average_score is empty, so
                // castDouble is only called on a non-empty string.
                helper.setText(R.id.tv_average_score, TextUtils.isEmpty(bean.getAverage_score()) ? "0.00" : bean.getAverage_score());
                progress.setValue(TextUtils.isEmpty(bean.getAverage_score()) ? 0 : (float) DataUtil.castDouble(bean.getAverage_score()));
                // Free attempts shown are left_count parsed as an int plus free_count, e.g. "3"
                // and 2 display as "5".
                helper.setText(R.id.tv_free_num, String.valueOf(DataUtil.castInt(bean.getLeft_count()) + bean.getFree_count()));
                // exam_time holds a day count: empty shows a prompt to set the date, otherwise
                // e.g. "30" is shown as 30天.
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
                // Opens the first course's detail page only when course_info has an element at
                // index 0; otherwise the tap does nothing.
                helper.getView(R.id.cl_1).setOnClickListener(v -> {
                    List<CourseBean> course_info = bean.getCourse_info();
                    if (ListUtil.isAvailable(course_info, 0)) {
                        Router.with(mContext).hostAndPath("course/course/detail/activity").putInt("courseId", course_info.get(0).getId())
                                .putString("courseName", course_info.get(0).getCourse_name()).putInt("currentTab", 0).forward();
                    }
                });
                // The record page receives the course as courseId, while the test page below
                // receives it as course_id.
                helper.getView(R.id.cl_2).setOnClickListener(v -> Router.with(mContext).hostAndPath("course/webview/activity").putString("url",
                        CommonUtils.addParamsForUrl("http://api.mandarin-exam.example/public/wxpub/page/mandarin/exam_record.html", "courseId", String.valueOf(item.getCourseId()))).forward());

                helper.getView(R.id.btn_test).setOnClickListener(v -> Router.with(mContext).hostAndPath("course/webview/activity").putString("url",
                        CommonUtils.addParamsForUrl("http://api.mandarin-exam.example/public/wxpub/page/mandarin/mandarin_test_native.html", "course_id", String.valueOf(item.getCourseId()))).forward());

                // Passes the current day count so the date picker opens that many days after
                // today.
                helper.getView(R.id.cl_3).setOnClickListener(v -> {
                    showPutonghuaTimeDialog(DataUtil.castInt(bean.getExam_time()));
                });
                helper.getView(R.id.cl_4).setOnClickListener(v -> {
                    showPutonghuaLevelDialog(bean.getTarget_level());
                });
                break;
            case 2:
                helper.getView(R.id.ll_recommend).setOnClickListener(v -> Router.with(mContext).hostAndPath("course/course/detail/activity").putInt("courseId", item.getCourseId()).putInt("currentTab", 0).forward());
                break;
            case 3:
                // Each titled row uses the same title include, so the title text is set in code
                // for each type.
                TextView tv = (TextView) helper.getView(R.id.live_title).findViewById(R.id.tv_main_title);
                tv.setText("单项训练");
                List<ColumnBean> list = item.getColumnBeans();
                RecyclerView rv = (RecyclerView) helper.getView(R.id.rv_menu);
                // Rows are recycled and rebound, so the layout manager, adapter and decoration are
                // only set when absent; adding the decoration on every bind would stack extra
                // spacing each time.
                if (rv.getLayoutManager() == null) {
                    rv.setLayoutManager(new GridLayoutManager(mContext, 2));
                }
                if (rv.getAdapter() == null) {
                    rv.setAdapter(menuAdapter);
                }
                if (rv.getItemDecorationCount() == 0) {
                    rv.addItemDecoration(new GridLayoutItemDecoration(2, ScreenUtils.dip2px(5), ScreenUtils.dip2px(5)));
                }
                // The click listener is replaced on each bind so it captures this row's list and
                // course id; a position the list does not hold is ignored.
                menuAdapter.setNewData(list);
                menuAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (ListUtil.isAvailable(list, position)) {
                        ColumnBean columnBean = list.get(position);
                        String link = CommonUtils.addParamsForUrl(columnBean.getLink(), "courseId",
                                String.valueOf(item.getCourseId()));
                        // JumpHelper picks the destination from jump_data, with the column link
                        // already carrying courseId.
                        new JumpHelper().functionJump(mContext, columnBean.getJump_data(), link);
                    }

                });
                break;
            case 4:
                TextView tv1 = (TextView) helper.getView(R.id.live_title).findViewById(R.id.tv_main_title);
                tv1.setText("真题训练");
                helper.getView(R.id.btn_go_test).setOnClickListener(v-> {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("type", "5");
                    params.put("courseId", String.valueOf(item.getCourseId()));
                    Router.with(mContext).hostAndPath("course/webview/activity").putString("url", CommonUtils.addParamsForUrl(MENU_WEB_URL, params)).forward();
                });
                break;
            case 5:
                TextView tv2 = (TextView) helper.getView(R.id.live_title).findViewById(R.id.tv_main_title);
                tv2.setText("考前须知");
                // Each notice cell opens a fixed web page; these rows use no per-course data.
                helper.getView(R.id.cl_1).setOnClickListener(v -> Router.with(mContext).hostAndPath("course/webview/activity").putString("url", URL_EXAM_OUTLINE).forward());
                helper.getView(R.id.cl_2).setOnClickListener(v -> Router.with(mContext).hostAndPath("course/webview/activity").putString("url", URL_SCORING_SYSTEM).forward());
                helper.getView(R.id.cl_3).setOnClickListener(v -> Router.with(mContext).hostAndPath("course/webview/activity").putString("url", URL_AUXILIARY_PROCESS).forward());
                helper.getView(R.id.cl_4).setOnClickListener(v -> Router.with(mContext).hostAndPath("course/webview/activity").putString("url", URL_CUSTOMS_CHEATS).forward());
                break;

        }
    }

    /**
     * When logged in, shows the level picker seeded with the current target and uploads a
     * selection with a null date; otherwise routes to login.
     */
    private void showPutonghuaLevelDialog(String targetLevel) {
        if (SettingUtils.isLogin()) {
            PutonghuaLevelSelectPopup popup = new PutonghuaLevelSelectPopup(mContext, Arrays.asList(putonghuaLevel), targetLevel);
            // The cast keeps the popup returned by asCustom usable for setSelectListener before
            // show is called.
            popup = (PutonghuaLevelSelectPopup) new XPopup.Builder(mContext).asCustom(popup);
            popup.setSelectListener(targetLevel1 -> uploadPutonghuaTarget(targetLevel1, null)).show();
        } else {
            Router.with(mContext).hostAndPath("login/proxy/activity").forward();
        }
    }


    /**
     * Exam-date picker, shown only when logged in; the chosen date is formatted as yyyy-MM-dd and
     * uploaded with a null level.
     */
    private void showPutonghuaTimeDialog(int examTime) {
        if (SettingUtils.isLogin()) {
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(new Date());
            int curYear = startCalendar.get(Calendar.YEAR);
            Calendar currentTime = Calendar.getInstance();
            currentTime.setTime(new Date());
            // Initial selection is today plus examTime days, e.g. examTime 30 opens the picker
            // thirty days ahead.
            currentTime.add(Calendar.DAY_OF_MONTH, examTime);
            Calendar endCalendar = Calendar.getInstance();
            // Calendar months are zero-based, so 11 ends the selectable range on 31 December
            // twenty years after the current year.
            endCalendar.set(curYear + 20, 11, 31);

            // The boolean mask enables the first three of the picker's six columns, matching the
            // date-only value this callback formats.
            new TimePickerBuilder(mContext, (date, v) -> {
                String str = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
                uploadPutonghuaTarget(null, str);
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(false)
                    .setTitleText("设置考试时间")
                    .setLineSpacingMultiplier(2)
                    .setRangDate(startCalendar, endCalendar)//起始终止年月日设定
                    .setDate(currentTime)
                    .setTextColorCenter(App.getSafeColor(R.color.textColorTheme))
                    .setSubmitColor(App.getSafeColor(R.color.textColorTheme))
                    .setCancelColor(App.getSafeColor(R.color.textColorGrey))
                    .build()
                    .show();
        } else {
            Router.with(mContext).hostAndPath("login/proxy/activity").forward();
        }
    }

    /**
     * Each caller passes null for one of the two arguments, and onNext updates the header bean
     * only for the argument that is non-empty.
     */
    private void uploadPutonghuaTarget(String targetLevel, String targetDate) {
        HomeRepo.instance().postPutonghuaTarget(targetLevel, targetDate).subscribe(new CommonObserver<Object>() {
            @Override
            public void onNext(Object obj) {
                if (!TextUtils.isEmpty(targetLevel)) {
                    T.show("设置考试目标成功");
                    // Index 0 is the header because PutonghuaVM2 adds the type-1 model first;
                    // editing the local bean lets the row refresh without reloading the page.
                    getData().get(0).getBean().setTarget_level(targetLevel);
                    notifyItemChanged(0);
                }
                if (!TextUtils.isEmpty(targetDate)) {
                    T.show("设置考试时间成功");
                    Calendar time2 = Calendar.getInstance();
                    // The chosen date is parsed back into a timestamp and compared with the
                    // current time to recompute the day count.
                    time2.setTimeInMillis(TimeUtils.getTimestamp("yyyy-MM-dd", targetDate));

                    int days = TimeUtils.compareDay((int) time2.getTimeInMillis(), TimeUtils.getTimestamp());
                    // One is added to the compareDay result before it is stored as the displayed
                    // day count.
                    getData().get(0).getBean().setExam_time(String.valueOf(days + 1));
                    notifyItemChanged(0);
                }

            }

            @Override
            protected void onError(ApiException e) {
                if (e.code == 1102) {//状态码为1102 说明是设置考试目标成功
                    T.show("设置考试目标成功");
                } else {
                    // Any other code gets CommonObserver's default error handling.
                    super.onError(e);
                }
            }
        });
    }
}
