/*
 * Shows the course information tab as a teacher list. The list's header holds the group-chat QR
 * icon and the teacher title, and its footer holds the rich-text description and the validity
 * text. handleView creates the adapter and inflates the header and footer into the head and foot
 * fields. observeData subscribes to the activity-scoped CourseDetailVM and fills those views on
 * each course update. The observer uses head and foot directly, so it depends on handleView having
 * built them first, while teacher data is deferred through createdCallbackList when the adapter is
 * not yet created.
 */
package com.obtador.module_course.ui.course_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.GroupQrCodeBean;
import com.obtador.lib_common.data.response.TeacherListBean;
import com.obtador.lib_common.function.VoidCallback;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.lib_common.widget.decoration.LinearItemDecoration;
import com.obtador.lib_common.widget.dialog.NoButtonImageDialog;
import com.obtador.module_course.R;
import com.obtador.module_course.databinding.CourseDetailFoot;
import com.obtador.module_course.databinding.FragmentDetailCourseBinding;
import com.obtador.module_course.databinding.GroupHeadDetail;
import com.bumptech.glide.Glide;
import com.lorbenor.module_common.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class DetailCourseFragment extends BaseFragment<FragmentDetailCourseBinding> {

    private CourseDetailVM parentVm;
    private BaseQuickAdapter<TeacherListBean, BaseViewHolder> adapter;
    /**
     * Footer binding, assigned only in buildFootView, and the course observer writes the
     * description and validity text into it.
     */
    private CourseDetailFoot foot;
    /**
     * Header binding, assigned only in buildHeadView, and the course observer toggles the QR icon
     * and the teacher title in it.
     */
    private GroupHeadDetail head;

    /**
     * Set only when the course has at least one group QR code, which is also the only case where
     * the header icon is visible and can be clicked.
     */
    private GroupQrCodeBean groupInfo;

    public static DetailCourseFragment instance() {
        return new DetailCourseFragment();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_detail_course;
    }

    /**
     * Left empty, because the view model is obtained in observeData.
     */
    @Override
    public void bindViewModel() {
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        //课程详细数据监听，刷新课程详细数据
        parentVm = ViewModelProviders.of(getActivity()).get(CourseDetailVM.class);
        //课程数据监听
        parentVm.courseData.observe(this, courseDetailBean -> {
            if (courseDetailBean == null) {
                return;
            }
            //群聊二维码设置
            List<GroupQrCodeBean> groupQrcodes = courseDetailBean.getGroup_qrcode();
            if (groupQrcodes != null && groupQrcodes.size() > 0) {
                //有群聊二维码
                groupInfo = groupQrcodes.get(0);
                head.ivGroup.setVisibility(View.VISIBLE);
            } else {
                head.ivGroup.setVisibility(View.GONE);
            }
            foot.htmlView.setForceUseWebView(true);
            foot.htmlView.setForceUseWebView(true);
            // The description is converted to an HTML string that takes dark mode into account,
            // and it is rendered in the footer's HTML view.
            foot.htmlView.setHtml(CommonUtils
                    .parseRichText2HtmlStr(getContext(),
                            courseDetailBean.getDescription(),
                            SettingUtils.isDarkMode(),
                            true));
            List<TeacherListBean> teachers = courseDetailBean.getTeacher_list();
            // A missing or empty teacher list hides the title and leaves the adapter's current
            // items as they are.
            if (teachers == null || teachers.isEmpty()) {
                head.teacherTitle.setVisibility(View.GONE);
            } else {
                head.teacherTitle.setVisibility(View.VISIBLE);
                setData(teachers);
            }
            //课程有效期设置
            if (courseDetailBean.getValidity_type() == 1) {
                String text = "";
                switch (courseDetailBean.getValidity_date_type()) {
                    case 1:
                        text = "年";
                        break;
                    case 2:
                        text = "月";
                        break;
                    case 3:
                        text = "日";
                        break;
                }
                foot.tvValTime.setText(String.format("自购买日起%s%s内有效", courseDetailBean.getValidity_num(), text));
            } else {
                // Otherwise the period is fixed. An end_time of 0 means no expiry, and any other
                // value is shown as start and end dates in yyyy.MM.dd.
                int endTime = courseDetailBean.getEnd_time();
                if (endTime == 0) {
                    //永久有效
                    foot.tvValTime.setText("永久有效");
                } else {
                    foot.tvValTime.setText(String.format("%s-%s", TimeUtils.getTimeStr("yyyy.MM.dd", courseDetailBean.getStart_time()), TimeUtils.getTimeStr("yyyy.MM.dd", endTime)));
                }
            }
        });
    }


    /**
     * Replaces the teacher items. If the adapter is not created yet, the replacement is queued and
     * runs after handleView creates it.
     */
    public void setData(List<TeacherListBean> teachers) {
        if (adapter == null) {
            createdCallbackList.add((VoidCallback) () -> adapter.setNewData(teachers));
        } else {
            adapter.setNewData(teachers);
        }
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        binding.teacherRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // A transparent 16dp decoration spaces out the teacher items.
        binding.teacherRv.addItemDecoration(new LinearItemDecoration(ScreenUtils.dip2px(16), App.getSafeColor(android.R.color.transparent)));
        binding.teacherRv.setAdapter(adapter = new BaseQuickAdapter<TeacherListBean, BaseViewHolder>(R.layout.item_teacher_list) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherListBean item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_description, item.getContent());
                // Loads with the application context, so the request is not tied to this
                // fragment's lifecycle, and the default avatar covers both loading and failure.
                Glide.with(App.getApp())
                        .load(CommonUtils.getImageUrl(item.getCover_url()))
                        .placeholder(App.getSafeDrawable(R.drawable.img_default_avatar))
                        .error(App.getSafeDrawable(R.drawable.img_default_avatar))
                        .into(((ImageView) helper.getView(R.id.civ_head)));
            }
        });
        // The header and footer are added before executeCallback, so queued teacher data lands in
        // an adapter that already has them.
        adapter.addHeaderView(buildHeadView());
        adapter.addFooterView(buildFootView());
        executeCallback();
    }

    private View buildHeadView() {
        // Inflated against teacherRv without attaching, and the adapter adds it as a header. The
        // binding is also kept in head for the course observer.
        head = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_head_join_group_course_detail, binding.teacherRv, false);
        head.ivGroup.setOnClickListener(view -> showJoinGroupDialog());
        return head.getRoot();
    }

    private View buildFootView() {
        foot = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_foot_course_detail, binding.teacherRv, false);

        return foot.getRoot();
    }

    /**
     * Touching outside does not close the dialog, and the QR image and title come from groupInfo,
     * which is set whenever the icon is visible.
     */
    private void showJoinGroupDialog() {
        NoButtonImageDialog dialog = (NoButtonImageDialog) new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .asCustom(new NoButtonImageDialog(getContext()));

        NoButtonImageDialog noButtonImageDialog = (NoButtonImageDialog) dialog;
        noButtonImageDialog.setQrCode(CommonUtils.getImageUrl(groupInfo.getCover_url()))
                .setTitle(groupInfo.getName())
                .show();
    }
}
