/*
 * Binds a mixed list of course rows to recycled views: purchased-course cards, section titles,
 * recommended-course cards, and a row showing tip text with an icon. The constructor maps each of
 * the four item type numbers to a layout. The base adapter then calls convert for each row it
 * shows, and the switch on getItemType picks which fields of CourseItemModel to read. Because row
 * views are reused, the purchased and recommended branches clear or rebuild parts of the view
 * before filling it, such as the author text and the teacher row. Taps on the cards go through
 * Router to course detail or a practice screen.
 */
package com.obtador.module_course.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.BuyBean;
import com.obtador.lib_common.data.response.RecommendBean;
import com.obtador.lib_common.data.response.TeacherListBean;
import com.obtador.lib_common.databinding.TeacherItem;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.GlideUtils;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.module_course.R;
import com.obtador.module_course.data.model.CourseItemModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorbenor.module_common.RouterApi;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiaojinzi.component.impl.Router;

import java.util.List;

public class MyCourseAdapter extends BaseMultiItemQuickAdapter<CourseItemModel, BaseViewHolder> {

    /**
     * Passing null starts the adapter with no data. Each addItemType pairs a type number with the
     * layout that convert expects for it, so case labels there must match these numbers.
     */
    public MyCourseAdapter() {
        super(null);
        //购买
        addItemType(1, R.layout.course_item_buy);
        //标题
        addItemType(2, R.layout.main_item_title);
        //推荐
        addItemType(3, R.layout.main_item_recommend);
        //显示过期课程
        addItemType(4, R.layout.course_item_overdue_button);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseItemModel item) {
        // Only types 1 to 4 are bound. A model with any other type gets its view without any field
        // set.
        switch (item.getItemType()) {
            case 1:
                BuyBean buyBean = item.getBuyBean();
                helper.setText(R.id.tv_title, buyBean.getCourse_name());
                Glide.with(App.getApp())
                        .load(CommonUtils.getImageUrl(buyBean.getCover_url()))
                        .placeholder(App.getSafeDrawable(R.drawable.pic_error_default))
                        .apply(RequestOptions.bitmapTransform(GlideUtils.createFitCenterAllCorner2dp()))
                        .error(App.getSafeDrawable(R.drawable.pic_error_default))
                        .into((ImageView) helper.getView(R.id.iv_cover));
                // An expired course shows the overdue marker and its end date. Otherwise the
                // marker is hidden and the validity text depends on validity_type.
                if (buyBean.isOverDue()) {
                    //已经过期
                    helper.getView(R.id.iv_overdue).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_time, String.format("课程于%s已过期", TimeUtils.getTimeStr("yyyy.MM.dd", buyBean.getEnd_time())));
                } else {
                    //没有过期
                    helper.getView(R.id.iv_overdue).setVisibility(View.GONE);
                    // A validity_type of 1 means a period counted from purchase. For example,
                    // validity_num 6 with validity_date_type 2 gives the month unit in the "valid
                    // for 6 months from purchase" text. A date type outside 1 to 3 leaves the unit
                    // empty, so only the number is shown.
                    if (buyBean.getValidity_type() == 1) {
                        //自购买有效期
                        String unit = "";
                        switch (buyBean.getValidity_date_type()) {
                            case 1:
                                unit = "年";
                                break;
                            case 2:
                                unit = "月";
                                break;
                            case 3:
                                unit = "日";
                                break;
                        }
                        helper.setText(R.id.tv_time, String.format("自购买日起%s%s内有效", buyBean.getValidity_num(), unit));
                    } else {
                        //设定一个结束时间
                        helper.setText(R.id.tv_time, buyBean.getEnd_time() == 0 ? "永久有效" : "有效期至"+TimeUtils.getTimeStr("yyyy.MM.dd", buyBean.getEnd_time()));
                    }
                }
                List<TeacherListBean> teacherList = buyBean.getTeacherlist();
                StringBuilder teacherName = new StringBuilder();
                // Clearing the author first stops a recycled view from keeping an earlier course's
                // names when this list is null or empty.
                helper.setText(R.id.tv_author, "");
                if (teacherList != null) {
                    for (TeacherListBean teacherListBean : teacherList) {
                        teacherName.append(teacherListBean.getName() + "、");
                    }
                    if (teacherName.length() > 0) {
                        // Drops the trailing "、" left by the loop. For example, "A、B、" becomes
                        // "A、B". With an empty list the author stays cleared.
                        helper.setText(R.id.tv_author, teacherName.substring(0, teacherName.length() - 1));
                    }
                }
                // Type 1 in product_types enables the listen button and type 2 enables the
                // practice button. A null list hides both buttons, and so does an expired course.
                List<Integer> typeList = buyBean.getProduct_types();
                if (typeList != null) {
                    boolean video = false;
                    boolean practice = false;
                    for (Integer type : typeList) {
                        if (type == 1) {
                            video = true;
                        }
                        if (type == 2) {
                            practice = true;
                        }
                    }
                    if (buyBean.isOverDue() || !video) {
                        helper.getView(R.id.ll_listen).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.ll_listen).setVisibility(View.VISIBLE);
                        helper.addOnClickListener(R.id.ll_listen);
                        // The listener reads isOverDue again at tap time. If the bean reports
                        // expiry by then, a toast is shown instead of navigating. The extra
                        // argument 1 is passed through to skipCourseDetailActivity.
                        helper.getView(R.id.ll_listen).setOnClickListener(v -> {
                            if (buyBean.isOverDue()) {
                                T.show("该课程已经过期");
                                return;
                            }
                            Router.withApi(RouterApi.class)
                                    .skipCourseDetailActivity(mContext, buyBean.getId(), 1, null);
                        });
                    }
                    if (buyBean.isOverDue() || !practice) {
                        helper.getView(R.id.ll_go_practice).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.ll_go_practice).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_go_practice).setOnClickListener(v -> {
                            if (buyBean.isOverDue()) {
                                T.show("该课程已经过期");
                                return;
                            }
                            // Opens the practice route with the course's subject id and its course
                            // name as the subject name.
                            Router.with(mContext)
                                    .hostAndPath("home/single/home/word/activity")
                                    .putInt("subjectId", buyBean.getSubject_id())
                                    .putString("subjectName", buyBean.getCourse_name())
                                    .forward();
                        });
                    }
                } else {
                    // Without a type list neither button can be chosen, so both are hidden.
                    helper.getView(R.id.ll_listen).setVisibility(View.GONE);
                    helper.getView(R.id.ll_go_practice).setVisibility(View.GONE);
                }
                break;
            case 2:
                helper.setText(R.id.tv_main_title, item.getTitle());
                break;
            //推荐课程
            case 3:
                // Recommended cards rebuild their teacher strip on every bind. They fill cover,
                // sales text and price, and make the whole row clickable.
                RecommendBean recommendBean = item.getRecommendBean();
                helper.setText(R.id.tv_title, recommendBean.getCourse_name());
                List<TeacherListBean> teacherlist = recommendBean.getTeacherlist();
                LinearLayout ll_teacher = helper.getView(R.id.ll_teacher);
                // Removing children first matters because the LinearLayout is reused. Without it,
                // teacher views from earlier binds would pile up.
                ll_teacher.removeAllViews();
                if (teacherlist == null || teacherlist.isEmpty()) {
                    helper.getView(R.id.ll_teacher).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.ll_teacher).setVisibility(View.VISIBLE);
                    int size = teacherlist.size();

                    // At most three teachers are shown. For example, a list of five adds rows only
                    // for indexes 0, 1 and 2.
                    for (int i = 0; i < Math.min(size, 3); i++) {
                        TeacherListBean teacherListBean = teacherlist.get(i);
                        // attachToRoot is true, so each inflated teacher view is added to
                        // ll_teacher straight away.
                        TeacherItem teacherItem = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_course_teacher_list, ll_teacher, true);
                        // Every teacher view except the first gets a 20dp left margin to space it
                        // from the one before.
                        if (i > 0) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) teacherItem.llTeacher.getLayoutParams();
                            layoutParams.leftMargin = ScreenUtils.dip2px(20);
                            teacherItem.llTeacher.setLayoutParams(layoutParams);
                        }
                        teacherItem.teacherName.setText(TextUtils.isEmpty(teacherListBean.getName()) ? "" : teacherListBean.getName());
                        Glide.with(App.getApp())
                                .load(CommonUtils.getImageUrl(teacherListBean.getCover_url()))
                                .into(teacherItem.teacherHead);
                    }
                }
                Glide.with(App.getApp())
                        .load(CommonUtils.getImageUrl(recommendBean.getCover_url()))
                        .placeholder(App.getSafeDrawable(R.drawable.pic_error_default))
                        .apply(RequestOptions.bitmapTransform(GlideUtils.createFitCenterAllCorner2dp()))
                        .error(App.getSafeDrawable(R.drawable.pic_error_default))
                        .into((ImageView) helper.getView(R.id.iv_cover));
                // An is_free value of 1 switches the wording between claimed and sold, hides the
                // price unit and shows the free label instead of a price.
                boolean isFree = recommendBean.getIs_free() == 1;
                helper.setText(R.id.tv_buy_num, CommonUtils.getOverTenThousandText(recommendBean.getStatistics()) + "次购买");
                // When virtual is 1, the limit label uses vir_end_num and the count label uses
                // vir_start_num. Otherwise the limit label shows new_statistics and the count
                // label is emptied. In both branches the tv_buy_num text set just above is
                // replaced.
                if (recommendBean.getVirtual() == 1) {
                    //虚拟销量
                    helper.getView(R.id.tv_limit_buy_num).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_limit_buy_num, String.format( isFree ? "限量%s人" : "限售%s人", CommonUtils.getOverTenThousandText(recommendBean.getVir_end_num())));
                    helper.setText(R.id.tv_buy_num, String.format( isFree ? "已领%s人" : "已售%s人", CommonUtils.getOverTenThousandText(recommendBean.getVir_start_num())));
                } else {
                    helper.setText(R.id.tv_limit_buy_num, String.format("%s人购买", CommonUtils.getOverTenThousandText(recommendBean.getNew_statistics())));
                    helper.setText(R.id.tv_buy_num, "");
                }
                helper.setVisible(R.id.tv_price_unit, !isFree);
                helper.setText(R.id.tv_price, isFree ? "免费" : CommonUtils.getPriceText(recommendBean.getPrice()));
                // The detail call here has no extra numeric argument, unlike the purchased card's
                // listen button.
                helper.itemView.setOnClickListener(v -> {
                    Router.withApi(RouterApi.class)
                            .skipCourseDetailActivity(mContext, recommendBean.getId(), null);
                });
                break;
            // The tip row takes its text from the model's title and its icon from the drawable
            // resource returned by getIcon.
            case 4:
                helper.setText(R.id.tv_tips, item.getTitle());
                helper.setImageResource(R.id.iv_icon, item.getIcon());
                break;
        }
    }
}
